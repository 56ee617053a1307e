/*
 * Presenter for a SynthesizeProgressView that passes its owner and view to the base class and
 * exposes a public SynthesizeBaseCallback model, but defines no requests of its own.
 */
package com.gallatix.ubanquan.network.business.nft_detail.synthesize_progress;

import androidx.lifecycle.LifecycleOwner;

import app.net.synthesize.SynthesizeBaseCallback;
import app.net.synthesize.SynthesizeProgressView;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

public class V170NFTSynthesizeProgressPresenter extends MyBasePresenter<SynthesizeProgressView> {

    public SynthesizeBaseCallback synthesizeProgressModel = new SynthesizeBaseCallback();

    public V170NFTSynthesizeProgressPresenter(LifecycleOwner owner, SynthesizeProgressView view) {
        super(owner, view);
    }
}
