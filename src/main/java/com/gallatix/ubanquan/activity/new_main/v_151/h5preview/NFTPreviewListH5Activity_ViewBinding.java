/*
 * Binds NFTPreviewListH5Activity's pager and position label from a source View and routes taps on
 * the position label and the close button to its onViewClicked. The two clickable views are kept
 * in positionView and closeView so unbind can remove their listeners. unbind works once: it clears
 * target first, nulls the activity's view fields, and throws IllegalStateException on any later
 * call.
 */
package com.gallatix.ubanquan.activity.new_main.v_151.h5preview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;

public class NFTPreviewListH5Activity_ViewBinding implements Unbinder {
    public NFTPreviewListH5Activity target;

    public View positionView;

    public View closeView;

    @UiThread
    public NFTPreviewListH5Activity_ViewBinding(final NFTPreviewListH5Activity target, View source) {
        this.target = target;

        View view;
        target.previewListViewPager = Utils.findRequiredViewAsType(source, R.id.previewListViewPager, "field 'previewListViewPager'", ViewPager.class);
        // previewPosition is both a bound field and a click target, so it is found once, cast to
        // TextView for the field and kept as a plain View for the listener.
        view = Utils.findRequiredView(source, R.id.previewPosition, "field 'previewPosition' and method 'onViewClicked'");
        target.previewPosition = Utils.castView(view, R.id.previewPosition, "field 'previewPosition'", TextView.class);
        positionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // previewClose has no field on the activity; only its listener is installed, forwarding
        // through DebouncingOnClickListener to onViewClicked.
        view = Utils.findRequiredView(source, R.id.previewClose, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NFTPreviewListH5Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.previewListViewPager = null;
        target.previewPosition = null;

        positionView.setOnClickListener(null);
        positionView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
