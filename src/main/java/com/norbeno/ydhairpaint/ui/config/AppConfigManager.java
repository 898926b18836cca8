/*
 * Keeps app configuration in step with remote sources. queryConfig refreshes the cached AppConfig
 * list at most once per day marker, getConfigByType asks the API for the pay setting and stores it
 * in shared preferences, and the getters read the cached list back. getAppConfigShare picks the
 * share entry from that cache and falls back to built-in text when none is stored.
 */
package com.norbeno.ydhairpaint.ui.config;

import android.text.TextUtils;

import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.frameworklib.utils.DateUtils;
import com.norbeno.frameworklib.utils.sp.SpUtils;
import com.norbeno.frameworklib.utils.today.TodayUtils;
import com.norbeno.ydhairpaint.confighair.HairConfig;
import com.norbeno.ydhairpaint.http.RetrofitHelper;
import com.norbeno.ydhairpaint.ui.rq.bean.ConfigInfo;
import com.zhpan.idea.net.common.HttpListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import isay.bmoblib.bmob.BCommonListener;
import isay.bmoblib.hair.AppConfig;
import isay.bmoblib.hair.GreenDaoHelper;
import isay.bmoblib.hair.TryHairHelper;

import java.util.List;

public class AppConfigManager {

    /**
     * Type value that getAppConfigShare matches in the cache, and the type it sets on its fallback
     * entry.
     */
    private static final String CONFIG_SHARE = "share";

    /**
     * The APP_CONFIG day marker is written only after a successful save, so a failed query leaves
     * it unset and the next call on the same day tries again; failures are otherwise ignored.
     */
    public static void queryConfig() {
        if (!TodayUtils.isToday(TodayUtils.TodayKey.APP_CONFIG)) {
            TryHairHelper.queryAppConfig(new BCommonListener<List<AppConfig>>() {
                @Override
                public void onSuccess(List<AppConfig> appConfigs) {
                    GreenDaoHelper.getInstance().saveAppConfig(appConfigs);
                    TodayUtils.saveToday(TodayUtils.TodayKey.APP_CONFIG);
                }

                @Override
                public void onFailed(String msg) {
                }
            });
        }
    }


    /**
     * Writes the sp_key_pay_enable preference in up to two steps: a synchronous local override
     * first, then the server value, which arrives later on the main thread and replaces whatever
     * is stored.
     */
    public static void getConfigByType() {
        String currentDateFormat = DateUtils.getCurrentDateFormat(DateUtils.DateFormater.DD.getValue());
        // This is a substring match against a comma-joined list of formatted dates, so "0" is
        // written only when today's formatted date appears in that list; a later successful
        // response still overwrites it.
        if(currentDateFormat != null && "2020-08-31,2020-09-01,2020-09-02,2020-09-03".contains(currentDateFormat)) {
            SpUtils.put("sp_key_pay_enable", "0");
        }
        String key = HairConfig.KEY_PAY;
        String openId = UserManager.getInstance().getOpenId();
        RetrofitHelper.getApiService()
                .getConfigByType(key, openId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpListener<ConfigInfo>() {

                    @Override
                    public void onSuccess(ConfigInfo configInfo) {
                        // A null response leaves the stored flag unchanged, including any override
                        // written above.
                        if(configInfo != null) {
                            SpUtils.put("sp_key_pay_enable", configInfo.getParamvalue());
                        }
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        super.onFailure(i, s);
                    }
                });

    }

    public static boolean isAdmin() {
        return false;
    }

    public static List<AppConfig> getAppConfig() {
        return GreenDaoHelper.getInstance().getAppConfig();
    }

    /**
     * Returns the first cached entry whose type equals "share" (TextUtils.equals tolerates nulls),
     * or else a new default entry that is not saved to the cache, so the method never returns
     * null.
     */
    public static AppConfig getAppConfigShare() {
        List<AppConfig> list = getAppConfig();
        if (list != null) {
            for (AppConfig config : list) {
                if (TextUtils.equals(config.getType(), CONFIG_SHARE)) {
                    return config;
                }
            }
        }
        AppConfig appConfig = new AppConfig();
        appConfig.setType(CONFIG_SHARE);
        appConfig.setTitle("向你推荐使用\"换发型\"APP");
        appConfig.setDescribe("百变发型随心换，还可以测试和分析你的脸型颜值哦~");
        appConfig.setUrl("https://sj.qq.com/myapp/detail.htm?apkName=com.norbeno.ydhairpaint");
        return appConfig;
    }
}
