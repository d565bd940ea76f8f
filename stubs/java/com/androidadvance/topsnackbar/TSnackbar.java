// Stand-in for the top snackbar library's TSnackbar: a bar with a message that is shown at the top
// of the screen and removed again after its duration.
package com.androidadvance.topsnackbar;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvoro.lockscreen.R;

public final class TSnackbar {
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private static final int SHORT_DURATION_MS = 1500;
    private static final int LONG_DURATION_MS = 2750;

    private final ViewGroup parent;
    private final View view;
    private int duration;

    private TSnackbar(ViewGroup parent) {
        this.parent = parent;
        this.view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tsnackbar_layout, parent, false);
    }

    /**
     * Builds a bar for the screen that holds the given view. The duration is LENGTH_SHORT,
     * LENGTH_LONG or a time in milliseconds.
     */
    public static TSnackbar make(View view, CharSequence text, int duration) {
        TSnackbar snackbar = new TSnackbar(findParent(view));
        TextView textView = snackbar.view.findViewById(R.id.snackbar_text);
        textView.setText(text);
        snackbar.setDuration(duration);
        return snackbar;
    }

    /**
     * The content frame of the activity if the view is in one, else the outermost frame above the
     * view, else the outermost view group (an overlay window has no content frame).
     */
    private static ViewGroup findParent(View view) {
        // No CoordinatorLayout is looked for here, unlike the library's parent search, which
        // returns the first one it meets; the library also has no fallback to the outermost view
        // group.
        ViewGroup frame = null;
        ViewGroup root = view instanceof ViewGroup ? (ViewGroup) view : null;
        View current = view;
        while (current != null) {
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    return (ViewGroup) current;
                }
                frame = (ViewGroup) current;
            }
            if (current instanceof ViewGroup) {
                root = (ViewGroup) current;
            }
            ViewParent viewParent = current.getParent();
            current = viewParent instanceof View ? (View) viewParent : null;
        }
        if (frame != null) {
            return frame;
        }
        if (root == null) {
            throw new IllegalArgumentException("The view is in no view group to show the bar in");
        }
        return root;
    }

    public TSnackbar setActionTextColor(int color) {
        TextView actionView = view.findViewById(R.id.snackbar_action);
        actionView.setTextColor(color);
        return this;
    }

    public TSnackbar setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public View getView() {
        return view;
    }

    /**
     * Adds the bar at the top of the screen and removes it when the duration has passed.
     */
    public void show() {
        // Each bar is added at once and removed by a plain delayed post. The library instead
        // queues bars through its manager so that only one shows at a time, and it animates them
        // in and out.
        if (view.getParent() != null) {
            return;
        }
        if (parent instanceof FrameLayout) {
            parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        } else if (parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            parent.addView(view, params);
        } else {
            parent.addView(view, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, displayTimeMs());
    }

    private long displayTimeMs() {
        if (duration == LENGTH_SHORT) {
            return SHORT_DURATION_MS;
        }
        if (duration == LENGTH_LONG || duration <= 0) {
            return LONG_DURATION_MS;
        }
        return duration;
    }

    private void dismiss() {
        ViewParent viewParent = view.getParent();
        if (viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeView(view);
        }
    }
}
