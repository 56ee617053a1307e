package app.main.core.mvp.view.synthesis;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.my_sybthetize.TelvedexListDataEntity;
import com.gallatix.ubanquan.network.entity.my_sybthetize.TelvedexRecordMineDataEntity;

import java.util.List;

/**
 * Receives synthesis lists: the synthesis sets (TelvedexListPresenter) or the user's synthesis
 * records (TelvedexRecordMinePresenter). Each screen shows one of the two, so both have empty
 * defaults.
 */
public interface SynthesisListView extends ApiView {

    /**
     * One page of synthesis sets.
     *
     * @param sets         never null
     * @param totalRecords the number of sets on the server
     * @param hasMore      true while further pages exist
     * @param serverTime   the server time of the reply
     */
    default void onDataLoaded(List<TelvedexListDataEntity> sets, int totalRecords, boolean hasMore, long serverTime) {
    }

    /**
     * One page of the user's synthesis records.
     *
     * @param records      never null
     * @param totalRecords the number of records on the server
     * @param hasMore      true while further pages exist
     */
    default void showRecords(List<TelvedexRecordMineDataEntity.DataDTO> records, int totalRecords, boolean hasMore) {
    }

    default void onRetry() {
    }
}
