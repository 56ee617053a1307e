/*
 * Presenter for a SplitVersionView that passes its owner and view to the base class and exposes a
 * public SplitVersionBaseCallback model, but sends no requests itself.
 */
package com.gallatix.ubanquan.network.business.nft_detail.split_version;

import androidx.lifecycle.LifecycleOwner;

import app.net.splitversion.SplitVersionBaseCallback;
import app.net.splitversion.SplitVersionView;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

public class V170NFTSplitVersionPresenter extends MyBasePresenter<SplitVersionView> {

    public SplitVersionBaseCallback splitVersionModel = new SplitVersionBaseCallback();

    public V170NFTSplitVersionPresenter(LifecycleOwner owner, SplitVersionView view) {
        super(owner, view);
    }
}
