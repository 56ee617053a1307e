/*
 * Shows a share poster for an item, with a square image, title, QR code and formatted price, and
 * turns that layout into an image file to share when the share button is pressed. The click goes
 * through BitmapSaver's storage-permission request. Its start() callback has captureLayout render
 * the poster view into posterBitmap, then an ObservableRunner runs PosterGenerator to save it as
 * posterFile and PosterObserver to share it. posterBitmap, posterFile and host are the state these
 * classes share.
 */
package app.nft.share;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;

import app.base.BaseActivity;
import app.share.download.BitmapSaver;
import app.client.core.util.permission.PermissionType;
import app.client.module.support.rx.ObservableRunner;
import framework.dialog.base.BaseDialog;
import app.util.AppUtils;
import io.reactivex.Observable;

import java.io.File;

public class SharePosterDialog extends BaseDialog
{

    public String imageKey;
    public String qrKey;
    public String title;
    public long price;
    /**
     * Replaced on each capture and holds the runner for the latest save-and-share pipeline.
     */
    public ObservableRunner posterTask;
    public AssetManager assets;
    public Typeface typeface;
    /**
     * Set between capture and PosterGenerator's save, which recycles and clears it.
     */
    public Bitmap posterBitmap;
    public File posterFile;
    public BaseActivity host;

    public SharePosterDialog(BaseActivity host, String imageKey, String qrKey, long price,
        String title) {
        this.imageKey = imageKey;
        this.qrKey = qrKey;
        this.price = price;
        this.title = title;
        this.host = host;
        // A fresh instance has no assets yet, so this branch always runs and loads the bundled
        // price font; createFromAsset throws if that asset is absent.
        if (assets == null) {
            assets = this.host.getAssets();
            typeface = Typeface.createFromAsset(assets, "din_bold.ttf");
        }
    }

    @Override
    public void bindView(View v) {
        ImageView shareClose = v.findViewById(R.id.ivComponentActionBarBack);
        shareClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ImageView shareImage = v.findViewById(R.id.auctionDetailShareImg);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)shareImage.getLayoutParams();
        // The image is kept square at screen width minus 90 dp. For example, on a 1080-pixel-wide
        // screen where 90 dp is 270 pixels, it becomes 810 by 810.
        layoutParams.width
            = layoutParams.height
            = BaseApplication.instance.getResources().getDisplayMetrics().widthPixels
            - AppUtils.dpToPx(BaseApplication.instance, 90.0f);
        shareImage.setLayoutParams(layoutParams);
        // An empty key shows a placeholder drawable instead of loading a 600 by 600 resized image
        // from the environment-specific host. The QR code below follows the same pattern without
        // resizing.
        if (!TextUtils.isEmpty(imageKey)) {
            String url = String.format("https://obs.%s.cdn.example/%s"
                    + "?x-image-process=image/resize,m_fill,h_600,w_600",
                AppUtils.getEnvName(BaseApplication.instance), imageKey);
            Glide.with(BaseApplication.instance).load(url).into(shareImage);
        } else {
            shareImage.setImageResource(R.drawable.gallery_pick_photo);
        }
        TextView shareTitle = v.findViewById(R.id.auctionDetailShareTitle);
        shareTitle.setText(!TextUtils.isEmpty(title) ? title : "");

        ImageView shareCodeIv = v.findViewById(R.id.auctionDetailShareQrCode);
        if (!TextUtils.isEmpty(qrKey)) {
            String codeUrl = String.format("https://obs.%s.cdn.example/%s",
                AppUtils.getEnvName(BaseApplication.instance), qrKey);
            Glide.with(BaseApplication.instance).load(codeUrl).into(shareCodeIv);
        } else {
            shareCodeIv.setImageResource(R.drawable.gallery_pick_photo);
        }

        final TextView shareLastPrice = v.findViewById(R.id.auctionDetailSharePrice);
        int punctuation = 12, fractional = 21;
        AppUtils.setPriceText(getActivity(), shareLastPrice, R.color.color_ff7935, price,
            punctuation, fractional, typeface);

