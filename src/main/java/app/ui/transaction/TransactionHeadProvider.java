/*
 * Draws a date header row, view type 1, showing the entity's date. Unlike item rows, a header tap
 * goes through onClick and passes the header's ConstraintLayout to the callback as its extra
 * argument.
 */
package app.ui.transaction;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.network.entity.transaction.TransactionNewListEntity;

import app.client.ui.adapter.ItemClickCallback;

@ItemProviderTag(
        layout = R.layout.item_transaction_head,
        viewType = 1
)
public class TransactionHeadProvider extends BaseItemProvider<TransactionNewListEntity, BaseViewHolder> {

    public ConstraintLayout layout;
    public ItemClickCallback<TransactionNewListEntity> listener;

    @Override
    public void convert(BaseViewHolder holder, TransactionNewListEntity data, int position) {
        TextView title = holder.getView(R.id.conditionVPayTime);
        // One field is shared by every head row; onClick sets it to the clicked row's layout
        // before reporting it.
        layout = holder.getView(R.id.conditionVPayTimeLayout);

        // The adapter routes only entities with a non-null date to this type.
        title.setText(data.getDate());
    }

    @Override
    public void onClick(BaseViewHolder helper, TransactionNewListEntity data, int position) {
        // The layout is read from the tapped holder, not taken from whatever convert stored last,
        // so the view handed to the callback belongs to the tapped row.
        layout = helper.getView(R.id.conditionVPayTimeLayout);
        listener.onItemClicked(data, R.id.conditionVPayTimeLayout, position, layout);
    }

    public TransactionHeadProvider(ItemClickCallback<TransactionNewListEntity> listener){
        this.listener = listener;
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, TransactionNewListEntity data, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
