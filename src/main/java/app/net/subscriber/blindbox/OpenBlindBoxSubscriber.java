package app.net.subscriber.blindbox;

import app.common.lib.net.request.RequestHelper;
import core.app.main.network.base.ApiCallback2;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.nft.blind_box.BlindBoxNewOpenResultEntityEntity;
import com.gallatix.ubanquan.network.presenter.nft.blind_box.DiscoverViewMyBlindBoxSPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer of PUT /api/opactivity/auctionManager/openBlindBox/list. It carries the auction numbers
 * that were asked to open so the view receives them with what came out; failures are reported
 * under id 10070.
 */
public class OpenBlindBoxSubscriber extends ApiCallback2<BaseBean<List<BlindBoxNewOpenResultEntityEntity>>> {

    public final DiscoverViewMyBlindBoxSPresenter presenter;
    /** The boxes named in the request. */
    public final List<String> auctionNoList;

    public OpenBlindBoxSubscriber(DiscoverViewMyBlindBoxSPresenter presenter, RequestHelper requestHelper, boolean showLoading,
                                  String loadingMessage, String requestInfo, List<String> auctionNoList) {
        super(requestHelper, showLoading, loadingMessage, requestInfo);
        this.presenter = presenter;
        this.auctionNoList = auctionNoList;
    }

    @Override
    public void onSuccess(BaseBean<List<BlindBoxNewOpenResultEntityEntity>> result) {
        // With no view attached, the result is dropped.
        if (presenter.getView() != null) {
            if (result != null && result.getSuccess() != null && result.getSuccess()) {
                // Null data becomes an empty list, which the view treats as nothing opened.
                presenter.getView().onOpenResult(auctionNoList,
                        result.getData() != null ? result.getData() : new ArrayList<BlindBoxNewOpenResultEntityEntity>());
            } else {
                onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
            }
        }
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        if (presenter.getView() != null) {
            presenter.getView().showError(10070, errorCode, errorMsg);
        }
    }
}
