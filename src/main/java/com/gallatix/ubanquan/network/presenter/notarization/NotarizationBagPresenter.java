/*
 * A presenter with no members, built only through a protected constructor that passes null.
 */
package com.gallatix.ubanquan.network.presenter.notarization;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

public class NotarizationBagPresenter extends MyBasePresenter<Object> {
    protected NotarizationBagPresenter() {
        super(null);
    }
}
