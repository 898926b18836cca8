// Stand-in for the cloud storage SDK's upload answer (see sdk.Uploader).
package http;

public final class Response2 {
    public final int statusCode;
    public final String error;

    public Response2(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{status:" + statusCode + ", error:" + error + "}";
    }
}
