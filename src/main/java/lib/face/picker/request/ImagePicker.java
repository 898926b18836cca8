/*
 * Gates the photo picker on storage permission. RxPermission asks first; a grant opens
 * NicePictureUtils with the options' maximum count, and a refusal goes to the optional callback.
 */
package lib.face.picker.request;

import androidx.fragment.app.FragmentActivity;

import com.norbeno.frameworklib.utils.NicePictureUtils;
import com.norbeno.frameworklib.utils.permission.RxPermission;
import com.norbeno.frameworklib.utils.permission.RxPermissionListener;

import lib.face.picker.option.PickOptions;

/**
 * Picks a photo as this version's home does: storage permission, then NicePictureUtils opens the
 * picker; the photo comes back to the activity's onActivityResult (PictureConfig.CHOOSE_REQUEST).
 */
public class ImagePicker {

    /**
     * Told when the storage permission is refused, so no picker opens.
     */
    public interface Callback {
        void onPermissionDenied();
    }

    public static void pick(FragmentActivity activity, PickOptions options, Callback callback) {
        RxPermission.onStorage(activity, null, new RxPermissionListener() {
            @Override
            public void onSuccess() {
                // The count comes from options, which is 1 for every PickOptions that create
                // builds.
                NicePictureUtils.launch(activity, options.getMaxCount());
            }

            @Override
            public void onFailure() {
                // With a null callback, a refusal is silent: no picker opens and nobody is told.
                if (callback != null) {
                    callback.onPermissionDenied();
                }
            }
        });
    }
}
