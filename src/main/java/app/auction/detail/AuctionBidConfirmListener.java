/*
 * Checks a bid amount from the bid dialog against the auction detail the activity holds before the
 * bid goes on to order confirmation. It reads detailEntity, serverTime and biddingDialog from the
 * activity and calls back into it for toasts, dialog dismissal and the confirm step. Without
 * detail data it shows a toast and asks the presenter to reload.
 */
package app.auction.detail;

import app.auction.nft.dialog.BidDialog;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

public class AuctionBidConfirmListener implements BidDialog.BidConfirmListener {

    public final AuctionDetailNewActivity activity;

    public AuctionBidConfirmListener(AuctionDetailNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(long pid) {
        // 判断是否结束
        if (activity.detailEntity != null) {
            // The bid is refused when the status is "2", or when it is "1" and endTime minus
            // serverTime is zero or less, so the check uses server time and not the device clock.
            if (("1".equals(activity.detailEntity.getStatus()) && ((activity.detailEntity.getEndTime() - activity.serverTime) <= 0L))
                    || "2".equals(activity.detailEntity.getStatus())) {
                activity.showCenterToast(activity.getString(R.string.auction_detail_nft_error_hint10));
                return;
            }

            // 检测价格
            long preBidPrice = "0".equals(activity.detailEntity.getStatus()) ? activity.detailEntity.getNowBid() : (activity.detailEntity.getNowBid() + activity.detailEntity.getAccumulatePrice());
            if (pid < preBidPrice) {
                // 自定义出价过低，无法出价
                activity.showCenterToast(activity.getString(R.string.auction_detail_nft_error_hint6));
                return;
            } else {
                // The dialog is dismissed only on the accepted path, so a refused bid leaves it
                // open for the user to change the amount.
                if (activity.biddingDialog != null) {
                    activity.biddingDialog.dismiss();
                }
                activity.goToConfirmOrder(pid, true);
            }
        } else {
            activity.showCenterToast(activity.getString(R.string.no_data_in_detail_info1));
            if (activity.detailPresenter != null) {
                activity.detailPresenter.loadAuctionDetail(activity.auctionNo, false);
            }
        }
    }
}
