// Stand-in for GalleryPick's GlideImageLoader (library not served): the ImageLoader the app passes
// to GalleryConfig.Builder.imageLoader. The stand-in's picking goes through the system picker,
// which draws its own thumbnails, so there is nothing to load and the class is empty.
package com.yancy.gallerypick.widget;

import com.yancy.gallerypick.inter.ImageLoader;

public class GlideImageLoader implements ImageLoader {
}
