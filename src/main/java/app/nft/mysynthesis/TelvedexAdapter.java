/*
 * List adapter for telvedex entries that renders every entry with a single TelvedexItemProvider
 * built from the given click callback.
 */
package app.nft.mysynthesis;

import androidx.annotation.Nullable;

import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.network.entity.my_sybthetize.TelvedexListDataEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class TelvedexAdapter extends MultipleItemRvAdapter {

    public TelvedexItemProvider itemProvider;


    @Override
    public int getViewType(Object o) {
        TelvedexListDataEntity entity = (TelvedexListDataEntity) o;
        // Always 0, matching the provider's viewType tag.
        return 0;
    }

    public TelvedexAdapter(@Nullable List<TelvedexListDataEntity> data, ItemClickCallback<TelvedexListDataEntity> clickListener) {
        super(data);

        // The provider must exist before finishInitialize, which calls registerItemProvider and
        // would otherwise register null.
        itemProvider = new TelvedexItemProvider(clickListener);


        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(itemProvider);
    }

}
