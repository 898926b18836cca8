package com.drameria.yee.common.router;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.torrilia.faceanalysis.wxapi.share.ShareBuilder;

import share.ShareCallback;

/**
 * What the screens ask of the "mine" part: the VIP state and the share dialog.
 */
public interface IMine {

    /**
     * Asks the server for the VIP state; a change arrives on VipStatusBus.
     */
    void checkVip();

    /**
     * Shares a picture of content. With showMoment the share may also publish it through callback.
     */
    void showDialog(Activity activity, View content, boolean showMoment, boolean canCancel,
                    ShareCallback callback, FragmentManager fm);

    /**
     * Shares what the builder describes (the app's invite link).
     */
    void showDialog(Activity activity, ShareBuilder builder, FragmentManager fm);

    /**
     * Opens the screen of another part by its name: "loginActivity" (sign-in) or "vipActivity".
     */
    void startApp(Activity activity, String name);
}
