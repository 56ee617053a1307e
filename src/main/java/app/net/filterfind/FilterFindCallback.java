/*
 * Delivers a successful filter response to FilterFindPresenter's view and funnels every other
 * outcome into onError, which reports code 10000 to that view.
 */
package app.net.filterfind;

import app.common.lib.net.request.RequestHelper;
import core.app.main.network.base.ApiCallback2;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.business.filter_find.FilterFindPresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.find_filter.FilterEntity;

public class FilterFindCallback extends ApiCallback2<BaseBean<FilterEntity>> {

    public final FilterFindPresenter presenter;

    public FilterFindCallback(FilterFindPresenter presenter, RequestHelper requestHelper,boolean showToast,String loadingTitle,String loadingMessage) {
        super(requestHelper,showToast,loadingTitle,loadingMessage);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseBean<FilterEntity> iBaseEntity) {
        if (presenter.getView()!=null){
            // The null check on getSuccess() must come before its unboxing. A body with success
            // true but data null still counts as unreadable and becomes CODE_PARSE_ERROR with a
            // localized message.
            if (iBaseEntity != null && iBaseEntity.getSuccess() != null && iBaseEntity.getSuccess() && iBaseEntity.getData() != null) {
                presenter.getView().onFilterLoaded(iBaseEntity.getData());
            } else {
                onError(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
            }
        }
    }

    @Override
    public void onError(String error, String ErrMsg) {
        // With no view attached, errors are discarded just as results are.
        if (presenter.getView()!=null){
            presenter.getView().onRequestFailed(10000,error,ErrMsg);
        }
    }
}
