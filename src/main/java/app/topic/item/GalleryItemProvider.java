/*
 * Binds one gallery thumbnail per string item. The string is an image path inserted into an
 * environment-specific URL, and Glide loads that URL as a bitmap into a GalleryImageTarget, which
 * rounds the corners. Taps are forwarded to the listener with the path and the image view's id.
 */
package app.topic.item;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;

import app.client.ui.adapter.ItemClickCallback;
import app.util.AppUtils;

@ItemProviderTag(layout = R.layout.item_nft_topic_detail_activity, viewType = 0)
public class GalleryItemProvider extends BaseItemProvider {

    public ItemClickCallback<String> listener;

    public GalleryItemProvider(ItemClickCallback<String> listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item, int i) {
        String s = (String) item;
        ImageView imageView = baseViewHolder.getView(R.id.itemThemeDetailGallery);
        // Height and width are both filled in as 250, asking for a square, fill-resized thumbnail.
        String icUrl =
                String.format(
                        "https://obs.%s.media.example/%s?x-image-process=image/resize,m_fill,h_%d,w_%d",
                        AppUtils.getEnvName(mContext),
                        s,
                        250, 250);
        // On failure the gallery_pick_photo drawable is shown. The position i goes into the target
        // so that a failed load can be logged for its row.
        Glide.with(mContext).load(icUrl).asBitmap().error(R.drawable.gallery_pick_photo).dontAnimate().into(new GalleryImageTarget(this,imageView,i,imageView));
    }

    @Override
    public void onClick(BaseViewHolder baseViewHolder, Object s, int i) {
        if (listener != null) listener.onItemClicked((String) s,R.id.itemThemeDetailGallery,i,null);
    }

    @Override
    public boolean onLongClick(BaseViewHolder baseViewHolder, Object s, int i) {
        return false;
    }
}
