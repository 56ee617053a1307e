/*
 * Defines an empty MyBasePresenter subclass constructed through a protected constructor that
 * passes null.
 */
package com.gallatix.ubanquan.network.presenter.notarization;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

public class WordEmbedSignPresenter extends MyBasePresenter<Object> {

    protected WordEmbedSignPresenter() {
        super(null);
    }
}
