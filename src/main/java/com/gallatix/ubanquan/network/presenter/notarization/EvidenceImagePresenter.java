/*
 * Defines an empty MyBasePresenter subclass; its protected constructor passes null as the view.
 */
package com.gallatix.ubanquan.network.presenter.notarization;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

public class EvidenceImagePresenter extends MyBasePresenter<Object> {

    protected EvidenceImagePresenter() {
        super(null);
    }
}
