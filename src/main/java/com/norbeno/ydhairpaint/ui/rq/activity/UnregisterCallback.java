/*
 * Handles the server's answer to SetActivity's account-removal request; only onSuccess is
 * overridden, and the returned Long is never read.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import com.norbeno.frameworklib.event.EventMessage;
import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.frameworklib.utils.ToastUtils;
import com.zhpan.idea.net.common.HttpListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Answer to SetActivity's account removal: the account is signed out, sign-in opens and the
 * logout event (101) is posted. A failed call changes nothing.
 */
class UnregisterCallback extends HttpListener<Long> {

    private final SetActivity activity;

    UnregisterCallback(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Long time) {
        // An answer that arrives while the screen is closing is dropped, so no toast, sign-out or
        // navigation happens on a dead activity.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ToastUtils.show("账号注销成功");
        // Local user state is cleared before sign-in opens and the event goes out, so anything
        // reacting to the event already sees a signed-out user.
        UserManager.getInstance().loginOut();
        RegisterActivity.launch(activity);
        EventBus.getDefault().post(new EventMessage<>(101));
    }
}
