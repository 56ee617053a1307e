/*
 * Declares a presenter with no methods; its protected constructor gives MyBasePresenter a null
 * view.
 */
package com.gallatix.ubanquan.network.presenter.notarization;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

public class NotarizationApplicationSheetPresenter extends MyBasePresenter<Object> {

    protected NotarizationApplicationSheetPresenter() {
        super(null);
    }
}
