package app.main.core.mvp.view.nft;

import app.net.mvp.api.base.ApiView;

/**
 * Receives the outcome of putting an NFT up for auction and of taking it off sale.
 */
public interface NFTAuctionView extends ApiView {

    /** The NFT was put up for auction; auctionNo is the auction the request named. */
    void onSellSuccess(String auctionNo);

    /** The NFT was taken off sale. */
    void onUnsellSuccess(String auctionNo);
}
