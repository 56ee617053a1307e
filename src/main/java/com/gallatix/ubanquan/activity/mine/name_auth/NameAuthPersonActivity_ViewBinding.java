/*
 * Binds the personal real-name page's views to its activity fields and sends their clicks to
 * onViewClicked. The constructor looks up each required view in the source layout, assigns the
 * typed fields on the target, keeps the clickable views in its own fields and gives each a
 * debouncing listener. unbind reverses all of this. The binding is built on the UI thread, before
 * the activity reads its fields, and unbind may run only once.
 */
package com.gallatix.ubanquan.activity.mine.name_auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;

/**
 * 个人实名认证
 */

public class NameAuthPersonActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    public NameAuthPersonActivity target;

    /**
     * These clickable views are kept only so unbind can remove their listeners. The back button
     * has no activity field, so viewBack is its only reference.
     */
    public View viewHeadImg;
    public View viewBackImg;
    public View viewSubmit;
    public View viewBack;

    @UiThread
    public NameAuthPersonActivity_ViewBinding(NameAuthPersonActivity target, View source) {
        this.target = target;

        View view;
        target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view is not the declared type. A layout change therefore breaks binding at startup
        // rather than at first use.
        view = Utils.findRequiredView(source, R.id.nameAuthPersonHeadImg, "field 'nameAuthPersonHeadImg' and method 'onViewClicked'");
        target.nameAuthPersonHeadImg = Utils.castView(view, R.id.nameAuthPersonHeadImg, "field 'nameAuthPersonHeadImg'", ImageView.class);
        viewHeadImg = view;
        // The debouncing listener ignores further clicks until the main thread runs the re-enable
        // it posts. A fast double tap on submit therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nameAuthPersonBackImg, "field 'nameAuthPersonBackImg' and method 'onViewClicked'");
        target.nameAuthPersonBackImg = Utils.castView(view, R.id.nameAuthPersonBackImg, "field 'nameAuthPersonBackImg'", ImageView.class);
        viewBackImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nameAuthPersonSubmit, "field 'nameAuthPersonSubmit' and method 'onViewClicked'");
        target.nameAuthPersonSubmit = Utils.castView(view, R.id.nameAuthPersonSubmit, "field 'nameAuthPersonSubmit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "method 'onViewClicked'");
        viewBack = view;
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
        NameAuthPersonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvComponentActionBarTitle = null;
        target.nameAuthPersonHeadImg = null;
        target.nameAuthPersonBackImg = null;
        target.nameAuthPersonSubmit = null;

        // Listeners are cleared before the references are dropped, so the views no longer reach
        // the activity through the anonymous listeners.
        viewHeadImg.setOnClickListener(null);
        viewHeadImg = null;
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
