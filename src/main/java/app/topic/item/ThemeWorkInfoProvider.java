/*
 * Binds a work card, view type 2 of the theme detail list. The card shows the author name, a
 * "#code#name" title and a cover image that WorkCoverTarget draws with a 6-pixel corner radius.
 * Row clicks go to the callback tagged with item_clAuthorWorkLayout.
 */
package app.topic.item;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.theme.ThemeAuthorAndNftsResultEntity;

import core.support.text.log.StringUtils;
import app.client.ui.adapter.ItemClickCallback;
import app.util.AppUtils;

@ItemProviderTag(
        viewType = 2,
        layout = R.layout.item_topic_holder_info_bottom_list
)
public class ThemeWorkInfoProvider extends BaseItemProvider {
    public ItemClickCallback<ThemeAuthorAndNftsResultEntity> listener;

    public ThemeWorkInfoProvider(int upNum, ItemClickCallback<ThemeAuthorAndNftsResultEntity> listener) {
        this.listener = listener;
    }


    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        ThemeAuthorAndNftsResultEntity item = (ThemeAuthorAndNftsResultEntity) data;
        ImageView iconView = (ImageView) helper.getView(R.id.item_ivAuthorWorkIcon);
        TextView authorPic = (TextView) helper.getView(R.id.item_ivAuthorWorkName);
        TextView authorName = (TextView) helper.getView(R.id.item_ivAuthorName);
        ConstraintLayout itemClAuthorWorkLayout = (ConstraintLayout) helper.getView(R.id.item_clAuthorWorkLayout);

        authorName.setText(item.getAuthor());

        // The environment name from AppUtils and the cover path fill the URL template, which
        // requests a version scaled to fit within 1080 by 1080.
        String imageUrl = String.format("https://obs.%s.storage.example/%s?x-image-process=image/resize,m_lfit,h_1080,w_1080",
                AppUtils.getEnvName(BaseApplication.instance), item.getCoverImg());

        // Without a product code the title is empty; otherwise code 12 and name Moon give
        // "#12#Moon".
        authorPic.setText(item.getProductCode() == null ? "" : StringUtils.newStringBuilder("#").append(item.getProductCode()).append("#")
                .append(item.getProductName())
                .toString());
        // The same view is passed twice, so the rounded drawable replaces the plain bitmap set by
        // the superclass.
        StringUtils.loadBitmap(BaseApplication.instance, imageUrl)
                .into(new WorkCoverTarget(this, iconView, iconView));

    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {

        ThemeAuthorAndNftsResultEntity entity = (ThemeAuthorAndNftsResultEntity) data;
        // There is no null check here, so this provider must be built with a listener.
        listener.onItemClicked(entity, R.id.item_clAuthorWorkLayout, position, null);
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, Object data, int position) {
        ThemeAuthorAndNftsResultEntity entity = (ThemeAuthorAndNftsResultEntity) data;
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
