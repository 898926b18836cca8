/*
 * Receives either the picked media list or a cancel from PictureHelper.pick.
 */
package picture;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * The picture of PictureHelper.pick, or onCancel when none was picked.
 */
public interface ResultListener {
    void onCancel();

    void onResult(ArrayList<LocalMedia> result);
}
