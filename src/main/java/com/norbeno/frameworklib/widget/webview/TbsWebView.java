/*
 * Configures a WebView in its constructor and connects it to a script bridge. loadParams sets
 * scripting, DOM storage, caching and viewport options, hides the scrollbar and zoom buttons, and
 * installs mWvc and mWvcc. It then registers a new AppInterface under the name "AppInterface".
 * Field initialisers run before the constructor body, so both clients already exist when
 * loadParams installs them. Link clicks that stay on the current host load in place; links to any
 * other host open through an external ACTION_VIEW intent. Page start, finish and error events are
 * forwarded to optional listeners set through the setters.
 */
package com.norbeno.frameworklib.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ZoomButtonsController;

import com.norbeno.frameworklib.widget.dialog.LoadingDialog;

import java.lang.reflect.Field;

public class TbsWebView extends WebView {

    private Context mContext;
    private AppInterface mAppInterface;

    /**
     * Global name page script uses to reach the AppInterface methods.
     */
    public final String OLD_BASE_INTERFACE_NAME = "AppInterface";

    @SuppressWarnings("deprecation")
    public TbsWebView(Context context) {
        super(context);
        this.mContext = context;
        loadParams();
    }

    public TbsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        loadParams();
    }


    public void setOnPageFinishedListener(OnPageFinishedListener listener) {
        this.mPageFinishedListener = listener;
    }

    public void setOnReceivedErrorListener(OnReceivedErrorListener listener) {
        this.mReceivedErrorListener = listener;
    }

    public void setOnLoadPageListener(OnLoadPageListener listener) {
        this.mOnLoadPageListener = listener;
    }

    public void setOnPageStartedListener(OnPageStartedListener listener) {
        this.mPageStartedListener = listener;
    }

    public void isShowLoadingDg(boolean isShow) {
        isShowLoadingDg = isShow;
    }

    private OnPageFinishedListener mPageFinishedListener = null;
    private OnPageStartedListener mPageStartedListener = null;
    private OnLoadPageListener mOnLoadPageListener = null;
    private OnReceivedErrorListener mReceivedErrorListener = null;

    private boolean isShowLoadingDg = true;

    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    private void loadParams() {
        // Stops configuring if the view supplies no settings object; in that case no clients or
        // bridge are installed either.
        WebSettings webSettings = getSettings();
        if (webSettings == null) {
            return;
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webSettings.setJavaScriptEnabled(true);
        // 缓存模式 LOAD_DEFAULT：根据cache-control决定是否从网络上取数据
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        // 设置默认的解码
        webSettings.setDefaultTextEncodingName("utf-8");

        // 许使用通过 JS 打开新窗口：
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 启用插件
        webSettings.setPluginState(WebSettings.PluginState.ON);

        // 使用一个宽视口(屏幕)，WebView 支 持HTML 的“viewport”标签或者缩放页面到fit 到屏幕的meta 标签
        webSettings.setUseWideViewPort(true);
        // 设置 WebView 是否使用预览模式加载界面true
        webSettings.setLoadWithOverviewMode(true);
        // 启用DOM存储
        webSettings.setDomStorageEnabled(true);

        // 启用或禁用WEBVIEW访问文件数据
        webSettings.setAllowFileAccess(true);
        // 启用或禁用在WebView中保存密码的数据
        webSettings.setSavePassword(false);
        // 启用或禁用表格数据
        webSettings.setSaveFormData(false);

        // 启用或者禁用内建缩放机制：false不可以，true可以
        webSettings.setBuiltInZoomControls(false);

        // 设置允许Javascript执行 可执行Javascript
        webSettings.setJavaScriptEnabled(true);
        // 设置允许JS弹窗：js注册Alart在这里设置
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 禁止长按页面
        setLongClickable(false);
        // 隐藏滚动条
        setVerticalScrollBarEnabled(mScrollBar);
        // 滚动条设置
        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
        // 隐藏webView缩放按钮
        setZoomControlGone();
        // Installed here so that navigation, page events and dialogs go through this class's
        // handlers.
        setWebViewClient(mWvc);
        setWebChromeClient(mWvcc);

        // The bridge receives this view so it can read the URL and navigate back.
        mAppInterface = new AppInterface(mContext, this);

        // 对象名称，JS再次使用该名称来调用某方法。
        addJavascriptInterface(mAppInterface, OLD_BASE_INTERFACE_NAME);
    }

    private boolean mRequset = true;
    /**
     * False by default, so loadParams hides the vertical scrollbar. The override below keeps it in
     * step with later calls.
     */
    private boolean mScrollBar = false;

    @Override
    public void setVerticalScrollBarEnabled(boolean enabled) {
        mScrollBar = enabled;
        super.setVerticalScrollBarEnabled(enabled);
    }

    public void setRequestMoveEvent(boolean flag) {
        mRequset = flag;
    }

    public void setGoBackType(int newType, String callBack) {
    }

    //可选实现，接口回调
    public interface NativeViewListener {

        //更改是否显示导航栏（gone，invisible，visible）
        public void setSelfToolbarVisibility(int status);

        public void setSelfTitle(String title);

    }

    //可选实现，页面开始和结束加载的回调
    public interface OnLoadPageListener {

        /**
         * Called alongside the single-argument listeners and also receives the URL.
         */
        public void pageFinished(WebView view, String newUrl);

        public void pageStarted(WebView view, String newUrl);

    }


    public interface OnPageFinishedListener {

        public void pageFinished(WebView view);

    }


    public interface OnPageStartedListener {

        public void pageStarted(WebView view);

    }

    //可选实现，接口回调，忽略此
    public interface OnReceivedErrorListener {

        /**
         * Receives only the code and description; the failing URL is not passed on.
         */
        public void receivedError(WebView view, int errorCode, String description);

    }

    /**
     * Handles link navigation and forwards page events to the registered listeners.
     */
    WebViewClient mWvc = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Log.d("WebViewClient", "shouldOverrideUrlLoading");
            // Only the shown site's own pages load here, with the script bridge; another site
            // opens in the browser.
            String current = webView.getUrl();
            // When nothing has loaded yet, current is null and the link loads here. Hosts are
            // compared exactly, so two hosts differing only by subdomain count as different.
            if (current != null && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(current).getHost())) {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            // Returning true after loading explicitly keeps the WebView from loading the same URL
            // a second time.
            loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bp) {
            // Reset at every page start so the view behind shows through.
            webView.setBackgroundColor(Color.TRANSPARENT);
            // The single-argument listener is called first, then the URL-aware one; finish events
            // keep the same order.
            if (mPageStartedListener != null) {
                mPageStartedListener.pageStarted(webView);
            }
            if (mOnLoadPageListener != null) {
                mOnLoadPageListener.pageStarted(webView, url);
            }
            super.onPageStarted(webView, url, bp);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            if (mPageFinishedListener != null) {
                mPageFinishedListener.pageFinished(webView);
            }
            if (mOnLoadPageListener != null) {
                mOnLoadPageListener.pageFinished(webView, url);
            }

            super.onPageFinished(webView, url);
        }


        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        // This older callback signature forwards the error code and description to the error
        // listener before the default handling.
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (mReceivedErrorListener != null) {
                mReceivedErrorListener.receivedError(view, errorCode, description);
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    };

    WebChromeClient mWvcc = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                                  JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

            // Returning false leaves the alert to WebView's default handling.
            return false;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }
    };

    /**
     * webView 去掉缩放按钮
     */

    public void setZoomControlGone() {

        // Build.VERSION.SDK is a string and must be parsed. From Honeycomb on, the settings flag
        // hides the zoom buttons.
        if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {

            getSettings().setDisplayZoomControls(false);

        } else {

            // On older releases, a ZoomButtonsController with hidden controls is placed by
            // reflection into WebView's private field. Any reflection failure is printed and the
            // buttons stay as they were.
            Class webViewClass = WebView.class;

            Field field = null;

            ZoomButtonsController zoomButtonsController = null;

            try {

                field = webViewClass.getDeclaredField("mZoomButtonsController");

                field.setAccessible(true);

                zoomButtonsController = new ZoomButtonsController(this);

                zoomButtonsController.getZoomControls().setVisibility(View.GONE);

                try {

                    field.set(this, zoomButtonsController);

                } catch (IllegalArgumentException e) {

                    e.printStackTrace();

                } catch (IllegalAccessException e) {

                    e.printStackTrace();

                }

            } catch (SecurityException e) {

                e.printStackTrace();

            } catch (NoSuchFieldException e) {

                e.printStackTrace();

            }

        }

    }

    /**
     * Plain holder for a dialog that callers set and read.
     */
    public LoadingDialog getmLoadingDialog() {
        return mLoadingDialog;
    }

    public void setmLoadingDialog(LoadingDialog mLoadingDialog) {
        this.mLoadingDialog = mLoadingDialog;
    }

    private LoadingDialog mLoadingDialog;
}
