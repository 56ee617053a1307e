/*
 * Polls the payment status of an auction topic order and then hands off to
 * AuctionTopicPayResultActivity. lazyLoad reads "orderNo" and "themKey" and makes the first check
 * through CheckTopicPayResultPresenter. Each onPayResult callback either forwards the final
 * outcome or restarts a ten-second CountDownTimer whose onFinish issues the next check, with
 * retryCount as the shared budget for these restarts. The result screen is launched with request
 * code 10030, and onActivityResult finishes this screen when it returns, passing RESULT_OK upward.
 */
package com.gallatix.ubanquan.activity.new_main.topic.topic_detail_payresult;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.base.BaseActivity;
import app.core.common.network.contract.topic.pay.CheckTopicPayResultView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.network.presenter.topic.pay.CheckTopicPayResultPresenter;

import java.util.Date;

public class AuctionTopicPayResultWaitActivity extends BaseActivity
    implements CheckTopicPayResultView {
    /* UI */
    @BindView(R.id.loadResult)
    public ImageView loadResult;
    /**
     * Built in the constructor so it exists before any callback, and the same instance is
     * restarted for each poll.
     */
    public CountDownTimer countDownTimer;

    /* data */
    public String orderNo;
    /**
     * Checked before it is decremented, so the values 10 down to 0 each allow a restart: at most
     * eleven ten-second waits before the failure outcome is forced.
     */
    public int retryCount = 10;
    public CheckTopicPayResultPresenter checkPayResultPresenter;
    public String themeKey;

    public AuctionTopicPayResultWaitActivity() {
        // Runs 10000 ms in total with 1000 ms ticks; the ticks do nothing, and only the end of the
        // count triggers a check.
        countDownTimer = new CountDownTimer(10 * 1000, 1000) {
            @Override
            public void onTick(long l) {


            }

            @Override
            public void onFinish() {
                if (checkPayResultPresenter != null) {
                    // The null check covers a timer that finishes while the presenter field is
                    // unset.
                    checkPayResultPresenter.checkPayResult(orderNo, true);
                }
                countDownTimer.cancel();
            }
        };
    }


    @Override
    public void releaseResources() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        if (null != checkPayResultPresenter) {
            checkPayResultPresenter.detachView();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Plays the waiting GIF; DiskCacheStrategy.SOURCE caches the original resource data.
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
    public void initViews() {
        checkPayResultPresenter = new CheckTopicPayResultPresenter(this);
    }

    @Override
    public void lazyLoad() {
        long timestamp = (new Date().getTime());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
            themeKey = bundle.getString("themKey");

            // With no extras, no check is made and nothing is scheduled, so the screen keeps
            // waiting.
            if (checkPayResultPresenter != null) {
                checkPayResultPresenter.checkPayResult(orderNo, true);
            }
        }

    }

    @Override
    public void onStartLoading(String msg) {
        showLoading(msg);
    }

    @Override
    public void onRequestFailed(int code, String errorCode, String message) {
        // A request failure counts as a final failure: the message is shown and the fail result
        // screen opens without a retry.
        showCenterToast(message);
        onPayResult(false, false);
    }

    @Override
    public void onPayResult(boolean paySuccess, boolean retry) {
        // Success, or a result the presenter marks as not retryable, ends polling at once; the
        // "bean" extra carries paySuccess to the result screen.
        if (paySuccess || !retry) {
            setResult(RESULT_OK);
            Bundle bundle = new Bundle();
            bundle.putString("themKey", themeKey);
            bundle.putBoolean("bean", paySuccess);
            navigate(bundle, AuctionTopicPayResultActivity.class,
                    10030);
        } else {
            // poll again after the countdown while retries remain
            if (retryCount >= 0) {
                retryCount--;
                // Restarts the same timer from the full ten seconds.
                countDownTimer.start();
            } else {
                setResult(RESULT_OK);
                Bundle bundle = new Bundle();
                bundle.putString("themKey", themeKey);
                bundle.putBoolean("bean", false);
                navigate(bundle, AuctionTopicPayResultActivity.class,
                        10030);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes go only to super, and this screen stays open.
        if (requestCode == 10030) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
            }
            finish();
        }
    }

    @Override
    public void onFinishLoading() {
        dismissLoading();
    }

    @Override
    public void initFields() {
        disableLightStatusBar();
        // Sets the inherited backBlocked flag for this wait screen.
        backBlocked = true;
    }


}
