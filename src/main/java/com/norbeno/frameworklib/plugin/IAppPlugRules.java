/*
 * Implemented by the app and registered through PlugManager, so library code can start apps and
 * get activity classes.
 */
package com.norbeno.frameworklib.plugin;

import android.content.Context;

/**
 * 由App实现的规则：库里的代码通过它拿到App的页面
 */
public interface IAppPlugRules {

    void startApp(Context context, String packageName, String activity);

    Class getWeixinActivityClass();

    Class getMainActivityClass();
}
