/*
 * Binds the header row of the author list with the author's pen name and profile, and forwards row
 * clicks to the shared callback.
 */
package app.topic.item;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.network.entity.theme.ThemeAuthorAndNftsOtherEntity;

import app.client.ui.adapter.ItemClickCallback;

@ItemProviderTag(
        viewType = 0,
        layout = R.layout.item_topic_author_head
)
public class ThemeAuthorHeadProvider extends BaseItemProvider {
    /**
     * May be null, in which case clicks are ignored.
     */
    public ItemClickCallback<ThemeAuthorAndNftsOtherEntity> listener;

    public ThemeAuthorHeadProvider(ItemClickCallback<ThemeAuthorAndNftsOtherEntity> listener, int size) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        ThemeAuthorAndNftsOtherEntity entity = (ThemeAuthorAndNftsOtherEntity) data;

        TextView name = helper.getView(R.id.item_tvAuthorName);
        TextView info = helper.getView(R.id.item_tvAuthorIntro);

        // Null fields become empty text, so a recycled header does not keep the previous author's
        // name or profile.
        name.setText(entity.getPenName() == null ? "" : entity.getPenName());
        info.setText(entity.getPersonalProfile() == null ? "" : entity.getPersonalProfile());

    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        ThemeAuthorAndNftsOtherEntity entity = (ThemeAuthorAndNftsOtherEntity) data;

        if (listener != null) {
            // Uses the same itemThemeDetailGallery id as the content rows and passes no view.
            listener.onItemClicked(entity, R.id.itemThemeDetailGallery, position, null);
        }
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, Object data, int position) {
        ThemeAuthorAndNftsOtherEntity entity = (ThemeAuthorAndNftsOtherEntity) data;
        // Returning false lets the long press go unhandled.
        return false;
    }
}
