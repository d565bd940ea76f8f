/*
 * A clock panel that inflates a layout of five text views and binds them through ButterKnife. It
 * provides setters and getters for the time, date, welcome text and time format, along with
 * setters for their font, color, alpha and shadow. The time is drawn by two views, mTextTime and
 * mTextTimeBelow, which always get the same text and font. Most methods skip null fields, so they
 * can run after unbinding; setTextShadow and setTextAlpha do not.
 */
package com.ixvoro.lockscreen.view.customView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.lockscreen.R;

public class TimeView extends LinearLayout {
    @BindView(R.id.tvTime)
    TextView mTextTime;
    @BindView(R.id.tvTimeBelow)
    TextView mTextTimeBelow;
    @BindView(R.id.tvDate)
    TextView mTextDate;
    @BindView(R.id.tvWelcome)
    TextView mTextWelcome;
    @BindView(R.id.tvTimeFormat)
    TextView mTimeFormat;

    /**
     * Only this constructor inflates and binds the layout; the three-argument one only calls
     * super.
     */
    public TimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    public TimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_time_view, this, false);
        addView(view);
        ButterKnife.bind(this, view);

    }

    /**
     * Offsets are fixed at one pixel right and one pixel down, and mTextTimeBelow gets no shadow.
     */
    public void setTextShadow(float shadowRadius, int shadowColor) {
        mTimeFormat.setShadowLayer(shadowRadius, 1.0F, 1.0F, shadowColor);
        mTextTime.setShadowLayer(shadowRadius, 1.0F, 1.0F, shadowColor);
        mTextDate.setShadowLayer(shadowRadius, 1.0F, 1.0F, shadowColor);
        mTextWelcome.setShadowLayer(shadowRadius, 1.0F, 1.0F, shadowColor);
    }

    /**
     * These getters return an empty string instead of failing when the view is unbound.
     */
    public String getTextDate() {
        if (mTextDate != null) {
            return mTextDate.getText().toString();
        }
        return "";
    }

    public String getTextTimeFormat() {
        if (mTimeFormat != null) {
            return mTimeFormat.getText().toString();
        }
        return "";
    }

    public String getTextTimeLock() {
        if (mTextTime != null) {
            return mTextTime.getText().toString();
        }
        return "";
    }

    public void setDate(String date) {
        if (mTextDate != null)
            mTextDate.setText(date);
    }

    /**
     * nameFont is an asset path, and a new Typeface is created from it for each view;
     * mTextTimeBelow relies on the mTextTime check because both are bound and cleared together.
     */
    public void setFont(String nameFont) {
        if (mTextTime != null) {
            mTextTime.setTypeface(Typeface.createFromAsset(getContext().getAssets(), nameFont));
            mTextTimeBelow.setTypeface(Typeface.createFromAsset(getContext().getAssets(), nameFont));
        }
        if (mTextDate != null)
            mTextDate.setTypeface(Typeface.createFromAsset(getContext().getAssets(), nameFont));
        if (mTextWelcome != null)
            mTextWelcome.setTypeface(Typeface.createFromAsset(getContext().getAssets(), nameFont));
        if (mTimeFormat != null)
            mTimeFormat.setTypeface(Typeface.createFromAsset(getContext().getAssets(), nameFont));
    }

    /**
     * Applies to four views but not to mTextTimeBelow, and needs the views bound because there is
     * no null check.
     */
    public void setTextAlpha(float num) {
        mTimeFormat.setAlpha(num);
        mTextTime.setAlpha(num);
        mTextDate.setAlpha(num);
        mTextWelcome.setAlpha(num);
    }

    public void setTextColor(int color) {
        if (mTimeFormat != null)
            mTimeFormat.setTextColor(color);
        if (mTextTime != null)
            mTextTime.setTextColor(color);
        if (mTextDate != null)
            mTextDate.setTextColor(color);
        if (mTextWelcome != null)
            mTextWelcome.setTextColor(color);
    }


    public void setTextTimeFormat(String format) {
        if (mTimeFormat != null)
            mTimeFormat.setText(format);
    }

    public void setTextWelcome(String textWelcome) {
        if (mTextWelcome != null)
            mTextWelcome.setText(textWelcome);
    }

    /**
     * Both time views receive the same string; the mTextTime check also guards mTextTimeBelow.
     */
    public void setTimeClock(String timeClock) {
        if (mTextTime != null) {
            mTextTime.setText(timeClock);
            mTextTimeBelow.setText(timeClock);
        }
    }

    public void setTvWelcomeVisible(int visible) {
        if (mTextWelcome != null)
            mTextWelcome.setVisibility(visible);
    }
}
