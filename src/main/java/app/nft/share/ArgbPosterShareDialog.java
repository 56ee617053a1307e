/*
 * Share dialog that fills a poster layout with a product's image, name, author, price, theme,
 * serial number, holder and a QR code. When storage permission is granted for the share button, it
 * renders that layout into a bitmap and saves it through ObservableRunner.
 * ArgbPosterCreateFunction writes the JPEG and recycles posterBitmap, and ArgbPosterCreateObserver
 * reports the result. The caller sets the fields before the view is built. posterBitmap,
 * posterFile and qrBitmap are shared with those helpers and with ArgbPosterRecycleCallback.
 */
package app.nft.share;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;

import app.base.BaseActivity;
import app.share.download.BitmapSaver;
import app.client.core.util.permission.PermissionType;
import app.client.module.support.qrcode.QrCodeGenerator;
import app.client.module.support.rx.ObservableRunner;
import app.util.AppUtils;
import framework.dialog.base.BaseDialog;
import lib.dialog.listener.Callback;

import io.reactivex.Observable;

import java.io.File;

public class ArgbPosterShareDialog extends BaseDialog {

    public AssetManager assetManager;
    public Typeface typeface;
    /**
     * Used both as the shown code text and as the saved file name "<serialNum>.jpg".
     */
    public String serialNum;
    public File posterFile;
    /**
     * Non-null only from rendering until ArgbPosterCreateFunction has saved it, recycled it and
     * set it back to null.
     */
    public Bitmap posterBitmap;
    public String productImg;
    public long price;
    public String productName;
    public String themeName;
    public String penName;
    public String currentHolder;
    /**
     * Shows and hides the loading view and hosts the storage permission request.
     */
    public BaseActivity host;
    public String qrContent;
    public Callback dialogListener;
    public Bitmap qrBitmap;
    public ObservableRunner observableRunner;

    @Override
    public void initView(final View v) {
        ((ImageView) v.findViewById(R.id.ivComponentActionBarBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        final ImageView shareImage = v.findViewById(R.id.auctionDetailShareImg);
        ConstraintLayout.LayoutParams ivAuctionLogLayoutParams = (ConstraintLayout.LayoutParams) shareImage.getLayoutParams();
        // The image is a square sized from the screen width less 110dp. For example, a
        // 1080-pixel-wide screen where 110dp is 330 px gives 750 by 750.
        ivAuctionLogLayoutParams.width = ivAuctionLogLayoutParams.height = BaseApplication.instance.getResources().getDisplayMetrics().widthPixels - AppUtils.dpToPx(BaseApplication.instance,110.0F);
        shareImage.setLayoutParams(ivAuctionLogLayoutParams);
        if(!TextUtils.isEmpty(productImg)){
            // The CDN path is built from the environment name and the image key, and the query
            // asks for a 600 by 600 fill resize.
            String imgUrl = String.format("https://obs.%s.poster-cdn.example/%s?x-image-process=image/resize,m_fill,h_600,w_600",AppUtils.getEnvName(BaseApplication.instance),productImg);
            Glide.with(BaseApplication.instance).load(imgUrl).into(shareImage);
        }else{
            shareImage.setImageResource(R.drawable.gallery_pick_photo);
        }

        final TextView name = v.findViewById(R.id.auctionDetailShareName);
        name.setText(!TextUtils.isEmpty(productName)?productName:"");

        final TextView author_ = v.findViewById(R.id.auctionDetailShareAuthor);
        // An empty penName falls back to the unknown-author string. The other empty texts just show
        // blank.
        author_.setText(!TextUtils.isEmpty(penName)?penName:BaseApplication.getStringRes(R.string.unknown_author));

        final TextView priceText = v.findViewById(R.id.auctionDetailSharePrice);
        AppUtils.setPriceText(getActivity(),priceText,R.color.color_ff7935,price,12,21,typeface);

        final TextView theme_ = v.findViewById(R.id.auctionDetailShareTheme);
        theme_.setText(BaseApplication.instance.getString(R.string.dialog_nft_detail_share_theme,!TextUtils.isEmpty(themeName)?themeName:""));

        final TextView code_ = v.findViewById(R.id.auctionDetailShareCode);
        code_.setText(BaseApplication.instance.getString(R.string.dialog_nft_detail_share_code,!TextUtils.isEmpty(serialNum)?serialNum:""));

        final TextView holderValue_ = v.findViewById(R.id.auctionDetailShareHolderValue);
        holderValue_.setText(!TextUtils.isEmpty(currentHolder)?currentHolder:"");

        final ImageView qrCode = v.findViewById(R.id.auctionDetailShareQrCode);
        try {
            // The QR bitmap is kept in qrBitmap so ArgbPosterRecycleCallback can recycle it later;
            // any exception leaves the QR view empty.
            qrBitmap = QrCodeGenerator.Holder.INSTANCE.generateQRCode(qrContent,AppUtils.dpToPx(BaseApplication.instance,68.0F),AppUtils.dpToPx(BaseApplication.instance,8.0F), BitmapFactory.decodeResource(getResources(), R.drawable.share_nft_qrlogo));
            if(null!=qrBitmap){
                qrCode.setImageBitmap(qrBitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        final TextView shareBtn = v.findViewById(R.id.auctionDetailShareBtn);
        final ConstraintLayout postLayout = v.findViewById(R.id.auctionDetailSharePost);
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BitmapSaver bitmapSaver = new BitmapSaver();
                bitmapSaver.listener = new BitmapSaver.DownloadServiceStartListener() {
                    @Override
                    public void onGranted() {
                        // Runs only after the storage permission is granted. While an earlier save
                        // is still pending, posterBitmap is non-null, so a repeated press starts
                        // no second pipeline.
                        try {
                            if (posterBitmap==null){
                                // Rendering comes before subscribing because the create function
                                // saves whatever bitmap posterBitmap holds when it runs.
                                posterBitmap = renderArgbPosterBitmap(postLayout);
                                observableRunner = new ObservableRunner();
                                Observable recycleObserver = Observable.just("")
                                        .flatMap(new ArgbPosterCreateFunction(ArgbPosterShareDialog.this));
                                observableRunner.subscribe(recycleObserver,new ArgbPosterCreateObserver(ArgbPosterShareDialog.this));
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                };
                bitmapSaver.request(host, PermissionType.TYEE_STORAGE);
            }
        });
    }

    /**
     * Draws the laid-out layout into a new ARGB_8888 bitmap of its current width and height at 4
     * bytes per pixel, so 900 by 1400 px takes about 5 MB. Bitmap.createBitmap throws
     * IllegalArgumentException when either size is zero, so the layout must already have been laid
     * out.
     */
    public Bitmap renderArgbPosterBitmap(ConstraintLayout layout) {
        Bitmap bitmap;
        layout.clearFocus();
        layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.setDrawingCacheEnabled(true);
        layout.buildDrawingCache();
        bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(),Bitmap.Config.ARGB_8888);
        if(null!=bitmap){
            Canvas canvas = new Canvas(bitmap);
            layout.draw(canvas);
            canvas.setBitmap(null);
        }
        layout.setDrawingCacheEnabled(false);
        return bitmap;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // An IllegalStateException from showing, such as after the host state was saved, is only
        // printed and the dialog stays hidden.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
