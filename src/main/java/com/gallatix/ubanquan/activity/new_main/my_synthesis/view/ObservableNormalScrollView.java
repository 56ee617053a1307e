/*
 * A ScrollView that forwards every scroll-position change to an optional listener, slows flings to
 * a quarter of their speed, and steps its own Scroller on each frame. The listener can be set at
 * any time through setScrollViewListener; while it is null, scroll changes reach only the base
 * class.
 */
package com.gallatix.ubanquan.activity.new_main.my_synthesis.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;
import android.widget.Scroller;

import app.ui.scroll.callback.ScrollViewChangeListener;

public class ObservableNormalScrollView extends ScrollView {
    public ScrollViewChangeListener scrollViewListener = null;
    public Scroller scroller;

    public ObservableNormalScrollView(Context context) {
        super(context);
        scroller=new Scroller(context);
    }

    public ObservableNormalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller=new Scroller(context);
    }

    public ObservableNormalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller=new Scroller(context);
    }

    @Override
    public void computeScroll() {
        // While the scroller still has an animation running, jump to its current position and
        // request another frame, so the next computeScroll continues the motion; once it finishes,
        // only the base handling runs.
        if(scroller.computeScrollOffset()){
            scrollTo(scroller.getCurrX(),scroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    // Slows flinging down to a quarter of the requested velocity
    @Override
    public void fling(int velocityY) {
        // Integer division truncates toward zero: 8000 becomes 2000, 10 becomes 2 and -10 becomes
        // -2.
        super.fling(velocityY/4);
    }

    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }


    public void setScrollViewListener(ScrollViewChangeListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
}
