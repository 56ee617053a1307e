package com.gallatix.ubanquan.widget.status;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Spacer at the top of an action bar that is exactly as tall as the status bar, so content of an
 * immersive page starts below it. Its children, if any, are laid out as in a FrameLayout.
 */
public class StatusLayout extends FrameLayout {

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The status bar height in px from the system dimension; 0 when unknown. */
    public int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getStatusBarHeight(), MeasureSpec.EXACTLY));
    }
}
