package app.core.common.mvp.synthesis.detail;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.my_sybthetize.TelvedexDetailDataEntity;

/**
 * Receives the detail (progress) of one synthesis set.
 */
public interface SynthesisDetailView extends ApiView {

    /** @param detail never null */
    void showSynthesisDetail(TelvedexDetailDataEntity.DataDTO detail);

    default void onRetry() {
    }
}
