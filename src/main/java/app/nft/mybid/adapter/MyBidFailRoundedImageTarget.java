package app.nft.mybid.adapter;

import android.widget.ImageView;

/**
 * Glide target that shows the cover of a failed bid with 6dp rounded corners.
 */
public class MyBidFailRoundedImageTarget extends ProviderRoundedImageTarget {

    public MyBidFailRoundedImageTarget(MyBidFailItemProvider provider, ImageView imageView, ImageView imageViewIn) {
        super(provider, imageView, imageViewIn);
    }
}
