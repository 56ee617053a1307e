package lib.client.core.network.business.right.exchange;

import app.main.core.network.base.ApiCallback;

import com.gallatix.ubanquan.network.entity.base.BaseBean;

/**
 * Model of the NFT right exchange-info presenter: carries the ApiService its requests go through.
 */
public class ExchangeInfoBaseCallback extends ApiCallback<BaseBean> {
}
