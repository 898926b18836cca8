/*
 * Connects a page's script to the native side. TbsWebView builds one instance per view and
 * registers it as the page's script interface. Calls that change native views pack their arguments
 * into a Message for mHandler, which runs them on the Looper it was bound to. Title and toolbar
 * changes reach the host only through the NativeViewListener set on this object. Other calls start
 * activities, query user and app data, or show toasts directly from the bridge call.
 */
package com.norbeno.ydhairpaint.ui.rq.view.webview;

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
import com.norbeno.frameworklib.widget.webview.AppInfo;
import com.norbeno.frameworklib.widget.webview.BaseInterface;

public class AppInterface extends BaseInterface {

    private Context mContext;
    private String mJSInterfaceName;
    private TbsWebView.NativeViewListener mNativeViewListener;
    private TbsWebView mWebView;
    /**
     * These codes route bridge requests through mHandler's switch; they only need to be distinct.
     */
    private final int SET_TITLE = 1001;
    private final int SET_TOOLBARVISIBITY = 1002;
    private final int MSG_GO_BACK = 1003;

    /**
     * A no-arg Handler binds to the Looper of the thread that builds this object, which is the one
     * constructing TbsWebView. Script-interface methods can run off that thread, so the setters
     * post here instead of touching views.
     */
    protected Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SET_TITLE:
                    // With no listener set, title and toolbar requests are dropped silently.
                    if (null != mNativeViewListener) {
                        String title = msg.getData().getString("title");
                        mNativeViewListener.setSelfTitle(title);
                    }
                    break;
                case SET_TOOLBARVISIBITY:
                    if (null != mNativeViewListener) {
                        int status = msg.getData().getInt("status");
                        mNativeViewListener.setSelfToolbarVisibility(status);
                    }
                    break;
                case MSG_GO_BACK:
                    // This walks back through the page history first. Only when no history remains
                    // does it finish the host, so mContext must be an Activity.
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        ((Activity) mContext).finish();
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }

    };

    public TbsWebView.NativeViewListener getNativeViewListener() {
        return mNativeViewListener;
    }

    public void setNativeViewListener(TbsWebView.NativeViewListener nativeViewListener) {
        this.mNativeViewListener = nativeViewListener;
    }

    public AppInterface(Context context, TbsWebView webView) {
        super();
        mContext = context;
        mWebView = webView;
    }

    @Override
    public String getUrl() {
        return mWebView.getUrl();
    }

    @Override
    public String getJSInterfaceName() {
        return mJSInterfaceName;
    }

    @Override
    public void setJSInterfaceName(String mJSInterfaceName) {
        this.mJSInterfaceName = mJSInterfaceName;
    }

    /**
     * Opens only an activity of this app that other apps may open too (exported).
     */
    @JavascriptInterface
    public void startActivity(String filename) {
        // A page can name any class here. An unknown class, a class the package manager has no
        // activity entry for (NameNotFoundException), or an activity that is not exported ends the
        // call quietly without starting anything.
        Class<?> classType = null;
        try {
            classType = Class.forName(filename);
            if (!mContext.getPackageManager().getActivityInfo(new ComponentName(mContext, classType), 0).exported) {
                return;
            }
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // An explicit intent, so the checked class is exactly the one launched.
        Intent intent = new Intent(mContext, classType);
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void setGoBackType(int goBackType, String goBackTitle) {
        if (null != mWebView) {
            mWebView.setGoBackType(goBackType, goBackTitle);
        }
    }

    @JavascriptInterface
    public void goBack() {
        if (null != mHandler) {
            // Message.obtain takes a message from the shared pool instead of allocating one on
            // every script call.
            Message msg = Message.obtain();
            msg.what = MSG_GO_BACK;
            mHandler.sendMessage(msg);
        }
    }

    @JavascriptInterface
    public void setTitle(String title) {
        if (null != mHandler) {
            Message msg = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            msg.setData(bundle);
            msg.what = SET_TITLE;
            mHandler.sendMessage(msg);
        }
    }

    @JavascriptInterface
    public void setToolbarVisibility(int status) {
        if (null != mHandler) {
            Message msg = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putInt("status", status);
            msg.setData(bundle);
            msg.what = SET_TOOLBARVISIBITY;
            mHandler.sendMessage(msg);
        }
    }

    @JavascriptInterface
    public String getAppVersion() {
        // Concatenating with an empty string turns the numeric version code into the String handed
        // back to script.
        return AppInfo.APP_VERSION_CODE + "";
    }

    @JavascriptInterface
    public void openBrowser(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public String getUserId() {
        // The value given to the page as the user id is the UserManager user name.
        return UserManager.getInstance().getUserName();
    }

    @JavascriptInterface
    public String getToken() {
        return "";
    }

    @JavascriptInterface
    public void share(String shareTitle, String shareContent, String shareImgUrl, String shareUrl, String sharePlatform, String callBackFun) {
        // This opens a system chooser titled shareTitle for a plain-text send intent. The subject
        // is shareTitle and the body is shareContent and shareUrl joined by one space, so "Look"
        // and "u" become "Look u".
        mContext.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, shareTitle).putExtra(Intent.EXTRA_TEXT, shareContent + " " + shareUrl), shareTitle));
    }

    /**
     * This finishes the host directly from the bridge call, which again requires mContext to be an
     * Activity.
     */
    @JavascriptInterface
    public void close() {
        ((Activity) mContext).finish();
    }

    @JavascriptInterface
    public void showToast(String content) {
        // Shows the text through ToastUtils without any null or empty check.
        ToastUtils.show(content);
    }


}
