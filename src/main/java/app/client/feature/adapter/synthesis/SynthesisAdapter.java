package app.client.feature.adapter.synthesis;

import androidx.annotation.Nullable;

import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.network.entity.my_sybthetize.TelvedexDetailDataEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;
import app.ui.synthesis.items.SynthesisProgressItemProvider;
import app.ui.synthesis.items.SynthesisTotalItemProvider;

/**
 * Synthesis lists: the user's synthesis records (TelvedexRecordMineDataEntity.DataDTO rows,
 * SynthesisTotalItemProvider) or the segments of one synthesis
 * (TelvedexDetailDataEntity.DataDTO.SegmentListDTO rows, SynthesisProgressItemProvider). Both
 * providers use view type 0, so the one matching the items is the one registered.
 */
public class SynthesisAdapter extends MultipleItemRvAdapter {
    public SynthesisTotalItemProvider totalProvider;
    public SynthesisProgressItemProvider progressProvider;

    @SuppressWarnings("unchecked")
    public SynthesisAdapter(@Nullable List<?> data, ItemClickCallback listener) {
        super(data);
        totalProvider = new SynthesisTotalItemProvider(listener);
        progressProvider = new SynthesisProgressItemProvider(listener);
        finishInitialize();
    }

    @Override
    public int getViewType(Object o) {
        mProviderDelegate.registerProvider(o instanceof TelvedexDetailDataEntity.DataDTO.SegmentListDTO
                ? progressProvider : totalProvider);
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(totalProvider);
    }
}
