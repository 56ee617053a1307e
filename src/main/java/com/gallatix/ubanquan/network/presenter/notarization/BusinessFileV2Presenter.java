/*
 * Declares a presenter with no members whose protected constructor hands MyBasePresenter a null
 * view.
 */
package com.gallatix.ubanquan.network.presenter.notarization;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

public class BusinessFileV2Presenter extends MyBasePresenter<Object> {
    protected BusinessFileV2Presenter() {
        super(null);
    }
}
