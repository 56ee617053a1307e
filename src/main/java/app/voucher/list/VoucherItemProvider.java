/*
 * Binds a usable voucher into an item_voucher_list row and passes taps to an optional callback.
 * The row background depends on type: vouchers whose type equals VoucherTypeEnum.MATCH_REDUCTION
 * get nft_voucher_bg_xml_valid1, and every other type, null included, gets
 * nft_voucher_bg_xml_valid. The amount is drawn in white with the cached din_bold typeface. Name,
 * allowed scenes and expiry are filled as in VoucherInvalidItemProvider, minus its status label.
 */
package app.voucher.list;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.local_bean.enums.voucher.VoucherTypeEnum;
import com.gallatix.ubanquan.network.entity.account.VoucherListEntity;

import app.util.AppUtils;
import app.date.DateFormatUtil;
import app.client.ui.adapter.ItemClickCallback;

@ItemProviderTag(viewType = 0, layout = R.layout.item_voucher_list)
public class VoucherItemProvider extends BaseItemProvider {
    public ItemClickCallback<VoucherListEntity> listener;

    public VoucherItemProvider(ItemClickCallback<VoucherListEntity> listener) {
        this.listener = listener;
    }
    /**
     * Lazily set on the first bind. A non-null assets means typeface has already been created from
     * the din_bold.ttf asset.
     */
    public AssetManager assets;
    public Typeface typeface;

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        VoucherListEntity entity = (VoucherListEntity) data;
        // load the font only once
        if (assets==null) {
            assets = mContext.getAssets();
            // Done once per provider instead of once per row, since each createFromAsset call
            // builds a new Typeface.
            typeface = Typeface.createFromAsset(assets, "din_bold.ttf");
        }
        ((RelativeLayout)helper.getView(R.id.itemVoucherRoot)).setBackgroundResource(VoucherTypeEnum.MATCH_REDUCTION.getStatus().equals(entity.getType())?R.drawable.nft_voucher_bg_xml_valid1:R.drawable.nft_voucher_bg_xml_valid);

        // The amount is scaled to hundredths for setPriceTextAuto, so 12.5 becomes 1250. The scaled
        // value is rounded to the nearest hundredth.
        AppUtils.setPriceTextAuto(mContext,((TextView) helper.getView(R.id.itemVoucherValue)),R.color.white,Math.round(entity.getCouponMoney()*100.0),16,30,typeface);
        ((TextView) helper.getView(R.id.itemVoucherName)).setText(entity.getDisplayName());
        ((TextView) helper.getView(R.id.itemVoucherLimit)).setText(mContext.getString(R.string.voucher_list_to_invalid_item_1,entity.getAllowSceneDescription()));
        ((TextView) helper.getView(R.id.itemVoucherTime)).setText(DateFormatUtil.format(mContext.getString(R.string.voucher_list_to_invalid_item_2),entity.getExpiredTimeStamp()));
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        VoucherListEntity entity = (VoucherListEntity) data;
        if (listener != null) {
            // The click is reported under itemVoucherStatus with a null final argument, and
            // dropped when listener is null.
            listener.onItemClicked(entity, R.id.itemVoucherStatus, position, null);
        }
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, Object data, int position) {
        VoucherListEntity entity = (VoucherListEntity) data;
        // Returns false, so the long press is left unconsumed.
        return false;
    }
}
