/*
 * Exposes one integer style id, themeStyle, fixed at compile time.
 */
package app.resources4;

public final class StyleRes {
    public static final int themeStyle = 2131821614;
}
