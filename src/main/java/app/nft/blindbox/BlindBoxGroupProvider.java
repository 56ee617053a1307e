/*
 * Binds one theme group row: it sets the theme title, then lays the group's boxes out two per row
 * in a nested list driven by WaitBlindBoxAdapter. Each bind rebuilds the pairs, the layout manager
 * and the inner adapter, so a recycled row keeps nothing from its previous group. Box taps travel
 * from the inner provider through GroupItemListener back to this provider's listener, which is the
 * callback given to BlindBoxGroupAdapter.
 */
package app.nft.blindbox;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.local_bean.nft.blind_box.MyDiscoverViewMyBlindBoxSEntity;
import com.gallatix.ubanquan.network.entity.nft.blind_box.DiscoverViewMyBlindBoxSEntity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

@ItemProviderTag(viewType = 0,
        layout = R.layout.item_nft_my_blind_new_title_wait)
public class BlindBoxGroupProvider extends BaseItemProvider {

    /**
     * Read by GroupItemListener at the moment of each tap, for boxes in any group this provider
     * binds.
     */
    public ItemClickCallback<MyDiscoverViewMyBlindBoxSEntity> listener;

    public BlindBoxGroupProvider(ItemClickCallback<MyDiscoverViewMyBlindBoxSEntity> listener) {
        this.listener = listener;
    }

    /**
     * One list shared by every row this provider binds; after each convert call it holds only that
     * group's pairs.
     */
    public List<MyDiscoverViewMyBlindBoxSEntity> items = new ArrayList<>();

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        DiscoverViewMyBlindBoxSEntity bean = (DiscoverViewMyBlindBoxSEntity) data;
        TextView tvNFTMyBlindGroupTitle = helper.getView(R.id.item_tvNFTMyBlindGroupTitle);
        tvNFTMyBlindGroupTitle.setText(bean.getThemeName());

        SwipeMenuRecyclerView rvNFTMyBlindGroupContentLayout = helper.getView(R.id.item_rvNFTMyBlindGroupContentLayout);
        rvNFTMyBlindGroupContentLayout.setLayoutManager(new LinearLayoutManager(BaseApplication.instance));
        // Nested scrolling is turned off so the inner list does not handle scroll gestures on its
        // own inside the outer list.
        rvNFTMyBlindGroupContentLayout.setNestedScrollingEnabled(false);
        List<DiscoverViewMyBlindBoxSEntity.MyBlindBoxVOListDTO> myBlindBoxVOList = bean.getMyBlindBoxVOList();
        List<MyDiscoverViewMyBlindBoxSEntity> newItems = new ArrayList<>();
        // A null box list counts as empty, giving zero pairs and an inner adapter with no rows.
        int listCount = myBlindBoxVOList == null ? 0 : myBlindBoxVOList.size();
        // 每行左右两个盲盒
        int groupCount = listCount % 2 == 0 ? listCount / 2 : (listCount / 2) + 1;
        if (listCount > 0) {
            for (int i = 0; i < groupCount; i++) {
                MyDiscoverViewMyBlindBoxSEntity entity = new MyDiscoverViewMyBlindBoxSEntity();
                int indexLeft = 2 * i;
                entity.setLeft(indexLeft < listCount ? myBlindBoxVOList.get(indexLeft) : null);
                int indexRight = indexLeft + 1;
                // With an odd count the last pair's right side is null, which WaitBlindBoxProvider
                // shows as an invisible slot.
                entity.setRight(indexRight < listCount ? myBlindBoxVOList.get(indexRight) : null);
                newItems.add(entity);
            }
        }
        // Cleared before filling so the list never mixes pairs from two groups.
        items.clear();
        items.addAll(newItems);
        // GroupItemListener keeps a reference to this provider, so a tap uses whatever listener is
        // set when it happens.
        WaitBlindBoxAdapter contentAdapter = new WaitBlindBoxAdapter(newItems, new GroupItemListener(this));
        rvNFTMyBlindGroupContentLayout.setAdapter(contentAdapter);
    }


    /**
     * Row taps do nothing; only taps on single boxes reach the listener.
     */
    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        DiscoverViewMyBlindBoxSEntity bean = (DiscoverViewMyBlindBoxSEntity) data;
    }

    /**
     * Returning false leaves long presses unconsumed.
     */
    @Override
    public boolean onLongClick(BaseViewHolder helper, Object data, int position) {
        DiscoverViewMyBlindBoxSEntity bean = (DiscoverViewMyBlindBoxSEntity) data;
        return false;
    }
}
