package com.gallatix.ubanquan.network.presenter.theme;

import androidx.lifecycle.LifecycleOwner;

import app.profile.callback.ThemeAuthorAndNFTsRepository;
import core.network.client.api.view.theme.ThemeAuthorAndNFTsView;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

/**
 * <b>Description:</b> 主题作者和藏品列表<br>
 */
public class ThemeAuthorAndNFTsPresenter extends MyBasePresenter<ThemeAuthorAndNFTsView> {

    /**
     * This class declares no request of its own; the repository is exposed as a public field.
     */
    public ThemeAuthorAndNFTsRepository themeAuthorRepository = new ThemeAuthorAndNFTsRepository();

    public ThemeAuthorAndNFTsPresenter(LifecycleOwner lifecycle, ThemeAuthorAndNFTsView view) {
        super(lifecycle, view);
    }
}
