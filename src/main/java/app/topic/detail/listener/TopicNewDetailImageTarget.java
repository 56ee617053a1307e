/*
 * Acts as a Glide bitmap target for a detail image and reports the outcome to the activity. A
 * loaded bitmap increments activity.loadState and hides the temporary placeholder view, while a
 * failed load resets loadState to 0.
 */
package app.topic.detail.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.gallatix.ubanquan.activity.new_main.topic.TopicNewDetailActivity;

public class TopicNewDetailImageTarget extends BitmapImageViewTarget {

    public final TopicNewDetailActivity activity;

    public TopicNewDetailImageTarget(TopicNewDetailActivity activity, ImageView imageView) {
        super(imageView);
        this.activity = activity;
    }

    @Override
    public void setResource(Bitmap resource) {
        // super puts the bitmap into the ImageView before the counter changes and the placeholder
        // is hidden.
        super.setResource(resource);
        activity.loadState++;
        activity.activity_ivTopicTemp.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
        // Any failure wipes the count, so two successes followed by one failure leave 0.
        activity.loadState = 0;
    }
}
