/*
 * Progress listener for an image load into one ImageView. The view is disabled when the load
 * succeeds and enabled when it fails; start and progress events do nothing.
 */
package app.listener;

import android.widget.ImageView;

import com.gallatix.ubanquan.fragment.new_main.MainNewFragment;
import com.gallatix.ubanquan.utils.glide.ProgressListener;

/**
 * ProgressListener
 */
public class ImageLoadListener implements ProgressListener{

    public final ImageView imageView;

    public ImageLoadListener(MainNewFragment fragment, ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onSuccess() {
        imageView.setEnabled(false);
    }

    @Override
    public void onFailure(Exception e) {
        imageView.setEnabled(true);
    }
}
