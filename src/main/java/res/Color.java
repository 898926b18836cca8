/*
 * Re-exports the score_color colour id under a plain constant.
 */
package res;

/**
 * Colours of the ViewBinding screens.
 */
public final class Color {
    public static final int score_color = R.color.score_color;
}
