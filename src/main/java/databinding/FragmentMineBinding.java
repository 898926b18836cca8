/*
 * Binds fragment_mine's root LinearLayout and twenty child views. bind collects the views in ids
 * order through RequiredViews, and the private constructor casts each array slot to its field's
 * type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrilia.faceanalysis.R;

/**
 * View binding of layout fragment_mine: the mine page's user header, VIP card and rows.
 */
public final class FragmentMineBinding {
    private final LinearLayout rootView;
    public final LinearLayout mineTop;
    public final ImageView mineAvatar;
    public final TextView mineUserName;
    public final TextView mineUserTip;
    public final TextView mineLogin;
    public final LinearLayout mineVipCard;
    public final LinearLayout mineVipLayout;
    public final TextView mineVipPrice;
    public final TextView mineVipPriceTag;
    public final TextView mineVipOpen;
    public final LinearLayout mineGoodEvaluate;
    public final TextView mineGoodEvaluateText;
    public final TextView mineOrder;
    public final TextView mineInvite;
    public final TextView mineReport;
    public final TextView mineFeedback;
    public final TextView mineHelp;
    public final TextView mineAgreement;
    public final TextView minePrivateSet;
    public final TextView mineSet;

    /**
     * Slot indices tie this constructor to the ids array in bind: index 0 is mine_top, 10 is
     * mine_good_evaluate and 19 is mine_set. Reordering one side alone assigns the wrong view, and
     * a type mismatch fails here with a ClassCastException.
     */
    private FragmentMineBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.mineTop = (LinearLayout) views[0];
        this.mineAvatar = (ImageView) views[1];
        this.mineUserName = (TextView) views[2];
        this.mineUserTip = (TextView) views[3];
        this.mineLogin = (TextView) views[4];
        this.mineVipCard = (LinearLayout) views[5];
        this.mineVipLayout = (LinearLayout) views[6];
        this.mineVipPrice = (TextView) views[7];
        this.mineVipPriceTag = (TextView) views[8];
        this.mineVipOpen = (TextView) views[9];
        this.mineGoodEvaluate = (LinearLayout) views[10];
        this.mineGoodEvaluateText = (TextView) views[11];
        this.mineOrder = (TextView) views[12];
        this.mineInvite = (TextView) views[13];
        this.mineReport = (TextView) views[14];
        this.mineFeedback = (TextView) views[15];
        this.mineHelp = (TextView) views[16];
        this.mineAgreement = (TextView) views[17];
        this.minePrivateSet = (TextView) views[18];
        this.mineSet = (TextView) views[19];
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and never attached, so the returned root stays detached until
        // the caller adds getRoot().
        return bind(inflater.inflate(R.layout.fragment_mine, null, false));
    }

    public static FragmentMineBinding bind(View rootView) {
        // Twenty ids, one per field, in field order. A new view needs an id here and a cast at the
        // matching index in the constructor.
        int[] ids = {R.id.mine_top, R.id.mine_avatar, R.id.mine_user_name, R.id.mine_user_tip,
                R.id.mine_login, R.id.mine_vip_card, R.id.mine_vip_layout, R.id.mine_vip_price,
                R.id.mine_vip_price_tag, R.id.mine_vip_open, R.id.mine_good_evaluate,
                R.id.mine_good_evaluate_text, R.id.mine_order, R.id.mine_invite, R.id.mine_report,
                R.id.mine_feedback, R.id.mine_help, R.id.mine_agreement, R.id.mine_private_set,
                R.id.mine_set};
        View[] views = RequiredViews.find(rootView, ids);
        // The root itself is cast as well, so fragment_mine must have a LinearLayout at its top.
        return new FragmentMineBinding((LinearLayout) rootView, views);
    }
}
