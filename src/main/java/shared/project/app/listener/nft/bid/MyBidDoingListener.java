package shared.project.app.listener.nft.bid;

import com.gallatix.ubanquan.fragment.new_main.my_bid.NFTMyBidDoingFragment;

/**
 * Row taps of the "my bids" list of auctions still running: open the auction detail page.
 */
public class MyBidDoingListener extends MyBidRecordListener {

    public MyBidDoingListener(NFTMyBidDoingFragment fragment) {
        super(fragment, fragment.guard);
    }
}
