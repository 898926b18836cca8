/*
 * A single-method callback, so a lambda can implement it.
 */
package share;

/**
 * The user chose to publish what the share dialog shows.
 */
public interface ShareCallback {
    void onShare();
}
