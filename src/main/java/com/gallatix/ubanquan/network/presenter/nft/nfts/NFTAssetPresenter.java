/*
 * Requests one page of auction activity products for a theme and hands the result to an
 * NFTAssetView. fetchAssets builds a JSON body, sends it with device and token headers through the
 * api of nftAssetRepository, and subscribes an ApiCallback whose two handlers are the only paths
 * back to the view. Both handlers return early once the view is gone, and a response without a
 * true success flag is rerouted through onFailure, so the view gets either onAssetsLoaded or
 * onRequestFailed.
 */
package com.gallatix.ubanquan.network.presenter.nft.nfts;

import android.os.Build;

import androidx.lifecycle.LifecycleOwner;

import app.main.core.network.base.ApiCallback;
import app.json.GsonProvider;
import app.order.refund.OrderRefundCallback;
import app.util.AppUtils;
import app.main.core.mvp.view.nft.asset.NFTAssetView;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.nft.asset.NFTAssetListEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NFTAssetPresenter extends MyBasePresenter<NFTAssetView> {


    /**
     * Model whose api field supplies the pageActivityProduct call used by fetchAssets.
     */
    public OrderRefundCallback nftAssetRepository =new OrderRefundCallback();

    public void fetchAssets(int pageSize, int pageNum, boolean blindBox, String themeKey,boolean showLoading) {
        HashMap<String,Object> map =new HashMap<>();
        map.put("pageSize",pageSize);
        map.put("pageNum",pageNum);
        // The server flag is the string "2" for blind boxes and "1" otherwise, not a boolean.
        map.put("isBlindBox",blindBox?"2":"1");
        map.put("themeKey",themeKey);
        // This second map is what becomes the request body; the first map only feeds the log text
        // handed to ApiCallback.
        HashMap<String,Object> requestParams =new HashMap<>();
        requestParams.put("pageSize",pageSize);
        requestParams.put("pageNum",pageNum);
        requestParams.put("isBlindBox",blindBox?"2":"1");
        requestParams.put("themeKey",themeKey);
        String requestLog ="参数："+GsonProvider.gson.toJson(requestParams);
        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
        // Without a stored login the token header is sent as an empty string rather than left out.
        Observable<BaseBean<List<NFTAssetListEntity>>> observable = nftAssetRepository.api.pageActivityProduct(
                "application/json;charset=UTF-8", "Android", Build.MODEL,
                AppUtils.getDeviceId(BaseApplication.instance), loginEntity != null ? loginEntity.getToken() : "",
                AppUtils.toJsonBody(GsonProvider.gson.toJson(requestParams)));
        subscribe(observable, new ApiCallback<BaseBean<List<NFTAssetListEntity>>>(
                        getView(),
                        showLoading ,
                        "",
                        "POST /api/opactivity/auctionManager/pageActivityProduct 参数：" + GsonProvider.gson.toJson(map)
                ) {
                    @Override
                    public void onSuccess(BaseBean<List<NFTAssetListEntity>> response) {

                        if (NFTAssetPresenter.this.getView()==null){
                            return;
                        }

                        if (response==null||response.getSuccess()==null||!response.getSuccess()){
                            // Calling onFailure here runs the override below, so a rejected or
                            // unparsable response reaches the view with CODE_PARSE_ERROR and the
                            // localized conversion error text.
                            onFailure(CODE_PARSE_ERROR,BaseApplication.getStringRes(R.string.network_data_convert_error));
                            return ;
                        }
                        // A null data list becomes an empty list, and more pages exist while
                        // totalPages exceeds pageNum: totalPages 3 with pageNum 2 gives true,
                        // while pageNum 3 gives false.
                        NFTAssetPresenter.this.getView().onAssetsLoaded(response.getData()!=null?response.getData():new ArrayList<>(),response.getTotalPages()>response.getPageNum(),response.getSysTime());
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        if (NFTAssetPresenter.this.getView()==null){
                            return;
                        }
                        // Failures carry 10000, a value distinct from those the other presenters
                        // here pass.
                        NFTAssetPresenter.this.getView().onRequestFailed(10000,  code, message);
                    }
                });
    }

    public NFTAssetPresenter(LifecycleOwner lifecycleOwner, NFTAssetView view) {
        super(lifecycleOwner, view);
    }
}
