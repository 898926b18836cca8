/*
 * Initialises Bmob and keeps the Application for other helpers. getApplication stays null until
 * init runs, and GreenDaoHelper refuses to start before then.
 */
package isay.bmoblib.bmob;

import android.app.Application;

import cn.bmob.v3.Bmob;

/**
 * Bmob初始化与公共参数
 */
public class BmobUtils {

    /**
     * 分页大小
     */
    private static final int PAGE_SIZE = 20;

    private static Application mApplication;

    public static void init(Application application, String appKey) {
        mApplication = application;
        Bmob.initialize(application, appKey);
    }

    public static Application getApplication() {
        return mApplication;
    }

    public static int getPageSize() {
        return PAGE_SIZE;
    }

}
