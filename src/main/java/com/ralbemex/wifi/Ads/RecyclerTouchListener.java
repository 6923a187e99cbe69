/*
 * Turns raw touches on a RecyclerView into item click and long-click callbacks by feeding them to
 * a GestureDetector. A single tap is reported from onInterceptTouchEvent, and a long press from
 * the detector's onLongPress. Both find the row under the touch and pass its adapter position. The
 * listener never intercepts, so the list still scrolls and its children still get their touches.
 */
package com.ralbemex.wifi.Ads;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public GestureDetector gestureDetector;
    public RecyclerTouchListener.OnItemClickListener clickListener;

    public static interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final RecyclerTouchListener.OnItemClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true marks a completed tap, which is what onInterceptTouchEvent checks
                // before reporting a click; for ACTION_DOWN the detector returns false, so a press
                // alone never counts.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && clickListener != null) {

                    clickListener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // The row is found from the touch coordinates, which are relative to rv.
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // A row tapped while the list is being updated has no position yet, and is skipped.
        if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)
                && rv.getChildAdapterPosition(child) != RecyclerView.NO_POSITION) {
            clickListener.onItemClick(child, rv.getChildAdapterPosition(child));
        }
        // Returning false leaves the gesture with the list, so onTouchEvent below is never called
        // and scrolling is unaffected.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
