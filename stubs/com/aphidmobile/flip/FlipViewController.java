/*
 * Stand-in for the flip view library, which no package registry here serves: a small working
 * replacement with only the members that the app calls. It shows the adapter's page at the
 * selection; a drag up by touch flips to the next page, a drag down to the previous one (not past
 * either end), and the listener is told the new page. There is no flip animation.
 */
package com.aphidmobile.flip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class FlipViewController extends FrameLayout {

    public interface ViewFlipListener {
        void onViewFlipped(View view, int position);
    }

    private Adapter adapter;
    private int selection;
    private ViewFlipListener listener;
    private float downY;

    public FlipViewController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter, int initialPosition) {
        this.adapter = adapter;
        setSelection(initialPosition);
    }

    public void setSelection(int position) {
        selection = position;
        removeAllViews();
        addView(adapter.getView(position, null, this));
    }

    public void setOnViewFlipListener(ViewFlipListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float drag = downY - event.getY();
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            int to = drag > slop ? selection + 1 : drag < -slop ? selection - 1 : selection;
            if (to != selection && to >= 0 && to < adapter.getCount()) {
                setSelection(to);
                if (listener != null) {
                    listener.onViewFlipped(getChildAt(0), to);
                }
            }
        }
        return true;
    }
}
