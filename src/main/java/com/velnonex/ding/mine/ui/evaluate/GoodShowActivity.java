/*
 * Runs a two-step good-review flow: the user taps a button that opens the app market, comes back,
 * and then either contacts service or uploads a screenshot of the review. The tap time is stored
 * in preferences, and onResume turns it into an elapsed time that gates both follow-up buttons
 * once it reaches ten seconds. The static bypassCheck flag, set through the launcher before the
 * activity starts, skips that gate for the service button and hides the upload button. A
 * screenshot that passes its checks marks the review as done in EvaluateRecord and refreshUi
 * switches to the completed layout.
 */
package com.velnonex.ding.mine.ui.evaluate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import appcontext.AppContextHolder;
import base.BaseActivity;
import click.ViewClickHelper;
import app.config.ConfigHelper;
import app.config.ConfigKeys;
import app.image.ImageLoader;
import databinding.ActivityGoodShowBinding;
import dialog.EvaluateDialogs;
import market.MarketHelper;
import picture.PictureHelper;
import picture.ResultListener;
import prefs.PrefsHelper;
import opporggr.EvaluateRecord;
import viewmodel.EvaluateViewModel;

import com.luck.picture.lib.entity.LocalMedia;
import com.norbeno.frameworklib.utils.ToastUtils;
import com.norbeno.frameworklib.utils.permission.RxPermission;
import com.norbeno.frameworklib.utils.permission.RxPermissionListener;
import com.norbeno.ydhairpaint.ui.dialaog.PermissionOpenDialog;
import com.torrilia.faceanalysis.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import java.util.ArrayList;

/**
 * 好评
 */
public final class GoodShowActivity extends BaseActivity {

    public final static class Launcher {

        /**
         * The flag is written even when context is null, and because it is static it also affects
         * any later instance.
         */
        public final void start(Context context, boolean allowWxGo) {
            bypassCheck = allowWxGo;
            if (context != null) {
                context.startActivity(new Intent(context, GoodShowActivity.class));
            }
        }
    }

    public final static Launcher launcher = new Launcher();

    public GoodShowActivity() {
        userClickKey = "spKeyUserClickGo";
    }

    public ActivityGoodShowBinding binding;

    public EvaluateViewModel viewModel;

    public long startTime;
    public final String userClickKey;
    public boolean hasPendingStart;

    /**
     * Stays 0 until onResume finds a stored tap time, so both gated buttons stay blocked until
     * then.
     */
    public long elapsedMillis;

