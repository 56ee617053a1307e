package shared.project.app.listener.nft.bid;

import com.gallatix.ubanquan.fragment.new_main.my_bid.NFTMyBidSuccessFragment;

/**
 * Row taps of the "my bids" list of auctions the user won: open the auction detail page.
 */
public class MyBidSuccessListener extends MyBidRecordListener {

    public MyBidSuccessListener(NFTMyBidSuccessFragment fragment) {
        super(fragment, fragment.guard);
    }
}
