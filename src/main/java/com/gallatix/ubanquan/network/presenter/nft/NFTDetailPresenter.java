/*
 * Presenter for an NFTDetailView that only exposes an OrderStatusCallback as api and defines no
 * request methods itself.
 */
package com.gallatix.ubanquan.network.presenter.nft;

import app.order.callback.OrderStatusCallback;
import app.client.core.net.view.nft.NFTDetailView;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

/**
 * NFT藏品详情
 */
public class NFTDetailPresenter extends MyBasePresenter<NFTDetailView> {

    public OrderStatusCallback api = new OrderStatusCallback();

    /**
     * 不带生命周期
     */
    public NFTDetailPresenter(NFTDetailView view) {
        super(view);
    }

}
