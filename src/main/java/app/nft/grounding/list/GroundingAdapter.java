/*
 * Multi-type RecyclerView adapter for NewMainGroundingEntity rows. getViewType maps each item's
 * status string to 0, 1 or 2, which must match the viewType values on AuctionTimeProvider,
 * AuctionProvider and ShowProvider. All three providers share the one click callback given to the
 * constructor.
 */
package app.nft.grounding.list;

import androidx.annotation.Nullable;

import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.local_bean.enums.asset.ProductStatusEnum;
import com.gallatix.ubanquan.network.entity.new_main.NewMainGroundingEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class GroundingAdapter extends MultipleItemRvAdapter {

    public AuctionTimeProvider auctionTimeProvider;
    public AuctionProvider auctionProvider;
    public ShowProvider showProvider;

    /**
     * AUCTIONING maps to 0 (countdown row) and TO_BE_AUCTIONED to 1. Any other status, including a
     * null one, falls through to 2, the show row, because the enum name is the receiver of equals.
     */
    @Override
    public int getViewType(Object o) {
        NewMainGroundingEntity entity = (NewMainGroundingEntity) o;

        if (ProductStatusEnum.AUCTIONING.getName().equals(entity.getStatus())) {
            return 0;
        } else if (ProductStatusEnum.TO_BE_AUCTIONED.getName().equals(entity.getStatus())) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * registerItemProvider reads the three provider fields, so they are assigned before
     * finishInitialize is called.
     */
    public GroundingAdapter(@Nullable List<NewMainGroundingEntity> list, ItemClickCallback<NewMainGroundingEntity> clickListener) {
        super(list);

        auctionTimeProvider = new AuctionTimeProvider(clickListener);
        auctionProvider = new AuctionProvider(clickListener);
        showProvider = new ShowProvider(clickListener);

        finishInitialize();
    }

    /**
     * Each registered provider is matched to rows by the viewType in its ItemProviderTag.
     */
    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(auctionTimeProvider);
        mProviderDelegate.registerProvider(auctionProvider);
        mProviderDelegate.registerProvider(showProvider);
    }
}
