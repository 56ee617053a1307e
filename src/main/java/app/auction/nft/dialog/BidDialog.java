/*
 * Bottom sheet for placing a bid. Every amount is a long in hundredths (the field comments call
 * them 分) and is shown as a whole or decimal number. The constructor derives the minimum and
 * starting bid from the current price, step and bid type. configureDialog sets the layout and
 * loads the bid font. initView then wires the plus and minus buttons, which move bidPrice by one
 * step, and the confirm button, which hands bidPrice to BidConfirmListener. updateCountdown can be
 * called again at any time to refresh the remaining time and enable or disable confirming.
 */
package app.auction.nft.dialog;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;

import app.util.AppUtils;
import framework.dialog.base.BaseDialog;
import framework.dialog.base.DialogConfig;
import lib.dialog.listener.Callback;
import framework.dialog.support.DialogManager;

/**
 * 出价弹框
 */
public class BidDialog extends BaseDialog implements View.OnClickListener {
    //--------- 业务参数 ---------
    public long currentPrice;  // 当前拍卖价格（单位：分）
    /**
     * Only compared with "0": "0" uses countdownSeconds and adds no step to the minimum bid, while
     * any other value, null included, uses remainingMillis and adds one step.
     */
    public String bidType;  // 当前状态
    public int countdownSeconds;  // 拍卖倒计时秒数
    public long remainingMillis;  // 延时竞价剩余毫秒数
    public long stepPrice;  // 每次加价的金额（单位：分）
    /**
     * Lower bound for bidPrice; the minus button will not go below it.
     */
    public long minBid;  // 最低竞价金额
    /**
     * Amount reported on confirm; only the plus and minus buttons change it, and it is never read
     * back from the EditText.
     */
    public long bidPrice;  // 当前竞价金额

    //--------- 回调接口 ---------
    // 确认出价回调
    public interface BidConfirmListener {
        void onConfirm(long bidPrice);
    }
    public BidConfirmListener listener;

    //--------- UI 控件 ---------
    public TextView timeView;  // 剩余时间
    /**
     * Stays null until initView assigns it, and updateCountdown skips the button while it is null.
     */
    public TextView confirmButton;  //  确认出价按钮
    public AssetManager assetManager;  // 资源管理
    /**
     * Loaded once in configureDialog; while it is null, timeView keeps its own typeface.
     */
    public Typeface bidFont; // 出价专属字体

    /**
     * 更新倒计时
     */
    public void updateCountdown(long millis) {
        // Splits millis into whole minutes and leftover seconds: 125000 gives 2 and 5, and 45000
        // gives 0 and 45; zero or negative input gives 0 and 0.
        long minutes = millis >= 60 * 1000 ? (millis / (60 * 1000)) : 0;
        long seconds = millis > 0 ? ((millis % (60 * 1000)) / 1000) : 0;
        if(null != timeView) {
            String timeText = BaseApplication.instance.getString(R.string.dialog_auction_detail_nft_biding_time_value1, minutes, seconds);
            timeView.setText(timeText);
            if(null != bidFont) timeView.setTypeface(bidFont);
        }

        // At or below zero, confirming is blocked and the button shows the
        // auction_detail_nft_error_hint10 text; a positive value enables the button again.
        if(millis <= 0) {
            if(null != confirmButton && confirmButton.isEnabled()) confirmButton.setEnabled(false);
            if(null != confirmButton) confirmButton.setText(R.string.auction_detail_nft_error_hint10);
        } else {
            if(null != confirmButton && !confirmButton.isEnabled()) confirmButton.setEnabled(true);
        }
    }

    public BidDialog(long currentPrice, String bidType, int countdownSeconds, long remainingMillis, long stepPrice, BidConfirmListener listener) {
        this.currentPrice = currentPrice;
        this.bidType = bidType;
        this.countdownSeconds = countdownSeconds;
        this.remainingMillis = remainingMillis;
        this.stepPrice = stepPrice;
        this.listener = listener;
        // With currentPrice 10000 and stepPrice 500, bidType "0" gives minBid 10000 and any other
        // type gives 10500; bidPrice starts equal to minBid.
        long tmpMinBid = !"0".equals(bidType) ? currentPrice + stepPrice : currentPrice;
        this.minBid = tmpMinBid;
        this.bidPrice = tmpMinBid;
    }

