/*
 * Shows the detail of one balance withdrawal. initData reads a "bizId" extra and sends it, with
 * device info and the login token, through the presenter's repository. It subscribes an
 * AuditDetailObserver built from the presenter. showAuditDetail is the AuditDetailView callback
 * that receives an AuditDetailEntity: it fills the bound text views, masks the payee phone,
 * converts the balance from hundredths, and then picks icons and labels by audit status.
 * releaseResources detaches the presenter again.
 */
package com.gallatix.ubanquan.activity.new_main.account.account_balance;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.AppUtils;
import app.framework.core.rx.loading.LoadingView;
import app.framework.core.utils.json.GsonHolder;
import app.date.DateFormatUtil;
import app.helper.text.builder.StringHelper;
import app.base.BaseActivity;
import app.main.module.network.model.ApiRepository;
import app.main.module.network.observer.account.AuditDetailObserver;
import app.main.core.network.view.account.AuditDetailView;

import butterknife.BindView;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.account.AuditDetailEntity;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.presenter.account.AuditDetailPresenter;
import com.gallatix.ubanquan.widget.status.StatusLayout;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.HashMap;

public class NFTAccountBalanceWithdrawAuditActivity extends BaseActivity implements AuditDetailView {
    @BindView(R.id.slComponentActionBarStatus)
    public StatusLayout slComponentActionBarStatus;
    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    @BindView(R.id.withdrawAudit_tvCenterCycle)
    public ImageView withdrawAuditTvCenterCycle;
    @BindView(R.id.withdrawAudit_tvBottomCycle)
    public ImageView withdrawAuditTvBottomCycle;
    @BindView(R.id.withdrawAudit_tvInitiateAlipayAccount)
    public TextView withdrawAuditTvInitiateAlipayAccount;
    @BindView(R.id.withdrawAudit_tvInitiateTime)
    public TextView withdrawAuditTvInitiateTime;
    @BindView(R.id.withdrawAudit_tvAuditTime)
    public TextView withdrawAuditTvAuditTime;
    @BindView(R.id.withdrawAudit_tvComplete)
    public TextView withdrawAuditTvComplete;
    @BindView(R.id.withdrawAudit_tvTitle)
    public TextView withdrawAudit_tvTitle;
    @BindView(R.id.withdrawAudit_tvPrice)
    public TextView withdrawAudit_tvPrice;
    @BindView(R.id.withdrawAudit_tvCompleteTime)
    public TextView withdrawAudit_tvCompleteTime;
    @BindView(R.id.withdrawAudit_tvCenterCycleSmall)
    public ImageView withdrawAudit_tvCenterCycleSmall;
    @BindView(R.id.withdrawAudit_tvBottomCyclebig)
    public ImageView withdrawAudit_tvBottomCyclebig;
    @BindView(R.id.withdrawAudit_tvState)
    public TextView withdrawAuditTvState;
    @BindView(R.id.withdrawAudit_tvPay)
    public TextView withdrawAuditTvPay;
    @BindView(R.id.withdrawAudit_tvPayAccount)
    public TextView withdrawAuditTvPayAccount;
    @BindView(R.id.withdrawAudit_tvPayChannel)
    public TextView withdrawAuditTvPayChannel;
    @BindView(R.id.withdrawAudit_tvPayWay)
    public TextView withdrawAuditTvPayWay;
    @BindView(R.id.withdrawAudit_tvPayTime)
    public TextView withdrawAuditTvPayTime;
    @BindView(R.id.withdrawAudit_tvPayBeneficiary)
    public TextView withdrawAuditTvPayBeneficiary;
    @BindView(R.id.withdrawAudit_tvPayAccountsReceivable)
    public TextView withdrawAuditTvPayAccountsReceivable;
    @BindView(R.id.withdrawAudit_tvPayBusinessNumber)
    public TextView withdrawAuditTvPayBusinessNumber;

    @BindView(R.id.withdrawAudit_tvCompleteReson)
    public TextView withdrawAudit_tvCompleteReson;

