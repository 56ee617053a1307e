/*
 * Shows the details of one trade record passed in the intent under "bean": number, time, price,
 * buyer, seller and hash. initData reads the record once and writes each value into its text view
 * through setValueText, which shows missing values as empty text. No request is made; the
 * serialized entity is the only data source. A missing record finishes the activity before any
 * field is read.
 */
package com.gallatix.ubanquan.activity.new_main.detail_topage;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.BaseActivity;

import app.date.DateFormatUtil;
import base.util.log.Logger;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.network.entity.nft.detail.NFTAuctionRecordEntity;

/**
 * 功能描述 NFT交易详情
 */
public class NFTTradeDetailActivity extends BaseActivity {
    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    @BindView(R.id.nftTradeIndexValue)
    public TextView nftTradeIndexValue;
    @BindView(R.id.nftTradeTimeValue)
    public TextView nftTradeTimeValue;
    @BindView(R.id.nftTradePriceValue)
    public TextView nftTradePriceValue;
    @BindView(R.id.nftTradeSaleValue)
    public TextView nftTradeSaleValue;
    @BindView(R.id.nftTradeBuyValue)
    public TextView nftTradeBuyValue;
    @BindView(R.id.nftTradeHashValue)
    public TextView nftTradeHashValue;

    /**
     * The record read from the intent; every displayed value comes from it.
     */
    public NFTAuctionRecordEntity tradeRecord;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nft_trade_detail;
    }

    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (tvComponentActionBarTitle != null) {
            tvComponentActionBarTitle.setText(R.string.nft_trade_detail_title);
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }
        // The cast assumes the extra is an NFTAuctionRecordEntity; an extra of another type throws
        // ClassCastException.
        tradeRecord = (NFTAuctionRecordEntity) getIntent().getSerializableExtra("bean");
        if (tradeRecord == null) {
            Logger.log("");
            finish();
            // Returning here keeps the getters below from running on a null record.
            return;
        }
        //交易编号
        setValueText(nftTradeIndexValue, getString(R.string.nft_trade_detail_index, tradeRecord.getTransactionNo()));
        //交易时间
        setValueText(nftTradeTimeValue, DateFormatUtil.format(tradeRecord.getCreateTime()));
        //交易金额
        long price = 0;
        // nowBid is parsed as a whole number and divided by 100.0, so "12345" is shown as 123.45.
        // If it is empty or fails to parse, price stays 0 and 0.0 is shown.
        try {
            if (tradeRecord != null && !TextUtils.isEmpty(tradeRecord.getNowBid()))
                price = Long.parseLong(tradeRecord.getNowBid());
        } catch (Exception ignored) {
        }
        setValueText(nftTradePriceValue, getString(R.string.auction_detail_auction_price_2, (double) price / 100.0));
        //买家
        setValueText(nftTradeBuyValue, tradeRecord.getBuyUserHash());
        //卖家
        setValueText(nftTradeSaleValue, tradeRecord.getSellerUserHash());
        //交易哈希
        setValueText(nftTradeHashValue, tradeRecord.getTransactionHash());
    }

    @Override
    public void releaseResources() {

    }

    /**
     * Writes to the view only when it is bound, and shows null or empty strings as "".
     */
    public void setValueText(TextView textView, String string) {
        if (textView != null)
            textView.setText(TextUtils.isEmpty(string) ? "" : string);
    }

    /**
     * The back arrow closes the activity.
     */
    @OnClick({R.id.ivComponentActionBarBack})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivComponentActionBarBack) {
            finish();
        }
    }

}
