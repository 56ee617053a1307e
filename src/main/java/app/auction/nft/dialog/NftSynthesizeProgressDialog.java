/*
 * Shows a full-height bottom dialog with the synthesis progress of one auction: a description, two
 * counts and a list of source NFTs. bindViews draws defaults while progress is still null, sets up
 * the close, background and retry-touch handlers, then calls requestProgress, which asks a
 * V170NFTSynthesizeProgressPresenter for data about auctionNo. onSynthesizeProgress stores the
 * entity, redraws the texts and refills the row list shared with the adapter. The status callbacks
 * pass through to the caller's RequestHelper. onDestroyView releases the presenter.
 */
package app.auction.nft.dialog;

import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.framework.mvp.data.json.JsonUtils;
import app.common.lib.net.request.RequestHelper;
import framework.dialog.base.BaseDialog;
import framework.dialog.base.DialogConfig;
import lib.dialog.listener.Callback;
import framework.dialog.support.DialogManager;
import app.util.AppUtils;
import app.nft.synthesize.ui.NftSynthesizeAdapter;
import app.main.core.network.api.ApiManager;
import app.net.synthesize.SynthesizeProgressCallback;
import app.net.synthesize.SynthesizeProgressView;
import app.support.shared.outline.Outlines;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.business.nft_detail.synthesize_progress.V170NFTSynthesizeProgressPresenter;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.nft.v_170.NFTSynthesizeProgressEntity;
import com.gallatix.ubanquan.network.entity.nft.v_170.NFTSynthesizeProgressSubEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NftSynthesizeProgressDialog extends BaseDialog implements View.OnClickListener, SynthesizeProgressView {
    /**
     * bindViews caches these views for onSynthesizeProgress, which checks each one for null
     * because a response can arrive before the views exist.
     */
    public TextView descView, belongValueView, versionValueView;
    public TextView noDataHint;
    public RecyclerView recyclerView;
    public NftSynthesizeAdapter adapter;
    
    /**
     * Stays null until a response arrives, and the retry touch handler tests this value. A
     * response that carries a null entity therefore keeps retries enabled.
     */
    public NFTSynthesizeProgressEntity progress;
    /**
     * The adapter is built with this instance, so it must stay the same list; this class only
     * clears and refills it.
     */
    public List<NFTSynthesizeProgressSubEntity> subEntities = new ArrayList<>();
    public V170NFTSynthesizeProgressPresenter presenter;
    
    public String auctionNo;
    public RequestHelper listener;
    
    /**
     * Uses the same settings as the split version dialog but with this dialog's own layout, at
     * full width and height.
     */
    public void buildConfig(@NonNull DialogManager dialogManager, @NonNull Callback callback) {
        DialogConfig config = new DialogConfig();
        config.styleResId = R.style.Dialog_NoTitle_BottomIn;
        config.gravity = Gravity.BOTTOM;
        config.layoutResId = R.layout.dialog_v170_auction_detail_nft_synthesize_progress;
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
        // Unlike the split version dialog, these lookups are not null-checked, so the layout must
        // contain the container, the close icon, rootHolder, the three text views and the list.
        ConstraintLayout constraintLayout = view.findViewById(R.id.nftContainer);
        constraintLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Retry loading on touch while no progress has arrived yet
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Several taps before the first response each send a request, because progress
                    // stays null until onSynthesizeProgress runs.
                    if (progress == null) {
                        requestProgress();
                    }
                }
                // Returning false leaves the event unconsumed, so the touch goes on to the views'
                // normal handling after the retry is sent.
                return false;
            }
        });
        ImageView close = view.findViewById(R.id.nftClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        View root = view.findViewById(R.id.rootHolder);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        
        descView = view.findViewById(R.id.nftSynthesizeDesc);
        // Without progress or a name, the name falls back to "" and the amount to 0.
        descView.setText(BaseApplication.instance.getString(R.string.dialog_auction_detail_nft_synthesize_progress_content, progress != null && !TextUtils.isEmpty(progress.getName()) ? progress.getName() : "", progress != null ? progress.getVersionAmount() : 0));
        belongValueView = view.findViewById(R.id.nftSynthesizeBelongValue);
        // Both counts use the same value format: the first shows getToBeTelvedexNum and the second
        // getSynthetizedNum, each 0 while progress is null.
        belongValueView.setText(BaseApplication.instance.getString(R.string.dialog_auction_detail_nft_synthesize_progress_value, progress != null ? progress.getToBeTelvedexNum() : 0));
        versionValueView = view.findViewById(R.id.nftSynthesizeVersionValue);
        versionValueView.setText(BaseApplication.instance.getString(R.string.dialog_auction_detail_nft_synthesize_progress_value, progress != null ? progress.getSynthetizedNum() : 0));
        noDataHint = view.findViewById(R.id.noDataHint);
        recyclerView = view.findViewById(R.id.nftSynthesizeList);
        recyclerView.setLayoutManager(new LinearLayoutManager(BaseApplication.instance));
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter keeps subEntities itself, so onSynthesizeProgress updates the rows by
        // clearing and refilling that list.
        adapter = new NftSynthesizeAdapter(subEntities, new NftSynthesizeItemListener(this));
        recyclerView.setAdapter(adapter);
        if (noDataHint != null) {
            noDataHint.setVisibility(subEntities != null && subEntities.size() >= 1 ? View.GONE : View.VISIBLE);
        }
        
        // The request is sent only after every view and the adapter are set up, so a response
        // finds them in place.
        requestProgress();
    }
    
    /**
     * Safe to call repeatedly: a presenter is created whenever none is held (also after
     * onDestroyView released it) and reused otherwise. Each call sends a new
     * request, and each successful response replaces the rows.
     */
    public final void requestProgress() {
        if (presenter == null) {
            presenter = new V170NFTSynthesizeProgressPresenter(this, this);
        }
        if (presenter != null) {
            new HashMap<>();
            ApiManager apiManager = presenter.apiManager;
            // The service call receives a JSON content type, the platform name, the device model,
            // the app version name, the stored login token and the auctionNo parameters. Without a
            // stored login, "" is passed as the token.
            HashMap params = Outlines.newParamMap("auctionNo", auctionNo);
            StringBuilder paramLog = Outlines.newBuilder("\u53c2\u6570\uff1a");
            Outlines.appendParams(JsonUtils.gson, params, paramLog);
            LoginEntity loginEntity = AppUtils.getLoginEntity(BaseApplication.instance);
            // The callback is given presenter.getView() and a log label made from the endpoint
            // path and auctionNo.
            presenter.request(apiManager.service.getSynthesizeProgressInfo("application/json;charset=UTF-8", "Android", Build.MODEL,
                    AppUtils.getVersionName(BaseApplication.instance), loginEntity != null ? loginEntity.getToken() : "", params),
                    new SynthesizeProgressCallback(presenter, presenter.getView(), true, "",
                            Outlines.concat("GET /api/opactivity/nft/telvedex/synthesizeProgress/info \u53c2\u6570\uff1a", auctionNo)));
        }
    }
    
    /**
     * Stores only the auction number and the status receiver; bindViews sends the first request.
     */
    public NftSynthesizeProgressDialog(String auctionNo, RequestHelper helper) {
        this.auctionNo = auctionNo;
        this.listener = helper;
    }
    
    /**
     * Request status is handed to the caller's RequestHelper; with a null helper these methods do
     * nothing.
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
    public void onSynthesizeProgress(NFTSynthesizeProgressEntity entity) {
        progress = entity;
        if (descView != null) {
            descView.setText(BaseApplication.instance.getString(R.string.dialog_auction_detail_nft_synthesize_progress_content, progress != null && !TextUtils.isEmpty(progress.getName()) ? progress.getName() : "", progress != null ? progress.getVersionAmount() : 0));
        }
        if (belongValueView != null) {
            belongValueView.setText(BaseApplication.instance.getString(R.string.dialog_auction_detail_nft_synthesize_progress_value, progress != null ? progress.getToBeTelvedexNum() : 0));
        }
        if (versionValueView != null) {
            versionValueView.setText(BaseApplication.instance.getString(R.string.dialog_auction_detail_nft_synthesize_progress_value, progress != null ? progress.getSynthetizedNum() : 0));
        }
        if (adapter != null) {
            if (subEntities == null) {
                subEntities = new ArrayList<>();
            }
            // Rows from earlier responses are replaced. A null or empty source list leaves the
            // list empty.
            subEntities.clear();
            subEntities.addAll(progress != null && progress.getSourceNftInfoList() != null && progress.getSourceNftInfoList().size() > 0 ? progress.getSourceNftInfoList() : new ArrayList<NFTSynthesizeProgressSubEntity>());
            // Every row is redrawn because the list was changed in place rather than replaced.
            adapter.notifyDataSetChanged();
        }
        // A response with 2 source NFTs leaves size 2 and hides the hint; one with none leaves
        // size 0 and shows it.
        if (noDataHint != null) {
            noDataHint.setVisibility(subEntities != null && subEntities.size() >= 1 ? View.GONE : View.VISIBLE);
        }
    }
    
    @Override
    public void onClick(View v) {
    
    }
    
    /**
     * The base teardown runs first. The presenter is then detached and dropped, so a later
     * bindViews builds a new one through requestProgress.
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
