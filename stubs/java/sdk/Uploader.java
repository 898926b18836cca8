// Stand-in for the cloud storage SDK's uploader: the storage service can't be had here, so the
// bytes are kept under the folder of system property "upload.dir" (default: the temp folder's
// "uploads") by their key; an empty token is refused as the service would.
package sdk;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import http.Response2;

public final class Uploader {

    public interface CompletionHandler {
        void complete(String key, Response2 info, JSONObject response);
    }

    private final UploadOptions options;

    public Uploader(UploadOptions options) {
        this.options = options;
    }

    public void upload(byte[] data, String key, String token, CompletionHandler handler, Object extra) {
        if (token == null || token.isEmpty()) {
            handler.complete(key, new Response2(401, "token is empty"), null);
            return;
        }
        File dir = new File(System.getProperty("upload.dir",
                new File(System.getProperty("java.io.tmpdir"), "uploads").getPath()));
        File file = new File(dir, key);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            handler.complete(key, new Response2(500, e.getMessage()), null);
            return;
        }
        handler.complete(key, new Response2(200, null), null);
    }
}
