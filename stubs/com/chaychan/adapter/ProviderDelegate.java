// Stand-in for chaychan MultipleItemRvAdapter's ProviderDelegate (library not served: JitPack only).
// Holds the registered providers keyed by the viewType of their @ItemProviderTag.
package com.chaychan.adapter;

import android.util.SparseArray;

public class ProviderDelegate {

    private final SparseArray<BaseItemProvider> providers = new SparseArray<>();

    /** Registers the provider under its tag's viewType; a provider without a tag is refused. */
    public void registerProvider(BaseItemProvider provider) {
        if (provider == null) {
            throw new IllegalArgumentException("provider is null");
        }
        ItemProviderTag tag = provider.getClass().getAnnotation(ItemProviderTag.class);
        if (tag == null) {
            throw new IllegalStateException(provider.getClass().getName() + " has no @ItemProviderTag");
        }
        providers.put(tag.viewType(), provider);
    }

    BaseItemProvider getProvider(int viewType) {
        BaseItemProvider provider = providers.get(viewType);
        if (provider == null) {
            throw new IllegalStateException("no provider registered for viewType " + viewType);
        }
        return provider;
    }
}
