/*
 * An empty MyBasePresenter subclass built only through a protected constructor that passes null.
 */
package com.gallatix.ubanquan.network.presenter.notarization;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

public class NotaryListPresenter extends MyBasePresenter<Object> {
    protected NotaryListPresenter() {
        super(null);
    }
}
