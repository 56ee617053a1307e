/*
 * Binds one author work row of view type 1. The entity's title and explanation fill two text
 * views, and the content text color depends on the row's position. Clicks and long clicks are not
 * handled.
 */
package app.topic.item;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.theme.ThemeAuthorAndNftsResultEntity;

import app.client.ui.adapter.ItemClickCallback;

@ItemProviderTag(layout = R.layout.item_topic_holder_info_content, viewType = 1)
public class AuthorContentProvider extends BaseItemProvider {

    public AuthorContentProvider(ItemClickCallback<ThemeAuthorAndNftsResultEntity> listener) {
    }

    @Override
    public void convert(BaseViewHolder holder, Object item, int position) {
        ThemeAuthorAndNftsResultEntity data = (ThemeAuthorAndNftsResultEntity) item;
        TextView tvAuthorWorkName = holder.getView(R.id.item_tvAuthorWorkName);
        TextView tvAuthorWorkContent = holder.getView(R.id.item_tvAuthorWorkContent);
        // A null title or explanation becomes an empty string, so a recycled row never keeps the
        // text of the entity it showed before.
        tvAuthorWorkName.setText(data.getTitle() == null ? "" : data.getTitle());
        tvAuthorWorkContent.setText(data.getExplain() == null ? "" : data.getExplain());
        // Only the first row gets color_333333 for its content, and every other position gets
        // color_a1a1a1. Both branches set a color, so a recycled view is always reset.
        if (position == 0) {
            tvAuthorWorkContent.setTextColor(BaseApplication.instance.getResources().getColor(R.color.color_333333));
        } else {
            tvAuthorWorkContent.setTextColor(BaseApplication.instance.getResources().getColor(R.color.color_a1a1a1));
        }
    }

    @Override
    public void onClick(BaseViewHolder baseViewHolder, Object themeAuthorAndNftsResultEntity, int i) {
    }

    @Override
    public boolean onLongClick(BaseViewHolder baseViewHolder, Object themeAuthorAndNftsResultEntity, int i) {
        return false;
    }
}
