/*
 * Binds ColorsPickerDialog's fields and click handlers from a source view. The picker and both
 * swatch ImageViews are assigned to the target's fields, and the negative and positive buttons are
 * wired to clickCancel and clickOk. Utils.findRequiredView fails, naming the quoted field or
 * method, when an id is missing from the layout. DebouncingOnClickListener ignores extra clicks
 * that come in quick succession.
 */
package com.ixvoro.lockscreen.view.customDialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.view.customView.ColorsPickerView;

public class ColorsPickerDialog_ViewBinding implements Unbinder {

    private ColorsPickerDialog target;
    private View negativeView, positiveView;

    public ColorsPickerDialog_ViewBinding(ColorsPickerDialog target, View source) {
        this.target = target;
        target.colorsPickerView = Utils.findRequiredViewAsType(source, R.id.colorPickerView, "field 'colorsPickerView'", ColorsPickerView.class);
        target.mImgCurrentColor = Utils.findRequiredViewAsType(source, R.id.currentColor, "field 'mImgCurrentColor'", ImageView.class);
        target.mImgNewColor = Utils.findRequiredViewAsType(source, R.id.newColor, "field 'mImgNewColor'", ImageView.class);
        negativeView = Utils.findRequiredView(source, R.id.btn_negative, "method 'clickCancel'");
        // Click listeners call straight into the target's package-private handlers.
        negativeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickCancel();
            }
        });
        positiveView = Utils.findRequiredView(source, R.id.btn_positive, "method 'clickOk'");
        positiveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickOk();
            }
        });
    }

    @Override
    public void unbind() {

    }
}
