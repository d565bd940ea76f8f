/*
 * Builds a reusable title bar from an inflated layout and forwards taps on its four controls to
 * one listener. XML attributes, read once at construction, choose which of the back icon, next
 * icon, left text and right text are visible, and supply their initial texts. Setters let screens
 * change the icons and texts later. The listener can be set at any time, and taps made while none
 * is set are ignored.
 */
package com.ixvoro.lockscreen.view.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvoro.lockscreen.R;

public class Header extends LinearLayout {
    private ImageView imageBack, imageNext;
    private TextView textTitle, textLeft, textRight;
    private OnHeaderClickListener clickListener;

    public interface OnHeaderClickListener {
        void onBackClick();

        void onNextClick();

        void onRightClick();

        void onLeftClick();
    }

    /**
     * Leaves onBackClick abstract, so every subclass must handle back, while next, right and left
     * taps default to doing nothing.
     */
    public static abstract class SimpleHeaderClickListener implements Header.OnHeaderClickListener {

        @Override
        public void onNextClick() {
        }

        @Override
        public void onRightClick() {
        }

        @Override
        public void onLeftClick() {
        }
    }

    public Header(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Header(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.header, this, false);
        addView(rootView);
        imageBack = rootView.findViewById(R.id.imgBack);
        imageNext = rootView.findViewById(R.id.imgNext);
        textLeft = rootView.findViewById(R.id.tvLeft);
        textRight = rootView.findViewById(R.id.tvRight);
        textTitle = rootView.findViewById(R.id.tvTitle);

        // Defaults when an attribute is absent: the back icon is shown, and the next icon and both
        // side texts are hidden.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Header);
        boolean isShowLeftIcon = typedArray.getBoolean(R.styleable.Header_showBackIcon, true);
        boolean isShowRightIcon = typedArray.getBoolean(R.styleable.Header_showNextIcon, false);
        boolean isShowTextLeft = typedArray.getBoolean(R.styleable.Header_showLeftText, false);
        boolean isShowTextRight = typedArray.getBoolean(R.styleable.Header_showRightText, false);
        String title = typedArray.getString(R.styleable.Header_headerTitle);
        String leftText = typedArray.getString(R.styleable.Header_leftText);
        String rightText = typedArray.getString(R.styleable.Header_rightText);
        // All values are copied out before recycling, because the TypedArray must not be read once
        // it is returned to the pool.
        typedArray.recycle();

        this.textRight.setVisibility(isShowTextRight ? VISIBLE : GONE);
        this.textLeft.setVisibility(isShowTextLeft ? VISIBLE : GONE);
        this.imageBack.setVisibility(isShowLeftIcon ? VISIBLE : GONE);
        this.imageNext.setVisibility(isShowRightIcon ? VISIBLE : GONE);

        // A missing title attribute keeps whatever text the inflated layout already has.
        if (title != null) {
            this.textTitle.setText(title);
        }

        // Text for a hidden label is not applied, so leftText only takes effect together with
        // showLeftText="true".
        if (isShowTextLeft && leftText != null) {
            this.textLeft.setText(leftText);
        }

        if (isShowTextRight && rightText != null) {
            this.textRight.setText(rightText);
        }

        // The listener is looked up on each click rather than captured here, so
        // setHeaderClickListener works before or after inflation, and null silences all four
        // controls.
        imageBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onBackClick();
                }
            }
        });

        imageNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onNextClick();
                }
            }
        });

        textRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onRightClick();
                }
            }
        });

        textLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onLeftClick();
                }
            }
        });

        // Only the right text and the title get the asset font and shadow, and the left text keeps
        // the layout's styling.
        this.textRight.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/font_1.ttf"));
        this.textTitle.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/font_1.ttf"));
        // Draws a near-sharp (radius 0.1) opaque red shadow offset one pixel right and one pixel
        // down.
        this.textRight.setShadowLayer(0.1f, 1, 1, 0xFFFF0000);
        this.textTitle.setShadowLayer(0.1f, 1, 1, 0xFFFF0000);
    }

    public void setHeaderClickListener(OnHeaderClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Takes a drawable resource id and replaces the back icon's image.
     */
    public void setImageLeftIcon(int drawable) {
        if (imageBack != null) {
            imageBack.setImageResource(drawable);
        }
    }

    public void setImageNextIcon(int drawable) {
        if (this.imageNext != null) {
            this.imageNext.setImageResource(drawable);
        }
    }

    /**
     * Forces the right text visible even when showRightText hid it, so setting text always reveals
     * the label.
     */
    public void setTextRightHeader(String s) {
        if (textRight != null) {
            textRight.setVisibility(VISIBLE);
            textRight.setText(s);
        }
    }

    public void setTextTitleHeader(String s) {
        if (textTitle != null) {
            textTitle.setText(s);
        }
    }
}
