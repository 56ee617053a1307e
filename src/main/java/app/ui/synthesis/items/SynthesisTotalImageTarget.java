package app.ui.synthesis.items;

import android.widget.ImageView;

import app.nft.mybid.adapter.ProviderRoundedImageTarget;

/**
 * Glide target that shows the synthesis cover of a total row with 6dp rounded corners.
 */
public class SynthesisTotalImageTarget extends ProviderRoundedImageTarget {

    public SynthesisTotalImageTarget(SynthesisTotalItemProvider provider, ImageView imageView, ImageView imageViewIn) {
        super(provider, imageView, imageViewIn);
    }
}
