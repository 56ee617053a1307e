package shared.project.app.listener.nft.bid;

import com.gallatix.ubanquan.fragment.new_main.my_bid.NFTMyBidFailFragment;

/**
 * Row taps of the "my bids" list of auctions the user lost: open the auction detail page.
 */
public class MyBidFailListener extends MyBidRecordListener {

    public MyBidFailListener(NFTMyBidFailFragment fragment) {
        super(fragment, fragment.guard);
    }
}
