/*
 * Recycler adapter for the usable voucher list. Every entity is view type 0, rendered by the
 * single VoucherItemProvider that receives the caller's click callback.
 */
package app.voucher.list;

import androidx.annotation.Nullable;

import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.network.entity.account.VoucherListEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class VoucherAdapter extends MultipleItemRvAdapter {
    public VoucherItemProvider itemProvider;

    public VoucherAdapter(@Nullable List<VoucherListEntity> data, ItemClickCallback<VoucherListEntity> listener) {
        super(data);
        // Has to exist before finishInitialize, whose registration step passes this field to
        // mProviderDelegate.
        itemProvider = new VoucherItemProvider(listener);
        finishInitialize();
    }
    @Override
    public int getViewType(Object entity) {
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(itemProvider);
    }
}
