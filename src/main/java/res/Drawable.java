/*
 * Re-exports the ids of the even and odd row backgrounds.
 */
package res;

/**
 * Drawables of the ViewBinding screens.
 */
public final class Drawable {
    public static final int bg_item_even = R.drawable.bg_item_even;
    public static final int bg_item_odd = R.drawable.bg_item_odd;
}
