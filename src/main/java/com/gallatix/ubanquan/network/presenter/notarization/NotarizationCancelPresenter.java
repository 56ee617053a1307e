/*
 * Declares an empty MyBasePresenter subclass whose protected constructor supplies a null view.
 */
package com.gallatix.ubanquan.network.presenter.notarization;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

public class NotarizationCancelPresenter extends MyBasePresenter<Object> {

    protected NotarizationCancelPresenter() {
        super(null);
    }
}
