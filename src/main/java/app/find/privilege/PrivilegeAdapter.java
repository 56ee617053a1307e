/*
 * Backs a RecyclerView list of privilege entries with one row type. Every item maps to view type
 * 0, and the single PrivilegeItemProvider, built from the caller's click callback, is assigned
 * before finishInitialize so registerItemProvider can register it.
 */
package app.find.privilege;

import androidx.annotation.Nullable;

import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.network.entity.find.AllocatePrivilegesEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class PrivilegeAdapter extends MultipleItemRvAdapter {
    public PrivilegeItemProvider itemProvider;

    public PrivilegeAdapter(@Nullable List<AllocatePrivilegesEntity> list, ItemClickCallback<AllocatePrivilegesEntity> listener) {
        super(list);
        itemProvider = new PrivilegeItemProvider(listener);
        finishInitialize();
    }

    @Override
    public int getViewType(Object o) {
        AllocatePrivilegesEntity entity = (AllocatePrivilegesEntity) o;
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(itemProvider);
    }
}
