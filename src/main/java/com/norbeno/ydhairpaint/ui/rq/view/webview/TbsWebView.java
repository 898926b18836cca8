/*
 * A WebView that configures itself for script-driven pages, installs its own page and script
 * clients, and exposes an AppInterface bridge to page script. Both constructors funnel into
 * loadParams, so every instance gets the same settings and bridge. Navigation stays inside the
 * view while the target host matches the page already shown; other hosts go to an external viewer.
 * Page start, finish and error events fan out to optional listeners, and the nested interfaces
 * define those listeners and the host hooks the bridge calls.
 */
package com.norbeno.ydhairpaint.ui.rq.view.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
    /**
     * Page script reaches the bridge under this global name.
     */
    public final String OLD_BASE_INTERFACE_NAME = "AppInterface";
    private boolean mRequset = true;
    /**
     * This mirrors the vertical scrollbar state, kept current by the setVerticalScrollBarEnabled
     * override.
     */
    private boolean mScrollBar = false;
    private OnPageFinishedListener mPageFinishedListener = null;
    private OnPageStartedListener mPageStartedListener = null;
    private OnLoadPageListener mOnLoadPageListener = null;
    private OnReceivedErrorListener mReceivedErrorListener = null;

    private AppInterface mAppInterface;

    private LoadingDialog mLoadingDialog;
    private boolean isShowLoadingDg = true;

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
        this.isShowLoadingDg = isShow;
    }

    public TbsWebView(Context context) {
        super(context);
        mContext = context;
        loadParams();
    }

    public TbsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        loadParams();
    }

    /**
     * The clients and bridge are installed last. mWvc and mWvcc are field initializers, which Java
     * runs after super() returns and before this constructor body, so they are set by the time
     * they are passed here. If getSettings returns null, every step is skipped, including the
     * clients and bridge.
     */
    private void loadParams() {
        WebSettings webSettings = getSettings();
        if (webSettings == null) {
            return;
        }
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDefaultTextEncodingName("utf-8");
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setPluginState(WebSettings.PluginState.ON);
        // 尺寸自适应屏幕大小
        getSettings().setUseWideViewPort(true);
        // Together with the wide viewport, this starts the page zoomed out so its full width fits
        // the view.
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setAllowFileAccess(true);
        getSettings().setSavePassword(false);
        getSettings().setSaveFormData(false);
        getSettings().setBuiltInZoomControls(false);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        setLongClickable(false);
        // This goes through the override, so mScrollBar and the real scrollbar state stay in step.
        setVerticalScrollBarEnabled(mScrollBar);
        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        setZoomControlGone();

        setWebViewClient(mWvc);
        setWebChromeClient(mWvcc);
        // Building the bridge here, during construction, is what ties its Handler to the thread
        // creating this view.
        mAppInterface = new AppInterface(mContext, this);
        addJavascriptInterface(mAppInterface, OLD_BASE_INTERFACE_NAME);

    }

    public void setRequestMoveEvent(boolean mRequset) {
        this.mRequset = mRequset;
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean enabled) {
        mScrollBar = enabled;
        super.setVerticalScrollBarEnabled(enabled);
    }

    public void setZoomControlGone() {
        // Build.VERSION.SDK is a string, so it is parsed before comparing. From API 11 the public
        // setting hides the zoom buttons. Older builds instead swap WebView's private
        // mZoomButtonsController for one whose controls are already GONE. Any reflection failure
        // is only printed and leaves the default controls in place.
        if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
            getSettings().setDisplayZoomControls(false);
        } else {
            try {
                // need private API feature

                Field mZoomController = WebView.class.getDeclaredField("mZoomButtonsController");
                mZoomController.setAccessible(true);
                ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(this);
                mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
                try {
                    mZoomController.set(this, mZoomButtonsController);
                } catch (IllegalArgumentException | IllegalAccessException e) {
                    e.printStackTrace();

                }
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
    }

    public void setGoBackType(int type, String title) {
    }

    /**
     * Provides a hook for calling "alert" from javascript.
     */
    WebChromeClient mWvcc = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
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

    WebViewClient mWvc = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("WebViewClient", "shouldOverrideUrlLoading");
            // Only the shown site's own pages load here, with the script bridge; another site
            // opens in the browser.
            String current = view.getUrl();
            // The hosts of the target and the current page are compared. For example, if the
            // current page is on host A and the target is on host B, an ACTION_VIEW intent opens
            // the target outside the app. A target on host A, or any load while no current URL
            // exists yet, stays here. Two null hosts also count as equal.
            if (current != null && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(current).getHost())) {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            // The view loads the URL itself and returns true, so the page stays in this view,
            // where the bridge is registered.
            loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            // Color 0 is fully transparent, so the view's parent shows through until the new page
            // paints.
            view.setBackgroundColor(0);
            // The simple listener is notified before the URL-aware listener. Both are optional and
            // may be set at the same time.
            if (mPageStartedListener != null) {
                mPageStartedListener.pageStarted(view);
            }
            if (mOnLoadPageListener != null) {
                mOnLoadPageListener.pageStarted(view, url);
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            // Finish events keep the same order as start events: the simple listener first, then
            // the URL-aware one.
            if (mPageFinishedListener != null) {
                mPageFinishedListener.pageFinished(view);
            }
            if (mOnLoadPageListener != null) {
                mOnLoadPageListener.pageFinished(view, url);
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (null != mReceivedErrorListener) {
                // The failing URL is not passed on; listeners get only the error code and
                // description.
                mReceivedErrorListener.receivedError(view, errorCode, description);
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

    };

    /**
     * AppInterface's handler calls this on the host when page script asks to change the title or
     * toolbar. The int status is passed through from script unchanged.
     */
    public interface NativeViewListener {

        void setSelfTitle(String title);

        void setSelfToolbarVisibility(int status);

    }

    public interface OnPageFinishedListener {
        void pageFinished(WebView view);
    }

    public interface OnPageStartedListener {
        void pageStarted(WebView view);
    }

    public interface OnLoadPageListener {
        void pageFinished(WebView view, String url);

        void pageStarted(WebView view, String url);
    }

    public interface OnReceivedErrorListener {
        void receivedError(WebView view, int errorCode, String description);
    }

    /**
     * The loading dialog is only stored and returned here, never shown by this view.
     */
    public LoadingDialog getmLoadingDialog() {
        return mLoadingDialog;
    }

    public void setmLoadingDialog(LoadingDialog mLoadingDialog) {
        this.mLoadingDialog = mLoadingDialog;
    }
}
