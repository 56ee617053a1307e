/*
 * Turns the reply to a binding-status request into a call on the presenter's view. A true success
 * flag logs the bean and passes its text to showBindingStatus. A missing or false flag goes to
 * onFailure with CODE_PARSE_ERROR, which forwards it to showFailure tagged 10034. Nothing reaches
 * the view if the presenter has none.
 */
package app.account.callback;

import android.util.Log;

import app.common.lib.net.request.RequestHelper;
import core.app.main.network.base.ApiCallback2;
import app.main.core.network.view.account.AccountWithDrawView;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.presenter.account.AccountWithDrawPresenter;

public class AccountWithDrawCallback extends ApiCallback2<BaseBean> {
    private final AccountWithDrawPresenter presenter;

    public AccountWithDrawCallback(AccountWithDrawPresenter presenter, RequestHelper requestHelper, boolean showLoading, String tag, String message) {
        super(requestHelper,showLoading, tag, message);
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        if(presenter.getView()!=null){
            if(baseBean!=null&&baseBean.getSuccess()!=null&&baseBean.getSuccess()){
                // The view gets the whole bean's toString text, not getData(), so the status has
                // to be read from that string form.
                Log.e("TAG", "alibind_status"+baseBean.toString());
                ((AccountWithDrawView) presenter.getView()).showBindingStatus(baseBean.toString());
            }else {
                onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
            }
        }

    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        if(presenter.getView()!=null){
            ((AccountWithDrawView) presenter.getView()).showFailure(10034,errorCode, errorMsg);
        }
    }
}
