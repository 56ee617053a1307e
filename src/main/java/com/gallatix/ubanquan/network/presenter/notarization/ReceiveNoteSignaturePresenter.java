/*
 * A presenter with no members whose protected constructor supplies MyBasePresenter with a null
 * view.
 */
package com.gallatix.ubanquan.network.presenter.notarization;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

public class ReceiveNoteSignaturePresenter extends MyBasePresenter<Object> {
    protected ReceiveNoteSignaturePresenter() {
        super(null);
    }
}
