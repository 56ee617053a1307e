package app.main.feature.adapter.synthesis;

import androidx.annotation.Nullable;

import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.network.entity.my_sybthetize.TelvedexFragmentListlDataEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;
import app.ui.synthesis.items.SynthesisChipItemProvider;

/**
 * The fragments a synthesis slot can be filled with, each row with a check box. selectedFlags
 * holds one flag per row, index-aligned with the data; the owner keeps it in step with the list
 * and the click listener toggles it, at most one row being checked.
 */
public class SynthesisItemsAdapter extends MultipleItemRvAdapter {
    public List<Boolean> selectedFlags;
    /** The row provider; it draws each check box from the flag list it holds. */
    public SynthesisChipItemProvider state;

    public SynthesisItemsAdapter(@Nullable List<TelvedexFragmentListlDataEntity.DataDTO> data,
                                 List<Boolean> selectedFlags,
                                 ItemClickCallback<TelvedexFragmentListlDataEntity.DataDTO> listener) {
        super(data);
        this.selectedFlags = selectedFlags;
        state = new SynthesisChipItemProvider(selectedFlags, listener);
        finishInitialize();
    }

    /** The first checked row, or -1 when none is. */
    public int getSelectedIndex() {
        if (selectedFlags != null) {
            for (int i = 0; i < selectedFlags.size(); i++) {
                if (Boolean.TRUE.equals(selectedFlags.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public int getViewType(Object o) {
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(state);
    }
}
