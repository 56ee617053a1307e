/*
 * An empty Object-typed presenter whose protected constructor hands null to MyBasePresenter.
 */
package com.gallatix.ubanquan.network.presenter.notarization;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

public class NotarizationDetailPresenter extends MyBasePresenter<Object> {

    protected NotarizationDetailPresenter() {
        super(null);
    }
}
