/*
 * Binds the author header row, view type 0. The pen name and profile text go into two text views,
 * and the personal photo is loaded through RoundedAvatarTarget as a rounded-corner avatar. The
 * photo's URL host carries the environment name from AppUtils.getEnvName, so images come from the
 * current environment's host. Clicks and long clicks are ignored.
 */
package app.topic.item;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.theme.ThemeAuthorAndNftsResultEntity;

import core.support.text.log.StringUtils;
import app.util.AppUtils;

@ItemProviderTag(layout = R.layout.item_topic_holder_info_head, viewType = 0)
public class AuthorHeadProvider extends BaseItemProvider {

    @Override
    public void convert(BaseViewHolder holder, Object item, int position) {
        ThemeAuthorAndNftsResultEntity data = (ThemeAuthorAndNftsResultEntity) item;
        ImageView ivAuthorImage = holder.getView(R.id.topic_ivAuthorImage);
        TextView tvAuthorName = holder.getView(R.id.topic_tvAuthorName);
        TextView tvAuthorInfo = holder.getView(R.id.topic_tvAuthorInfo);
        tvAuthorName.setText(data.getPenName() == null ? "" : data.getPenName());
        tvAuthorInfo.setText(data.getPersonalProfile() == null ? "" : data.getPersonalProfile());
        String personalPhoto = data.getPersonalPhoto();
        // The photo path becomes the URL path, and the query asks the image service for a 250 by
        // 250 fill resize, so the avatar arrives square.
        String icUrl =
                String.format(
                        "https://obs.%s.media.example/%s?x-image-process=image/resize,m_fill,h_250,w_250",
                        AppUtils.getEnvName(BaseApplication.instance),
                        personalPhoto);
        StringUtils.loadImage(BaseApplication.instance, icUrl).into(new RoundedAvatarTarget(this,ivAuthorImage,ivAuthorImage));
    }

    @Override
    public void onClick(BaseViewHolder baseViewHolder, Object themeAuthorAndNftsResultEntity, int i) {
    }

    @Override
    public boolean onLongClick(BaseViewHolder baseViewHolder, Object themeAuthorAndNftsResultEntity, int i) {
        return false;
    }
}
