/*
 * Declares a presenter with no members; its protected constructor passes null as the view.
 */
package com.gallatix.ubanquan.network.presenter.notarization;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

public class NotarizationSubmitPresenter extends MyBasePresenter<Object> {

    protected NotarizationSubmitPresenter() {
        super(null);
    }
}
