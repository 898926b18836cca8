/*
 * Animates trailing dots on a TextView. startLoading captures the current text as the base and
 * schedules a Runnable that reposts itself every 400 ms. Detaching from the window stops it.
 */
package dalravio;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The loading dialog's message; while loading, dots after it count up.
 */
public class LoadingMessageView extends AppCompatTextView {

    private static final long STEP_MS = 400;
    private CharSequence base;
    private int dots;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // dots cycles from 0 to 3. After startLoading the text shows base., then base.., then
            // base..., then base alone again, one step every 400 ms. dots is never reset, so a
            // restart resumes the count where it stopped.
            dots = (dots + 1) % 4;
            StringBuilder text = new StringBuilder(base);
            for (int i = 0; i < dots; i++) {
                text.append('.');
            }
            LoadingMessageView.super.setText(text, BufferType.NORMAL);
            postDelayed(this, STEP_MS);
        }
    };

    public LoadingMessageView(Context context) {
        super(context);
    }

    public LoadingMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startLoading() {
        base = getText();
        // Removing any pending step first keeps a repeated call from running two loops, which
        // would double the speed.
        removeCallbacks(step);
        postDelayed(step, STEP_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
