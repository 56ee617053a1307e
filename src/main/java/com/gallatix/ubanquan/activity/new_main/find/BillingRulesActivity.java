/*
 * Shows the app's billing rules: the withdrawal rate, the music-forensics fee, the notarization
 * fee, the blockchain deposit-certificate fee and the NFT trade fee, each as a text line on one
 * screen. Two presenters created in initViews load the data in lazyLoad and call back through
 * onConfigLoaded and onFeeLoaded, which format the values into string resources. Money amounts
 * arrive as integer hundredths and are shown with two decimals, rounded down. The bound TextViews
 * are null-checked before each write, because unbinding sets them to null.
 */
package com.gallatix.ubanquan.activity.new_main.find;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.BaseActivity;

import app.common.core.network.view.dns.ConfigView;
import app.client.main.network.view.fee.FeeView;

import butterknife.BindView;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.fee.FeeEntity;
import com.gallatix.ubanquan.network.presenter.config.ConfigurationPresenter;
import com.gallatix.ubanquan.network.presenter.fee.FeePresenter;

import java.math.BigDecimal;

public class BillingRulesActivity extends BaseActivity implements ConfigView, FeeView {
    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    @BindView(R.id.billing_rule_withdrawe_tip)
    public TextView billing_rule_withdrawe_tip;
    @BindView(R.id.billing_rule_music_forensics_tip)
    public TextView billing_rule_music_forensics_tip;
    @BindView(R.id.billing_rule_notarization_tip)
    public TextView billing_rule_notarization_tip;
    @BindView(R.id.billing_rule_blockchain_deposit_certificate_tip)
    public TextView billing_rule_blockchain_deposit_certificate_tip;
    @BindView(R.id.billing_rule_nft_trade_tip)
    public TextView billing_rule_nft_trade_tip;

    public FeePresenter feePresenter;

    public ConfigurationPresenter configurationPresenter;


    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvComponentActionBarTitle.setText(getString(R.string.billing_rule_billing_rules_title));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_billing_rules;
    }

    @Override
    public void initViews() {
        // The fee presenter is passed this activity as its view, so its results come back through
        // onFeeLoaded.
        feePresenter = new FeePresenter(this);
        configurationPresenter = new ConfigurationPresenter(this, this);
    }

    @Override
    public void lazyLoad() {
        // The null checks cover a call to lazyLoad made before initViews has created the
        // presenters.
        if (feePresenter != null) {
            feePresenter.loadAccountingRules(true);
        }

        if (configurationPresenter != null) {
            configurationPresenter.loadConfiguration(false);
        }
    }

    @Override
    public void releaseResources() {
        if (feePresenter != null) {
            feePresenter.detachView();
        }
    }

    @Override
    public void onShowLoading(String msg) {
        showLoading(msg);
    }

    @Override
    public void onDismissLoading() {
        dismissLoading();
    }

    @Override
    public void onError(int which, String errorCode, String error) {
        // Only the message text is shown; which and errorCode are not used here.
        showCenterToast(error);
    }

    @Override
    public void onConfigLoaded(BaseBean config) {
        // Fallback rate used when the config value is missing or not a number. Null input also
        // falls back, because the catch takes any exception.
        double withDrawPer = 0.8; //提现费率
        try {
            // The config holds a fraction, and it is turned into a percentage: "0.01" gives 1.0.
            withDrawPer = Double.parseDouble(config.getWithDrawRateUbq()) * 100;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (billing_rule_withdrawe_tip != null) {
            billing_rule_withdrawe_tip.setText(getString(R.string.billing_rule_withdrawe_tip, String.valueOf(withDrawPer)));
        }
    }

    //计费规则
    @Override
    public void onFeeLoaded(FeeEntity feeEntity) {
        if (feeEntity == null) {
            return;
        }
        boolean ktvFeeOpen = feeEntity.isKtvInfringementOpen();
        long ktvDiscountFee = feeEntity.getInfringementKTVDiscountFee();
        long ktvNormalFee = feeEntity.getInfringementKTVFee();
        if (billing_rule_music_forensics_tip != null) {
            // The fee is in hundredths and is divided to two decimals, rounded down: 1999 gives
            // 19.99 and 5 gives 0.05.
            billing_rule_music_forensics_tip.setText(getString(R.string.billing_rule_music_forensics_tip, BigDecimal.valueOf(ktvNormalFee).divide(new BigDecimal(100), 2, BigDecimal.ROUND_DOWN)));
            if (ktvFeeOpen) {//优惠公告必须在普通公告之后
                // This overwrites the normal-fee text set above, so the discounted price shows
                // whenever the discount flag is on.
                billing_rule_music_forensics_tip.setText(getString(R.string.billing_rule_music_forensics_tip, BigDecimal.valueOf(ktvDiscountFee).divide(new BigDecimal(100), 2, BigDecimal.ROUND_DOWN)));
            }
        }
        boolean fileOpen = feeEntity.isNotarizationOpen();
        int disCountFileFee = feeEntity.getNotarizationDiscountFee();
        int fileFee = feeEntity.getNotarizationFee();
        // The discounted notarization fee replaces the normal one while the discount flag is on.
        updateNotarizationTip(fileOpen ? disCountFileFee : fileFee);

        boolean evidenceFeeOpen = feeEntity.isEvidenceAppOpen();
        int disCountEvidenceFee = feeEntity.getEvidenceAppDiscountFee();
        int evidenceNormalFee = feeEntity.getEvidenceAppFee();
        updateBlockchainDepositCertificateTip(evidenceFeeOpen ? disCountEvidenceFee : evidenceNormalFee);

        int nftService = feeEntity.getNftPlatformProcedureRates();//nft 平台手续费
        if (billing_rule_nft_trade_tip != null) {
            // Unlike the other fees, this value is passed unscaled, as an int, into the string
            // resource.
            billing_rule_nft_trade_tip.setText(getString(R.string.billing_rule_nft_trade_tip, nftService));
        }
    }

    //刷新公证提示
    public final void updateNotarizationTip(int moneyFee) {
        if (billing_rule_notarization_tip != null) {
            // Dividing by 100 at scale 2 with ROUND_DOWN turns 250 into "2.50".
            String money = BigDecimal.valueOf(moneyFee).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_DOWN).toString();
            billing_rule_notarization_tip.setText(getString(R.string.billing_rule_notarization_tip, money));
        }
    }

    //刷新文件存证提示
    public final void updateBlockchainDepositCertificateTip(int moneyFee) {
        if (billing_rule_blockchain_deposit_certificate_tip != null) {
            // Formatting works the same way as the notarization tip: a fee of 1000 displays as
            // "10.00".
            String money = BigDecimal.valueOf(moneyFee).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_DOWN).toString();
            billing_rule_blockchain_deposit_certificate_tip.setText(getString(R.string.billing_rule_blockchain_deposit_certificate_tip, money));
        }
    }
}
