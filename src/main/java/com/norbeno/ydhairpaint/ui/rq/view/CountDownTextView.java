/*
 * Shows a two-minute countdown as mm:ss, ticking once per second on the main thread through an
 * RxJava interval. start() subscribes, and each tick advances mCurSeconds and redraws the text. At
 * 120 the ticker is disposed, the count is reset and the listener is told the tag given to
 * setEndListener. end() and onDestroy() stop it; the owner should call onDestroy when the view
 * goes away so the interval stops.
 */
package com.norbeno.ydhairpaint.ui.rq.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class CountDownTextView extends TextView {


    private static final int COUNT_TIME = 120 ;//倒计时时长，单位：s

    public interface TimeEndListener {
        void onTimeEnd(int tag);
    }

    private static final String KEY_GET_SUCCESS = "key_get_water_success";

    private Disposable mSubscribe;
    private StringBuilder mBuilder = new StringBuilder();
    private TimeEndListener mEndListener;
    private int mCurSeconds = 0;
    /**
     * Passed back unchanged to onTimeEnd, so one listener can tell several timers apart.
     */
    private int mTag;

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEndListener(int tag, TimeEndListener endListener) {
        this.mEndListener = endListener;
        mTag = tag;
    }

    public void start() {
        // Restarting disposes the old ticker but keeps mCurSeconds. end() and a finished countdown
        // reset the count to zero.
        if (mSubscribe != null) {
            onDestroy();
        }
        // interval(0, 1) fires at once, so the first tick already shows 01:59 rather than 02:00.
        mSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((l) -> {
                    mCurSeconds++;
                    // 开始倒计时
                    showTimerCount(COUNT_TIME - mCurSeconds);
                    if (mCurSeconds >= COUNT_TIME) {
                        // The ticker is disposed and the count reset before the listener runs, so
                        // the callback can call start() again for a new countdown.
                        onDestroy();
                        mCurSeconds = 0;
                        if (mEndListener != null) {
                            mEndListener.onTimeEnd(mTag);
                        }
                    }
                });
    }

    /**
     * Stops without calling the listener and shows 00:00.
     */
    public void end(){
        onDestroy();
        mCurSeconds=0;
        setText("00:00");
    }

    public void onDestroy() {
        if (mSubscribe != null) {
            mSubscribe.dispose();
            mSubscribe = null;
        }
    }


    /**
     * Formats seconds as zero-padded mm:ss; for example, 65 gives 01:05 and 0 gives 00:00.
     */
    private void showTimerCount(int countDown) {
        mBuilder.delete(0, mBuilder.length());
        int minute = countDown / 60;
        if (minute < 10) {
            mBuilder.append("0");
        }
        mBuilder.append(minute + ":");
        long second = countDown % 60;
        if (second < 10) {
            mBuilder.append("0");
        }
        mBuilder.append(second);
        setText(mBuilder);
    }


}
