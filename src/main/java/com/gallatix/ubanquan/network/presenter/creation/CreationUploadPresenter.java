/*
 * Presenter that adds no requests; its protected constructor gives the base presenter a null view.
 */
package com.gallatix.ubanquan.network.presenter.creation;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

public class CreationUploadPresenter extends MyBasePresenter<Object> {
    /**
     * 构造器
     */
    protected CreationUploadPresenter() {
        super(null);
    }


}
