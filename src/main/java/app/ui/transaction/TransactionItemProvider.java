/*
 * Binds one transaction row, view type 0. convert shows or hides the time-select prompt and the
 * divider, and attaches the row and prompt click listeners. It maps the nature string to a
 * TransactionNatureEnum to choose a label, picks an income or expense icon and formats the
 * creation time. It then writes a signed amount whose format depends on the payment type. Taps go
 * through the two listener classes rather than onClick, which is empty.
 */
package app.ui.transaction;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.local_bean.enums.trade.PayTypeForTYPEEnum;
import com.gallatix.ubanquan.local_bean.enums.trade.TransactionNatureEnum;
import com.gallatix.ubanquan.network.entity.transaction.TransactionNewListEntity;

import java.math.BigDecimal;

import app.client.ui.adapter.ItemClickCallback;
import app.date.DateFormatUtil;

@ItemProviderTag(
        layout = R.layout.item_transaction_list,
        viewType = 0
)
public class TransactionItemProvider extends BaseItemProvider<TransactionNewListEntity, BaseViewHolder> {

    /**
     * SelectTimeClickListener and TransactionItemClickListener read this field on each tap; while
     * it is null, they ignore taps.
     */
    public ItemClickCallback<TransactionNewListEntity> listener;

    public AssetManager assetManager;
    public Typeface typeface;

