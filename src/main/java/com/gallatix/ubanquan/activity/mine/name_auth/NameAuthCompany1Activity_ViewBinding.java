/*
 * Binds NameAuthCompany1Activity's title, license image, description, count and submit views into
 * its public fields, and sends taps on the license image, submit and back button to onViewClicked.
 * The click views are kept in fields so unbind can detach their listeners. unbind nulls the
 * activity's view fields, which is why the activity null-checks them.
 */
package com.gallatix.ubanquan.activity.mine.name_auth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;

public class NameAuthCompany1Activity_ViewBinding implements Unbinder {
    // activity引用
    public NameAuthCompany1Activity activity;
    // view
    public View headImgView, submitView, backView;

    /**
     * Each required lookup throws when source lacks the id, naming the field in the message. The
     * title, description and count views are only assigned and get no click handling.
     */
    @UiThread
    public NameAuthCompany1Activity_ViewBinding(final NameAuthCompany1Activity activity, View source) {
        this.activity = activity;
        // 标题
        activity.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
        // 营业执照
        headImgView = Utils.findRequiredView(source, R.id.nameAuthCompanyHeadImg, "field 'nameAuthCompanyHeadImg' and method 'onViewClicked'");
        activity.nameAuthCompanyHeadImg = Utils.castView(headImgView, R.id.nameAuthCompanyHeadImg, "field 'nameAuthCompanyHeadImg'", ImageView.class);
        // Butter Knife's debouncing listener drops a tap that follows another too closely, so a
        // quick double tap reaches onViewClicked once.
        headImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        // 经营范围
        activity.nameAuthCompanyDesc = Utils.findRequiredViewAsType(source, R.id.nameAuthCompanyDesc, "field 'nameAuthCompanyDesc'", EditText.class);
        // 经营范围字数
        activity.nameAuthCompanyDescSize = Utils.findRequiredViewAsType(source, R.id.nameAuthCompanyDescSize, "field 'nameAuthCompanyDescSize'", TextView.class);
        // 下一步
        submitView = Utils.findRequiredView(source, R.id.nameAuthCompanySubmit, "field 'nameAuthCompanySubmit' and method 'onViewClicked'");
        activity.nameAuthCompanySubmit = Utils.castView(submitView, R.id.nameAuthCompanySubmit, "field 'nameAuthCompanySubmit'", TextView.class);
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        // The back button gets only a click listener and has no field in the activity.
        backView = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    /**
     * Runs once only. The first call clears the activity reference, so a second call throws
     * IllegalStateException.
     */
    @CallSuper
    @Override
    public void unbind() {
        NameAuthCompany1Activity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so a repeat call trips the check above even
        // if a later line throws.
        this.activity = null;
        activity.tvComponentActionBarTitle = null;
        activity.nameAuthCompanyHeadImg = null;
        activity.nameAuthCompanyDesc = null;
        activity.nameAuthCompanyDescSize = null;
        activity.nameAuthCompanySubmit = null;
        headImgView.setOnClickListener(null);
        headImgView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
