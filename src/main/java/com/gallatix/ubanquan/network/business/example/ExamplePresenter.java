/*
 * Minimal presenter typed to LoginView; its protected constructor passes null to the base class,
 * and it defines no requests.
 */
package com.gallatix.ubanquan.network.business.example;

import lib.client.core.network.account.login.LoginView;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

/**
 * 使用泛型声明 View，使View的方法可以在页面实现
 */
public class ExamplePresenter extends MyBasePresenter<LoginView> {

    protected ExamplePresenter() {
        super(null);
    }

}
