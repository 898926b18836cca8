// Stand-in for the cloud storage SDK's global switches (see sdk.Uploader).
package sdk;

public final class UploadConfig {
    private static final UploadConfig INSTANCE = new UploadConfig();

    public boolean primaryEnabled = true;
    public boolean secondaryEnabled = true;

    public static UploadConfig getInstance() {
        return INSTANCE;
    }
}