        TextView shareBtn = v.findViewById(R.id.auctionDetailShareBtn);
        final ConstraintLayout posterLayout = v.findViewById(R.id.auctionDetailSharePost);
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture work sits in the listener handed to BitmapSaver, so it runs only if
                // and when the saver calls start() after its storage-permission request.
                BitmapSaver saver = new BitmapSaver();
                saver.listener = new BitmapSaver.DownloadServiceStartListener()
                {
                    @Override
                    public void start() {
                        try {
                            // Skips a second capture while a bitmap is still pending.
                            // PosterGenerator clears the field after saving, so later clicks
                            // capture again.
                            if (posterBitmap == null) {
                                posterBitmap = captureLayout(posterLayout);

                                posterTask = new ObservableRunner();
                                // Observable.just("") supplies one item whose value is ignored.
                                // flatMap hands it to PosterGenerator, whose returned Observable
                                // emits 1 or an error to PosterObserver.
                                Observable just = Observable.just("")
                                        .flatMap(new PosterGenerator(SharePosterDialog.this));
                                posterTask.subscribe(just, new PosterObserver(SharePosterDialog.this));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                saver.request(host, PermissionType.TYEE_STORAGE);
            }
        });
    }

    /**
     * Renders the poster view into a new ARGB_8888 bitmap at its unconstrained size and returns
     * it, then reapplies the view's layout params.
     */
    public Bitmap captureLayout(ConstraintLayout posterLayout) {
        //posterLayout是需要截图的View。
        posterLayout.clearFocus();
        //让posterLayout调用measure函数计算它的宽和高
        posterLayout.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );
        //设置posterLayout的位置。
        posterLayout.layout(0, 0, posterLayout.getMeasuredWidth(), posterLayout.getMeasuredHeight());
        //setDrawingCacheEnabled的注解说明
        //If you need to frequently get the bitmap of a view, creating 
        // the cache can help improve performances. This can also be 
        // useful to get a bitmap of a temporarily invisible view.
        //When the cache is enabled, calling buildDrawingCache() will create
        // the bitmap of the complete view, regardless of its size (constrained
        // by the system memory).
        //简单来说就是说这个方法调用后我们就可以申请取得UI绘制像素，即位图了。
        posterLayout.setDrawingCacheEnabled(true);
        //构建posterLayout的像素信息。
        posterLayout.buildDrawingCache();
        // The width and height come from the layout call above, which set them to the measured
        // size. Bitmap.createBitmap throws IllegalArgumentException if either is zero, and the
        // caller's catch absorbs it.
        Bitmap cache = Bitmap.createBitmap(posterLayout.getWidth(), posterLayout.getHeight(),
            Bitmap.Config.ARGB_8888);//重建posterLayout的位图大小
        if (cache != null) {
            Canvas canvas = new Canvas(cache);
            posterLayout.draw(canvas);  //获取posterLayout的ARGB8888格式像素信息
            canvas.setBitmap(null);
        }
        posterLayout.setDrawingCacheEnabled(false);
        // The cast needs the view's params to be RelativeLayout.LayoutParams, or it throws
        // ClassCastException. The 40, 20 and 20 dp margins and horizontal centring are set again
        // after the forced measure and layout above.
        RelativeLayout.LayoutParams params
            = (RelativeLayout.LayoutParams)posterLayout.getLayoutParams();
        params.topMargin = AppUtils.dpToPx(BaseApplication.instance, 40.0f);
        params.leftMargin = AppUtils.dpToPx(BaseApplication.instance, 20.0f);
        params.rightMargin = AppUtils.dpToPx(BaseApplication.instance, 20.0f);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        posterLayout.setLayoutParams(params);

        return cache;
    }

    @Override
    public void show(FragmentManager fragment, String tag) {
        try {
            super.show(fragment, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
