/*
 * Recycler adapter for a gallery of image paths. getViewType always returns 0, so every string is
 * bound by the single GalleryItemProvider registered here.
 */
package app.topic.item;

import androidx.annotation.Nullable;

import com.chaychan.adapter.MultipleItemRvAdapter;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class GalleryListAdapter extends MultipleItemRvAdapter {

    public GalleryItemProvider itemProvider;

    public GalleryListAdapter(
            @Nullable List<String> data, ItemClickCallback<String> listener) {
        super(data);
        // Assigned before finishInitialize, which is where the provider gets registered.
        itemProvider = new GalleryItemProvider(listener);
        finishInitialize();
    }

    @Override
    public int getViewType(Object s) {
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(itemProvider);
    }
}
