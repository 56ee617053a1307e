/*
 * Checks a price confirmed in BidDialog against the auction detail loaded in
 * AuctionDetailNew2Activity, and only a valid price moves on to order confirmation.
 */
package app.auction.detail;

import app.auction.nft.dialog.BidDialog;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.AuctionDetailNew2Activity;

public class PriceCheckCallback2 implements BidDialog.BidConfirmListener {
    public final AuctionDetailNew2Activity activity;

    public PriceCheckCallback2(AuctionDetailNew2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(long price) {
        if (activity.detailEntity != null) {
            // Status 2 counts as ended, and so does status 1 once endTime minus serverTime is zero
            // or less. Either case refuses the bid.
            if (("1".equals(activity.detailEntity.getStatus()) && (activity.detailEntity.getEndTime() - activity.serverTime) <= 0L) || "2".equals(activity.detailEntity.getStatus())) { // 已经结束
                activity.showCenterToast(activity.getString(R.string.auction_detail_nft_error_hint10));
                return;
            }
            // At status 0 the minimum is nowBid. Otherwise it is nowBid plus accumulatePrice: with
            // nowBid 100 and accumulatePrice 10, 109 is refused and 110 passes.
            if (price >= (("0".equals(activity.detailEntity.getStatus())) ? activity.detailEntity.getNowBid() : (activity.detailEntity.getNowBid() + activity.detailEntity.getAccumulatePrice()))) {
                // 去提交竞价
                if (activity.biddingDialog != null) {
                    activity.biddingDialog.dismiss();
                }
                activity.goToConfirmOrder(price, true);
            } else {
                activity.showCenterToast(activity.getString(R.string.auction_detail_nft_error_hint6));
            }
        } else {
            // With no detail loaded, the bid is refused and a fresh load is requested, so a later
            // confirm can be checked against real data.
            activity.showCenterToast(activity.getString(R.string.no_data_in_detail_info1));
            if (activity.detailPresenter != null) {
                activity.detailPresenter.loadAuctionDetail(activity.auctionNo, false);
            }
        }
    }
}
