package com.gallatix.ubanquan.network.business.share_theme;

import androidx.lifecycle.LifecycleOwner;

import app.share.theme.ShareThemeBaseCallback;
import app.share.theme.ShareThemeInfoView;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

public class ShareThemeInfoPresenter extends MyBasePresenter<ShareThemeInfoView> {

    /**
     * Public, so callers use the model directly; created once per presenter.
     */
    public ShareThemeBaseCallback shareThemeModel = new ShareThemeBaseCallback();

    public ShareThemeInfoPresenter(LifecycleOwner owner, ShareThemeInfoView view) {
        super(owner, view);
    }
}
