/*
 * Re-exports the ids of the score recharge, refresh list and moment item layouts.
 */
package res;

/**
 * Layouts of the ViewBinding screens.
 */
public final class Layout {
    public static final int score_recharge = R.layout.score_recharge;
    public static final int refresh_list = R.layout.refresh_list;
    public static final int item_moment = R.layout.item_moment;
}
