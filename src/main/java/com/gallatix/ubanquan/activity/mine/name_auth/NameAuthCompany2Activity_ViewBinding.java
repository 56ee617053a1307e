/*
 * Binds NameAuthCompany2Activity's title, two photo views and submit view into its fields, and
 * sends taps on both photos, submit and the back button to its onViewClicked. The four click views
 * are kept in fields so unbind can remove their listeners. unbind also nulls the activity's view
 * fields and then refuses a second call.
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

public class NameAuthCompany2Activity_ViewBinding implements Unbinder {
    // activity引用
    public NameAuthCompany2Activity activity;
    // view
    public View headImgView, backImgView, submitView, backView;

    /**
     * Every view is required, and a missing id throws with the field name in the message. Three of
     * the four click views are also cast into activity fields, while ivComponentActionBarBack only
     * gets a click listener.
     */
    @UiThread
    public NameAuthCompany2Activity_ViewBinding(final NameAuthCompany2Activity activity, View source) {
        this.activity = activity;
        // 标题
        activity.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
        // 正面照
        headImgView = Utils.findRequiredView(source, R.id.nameAuthPersonHeadImg, "field 'nameAuthPersonHeadImg' and method 'onViewClicked'");
        activity.nameAuthPersonHeadImg = Utils.castView(headImgView, R.id.nameAuthPersonHeadImg, "field 'nameAuthPersonHeadImg'", ImageView.class);
        // Taps pass through Butter Knife's debouncing listener, so a quick second tap is dropped
        // before it reaches onViewClicked.
        headImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        // 反面照
        backImgView = Utils.findRequiredView(source, R.id.nameAuthPersonBackImg, "field 'nameAuthPersonBackImg' and method 'onViewClicked'");
        activity.nameAuthPersonBackImg = Utils.castView(backImgView, R.id.nameAuthPersonBackImg, "field 'nameAuthPersonBackImg'", ImageView.class);
        backImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        // 下一步
        submitView = Utils.findRequiredView(source, R.id.nameAuthPersonSubmit, "field 'nameAuthPersonSubmit' and method 'onViewClicked'");
        activity.nameAuthPersonSubmit = Utils.castView(submitView, R.id.nameAuthPersonSubmit, "field 'nameAuthPersonSubmit'", TextView.class);
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        backView = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    /**
     * Runs once only. Clearing the activity reference first makes a repeat call throw
     * IllegalStateException, and afterwards the activity's four view fields are null.
     */
    @CallSuper
    @Override
    public void unbind() {
        NameAuthCompany2Activity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.tvComponentActionBarTitle = null;
        activity.nameAuthPersonHeadImg = null;
        activity.nameAuthPersonBackImg = null;
        activity.nameAuthPersonSubmit = null;
        // Listeners are removed before the view references are dropped, so these views stop
        // calling into the activity.
        headImgView.setOnClickListener(null);
        headImgView = null;
        backImgView.setOnClickListener(null);
        backImgView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
