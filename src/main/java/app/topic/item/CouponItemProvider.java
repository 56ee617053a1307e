/*
 * Binds one selectable coupon row from a VoucherListEntity and reports row taps to the listener.
 * Each row's checkbox reads its state from the checkedStates list handed in by the owning adapter,
 * indexed by adapter position, so whoever fills that list decides which coupon appears selected.
 * How a row is bound depends on whether the coupon has expired at bind time. The bold amount
 * typeface is loaded once and reused.
 */
package app.topic.item;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.local_bean.enums.voucher.VoucherTypeEnum;
import com.gallatix.ubanquan.network.entity.account.VoucherListEntity;

import java.util.Date;
import java.util.List;

import app.client.ui.adapter.ItemClickCallback;
import app.date.DateFormatUtil;

@ItemProviderTag(layout = R.layout.item_topic_confirm_order_select_conpon, viewType = 0)
public class CouponItemProvider extends BaseItemProvider {

    public ItemClickCallback<VoucherListEntity> listener;
    /**
     * Refers to the checkbox of the most recently bound row and is overwritten on every bind.
     */
    public CheckBox checkBox;
    public Typeface typeface;
    /**
     * This is the same list instance as the adapter's checkedStates. An empty list means there is
     * no selection state; a non-empty list needs an entry for each bound position, or
     * get(position) throws.
     */
    public List<Boolean> checkedStates;
    public AssetManager assetManager;

    public CouponItemProvider(List<Boolean> checkedStates, ItemClickCallback<VoucherListEntity> listener) {
        super();
        this.checkedStates = checkedStates;
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item, int position) {
        VoucherListEntity data = (VoucherListEntity) item;
        // The asset manager doubles as a load-once flag. The font file is read from assets only on
        // the first bind, and the resulting Typeface is reused for every later row.
        if (assetManager == null) {
            assetManager = BaseApplication.instance.getAssets();
            typeface = Typeface.createFromAsset(assetManager, "din_bold.ttf");
        }
        // This is milliseconds since the epoch, compared with the expiry timestamp. An expiry
        // exactly equal to now falls into the expired branch because the test is strict.
        long now = new Date().getTime();
        // Only coupons whose expiry timestamp is still in the future are bound. An expired one
        // has the row's texts cleared, and its checkbox shows the position's checked state.
        if (now < data.getExpiredTimeStamp()) {
            if (checkedStates.size() > 0) {
                checkBox = holder.getView(R.id.nftDetailForAuctionWalletFlag);
                checkBox.setChecked(checkedStates.get(position));
            }
            LinearLayout tvConponLayout = holder.getView(R.id.item_tvConponLayout);
            tvConponLayout.setBackgroundResource(data.getType().equals(VoucherTypeEnum.MATCH_REDUCTION.getStatus()) ?
                    R.drawable.bg_round_6_color_7935 : R.drawable.bg_round_6_color_847cff);
            TextView nftsUnit = holder.getView(R.id.nftsUnit);
            TextView nftsPrice = holder.getView(R.id.nftsPrice);
            TextView tvConponLayoutName = holder.getView(R.id.item_tvConponName);
            TextView tvConponLayoutUseRanger = holder.getView(R.id.item_tvUseRanger);
            TextView tvConponLayoutUseDuration = holder.getView(R.id.item_tvUseDuration);
            // Whole amounts drop the decimal part. For 20.0, the cast gives 20, the difference is
            // 0, and "20" is shown. For 12.5, the cast gives 12, the difference is 0.5, and "12.5"
            // is shown.
            int price = (int) data.getCouponMoney();
            nftsPrice.setText(price - data.getCouponMoney() == 0 ? String.valueOf(price) : String.valueOf(data.getCouponMoney()));
            nftsPrice.setTypeface(typeface);
            nftsUnit.setTypeface(typeface);
            tvConponLayoutName.setText(data.getDisplayName() == null ? "" : String.valueOf(data.getDisplayName()));
            tvConponLayoutUseRanger.setText(mContext.getString(R.string.topic_confrim_order_select_coupon_use_range,data.getAllowSceneDescription()));
            long expiredTimeStamp = data.getExpiredTimeStamp();
            tvConponLayoutUseDuration.setText(mContext.getString(R.string.topic_confrim_order_select_coupon_use_time, DateFormatUtil.format(expiredTimeStamp)));
        } else {
            ((TextView) holder.getView(R.id.nftsPrice)).setText("");
            ((TextView) holder.getView(R.id.item_tvConponName)).setText("");
            ((TextView) holder.getView(R.id.item_tvUseRanger)).setText("");
            ((TextView) holder.getView(R.id.item_tvUseDuration)).setText("");
            checkBox = holder.getView(R.id.nftDetailForAuctionWalletFlag);
            // With an empty state list the box is left unchecked instead of indexing into the
            // list.
            checkBox.setChecked(checkedStates.size() > 0 && checkedStates.get(position));
        }
    }

    @Override
    public void onClick(BaseViewHolder baseViewHolder, Object voucherListEntity, int i) {
        // The row is reported with a fixed id, item_tvConponLayout, as the clicked view, whatever
        // part of the row was tapped.
        if (listener != null) listener.onItemClicked((VoucherListEntity) voucherListEntity, R.id.item_tvConponLayout, i, null);
    }

    @Override
    public boolean onLongClick(BaseViewHolder baseViewHolder, Object voucherListEntity, int i) {
        return false;
    }
}
