/*
 * Glide target that shows a loaded bitmap in an ImageView with rounded corners. The view is sized
 * to the screen width minus 24dp, and its height keeps the bitmap's aspect ratio.
 */
package app.listener;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import app.util.AppUtils;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.gallatix.ubanquan.fragment.new_main.MainNewFragment;

/**
 * SimpleTarget
 */
public class RoundedImageTarget extends SimpleTarget {

    public final MainNewFragment fragment;
    public final ImageView imageView;

    public RoundedImageTarget(MainNewFragment fragment, ImageView imageView) {
        this.fragment = fragment;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {

        // The resource is cast to Bitmap, so this target must be used with a request that loads
        // bitmaps.
        Bitmap bitmap = (Bitmap) resource;
        if (imageView != null && bitmap != null) {
            //获取原图的宽高
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            //创建圆角图片
            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(
                    fragment.getResources(), bitmap);
            // 设置图片圆角的半径大小
            roundedBitmapDrawable.setCornerRadius(12.0F);
            //设置 ImageView 的尺寸
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // Example: a 1080px-wide screen at density 3 gives 1080 minus 72 px, so the view is
            // 1008px wide.
            int widthPixels = fragment.getResources().getDisplayMetrics().widthPixels
                    - AppUtils.dpToPx(fragment.getActivity(), 24.0F);
            layoutParams.width = widthPixels;

            //根据原图宽高比例计算适配后的高度
            float height2 = widthPixels * 1.0F * height / width;
            layoutParams.height = (int) height2;//取整

            imageView.setLayoutParams(layoutParams);

            //加载 Drawable 类对象。
            imageView.setImageDrawable(roundedBitmapDrawable);
        }
    }
}
