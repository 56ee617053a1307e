/*
 * Shows the outcome of an auction payment. setupViews reads a success flag and a delayed-payment
 * flag from the launching intent, shows either the success panel or the failure panel, and picks
 * the hint strings by payment mode. Clicks on back, fail-confirm and success-look go through a
 * click guard. Only success-look in non-delayed mode opens NFTActivity with request 10021; when
 * that returns, this page sets RESULT_OK and closes. The event bus is registered in setupViews and
 * unregistered in refreshData, and while registered an AuctionIncomeInfo event with text
 * "NFTMyBidDoingFragment" closes the page.
 */
package com.gallatix.ubanquan.activity.new_main.detail_payresult;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.BaseActivity;
import app.ui.action.model.AuctionIncomeInfo;

import app.click.ClickGuard;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.nfts.NFTActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 竞拍-支付结果页面
 */
public class AuctionPayResultActivity extends BaseActivity {
    //支付失败
    @BindView(R.id.auctionPayResultFail)
    public RelativeLayout auctionPayResultFail;
    @BindView(R.id.auctionPayResultFailHint1)
    public TextView auctionPayResultFailHint1;
    @BindView(R.id.auctionPayResultFailHint2)
    public TextView auctionPayResultFailHint2;

    //支付成功
    @BindView(R.id.auctionPayResultSuccess)
    public RelativeLayout auctionPayResultSuccess;
    @BindView(R.id.auctionPayResultSuccessHint1)
    public TextView auctionPayResultSuccessHint1;

    /**
     * Filled from the "bean" extra, which defaults to false, so a launch without it shows the
     * failure panel.
     */
    public boolean paySuccess;
    /**
     * Filled from the "auction_type" extra, which defaults to true, so a launch without it uses
     * the delayed-payment texts and the success button just closes the page.
     */
    public boolean isDelayed;//是否延迟付

    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;

    //防重点击
    public ClickGuard clickGuard = new ClickGuard();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(AuctionIncomeInfo event) {
        // Only events carrying this exact marker text close the page; all other AuctionIncomeInfo
        // events are ignored.
        if (event.text.equals("NFTMyBidDoingFragment")) {
            finish();
        }
    }

    @Override
    public void setupViews(@Nullable Bundle savedInstanceState) {
        registerEventBus();
        if(tvComponentActionBarTitle!=null){
            tvComponentActionBarTitle.setText("");
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }

        // The success panel and the failure panel are toggled together so exactly one is visible,
        // e.g. bean=true gives success VISIBLE and fail GONE.
        paySuccess = getIntent().getBooleanExtra("bean",false);
        isDelayed = getIntent().getBooleanExtra("auction_type",true);

        if(auctionPayResultSuccess!=null){
            auctionPayResultSuccess.setVisibility(paySuccess ? View.VISIBLE : View.GONE);
        }
        if(auctionPayResultFail!=null){
            auctionPayResultFail.setVisibility(paySuccess ? View.GONE : View.VISIBLE);
        }

        if(auctionPayResultFailHint1!=null){
            // Each of the three hint views picks its string by isDelayed alone, so both the
            // failure hints and the success hint follow the same mode.
            auctionPayResultFailHint1.setText(isDelayed ? R.string.nft_pay_result_fail_title_delay : R.string.nft_pay_result_fail_title_immediately);
        }

        if(auctionPayResultFailHint2!=null){
            auctionPayResultFailHint2.setText(isDelayed ? R.string.nft_pay_result_fail_delay : R.string.nft_pay_result_fail_immediately);
        }

        if(auctionPayResultSuccessHint1!=null){
            auctionPayResultSuccessHint1.setText(isDelayed ? R.string.nft_pay_result_success_delay : R.string.nft_pay_result_success_immediately);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nft_auction_pay_result;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void queryPayResult() {
    }

    @Override
    public void refreshData() {
        // Unregistering here stops the finish-on-event behaviour once refreshData runs.
        unregisterEventBus();
    }

    @OnClick({R.id.ivComponentActionBarBack, R.id.auctionPayResultFailConfirm, R.id.auctionPayResultSuccessLook})
    public void onViewClicked(View view) {
        // Recreates the guard if it has been cleared, so the isAllowed check below never
        // dereferences null.
        if (null == clickGuard) {
            clickGuard = new ClickGuard();
        }
        if (clickGuard.isAllowed()) {
            switch (view.getId()) {
                case R.id.auctionPayResultSuccessLook:
                    // When delayed, the break is skipped and control falls into default, so the
                    // page only finishes; e.g. isDelayed=false navigates to NFTActivity and stays
                    // open, isDelayed=true closes.
                    if (!isDelayed) {
                        //立即查看我的拍卖
                        navigate(null, NFTActivity.class, 10021);
                        break;
                    }
                default:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10021 is the request code used when opening NFTActivity from the success button; any
        // result code from it marks this page RESULT_OK for its own caller.
        if (requestCode == 10021) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onPageShow() {
        disableLightStatusBar();
    }
}
