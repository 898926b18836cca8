/*
 * Bridge object that TbsWebView registers for page script, exposing the @JavascriptInterface
 * methods below. WebView calls these methods on its own background thread. Calls that touch views
 * (title, toolbar, back) are therefore packed into Messages and handled by mHandler on the thread
 * that built this object. Title and toolbar changes go to an optional NativeViewListener and are
 * dropped when none is set. Back and close cast the context to Activity, so it must be one.
 */
package com.norbeno.frameworklib.widget.webview;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.frameworklib.utils.ToastUtils;

public class AppInterface extends BaseInterface {

    private Context mContext;
    private TbsWebView mWebView;

    private String mJSInterfaceName;


    private TbsWebView.NativeViewListener mNativeViewListener;

    /**
     * Message codes shared by the posting methods and handleMessage; the Bundle keys "title" and
     * "status" must match on both sides.
     */
    private final int SET_TITLE = 1001;
    private final int SET_TOOLBARVISIBITY = 1002;
    private final int MSG_GO_BACK = 1003;

    /**
     * Created without a looper argument, so it runs on the thread that constructed this object,
     * the same one that built the web view.
     */
    protected Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SET_TITLE:
                    if (mNativeViewListener != null) {
                        String title = msg.getData().getString("title");
                        mNativeViewListener.setSelfTitle(title);
                    }
                    break;
                case SET_TOOLBARVISIBITY:
                    if (mNativeViewListener != null) {
                        int toolbarVisibility = msg.getData().getInt("status");
                        mNativeViewListener.setSelfToolbarVisibility(toolbarVisibility);
                    }
                    break;
                // Steps back through the page history while there is any. On the first page it
                // finishes the hosting Activity.
                case MSG_GO_BACK:
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        ((Activity) mContext).finish();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Stores the context and view only; registration with the view is done by TbsWebView.
     */
    public AppInterface(Context mContext, TbsWebView wv) {
        this.mContext = mContext;
        this.mWebView = wv;
    }

    public void setNativeViewListener(TbsWebView.NativeViewListener nativeViewListener) {
        this.mNativeViewListener = nativeViewListener;
    }

    public TbsWebView.NativeViewListener getNativeViewListener() {
        return mNativeViewListener;
    }

    @Override
    public String getUrl() {
        return mWebView.getUrl();
    }

    @Override
    public void setJSInterfaceName(String JSInterfaceName) {
        mJSInterfaceName = JSInterfaceName;
    }

    @Override
    public String getJSInterfaceName() {
        return mJSInterfaceName;
    }

    //===================================webview 交互========================

    /**
     * 跳转页面
     *
     * @param action 目标Activity的完整类名，只能是本应用对外开放(exported)的页面
     */

    @JavascriptInterface
    public void startActivity(String action) {
        Class<?> clazz = null;
        try {
            clazz = Class.forName(action);
            if (!mContext.getPackageManager().getActivityInfo(new ComponentName(mContext, clazz), 0).exported) {
                return;
            }
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return;
        }
        Intent intent = new Intent(mContext, clazz);
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void setGoBackType(int newType, String callBack) {
        if (null != mWebView) {
            mWebView.setGoBackType(newType, callBack);
        }
    }

    //退回上一页
    @JavascriptInterface
    public void goBack() {
        // Posted to the handler because WebView navigation must run on its own thread, not the
        // bridge thread.
        if (null != mHandler) {
            Message msg = Message.obtain();
            msg.what = MSG_GO_BACK;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 更改当前标题
     *
     * @param title 标题
     */

    @JavascriptInterface
    public void setTitle(String title) {
        // Builds a message carrying the title under the key "title"; handleMessage reads it back.
        if (null != mHandler) {
            Message msg = Message.obtain();
            Bundle data = new Bundle();
            data.putString("title", title);
            msg.setData(data);
            msg.what = SET_TITLE;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 隐藏或显示toolbar
     *
     * @param status 显示状态
     */

    @JavascriptInterface
    public void setToolbarVisibility(int status) {
        // Same pattern as setTitle, carrying an int under the key "status".
        if (mHandler != null) {
            Message msg = Message.obtain();
            Bundle data = new Bundle();
            data.putInt("status", status);
            msg.setData(data);
            msg.what = SET_TOOLBARVISIBITY;
            mHandler.sendMessage(msg);
        }
    }


    @JavascriptInterface
    public String getAppVersion() {
        // Version code as text, e.g. 42 becomes "42"; "0" if AppInfo never loaded the package
        // info.
        return AppInfo.APP_VERSION_CODE + "";
    }


    @JavascriptInterface
    public void openBrowser(String url) {
        // Any parsable URL is handed to whichever app handles ACTION_VIEW for it.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        mContext.startActivity(intent);
    }

    /**
     * 获取用户ID
     */
    @JavascriptInterface
    public String getUserId() {
        // Returns the user name held by UserManager, not a separate id.
        return UserManager.getInstance().getUserName();
    }

    /**
     * 获取用户token
     */
    @JavascriptInterface
    public String getToken() {
        // Always returns the empty string.
        return "";
    }

    /**
     * 分享
     */
    @JavascriptInterface
    public void share(String title, String content, String url, String image, String md5, String sourceNo) {
        // Shares plain text only: the subject is the title and the body is content and url joined
        // by a space. The same title heads the chooser.
        mContext.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, content + " " + url), title));
    }

    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    public void close() {
        ((Activity) mContext).finish();
    }

    /**
     * toast
     */
    @JavascriptInterface
    public void showToast(String msg) {
        // Shows the text through ToastUtils.
        ToastUtils.show(msg);
    }
}
