/*
 * Recycler adapter for an author page with two row kinds. Entries carrying a user id show author
 * details through ThemeAuthorHeadProvider, and the rest show that author's works through
 * ThemeAuthorContentProvider. Both providers share one click callback and receive the list size at
 * construction.
 */
package app.topic.item;

import androidx.annotation.Nullable;

import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.network.entity.theme.ThemeAuthorAndNftsOtherEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class ThemeAuthorAdapter extends MultipleItemRvAdapter {
    public ThemeAuthorHeadProvider headProvider;
    public ThemeAuthorContentProvider contentProvider;

    @Override
    public int getViewType(Object o) {
        ThemeAuthorAndNftsOtherEntity item = (ThemeAuthorAndNftsOtherEntity) o;
        // A non-null userId selects view type 0, the head provider's tag; anything else falls to
        // type 1, the content provider's tag.
        if (item.getUserId() != null) {
            return 0; // 作者信息
        } else {
            return 1; // 作者商品
        }
    }

    public ThemeAuthorAdapter(@Nullable List<ThemeAuthorAndNftsOtherEntity> data, ItemClickCallback<ThemeAuthorAndNftsOtherEntity> listener) {
        super(data);
        headProvider = new ThemeAuthorHeadProvider(listener, data == null ? 0 : data.size());
        contentProvider = new ThemeAuthorContentProvider(listener, data == null ? 0 : data.size());
        // The providers are created first because registerItemProvider, which reads these fields,
        // runs during finishInitialize.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(headProvider);
        mProviderDelegate.registerProvider(contentProvider);
    }
}
