/*
 * Waits for the result of an auction bid payment. setupViews reads a deal number and a
 * delayed-payment flag, finishes if the deal number is empty, and shows a wait GIF with
 * mode-specific text. queryPayResult sends a getBiddingResult request through the presenter
 * created in initPresenter, and a BiddingResultSubscriber reports back through the
 * CheckPayResultView callbacks. showResult sets RESULT_OK, posts event 10001, and after two
 * seconds opens AuctionPayResultActivity with request 10030. When that page returns, this one
 * finishes and forwards RESULT_OK if it was received.
 */
package com.gallatix.ubanquan.activity.new_main.detail_payresult;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import support.account.store.login.LoginStore;
import app.base.BaseActivity;
import app.ui.action.model.AuctionIncomeInfo;

import core.support.text.log.StringUtils;
import base.util.log.Logger;
import app.main.core.network.base.ApiCallback;
import support.app.module.net.subscriber.nft.pay.BiddingResultSubscriber;
import app.view.pay.CheckPayResultView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.presenter.nft.pay.CheckPayResultPresenter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 竞拍-等待支付结果页面
 */
public class AuctionPayResultWaitActivity extends BaseActivity implements CheckPayResultView {

    @BindView(R.id.tvEmptyData)
    public TextView tvEmptyData;
    @BindView(R.id.loadResult)
    public ImageView loadResult;

    //交易编号
    public String dealNo;
    //是否延时支付
    public boolean isDelayed;

    //支付结果
    public CheckPayResultPresenter payResultPresenter;

    /**
     * 查询支付结果
     */
    @Override
    public void queryPayResult() {
        // Does nothing until initPresenter has created the presenter; retryQuery reuses this same
        // path.
        if (payResultPresenter != null) {
            new HashMap<String, Object>();
            ApiCallback api = payResultPresenter.api;
            // The parameter map is sent empty; the deal number travels as its own argument,
            // matching the path variable in the log label.
            HashMap<String, Object> params = new HashMap<>();
            LoginEntity loginEntity = LoginStore.getLoginEntity(BaseApplication.instance);
            // A missing login entity sends an empty token rather than failing before the request.
            payResultPresenter.addSubscription(api.service.getBiddingResult("application/json;charset=UTF-8", "Android",
                    Build.MODEL, LoginStore.getClientInfo(BaseApplication.instance),
                    loginEntity != null ? loginEntity.getToken() : "", dealNo, params),
                    new BiddingResultSubscriber(payResultPresenter, payResultPresenter.getContext(), true, "",
                            StringUtils.concat("GET /api/opactivity/auctionSession/getBiddingResult/{dealNo} \u53c2\u6570\uff1a", dealNo)));
        }
    }

    @Override
    public void refreshData() {
        unregisterEventBus();

        if (payResultPresenter != null) {
            payResultPresenter.detachView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(AuctionIncomeInfo event) {
        if (event.text.equals("NFTMyBidDoingFragment")) {
            finish();
        }
    }

    @Override
    public void setupViews(@Nullable Bundle savedInstanceState) {
        registerEventBus();

        // The deal number is read under the same key that showResult uses when handing it on to
        // the result page.
        dealNo = getIntent().getStringExtra("");
        isDelayed = getIntent().getBooleanExtra("auction_type",true);

        // finish() does not return from this method, so the text and the GIF below are still set
        // up for a page that is closing.
        if (TextUtils.isEmpty(dealNo)) {
            Logger.log("");
            finish();
        }

        if(tvEmptyData!=null){
            tvEmptyData.setText(isDelayed ? R.string.nft_pay_confirm_delay : R.string.nft_pay_confirm_immediately);
        }

        // Loads the wait drawable as an animated GIF and caches its source data on disk.
        Glide.with(getApplicationContext())
                .load(R.drawable.detail_pay_wait)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(loadResult);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nft_auction_pay_result_wait;
    }

    @Override
    public void initPresenter() {
        payResultPresenter = new CheckPayResultPresenter(this);
    }


    @Override
    public void showResult(final boolean success) {
        // The caller is marked RESULT_OK as soon as any result arrives, whether success or
        // failure.
        setResult(RESULT_OK);
        StringUtils.postEvent(10001, EventBus.getDefault());
        // Posting through the view delays opening the result page by 2000 ms on its message queue
        // while the wait animation keeps playing.
        loadResult.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle data = new Bundle();
                data.putString("", dealNo);
                data.putBoolean("bean", success);
                data.putBoolean("auction_type",isDelayed);
                navigate(data, AuctionPayResultActivity.class, 10030);
            }
        }, 2000);
    }

    /**
     * An error is shown through the loading indicator with its message instead of ending the wait;
     * onComplete dismisses it.
     */
    @Override
    public void onPayError(String message) {
        showLoading(message);
    }

    @Override
    public void onPayFailed(int code, String title, String message) {
        // A failed payment shows the message as a toast and then follows the same path as a result
        // of false.
        showCenterToast(message);
        showResult(false);
    }

    @Override
    public void retryQuery() {
        queryPayResult();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10030 is the request code used in showResult; any return from the result page closes
        // this one.
        if (requestCode == 10030) {
            if (resultCode == RESULT_OK)
                setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }


    @Override
    public void onPageShow() {
        disableLightStatusBar();
        // Sets the base-class backBlocked flag each time the page is shown.
        backBlocked = true;
    }
}
