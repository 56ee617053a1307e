/*
 * Defines a presenter with no methods whose protected constructor gives the base class null.
 */
package com.gallatix.ubanquan.network.presenter.notarization;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

public class PackageModifyPresenter extends MyBasePresenter<Object> {

    protected PackageModifyPresenter() {
        super(null);
    }
}
