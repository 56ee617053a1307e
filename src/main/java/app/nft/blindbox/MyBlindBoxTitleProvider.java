/*
 * Binds one group header row: it shows the group's theme name and fills a nested list with that
 * group's boxes, two per row. The boxes are grouped in order into pair entities. The pairs go to a
 * fresh MyBlindBoxAdapter together with a GroupContentListener built on this provider, and are
 * also copied into the contentData field. The click and long-click hooks for the header itself
 * only cast the data.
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

@ItemProviderTag(viewType = 0, layout = R.layout.item_nft_my_blind_new_title_wait)
public class MyBlindBoxTitleProvider extends BaseItemProvider {
    /**
     * Callback given at construction. convert hands the nested list this provider rather than the
     * callback directly.
     */
    public ItemClickCallback<MyDiscoverViewMyBlindBoxSEntity> listener;

    public List<MyDiscoverViewMyBlindBoxSEntity> contentData = new ArrayList<>();

    public MyBlindBoxTitleProvider(ItemClickCallback<MyDiscoverViewMyBlindBoxSEntity> listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        DiscoverViewMyBlindBoxSEntity entity = (DiscoverViewMyBlindBoxSEntity) data;
        TextView titleView = helper.getView(R.id.item_tvNFTMyBlindGroupTitle);
        titleView.setText(entity.getThemeName());

        List<MyDiscoverViewMyBlindBoxSEntity> contentData = new ArrayList<>();

        List<DiscoverViewMyBlindBoxSEntity.MyBlindBoxVOListDTO> dataList = entity.getMyBlindBoxVOList();
        SwipeMenuRecyclerView contentView = helper.getView(R.id.item_rvNFTMyBlindGroupContentLayout);
        // A new layout manager and a new adapter are set on every bind because the nested list
        // view is recycled between groups.
        contentView.setLayoutManager(new LinearLayoutManager(BaseApplication.instance));
        contentView.setNestedScrollingEnabled(false);
        int dataSize = dataList == null ? 0 : dataList.size();
        // Rounds up so an odd box gets its own row. For example, 5 boxes give 5/2+1 = 3 rows, and
        // the last row holds index 4 on the left and null on the right.
        int pairSize = dataSize % 2 == 0 ? dataSize / 2 : (dataSize / 2 + 1);
        // A null or empty box list yields no rows, and the nested list gets an adapter over an
        // empty list.
        if (dataSize > 0) {
            for (int i = 0; i < pairSize; i++) {
                MyDiscoverViewMyBlindBoxSEntity pair = new MyDiscoverViewMyBlindBoxSEntity();
                int leftIndex = 2 * i;
                pair.setLeft((leftIndex < dataSize) ? dataList.get(leftIndex) : null);
                int rightIndex = leftIndex + 1;
                pair.setRight((rightIndex < dataSize) ? dataList.get(rightIndex) : null);
                contentData.add(pair);
            }
        }
        // The field keeps the rows of the group bound last; each group's adapter gets its own
        // list, so every group shows its own boxes.
        this.contentData.clear();
        this.contentData.addAll(contentData);
        contentView.setAdapter(new MyBlindBoxAdapter(
                contentData,
                new GroupContentListener(this)
        ));
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        DiscoverViewMyBlindBoxSEntity entity = (DiscoverViewMyBlindBoxSEntity) data;
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, Object data, int position) {
        DiscoverViewMyBlindBoxSEntity entity = (DiscoverViewMyBlindBoxSEntity) data;
        return false;
    }
}
