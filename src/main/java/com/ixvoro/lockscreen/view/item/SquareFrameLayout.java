/*
 * Lays out its children normally, then forces itself to a square whose side is the smaller of the
 * two measured dimensions.
 */
package com.ixvoro.lockscreen.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height;
        int width;
        // For example, a measured 300 by 500 becomes 300 by 300, and 600 by 400 becomes 400 by
        // 400.
        if (getMeasuredWidth() < getMeasuredHeight()) {
            height = getMeasuredWidth();
            width = getMeasuredWidth();
        } else {
            width = getMeasuredHeight();
            height = getMeasuredHeight();
        }
        setMeasuredDimension(height, width);
    }
}
