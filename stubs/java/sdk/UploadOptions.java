// Stand-in for the cloud storage SDK's upload options (see sdk.Uploader); kept, not used.
package sdk;

public final class UploadOptions {
    public static final int CHUNK_MODE = 1;

    public final int connectTimeout;
    public final int responseTimeout;
    public final int retryCount;

    private UploadOptions(Builder b) {
        connectTimeout = b.connectTimeout;
        responseTimeout = b.responseTimeout;
        retryCount = b.retryCount;
    }

    public static final class Builder {
        private int connectTimeout;
        private int responseTimeout;
        private int retryCount;

        public Builder connectTimeout(int seconds) {
            connectTimeout = seconds;
            return this;
        }

        public Builder useHttps(boolean https) {
            return this;
        }

        public Builder concurrentUpload(boolean concurrent) {
            return this;
        }

        public Builder chunkMode(int mode) {
            return this;
        }

        public Builder retryCount(int count) {
            retryCount = count;
            return this;
        }

        public Builder responseTimeout(int seconds) {
            responseTimeout = seconds;
            return this;
        }

        public UploadOptions build() {
            return new UploadOptions(this);
        }
    }
}
