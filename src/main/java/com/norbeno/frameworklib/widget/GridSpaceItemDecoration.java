/*
 * Spaces the items of a grid RecyclerView that has `size` columns. Items in the first row get
 * space_top above them, and later rows get space_vertical instead. Every item gets space_Bottom
 * below. The horizontal gap space_right is split between neighbouring columns, so each gap adds up
 * to about space_right. The three-argument constructor leaves top and bottom at 0.
 */
package com.norbeno.frameworklib.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space_right;   //右间距
    private int space_vertical;   //上下间距
    private int space_top;   //上边距
    private int space_Bottom;   //下边距
    private int size;    //每行个数

    public GridSpaceItemDecoration(int right, int vertical, int size) {
        this.space_right = right;
        this.space_vertical = vertical;
        this.size = size;
    }

    public GridSpaceItemDecoration(int size, int right, int vertical, int top, int bottom) {
        this.space_right = right;
        this.space_vertical = vertical;
        this.space_top = top;
        this.space_Bottom = bottom;
        this.size = size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The 1-based position makes position % size equal 1 for the first column and 0 for the
        // last.
        int position = parent.getChildLayoutPosition(view) + 1;// view 在布局中的位置(从1开始)
        outRect.top = space_top;
        outRect.bottom = space_Bottom;
        if (position > size) {//不是第一行
            outRect.top = space_vertical;
        }

        // With a single column nothing is added at the sides.
        if (size == 1) {
            return;
        }
        // With two columns, the left item gets half the gap on its right and the right item gets
        // half on its left. With space_right 20, each side gets 10, for a gap of 20.
        if (size == 2) { //每行第1个右边距为一半间距,第2个左边距为一半间距
            if (position % size == 0) {
                outRect.left = space_right / 2;
            } else if (position % size == 1) {
                outRect.right = space_right / 2;
            }
        } else {//每行第1个左右边距为0:2,第2个左右边距为1:1,第3个左右边距为2:0
            if (position % size == 0) {
                outRect.right = 0;
                outRect.left = space_right *2/3;
            } else if (position % size == 1) {
                outRect.left = 0;
                outRect.right = space_right * 2 / 3;
            } else {
                outRect.left = space_right / 3;
                outRect.right = space_right / 3;
            }
        }
    }
}
