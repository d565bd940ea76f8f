/*
 * A non-cancelable dialog that shows the dialog_loading layout, sized by setupWindow. Back and
 * outside touches do not close it, so the caller must dismiss it. Its progress bar's indeterminate
 * drawable is tinted with colorAccent in MULTIPLY mode.
 */
package com.ixvoro.lockscreen.view.customDialog;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.ixvoro.lockscreen.R;

public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        setupWindow();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        progressBar.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(getContext(), R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
    }
}