    @Override
    public void initContentView() {
        binding = ActivityGoodShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViewModel(Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(EvaluateViewModel.class);
    }

    /**
     * On denial, only the permission dialog is shown and the picker is not opened.
     */
    public void requestPermissionsAndShow() {
        // The screenshot picker opens only after the storage permission is granted.
        RxPermission.onStorage(this, null, new RxPermissionListener() {
            @Override
            public void onSuccess() {
                pickScreenshot();
            }

            @Override
            public void onFailure() {
                PermissionOpenDialog.getInstance(getSupportFragmentManager(), getString(R.string.str_open_permission_store));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the stored value, not just the field, keeps the tap time even when this activity
        // was recreated while the market was open.
        long startTime = PrefsHelper.getLong(userClickKey, 0L);
        if (startTime > 0) {
            hasPendingStart = true;
            this.startTime = startTime;
        }
        if (hasPendingStart) { // 如果从 app 返回了，记录时间
            hasPendingStart = false;
            // Nothing here clears the stored key, so each resume measures again from the same tap.
            // Example: tap at 50,000 ms and return at 58,000 ms gives 8,000.
            elapsedMillis = SystemClock.elapsedRealtime() - this.startTime;
        }
    }

    // 点击去评论后至少经过 10s 才算完成第一步
    public boolean checkWaitTimeOver() {
        // Continuing the example, 8,000 fails and a later resume at 61,000 ms gives 11,000, which
        // passes.
        return elapsedMillis >= 10000;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void refreshUi() {
        // The upload button stays hidden when either the launcher flag or the "money" position
        // check is true.
        if (bypassCheck || ConfigHelper.INSTANCE.isPositionAllowed("money")) {
            binding.tvUpImage.setVisibility(View.GONE);
            binding.tvTip.setText("领取方式：截图发给微信客服，立即领取1元现金");
        }

        EvaluateRecord record = EvaluateRecord.INSTANCE;
        if (record.hasEvaluated()) {
            binding.layCompleteEvaluate.setVisibility(View.VISIBLE);
            binding.layGotoEvaluate.setVisibility(View.GONE);
            // When the record counts as recent, the layout's own wait text is kept.
            if (!record.isEvaluatedRecently()) {
                binding.tvWait.setText("请稍等等待审核通过~");
            }
        } else {
            binding.layCompleteEvaluate.setVisibility(View.GONE);
            binding.layGotoEvaluate.setVisibility(View.VISIBLE);
            // Click listeners are set only in this branch, so they exist only while the review is
            // not yet recorded.
            ViewClickHelper.setDebounceClick(binding.tvGoToEvaluate, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    hasPendingStart = true;
                    startTime = SystemClock.elapsedRealtime();
                    // Persisting the tap time before leaving for the market is what lets onResume
                    // find it.
                    PrefsHelper.putLong(userClickKey, startTime);
                    MarketHelper.getInstance().openMarket(AppContextHolder.get());
                    String channel = ConfigKeys.INSTANCE.getChannel();
                    String storeName = "应用商店";
                    // Matching is case-sensitive and the first match wins, so a channel containing
                    // both "h" and "o" gets the first name; channels matching none of the letters
                    // keep the default name.
                    if (StringsKt.contains(channel, "h", false)) {
                        storeName = "华为应用市场";
                    } else if (StringsKt.contains(channel, "x", false)) {
                        // 使用默认名称
                    } else if (StringsKt.contains(channel, "o", false)) {
                        storeName = "软件商店";
                    } else if (StringsKt.contains(channel, "v", false)) {
                        // 使用默认名称
                    }
                    ToastUtils.showLong("如果点击无法打开，请手动打开" + storeName);
                    return Unit.INSTANCE;
                }
            });
            ViewClickHelper.setDebounceClick(binding.tvConcatService, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    // The bypass flag lets this button skip the ten-second check.
                    if (!checkWaitTimeOver() && !bypassCheck) {
                        ToastUtils.showShort("请先完成第一步：去评论");
                    } else {
                        EvaluateDialogs.Companion.show(getSupportFragmentManager());
                    }
                    return Unit.INSTANCE;
                }
            });
            ViewClickHelper.setDebounceClick(binding.tvUpImage, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    // No bypass here; with bypass on, this button is hidden anyway.
                    if (checkWaitTimeOver()) {
                        requestPermissionsAndShow();
                    } else {
                        ToastUtils.showShort("请先完成第一步：去评论");
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public void pickScreenshot() {
        PictureHelper.INSTANCE.pick(this, new ResultListener() {

            @Override
            public void onCancel() {
                ToastUtils.showShort("获取图片失败");
            }

            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                String path = PictureHelper.INSTANCE.getFirstPath(result);
                LocalMedia media = CollectionsKt.getOrNull(result, 0);
                // The date added is in seconds, so it is scaled to milliseconds; a missing item
                // yields 0.
                long time = (media != null ? media.getDateAddedTime() : 0) * 1000;
                // A time of 0 skips the age check. Example: an image added 100 s ago passes, one
                // added 130 s ago is at least 120,000 ms old and is rejected.
                if (TextUtils.isEmpty(path) || (time != 0 && (System.currentTimeMillis() - time >= 2 * 60 * 1000))) {
                    ToastUtils.showShort("请确认截图是否正确，是否已经完成好评");
                    return;
                }
                resetWaitState();
                ImageLoader.loadImage(binding.ivScreenshot, path);
                ToastUtils.showShort("恭喜您，等待审核~");
                // After markEvaluated, this call shows the completed layout instead of the
                // buttons.
                refreshUi();
            }
        });
    }

    /**
     * Despite the name, the only effect is marking the review as done in EvaluateRecord.
     */
    public void resetWaitState() {
        EvaluateRecord.INSTANCE.markEvaluated();
    }

    public static boolean bypassCheck; // 为 true 时跳过去评论的等待校验，并隐藏上传图片

}
