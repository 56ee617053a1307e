/*
 * Shows the outcome of an auction topic payment: the boolean extra "bean" picks which of two
 * result layouts is visible, and the "themKey" extra, when present, starts a theme detail load
 * through ThemeDetailPresenter. The presenter is built in initViews, and lazyLoad calls it without
 * a null check, so it relies on initViews having run first. When the detail arrives, onThemeDetail
 * records whether the theme is sold out, and that flag decides which Bundle the "look" button
 * sends to MyBlindBoxActivity. Every click passes through ClickGuard before any navigation or
 * finish.
 */
package com.gallatix.ubanquan.activity.new_main.topic.topic_detail_payresult;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.BaseActivity;
import app.core.common.network.view.theme.ThemeDetailView;
import app.click.ClickGuard;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.my_blind.MyBlindBoxActivity;
import com.gallatix.ubanquan.network.entity.theme.ThemeDetailEntity;
import com.gallatix.ubanquan.network.presenter.theme.ThemeDetailPresenter;

public class AuctionTopicPayResultActivity extends BaseActivity implements ThemeDetailView {

    /* UI */
    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    @BindView(R.id.auctionPayResultSuccess)
    public RelativeLayout auctionPayResultSuccess;
    @BindView(R.id.auctionPayResultFail)
    public RelativeLayout auctionPayResultFail;


    /* data */
    public boolean paySuccess;
    public String themeKey;
    public ThemeDetailPresenter themeDetailPresenter;
    public ClickGuard clickDebouncer;
    /**
     * Stays false until a theme detail response shows every asset sold, so a click made before the
     * response arrives treats the theme as not sold out.
     */
    public boolean sellOut=false;

    public AuctionTopicPayResultActivity() {
        this.clickDebouncer = new ClickGuard();
    }

    @Override
    public void releaseResources() {
        if (null != themeDetailPresenter) {
            themeDetailPresenter.detachView();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title is cleared and styled at 18sp, with fake bold set on the paint so the typeface
        // itself is left unchanged.
        if (tvComponentActionBarTitle != null) {
            tvComponentActionBarTitle.setText("");
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);//sp
            TextPaint textPaint = tvComponentActionBarTitle.getPaint();
            textPaint.setFakeBoldText(true);
        }

        Intent intent = getIntent();
        // A missing extra defaults to false, so the fail layout is shown when the caller passes
        // nothing.
        paySuccess = intent.getBooleanExtra("bean", false);
        // Exactly one of the two layouts is visible for a given paySuccess value.
        if (auctionPayResultSuccess != null) {
            auctionPayResultSuccess.setVisibility(paySuccess ? View.VISIBLE : View.GONE);
        }
        if (auctionPayResultFail != null) {
            auctionPayResultFail.setVisibility(paySuccess ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nft_topic_auction_pay_result;
    }

    @Override
    public void initViews() {
        themeDetailPresenter = new ThemeDetailPresenter(this, this);

    }

    @Override
    public void lazyLoad() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // The key is read as "themKey", the same spelling the wait screen puts in its
                // Bundle; without it no detail request is made and sellOut stays false.
                themeKey = bundle.getString("themKey");
                if(themeKey!=null){
                    themeDetailPresenter.loadThemeDetail(themeKey,true);
                }
            }

        } catch (Exception e) {
            // Any exception here, including one from a null presenter, is only logged, and the
            // screen keeps its initial data.
            e.printStackTrace();
        }
    }

    @Override
    public void onStartLoading(String msg) {

    }

    @Override
    public void onRequestFailed(int code, String errorCode, String message) {

    }

    @Override
    public void onThemeDetail(ThemeDetailEntity data,long threadId) {
        if(data!=null){
            // Example: 50 sold of 50 assets sets sellOut, while 49 of 50 leaves it as it was;
            // nothing here sets it back to false.
            if(data.getSellQuantity()==data.getAssetsQuantity()){
                sellOut=true;
            }
        }
    }

    @Override
    public void onFinishLoading() {

    }

    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    @OnClick({R.id.ivComponentActionBarBack, R.id.auctionPayResultFailConfirm,R.id.auctionPayResultSuccessBack,R.id.auctionPayResultSuccessLook})
    public void onViewClicked(View view) {

        // Recreated on demand if the field was cleared; the constructor normally sets it.
        if (clickDebouncer == null) {
            clickDebouncer = new ClickGuard();
        }

        // Clicks the guard rejects are dropped with no action.
        if (clickDebouncer.canClick()) {
            int i = view.getId();
            if (i == R.id.ivComponentActionBarBack) {
                finish();
            } else if (i == R.id.auctionPayResultFailConfirm
                    ||i == R.id.auctionPayResultSuccessBack) {
                finish();
            }else  if (i == R.id.auctionPayResultSuccessLook) {
                Bundle bundle = null;
                // The "auctionTopic" marker is passed only when the theme is not sold out; a
                // sold-out theme sends a null Bundle.
                if(!sellOut){
                    bundle=new Bundle();
                    bundle.putString("auctionTopic","auctionTopic");
                }
                // Request code 10021 is passed along, and this screen finishes right after
                // launching.
                navigate(bundle, MyBlindBoxActivity.class, 10021);
                finish();
            }

        }

    }

}
