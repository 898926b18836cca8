/*
 * Shows messages through one shared Toast that is created on first use from the application
 * context and reused afterwards, so a new message replaces the text of the current one instead of
 * queueing another. isView selects between an inflated view_toast layout centered on screen and
 * the platform's standard text toast. show and showShort use the short duration, showLong the long
 * one, and cancel hides the shared toast if one exists.
 */
package com.norbeno.frameworklib.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.norbeno.frameworklib.R;
import com.norbeno.frameworklib.application.ApplicationUtils;

/**
 * Toast工具类
 */
public class ToastUtils {
    private static Toast mToast;
    private static boolean isView = false;

    public static void show(String msg){
        showToast(msg,true);
    }
    public static void showShort(String msg){
        show(msg);
    }
    public static void showLong(String msg){
        showToast(msg,false);
    }

    private static void showToast(String msg, boolean isShort){
        // A null message is ignored without touching the current toast.
        if(msg != null){
            if(isView){
                if (mToast == null) {
                    Context context = ApplicationUtils.getApplication().getApplicationContext();
                    View view  = View.inflate(context, R.layout.view_toast, null);
                    mToast = new Toast(context);
                    mToast.setView(view);
                    mToast.setDuration(isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                }
                // Text goes through the layout's TextView because Toast.setText throws for a toast
                // not built by makeText.
                TextView textView = mToast.getView().findViewById(R.id.tv_toast);
                textView.setText(msg);
            }else{
                if (mToast == null) {
                    mToast = Toast.makeText(ApplicationUtils.getApplication().getApplicationContext(), msg, isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
                } //判断是否为空
                // Needed on reuse, where the message given to makeText belongs to an earlier call.
                mToast.setText(msg);

            }
            // A reused toast takes this call's duration, not its first caller's.
            mToast.setDuration(isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
            mToast.show();
        }
    }
    public static void cancel(){
        if(mToast != null){
            mToast.cancel();
        }
    }
}
