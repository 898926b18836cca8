package res;

/**
 * View ids of the ViewBinding layouts.
 */
public final class Id {
    public static final int head_view = R.id.head_view;
    public static final int scaning_face = R.id.scaning_face;
    public static final int recharge_view = R.id.recharge_view;
}
