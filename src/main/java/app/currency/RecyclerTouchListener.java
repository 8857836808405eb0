/*
 * Turns raw touches on a RecyclerView into item tap and long-press callbacks.
 * onInterceptTouchEvent feeds events over a row to a GestureDetector and reports a tap when the
 * detector recognizes a single tap. The detector's onLongPress looks up the row under the press
 * and reports a long click. Both callbacks pass the row view and its adapter position to the
 * OnItemClickListener.
 */
package app.currency;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    OnItemClickListener listener;

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public RecyclerTouchListener(Context context, RecyclerView recyclerView, OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // Returning true makes GestureDetector.onTouchEvent return true for the up event of a
            // quick tap, and onInterceptTouchEvent treats that as a click.
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                return true;
            }

            public void onLongPress(MotionEvent motionEvent) {
                View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (childView != null) {
                    if (listener != null) {
                        // getChildAdapterPosition may return RecyclerView.NO_POSITION (-1) for a
                        // row not yet laid out after a data change; it is passed on unchanged.
                        listener.onItemLongClick(childView, recyclerView.getChildAdapterPosition(childView));
                    }
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // The && chain stops at a null childView, so events that land outside any row never reach
        // the gesture detector.
        if (childView != null && this.listener != null && this.gestureDetector.onTouchEvent(motionEvent)) {
            this.listener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));
        }
        // Always false, so the RecyclerView keeps every event for scrolling, and onTouchEvent here
        // is never called.
        return false;
    }
}
