/*
 * Shows a running seconds count in this text view and separately measures wall-clock time between
 * start and stop. The inner MyTimer ticks once a second on a java.util.Timer thread. Each tick
 * posts the current count to a Handler, and the Handler sets the text on the thread that built the
 * view. pause stops the ticks but keeps the count, so resume continues from the same number; start
 * resets it to zero.
 */
package com.norbeno.frameworklib.widget.text.time;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.norbeno.frameworklib.utils.TimeUtils;

import java.util.Timer;
import java.util.TimerTask;

public class TimerTextView extends AppCompatTextView {

    /**
     * Wall-clock stamps set by start and stop; paused spans are not subtracted from their
     * difference.
     */
    private long mStartMs = 0;
    private long mEndMs = 0;

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerTextView(Context context) {
        this(context, null);
    }


    /**
     * Created with the view; its Handler binds to the constructing thread's looper, so the view
     * must be built on a looper thread such as the UI thread.
     */
    private MyTimer mTimer = new MyTimer();

    public void start() {
        mTimer.start();
        mStartMs = System.currentTimeMillis();

    }

    public void stop() {
        mTimer.stop();
        mEndMs = System.currentTimeMillis();


    }

    /**
     * Returns 0 before any start/stop pair, and a negative value if start was called again after
     * the last stop.
     */
    public long getTimeLong() {
        return mEndMs - mStartMs;
    }

    public void pause() {
        mTimer.pause();
    }

    public void resume() {
        mTimer.resume();
    }


    public class MyTimer {

        private TimerTask task = null;
        private Timer timer = null;
        /**
         * Tick counter read and incremented on the timer thread; start resets it, pause and resume
         * keep it.
         */
        private int time = 0;
        private Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                showTime(msg.what);
            }
        };

        /**
         * Resetting before resume makes the first posted value 0.
         */
        public void start() {
            time = 0;
            resume();
        }

        /**
         * Both references are nulled so that resume's task == null check can build a fresh pair; a
         * cancelled Timer cannot be scheduled again.
         */
        public void stop() {
            if (timer != null) {
                timer.cancel();
                task.cancel();
                task = null;
                timer = null;
            }
        }

        public void pause() {
            stop();
        }

        /**
         * Repeated calls while running do nothing because task is non-null. Delay 0 and period
         * 1000 give a tick at once and then one each second.
         */
        public void resume() {
            if (task == null) {
                task = new TimerTask() {
                    @Override
                    public void run() {
                        // Posts the value and then increments it, so the messages are 0, 1, 2 and
                        // so on, one second apart.
                        mHandler.sendEmptyMessage(time++);
                    }
                };
                timer = new Timer();
                timer.schedule(task, 0, 1000);
            }
        }


    }

    /**
     * Converts the tick count to milliseconds for TimeUtils, e.g. 65 ticks become 65000.
     */
    private void showTime(int seconds) {
        setText(TimeUtils.getElapsedTime(seconds * 1000));
    }
}
