/*
 * Defines a presenter with no methods, constructed through a protected constructor passing a null
 * view.
 */
package com.gallatix.ubanquan.network.presenter.notarization;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

public class NotarizationCostDetailPresenter extends MyBasePresenter<Object> {

    protected NotarizationCostDetailPresenter() {
        super(null);
    }
}
