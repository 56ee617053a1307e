/*
 * Implemented by a screen so the accounting-rules request can hand it the parsed rules object.
 */
package app.client.main.network.view.fee;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.fee.FeeEntity;

/**
 * Receives the accounting (fee) rules.
 */
public interface FeeView extends ApiView {

    void onFeeLoaded(FeeEntity feeEntity);
}
