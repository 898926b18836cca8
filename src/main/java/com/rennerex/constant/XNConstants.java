/*
 * Groups fixed values into nested interfaces: upload strategy numbers, SharedPreferences keys,
 * event field keys, event names, event codes and event types. Fields declared in an interface are
 * implicitly public static final, so each is a compile-time constant read as
 * XNConstants.Group.NAME. The XNSm and XNDu groups declare nothing.
 */
package com.rennerex.constant;

import com.rennerex.bean.VersionBean;

public final class XNConstants {
    /**
     * 上传策略
     */
    public interface XNStrategy {
        /**
         * No unit is stated for TIME_INTERVAL. The last three values, 0, 1 and 2, form one set of
         * message modes, separate from the two settings above them in this group.
         */
        int TIME_INTERVAL = 15; //时间间隔
        int SEND_BATCH_COUNT = 30; //单次发送条数
        int MESSAGE_NEED_CONDITION = 0; //遵照条件上报
        int MESSAGE_NEED_UN_CONDITION = 1; //无条件上报
        int MESSAGE_BY_RETRY = 2; //重传
    }

    public interface XNSm {

    }


    public interface XNDu {

    }


    /**
     * SharedPreferences的Key值
     */
    public interface XNSpConstants {
        /**
         * Changing any of these key strings means values saved under the old key are no longer
         * found on later reads.
         */
        String KEY_SP_LOCAL_DEVICE_ID = "xn_key_sp_local_device_id";
        String KEY_SP_UUID = "xn_key_sp_uuid";
        String KEY_SP_INSTALL = "xn_key_install";
        String KEY_SP_FOREGROUND_DATE = "xn_key_foreground_date";
        String KEY_SP_PAUSE_TIME = "xn_key_pause_time";
        String KEY_SP_START_TIME = "xn_key_start_time";
        String KEY_SP_EFFECTIVE_ACTIVE = "xn_key_sp_effective_active";


        String KEY_SP_APP_PROGRESS_DURATION = "xn_sp_app_progress_duration";
        String KEY_SP_APP_VERSION = "xn_sp_app_version";
        String KEY_SP_MSA_OAID = "xn_sp_msa_oaid";
    }




    /**
     * 事件的Key值
     */
    public interface XNEventKey {
        /**
         * These strings are event field names, and they can be passed as keys to XNEventBean.put
         * and get.
         */
        String EVENT_CODE = "event_code";
        String EVENT_TYPE = "event_type";
        String EVENT_NAME = "event_name";
        String MODULE_ID = "module_id";
        String PAGE_ID = "page_id";
        String SOURCE_PAGE_ID = "source_page_id";
        String NETWORK_TYPE = "network_type";
        String LONGITUDE = "longitude";
        String LATITUDE = "latitude";
        String TS = "ts";
        String USER_ID = "user_id";
        String IP = "ip";
        String UA = "ua";
        String ALIVE_DURATION = "alive_duration";
        String ALIVE_DURATION_HOUR = "alive_duration_hour";
        String APP_DURATION = "app_duration";
        String MONITOR_START = "monitor_start";
        String MONITOR_END = "monitor_end";
        String PAGE_TYPE = "page_type";
        String LOADING_TIME = "loading_time";
        String BROWSE_TIME = "browse_time";

    }

    /**
     * 事件名称
     */
    public interface XNEventName {
        /**
         * The display names are Chinese text, while the matching XNEventCode entries are ASCII
         * identifiers. Each name here has a code entry with the same constant name, so the two
         * groups line up by name, not by value.
         */
        String APP_START = "app启动";
        String ALIVE_DURATION = "进程存活";
        String APP_END = "app退出";
        String APP_INSTALL = "安装";
        String FORGROUND_SHOW = "前台在线";
        String APP_GRANT = "授权";
        String EFFECTIVE_ACTIVE = "有效活跃";
    }

    /**
     * 事件编码
     */
    public interface XNEventCode {
        String APP_START = "app_start";
        String ALIVE_DURATION = "alive_duration";
        String APP_END = "app_end";
        String APP_INSTALL = "app_install";
        String FORGROUND_SHOW = "forground_show";
        String APP_GRANT = "app_grant";

        String MONTIOR_START = "monitor_start";
        String MONTIOR_END = "montior_end";

        String PAGE_START = "page_start";
        String PAGE_END = "page_end";

        String AD_REQUEST = "ad_request";
        String AD_REQUEST_RESULT = "ad_request_result";
        String AD_SHOW = "ad_show";
        String AD_CLICK = "ad_click";

        String EFFECTIVE_ACTIVE = "effective_active";

    }

    /**
     * 上报事件中的事件类型
     */
    public interface XNEventType {
        /**
         * All type values are lowercase ASCII, and VIEW_PAGE is "viewpage" with no separator, so
         * comparisons should use these constants rather than retyped strings.
         */
        String START = "start";
        String SHOW = "show";
        String EXIT = "exit";
        String INSTALL = "install";
        String GRANT = "grant";
        String MONITOR = "monitor";
        String CLICK = "click";
        String VIEW_PAGE = "viewpage";
        String SLIDE = "slide";
        String ADVERT = "advert";
        String CUSTOM = "custom";

    }

    /**
     * Calls lookVersion only for its effect. The returned version string is dropped, so the caller
     * gets nothing back.
     */
    public static void lookV(){
        VersionBean.lookVersion();
    }

}
