/*
 * Presenter that adds no requests; its protected constructor gives the base presenter a null view.
 */
package com.gallatix.ubanquan.network.presenter.charge;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

public class KTVChargeDetailPresenter extends MyBasePresenter<Object> {
    /**
     * 构造器
     */
    protected KTVChargeDetailPresenter() {
        super(null);
    }
}
