/*
 * Binds one trade-type row in the shared popup_creation_status_item layout. It shows the enum's
 * description in color_main for the selected value and in color_333333 for all others, and reports
 * taps to the callback tagged itemName.
 */
package ui.trade.select;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.local_bean.enums.trade.TradeTypeForListEnum;

import app.client.ui.adapter.ItemClickCallback;

@ItemProviderTag(
        viewType = 0,
        layout = R.layout.popup_creation_status_item
)
public class TradeTypeProvider extends BaseItemProvider {
    public ItemClickCallback<TradeTypeForListEnum> listener;
    /**
     * Set once by the adapter, so updating it affects only rows bound afterwards. When null, every
     * row uses the plain color.
     */
    public TradeTypeForListEnum selected;
    public TradeTypeProvider(TradeTypeForListEnum selected, ItemClickCallback<TradeTypeForListEnum> listener) {
        this.selected = selected;
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        TradeTypeForListEnum entity = (TradeTypeForListEnum) data;

        TextView itemName = helper.getView(R.id.itemName);
        itemName.setText(entity.getDesc());

        // Enum constants are singletons, so == identifies the selection. The else branch resets
        // the color on recycled rows that were highlighted before.
        if (selected != null && selected == entity){
            itemName.setTextColor(mContext.getResources().getColor(R.color.color_main));
        }else {
            itemName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }

    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        TradeTypeForListEnum entity = (TradeTypeForListEnum) data;

        // Taps are ignored when no listener was supplied.
        if (listener != null){
            listener.onItemClicked(entity, R.id.itemName, position, null);
        }
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, Object data, int position) {
        TradeTypeForListEnum entity = (TradeTypeForListEnum) data;

        // Returning false means the long press is not consumed.
        return false;
    }
}
