package app.main.core.mvp.view.synthesis;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.blind_box.BlindBoxSynthesisResult;

/**
 * Receives the outcome of running a synthesis.
 */
public interface SynthesisRecordView extends ApiView {

    /** @param result what the synthesis produced; may be null when the server sends no data */
    void onSynthesisRun(BlindBoxSynthesisResult.DataDTO result);

    /**
     * @param code      the request tag
     * @param errorCode the server's error code
     * @param message   the text to show
     */
    void onRunFailed(int code, String errorCode, String message);
}
