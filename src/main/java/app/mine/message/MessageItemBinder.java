/*
 * Item-click callback for the message list that casts the clicked data to MessageListEntity and
 * does nothing further; the activity passed to the constructor is not stored.
 */
package app.mine.message;

import android.view.View;

import app.client.ui.adapter.ItemClickCallback;
import com.gallatix.ubanquan.activity.mine.message.MessageCenterActivity;
import com.gallatix.ubanquan.network.entity.message.MessageListEntity;

public class MessageItemBinder implements ItemClickCallback {
    public MessageItemBinder(MessageCenterActivity activity) {
    }

    @Override
    public void onItemClicked(Object data, int position, int type, View view) {
        // The cast throws ClassCastException if the adapter passes any other type.
        MessageListEntity entity = (MessageListEntity) data;
    }
}
