/*
 * Delivers audit details to the presenter's view. When the success flag is true, the reply is
 * logged and its data is passed to showAuditDetail. A missing reply, or a missing or false flag,
 * becomes onFailure with CODE_PARSE_ERROR and the conversion-error text. onFailure passes this on
 * to showFailure tagged 10034, the same tag the withdraw callback uses. Both paths skip the view
 * when the presenter has none.
 */
package app.account.callback;

import android.util.Log;

import app.common.lib.net.request.RequestHelper;
import core.app.main.network.base.ApiCallback2;
import app.main.core.network.view.account.AuditDetailView;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.account.AuditDetailEntity;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.presenter.account.AuditDetailPresenter;

public class AuditDetailCallback extends ApiCallback2<BaseBean<AuditDetailEntity>> {
    private final AuditDetailPresenter presenter;

    public AuditDetailCallback(AuditDetailPresenter presenter,RequestHelper requestHelper, boolean showLoading, String tag, String message) {
        super(requestHelper,showLoading, tag, message);
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(BaseBean<AuditDetailEntity> auditDetailEntityBaseBean) {
        if(presenter.getView()!=null){
            // Only the flag is tested and getData() is not checked, so showAuditDetail may receive
            // null.
            if(auditDetailEntityBaseBean!=null&&auditDetailEntityBaseBean.getSuccess()!=null&&auditDetailEntityBaseBean.getSuccess()){
                Log.e("TAG", ">>>>>>>"+auditDetailEntityBaseBean.toString());
                ((AuditDetailView) presenter.getView()).showAuditDetail(auditDetailEntityBaseBean.getData());
            }else {
                onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
            }
        }

    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        if(presenter.getView()!=null){
            ((AuditDetailView) presenter.getView()).showFailure(10034,errorCode, errorMsg);
        }
    }
}
