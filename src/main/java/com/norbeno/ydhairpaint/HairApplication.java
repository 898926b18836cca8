/*
 * Initializes shared services once per process in onCreate, in a fixed order. The framework's
 * application holder comes first, since RetrofitHelper and BaiduAuthService read the application
 * from it; then the Bmob store, with its key from resources; then the plugin rules.
 */
package com.norbeno.ydhairpaint;

import android.app.Application;

import com.norbeno.frameworklib.application.ApplicationUtils;
import com.norbeno.frameworklib.plugin.PlugManager;
import com.norbeno.ydhairpaint.plugin.AppPlugRulesImp;
import com.torrilia.faceanalysis.R;

import isay.bmoblib.bmob.BmobUtils;

/**
 * The application: sets up what the screens read from the first one on (screen size, preferences,
 * toasts), the Bmob data store and the plugin rules (a push notification opens NewsActivity), before
 * the launcher's presenter warms the caches.
 */
public class HairApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationUtils.init(this);
        BmobUtils.init(this, getString(R.string.bmob_app_key));
        PlugManager.getInstance().setIAppPlugRules(new AppPlugRulesImp());
    }
}
