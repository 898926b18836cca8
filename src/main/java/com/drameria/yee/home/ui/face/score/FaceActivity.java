/*
 * Shows a chosen photo, sends it to a face detector and displays the returned attributes and
 * score, locking the result behind a VIP recharge view once the daily free quota is used.
 * Launcher.start puts the image path in the intent, initViewModel reads it back, initContentView
 * creates the binding, and initView passes the path to loadImage, which starts detection. Results
 * arrive in onDetectResult, which retries once on an expired token, decides whether to lock the
 * view, stores the result in the view model, counts the usage and schedules a delayed quota hint.
 * A VIP status observer can later unlock the result.
 */
package com.drameria.yee.home.ui.face.score;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.norbeno.frameworklib.widget.head.NormalHeadView;
import com.drameria.yee.common.router.IMine;
import com.drameria.yee.common.router.Router;
import com.norbeno.ydhairpaint.ui.baidu.BaiduInfo;

import goqpoqgo.AppConfig;
import baidu.BaiduFaceDetector;
import base.BaseActivity;
import app.config.ConfigHelper;
import app.config.ConfigKeys;
import app.databinding.ScoreRechargeBinding;
import app.face.FaceAttributes;
import app.moment.MomentShareDialog;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import log.NetworkUtils;
import log.ToastUtils;
import moment.MomentListConfig;
import res.R;
import share.ShareCallback;
import user.UserManager;
import app.vip.FeatureUsage;
import app.vip.VipManager;
import app.vip.VipStatusBus;

public final class FaceActivity extends BaseActivity {

    /**
     * Shared launcher instance, built through the marker overload, which just delegates to the
     * no-argument constructor.
     */
    public static final Launcher launcher = new Launcher(null);
    /**
     * Read from the "key_image" extra in initViewModel; stays null when there is no intent or no
     * extra.
     */
    public String imagePath;
    /**
     * Obtained from ViewModelProvider in initViewModel; holds the face result, the share-guide
     * counter and share publishing.
     */
    public MomentShareDialog viewModel;
    /**
     * Replaced by each scheduleTrialCheck call; finish removes its pending callbacks and drops it.
     */
    public Handler handler;
    public ScoreRechargeBinding binding;
    /**
     * Set once a retry after an expired token has been made; loadImage resets it so each new image
     * gets exactly one retry.
     */
    public boolean tokenRetried;

    /**
     * Static accessor used by the anonymous ShareCallback in showShareDialog.
     */
    public static final MomentShareDialog getViewModel(final FaceActivity this$0) {
        return this$0.viewModel;
    }

