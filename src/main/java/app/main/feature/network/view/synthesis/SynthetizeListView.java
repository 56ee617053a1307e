package app.main.feature.network.view.synthesis;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.my_sybthetize.TelvedexFragmentListlDataEntity;

import java.util.List;

/**
 * Receives one page of the fragments that may fill a synthesis segment.
 */
public interface SynthetizeListView extends ApiView {

    /**
     * @param fragments    never null
     * @param totalRecords the number of fragments on the server
     * @param hasMore      true while further pages exist
     */
    void onListLoaded(List<TelvedexFragmentListlDataEntity.DataDTO> fragments, int totalRecords, boolean hasMore);
}
