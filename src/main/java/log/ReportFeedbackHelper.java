/*
 * Shows the report_sent toast, then finishes the activity one second later through a Handler on
 * the main looper.
 */
package log;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.torrilia.faceanalysis.R;

/**
 * What the user sees once a report is sent: a thank-you toast, then the screen closes.
 */
public final class ReportFeedbackHelper {

    private static final long CLOSE_DELAY_MS = 1000;

    public static void onSubmit(final Activity activity) {
        ToastUtils.show(activity.getString(R.string.report_sent));
        // finish() is posted rather than called, so the activity stays open for CLOSE_DELAY_MS
        // (1000 ms) after the toast appears.
        new Handler(Looper.getMainLooper()).postDelayed(activity::finish, CLOSE_DELAY_MS);
    }
}
