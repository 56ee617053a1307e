/*
 * Grid span rule for the topic author list: an entry takes two spans when it carries an
 * explanation, a user id or a title, and one span otherwise.
 */
package app.topic.dialog;

import androidx.recyclerview.widget.GridLayoutManager;

public class ItemSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final TopicAuthorListDialog dialog;

    public ItemSpanSizeLookup(TopicAuthorListDialog topicAuthorListDialog) {
        this.dialog = topicAuthorListDialog;
    }

    @Override
    public int getSpanSize(int position) {
        //根据item的位置设置item占满一行还是一个
        if (dialog.results.get(position).getExplain() != null || dialog.results.get(position).getUserId() != null || dialog.results.get(position).getTitle() != null) {
            return 2;
        } else {
            return 1;
        }
    }
}
