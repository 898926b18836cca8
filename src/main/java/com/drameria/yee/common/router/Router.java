/*
 * Exposes one fixed IMine implementation through mine(). Screens use it to refresh the VIP state,
 * open share dialogs and launch the sign-in or VIP screen. checkVip bridges two VipManager
 * classes: it asks the server-side one for the end date, stores that date as milliseconds in
 * app.vip.VipManager, then posts the resulting flag on VipStatusBus.
 */
package com.drameria.yee.common.router;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.norbeno.frameworklib.utils.DateUtils;
import com.norbeno.ydhairpaint.ui.rq.activity.RegisterActivity;
import com.norbeno.ydhairpaint.ui.rq.activity.VipActivity;
import com.norbeno.ydhairpaint.ui.rq.helper.vip.VipManager;
import com.torrilia.faceanalysis.wxapi.share.InviteDialog;
import com.torrilia.faceanalysis.wxapi.share.ShareBuilder;

import app.vip.VipStatusBus;
import share.ShareCallback;

/**
 * The screens' way to the other parts of the app; the "mine" part is this version's VIP orders
 * and share dialog.
 */
public final class Router {
    public static final Router INSTANCE = new Router();

    /**
     * Built once during static initialisation and shared by every caller; it keeps no state of its
     * own.
     */
    private static final IMine MINE = new IMine() {
        @Override
        public void checkVip() {
            // This version's paid orders give the VIP end; the ViewBinding screens keep it as a time.
            VipManager.getVipEndTimeByServer((isVip, lastPayData, vipEndTime) -> {
                // The end date is converted by DateUtils.dateToLong before it is stored. The
                // posted flag is read back from app.vip.VipManager, not taken from the callback's
                // isVip argument.
                app.vip.VipManager.setVipEndTime(DateUtils.dateToLong(vipEndTime));
                VipStatusBus.shared.postStatus(app.vip.VipManager.isVip());
            });
        }

        @Override
        public void showDialog(Activity activity, View content, boolean showMoment, boolean canCancel,
                               ShareCallback callback, FragmentManager fm) {
            InviteDialog dialog = InviteDialog.showDialog(activity, content, fm);
            // InviteDialog.showDialog can return null, and then the cancel flag is simply not
            // applied.
            if (dialog != null) {
                dialog.setCancelable(canCancel);
            }
        }

        @Override
        public void showDialog(Activity activity, ShareBuilder builder, FragmentManager fm) {
            InviteDialog.showDialog(activity, builder, fm);
        }

        @Override
        public void startApp(Activity activity, String name) {
            // The literal is on the left, so a null name is safe. Any name other than these two
            // does nothing.
            if ("loginActivity".equals(name)) {
                RegisterActivity.launch(activity);
            } else if ("vipActivity".equals(name)) {
                VipActivity.launch(activity);
            }
        }
    };

    public static IMine mine() {
        return MINE;
    }
}
