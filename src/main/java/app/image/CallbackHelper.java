/*
 * Holds a static method that takes an ImageCallback and does nothing with it.
 */
package app.image;

public final class CallbackHelper {

    public static void discard(ImageCallback callback) {
    }
}
