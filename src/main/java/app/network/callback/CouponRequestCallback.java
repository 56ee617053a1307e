/*
 * Turns the page reply of the voucher list into one showVouchers call on the presenter's view. Any
 * failure, including a reply not marked success, becomes one showError call. Both paths first
 * check that a view is attached, so a reply after the view is gone does nothing.
 */
package app.network.callback;

import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.account.VoucherListEntity;
import com.gallatix.ubanquan.network.presenter.voucher.VoucherListPresenter;
import com.hnicae.hyg.R;

import java.util.ArrayList;
import java.util.List;

import app.common.lib.net.request.RequestHelper;
import core.app.main.network.base.ApiCallback2;

/**
 * Observer of POST /api/opuser/userCardBag/pageUserCoupons sent from the voucher picker: hands
 * the page to the presenter's view as VoucherListPresenter does (an empty list for no data,
 * hasMore while totalPages > pageNum); failures go to the view under id 10000.
 */
public class CouponRequestCallback extends ApiCallback2<BaseBean<List<VoucherListEntity>>> {

    public final VoucherListPresenter presenter;

    public CouponRequestCallback(VoucherListPresenter presenter, RequestHelper requestHelper, boolean showLoading,
                                 String loadingMessage, String requestInfo) {
        super(requestHelper, showLoading, loadingMessage, requestInfo);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseBean<List<VoucherListEntity>> result) {
        if (presenter.getView() == null) return;
        if (result == null || result.getSuccess() == null || !result.getSuccess()) {
            // A reply not marked success goes through the same onFailure as a network error, with
            // CODE_PARSE_ERROR and the data-convert message.
            onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
            return;
        }
        // Null data becomes an empty list, so showVouchers never receives null.
        List<VoucherListEntity> vouchers = result.getData() == null ? new ArrayList<VoucherListEntity>() : result.getData();
        // hasMore compares totalPages with pageNum. With 3 pages, page 2 gives true and page 3
        // gives false.
        presenter.getView().showVouchers(vouchers, result.getTotalRecords(),
                result.getTotalPages() > result.getPageNum(), result.getSysTime());
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        if (presenter.getView() != null) {
            presenter.getView().showError(10000, errorCode, errorMsg);
        }
    }
}
