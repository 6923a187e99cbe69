package com.ralbemex.wifi.Ads;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.o_2 {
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
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.C(e.getX(), e.getY());
                if (child != null && clickListener != null) {

                    clickListener.onItemLongClick(child, recyclerView.K(child));
                }
            }
        });
    }

    @Override
    public boolean a(RecyclerView rv, MotionEvent e) {
        View child = rv.C(e.getX(), e.getY());
        if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
            clickListener.onItemClick(child, rv.K(child));
        }
        return false;
    }

    @Override
    public void b(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void c(boolean disallowIntercept) {

    }
}
