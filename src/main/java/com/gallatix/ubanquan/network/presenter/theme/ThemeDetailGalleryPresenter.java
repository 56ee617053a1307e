/*
 * Presenter with no requests; its protected constructor passes null to the base presenter.
 */
package com.gallatix.ubanquan.network.presenter.theme;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

public class ThemeDetailGalleryPresenter extends MyBasePresenter<Object> {

    protected ThemeDetailGalleryPresenter() {
        super(null);
    }
}
