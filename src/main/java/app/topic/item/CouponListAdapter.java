/*
 * Recycler adapter for coupon lists with a single row type: every item maps to view type 0 and is
 * bound by one CouponItemProvider.
 */
package app.topic.item;

import androidx.annotation.Nullable;

import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.network.entity.account.VoucherListEntity;

import java.util.ArrayList;
import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class CouponListAdapter extends MultipleItemRvAdapter {

    public CouponItemProvider couponProvider;
    /**
     * Passed to the provider by reference, so checked states stored here drive the checkboxes it
     * binds.
     */
    public List<Boolean> checkedStates = new ArrayList<>();
    public Long selectedId;

    public CouponListAdapter(
            @Nullable List<VoucherListEntity> data, ItemClickCallback<VoucherListEntity> listener) {
        super(data);
        couponProvider = new CouponItemProvider(checkedStates, listener);
        finishInitialize();
    }

    @Override
    public int getViewType(Object voucherListEntity) {
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(couponProvider);
    }
}
