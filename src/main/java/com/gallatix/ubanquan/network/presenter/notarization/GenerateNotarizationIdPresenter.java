/*
 * An empty MyBasePresenter subclass whose protected constructor supplies a null view to the base
 * class.
 */
package com.gallatix.ubanquan.network.presenter.notarization;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

public class GenerateNotarizationIdPresenter extends MyBasePresenter<Object> {

    protected GenerateNotarizationIdPresenter() {
        super(null);
    }
}
