package res;

/**
 * Layouts of the ViewBinding screens.
 */
public final class Layout {
    public static final int score_recharge = R.layout.score_recharge;
}
