/*
 * Static fast-click check; interval passes unchanged to ClickUtils.isFastClick, which makes the
 * decision.
 */
package app.framework.core.utils;

import com.norbeno.frameworklib.utils.ClickUtils;

/**
 * Fast-click guard under the other version's name; this version's ClickUtils does the work.
 */
public class DoubleClickUtils {

    public static boolean isFastClick(long interval) {
        return ClickUtils.isFastClick(interval);
    }
}
