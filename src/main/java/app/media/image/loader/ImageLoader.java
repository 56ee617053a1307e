package app.media.image.loader;

import android.content.Context;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;

/**
 * Starts Glide loads of remote images as bitmaps; the caller picks the target.
 */
public class ImageLoader {

    public static BitmapTypeRequest<String> loadBitmap(Context context, String url) {
        return Glide.with(context).load(url).asBitmap();
    }
}
