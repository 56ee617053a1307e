/*
 * Single-type adapter that lists payment methods through one PayTypeProvider, which highlights the
 * preselected method and reports taps.
 */
package ui.trade.select;

import androidx.annotation.Nullable;

import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.local_bean.enums.trade.PayTypeForListEnum;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class PayTypeAdapter extends MultipleItemRvAdapter {
    public PayTypeProvider provider;
    public PayTypeAdapter(@Nullable List<PayTypeForListEnum> data, PayTypeForListEnum selected, ItemClickCallback<PayTypeForListEnum> listener) {
        super(data);
        provider = new PayTypeProvider(selected, listener);
        // The provider is built before finishInitialize registers it.
        finishInitialize();
    }

    @Override
    public int getViewType(Object o) {
        PayTypeForListEnum entity = (PayTypeForListEnum) o;
        // Every entry uses type 0, the only type the registered provider declares.
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(provider);
    }
}
