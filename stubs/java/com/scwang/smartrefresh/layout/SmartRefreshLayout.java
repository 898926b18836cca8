// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a
// ViewGroup around one content view. Pulling the content down past its top starts a refresh,
// pulling it up past its end (or scrolling a RecyclerView to its end) starts a load-more; the
// listeners are told and the caller ends each with finishRefresh / finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * In SmartRefreshLayout these texts are statics of ClassicsHeader and ClassicsFooter. Here
     * they sit on the layout and are read each time a status text is set, so a change reaches
     * every layout.
     */
    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static String REFRESH_HEADER_FINISH = "刷新完成";
    public static String REFRESH_FOOTER_PULLING = "上拉加载更多";
    public static String REFRESH_FOOTER_RELEASE = "释放立即加载";
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_FINISH = "加载完成";

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private final TextView mHeader;
    private final TextView mFooter;
    private final int mHeaderHeight;
    private final int mTouchSlop;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private View mContent;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private int mState = STATE_NONE;

    private float mDownY;
    private int mDragDirection; // 1 pulls down (refresh), -1 pulls up (load-more), 0 none
    private float mOffset;
    private ValueAnimator mAnimator;

    // A RecyclerView content reports its scrolls through mRecyclerScroll; other contents through
    // the window's scroll-changed events.
    private final ViewTreeObserver.OnScrollChangedListener mScrollChanged = () -> {
        if (!(mContent instanceof RecyclerView)) {
            checkAutoLoadMore();
        }
    };
    private final RecyclerView.OnScrollListener mRecyclerScroll = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                checkAutoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (60 * density + 0.5f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = statusView(context, REFRESH_HEADER_PULLING);
        mFooter = statusView(context, REFRESH_FOOTER_PULLING);
        addView(mHeader);
        addView(mFooter);
    }

    private static TextView statusView(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.GRAY);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mContent == null && child != mHeader && child != mFooter) {
            mContent = child;
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).addOnScrollListener(mRecyclerScroll);
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mContent) {
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).removeOnScrollListener(mRecyclerScroll);
            }
            mContent = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollChanged);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollChanged);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (mContent != null && mContent.getVisibility() != GONE) {
            measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
            width = mContent.getMeasuredWidth();
            height = mContent.getMeasuredHeight();
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int statusWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int statusHeight = MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY);
        mHeader.measure(statusWidth, statusHeight);
        mFooter.measure(statusWidth, statusHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (mContent != null) {
            int left = getPaddingLeft();
            int top = getPaddingTop();
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
        // Both sit just outside the box and come in as the content is moved by the pull.
        mHeader.layout(0, -mHeaderHeight, width, 0);
        mFooter.layout(0, height, width, height + mHeaderHeight);
    }

    /***************************************** 手势 *****************************************/

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only touch interception drives the pull here, while SmartRefreshLayout also takes part
        // in nested scrolling as a NestedScrollingParent.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfPulled(ev.getY());
            default:
                return mDragDirection != 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0 && !startDragIfPulled(ev.getY())) {
                    return true;
                }
                onDrag(ev.getY() - mDownY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0) {
                    onRelease();
                }
                mDragDirection = 0;
                return true;
            default:
                return true;
        }
    }

    private boolean startDragIfPulled(float y) {
        if (mState != STATE_NONE) {
            return false;
        }
        float dy = y - mDownY;
        if (dy > mTouchSlop && mEnableRefresh && !canContentScroll(-1)) {
            mDragDirection = 1;
            mDownY += mTouchSlop;
        } else if (dy < -mTouchSlop && mEnableLoadMore && !canContentScroll(1)) {
            mDragDirection = -1;
            mDownY -= mTouchSlop;
        }
        if (mDragDirection != 0) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return mDragDirection != 0;
    }

    private boolean canContentScroll(int direction) {
        return mContent != null && mContent.canScrollVertically(direction);
    }

    private void onDrag(float dy) {
        // Half the finger's travel, so the pull feels heavy.
        float offset = dy / 2;
        if (mDragDirection == 1) {
            offset = Math.max(0, offset);
            mHeader.setText(offset >= mHeaderHeight ? REFRESH_HEADER_RELEASE : REFRESH_HEADER_PULLING);
        } else {
            offset = Math.min(0, offset);
            mFooter.setText(-offset >= mHeaderHeight ? REFRESH_FOOTER_RELEASE : REFRESH_FOOTER_PULLING);
        }
        setOffset(offset);
    }

    private void onRelease() {
        if (mDragDirection == 1 && mOffset >= mHeaderHeight) {
            startRefresh(true);
        } else if (mDragDirection == -1 && -mOffset >= mHeaderHeight) {
            startLoadMore();
        } else {
            animateOffset(0);
        }
    }

    private void checkAutoLoadMore() {
        if (mState == STATE_NONE && mDragDirection == 0 && mEnableLoadMore && mContent != null
                && canContentScroll(-1) && !canContentScroll(1)) {
            startLoadMore();
        }
    }

    /***************************************** 状态 *****************************************/

    private void startRefresh(boolean notifyNow) {
        mState = STATE_REFRESHING;
        mHeader.setText(REFRESH_HEADER_REFRESHING);
        animateOffset(mHeaderHeight);
        if (notifyNow) {
            notifyRefresh();
        } else {
            // The listener runs on the next main-loop turn, while the header is still opening.
            // SmartRefreshLayout calls onRefresh only once its opening animation has ended.
            mHandler.post(this::notifyRefresh);
        }
    }

    private void notifyRefresh() {
        if (mState == STATE_REFRESHING && mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        mFooter.setText(REFRESH_FOOTER_LOADING);
        animateOffset(-mHeaderHeight);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void setOffset(float offset) {
        mOffset = offset;
        if (mContent != null) {
            mContent.setTranslationY(offset);
        }
        mHeader.setTranslationY(offset);
        mFooter.setTranslationY(offset);
    }

    private void animateOffset(float to) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, to);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(animation -> setOffset((Float) animation.getAnimatedValue()));
        mAnimator.start();
    }

    /***************************************** API *****************************************/

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /**
     * A load-more listener turns load-more on, unless setEnableLoadMore has decided it.
     */
    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mState == STATE_REFRESHING) {
            // The header closes as soon as finishRefresh is called. SmartRefreshLayout first keeps
            // the finished header on show for a moment, then closes it.
            mState = STATE_NONE;
            mHeader.setText(REFRESH_HEADER_FINISH);
            animateOffset(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
            mFooter.setText(REFRESH_FOOTER_FINISH);
            animateOffset(0);
        }
        return this;
    }

    /**
     * Shows the refreshing header and calls the refresh listener on the next main-loop turn.
     * Returns false when a refresh or load-more is already running or refresh is off.
     */
    @Override
    public boolean autoRefresh() {
        if (mState != STATE_NONE || !mEnableRefresh) {
            return false;
        }
        startRefresh(false);
        return true;
    }
}
