/*
 * Requests one page of NFT items from the auction manager pageNFTs endpoint and passes the result
 * to an NFTsThemeListView. loadNFTsThemePage builds a JSON body from the page size and number and
 * sends it with the content type, platform, device model, device id and login token headers. The
 * call is registered through addSubscription with an ApiCallback2 that carries a request log line.
 * On success the view gets the list, the total record count, a has-more flag and the server time;
 * otherwise it gets showError under id 10000. No view method is called when getView() returns
 * null.
 */
package com.gallatix.ubanquan.network.presenter.theme;

import android.os.Build;

import androidx.lifecycle.LifecycleOwner;

import app.util.AppUtils;
import core.framework.mvp.data.json.JsonUtils;
import app.common.lib.net.request.RequestHelper;
import core.app.main.network.base.ApiCallback2;
import app.profile.callback.NFTsThemeListRepository;
import app.nft.theme.view.NFTsThemeListView;
import core.support.text.log.StringUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.nft.nfts.NFTsThemeEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <b>Description:</b> 藏品列表主题<br>
 */
public class NFTsThemeListPresenter extends MyBasePresenter<NFTsThemeListView> {

    /**
     * Each presenter creates its own repository, and that repository's apiService supplies the
     * pageNFTs observable.
     */
    public NFTsThemeListRepository nftsThemeRepository = new NFTsThemeListRepository();

    public NFTsThemeListPresenter(LifecycleOwner lifecycle, NFTsThemeListView view) {
        super(lifecycle, view);
    }

    /**
     * 分页查询藏品
     *
     * @param pageSize    当前分页数量
     * @param pageNo      当前页码
     * @param isCanCancel 是否可取消的
     */
    public void loadNFTsThemePage(int pageSize, int pageNo, boolean isCanCancel) {
        // This map has the same keys as the body, but it is used only to build the request log
        // text passed to the callback.
        HashMap<String, Object> nft = new HashMap<>();
        nft.put("pageSize", pageSize);
        nft.put("pageNum", pageNo);
        // request body parameters
        HashMap<String, Object> params = new HashMap<>();
        // The server key is pageNum, not pageNo, so pageSize 20 and pageNo 2 serialize as
        // {"pageSize":20,"pageNum":2}.
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNo);
        StringBuilder paramLog = new StringBuilder().append("参数：");
        StringUtils.logJson(JsonUtils.GSON, params, paramLog);
        // If no login entity exists, the token header is sent as an empty string rather than null.
        LoginEntity loginEntity = AppUtils.getLoginEntity(BaseApplication.instance);
        Observable<BaseBean<List<NFTsThemeEntity>>> page = nftsThemeRepository.apiService.pageNFTs("application/json;charset=UTF-8", "Android",
                Build.MODEL, AppUtils.getDeviceId(BaseApplication.instance), loginEntity != null ? loginEntity.getToken() : "",
                AppUtils.toRequestBody(JsonUtils.GSON.toJson(params)));
        RequestHelper view = getView();
        StringBuilder requestBuilder = StringUtils.newBuilder("POST /api/opactivity/auctionManager/pageNFTs 参数：");
        String requestLog = StringUtils.appendJson(JsonUtils.GSON, nft, requestBuilder);
        // The callback receives the view, the cancel flag, an empty string and the prebuilt log
        // line.
        addSubscription(page, new ApiCallback2<BaseBean<List<NFTsThemeEntity>>>(view, isCanCancel, "", requestLog) {

            @Override
            public void onSuccess(BaseBean<List<NFTsThemeEntity>> o) {
                BaseBean<List<NFTsThemeEntity>> listBaseBean = (BaseBean<List<NFTsThemeEntity>>) o;
                if (NFTsThemeListPresenter.this.getView() != null) {
                    if (listBaseBean != null && listBaseBean.getSuccess() != null && listBaseBean.getSuccess()) {
                        // A null or empty data list still reaches onThemesLoaded, as a new empty
                        // list, so the view is always told the page ended. The has-more flag is
                        // totalPages > pageNum: with totalPages 5, pageNum 4 gives true and
                        // pageNum 5 gives false.
                        if (listBaseBean.getData() != null && listBaseBean.getData().size() > 0) {
                            ((NFTsThemeListView) NFTsThemeListPresenter.this.getView()).onThemesLoaded(listBaseBean.getData(), listBaseBean.getTotalRecords(), listBaseBean.getTotalPages() > listBaseBean.getPageNum(), listBaseBean.getSysTime());
                        } else {
                            ((NFTsThemeListView) NFTsThemeListPresenter.this.getView()).onThemesLoaded(new ArrayList<>(), listBaseBean.getTotalRecords(), listBaseBean.getTotalPages() > listBaseBean.getPageNum(), listBaseBean.getSysTime());
                        }

                    } else {
                        // A null body or a false or null success flag is reported through the
                        // onError override below with code CODE_PARSE_ERROR.
                        onError(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // The view may detach before the response arrives, so the error is dropped in that
                // case.
                if (NFTsThemeListPresenter.this.getView() != null) {
                    ((NFTsThemeListView) NFTsThemeListPresenter.this.getView()).showError(10000, errorCode, errorMsg);
                }
            }

        });
    }
}
