/*
 * Shows a short, centered toast built from a layout resource, creating the Toast on the first call
 * and reusing it afterwards. Subclasses can override getViewId to pick the layout, which is read
 * only on that first call.
 */
package com.norbeno.frameworklib.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.norbeno.frameworklib.R;

/**
 * <pre>
 *     desc   : 以自定义布局显示的Toast
 * </pre>
 */

public class CommonToastView {
    private Toast mViewToast;

    public void showViewToast(Context context) {
        if (mViewToast == null) {
            // Built on the application context so the cached toast keeps no Activity alive.
            mViewToast = new Toast(context.getApplicationContext());
            View view = View.inflate(context.getApplicationContext(), getViewId(), null);
            mViewToast.setView(view);
            mViewToast.setDuration(Toast.LENGTH_SHORT);
            mViewToast.setGravity(Gravity.CENTER, 0, 0);

        }
        mViewToast.show();
    }

    /**
     * @return 要显示布局ID
     */
    protected int getViewId() {
        return R.layout.view_loading_dialog;
    }

}
