/*
 * Renders the account page: a header with avatar, name and tip, a VIP card that shows either an
 * expiry line or an introductory price, and a list of entries that open other screens, web pages
 * or dialogs. initView binds each view's click to a static handler that receives the fragment and
 * then calls checkVipOrLogin, starts an activity, or shows the feedback or share dialog. loadData
 * creates the MineViewModel and subscribes to the VIP-status and login-state buses, and both
 * re-run updateUserInfo. onResume asks the view model to refetch bills. updateUserInfo picks one
 * of three header states (accounts disabled, logged in, logged out) and hands the VIP area to
 * updateBonusView.
 */
package app.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.drameria.yee.common.router.Router;
import com.norbeno.frameworklib.ui.activity.WebViewActivity;
import com.norbeno.ydhairpaint.ui.rq.activity.MineBillActivity;
import com.norbeno.ydhairpaint.ui.rq.activity.RegisterActivity;
import com.norbeno.ydhairpaint.ui.rq.activity.SetActivity;
import com.norbeno.ydhairpaint.ui.rq.activity.VipActivity;
import com.torrilia.faceanalysis.wxapi.share.ShareBuilder;
import com.velnonex.ding.mine.ui.evaluate.GoodShowActivity;
import com.velnonex.ding.mine.ui.report.ReportActivity;
import com.velnonex.ding.mine.ui.set.PrivateSetActivity;

import app.base.BaseLazyFragment;
import app.image.ImageLoader;

import base.BaseDialogFragment;

import opporggr.AuditDetector;

import app.config.AppConfig;
import app.config.ConfigHelper;
import app.config.ConfigKeys;
import app.vip.VipManager;
import app.vip.VipStatusBus;

import databinding.FragmentMineBinding;

import feedback.FeedbackDialog;

import user.LoginStateBus;
import user.UserManager;

import com.norbeno.frameworklib.utils.ScreenUtils;
import lib.framework.web.page.config.url.WebUrls;

public final class MineFragment extends BaseLazyFragment {

    /**
     * Holds the newInstance factory used to create this fragment.
     */
    public static final Companion Companion = new Companion();
    /**
     * Only read in initView, where it picks which evaluateLabel variant follows the fixed prefix,
     * so it must be set before initView runs.
     */
    public boolean goodEvaluate = true;

    /**
     * Assigned in initViewBinding, and every render method reads it, so none of them may run
     * before the view is inflated.
     */
    public FragmentMineBinding binding;
    /**
     * Assigned only in loadData, and onResume dereferences it, so loadData has to have run before
     * the first resume.
     */
    public MineViewModel viewModel;

    /**
     * The handlers are static and take the fragment explicitly, and the lambdas in initView
     * forward to them; a header tap passes false, so a logged-out user goes to registration.
     */
    public static final void onLoginClick(final MineFragment fragment, final View view) {
        fragment.checkVipOrLogin(false);
    }

    public static final void onSettingClick(final MineFragment fragment, final View view) {
        SetActivity.start(fragment.getActivity());
    }

    /**
     * Both bus callbacks ignore the delivered boolean and re-render the whole header from
     * UserManager and VipManager state.
     */
    public static final void onLoginStateChanged(final MineFragment fragment, final Boolean isLoggedIn) {
        fragment.updateUserInfo();
    }

    public static final void onVipStatusChanged(final MineFragment fragment, final Boolean isVipNew) {
        fragment.updateUserInfo();
    }

    /**
     * Passing true sends even a logged-out user to the VIP page, as long as accounts are enabled.
     */
    public static final void onVipOpenClick(final MineFragment fragment, final View view) {
        fragment.checkVipOrLogin(true);
    }

    public static final void onPrivacySetClick(final MineFragment fragment, final View view) {
        PrivateSetActivity.Companion.start(fragment.getActivity());
    }

    public static final void onCardClick(final MineFragment fragment, final View view) {
        fragment.checkVipOrLogin(false);
    }

    public static final void onAgreementClick(final MineFragment fragment, final View view) {
        WebViewActivity.launch(fragment.getActivity(), WebUrls.getAgreementUrl(), "服务协议");
    }

    public static final void onReportClick(final MineFragment fragment, final View view) {
        ReportActivity.Companion.start(fragment.getActivity());
    }

    public static final void onHelpClick(final MineFragment fragment, final View view) {
        WebViewActivity.launch(fragment.getActivity(), WebUrls.getPrivacyUrl(), "隐私政策");
    }

    public static final void onFeedbackClick(final MineFragment fragment, final View view) {
        // Shown through the child fragment manager, so the dialog is tied to this fragment rather
        // than to the activity.
        final BaseDialogFragment dialog = new FeedbackDialog();
        dialog.show(fragment.getChildFragmentManager(), "tag");
    }

