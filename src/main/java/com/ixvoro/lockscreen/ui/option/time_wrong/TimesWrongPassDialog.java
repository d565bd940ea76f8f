/*
 * Shows a modal dialog where a seek bar picks a wrong-entry count in steps of ten and hands it to
 * a listener. The caller's count is turned into a bar position when the bar is set up, and each
 * move recomputes the count and rewrites the title. OK passes the count to the listener; Cancel
 * and Back close without calling it.
 */
package com.ixvoro.lockscreen.ui.option.time_wrong;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.view.customDialog.BaseDialog;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public class TimesWrongPassDialog extends BaseDialog {

    @BindView(R.id.btnCancel)
    TextView mTvCancel;
    @BindView(R.id.btnOk)
    TextView mTvOk;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.seekBar)
    IndicatorSeekBar mSeekBar;

    private Context context;
    /**
     * The seek bar only produces multiples of ten, but the caller's value stays as given until the
     * bar moves: 25 shows as the 20 step, yet OK without moving still reports 25.
     */
    private int wrongCount;
    private OnWrongCountSelectedListener listener;

    public interface OnWrongCountSelectedListener {
        void onCountSelected(int wrongCount);
    }

    public TimesWrongPassDialog(Context context, int initialCount) {
        super(context);
        this.context = context;
        this.wrongCount = initialCount;
    }

    /**
     * Integer division drops any remainder, so 20 and 25 both give progress 1, and 10 gives 0.
     */
    private void setupSeekBar() {
        // Each seek bar step stands for ten wrong entries, starting at ten
        mSeekBar.setProgress((wrongCount / 10) - 1);
        mSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {}

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {}

            @Override
            public void onSeeking(SeekParams seekParams) {
                // Reverse of the mapping above: progress of 2 gives 30, progress of 0 gives 10.
                wrongCount = (seekParams.progress + 1) * 10;
                // Rewrites the title on every step, so the title always shows the count that OK
                // will report.
                updateTitle();
            }
        });
    }

    private void updateTitle() {
        // The count is the format argument of the string resource.
        mTvTitle.setText(context.getString(R.string.using_pass_code_after_wrong_password_entry, wrongCount));
    }

    @OnClick(R.id.btnCancel)
    void clickCancel() {
        dismiss();
    }

    @OnClick(R.id.btnOk)
    void clickOk() {
        // The listener is optional; without one, OK only closes the dialog.
        if (listener != null) {
            listener.onCountSelected(wrongCount);
        }
        dismiss();
    }

    public void setListener(OnWrongCountSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_wrong_password);
        // Binding fills the view fields, so it must run before updateTitle and the styling below.
        ButterKnife.bind(this);
        setupWindow();
        // With cancelling turned off, Back is handled only by the key listener below, which closes
        // the dialog with dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setOnKeyListener((dialog, keyCode, event) -> {
            // Only the key code is checked, so any Back key event closes the dialog, and returning
            // true consumes it.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                dismiss();
                return true;
            }
            return false;
        });

        // The title shows the caller's count before the bar has been touched.
        updateTitle();

        mTvTitle.setShadowLayer(0.2f, 1, 1, Color.BLACK);
        mTvCancel.setShadowLayer(0.2f, 1, 1, Color.GRAY);
        mTvOk.setShadowLayer(0.2f, 1, 1, Color.GRAY);

        mTvTitle.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/font_1.ttf"));
        mTvCancel.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/font_1.ttf"));
        mTvOk.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/font_1.ttf"));

        // Runs last, after the views are bound and styled.
        setupSeekBar();
    }
}
