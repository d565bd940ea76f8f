/*
 * A confirmation dialog with a title, a message and up to two buttons, configured through a
 * Builder. The Builder collects texts, listeners and flags, and build() hands the Builder itself
 * to the dialog. The dialog reads these settings only in onCreate, when it is first shown.
 * onCreate hides the title, the message or the negative button when its text is null, and falls
 * back to the platform OK string for the positive button. Button clicks go to onClick, which calls
 * the matching listener and then dismisses. The dismiss listener runs on every dismissal.
 */
package com.ixvoro.lockscreen.view.customDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvoro.lockscreen.R;

public class ConfirmDialog extends BaseDialog implements View.OnClickListener {
    public interface ClickListener {
        void onClick(View view);
    }

    /**
     * Shared with the Builder that created this dialog; onCreate reads its fields directly.
     */
    private final Builder builder;
    /**
     * Used for color and dimension lookups when the title is styled.
     */
    private Context context;

    public interface DismissListener {
        void onDismiss();
    }

    public ConfirmDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
        this.context = context;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_positive:
                // A null listener still lets the button close the dialog.
                if (builder.positiveListener != null) {
                    builder.positiveListener.onClick(view);
                }
                break;
            case R.id.btn_negative:
                if (builder.negativeListener != null) {
                    builder.negativeListener.onClick(view);
                }
                break;
            default:
                // Other ids return without dismissing; only the two buttons close the dialog
                // through this path.
                return;
        }
        // Runs after the button listener, so the listener sees the dialog still showing.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base_layout);
        setupWindow();
        // Defaults from the Builder are cancelable true and canceled-on-outside-touch false.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);

        AppCompatTextView tvTitle = findViewById(R.id.tv_title);
        AppCompatTextView tvMessage = findViewById(R.id.tv_message);
        AppCompatButton btnPositive = findViewById(R.id.btn_positive);
        AppCompatButton btnNegative = findViewById(R.id.btn_negative);
        View viewBtnDivider = findViewById(R.id.view_btn_divider);

        if (builder.title == null) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(builder.title);
            // Styling applies only when a title is set, and it also restyles the positive button:
            // color, gray shadow, the font_1 asset typeface and sizes from dimens.
            if (builder.titleStyled) {
                tvTitle.setTextColor(context.getResources().getColor(R.color.holo_red_light));
                tvTitle.setShadowLayer(0.2f, 1, 1, Color.GRAY);
                tvTitle.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/font_1.ttf"));
                btnPositive.setTextColor(context.getResources().getColor(R.color.color_button));
                btnPositive.setShadowLayer(0.2f, 1, 1, Color.GRAY);
                btnPositive.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/font_1.ttf"));
                // COMPLEX_UNIT_PX because getDimension already returns pixels; a scaled unit would
                // apply scaling a second time.
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_title));
                btnPositive.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_button));
            }
        }
        if (builder.message == null) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(builder.message);
        }
        // A null positive text falls back to the platform OK string, so the positive button always
        // has a label.
        btnPositive.setText(builder.positiveText == null ? getContext().getString(android.R.string.ok) : builder.positiveText);
        if (builder.negativeText == null) {
            // The divider is hidden together with the negative button, so no separator is left
            // next to a lone positive button.
            viewBtnDivider.setVisibility(View.GONE);
            btnNegative.setVisibility(View.GONE);
        } else {
            viewBtnDivider.setVisibility(View.VISIBLE);
            btnNegative.setVisibility(View.VISIBLE);
            btnNegative.setText(builder.negativeText);
        }
        btnPositive.setOnClickListener(this);
        // Set even when the negative button is hidden; a gone view gets no clicks.
        btnNegative.setOnClickListener(this);
        // Runs after the button listener on a button dismissal, and also when the dialog is closed
        // by back or an allowed outside touch.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (builder.dismissListener != null) {
                    builder.dismissListener.onDismiss();
                }
            }
        });
    }

    /**
     * Mutable settings holder. Each setter returns this so calls can be chained.
     */
    public static class Builder {
        private final Context context;
        private ClickListener positiveListener;
        private ClickListener negativeListener;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DismissListener dismissListener;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = false;
        private boolean titleStyled;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The new dialog keeps a reference to this Builder rather than a copy. A setter called
         * before the dialog is first shown still changes what it displays.
         */
        public ConfirmDialog build() {
            return new ConfirmDialog(context, this);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * A null text hides the negative button in onCreate; the listener is stored anyway.
         */
        public Builder setNegativeButton(String text, ClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(int textId, ClickListener listener) {
            // Resolves the resource with the Builder's context, then uses the String overload.
            return setPositiveButton(context.getString(textId), listener);
        }

        public Builder setPositiveButton(String text, ClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setTitle(int textId) {
            return setTitle(context.getString(textId));
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleStyled(boolean titleStyled) {
            this.titleStyled = titleStyled;
            return this;
        }
    }
}