    @Override
    public void initView(View view) {
        // 关闭按钮
        ImageView close = (ImageView) view.findViewById(R.id.nftClose);
        if(null != close) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BidDialog.this.dismiss();
                }
            });
        }

        // 当前价格
        TextView currentPriceView = (TextView) view.findViewById(R.id.nftBidingCurrentValue);
        // bidFont is passed on as it is, so it is null here unless configureDialog ran first.
        AppUtils.setPriceText(BaseApplication.instance, currentPriceView, R.color.color_333333, currentPrice, 14, 24, bidFont);

        // 确认按钮
        confirmButton = (TextView) view.findViewById(R.id.nftBidingConfirm);
        if(null != confirmButton) {
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the bidPrice field at click time; text typed into the EditText is
                    // not read.
                    if(null != listener) listener.onConfirm(bidPrice);
                }
            });
        }

        // 倒计时
        timeView = (TextView) view.findViewById(R.id.nftBidingTimeValue2);
        // For type "0" the button is enabled here and the time comes from countdownSeconds, so 95
        // gives 1 and 35; a negative value shows 30 and 0 instead.
        if("0".equals(bidType)) {
            if(null != timeView) {
                String timeText = countdownSeconds >= 0 ? BaseApplication.instance.getString(R.string.dialog_auction_detail_nft_biding_time_value1, countdownSeconds >= 60 ? (countdownSeconds / 60L) : 0L, countdownSeconds > 0 ? (countdownSeconds % 60L) : 0L) : BaseApplication.instance.getString(R.string.dialog_auction_detail_nft_biding_time_value1, 30, 0);
                timeView.setText(timeText);
                if(null != bidFont) timeView.setTypeface(bidFont);
            }
            if(null != confirmButton && !confirmButton.isEnabled()) confirmButton.setEnabled(true);
        } else {  // 延时竞价
            // Other types go through updateCountdown, so a remainingMillis of zero or less opens
            // the dialog with confirming disabled.
            updateCountdown(remainingMillis);
        }

        // 加价幅度
        TextView addStep = (TextView) view.findViewById(R.id.nftBidingAddStep);
        // Whole amounts use the integer string and others use the decimal one: stepPrice 500 shows
        // 5, and 250 shows 2.5.
        if(stepPrice % 100 == 0) {
            long addPrice = stepPrice / 100;
            if(null != addStep) {
                String addText = BaseApplication.instance.getString(R.string.dialog_auction_detail_nft_biding_add_step, addPrice);
                addStep.setText(addText);
            }
        } else {
            double addPrice = Double.valueOf(stepPrice) / 100.00;
            if(null != addStep) {
                String addText = BaseApplication.instance.getString(R.string.dialog_auction_detail_nft_biding_add_step1, addPrice);
                addStep.setText(addText);
            }
        }

        // 我的出价
        TextView myPriceValue = (TextView) view.findViewById(R.id.nftBidingMyPriceValue);
        EditText editPrice = (EditText) view.findViewById(R.id.nftBidingPriceValue);
        // Starts the price views at minBid, which equals bidPrice right after construction.
        updatePriceViews(myPriceValue, editPrice, minBid);

        // 减号
        View minusView = view.findViewById(R.id.nftBidingMinus);
        if(null != minusView) {
            // Starts with the disabled look because bidPrice begins at minBid.
            minusView.setBackgroundResource(R.drawable.nft_auction_detail_minus_disable);
            minusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This guard, not the drawable, keeps bidPrice at or above minBid. With minBid
                    // 10500 and step 500, plus gives 11000, minus returns to 10500, and the
                    // disabled look comes back.
                    if(bidPrice <= minBid) return;
                    bidPrice -= stepPrice;
                    updatePriceViews(myPriceValue, editPrice, bidPrice);
                    if(bidPrice <= minBid && minusView != null) minusView.setBackgroundResource(R.drawable.nft_auction_detail_minus_disable);
                }
            });
        }

        // 加号
        View addView = view.findViewById(R.id.nftBidingAdd);
        if(null != addView) {
            addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // There is no upper limit; each tap adds one stepPrice.
                    bidPrice += stepPrice;
                    updatePriceViews(myPriceValue, editPrice, bidPrice);
                    if(addView != null) minusView.setBackgroundResource(R.drawable.nft_auction_detail_minus_able);
                }
            });
        }
    }

    /**
     * 更新出价价格
     */
    public final void updatePriceViews(TextView myPriceValue, EditText editPrice, long price) {
        if(null != myPriceValue) AppUtils.setPriceText(BaseApplication.instance, myPriceValue, R.color.color_ff7935, price, 14, 24, bidFont);
        if(null != editPrice) {
            // Converts hundredths to display text: 10500 gives "105", and 10550 gives "105.5" from
            // the double's string form.
            String text = price % 100 == 0 ? String.valueOf(price / 100) : String.valueOf(price / 100.00);
            editPrice.setText(text);
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Stores a bottom-anchored config with full width, wrap-content height and the caller's
     * callback, then loads the bid font that initView and updateCountdown use.
     */
    public void configureDialog(@NonNull DialogManager dialogManager, @NonNull Callback callback) {
        // 配置弹框样式
        DialogConfig config = new DialogConfig();
        config.themeResId = R.style.Dialog_NoTitle_BottomIn;
        config.gravity = Gravity.BOTTOM;
        config.layoutResId = R.layout.dialog_v170_auction_detail_nft_biding;
        config.showMode = 3;
        config.cancelableOutside = false;
        config.cancelable = true;
        config.fullScreen = false;
        config.width = ViewGroup.LayoutParams.MATCH_PARENT;
        config.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        config.autoDismiss = false;
        config.autoDismissMillis = 2000L;
        config.tag = null;
        config.callback = callback;
        this.config = config;
        // assetManager acts as a loaded flag, so repeated configureDialog calls create the font
        // only once.
        if(null == assetManager) {
            assetManager = BaseApplication.instance.getAssets();  // 获得AssetManager
            bidFont = Typeface.createFromAsset(assetManager, "din_bold.ttf");
        }
    }
}
