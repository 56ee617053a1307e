/*
 * Holds an OrderPayCallback model for a CheckPayResultView and defines no requests of its own, so
 * its public api field is the way to reach that model.
 */
package com.gallatix.ubanquan.network.presenter.nft.pay;

import app.order.pay.OrderPayCallback;
import app.view.pay.CheckPayResultView;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

public class CheckPayResultPresenter extends MyBasePresenter<CheckPayResultView> {


    public OrderPayCallback api =new OrderPayCallback();


    public CheckPayResultPresenter(CheckPayResultView view) {
        super(view);
    }
}
