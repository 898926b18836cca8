/*
 * Callback that receives an upload's path on success, or a null path and an error.
 */
package upload;

public interface UploadListener {
    void onResult(String path, String error);

    public static final class Defaults {
        public static void onResult(UploadListener $this, String path, String error) {

        }

    }
}
