/*
 * Presenter that binds an UploadProofView and owns an UploadProofModel, but defines no request
 * methods of its own.
 */
package com.gallatix.ubanquan.network.presenter.get_proof;

import app.client.main.network.model.proof.UploadProofModel;
import app.client.main.network.view.proof.UploadProofView;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

public class UploadProofPresenter extends MyBasePresenter<UploadProofView> {
    public UploadProofModel uploadProofModel = new UploadProofModel();
    /**
     * 构造器
     */
    public UploadProofPresenter(UploadProofView view) {
        super(view);
    }
}
