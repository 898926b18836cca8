/*
 * pick opens the gallery for a single image with compression on, and forwards the selector's
 * result or cancel to a ResultListener. getFirstPath then turns that result into the file path to
 * use.
 */
package picture;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one picture from the gallery (this version's PictureSelector, compressed as
 * NicePictureUtils does) and hands it to a listener.
 */
public final class PictureHelper {
    public static final PictureHelper INSTANCE = new PictureHelper();

    public static void pick(Activity activity, ResultListener listener) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Copied into a new ArrayList because ResultListener takes an ArrayList,
                        // whatever List the selector hands back.
                        listener.onResult(new ArrayList<>(result));
                    }

                    @Override
                    public void onCancel() {
                        listener.onCancel();
                    }
                });
    }

    /**
     * The compressed copy of the first picture, else its own path; null when there is none.
     */
    public static String getFirstPath(List<LocalMedia> result) {
        // A null or empty result gives null rather than throwing on get(0).
        if (result == null || result.isEmpty()) {
            return null;
        }
        LocalMedia media = result.get(0);
        // The compressed file is preferred; when compression produced none, the original path is
        // used.
        return media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
    }
}