    @Override
    public void convert(BaseViewHolder holder, TransactionNewListEntity data, int position) {
        ImageView imageView;
        TextView textView;
        ConstraintLayout constraintLayout;

        TextView selectTime = holder.getView(R.id.itemTransactionSelectTime);
        View recordDiv = holder.getView(R.id.preserveRecordItemVDiv);

        // Only an entity flagged isLast gets the prompt. Other rows hide it with GONE, so it takes
        // no space in recycled views.
        if(data.isLast()){
            SpannableString spannableString = new SpannableString(BaseApplication.instance.getString(R.string.trade_time_select));
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(BaseApplication.instance.getResources().getColor(R.color.color_333333));
            // The spans split the prompt at offsets 21 and 25 into a dark part and an accent part.
            // The string must be at least 25 characters long, or setSpan throws.
            spannableString.setSpan(foregroundColorSpan, 0, 21, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            foregroundColorSpan = new ForegroundColorSpan(BaseApplication.instance.getResources().getColor(R.color.color_847cff));
            spannableString.setSpan(foregroundColorSpan, 21, 25, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            selectTime.setText(spannableString);

            selectTime.setVisibility(View.VISIBLE);
            selectTime.setOnClickListener(new SelectTimeClickListener(this, data, position));
        }else{
            selectTime.setVisibility(View.GONE);
        }

        // INVISIBLE hides the divider but keeps its space, so the row height does not change.
        if(data.isLineLast()){
            recordDiv.setVisibility(View.INVISIBLE);
        }else{
            recordDiv.setVisibility(View.VISIBLE);
        }

        constraintLayout = holder.getView(R.id.itemTransactionLayout);
        // New listeners are made on each bind, so they hold the entity and position now shown.
        constraintLayout.setOnClickListener(new TransactionItemClickListener(this, data, position));
        imageView = holder.getView(R.id.itemTransactionIcon);
        textView = holder.getView(R.id.itemTransactionName);
        String transactionNature = data.getTransactionNature();
        // PRESENTATION is kept when the nature is null, empty or matches none of the compared
        // statuses. Matching ignores case, so "Recharge" and "RECHARGE" both match.
        TransactionNatureEnum goToClassRecord = TransactionNatureEnum.PRESENTATION;
        if(!TextUtils.isEmpty(transactionNature)){
            if(TransactionNatureEnum.RECHARGE.getStatus().toLowerCase().equals(transactionNature.toLowerCase())){
                goToClassRecord = TransactionNatureEnum.RECHARGE;
            }else if (TransactionNatureEnum.WITHDRAW.getStatus().toLowerCase().equals(transactionNature.toLowerCase())) {
                goToClassRecord = TransactionNatureEnum.WITHDRAW;
            }else if (TransactionNatureEnum.SERVICE.getStatus().toLowerCase().equals(transactionNature.toLowerCase())) {
                goToClassRecord = TransactionNatureEnum.SERVICE;
            }else if (TransactionNatureEnum.TRANSACTION.getStatus().toLowerCase().equals(transactionNature.toLowerCase())) {
                goToClassRecord = TransactionNatureEnum.TRANSACTION;
            }else if (TransactionNatureEnum.REFUND.getStatus().toLowerCase().equals(transactionNature.toLowerCase())) {
                goToClassRecord = TransactionNatureEnum.REFUND;
            } else if (TransactionNatureEnum.EARNINGS.getStatus().toLowerCase().equals(transactionNature.toLowerCase())) {
                goToClassRecord = TransactionNatureEnum.EARNINGS;
            }
        }

        // A true income type picks the income icon here and the "+" sign below; false picks the
        // other icon and "-".
        imageView.setImageResource(data.getIncomeType() ?
                R.drawable.icon_income_logo : R.drawable.icon_withdraw_audit);

        String formatStr;
        // the label resource is picked by the nature's ordinal
        switch (goToClassRecord.ordinal()){
            case 1:
                formatStr = this.mContext.getString(R.string.transaction_type_4, data.getSubject());
                break;
            case 2:
                formatStr = this.mContext.getString(R.string.transaction_type_8, data.getSubject());
                break;
            case 3:
                formatStr = this.mContext.getString(R.string.transaction_type_9, data.getSubject());
                break;
            case 4:
                formatStr = this.mContext.getString(R.string.transaction_type_10, data.getSubject());
                break;
            case 5:
                formatStr = this.mContext.getString(R.string.transaction_type_2, data.getSubject());
                break;
            case 6:
                formatStr = this.mContext.getString(R.string.transaction_type_11, data.getSubject());
                break;
            case 8:
                formatStr = this.mContext.getString(R.string.transaction_type_3, data.getSubject());
                break;
            default:
                formatStr = this.mContext.getString(R.string.transaction_type_5, data.getSubject());
                break;
        }

        textView.setText(formatStr);

        textView = holder.getView(R.id.itemTransactionTime);

        textView.setText(DateFormatUtil.formatTime(data.getGmtCreate()));



        textView = holder.getView(R.id.itemTransactionValue);

        // The font is loaded on the first bind only and reused by later rows.
        if(assetManager==null){
            assetManager = this.mContext.getAssets();
            typeface = Typeface.createFromAsset(assetManager,"din_bold.ttf");
        }

        textView.setTypeface(typeface);
        textView.setTextColor(BaseApplication.instance.getResources().getColor(R.color.color_333333));

        String paymentType = data.getPaymentType();
        // Case is ignored. A null or empty payment type becomes "" before the comparison, so
        // toLowerCase is never called on null.
        boolean isUcoin = PayTypeForTYPEEnum.UCOIN.getStatus().toLowerCase().equals(!TextUtils.isEmpty(data.getPaymentType()) ? paymentType.toLowerCase() : "");
        if(isUcoin){
            // Ucoin amounts go through a double and intValue, which drops the fraction toward
            // zero: an income of 12.9 shows "+12" and an expense of 3.7 shows "-3", followed by
            // the first unit string.
            textView.setText((data.getIncomeType() ? "+" : "-") + String.format("%d", BigDecimal.valueOf(data.getAmount().doubleValue()).intValue()) + this.mContext.getString(R.string.transaction_pay_unit_1));
        }else{
            // Other amounts are shown with two decimals: 12.5 expense shows "-12.50". The
            // separator follows the default locale.
            textView.setText((data.getIncomeType() ? "+" : "-") + String.format("%.2f", BigDecimal.valueOf(data.getAmount().doubleValue())) + this.mContext.getString(R.string.transaction_pay_unit_2));
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, TransactionNewListEntity data, int position) {
    }

    public TransactionItemProvider(ItemClickCallback<TransactionNewListEntity> listener){
        this.listener = listener;
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, TransactionNewListEntity data, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
