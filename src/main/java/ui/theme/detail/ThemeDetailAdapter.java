/*
 * Adapter for the theme detail list that sorts each entry into a title row, an explanation row or
 * a work row according to the fields it carries. Three providers are registered.
 * ThemeWorkInfoProvider handles type 2, and the library matches the others by their declared view
 * types.
 */
package ui.theme.detail;

import androidx.annotation.Nullable;

import app.topic.item.AuthorContentProvider;
import app.topic.item.AuthorHeadProvider;
import app.topic.item.ThemeWorkInfoProvider;

import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.network.entity.theme.ThemeAuthorAndNftsResultEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class ThemeDetailAdapter extends MultipleItemRvAdapter {
    public AuthorHeadProvider titleProvider = new AuthorHeadProvider();
    public AuthorContentProvider explainProvider;
    public ThemeWorkInfoProvider workProvider;

    @Override
    public int getViewType(Object o) {
        ThemeAuthorAndNftsResultEntity item = (ThemeAuthorAndNftsResultEntity) o;
        // The checks run in order. A titleName gives 0 even if title or explain is also set;
        // otherwise either of those gives 1; an entry with none of them is a work, type 2.
        if (item.getTitleName() != null) {
            return 0;
        } else if (item.getTitle() != null || item.getExplain() != null) {
            return 1;
        } else {
            return 2; // 作品
        }
    }

    public ThemeDetailAdapter(int upNum, @Nullable List<ThemeAuthorAndNftsResultEntity> data, ItemClickCallback<ThemeAuthorAndNftsResultEntity> listener) {
        super(data);
        explainProvider = new AuthorContentProvider(listener);
        workProvider = new ThemeWorkInfoProvider(upNum, listener);
        // The field initializer for titleProvider has already run at this point, so all three
        // providers exist when finishInitialize registers them.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        // Registration order does not matter, because each provider is looked up by its view type.
        mProviderDelegate.registerProvider(workProvider);
        mProviderDelegate.registerProvider(titleProvider);
        mProviderDelegate.registerProvider(explainProvider);
    }
}
