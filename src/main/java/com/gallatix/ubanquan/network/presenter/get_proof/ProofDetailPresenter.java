/*
 * Presenter that adds no requests; its protected constructor gives the base presenter a null view.
 */
package com.gallatix.ubanquan.network.presenter.get_proof;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

public class ProofDetailPresenter extends MyBasePresenter<Object> {
    /**
     * 构造器
     */
    protected ProofDetailPresenter() {
        super(null);
    }


}
