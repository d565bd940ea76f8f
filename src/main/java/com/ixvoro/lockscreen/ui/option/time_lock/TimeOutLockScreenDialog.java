/*
 * Shows a modal dialog for choosing the lock-screen timeout from a spinner and hands the choice to
 * a listener. The caller passes the current timeout, and AppSettings converts it to a spinner
 * index with timeoutToIndex; a picked position is converted back with getTimeOutValue. onCreate
 * must load timeOptions before updateTitle and setupSpinner, because both index into that array.
 * The choice lives only in selectedTime until OK passes it on; Cancel and Back close without
 * calling the listener.
 */
package com.ixvoro.lockscreen.ui.option.time_lock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.lockscreen.AppSettings;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.view.customDialog.BaseDialog;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class TimeOutLockScreenDialog extends BaseDialog {

    @BindView(R.id.btnCancel)
    TextView mTvCancel;
    @BindView(R.id.btnOk)
    TextView mTvOk;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.spinner)
    MaterialSpinner mSpinner;

    private AppSettings settings;
    private Context context;
    private String[] timeOptions;
    /**
     * Holds a timeout value rather than a spinner index; it starts as initialTime and is replaced
     * on each spinner pick.
     */
    private long selectedTime;
    private OnTimeSelectedListener listener;

    public interface OnTimeSelectedListener {
        void onTimeSelected(long selectedTime);
    }

    public TimeOutLockScreenDialog(Context context, long initialTime) {
        super(context);
        this.context = context;
        this.selectedTime = initialTime;
        this.settings = new AppSettings(context);
    }

    @SuppressLint("SetTextI18n")
    private void setupSpinner() {
        // The adapter shows the same labels that the title reads, so a spinner position and a
        // timeOptions index always mean the same entry.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_dropdown_item,
                timeOptions);
        mSpinner.setAdapter(adapter);
        // Each pick sets both the title and selectedTime, so the title shows the value that OK
        // will report.
        mSpinner.setOnItemSelectedListener((view, position, id, item) -> {
            mTvTitle.setText(context.getString(R.string.time_to_lock) + " : " + timeOptions[position]);
            selectedTime = settings.getTimeOutValue(context, position);
        });
        // The starting position is applied only after the adapter and listener are in place.
        mSpinner.setSelectedIndex(settings.timeoutToIndex(selectedTime));
    }

    @SuppressLint("SetTextI18n")
    private void updateTitle() {
        // Builds the same label as the selection listener, but from the stored value, so the title
        // is right before the spinner exists.
        mTvTitle.setText(context.getString(R.string.time_to_lock) + " : " +
                timeOptions[settings.timeoutToIndex(selectedTime)]);
    }

    @OnClick(R.id.btnCancel)
    void clickCancel() {
        dismiss();
    }

    @OnClick(R.id.btnOk)
    void clickOk() {
        // The listener is optional; without one, OK only closes the dialog.
        if (listener != null) {
            listener.onTimeSelected(selectedTime);
        }
        dismiss();
    }

    public void setListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_time_out_lock_screen);
        // Binding fills the view fields, so it must run before any of them is touched below.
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

        // The labels must be loaded here, before updateTitle and setupSpinner read them.
        timeOptions = context.getResources().getStringArray(R.array.arrayTimeOut);
        updateTitle();

        mTvTitle.setShadowLayer(0.2f, 1, 1, Color.BLACK);
        mTvCancel.setShadowLayer(0.2f, 1, 1, Color.GRAY);
        mTvOk.setShadowLayer(0.2f, 1, 1, Color.GRAY);

        mTvTitle.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/font_1.ttf"));
        mTvCancel.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/font_1.ttf"));
        mTvOk.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/font_1.ttf"));

        setupSpinner();
    }
}
