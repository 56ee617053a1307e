/*
 * Turns the reply to an unbind request into a call on the presenter's view. A true success flag
 * calls onUnBindingSuccess with null. Anything else is fed back into onFailure, which passes the
 * code and message to showFailure tagged 10078. Both methods first check that the presenter still
 * has a view, so a reply that arrives after the view is gone is dropped.
 */
package app.account.callback;

import app.common.lib.net.request.RequestHelper;
import base.util.log.Logger;
import core.app.main.network.base.ApiCallback2;
import app.main.core.network.view.account.AccountUnBindingView;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.presenter.account.AccountUnBindingThirdPresenter;

public class AccountUnBindingCallback extends ApiCallback2<BaseBean> {
    private final AccountUnBindingThirdPresenter presenter;

    public AccountUnBindingCallback(AccountUnBindingThirdPresenter presenter, RequestHelper requestHelper, boolean showLoading, String tag, String message) {
        super(requestHelper,showLoading, tag, message);
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        if(presenter.getView()!=null){
            // getSuccess is checked for null before it is unboxed, so a reply without the flag
            // goes to onFailure instead of throwing.
            if(baseBean!=null&&baseBean.getSuccess()!=null&&baseBean.getSuccess()){
                ((AccountUnBindingView) presenter.getView()).onUnBindingSuccess(null);
            }else {
                onFailure("", BaseApplication.getStringRes(R.string.network_data_convert_error));
            }
        }

    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        // The log runs before the view check, so failures are logged even when no view is
        // attached.
        Logger.log(errorCode+""+errorMsg+""+presenter.getView());
        if(presenter.getView()!=null){
            ((AccountUnBindingView) presenter.getView()).showFailure(10078,errorCode, errorMsg);
        }
    }
}
