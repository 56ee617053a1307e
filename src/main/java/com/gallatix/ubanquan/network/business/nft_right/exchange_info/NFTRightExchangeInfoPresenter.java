/*
 * Presenter for an ExchangeInfoView that passes its owner and view to the base class and exposes a
 * public ExchangeInfoBaseCallback model, but defines no requests of its own.
 */
package com.gallatix.ubanquan.network.business.nft_right.exchange_info;

import androidx.lifecycle.LifecycleOwner;

import lib.client.core.network.business.right.exchange.ExchangeInfoBaseCallback;
import app.net.exchange.ExchangeInfoView;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

public class NFTRightExchangeInfoPresenter extends MyBasePresenter<ExchangeInfoView> {

    public ExchangeInfoBaseCallback exchangeInfoModel = new ExchangeInfoBaseCallback();

    public NFTRightExchangeInfoPresenter(LifecycleOwner owner, ExchangeInfoView view) {
        super(owner, view);
    }
}
