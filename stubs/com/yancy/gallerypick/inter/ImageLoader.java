// Stand-in for GalleryPick's ImageLoader (library not served): the thumbnail loader a gallery
// screen would use. The stand-in hands picking to the system picker, which draws its own
// thumbnails, so nothing is asked of a loader and the interface is empty.
package com.yancy.gallerypick.inter;

public interface ImageLoader {
}