    /**
     * The isVip argument is ignored; login and VIP state are read again, and this path only ever
     * unlocks, never locks.
     */
    public static final void onVipStatusChanged(final FaceActivity this$0, final Boolean isVip) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (UserManager.instance.isLoggedIn() && VipManager.isVip()) {
            this$0.setVipLocked(false);
        }
    }

    public static final ScoreRechargeBinding getBinding(final FaceActivity this$0) {
        return this$0.binding;
    }

    public static final void onDetectResult(final FaceActivity this$0, final String path, final BaiduInfo info) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(path, "$path");
        // A finishing or destroyed activity gets the failure path too, so no result is stored and
        // no usage is counted.
        if ((info == null) || !this$0.isActive()) {
            ToastUtils.show("检测失败");
            this$0.showInfo(null);
            return;
        }
        // Retry detection once when the access token has expired
        if (info.isTokenExpired() && !this$0.tokenRetried) {
            // The flag is set before retrying, so a second expired-token result falls through and
            // is shown as is.
            this$0.tokenRetried = true;
            this$0.startFaceDetect(path);
            return;
        }
        this$0.showInfo(info);
        // checkFreeLimit returns true only when it has locked the view; the share guide is offered
        // only for unlocked results, as a cancelable dialog, and each showing is recorded with
        // incrementFaceGuideCount.
        final boolean checkFreeLimit = this$0.checkFreeLimit();
        if (!checkFreeLimit) {
            MomentShareDialog targetView = this$0.viewModel;
            if (targetView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                targetView = null;
            }
            if (targetView.shouldShowFaceGuide()) {
                this$0.showShareDialog(true);
                MomentShareDialog targetView2 = this$0.viewModel;
                if (targetView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    targetView2 = null;
                }
                targetView2.incrementFaceGuideCount();
            }
        }
        MomentShareDialog viewModel = null;
        final MomentShareDialog targetView3 = this$0.viewModel;
        if (targetView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        } else {
            viewModel = targetView3;
        }
        // The score is derived from the detection info and stored with it. Usage is counted even
        // when the view was locked, so locked results still use up the daily quota.
        final String score = FaceAttributes.getBeauty2(info);
        Intrinsics.checkNotNullExpressionValue(score, "getScore(info)");
        viewModel.setFaceResult(info, score);
        FeatureUsage.incrementUsage(FeatureUsage.Feature.FACE);
        this$0.scheduleTrialCheck();
    }

    // Applies the default value of canCancel when bit 0 of the mask is set
    public static void showShareDialogDefault(FaceActivity faceActivity, boolean canCancel, int mask, Object marker) {
        // Example: onShareClick passes false with mask 1, so canCancel stays false; with mask 0
        // the caller's value is kept.
        if ((mask & 1) != 0) {
            canCancel = false;
        }
        faceActivity.showShareDialog(canCancel);
    }

    public static final void onShareClick(final FaceActivity this$0, final View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        showShareDialogDefault(this$0, false, 1, null);
    }

    /**
     * Example: access level 5 with 3 uses gives 2 remaining, below 3, so a non-VIP user sees the
     * hint; usage above the level clamps to 0, and a level of 0 or less shows nothing.
     */
    public static final void showFreeTrialHint() {
        final ConfigHelper instance = ConfigHelper.instance;
        final int accessLevel = instance.getAccessLevel();
        if (accessLevel > 0) {
            long max = Math.max(0, accessLevel - FeatureUsage.getDailyUsage(FeatureUsage.Feature.FACE));
            if ((max < 3L) && !VipManager.isVip()) {
                ToastUtils.show("获得免费体验次数" + accessLevel + ",还剩" + max + "次");
            }
        }
    }

    @Override
    public void finish() {
        // Clearing the handler stops a pending trial hint from firing after the activity has
        // finished.
        super.finish();
        final Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        this.handler = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Non-VIP users trigger a VIP check through the router on every resume, which may then
        // notify the status observer.
        if (!VipManager.isVip()) {
            Router.INSTANCE.mine().checkVip();
        }
    }

    public final boolean isActive() {
        return !this.isFinishing() && !this.isDestroyed();
    }

    /**
     * Used both for the first detection and for the token retry, so a retry also goes through the
     * network and daily-limit checks.
     */
    public final void startFaceDetect(final String path) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.show(this.getString(R.string.network_unavailable));
            return;
        }
        // Reaching the daily limit closes the activity instead of detecting.
        if (FeatureUsage.isDailyLimitReached(FeatureUsage.Feature.FACE)) {
            ToastUtils.show("您今日次数已经使用完，请明日再使用~");
            this.finish();
            return;
        }
        // The path is captured so a retry from onDetectResult reuses the same image.
        BaiduFaceDetector.detect(path, (info) -> onDetectResult(FaceActivity.this, path, info));
    }

    public final void showInfo(final BaiduInfo info) {
        ScoreRechargeBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding = null;
        }
        // Passing null, as the failure path does, hands no info to the scanning view.
        binding.scaningFace.setInfo(info);
    }

    @Override
    public void initView() {
        ScoreRechargeBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding = null;
        }
        binding.scaningFace.setActivity(this);
        this.initHeadView();
        this.loadImage(this.imagePath);
    }

    /**
     * Example: with checks allowed, access level 3 and 3 uses today, a logged-out or non-VIP user
     * is locked and true is returned; a logged-in VIP passes. When isAllowed is false nothing is
     * ever locked. With level 0 any usage meets the limit but no tip is shown.
     */
    public final boolean checkFreeLimit() {
        final long dailyUsage = FeatureUsage.getDailyUsage(FeatureUsage.Feature.FACE);
        final ConfigHelper instance = ConfigHelper.instance;
        if (instance.isAllowed() && dailyUsage >= instance.getAccessLevel()) {
            if (instance.getAccessLevel() > 0 && !VipManager.isVip()) {
                ToastUtils.showTip("免费次数已经使用完~");
            }
            if (!UserManager.instance.isLoggedIn()) {
                this.setVipLocked(true);
                return true;
            }
            if (!VipManager.isVip()) {
                this.setVipLocked(true);
                return true;
            }
        }
        return false;
    }

    @Override
    public void registerListeners() {
        super.registerListeners();
        VipStatusBus.bus.observeStatus(this, (isVip) -> onVipStatusChanged(FaceActivity.this, isVip));
    }

    @Override
    public void initViewModel(final Bundle savedInstanceState) {
        // ViewModelProvider returns the same instance for this activity across configuration
        // changes.
        final ViewModel value = new ViewModelProvider(this).get(MomentShareDialog.class);
        Intrinsics.checkNotNullExpressionValue(value, "ViewModelProvider(this)[MomentShareDialog::class.java]");
        this.viewModel = (MomentShareDialog) value;
        final FaceActivity faceActivity = this;
        final Intent intent = faceActivity.getIntent();
        String imagePath;
        if (intent != null) {
            imagePath = intent.getStringExtra("key_image");
        }
        else {
            imagePath = null;
        }
        this.imagePath = imagePath;
    }

    public final void clearResult() {
        ScoreRechargeBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding = null;
        }
        binding.scaningFace.reset();
    }

    /**
     * Locking stops the scanning view and shows the recharge view with a VIP message; unlocking
     * restarts scanning and hides it.
     */
    public final void setVipLocked(final boolean isLocked) {
        if (isLocked) {
            ScoreRechargeBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding = null;
            }
            binding.scaningFace.setScanning(false);
            ScoreRechargeBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding2 = null;
            }
            binding2.rechargeView.show(this.getSupportFragmentManager(), "开通VIP后，即可查看分数和测脸详情");
        }
        else {
            ScoreRechargeBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding3 = null;
            }
            binding3.scaningFace.setScanning(true);
            ScoreRechargeBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding4 = null;
            }
            binding4.rechargeView.hide();
        }
    }

    public final void initHeadView() {
        // The share button exists only when the head view is enabled in config.
        if (ConfigKeys.instance.isHeadEnabled()) {
            final View viewById = this.findViewById(R.id.view_head);
            Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(R.id.view_head)");
            final NormalHeadView normalHeadView = (NormalHeadView) viewById;
            final FaceActivity activity = this;
            normalHeadView.setRight(R.drawable.icon_share, "分享保存", view -> onShareClick(activity, view));
        }
    }

    /**
     * Posts showFreeTrialHint on the main looper after 100 ms; the handler is stored so finish can
     * cancel it.
     */
    public final void scheduleTrialCheck() {
        (this.handler = new Handler(Looper.getMainLooper())).postDelayed(FaceActivity::showFreeTrialHint, 100L);
    }

    @Override
    public void initContentView() {
        // Every other binding access depends on this assignment, so it must run before initView or
        // any result callback.
        ScoreRechargeBinding inflate = ScoreRechargeBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            inflate = null;
        }
        this.setContentView(inflate.getRoot());
    }

    public final void showShareDialog(final boolean canCancel) {
        ScoreRechargeBinding binding = this.binding;
        ScoreRechargeBinding binding2 = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding = null;
        }
        // While the recharge view is showing, only a tip is shown, so the paywall takes priority
        // over sharing.
        if (binding.rechargeView.isShowing()) {
            ToastUtils.showTip(this.getString(R.string.vip_dialog_showing));
            return;
        }
        final IMine mine = Router.INSTANCE.mine();
        final FaceActivity activity = this;
        final ScoreRechargeBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        else {
            binding2 = binding3;
        }
        final MomentListConfig instance = MomentListConfig.instance;
        // The third argument is true when the moment list is enabled or the app runs on the
        // special channel; canCancel is forwarded unchanged.
        mine.showDialog(activity, binding2.scaningFace.getScanResultContent(), instance.isEnabled() || AppConfig.instance.isSpecialChannel(), canCancel, new ShareCallback() {
            @Override
            public void onShare() {
                // Binding and view model are read at click time through the static accessors
                // rather than captured when the dialog opens.
                ScoreRechargeBinding currentBinding = FaceActivity.getBinding(FaceActivity.this);
                MomentShareDialog faceViewModel = null;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    currentBinding = null;
                }
                final View photoView = currentBinding.scaningFace.getPhotoView();
                final MomentShareDialog currentViewModel = FaceActivity.getViewModel(FaceActivity.this);
                if (currentViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                } else {
                    faceViewModel = currentViewModel;
                }
                Intrinsics.checkNotNullExpressionValue(photoView, "view");
                final FragmentManager supportFragmentManager = FaceActivity.this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                // Publishing works from the scanning view's photo view and uses the activity's
                // fragment manager.
                faceViewModel.startPublish(photoView, supportFragmentManager);
            }
        }, activity.getSupportFragmentManager());
    }

    public final void loadImage(final String image) {
        // A null path does nothing: no image is set and no detection starts.
        if (image != null) {
            ScoreRechargeBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding = null;
            }
            binding.scaningFace.setImage(image);
            // Resetting before detecting gives this image its own single token retry.
            tokenRetried = false;
            startFaceDetect(image);
            this.clearResult();
        }
    }

    public static final class Launcher
    {
        public Launcher() {
        }

        // Synthetic constructor overload; the marker argument is unused
        public Launcher(final DefaultConstructorMarker marker) {
            this();
        }

        /**
         * imagePath must be non-null; a null context still builds the intent but starts nothing.
         */
        public final void start(final Context context, final String imagePath) {
            Intrinsics.checkNotNullParameter(imagePath, "imagePath");
            final Intent intent = new Intent(context, FaceActivity.class);
            intent.putExtra("key_image", imagePath);
            if (context != null) {
                context.startActivity(intent);
            }
        }
    }
}
