package app.client.main.network.view.proof;

import app.net.mvp.api.base.ApiView;

/**
 * The view of UploadProofPresenter. That presenter sends no request of its own, so nothing beyond
 * ApiView is reported here.
 */
public interface UploadProofView extends ApiView {
}
