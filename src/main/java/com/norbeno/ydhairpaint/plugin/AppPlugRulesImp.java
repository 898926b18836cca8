/*
 * Supplies the framework's app-plug rules: startApp does nothing, NewsActivity is returned as the
 * Weixin activity class, and the main activity class is null.
 */
package com.norbeno.ydhairpaint.plugin;

import android.content.Context;

import com.norbeno.frameworklib.plugin.IAppPlugRules;
import com.norbeno.frameworklib.ui.common.NewsActivity;

public class AppPlugRulesImp implements IAppPlugRules {
    @Override
    public void startApp(Context context, String packageName, String activity) {
    }

    @Override
    public Class getWeixinActivityClass() {
        return NewsActivity.class ;
    }

    @Override
    public Class getMainActivityClass() {
        return null;
    }

}
