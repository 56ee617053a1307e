/*
 * Delivers share-theme info to the presenter's view only when the reply exists, its success flag
 * is true and its data is non-null. Any other reply goes through onFailure with CODE_PARSE_ERROR
 * and the conversion-error text, ending in showFailure tagged 10000. Both methods skip the view
 * when the presenter has none. The view is called without a cast, so the type returned by the
 * presenter's getView must declare both methods.
 */
package app.share.theme;

import app.common.lib.net.request.RequestHelper;
import core.app.main.network.base.ApiCallback2;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.business.share_theme.ShareThemeInfoPresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.share.ShareThemeInfoEntity;

public class ShareThemeInfoCallback extends ApiCallback2<BaseBean<ShareThemeInfoEntity>> {
    private final ShareThemeInfoPresenter presenter;

    public ShareThemeInfoCallback(ShareThemeInfoPresenter presenter, RequestHelper requestHelper, boolean isShowLoading, String requestCode, String apiName) {
        super(requestHelper, isShowLoading, requestCode, apiName);
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(BaseBean<ShareThemeInfoEntity> shareThemeInfoEntityBaseBean) {
        if(presenter.getView()!=null){
            // Because of the data check, showShareThemeInfo never receives null.
            if(shareThemeInfoEntityBaseBean!=null&&shareThemeInfoEntityBaseBean.getSuccess()!=null&&shareThemeInfoEntityBaseBean.getSuccess()&&shareThemeInfoEntityBaseBean.getData()!=null){
                presenter.getView().showShareThemeInfo(shareThemeInfoEntityBaseBean.getData());
            }else {
                onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
            }
        }

    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        if(presenter.getView()!=null){
            presenter.getView().showFailure(10000,errorCode, errorMsg);
        }
    }
}
