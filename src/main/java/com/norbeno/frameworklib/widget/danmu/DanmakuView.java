/*
 * Keeps two lists: mPending for items added before show, and mShowing for items on screen. show
 * moves pending items into mShowing with a row and a start x. onDraw then draws, moves and prunes
 * them each frame and schedules the next frame until none remain. mNextRow survives between show
 * calls, so rows keep rotating.
 */
package com.norbeno.frameworklib.widget.danmu;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Bullet-comment view: items are queued with addItem and start with show(); each gets its own
 * row and a staggered start, then scrolls right to left until it has left the view.
 */
public class DanmakuView extends View {

    private final List<DanmakuItem> mPending = new ArrayList<>();
    private final List<DanmakuItem> mShowing = new ArrayList<>();
    private int mNextRow = 0;

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addItem(DanmakuItem item) {
        if (item != null) {
            mPending.add(item);
        }
    }

    /**
     * Starts the queued items.
     */
    public void show() {
        // If the size is still 0 when the posted retry runs, nothing reschedules it, and the items
        // stay pending until show is called again.
        if (getWidth() == 0 || getHeight() == 0) {
            // Not laid out yet: start once the size is known.
            post(new Runnable() {
                @Override
                public void run() {
                    if (getWidth() > 0 && getHeight() > 0) {
                        show();
                    }
                }
            });
            return;
        }
        int gap = 0;
        for (DanmakuItem item : mPending) {
            // Rows are 1.6 item heights. For example, 50 px items in a 400 px view give 80 px
            // rows, 5 rows, and y values of 15, 95, 175 and so on.
            float rowHeight = item.getHeight() * 1.6f;
            int rows = Math.max(1, (int) (getHeight() / rowHeight));
            // A start x above 0 from the item's constructor is kept; otherwise the item enters at
            // the view's right edge.
            float startX = item.getX() > 0 ? item.getX() : getWidth();
            item.place(startX + gap, (mNextRow % rows) * rowHeight + item.getHeight() * 0.3f);
            mNextRow++;
            // Each later item starts two item heights further right, so 50 px items start at
            // width, width + 100 and width + 200.
            gap += (int) (item.getHeight() * 2);
            mShowing.add(item);
        }
        mPending.clear();
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Iterator<DanmakuItem> it = mShowing.iterator();
        while (it.hasNext()) {
            DanmakuItem item = it.next();
            item.draw(canvas);
            // Drawing comes before moving, so an item's last drawn frame is still at its final
            // on-screen position.
            if (!item.move()) {
                it.remove();
            }
        }
        // The frame loop stops once the list is empty; the next show call starts it again.
        if (!mShowing.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing both lists drops every item, so a reattached view starts empty.
        mShowing.clear();
        mPending.clear();
    }
}
