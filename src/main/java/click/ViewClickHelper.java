/*
 * Wraps a Kotlin click lambda in a listener that asks ClickUtils.isFastClick before each call, so
 * a burst of taps runs the action only once.
 */
package click;

import android.view.View;

import com.norbeno.frameworklib.utils.ClickUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click listeners that drop a second tap within this version's fast-click interval.
 */
public final class ViewClickHelper {

    public static void setDebounceClick(View view, Function1<? super View, Unit> onClick) {
        // This replaces any listener already on the view.
        view.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) {
                onClick.invoke(v);
            }
        });
    }
}
