/*
 * Tracks whether the app is in the foreground through activity lifecycle callbacks, once register
 * is given the Application. A count of started-but-not-stopped activities goes up in
 * onActivityStarted and down in onActivityStopped. The first start switches the state to
 * foreground. The stop that brings the count to zero, while no activity is resumed, switches it to
 * background. Each switch is only logged.
 */
package com.rennerex.lifecycler;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.norbeno.frameworklib.utils.LogUtils;

public final class XNLifeCycleManager implements Application.ActivityLifecycleCallbacks {
    private static volatile XNLifeCycleManager sInstance;
    private boolean isToForeground = false; // 是否在前台
    private boolean isResume = false;   // 是否处于onResume和onPause之间
    private int count = 0; // 已启动且未停止的Activity数量

    public static XNLifeCycleManager getInstance(){
        if (sInstance == null){
            sInstance = new XNLifeCycleManager();
        }

        return sInstance;
    }

    /**
     * For a null application it registers nothing and returns false.
     */
    public boolean register(Application application){
        if (application != null){
            application.registerActivityLifecycleCallbacks(this);
            return true;
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (isInBlacklistActivity(activity)) {
            return;
        }
        count++;
        // 如果尚未处于前台，此时切换成是到前台
        if (!isToForeground) {
            isToForeground = true;
            LogUtils.d("回到前台");
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (isInBlacklistActivity(activity)) {
            return;
        }
        isResume = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (isInBlacklistActivity(activity)) {
            return;
        }
        isResume = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (isInBlacklistActivity(activity)) {
            return;
        }
        count--;
        // 如果当前Activity都不可见了，就需要切换成是到后台
        if (!isResume && isToForeground && count == 0) {
            isToForeground = false;
            LogUtils.d("回到后台");
        }
    }



    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }


    /**
     * Returns false for every activity, so none is skipped and all are counted.
     */
    private boolean isInBlacklistActivity(Activity activity){
        return false;
    }
}
