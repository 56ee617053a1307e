package app.client.module.network.view.transaction;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.transaction.TransactionResultListEntity;

import java.util.List;

/**
 * The view of the transaction (trade flow) list: receives each loaded page. Errors, messages and
 * the progress indicator come through ApiView.
 */
public interface ResultListener extends ApiView {

    /**
     * @param data    the groups of this page
     * @param hasMore whether another page can be loaded
     */
    void onTransactionListLoaded(List<TransactionResultListEntity> data, boolean hasMore);

    /**
     * Told when the list request has been answered, before the page is handed over.
     */
    void onLoadStarted();
}
