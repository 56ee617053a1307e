/*
 * Pull-to-refresh handler for MainNewFragment that reloads the fragment's list and, when a banner
 * presenter exists, its banners.
 */
package app.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gallatix.ubanquan.fragment.new_main.MainNewFragment;

/**
 * MainNewFragment.allRefresh：SwipeRefreshLayout.OnRefreshListener
 */
public class MainRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final MainNewFragment fragment;

    public MainRefreshListener(MainNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.allRefresh != null) {
            // The spinner is hidden at once, before any reload starts, so it does not wait for the
            // reload to finish.
            fragment.allRefresh.setRefreshing(false);
        }
        fragment.refreshList();
        if (fragment.bannerPresenter != null) {
            fragment.bannerPresenter.loadBanners();
        }

    }
}
