/*
 * Binds one auction income row: casts the adapter's data object to an income entity and fills four
 * bold text views with the settlement time and three amounts. Each amount is held in hundredths of
 * a unit. It is shown with a decimal format when it has a remainder, and as a whole number
 * otherwise.
 */
package app.ui.detail.items;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.network.entity.nft.auction_income.AuctionIncomeEntity;

import app.date.DateFormatUtil;
import app.client.ui.adapter.ItemClickCallback;

@ItemProviderTag(viewType = 0, layout = R.layout.item_auction_detail_income)
public class AuctionIncomeItemProvider extends BaseItemProvider {

    public AuctionIncomeItemProvider(ItemClickCallback<AuctionIncomeEntity> itemClickListener) {

    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        AuctionIncomeEntity item = (AuctionIncomeEntity) data;


        // The same TextView variable is reused for every field, and each field gets fake bold on
        // its paint before its text is set.
        TextView itemView = helper.getView(R.id.itemAuctionIncomeTime);
        itemView.getPaint().setFakeBoldText(true);
        itemView.setText(DateFormatUtil.formatDateTime(item.getSettlementTime()));

        itemView = helper.getView(R.id.itemAuctionIncomeCopyright);
        itemView.getPaint().setFakeBoldText(true);
        // The remainder by 100 picks the format. For 1250 the remainder is 50, so the float 12.5
        // goes into the decimal string. For 1200 it is 0, so integer division gives 12 for the
        // whole-unit string.
        boolean hasDecimal = (item.getTotalAmount() % 100) > 0;
        itemView.setText(hasDecimal
                // 带有小数点的分币
                ? mContext.getString(R.string.unit_space_size_value, (float) (item.getTotalAmount() / 100f))
                // 整数u币
                : mContext.getString(R.string.unit_u_coin_value, item.getTotalAmount() / 100)
        );

        itemView = helper.getView(R.id.itemAuctionIncomeHolder);
        itemView.getPaint().setFakeBoldText(true);
        // Same rule as the total, applied to the owner's share.
        hasDecimal = (item.getOwnerAmount() % 100) > 0;
        itemView.setText(hasDecimal
                // 带有小数点的分币
                ? mContext.getString(R.string.unit_space_size_value, (float) (item.getOwnerAmount() / 100f))
                // 整数u币
                : mContext.getString(R.string.unit_u_coin_value, item.getOwnerAmount() / 100)
        );

        itemView = helper.getView(R.id.itemAuctionIncomeAuthor);
        itemView.getPaint().setFakeBoldText(true);
        // Same rule again, for the author's share.
        hasDecimal = (item.getAuthorAmount() % 100) > 0;
        itemView.setText(hasDecimal
                // 带有小数点的分币
                ? mContext.getString(R.string.unit_space_size_value, (float) (item.getAuthorAmount() / 100f))
                // 整数u币
                : mContext.getString(R.string.unit_u_coin_value, item.getAuthorAmount() / 100)
        );
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        final AuctionIncomeEntity item = (AuctionIncomeEntity) data;

    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, Object data, int position) {
        // Returning false leaves the long press unconsumed.
        final AuctionIncomeEntity item = (AuctionIncomeEntity) data;
        return false;
    }
}
