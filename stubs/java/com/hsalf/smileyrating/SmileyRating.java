// Stand-in for the smiley rating library's SmileyRating: a row of five faces with a title under
// each. Tapping a face selects it and tells the listener; the faces are plain text placeholders.
package com.hsalf.smileyrating;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SmileyRating extends LinearLayout {
    private static final Type[] FACES = {Type.TERRIBLE, Type.BAD, Type.OKAY, Type.GOOD, Type.GREAT};
    private static final String[] FACE_TEXTS = {":'(", ":(", ":|", ":)", ":D"};

    private final TextView[] titleViews = new TextView[FACES.length];
    private final LinearLayout[] faceViews = new LinearLayout[FACES.length];
    private Type selectedSmiley = Type.NONE;
    private OnSmileySelectedListener smileySelectedListener;

    public enum Type {
        NONE(-1),
        TERRIBLE(1),
        BAD(2),
        OKAY(3),
        GOOD(4),
        GREAT(5);

        private final int rating;

        Type(int rating) {
            this.rating = rating;
        }

        /**
         * 1 (terrible) .. 5 (great), -1 for NONE.
         */
        public int getRating() {
            return rating;
        }
    }

    public interface OnSmileySelectedListener {
        void onSmileySelected(Type type);
    }

    public SmileyRating(Context context) {
        this(context, null);
    }

    public SmileyRating(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmileyRating(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < FACES.length; i++) {
            addFace(context, i);
        }
    }

    private void addFace(Context context, final int index) {
        LinearLayout face = new LinearLayout(context);
        face.setOrientation(VERTICAL);
        face.setGravity(Gravity.CENTER_HORIZONTAL);
        face.setAlpha(0.5f);

        TextView faceView = new TextView(context);
        faceView.setText(FACE_TEXTS[index]);
        faceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        faceView.setGravity(Gravity.CENTER);
        face.addView(faceView);

        TextView titleView = new TextView(context);
        titleView.setText(FACES[index].name());
        titleView.setGravity(Gravity.CENTER);
        face.addView(titleView);

        face.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(FACES[index]);
            }
        });
        faceViews[index] = face;
        titleViews[index] = titleView;
        addView(face, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private void select(Type type) {
        selectedSmiley = type;
        for (int i = 0; i < FACES.length; i++) {
            faceViews[i].setAlpha(FACES[i] == type ? 1f : 0.5f);
        }
        if (smileySelectedListener != null) {
            smileySelectedListener.onSmileySelected(type);
        }
    }

    public void setTitle(Type type, String title) {
        for (int i = 0; i < FACES.length; i++) {
            if (FACES[i] == type) {
                titleViews[i].setText(title);
            }
        }
    }

    public void setSmileySelectedListener(OnSmileySelectedListener listener) {
        this.smileySelectedListener = listener;
    }

    /**
     * The face picked last, or NONE before any is picked.
     */
    public Type getSelectedSmiley() {
        return selectedSmiley;
    }
}