    public static final void onOrderClick(final MineFragment fragment, final View view) {
        // Unlike the other handlers, this uses requireActivity, which throws IllegalStateException
        // when the fragment is detached instead of handing null to the launcher.
        MineBillActivity.launch(fragment.requireActivity());
    }

    public static final void onEvaluateClick(final MineFragment fragment, final View view) {
        GoodShowActivity.launcher.start(fragment.getActivity(), true);
    }

    public static final void onInviteClick(final MineFragment fragment, final View view) {
        fragment.showShareDialog();
    }

    // Logged-out users are sent to login unless the VIP page was asked for directly.
    public final void checkVipOrLogin(final boolean goVip) {
        // With accounts disabled, neither the card, the header nor the open button navigates
        // anywhere.
        if (!AppConfig.INSTANCE.isAccountEnabled()) {
            return;
        }
        // For example, a logged-out tap on the card (false) opens RegisterActivity, while the open
        // button (true) or any tap by a logged-in user opens VipActivity.
        if (!UserManager.INSTANCE.isLogin() && !goVip) {
            RegisterActivity.launch(this.requireActivity());
        }
        else {
            final FragmentActivity requireActivity = this.requireActivity();
            VipActivity.launch(requireActivity);
        }
    }

    @Override
    public void initView(final View view) {
        // Renders the header before the listeners are attached, so the first frame already
        // reflects the login and VIP state.
        this.updateUserInfo();
        this.binding.mineVipCard.setOnClickListener(view1 -> onCardClick(this, view1));
        this.binding.mineVipOpen.setOnClickListener(view1 -> onVipOpenClick(this, view1));
        this.binding.mineTop.setOnClickListener(view1 -> onLoginClick(this, view1));
        this.binding.mineOrder.setOnClickListener(view1 -> onOrderClick(this, view1));
        this.binding.mineInvite.setOnClickListener(view1 -> onInviteClick(this, view1));
        this.binding.mineReport.setOnClickListener(view1 -> onReportClick(this, view1));
        this.binding.mineFeedback.setOnClickListener(view1 -> onFeedbackClick(this, view1));
        this.binding.mineHelp.setOnClickListener(view1 -> onHelpClick(this, view1));
        this.binding.mineAgreement.setOnClickListener(view1 -> onAgreementClick(this, view1));
        this.binding.minePrivateSet.setOnClickListener(view1 -> onPrivacySetClick(this, view1));
        this.binding.mineSet.setOnClickListener(view1 -> onSettingClick(this, view1));
        final ConfigHelper instance = ConfigHelper.instance;
        // The good-evaluate entry appears only when the "mine" position is allowed, no config is
        // present, and AuditDetector does not flag the device; otherwise its visibility is left
        // untouched.
        if (instance.isPositionAllowed("mine") && !instance.hasConfig() && !AuditDetector.checkAuditDevice()) {
            this.binding.mineGoodEvaluate.setVisibility(View.VISIBLE);
            this.binding.mineGoodEvaluateText.setText("\u7ed9\u597d" + this.evaluateLabel(this.goodEvaluate));
            this.binding.mineGoodEvaluate.setOnClickListener(view1 -> onEvaluateClick(this, view1));
        }
    }

    @Override
    public View initViewBinding(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated without a parent; the base class attaches the returned root.
        this.binding = FragmentMineBinding.inflate(inflater);
        return this.binding.getRoot();
    }

    @Override
    public void loadData() {
        // ViewModelProvider(this) scopes the instance to this fragment, so the same view model
        // survives configuration changes.
        this.viewModel = new ViewModelProvider(this).get(MineViewModel.class);
        // Both observers use the fragment as lifecycle owner, so updates are delivered only while
        // it is active.
        VipStatusBus.bus.observeStatus(this, b -> onVipStatusChanged(this, b));
        LoginStateBus.INSTANCE.observe(this, b -> onLoginStateChanged(this, b));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from sign-in or pay: the bills give the VIP state, which comes back on VipStatusBus.
        this.viewModel.fetchBillInfo();
    }

