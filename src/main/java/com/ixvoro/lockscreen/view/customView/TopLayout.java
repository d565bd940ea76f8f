/*
 * A LinearLayout that measures normally and then forces its height to half its measured width;
 * integer division rounds down, so a width of 301 pixels gives a height of 150.
 */
package com.ixvoro.lockscreen.view.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TopLayout extends LinearLayout {

    public TopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width / 2);
    }
}
