/*
 * Turns raw touches on a RecyclerView into item click and long-press callbacks with the adapter
 * position of the touched row. A GestureDetector classifies each touch stream, and the touched
 * child is found by hit-testing the event's coordinates. Touches are only observed and never
 * intercepted, so scrolling and the children's own handling carry on as usual.
 */
package com.ixvoro.lockscreen.view.item;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private OnItemClickListener listener;
    private GestureDetector gestDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView view, OnItemClickListener listener) {
        this.listener = listener;
        // The anonymous listener uses the constructor's parameters, so long presses report through
        // the listener passed in here.
        gestDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public void onLongPress(MotionEvent event) {
                View child = view.findChildViewUnder(event.getX(), event.getY());
                if (child != null && listener != null) {
                    // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) for a child
                    // that is being removed, so callers should check the position before indexing.
                    listener.onItemLongClick(child, view.getChildAdapterPosition(child));
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent report true on the ACTION_UP
                // that ends a tap, which is the signal used for a single click below.
                return true;
            }

        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        View childView = view.findChildViewUnder(event.getX(), event.getY());
        // Short-circuiting means the detector only receives events that land on a child while a
        // listener is set.
        if (childView != null && listener != null && gestDetector.onTouchEvent(event)) {
            listener.onItemClick(childView, view.getChildAdapterPosition(childView));
        }
        // Returning false never claims the gesture, so the RecyclerView keeps scrolling and
        // dispatching to its children.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * For callers that only need taps: long presses are ignored by default.
     */
    public static abstract class SimpleOnItemClickListener implements OnItemClickListener {
        @Override
        public void onItemLongClick(View view, int position) {
        }
    }
}
