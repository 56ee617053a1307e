/*
 * Contract for a view that is handed the exchange privilege list on success.
 */
package app.net.exchange;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.v_151.nft_right.ExchangePrivilegeVOListBean;

public interface ExchangeInfoView extends ApiView {
    void onExchangeInfo(ExchangePrivilegeVOListBean info);
}
