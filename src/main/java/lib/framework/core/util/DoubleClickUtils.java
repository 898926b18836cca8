/*
 * Forwards to ClickUtils.isFastClick, so that method's window and shared state decide the answer.
 */
package lib.framework.core.util;

import com.norbeno.frameworklib.utils.ClickUtils;

/**
 * Fast double-click guard of the lib.framework screens: this version's ClickUtils (300 ms).
 */
public class DoubleClickUtils {

    public static boolean isFastDoubleClick() {
        return ClickUtils.isFastClick();
    }
}
