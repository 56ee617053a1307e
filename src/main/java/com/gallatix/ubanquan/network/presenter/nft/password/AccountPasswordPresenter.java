/*
 * Checks, sets up and submits the account trade password for an AccountBalanceView.
 * checkTradePasswordStatus first reads a per-user flag from the user_cache shared strings and asks
 * the server only when that flag is empty; a true answer from the server writes the flag, so later
 * checks stay local. sendVerificationCode and submitTradePassword each make one call through the
 * same accountPasswordRepository api. Every callback drops the result when the view is gone, turns
 * a missing or false success flag into onFailure, and reports failures with its own fixed value.
 */
package com.gallatix.ubanquan.network.presenter.nft.password;

import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import app.main.core.network.base.ApiCallback;
import app.json.GsonProvider;
import app.order.comment.OrderCommentCallback;
import app.util.AppUtils;
import app.client.core.ui.view.account.balance.AccountBalanceView;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;

import io.reactivex.Observable;

import java.util.HashMap;

public class AccountPasswordPresenter extends MyBasePresenter<AccountBalanceView> {


    /**
     * Model whose api provides the tradePasswordStatus, getCode and validateCode calls used below.
     */
    public OrderCommentCallback accountPasswordRepository =new OrderCommentCallback();
    /** The same model, under the name LogOffDialog sends validateCode through. */
    public OrderCommentCallback api = accountPasswordRepository;


    /**
     * This constructor also hands a LifecycleOwner to MyBasePresenter; the one below passes the
     * view alone.
     */
    public AccountPasswordPresenter(LifecycleOwner lifecycleOwner, AccountBalanceView view) {
        super(lifecycleOwner, view);
    }

    public AccountPasswordPresenter(AccountBalanceView view) {
        super(view);
    }

