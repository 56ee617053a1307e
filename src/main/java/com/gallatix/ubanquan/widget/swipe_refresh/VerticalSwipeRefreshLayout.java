/*
 * Decides at the start of each gesture whether this layout may take it for a pull-to-refresh.
 * ACTION_DOWN records where the touch began. Each ACTION_MOVE compares the travel since then, and
 * the first sideways move past the slop marks the gesture as horizontal. A horizontal gesture is
 * left to the children until the next ACTION_DOWN, ACTION_UP or ACTION_CANCEL. Any other gesture
 * goes to SwipeRefreshLayout's own interception.
 */
package com.gallatix.ubanquan.widget.swipe_refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout that leaves mostly horizontal drags to its children (banners, pagers): a
 * gesture whose sideways travel passes the touch slop before it moves as far vertically is never
 * taken for a pull-to-refresh.
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean horizontalDrag;

    public VerticalSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The slop is in pixels, scaled for the screen density.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // This returns before super is called, so a drag that later turns vertical still
                // cannot start a refresh within the same gesture.
                if (horizontalDrag) return false;
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // For example, with a slop of 8, dx 20 and dy 5 is horizontal. Dx 6 is under the
                // slop, so that move goes to super.
                if (dx > touchSlop && dx > dy) {
                    horizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                horizontalDrag = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
