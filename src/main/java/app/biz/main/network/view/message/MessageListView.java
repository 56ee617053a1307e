package app.biz.main.network.view.message;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.message.MessageListEntity;

import java.util.List;

/**
 * The message-center screen: one page of messages, and the result of marking them all read.
 */
public interface MessageListView extends ApiView {

    /**
     * @param messageList one page, never null
     * @param hasMore     true while later pages exist
     */
    void showMessageList(List<MessageListEntity> messageList, boolean hasMore);

    /** Every message has been marked read on the server. */
    void onMarkAllReadSuccess();
}
