package app.ui.synthesis.items;

import android.widget.ImageView;

import app.nft.mybid.adapter.ProviderRoundedImageTarget;

/**
 * Glide target that shows the synthesis cover of a progress row with 6dp rounded corners.
 */
public class SynthesisProgressImageTarget extends ProviderRoundedImageTarget {

    public SynthesisProgressImageTarget(SynthesisProgressItemProvider provider, ImageView imageView, ImageView imageViewIn) {
        super(provider, imageView, imageViewIn);
    }
}
