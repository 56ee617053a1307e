/*
 * Recycler adapter for used or invalid vouchers. All entities report view type 0 and are drawn by
 * one VoucherInvalidItemProvider holding the caller's callback.
 */
package app.voucher.list;

import androidx.annotation.Nullable;

import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.network.entity.account.VoucherListEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class VoucherInvalidAdapter extends MultipleItemRvAdapter {
    public VoucherInvalidItemProvider itemProvider;

    public VoucherInvalidAdapter(@Nullable List<VoucherListEntity> data, ItemClickCallback<VoucherListEntity> listener) {
        super(data);
        // Assigned before finishInitialize because registerItemProvider reads it during
        // registration.
        itemProvider = new VoucherInvalidItemProvider(listener);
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
