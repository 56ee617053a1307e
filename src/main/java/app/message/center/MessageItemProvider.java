/*
 * Binds a message entry to a message-center row and reports taps on the row to a click callback.
 * convert clears the title, formats the creation time with DateFormatUtil.formatDate and shows the
 * content as given.
 */
package app.message.center;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.network.entity.message.MessageListEntity;

import app.date.DateFormatUtil;
import app.client.ui.adapter.ItemClickCallback;

@ItemProviderTag(layout = R.layout.item_message_center, viewType = 0)
public class MessageItemProvider extends BaseItemProvider {

    public ItemClickCallback<MessageListEntity> clickListener;

    public MessageItemProvider(ItemClickCallback<MessageListEntity> listener) {
        this.clickListener = listener;

    }

    @Override
    public void convert(BaseViewHolder helper, Object o, int position) {
        MessageListEntity entity = (MessageListEntity) o;
        ((TextView) helper.getView(R.id.itemMessageCenterTitle)).setText("");
        ((TextView) helper.getView(R.id.itemMessageCenterTime)).setText(DateFormatUtil.formatDate(entity.getCreateTime()));
        ((TextView) helper.getView(R.id.itemMessageCenterContent)).setText(entity.getContent());
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, Object o, int position) {
        MessageListEntity entity = (MessageListEntity) o;
        return false;
    }

    @Override
    public void onClick(BaseViewHolder helper, Object o, int position) {
        MessageListEntity entity = (MessageListEntity) o;
        if (clickListener != null) {
            // Each tap is reported with the title view's id and the row position, and the last
            // argument is null. A null callback makes the tap a no-op.
            clickListener.onItemClicked(entity, R.id.itemMessageCenterTitle, position, null);
        }
    }
}
