package app.main.core.ui.view.voucher;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.account.VoucherListEntity;

import java.util.List;

/**
 * Receives one page of the user's coupons from VoucherListPresenter.
 */
public interface VoucherListView extends ApiView {

    /**
     * One page of coupons. Screens name this differently; the default calls the other name.
     *
     * @param vouchers     one page, never null
     * @param totalRecords the number of coupons on all pages
     * @param hasMore      true while later pages exist
     * @param sysTime      the server time of the reply
     */
    default void showVouchers(List<VoucherListEntity> vouchers, int totalRecords, boolean hasMore, long sysTime) {
        onVoucherList(vouchers, totalRecords, hasMore, sysTime);
    }

    default void onVoucherList(List<VoucherListEntity> vouchers, int totalRecords, boolean hasMore, long sysTime) {
    }

    /** The last page has been shown. */
    default void onNoMoreData() {
    }
}
