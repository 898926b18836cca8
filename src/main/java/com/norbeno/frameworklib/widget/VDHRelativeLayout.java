/*
 * A RelativeLayout whose children can be dragged with ViewDragHelper and stay where they are
 * dropped across later layout passes. When the layout is attached, the id of each current child is
 * recorded as draggable. The helper captures only recorded children that are visible. On release,
 * the child's left and top are saved by id, and onLayout then moves that child back to the saved
 * spot after the normal RelativeLayout layout. isCapture is set by the drag callback and read by
 * onTouch, so events are consumed only while a child is being dragged.
 */
package com.norbeno.frameworklib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VDHRelativeLayout extends RelativeLayout implements View.OnTouchListener {

    /**
     * 可移动的ViewId列表
     */
    private List<Integer> mCaptureIds = new ArrayList<>();

    /**
     * Maps a view id from getViewId to the child's last dropped position. An entry exists only
     * after that child has been dragged and released once.
     */
    private Map<Integer, LayoutInfo> mCaptureLayout = new HashMap<>();

    private ViewDragHelper mVDH;

    // 捕获的View是否跟随手指移动中
    private boolean isCapture;

    public VDHRelativeLayout(Context context) {
        this(context, null);
    }

    public VDHRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sensitivity 1.0f keeps ViewDragHelper's default touch slop.
        mVDH = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only children recorded by init can be captured. A child added after attach stays
                // fixed until the layout is attached again. Invisible and gone children are
                // refused.
                if (mCaptureIds.contains(getViewId(child)) &&
                        child.getVisibility() == View.VISIBLE) {
                    isCapture = true;
                } else {
                    isCapture = false;
                }


                return isCapture;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // The range is the free width left around the child. A child as wide as the layout
                // gets 0, and the helper does not treat horizontal movement as a drag for it.
                return getMeasuredWidth() - child.getMeasuredWidth();
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return getMeasuredHeight() - child.getMeasuredHeight();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Returning left unchanged means a child can be dragged past any edge. Only the
                // bottom edge is corrected, on the next layout pass.
                return left;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return top;
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                isCapture = false;

                LayoutInfo info;
                int id = getViewId(releasedChild);
                // An existing entry is reused and overwritten, so each view keeps a single saved
                // position.
                if (mCaptureLayout.containsKey(id)) {
                    info = mCaptureLayout.get(id);
                } else {
                    info = new LayoutInfo();
                }
                info.left = releasedChild.getLeft();
                info.top = releasedChild.getTop();
                mCaptureLayout.put(id, info);
            }
        });

        setOnTouchListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        init();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Children without both a saved position and a recorded id keep the positions
        // RelativeLayout gave them.
        int height = getHeight();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            int id = getViewId(childAt);
            if (mCaptureLayout.containsKey(id) && mCaptureIds.contains(id)) {
                LayoutInfo info = mCaptureLayout.get(id);
                // Only the bottom edge is clamped. For example, with a layout height of 1000, a
                // child height of 200 and a saved top of 900, top becomes 800. The saved info is
                // changed too, so the clamped value persists.
                if (info.top + childAt.getHeight() > height) {
                    info.top = height - childAt.getHeight();
                }
                // The measured size is used because the child may have just been remeasured in
                // this pass.
                childAt.layout(info.left, info.top, info.left + childAt.getMeasuredWidth(), info.top + childAt.getMeasuredHeight());
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        System.out.println(">>>>>>>>>vdlLayout : onInterceptTouchEvent");
        final int action = ev.getAction();
        // On up or cancel the helper is reset and the event is not taken, so children still
        // receive their release.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mVDH.cancel();
            return false;
        }
        // The helper starts intercepting once movement past the slop lands on a capturable child.
        // From then on the events reach this view's touch listener.
        return mVDH.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event is fed to the helper, but it is consumed only while a child is captured.
        // Otherwise it falls through to the layout's own handling.
        mVDH.processTouchEvent(event);
        return isCapture;
    }

    /**
     * Replaces the list with the ids of the children present right now. It runs on each attach.
     */
    private void init() {
        mCaptureIds.clear();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            mCaptureIds.add(getViewId(getChildAt(i)));
        }
    }

    // 没有id的View用hashCode代替
    private int getViewId(View v) {
        // Views without an id report View.NO_ID (-1), so they fall back to their hashCode as a
        // key.
        int id = v.getId();
        if (id < 0) {
            id = v.hashCode();
        }
        return id;
    }

    /**
     * Coordinates are relative to this layout, matching getLeft and getTop of the child.
     */
    private class LayoutInfo {
        int left = 0;
        int top = 0;
    }
}
