/*
 * Shows a full-height bottom dialog with the fragment split and version data of one auction and a
 * list of its fragments. bindViews draws default text and an empty list, then asks a
 * V170NFTSplitVersionPresenter to fetch data for auctionNo. onSplitVersion stores the entity,
 * redraws the three texts and refills the row list it shares with the adapter. onComplete, onError
 * and onFailure pass straight to the RequestHelper given to the constructor. onDestroyView
 * releases the presenter, and a later bindViews builds a new one and requests again.
 */
package app.auction.nft.dialog;

import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.framework.mvp.data.json.JsonUtils;
import app.common.lib.net.request.RequestHelper;
import framework.dialog.base.BaseDialog;
import framework.dialog.base.DialogConfig;
import lib.dialog.listener.Callback;
import framework.dialog.support.DialogManager;
import app.util.AppUtils;
import nft.detail.splitversion.SplitVersionAdapter;
import app.main.core.network.api.ApiManager;
import app.net.splitversion.SplitVersionCallback;
import app.net.splitversion.SplitVersionView;
import app.support.shared.outline.Outlines;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.business.nft_detail.split_version.V170NFTSplitVersionPresenter;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.nft.v_170.NFTSplitVersionEntity;
import com.gallatix.ubanquan.network.entity.nft.v_170.NFTSplitVersionSubEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NftSplitVersionDialog extends BaseDialog implements View.OnClickListener, SplitVersionView {
    
    /**
     * bindViews caches these views so that onSplitVersion can update them. They stay null until
     * then, which is why onSplitVersion checks each one.
     */
    public TextView descView, belongValueView, versionValueView;
    public TextView noDataHint;
    public RecyclerView recyclerView;
    public SplitVersionAdapter adapter;
    
    /**
     * Holds the last response, or null before one arrives; every text falls back to a default
     * while it is null.
     */
    public NFTSplitVersionEntity splitVersionEntity;
    /**
     * The adapter is built with this same instance, and this class only clears and refills it.
     */
    public List<NFTSplitVersionSubEntity> subEntities = new ArrayList<>();
    public V170NFTSplitVersionPresenter presenter;
    
    public String auctionNo;
    public RequestHelper listener;
    
    /**
     * Both dimensions match the parent. cancelable is false while cancelOnTouchOutside is true,
     * and bindViews adds its own dismiss handlers on the close icon and the rootHolder view.
     */
    public void buildConfig(@NonNull DialogManager dialogManager, @NonNull Callback callback) {
        DialogConfig config = new DialogConfig();
        config.styleResId = R.style.Dialog_NoTitle_BottomIn;
        config.gravity = Gravity.BOTTOM;
        config.layoutResId = R.layout.dialog_v170_auction_detail_nft_split_version;
        config.animationMode = 3;
        config.cancelable = false;
        config.cancelOnTouchOutside = true;
        config.fullScreen = false;
        config.width = ViewGroup.LayoutParams.MATCH_PARENT;
        config.height = ViewGroup.LayoutParams.MATCH_PARENT;
        config.autoDismiss = false;
        config.dismissDelayMillis = 2000L;
        config.tag = null;
        config.callback = callback;
        this.config = config;
    }
    
    @Override
    public void bindViews(View view) {
        {
            // Both the close icon and the rootHolder view dismiss the dialog, and either may be
            // missing from the layout.
            ImageView close = view.findViewById(R.id.nftClose);
            if (close != null) {
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
            View root = view.findViewById(R.id.rootHolder);
            if (root != null) {
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }
        
        // The format arguments are the name, segment amount and version amount. With no entity yet
        // they are "", 0 and 0, until onSplitVersion redraws the text.
        descView = view.findViewById(R.id.nftSplitDesc);
        if (descView != null) {
            descView.setText(BaseApplication.instance.getString(R.string.dialog_auction_detail_nft_split_content, splitVersionEntity != null && !TextUtils.isEmpty(splitVersionEntity.getName()) ? splitVersionEntity.getName() : "", splitVersionEntity != null ? splitVersionEntity.getSegmentAmount() : 0, splitVersionEntity != null ? splitVersionEntity.getVersionAmount() : 0));
        }
        // The segment and number fall back to the unknown-split and unknown-version strings when
        // the entity is null or the value is empty.
        belongValueView = view.findViewById(R.id.nftSplitBelongValue);
        if (belongValueView != null) {
            belongValueView.setText(splitVersionEntity != null && !TextUtils.isEmpty(splitVersionEntity.getSegment()) ? splitVersionEntity.getSegment() : BaseApplication.instance.getString(R.string.auction_detail_unknown_split));
        }
        versionValueView = view.findViewById(R.id.nftSplitVersionValue);
        if (versionValueView != null) {
            versionValueView.setText(splitVersionEntity != null && !TextUtils.isEmpty(splitVersionEntity.getNumber()) ? splitVersionEntity.getNumber() : BaseApplication.instance.getString(R.string.auction_detail_unknown_version));
        }
        
        noDataHint = view.findViewById(R.id.noDataHint);
        // Unlike the text views, the list is required: a layout without nftSplitList makes the
        // next line throw NullPointerException.
        recyclerView = view.findViewById(R.id.nftSplitList);
        recyclerView.setLayoutManager(new LinearLayoutManager(BaseApplication.instance));
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter holds this same list instance, so onSplitVersion replaces rows by mutating it.
        // Assigning a new list to the field afterwards would leave the adapter on the old one.
        adapter = new SplitVersionAdapter(subEntities, new NftSplitVersionItemListener(this));
        recyclerView.setAdapter(adapter);
        // The starting list has size 0, so the hint shows; a list of 3 rows would hide it.
        if (noDataHint != null) {
            noDataHint.setVisibility(subEntities != null && subEntities.size() >= 1 ? View.GONE : View.VISIBLE);
        }
        
        // A presenter is built whenever none is held, including after onDestroyView released it.
        if (presenter == null) {
            presenter = new V170NFTSplitVersionPresenter(this, this);
        }
        if (presenter != null) {
            // Request the fragment versions of this auction
            new HashMap<>();
            // The service call receives a JSON content type, the platform name, the device model,
            // the app version name, the stored login token and the auctionNo parameters. Without a
            // stored login, "" is passed as the token.
            ApiManager apiManager = presenter.apiManager;
            HashMap params = Outlines.newParamMap("auctionNo", auctionNo);
            StringBuilder paramLog = Outlines.newBuilder("\u53c2\u6570\uff1a");
            Outlines.appendParams(JsonUtils.gson, params, paramLog);
            LoginEntity loginEntity = AppUtils.getLoginEntity(BaseApplication.instance);
            // The callback is given presenter.getView() and a log label made from the endpoint
            // path and auctionNo.
            presenter.request(apiManager.service.getSplitVersionInfo("application/json;charset=UTF-8", "Android", Build.MODEL,
                    AppUtils.getVersionName(BaseApplication.instance), loginEntity != null ? loginEntity.getToken() : "", params),
                    new SplitVersionCallback(presenter, presenter.getView(), true, "",
                            Outlines.concat("GET /api/opactivity/nft/telvedex/fragmentVersion/info \u53c2\u6570\uff1a", auctionNo)));
        }
    }
    
    /**
     * Only stores the arguments; nothing is requested until bindViews runs.
     */
    public NftSplitVersionDialog(String auctionNo, RequestHelper helper) {
        this.auctionNo = auctionNo;
        this.listener = helper;
    }
    
    /**
     * Each status call is forwarded unchanged, and with a null helper nothing happens.
     */
    @Override
    public void onComplete() {
        if (listener != null) {
            listener.onComplete();
        }
    }
    
    @Override
    public void onError(String msg) {
        if (listener != null) {
            listener.onError(msg);
        }
    }
    
    @Override
    public void onFailure(int code, String errorCode, String originMsg) {
        if (listener != null) {
            listener.onFailure(code, errorCode, originMsg);
        }
    }
    
    @Override
    public void onSplitVersion(NFTSplitVersionEntity entity) {
        splitVersionEntity = entity;
        if (descView != null) {
            descView.setText(BaseApplication.instance.getString(R.string.dialog_auction_detail_nft_split_content, splitVersionEntity != null && !TextUtils.isEmpty(splitVersionEntity.getName()) ? splitVersionEntity.getName() : "", splitVersionEntity != null ? splitVersionEntity.getSegmentAmount() : 0, splitVersionEntity != null ? splitVersionEntity.getVersionAmount() : 0));
        }
        if (belongValueView != null) {
            belongValueView.setText(splitVersionEntity != null && !TextUtils.isEmpty(splitVersionEntity.getSegment()) ? splitVersionEntity.getSegment() : BaseApplication.instance.getString(R.string.auction_detail_unknown_split));
        }
        if (versionValueView != null) {
            versionValueView.setText(splitVersionEntity != null && !TextUtils.isEmpty(splitVersionEntity.getNumber()) ? splitVersionEntity.getNumber() : BaseApplication.instance.getString(R.string.auction_detail_unknown_version));
        }
        if (adapter != null) {
            if (subEntities == null) {
                subEntities = new ArrayList<>();
            }
            // Rows from an earlier response are replaced. A null or empty fragment list leaves the
            // list empty.
            subEntities.clear();
            subEntities.addAll(splitVersionEntity != null && splitVersionEntity.getFragmentInfoList() != null && splitVersionEntity.getFragmentInfoList().size() > 0 ? splitVersionEntity.getFragmentInfoList() : new ArrayList<NFTSplitVersionSubEntity>());
            // A full refresh is needed because the list was changed in place, which the adapter
            // cannot detect.
            adapter.notifyDataSetChanged();
        }
        // After a response with 4 fragments the size is 4 and the hint is hidden; after an empty
        // one the size is 0 and the hint shows.
        if (noDataHint != null) {
            noDataHint.setVisibility(subEntities != null && subEntities.size() >= 1 ? View.GONE : View.VISIBLE);
        }
    }
    
    @Override
    public void onClick(View v) {
    
    }
    
    /**
     * Runs the base teardown first, then detaches the presenter and drops it, so no presenter is
     * held once the views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }
}
