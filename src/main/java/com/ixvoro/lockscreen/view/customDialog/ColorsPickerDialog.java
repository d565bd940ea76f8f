/*
 * Wraps ColorsPickerView in a dialog that shows the starting color and the color being picked side
 * by side. The pick is passed back through ColorPickListener only when the positive button is
 * pressed. All setup runs in the constructor: content first, then ButterKnife binding, then window
 * sizing.
 */
package com.ixvoro.lockscreen.view.customDialog;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.view.customView.ColorsPickerView;

public class ColorsPickerDialog extends BaseDialog {

    public interface ColorPickListener {
        void onColorPicked(int color);
    }

    @BindView(R.id.colorPickerView)
    ColorsPickerView colorsPickerView;
    @BindView(R.id.currentColor)
    ImageView mImgCurrentColor;
    @BindView(R.id.newColor)
    ImageView mImgNewColor;

    private ColorPickListener listener;

    public ColorsPickerDialog(Context context, int firstColor, ColorPickListener listener) {
        super(context);
        setContentView(R.layout.dialog_color_picker);
        // Must follow setContentView because the bound views come from that layout; the fields are
        // null until this runs.
        ButterKnife.bind(this);
        setupWindow();
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        this.listener = listener;
        // All three views start at firstColor.
        colorsPickerView.setColor(firstColor);
        mImgCurrentColor.setBackgroundColor(firstColor);
        mImgNewColor.setBackgroundColor(firstColor);
        // Only the new-color swatch follows changes, and the picker reports them when a touch
        // gesture ends; the current-color swatch keeps firstColor.
        colorsPickerView.setOnColorChange(new ColorsPickerView.ColorChangeListener() {
            @Override
            public void onColorChanged(int color) {
                mImgNewColor.setBackgroundColor(color);
            }
        });
    }

    @OnClick(R.id.btn_positive)
    void clickOk() {
        if (listener != null) {
            // Reads the picker's color at the moment of the click and hands it to the listener
            // before the dialog closes.
            listener.onColorPicked(colorsPickerView.getColor());
        }
        dismiss();
    }

    @OnClick(R.id.btn_negative)
    void clickCancel() {
        // Closes the dialog without telling the listener.
        dismiss();
    }
}
