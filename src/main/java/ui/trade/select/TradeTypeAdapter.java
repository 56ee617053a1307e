/*
 * Single-type adapter that lists trade types through one TradeTypeProvider, which highlights the
 * preselected type and reports taps.
 */
package ui.trade.select;

import androidx.annotation.Nullable;

import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.local_bean.enums.trade.TradeTypeForListEnum;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class TradeTypeAdapter extends MultipleItemRvAdapter {
    public TradeTypeProvider provider;
    public TradeTypeAdapter(@Nullable List<TradeTypeForListEnum> data, TradeTypeForListEnum selected, ItemClickCallback<TradeTypeForListEnum> listener) {
        super(data);
        provider = new TradeTypeProvider(selected, listener);
        // The provider must exist before finishInitialize, which registers it.
        finishInitialize();
    }

    @Override
    public int getViewType(Object o) {
        TradeTypeForListEnum entity = (TradeTypeForListEnum) o;
        // Every entry maps to type 0, the only type the registered provider declares.
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(provider);
    }
}
