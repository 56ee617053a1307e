/*
 * Receives item clicks from the income list adapter and casts the clicked object to
 * AuctionIncomeEntity; an object of any other type makes the cast throw ClassCastException.
 */
package app.auction.nft.dialog;

import android.view.View;

import com.gallatix.ubanquan.network.entity.nft.auction_income.AuctionIncomeEntity;

import app.client.ui.adapter.ItemClickCallback;

public class AuctionIncomeItemListener implements ItemClickCallback {
    public AuctionIncomeItemListener(AuctionIncomeDialog dialog) {
    }
    @Override
    public void onItemClicked(Object entity, int mainCode, int subCode, View v) {
        AuctionIncomeEntity info = (AuctionIncomeEntity)entity;
    }
}
