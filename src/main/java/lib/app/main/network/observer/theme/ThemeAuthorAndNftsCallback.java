/*
 * Turns the reply of the theme holders-and-NFTs request into a call on the presenter's view: a
 * successful reply goes to showAuthorDialog with the holder list and the server time, and every
 * other outcome ends in onFailure, which shows an error tagged 10000. Each path first checks that
 * the view is still attached, so a reply that arrives after the view is gone changes nothing.
 */
package lib.app.main.network.observer.theme;

import app.common.lib.net.request.RequestHelper;
import core.app.main.network.base.ApiCallback2;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.theme.ThemeAuthorAndNftsEntity;
import com.gallatix.ubanquan.network.presenter.theme.ThemeAuthorAndNFTsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer of GET /api/opactivity/client/theme/authorAndNFTs: hands a theme's holders with their
 * NFTs to the view.
 */
public class ThemeAuthorAndNftsCallback extends ApiCallback2<BaseBean<List<ThemeAuthorAndNftsEntity>>> {

    public final ThemeAuthorAndNFTsPresenter presenter;

    public ThemeAuthorAndNftsCallback(ThemeAuthorAndNFTsPresenter presenter, RequestHelper requestHelper, boolean showLoading,
                                      String loadingMessage, String requestInfo) {
        super(requestHelper, showLoading, loadingMessage, requestInfo);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseBean<List<ThemeAuthorAndNftsEntity>> result) {
        // With no view attached, the result is dropped.
        if (presenter.getView() != null) {
            // getSuccess returns a Boolean, so a reply whose success flag is missing takes the
            // error path rather than throwing on unboxing.
            if (result != null && result.getSuccess() != null && result.getSuccess()) {
                // Null data becomes an empty list, for which the view shows no dialog.
                presenter.getView().showAuthorDialog(
                        result.getData() != null ? result.getData() : new ArrayList<ThemeAuthorAndNftsEntity>(), result.getSysTime());
            } else {
                // An unsuccessful reply is reported the same way as a failed request: as
                // CODE_PARSE_ERROR with the data-conversion text, which the view receives as error
                // 10000.
                onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
            }
        }
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        if (presenter.getView() != null) {
            presenter.getView().showError(10000, errorCode, errorMsg);
        }
    }
}