    public void checkTradePasswordStatus(boolean showLoading) {

        // Middle part of the cache key: the full key is the environment prefix, this text and the
        // user id, so each user in each environment gets its own flag.
        String tradePasswordPrefix ="trade_password";
        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
        // A cached flag means the trade password is already set
        if (loginEntity != null  && (!TextUtils.isEmpty(AppUtils.getSharedString(BaseApplication.instance,"user_cache", AppUtils.getEnvPrefix(BaseApplication.instance)+tradePasswordPrefix+loginEntity.getUserId())))){
            if (getView()!=null){
                // A cached hit reports true at once and skips the request, so showLoading has no
                // effect on this path.
                getView().onTradePasswordStatus(true);
            }
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // The status call receives this map itself rather than a JSON body.
        params.put("source", "HYG_ANDROID");
        String requestLog = "参数："+GsonProvider.gson.toJson(params);
        LoginEntity tokenEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
        // The token header falls back to an empty string when no login is stored.
        subscribe(accountPasswordRepository.api.tradePasswordStatus("application/json;charset=UTF-8", "Android",
                        Build.MODEL, AppUtils.getDeviceId(BaseApplication.instance),
                        tokenEntity != null ? tokenEntity.getToken() : "", params),
                new ApiCallback<BaseBean<Boolean>>(getView(),showLoading,"","GET /api/opuser/tradePasswordStatus 参数：(HYG_ANDROID)"){
                    @Override
                    public void onSuccess(BaseBean<Boolean> loginEntityBaseBean) {

                        if (AccountPasswordPresenter.this.getView() == null) {
                            return;
                        }
                        if (loginEntityBaseBean==null||loginEntityBaseBean.getSuccess()==null||!loginEntityBaseBean.getSuccess()){
                            onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                            return ;
                        }
                        // Only a true answer is cached; a false or null answer leaves the flag
                        // empty, so the next check goes back to the server. Nothing in this class
                        // removes the flag once it is written.
                        if (loginEntityBaseBean.getData()!=null&&loginEntityBaseBean.getData()){
                            LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
                            if (loginEntity!=null){
                                // The stored value is the text trade_password; any non-empty value
                                // makes the cached path report true.
                                AppUtils.putSharedString(BaseApplication.instance,"user_cache", AppUtils.getEnvPrefix(BaseApplication.instance)+tradePasswordPrefix+loginEntity.getUserId(),"trade_password");
                            }
                        }
                        // A null data value is reported to the view as false.
                        AccountPasswordPresenter.this.getView().onTradePasswordStatus(loginEntityBaseBean.getData()!=null?loginEntityBaseBean.getData(): false);

                    }
                    @Override
                    public void onFailure(String code, String message) {
                       if (AccountPasswordPresenter.this.getView()==null){
                           return;
                       }
                       // Status-check failures carry 10060.
                       AccountPasswordPresenter.this.getView().onRequestFailed(10060, code, message);
                    }
                });

    }


    /** Same as {@link #checkTradePasswordStatus}. */
    public void checkTradePassword(boolean showLoading) {
        // Delegates to checkTradePasswordStatus, so it shares the cache shortcut.
        checkTradePasswordStatus(showLoading);
    }

    public void sendVerificationCode(boolean showLoading){
        // This empty map only appears in the log text, which therefore ends in {}; requestParams
        // is what the request carries.
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("source", "HYG_ANDROID");
        String requestLog = "参数："+GsonProvider.gson.toJson(requestParams);
        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
        // getCode receives the map directly with source HYG_ANDROID, the same form as the status
        // query.
        Observable<BaseBean> observable = accountPasswordRepository.api.getCode("application/json;charset=UTF-8", "Android",
                Build.MODEL, AppUtils.getDeviceId(BaseApplication.instance),
                loginEntity != null ? loginEntity.getToken() : "", requestParams);
        subscribe(observable, new ApiCallback<BaseBean>(getView(),showLoading,"","GET /api/opclearing/account/getCode 参数：(ubq)"+GsonProvider.gson.toJson(params)){
                    @Override
                    public void onSuccess(BaseBean loginEntityBaseBean) {

                        if (AccountPasswordPresenter.this.getView() == null) {
                            return;
                        }
                        if (loginEntityBaseBean==null||loginEntityBaseBean.getSuccess()==null||!loginEntityBaseBean.getSuccess()){
                            onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                            return ;
                        }
                        // onCodeSent fires only on a true success flag; the response data is not
                        // inspected.
                        AccountPasswordPresenter.this.getView().onCodeSent();
                    }
                    @Override
                    public void onFailure(String code, String message) {
                        if (AccountPasswordPresenter.this.getView()==null){
                            return;
                        }
                        // Code-send failures carry 10063.
                        AccountPasswordPresenter.this.getView().onRequestFailed(10063, code, message);
                    }
                });

    }

    public void submitTradePassword(String tradePassword,String confirmPassword,String onceToken ,boolean showLoading){
        HashMap<String, Object> params = new HashMap<>();
        // Both passwords go through AppUtils.md5HexLegacy before leaving the device, once for the
        // log map and again for the body.
        params.put("tradePassword", AppUtils.md5HexLegacy(tradePassword));
        params.put("confirmPassword",AppUtils.md5HexLegacy(confirmPassword));
        params.put("source", "ubq");
        // onceToken is sent unchanged under the key oncePassword.
        params.put("oncePassword",onceToken);
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("tradePassword", AppUtils.md5HexLegacy(tradePassword));
        requestParams.put("confirmPassword",AppUtils.md5HexLegacy(confirmPassword));
        // The body carries source HYG_ANDROID; the ubq value in the map above appears only in the
        // log text.
        requestParams.put("source", "HYG_ANDROID");
        requestParams.put("oncePassword",onceToken);
        String requestLog = "参数："+GsonProvider.gson.toJson(requestParams);
        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
        Observable<BaseBean> observable = accountPasswordRepository.api.validateCode("application/json;charset=UTF-8", "Android",
                Build.MODEL, AppUtils.getDeviceId(BaseApplication.instance),
                loginEntity != null ? loginEntity.getToken() : "",
                AppUtils.toJsonBody(GsonProvider.gson.toJson(requestParams)));
        subscribe(observable, new ApiCallback<BaseBean<Boolean>>(getView(),showLoading,"","POST /api/opuser/validateCode 参数：(ubq)"+GsonProvider.gson.toJson(params)){
                    @Override
                    public void onSuccess(BaseBean<Boolean> loginEntityBaseBean) {

                        if (AccountPasswordPresenter.this.getView() == null) {
                            return;
                        }
                        if (loginEntityBaseBean==null||loginEntityBaseBean.getSuccess()==null||!loginEntityBaseBean.getSuccess()){
                            onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                            return ;
                        }
                        // Only the success flag decides the outcome; the Boolean in data is not
                        // read.
                        AccountPasswordPresenter.this.getView().onTradePasswordSubmitted();
                    }
                    @Override
                    public void onFailure(String code, String message) {

                        if (AccountPasswordPresenter.this.getView()==null){
                            return;
                        }
                        // Submit failures carry 10061.
                        AccountPasswordPresenter.this.getView().onRequestFailed(10061, code, message);
                    }
                });

    }


}
