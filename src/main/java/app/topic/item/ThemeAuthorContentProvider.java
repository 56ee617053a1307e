/*
 * Binds one work row of an author list. The entity's show-more and first flags choose the card
 * background, the top line, the divider and the "see more" link. The cover loads with rounded
 * corners through AuthorAvatarTarget, and a grade icon is chosen from the numeric level. Row
 * clicks go to the shared callback with itemThemeDetailGallery, and "see more" clicks go through
 * SeeMoreClickListener with item_tvAuthorSeeMore.
 */
package app.topic.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.theme.ThemeAuthorAndNftsOtherEntity;

import java.math.BigDecimal;

import core.support.text.log.StringUtils;
import app.client.ui.adapter.ItemClickCallback;
import app.util.AppUtils;

@ItemProviderTag(
        viewType = 1,
        layout = R.layout.item_topic_author_content
)
public class ThemeAuthorContentProvider extends BaseItemProvider {
    public ItemClickCallback<ThemeAuthorAndNftsOtherEntity> listener;
    /**
     * Size of the adapter's data when it was built. It is not refreshed when the list changes, so
     * position == itemCount - 1 marks the last row only for that original size.
     */
    public int itemCount = 0;


    public ThemeAuthorContentProvider(ItemClickCallback<ThemeAuthorAndNftsOtherEntity> listener, int size) {
        this.listener = listener;
        this.itemCount = size;
    }

    @Override
    public void convert(BaseViewHolder holder, Object data, int position) {
        ThemeAuthorAndNftsOtherEntity entity = (ThemeAuthorAndNftsOtherEntity) data;

        if (entity == null) {
            return;
        }

        ImageView itemGradeIcon = (ImageView) holder.getView(R.id.item_ivGradeIcon);
        TextView itemGradeName = (TextView) holder.getView(R.id.item_tvGradeName);
        ConstraintLayout layout = (ConstraintLayout) holder.getView(R.id.item_cnLayout);
        TextView seeMore = (TextView) holder.getView(R.id.item_tvAuthorSeeMore);
        LinearLayout llGradeLayout = (LinearLayout) holder.getView(R.id.item_llGradeLayout);
        View line = holder.getView(R.id.item_vThemeTop);
        ImageView itemCommodityLine = (ImageView) holder.getView(R.id.item_ivCommodityLine);
        // 分割线
        if (position == itemCount - 1) {
            itemCommodityLine.setVisibility(View.GONE);
        }

        // There are three layouts. The top entry of a show-more group gets the fully rounded
        // background and the link. Entries without show-more get rounded top corners only when
        // first, and a divider unless last. The remaining show-more entries get rounded bottom
        // corners and the link.
        if (entity.isShowMore() && entity.isFirst()) { // 有多条 并且是最上一个的时候
            line.setVisibility(View.VISIBLE);
            itemCommodityLine.setVisibility(View.GONE);
            layout.setBackgroundResource(R.drawable.bg_round_4_4_4_4_color_f7f8fa);
            seeMore.setVisibility(View.VISIBLE);
        } else if (!(entity.isShowMore())) {
            if (entity.isFirst()) {
                line.setVisibility(View.VISIBLE);
                layout.setBackgroundResource(R.drawable.bg_round_4_4_0_0_color_f7f8fa);
            } else {
                line.setVisibility(View.GONE);
                layout.setBackgroundResource(R.drawable.bg_round_0_0_0_0_color_f7f8fa);

            }
            // This is set both ways because rows are recycled. For example, with itemCount 5,
            // position 4 hides the divider and positions 0 to 3 show it.
            itemCommodityLine.setVisibility(position == itemCount - 1 ? View.GONE : View.VISIBLE);
            seeMore.setVisibility(View.GONE);
        } else {
            itemCommodityLine.setVisibility(View.GONE);
            layout.setBackgroundResource(R.drawable.bg_round_0_0_4_4_color_f7f8fa);
            seeMore.setVisibility(View.VISIBLE);
        }
        ImageView themeImage = (ImageView) holder.getView(R.id.item_ivThemeImage);
        TextView themeName = (TextView) holder.getView(R.id.item_ivThemeName);
        // The URL combines the app's environment name with the entity's cover path and asks the
        // storage service for an image scaled to fit within 1080 by 1080.
        String imageUrl = String.format("https://obs.%s.storage.example/%s?x-image-process=image/resize,m_lfit,h_1080,w_1080",
                AppUtils.getEnvName(BaseApplication.instance), entity.getCoverImg());
        StringUtils.loadBitmap(BaseApplication.instance, imageUrl)
                .into(new AuthorAvatarTarget(this, themeImage, themeImage));
        themeName.setText(entity.getProductName());

        itemGradeName.setText(entity.getLevelName());

        // The grade row is hidden when there is no level and no level name, when the level text is
        // blank and the name is empty, or when the level reads "0" or "0.0". A null level becomes
        // the text "null", so it is never counted as blank.
        if ((entity.getLevel() == null && entity.getLevelName() == null) ||
                (String.valueOf(entity.getLevel()).trim().length() <= 0 && (entity.getLevelName() == null || entity.getLevelName().length() <= 0)) ||
                String.valueOf(entity.getLevel()).equalsIgnoreCase("0.0") ||
                String.valueOf(entity.getLevel()).equalsIgnoreCase("0")) {
            llGradeLayout.setVisibility(View.GONE);
        } else {
            int level = 1;
            // The level text must be numeric here, or BigDecimal throws NumberFormatException.
            // intValue truncates, so "3.7" gives 3. With a null level but a level name, level
            // stays 1.
            if (entity.getLevel() != null && !entity.getLevel().equals("null") && String.valueOf(entity.getLevel()).length() != 0) {
                level = new BigDecimal(String.valueOf(entity.getLevel())).intValue();
            }

            int res = R.mipmap.icon_my_synthsis_1;
            // Levels 3-4, 5-6, 7-8 and 9-10 map to icon_my_synthsis_2 through _5. Levels 1 and 2
            // and every other value, including negatives and numbers above 10, use
            // icon_my_synthsis_1.
            switch (level) {
                case 1:
                    res = R.mipmap.icon_my_synthsis_1;
                    break;
                case 2:
                default:
                    res = R.mipmap.icon_my_synthsis_1;
                    break;
                case 3:
                case 4:
                    res = R.mipmap.icon_my_synthsis_2;
                    break;
                case 5:
                case 6:
                    res = R.mipmap.icon_my_synthsis_3;
                    break;
                case 7:
                case 8:
                    res = R.mipmap.icon_my_synthsis_4;
                    break;
                case 9:
                case 10:
                    res = R.mipmap.icon_my_synthsis_5;
                    break;
            }
            itemGradeIcon.setImageResource(res);
        }
        // A new listener on each bind captures the current entity and position, so a recycled view
        // does not report the row it showed before.
        seeMore.setOnClickListener(new SeeMoreClickListener(this, entity, position, seeMore));
    }


    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {

        ThemeAuthorAndNftsOtherEntity entity = (ThemeAuthorAndNftsOtherEntity) data;

        if (listener != null) {
            listener.onItemClicked(entity, R.id.itemThemeDetailGallery, position, null);
        }
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, Object data, int position) {
        ThemeAuthorAndNftsOtherEntity entity = (ThemeAuthorAndNftsOtherEntity) data;
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