    /**
     * Created in initViews with this activity as its view; initData reads its repository, loading
     * view and subscribe method, so initViews has to run before initData or the request code
     * dereferences null.
     */
    public AuditDetailPresenter presenter;
    /**
     * Taken from the intent extras; when the extra is absent it stays null and no request is sent.
     */
    public String bizId;

    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nft_account_balance_withdraw_audit;
    }

    @Override
    public void initViews() {
        presenter = new AuditDetailPresenter(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvComponentActionBarTitle.setText(getString(R.string.nft_account_balance_withdraw_bill_details));
        // With no extras, or no "bizId" among them, nothing is requested and the screen keeps
        // whatever its layout shows.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            bizId = extras.getString("bizId");
            if (bizId != null) {
                // Request the withdraw detail for this business id
                HashMap map = StringHelper.mapOf("bizId", bizId);
                ApiRepository repository = presenter.repository;
                // When no login entity is stored, the token argument below becomes an empty string
                // instead of null.
                LoginEntity loginEntity = AppUtils.getLoginEntity(BaseApplication.instance);
                HashMap params = StringHelper.mapOf("bizId", bizId);
                // paramsLog gets the prefix followed by the JSON form of params, serialized with
                // the shared Gson instance.
                StringBuilder paramsLog = StringHelper.newBuilder("\u53c2\u6570\uff1a");
                StringHelper.appendJson(GsonHolder.gson, params, paramsLog);
                // Headers are passed in this order: content type, the literal "Android", the
                // device model, device info, then the token; params is the request body.
                Observable<BaseBean<AuditDetailEntity>> observable = repository.apiService.getWithdrawsDetailByUbq(
                        "application/json;charset=UTF-8", "Android", Build.MODEL,
                        AppUtils.getDeviceInfo(BaseApplication.instance),
                        loginEntity != null ? loginEntity.getToken() : "", params);
                LoadingView loadingView = presenter.getLoadingView();
                // requestDescription is the endpoint text plus the JSON of map; it is handed to
                // the observer along with the presenter and its loading view.
                StringBuilder requestLog = StringHelper.newBuilder("Get /api/opservcenter/getWithdrawsDetailByUbq \u53c2\u6570\uff1a");
                String requestDescription = StringHelper.toJsonString(GsonHolder.gson, map, requestLog);
                presenter.subscribe(observable, new AuditDetailObserver(presenter, loadingView, true, "", requestDescription));
            }
        }
    }

    @Override
    public void onResult(int flag, String type, String msg) {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void showAuditDetail(AuditDetailEntity body) {
        setTextOrBlank(withdrawAudit_tvTitle, body.getWithDrawDescribe());
        String payeePhone = body.getPayeePhone();
        // Keeps the first three and last two characters, so "13812345678" becomes "138******78";
        // phones shorter than five characters are shown unmasked.
        if (payeePhone != null && payeePhone.length() >= 5)
            payeePhone = payeePhone.substring(0, 3) + "******" + payeePhone.substring(payeePhone.length() - 2, payeePhone.length());
        // Combines the describe text, with every "-" removed, and the masked phone; skipped
        // entirely when the phone is null or empty.
        if (withdrawAuditTvInitiateAlipayAccount != null && !TextUtils.isEmpty(payeePhone))
            withdrawAuditTvInitiateAlipayAccount.setText(getString(R.string.nft_account_balance_withdraw_progress_initiate_account, body.getWithDrawDescribe() == null ? "" : body.getWithDrawDescribe().replace("-", ""), payeePhone));
        // The balance is read as a whole number of hundredths, divided by 100 to two places and
        // rounded down, then prefixed with a minus: 12345 shows as "-123.45".
        setTextOrBlank(withdrawAudit_tvPrice, StringHelper.newBuilder("-").append(BigDecimal.valueOf(body.getBalance().longValue()).divide(new BigDecimal(100), 2, BigDecimal.ROUND_DOWN).toString()).toString());
        // Both the initiate row and the audit row below are formatted from createTime, not from
        // modifyTime.
        setTextOrBlank(withdrawAuditTvInitiateTime, DateFormatUtil.formatTime(BigDecimal.valueOf(body.getCreateTime().longValue()).longValue()));
        setTextOrBlank(withdrawAuditTvAuditTime, DateFormatUtil.formatTime(BigDecimal.valueOf(body.getCreateTime().longValue()).longValue()));
        setTextOrBlank(withdrawAuditTvPay, body.getUserName());
        setTextOrBlank(withdrawAuditTvPayAccount, body.getUserPhone());
        setTextOrBlank(withdrawAuditTvPayChannel, body.getSourceDescribe());
        setTextOrBlank(withdrawAuditTvPayWay, body.getPaymentPlatform());
        setTextOrBlank(withdrawAuditTvPayTime, DateFormatUtil.formatTime(BigDecimal.valueOf(body.getModifyTime().longValue()).longValue()));
        setTextOrBlank(withdrawAuditTvPayBeneficiary, body.getPayee());
        // This row shows the full payee phone, unlike the masked initiate line above.
        setTextOrBlank(withdrawAuditTvPayAccountsReceivable, body.getPayeePhone());
        setTextOrBlank(withdrawAuditTvPayBusinessNumber, body.getBizId());
        // A null status leaves the progress views as laid out; REFUSED and INITIAL are matched by
        // enum name, and any other non-null string is treated as completed.
        String auditStatus = body.getAuditStatus();
        long modifyTime = body.getModifyTime();
        if (auditStatus != null) {
            // Refused: shows the error icon on the large bottom circle, swaps each pair of circles
            // to its other variant, and shows the reason only when it is non-empty.
            if (AuditStatus.REFUSED.name().equals(auditStatus)) {
                withdrawAudit_tvBottomCyclebig.setImageResource(R.drawable.icon_withdraw_audit_error);
                withdrawAuditTvComplete.setText(getString(R.string.nft_account_balance_withdraw_progress_refuse));
                setTextOrBlank(withdrawAudit_tvCompleteTime, DateFormatUtil.formatTime(modifyTime));
                withdrawAudit_tvBottomCyclebig.setVisibility(View.VISIBLE);
                withdrawAuditTvBottomCycle.setVisibility(View.GONE);
                withdrawAudit_tvCenterCycleSmall.setVisibility(View.VISIBLE);
                withdrawAuditTvCenterCycle.setVisibility(View.GONE);
                withdrawAuditTvState.setText(getString(R.string.nft_account_balance_withdraw_refuse));
                if (!TextUtils.isEmpty(body.getReason())) {
                    withdrawAudit_tvCompleteReson.setVisibility(View.VISIBLE);
                    withdrawAudit_tvCompleteReson.setText(body.getReason());
                }
            } else if (AuditStatus.INITIAL.name().equals(auditStatus)) {
                // Still pending, so the completion time is hidden and only the state label
                // changes.
                withdrawAudit_tvCompleteTime.setVisibility(View.GONE);
                withdrawAuditTvState.setText(getString(R.string.nft_account_balance_withdraw_in_progress));
            } else {
                // Completed: the finish icon and pressed thumb drawable are set, modifyTime
                // becomes the completion time, and the circles are swapped the same way as for a
                // refusal.
                withdrawAuditTvState.setText(getString(R.string.nft_account_balance_withdraw_degree_of_completion));
                withdrawAudit_tvBottomCyclebig.setImageResource(R.drawable.icon_withdraw_audit_finish);
                withdrawAuditTvCenterCycle.setImageResource(R.drawable.seekbar_thumb_333333_press);
                setTextOrBlank(withdrawAudit_tvCompleteTime, DateFormatUtil.formatTime(modifyTime));
                withdrawAudit_tvCenterCycleSmall.setVisibility(View.VISIBLE);
                withdrawAuditTvCenterCycle.setVisibility(View.GONE);
                withdrawAudit_tvBottomCyclebig.setVisibility(View.VISIBLE);
                withdrawAuditTvBottomCycle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes value when it is non-empty; for a null or empty value it sets an empty string so text
     * from the layout does not remain.
     */
    public final void setTextOrBlank(TextView tv, String value) {
        if (tv != null && !TextUtils.isEmpty(value)) tv.setText(value);
        else tv.setText("");
    }

    @Override
    public void releaseResources() {
        // The null check covers teardown before initViews has created the presenter.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onFinish() {

    }

    /**
     * 审核状态
     */
    public enum AuditStatus {
        /**
         * Compared with the entity's status through name(), so the constants have to match the
         * status strings exactly; any status not listed here falls into the completed branch.
         */
        REFUSED,  //已驳回
        INITIAL;

        AuditStatus() {
        }
    }
}
