/*
 * Backs a RecyclerView list of message-center entries with one row type. getViewType returns 0 for
 * every item, and the MessageItemProvider is assigned before finishInitialize so
 * registerItemProvider has it to register.
 */
package app.message.center;

import androidx.annotation.Nullable;

import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.network.entity.message.MessageListEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class MessageAdapter extends MultipleItemRvAdapter {
    public MessageItemProvider itemProvider;

    public MessageAdapter(@Nullable List<MessageListEntity> list, ItemClickCallback<MessageListEntity> listener) {
        super(list);
        itemProvider = new MessageItemProvider(listener);
        finishInitialize();
    }

    @Override
    public int getViewType(Object o) {
        MessageListEntity entity = (MessageListEntity) o;
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(itemProvider);
    }
}
