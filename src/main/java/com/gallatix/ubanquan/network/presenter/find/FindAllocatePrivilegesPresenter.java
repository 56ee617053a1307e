/*
 * Asks the server to allocate privileges for a package number and passes the resulting list to an
 * AllocatePrivilegesView. loadAllocatePrivileges puts packageNo into the request path and sends an
 * empty body map. It subscribes through addSubscription, and the callback either delivers the list
 * or reports an error tagged 10031. A caller supplies packageNo and chooses isProcessView for each
 * call.
 */
package com.gallatix.ubanquan.network.presenter.find;

import android.os.Build;

import app.util.AppUtils;
import core.support.text.log.StringUtils;
import core.framework.mvp.data.json.JsonUtils;
import base.util.log.Logger;
import core.app.main.network.base.ApiCallback2;
import app.client.main.network.model.find.AllocatePrivilegesModel;
import app.client.main.network.view.find.AllocatePrivilegesView;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.find.AllocatePrivilegesEntity;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class FindAllocatePrivilegesPresenter extends MyBasePresenter<AllocatePrivilegesView> {
    public AllocatePrivilegesModel allocatePrivilegesModel = new AllocatePrivilegesModel();

    /**
     * 构造器
     *
     * @param allocatePrivilegesView 发现管理View
     */
    public FindAllocatePrivilegesPresenter(AllocatePrivilegesView allocatePrivilegesView) {
        super(allocatePrivilegesView);
    }

    /**
     * 请求分配优惠接口
     *
     * @param packageNo packageNo
     */
    public void loadAllocatePrivileges(String packageNo, boolean isProcessView) {
        // paramsMap is used only to build the callback's description text; it is never sent.
        HashMap<String, Object> paramsMap = StringUtils.singleEntryMap("packageNo", packageNo);
        LoginEntity loginEntity = AppUtils.getLoginEntity(BaseApplication.instance);
        // The body sent is this empty map, so packageNo travels only as its own argument.
        HashMap<String, Object> requestMap = new HashMap<>();
        // Logs the empty body followed by the package number.
        Logger.print(StringUtils.builderOf("参数：").append(JsonUtils.gson.toJson(requestMap)).append("---").append(packageNo)
                .toString());
        // The token argument is an empty string when no login entity is stored.
        Observable<BaseBean<List<AllocatePrivilegesEntity>>> observable = allocatePrivilegesModel.apiService.allocatePrivileges(
                "application/json;charset=UTF-8", "Android", Build.MODEL, AppUtils.getDeviceId(BaseApplication.instance),
                loginEntity != null ? loginEntity.getToken() : "", packageNo, requestMap);
        // The description reads as the POST path with packageNo inside the braces, followed by
        // paramsMap as JSON. For example, "P1" gives .../allocatePrivileges/{P1} 参数： followed by
        // {"packageNo":"P1"}.
        addSubscription(observable,
                new ApiCallback2<BaseBean<List<AllocatePrivilegesEntity>>>(getView(), isProcessView, "", StringUtils.appendJson(JsonUtils.gson, paramsMap, StringUtils.joinToBuilder("POST /api/opactivity/discoverView/allocatePrivileges/{", packageNo, "} 参数："))) {

                    @Override
                    public void onSuccess(BaseBean<List<AllocatePrivilegesEntity>> result) {
                        if (getView() != null) {
                            // The view receives getData() only when the success flag is true;
                            // any other reply goes to onFailure.
                            if (result != null && Boolean.TRUE.equals(result.getSuccess())) {
                                getView().onPrivilegesLoaded((List<AllocatePrivilegesEntity>) result.getData());
                            } else {
                                // A null reply, or a false or missing flag, reaches the view as
                                // CODE_PARSE_ERROR with the data-conversion message.
                                onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        if (getView() != null) {
                            // 10031 marks this request in the view's error reports.
                            getView().showError(10031, code, msg);
                        }
                    }
                });
    }
}
