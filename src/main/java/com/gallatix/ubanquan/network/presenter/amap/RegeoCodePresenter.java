/*
 * Presenter that adds no requests; its protected constructor gives the base presenter a null view.
 */
package com.gallatix.ubanquan.network.presenter.amap;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

public class RegeoCodePresenter extends MyBasePresenter<Object> {
    /**
     * 构造器
     */
    protected RegeoCodePresenter() {
        super(null);
    }

}
