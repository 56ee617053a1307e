/*
 * Presenter for a NameAuthView that only holds a SynthesisDetailCallback model and offers no
 * request methods of its own.
 */
package com.gallatix.ubanquan.network.presenter.name_auth;

import app.telvedex.action.SynthesisDetailCallback;
import app.main.module.view.contract.nameauth.NameAuthView;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

/**
 * 姓名认证模块
 */
public class NameAuthPresenter extends MyBasePresenter<NameAuthView> {

    public SynthesisDetailCallback nameAuthModel = new SynthesisDetailCallback();

    /**
     * 不带生命周期
     */
    public NameAuthPresenter(NameAuthView view) {
        super(view);
    }

}
