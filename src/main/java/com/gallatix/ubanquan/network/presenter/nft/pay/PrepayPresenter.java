/*
 * Asks the server for a prepare number for an auction bid and passes the resulting order info to a
 * NameAuthView. requestPrepay posts the amount, the auction product id and the BIDDING payment
 * scene as JSON through the prepayRepository api. Its ApiCallback then either calls
 * onPrepayCreated or routes every problem, including empty data, to onRequestFailed, and it does
 * nothing once the view is gone.
 */
package com.gallatix.ubanquan.network.presenter.nft.pay;

import android.os.Build;

import app.main.core.network.base.ApiCallback;
import app.json.GsonProvider;
import app.order.pay.OrderPayResultCallback;
import app.util.AppUtils;
import app.main.module.view.contract.nameauth.NameAuthView;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.nft.pay.PrepayOrderInfoEntity;

import io.reactivex.Observable;

import java.util.HashMap;

public class PrepayPresenter extends MyBasePresenter<NameAuthView> {

    /**
     * Model whose api provides the getPrepareNo call.
     */
    public OrderPayResultCallback prepayRepository =new OrderPayResultCallback();

    public PrepayPresenter(NameAuthView view) {
        super(view);
    }

    public void requestPrepay(long price, String auctionProductId, boolean continueSubscribe, boolean showLoading) {

        HashMap<String, Object> params = new HashMap<>();
        // The amount is sent exactly as the long passed in; no unit conversion happens here.
        params.put("amount", price);
        params.put("bizId", auctionProductId);
        params.put("paymentScene", "BIDDING");
        // The body is built from this map; the map above only feeds the log text.
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("amount", price);
        requestParams.put("bizId", auctionProductId);
        requestParams.put("paymentScene", "BIDDING");
        String requestLog = "参数："+GsonProvider.gson.toJson(requestParams);
        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
        // The token header is empty when no login is stored.
        Observable<BaseBean<PrepayOrderInfoEntity>> observable = prepayRepository.api.getPrepareNo("application/json;charset=UTF-8", "Android",
                Build.MODEL, AppUtils.getDeviceId(BaseApplication.instance),
                loginEntity != null ? loginEntity.getToken() : "",
                AppUtils.toJsonBody(GsonProvider.gson.toJson(requestParams)));
        subscribe(observable, new ApiCallback<BaseBean<PrepayOrderInfoEntity>>(getView(),showLoading,"","POST /api/opactivity/auctionSession/getPrepareNo 参数："+ GsonProvider.gson.toJson(params)){
                    @Override
                    public void onSuccess(BaseBean<PrepayOrderInfoEntity> loginEntityBaseBean) {

                        if (PrepayPresenter.this.getView()==null){
                            return;
                        }

                        // Here a null data object also counts as a failure, so onPrepayCreated
                        // never receives null.
                        if (loginEntityBaseBean==null||loginEntityBaseBean.getSuccess()==null||!loginEntityBaseBean.getSuccess()||loginEntityBaseBean.getData()==null){
                            onFailure(CODE_PARSE_ERROR,BaseApplication.getStringRes(R.string.network_data_convert_error));
                            return ;
                        }
                        // continueSubscribe is not sent to the server; it is only passed back to
                        // the view unchanged, together with the order info.
                        PrepayPresenter.this.getView().onPrepayCreated(loginEntityBaseBean.getData(),continueSubscribe);

                    }

                    @Override
                    public void onFailure(String code, String message) {

                        if (PrepayPresenter.this.getView()==null){
                            return;
                        }
                        // Prepay failures carry 10065.
                        PrepayPresenter.this.getView().onRequestFailed(10065, code, message);
                    }
                });

    }
}
