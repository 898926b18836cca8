/*
 * Re-exports the layouts' view ids as int constants of the same names. Each constant equals its
 * R.id value, so it can be used wherever that id is expected, for instance in findViewById.
 */
package res;

/**
 * View ids of the ViewBinding layouts.
 */
public final class Id {
    public static final int head_view = R.id.head_view;
    public static final int scaning_face = R.id.scaning_face;
    public static final int recharge_view = R.id.recharge_view;
    public static final int recycler_view = R.id.recycler_view;
    public static final int refresh_layout = R.id.refresh_layout;
    public static final int hint_text = R.id.hint_text;
    public static final int empty_view = R.id.empty_view;
    public static final int layout_item = R.id.layout_item;
    public static final int iv_avatar = R.id.iv_avatar;
    public static final int tv_nick = R.id.tv_nick;
    public static final int tv_time = R.id.tv_time;
    public static final int iv_image = R.id.iv_image;
    public static final int tv_feature = R.id.tv_feature;
    public static final int tv_rank = R.id.tv_rank;
    public static final int btn_delete = R.id.btn_delete;
    public static final int iv_show = R.id.iv_show;
}
