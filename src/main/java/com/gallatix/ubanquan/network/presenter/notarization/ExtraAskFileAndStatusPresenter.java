/*
 * Declares an empty presenter typed on Object, constructed only through a protected constructor
 * that passes null.
 */
package com.gallatix.ubanquan.network.presenter.notarization;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

public class ExtraAskFileAndStatusPresenter extends MyBasePresenter<Object> {
    protected ExtraAskFileAndStatusPresenter() {
        super(null);
    }
}
