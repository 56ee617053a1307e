/*
 * Defines an empty Object-typed presenter whose protected constructor passes null to
 * MyBasePresenter.
 */
package com.gallatix.ubanquan.network.presenter.notarization;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

public class NotarizationBagAddPresenter extends MyBasePresenter<Object> {

    protected NotarizationBagAddPresenter() {
        super(null);
    }
}
