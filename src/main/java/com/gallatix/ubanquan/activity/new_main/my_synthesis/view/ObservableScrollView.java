/*
 * A NestedScrollView that posts a sticky EventBus event when scrolling lands exactly at the end of
 * its content, but only after a listener has been set. The listener works purely as an on/off
 * switch, since none of its methods are called here.
 */
package com.gallatix.ubanquan.activity.new_main.my_synthesis.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import app.ui.scroll.callback.ScrollCallbackMarker;

import com.gallatix.ubanquan.activity.new_main.my_synthesis.BlindBoxSynthesisActivity;

import org.greenrobot.eventbus.EventBus;

public class ObservableScrollView extends NestedScrollView {
    public ScrollCallbackMarker scrollViewListener = null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // The bottom offset is the first child's height minus this view's height: a 2400 px child
        // in an 800 px view fires only when y is exactly 1600. A first child must exist.
        if (scrollViewListener != null) {
            // Reached the bottom of the content
            if (y == getChildAt(0).getMeasuredHeight() - getMeasuredHeight()) {
                // Because the event is sticky, the last one posted is also delivered to
                // subscribers that register later.
                EventBus.getDefault().postSticky(new BlindBoxSynthesisActivity());
            }
        }
    }
    public void setScrollViewListener(ScrollCallbackMarker scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
}
