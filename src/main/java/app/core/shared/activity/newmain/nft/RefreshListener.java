package app.core.shared.activity.newmain.nft;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gallatix.ubanquan.activity.new_main.v_151.NFTRightDetailH5Activity;

/**
 * Pull-to-refresh of the right detail H5 page: reloads the web page and stops the spinner, since
 * the page's own progress bar shows the reload.
 */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final NFTRightDetailH5Activity activity;

    public RefreshListener(NFTRightDetailH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (activity.webview != null) {
            activity.webview.reload();
        }
        if (activity.srlFresh != null) {
            activity.srlFresh.setRefreshing(false);
        }
    }
}
