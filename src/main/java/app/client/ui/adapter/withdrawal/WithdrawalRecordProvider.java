/*
 * Binds one withdrawal record row (view type 0): title, audit-state label with its text colour and
 * badge background, formatted creation time, amount and divider. The amount is the balance's int
 * value divided by 100 as a float, so 12345 becomes 123.45. The audit status is compared three
 * separate times against REFUSED, INITIAL and COMPLETED. Rows flagged isLast also show a hint
 * whose clickable span sends taps back through listener via WithdrawalMoreClickListener. A tap on
 * the whole row reaches listener through onClick.
 */
package app.client.ui.adapter.withdrawal;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.client.ui.adapter.ItemClickCallback;
import app.client.ui.common.span.ClickableSpanLink;
import app.date.DateFormatUtil;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.account.WithdrawalsResultRecordEntity;

@ItemProviderTag(
        layout = R.layout.item_withdrawals_record_content,
        viewType = 0)
public class WithdrawalRecordProvider extends BaseItemProvider {

    /**
     * Shared with WithdrawalMoreClickListener, which reads it when the hint span is tapped.
     */
    public ItemClickCallback<WithdrawalsResultRecordEntity> listener;

    public WithdrawalRecordProvider(ItemClickCallback<WithdrawalsResultRecordEntity> listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        WithdrawalsResultRecordEntity entity = (WithdrawalsResultRecordEntity) data;
        View mVLine = helper.getView(R.id.item_vLine);
        TextView mTvWithdrawalsContentMore = helper.getView(R.id.item_tvWithdrawalsContentMore);

        LinearLayout mTvWithdrawState = helper.getView(R.id.record_tvWithdrawState);
        TextView mTvWithdrawTitle = helper.getView(R.id.record_tvWithdrawTitle);
        TextView mTvWithdrawStateName = helper.getView(R.id.record_tvWithdrawStateName);
        TextView mTvWithdrawDateTime = helper.getView(R.id.record_tvWithdrawDateTime);
        TextView mTvWithdrawMoney = helper.getView(R.id.record_tvWithdrawMoney);
        LinearLayout mLlWithdrawRoot = helper.getView(R.id.record_llWithdrawRoot);

        //title
        mTvWithdrawTitle.setText(entity.getBizTypeDescribe());
        //multi-state
        String auditStatus = entity.getAuditStatus();
        // Stays empty for any status other than the three handled below.
        String state = "";
        if (auditStatus.equals("REFUSED")) {
            state = BaseApplication.instance.getString(R.string.withdrawals_state_refused);
        } else if (auditStatus.equals("INITIAL")) {
            state = BaseApplication.instance.getString(R.string.withdrawals_state_inital);
        } else if (auditStatus.equals("COMPLETED")) {
            state = BaseApplication.instance.getString(R.string.withdrawals_state_completed);
        }
        mTvWithdrawStateName.setText(state);
        //multi-state-color
        String auditStatusColor = entity.getAuditStatus();
        // The default matches the INITIAL colour, so unrecognised statuses are coloured like
        // INITIAL.
        int color = R.color.color_847cff;
        if (auditStatusColor.equals("REFUSED")) {
            color = R.color.color_ff7935;
        } else if (auditStatusColor.equals("INITIAL")) {
            color = R.color.color_847cff;
        } else if (auditStatusColor.equals("COMPLETED")) {
            color = R.color.color_3f6dfe;
        }
        // getColor resolves the colour resource id chosen above into an actual colour value.
        mTvWithdrawStateName.setTextColor(BaseApplication.instance.getResources().getColor(color));
        //time
        mTvWithdrawDateTime.setText(DateFormatUtil.formatDateTime(entity.getCreateTime()));
        //amount
        mTvWithdrawMoney.setText(String.valueOf(BaseApplication.instance.getString(R.string.withdrawals_record_price, ((float) entity.getBalance().intValue() / 100))));
        //line for this position
        if (entity.isLineLast()) {
            // INVISIBLE rather than GONE keeps the divider's space, so the last row keeps the same
            // height as the others.
            mVLine.setVisibility(View.INVISIBLE);
        } else {
            mVLine.setVisibility(View.VISIBLE);
        }
        //color multi
        String auditStatusColoMulti = entity.getAuditStatus();
        // The default is the INITIAL background, which unrecognised statuses also get.
        int colorMulti = R.drawable.bg_round_2_color_e9e8ff;
        if (auditStatusColoMulti.equals("REFUSED")) {
            colorMulti = R.drawable.bg_round_2_color_ffede5;
        } else if (auditStatusColoMulti.equals("INITIAL")) {
            colorMulti = R.drawable.bg_round_2_color_e9e8ff;
        } else if (auditStatusColoMulti.equals("COMPLETED")) {
            colorMulti = R.drawable.bg_round_2_color_edf1ff;
        }
        mTvWithdrawState.setBackgroundResource(colorMulti);

        //是否是最后一个，最后一个需要跳转。
        if (entity.isLast()) {
            mTvWithdrawalsContentMore.setVisibility(View.VISIBLE);
            SpannableString ss = new SpannableString(BaseApplication.instance.getString(R.string.nft_account_balance_withdraw_record_more));
            // colour and make clickable the link part of the hint text
            ss.setSpan(new ForegroundColorSpan(BaseApplication.instance.getResources().getColor(R.color.color_847cff)), 22, 26, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Both spans cover characters 22 to 25 of the hint string, so the string must be at
            // least 26 characters long, or setSpan throws for an out-of-range end.
            ss.setSpan(new ClickableSpanLink(BaseApplication.instance, R.color.color_847cff, new WithdrawalMoreClickListener(this, entity, position)), 22, 26, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvWithdrawalsContentMore.setText(ss);
            // Without LinkMovementMethod the TextView does not send touches to the ClickableSpan,
            // and the span would never fire.
            mTvWithdrawalsContentMore.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // GONE removes the hint from the layout so rows that are not last collapse around it.
            mTvWithdrawalsContentMore.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, Object data, int position) {
        WithdrawalsResultRecordEntity entity = (WithdrawalsResultRecordEntity) data;
        // Returns false so the long press is left unconsumed.
        return false;
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        WithdrawalsResultRecordEntity entity = (WithdrawalsResultRecordEntity) data;
        // Reports record_llWithdrawLayout rather than the hint's id, so receivers can tell a row
        // tap from a tap on the hint link.
        listener.onItemClicked(entity, R.id.record_llWithdrawLayout, position, null);
    }
}
