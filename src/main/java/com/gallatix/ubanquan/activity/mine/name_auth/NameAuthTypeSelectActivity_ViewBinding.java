/*
 * Binds the verification-type screen's title and two entry layouts to the activity, and sends
 * clicks on the entries and the back button to onViewClicked. Each view is looked up as required
 * in the constructor, so a missing id or a wrong view type throws during binding. unbind nulls the
 * target, clears the activity fields and removes the listeners, and it throws if called again.
 */
package com.gallatix.ubanquan.activity.mine.name_auth;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;

/**
 * 选择认证类型
 */

public class NameAuthTypeSelectActivity_ViewBinding implements Unbinder {
    public NameAuthTypeSelectActivity target;

    public View viewPersonal;
    public View viewCompany;
    /**
     * This is kept only for unbind. The back button is bound for its click alone and has no field
     * on the activity.
     */
    public View viewBack;

    @UiThread
    public NameAuthTypeSelectActivity_ViewBinding(NameAuthTypeSelectActivity target, View source) {
        this.target = target;

        View view;
        target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.nameAuthTypePersonal, "field 'nameAuthTypePersonal' and method 'onViewClicked'");
        target.nameAuthTypePersonal = Utils.castView(view, R.id.nameAuthTypePersonal, "field 'nameAuthTypePersonal'", LinearLayout.class);
        viewPersonal = view;
        // The debouncer drops repeat clicks until it re-enables itself on the main thread. It
        // works alongside the activity's own setEnabled(false) on the tapped entry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nameAuthTypeCompany, "field 'nameAuthTypeCompany' and method 'onViewClicked'");
        target.nameAuthTypeCompany = Utils.castView(view, R.id.nameAuthTypeCompany, "field 'nameAuthTypeCompany'", LinearLayout.class);
        viewCompany = view;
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
        NameAuthTypeSelectActivity target = this.target;
        // A null target means unbind already ran. Throwing here reports the double call clearly
        // instead of failing with a null pointer on the cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvComponentActionBarTitle = null;
        target.nameAuthTypePersonal = null;
        target.nameAuthTypeCompany = null;
        viewPersonal.setOnClickListener(null);
        viewPersonal = null;
        viewCompany.setOnClickListener(null);
        viewCompany = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