    public final void updateUserInfo() {
        // Header height keeps the 657:1125 ratio of the design width.
        final int headerHeight = ScreenUtils.getScreenWidth() * 657 / 1125;
        // Worked example: a width of 1080 gives 1080*657/1125 = 630 after integer division, which
        // is applied. Any width up to 172 yields 100 or less, and the layout height is then left
        // as it was.
        if (headerHeight > 100) {
            this.binding.mineTop.getLayoutParams().height = headerHeight;
        }
        final String appName = this.getString(com.drameria.yee.common.R.string.app_name);
        // Accounts-disabled branch: the app name is the title, the login and VIP-open views are
        // hidden, and the early return skips updateBonusView and the avatar load.
        if (!AppConfig.INSTANCE.isAccountEnabled()) {
            this.binding.mineUserName.setText(appName);
            this.binding.mineUserTip.setText("\u6b22\u8fce\u60a8\u4f7f\u7528" + appName + "~");
            this.binding.mineLogin.setVisibility(View.GONE);
            this.binding.mineVipOpen.setVisibility(View.GONE);
            this.binding.mineTop.setBackgroundResource(com.velnonex.ding.mine.R.drawable.mine_top_bg_plain);
            return;
        }
        final UserManager instance = UserManager.INSTANCE;
        // Logged in: the tip and login button are hidden, and true lets the VIP card show an
        // expiry line instead of a price.
        if (instance.isLogin()) {
            this.binding.mineUserName.setText(instance.getNickname());
            this.binding.mineUserTip.setVisibility(View.GONE);
            this.binding.mineLogin.setVisibility(View.GONE);
            this.updateBonusView(true);
        }
        else {
            this.binding.mineUserName.setText(appName);
            this.binding.mineUserTip.setText("\u767b\u5f55\u540e\u4eab\u53d7\u66f4\u591a\u529f\u80fd\uff0c\u60a8\u8fd8\u672a\u767b\u5f55~");
            this.binding.mineUserTip.setVisibility(View.VISIBLE);
            this.binding.mineLogin.setVisibility(View.VISIBLE);
            this.updateBonusView(false);
        }
        // Runs for both logged-in and logged-out users, with the launcher icon as placeholder.
        ImageLoader.loadWithPlaceholder(this.binding.mineAvatar, instance.getAvatar(), com.drameria.yee.common.R.mipmap.ic_launcher);
    }

    public final void updateBonusView(final boolean showActiveVip) {
        // ConfigHelper.isAllowed decides whether the whole VIP area is shown; when it is not, the
        // header also switches to the no-VIP background.
        final boolean vipAllowed = ConfigHelper.instance.isAllowed();
        if (vipAllowed) {
            this.binding.mineVipLayout.setVisibility(View.VISIBLE);
            this.binding.mineVipOpen.setVisibility(View.VISIBLE);
        }
        else {
            this.binding.mineVipLayout.setVisibility(View.GONE);
            this.binding.mineVipOpen.setVisibility(View.GONE);
            this.binding.mineTop.setBackgroundResource(com.velnonex.ding.mine.R.drawable.mine_top_bg_no_vip);
        }
        // The expiry text needs both a logged-in caller and an active VIP; every other case falls
        // through to the price pitch.
        if (showActiveVip && VipManager.isVip()) {
            this.binding.mineVipPrice.setText(VipManager.getVipExpireText());
            this.binding.mineVipPriceTag.setVisibility(View.GONE);
        }
        else {
            final ConfigKeys instance = ConfigKeys.INSTANCE;
            // Shows the cheaper of two price tiers, for example 19.9 and 9.9 give 9.9. The prefix
            // before it is chosen by VipManager.isVipExpired().
            final float bonusAmount = Math.min(instance.getPrice(true, 0), instance.getPrice(true, 2));
            // StringBuilder.append(float) prints the float's default form, so 10f becomes "10.0"
            // and 9.9f becomes "9.9".
            final StringBuilder append = new StringBuilder().append(VipManager.isVipExpired() ? "\u8001\u7528\u6237\u4ec5" : "\u65b0\u7528\u6237\u4ec5").append(bonusAmount);
            final String bonusText = append.append('\u5143').toString();
            this.binding.mineVipPrice.setText(bonusText);
            this.binding.mineVipPriceTag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The two results differ only by a trailing '!'.
     */
    public final String evaluateLabel(final boolean isGood) {
        String s;
        if (isGood) {
            s = "\u8bc4\u9886\u73b0\u91d1";
        }
        else {
            s = "\u8bc4\u9886\u73b0\u91d1!";
        }
        return s;
    }

    public final void showShareDialog() {
        final String appName = this.getString(com.drameria.yee.common.R.string.app_name);
        final AppConfig instance = AppConfig.INSTANCE;
        final String shareUrl = instance.getShareUrl();
        final String shareText = "\u5411\u4f60\u63a8\u8350\u4f7f\u7528\"" + appName + "\"APP";
        final String contentText = this.getString(com.drameria.yee.common.R.string.app_name_describe);
        final int icon = com.drameria.yee.common.R.mipmap.ic_launcher;
        // shareUrl may be null, and that null check is passed to ShareBuilder as a flag alongside
        // the URL itself.
        final ShareBuilder shareParams = new ShareBuilder(this.getActivity(), shareText, contentText, shareUrl, instance.getShareImage(), icon, shareUrl == null, null, false, true);
        shareParams.setCancelOutside(false);
        final FragmentActivity it = this.getActivity();
        // getActivity is null once the fragment is detached, and then no dialog is shown.
        if (it != null) {
            Router.INSTANCE.mine().showDialog(it, shareParams, this.getChildFragmentManager());
        }
    }

    public static final class Companion
    {
        public Companion() {
        }

        /**
         * Returns a fresh fragment with no arguments bundle.
         */
        public final MineFragment newInstance() {
            return new MineFragment();
        }
    }
}
