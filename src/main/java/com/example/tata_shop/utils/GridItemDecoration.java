/*
 * Draws the given drawable as a divider under every visible RecyclerView item, after reserving its
 * intrinsic height as bottom spacing for each item.
 */
package com.example.tata_shop.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分割线：每个条目下方一条.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable drawable;

    public GridItemDecoration(Context context, int spanCount) {
    }

    /**
     * Must be called before the list lays out or draws, since both callbacks read the drawable.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, drawable.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The divider spans the child's width and starts at its bottom edge, filling the gap
            // reserved by getItemOffsets.
            drawable.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        }
    }
}
