/*
 * Presenter for a FilterFindView that hands its owner and view to the base class and exposes a
 * public FilterFindBaseCallback model, but sends no requests itself.
 */
package com.gallatix.ubanquan.network.business.filter_find;

import androidx.lifecycle.LifecycleOwner;

import lib.client.core.network.business.filter.FilterFindBaseCallback;
import app.net.filterfind.FilterFindView;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

/**
 * desc: 筛选
 */

public class FilterFindPresenter extends MyBasePresenter<FilterFindView> {

    public FilterFindBaseCallback model = new FilterFindBaseCallback();

    public FilterFindPresenter(LifecycleOwner owner, FilterFindView view) {
        super(owner, view);
    }
}
