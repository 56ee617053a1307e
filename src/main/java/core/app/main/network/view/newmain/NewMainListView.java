package core.app.main.network.view.newmain;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.new_main.NewMainListEntity;

/**
 * Receives the home page's list of auctions in progress.
 */
public interface NewMainListView extends ApiView {

    /**
     * @param data       never null
     * @param serverTime the server time of the reply
     */
    void onMainListLoaded(NewMainListEntity data, long serverTime);
}
