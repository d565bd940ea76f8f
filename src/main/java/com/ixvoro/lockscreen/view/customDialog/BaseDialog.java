/*
 * Base for the app's dialogs, each built with the TransparentDialog theme. Subclasses call
 * setupWindow after setting their content; it centers the window, resizes it for the soft
 * keyboard, and makes it full width with a height that fits the content.
 */
package com.ixvoro.lockscreen.view.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.ixvoro.lockscreen.R;

public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.TransparentDialog);
    }

    protected void setupWindow() {
        if (getWindow() == null) {
            return;
        }
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copies the current attributes first, so only width and height change.
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }
}
