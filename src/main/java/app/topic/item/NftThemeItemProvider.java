/*
 * Binds one NFT theme card: a carousel image sized to the screen width, a publish-status badge,
 * the theme name and its overview. The banner size is computed on the first bind from display
 * metrics and kept in itemWidth and itemHeight for all later rows. The image is fetched from an
 * environment-specific URL and rounded by NftThemeImageTarget. Taps go to the listener with the
 * entity and the icon's view id.
 */
package app.topic.item;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.local_bean.enums.theme.PublishStatusEnum;
import com.gallatix.ubanquan.network.entity.nft.theme.NFTThemeEntity;

import app.client.ui.adapter.ItemClickCallback;
import core.support.text.log.StringUtils;
import app.util.AppUtils;

@ItemProviderTag(layout = R.layout.item_nft_topic_fragment, viewType = 0)
public class NftThemeItemProvider extends BaseItemProvider {

    public ItemClickCallback<NFTThemeEntity> listener;
    /**
     * Zero means not yet computed. Both values are filled together on the first convert call.
     */
    public int itemWidth = 0;
    public int itemHeight = 0;

    public NftThemeItemProvider(ItemClickCallback<NFTThemeEntity> listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item, int i) {
        NFTThemeEntity nftThemeEntity = (NFTThemeEntity) item;
        // The banner spans the screen width minus 30dp and keeps a 345:154 aspect ratio
        if (itemWidth == 0 || itemHeight == 0) {
            DisplayMetrics outMetrics = mContext.getResources().getDisplayMetrics();
            itemWidth = (int) (outMetrics.widthPixels - AppUtils.dpToPx(mContext, 30));
            // For example, a 1080-pixel-wide screen where 30dp equals 90 pixels gives a width of
            // 990. The height is then 990 / 345 * 154 ≈ 441.9, which is truncated to 441.
            itemHeight = (int) ((float) itemWidth / 345 * 154);
        }
        ImageView itemNFTThemeIcon = baseViewHolder.getView(R.id.itemNFTThemeIcon);
        // The query requests a 690 by 308 fill resize, exactly twice 345:154, so the image matches
        // the banner's proportions.
        String itemNFTThemeIconUrl = String.format(
                "https://obs.%s.media.example/%s?x-image-process=" +
                        "" +
                        "image/resize,m_fill,h_%d,w_%d",
                AppUtils.getEnvName(mContext),
                nftThemeEntity.getCarouselImg(),
                308,
                690
        );
        // The cast requires the icon's parent to be a ConstraintLayout. Only the height is fixed;
        // width stays MATCH_PARENT, so itemWidth serves only to derive the height.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) itemNFTThemeIcon.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = itemHeight;
        itemNFTThemeIcon.setLayoutParams(layoutParams);
        StringUtils.loadImageFromContext(mContext, itemNFTThemeIconUrl).into(new NftThemeImageTarget(this, itemNFTThemeIcon, itemNFTThemeIcon));
        TextView itemNFTThemeStatus = baseViewHolder.getView(R.id.itemNFTThemeStatus);
        String publishStatus = nftThemeEntity.getPublishStatus();
        // Each comparison calls equals on the enum's status, so a null publishStatus does not
        // throw and falls through to the last branch.
        if (PublishStatusEnum.PUBLISH_PROCESS.getStatus().equals(publishStatus)) {
            itemNFTThemeStatus.setBackgroundResource(R.drawable.bg_round_6_0_6_0_color_ff7935);
            itemNFTThemeStatus.setText(PublishStatusEnum.PUBLISH_PROCESS.getDesc());
        } else if (PublishStatusEnum.PUBLISH_DONE.getStatus().equals(publishStatus)) {
            itemNFTThemeStatus.setBackgroundResource(R.drawable.bg_round_6_0_6_0_color_a1a1a1);
            itemNFTThemeStatus.setText(PublishStatusEnum.PUBLISH_DONE.getDesc());
        } else if (PublishStatusEnum.WAIT_PUBLISH.getStatus().equals(publishStatus)) {
            itemNFTThemeStatus.setBackgroundResource(R.drawable.bg_round_6_0_6_0_color_567fff);
            itemNFTThemeStatus.setText(PublishStatusEnum.WAIT_PUBLISH.getDesc());
        } else {
            itemNFTThemeStatus.setBackgroundResource(R.drawable.bg_round_6_0_6_0_color_847cff);
            itemNFTThemeStatus.setText(PublishStatusEnum.SAVE_CHAIN_DONE.getDesc());
        }
        TextView itemNFTThemeName = baseViewHolder.getView(R.id.itemNFTThemeName);
        itemNFTThemeName.setText(nftThemeEntity.getThemeName());
        TextView itemNFTThemeDesc = baseViewHolder.getView(R.id.itemNFTThemeDesc);
        String overview = nftThemeEntity.getOverview();
        // A null or empty overview shows the no_theme_desc placeholder instead of a blank line.
        itemNFTThemeDesc.setText(TextUtils.isEmpty(overview) ? mContext.getString(R.string.no_theme_desc) : overview);
    }

    @Override
    public void onClick(BaseViewHolder baseViewHolder, Object nftThemeEntity, int i) {
        if (listener != null) {listener.onItemClicked((NFTThemeEntity) nftThemeEntity,R.id.itemNFTThemeIcon,i, null);}
    }

    @Override
    public boolean onLongClick(BaseViewHolder baseViewHolder, Object nftThemeEntity, int i) {
        return false;
    }
}
