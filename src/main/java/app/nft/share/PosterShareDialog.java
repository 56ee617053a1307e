/*
 * Share dialog that fills a poster layout with a product's image, name, author, price, theme,
 * serial number, holder and a QR code of pageUrl. When storage permission is granted for the share
 * button, it renders the layout into posterBitmap and runs PosterCreateFunction to save it as a
 * JPEG. PosterCreateObserver reports the result. Unlike the Argb variant, posterBitmap stays alive
 * after saving and is recycled only when the next share starts.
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

public class PosterShareDialog extends BaseDialog {

    public AssetManager assetManager;
    public Typeface typeface;
    /**
     * Shown as the code text and used as the saved file name "<serialNum>.jpg".
     */
    public String serialNum;
    public File posterFile;
    public Bitmap posterBitmap;
    public String productImg;
    public long price;
    public String productName;
    public String themeName;
    public String penName;
    public String currentHolder;
    /**
     * Shows the loading view during saving and hosts the storage permission request.
     */
    public BaseActivity loadingView;
    public String pageUrl;
    public Callback releaseListener;
    /**
     * Kept after display; no code in this dialog recycles it.
     */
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
        // The image is a square of the screen width minus 110dp, so 1080 px less 330 px gives 750
        // by 750.
        ivAuctionLogLayoutParams.width = ivAuctionLogLayoutParams.height = BaseApplication.instance.getResources().getDisplayMetrics().widthPixels - AppUtils.dpToPx(BaseApplication.instance,110.0F);
        shareImage.setLayoutParams(ivAuctionLogLayoutParams);
        if(!TextUtils.isEmpty(productImg)){
            // The URL is built from the environment name and the image key, and the query asks the
            // CDN for a 600 by 600 fill resize.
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
        // The price is formatted by AppUtils.setPriceText with the dialog's typeface and the sizes
        // 12 and 21.
        AppUtils.setPriceText(getActivity(),priceText,R.color.color_ff7935,price,12,21,typeface);

        final TextView theme_ = v.findViewById(R.id.auctionDetailShareTheme);
        theme_.setText(BaseApplication.instance.getString(R.string.dialog_nft_detail_share_theme,!TextUtils.isEmpty(themeName)?themeName:""));

        final TextView code_ = v.findViewById(R.id.auctionDetailShareCode);
        code_.setText(BaseApplication.instance.getString(R.string.dialog_nft_detail_share_code,!TextUtils.isEmpty(serialNum)?serialNum:""));

        final TextView holderValue_ = v.findViewById(R.id.auctionDetailShareHolderValue);
        holderValue_.setText(!TextUtils.isEmpty(currentHolder)?currentHolder:"");

        final ImageView qrCode = v.findViewById(R.id.auctionDetailShareQrCode);
        try {
            // A failing QR generation is only printed, leaving the QR view empty and qrBitmap
            // possibly null.
            qrBitmap = QrCodeGenerator.Holder.INSTANCE.generateQRCode(pageUrl,AppUtils.dpToPx(BaseApplication.instance,68.0F),AppUtils.dpToPx(BaseApplication.instance,8.0F), BitmapFactory.decodeResource(getResources(), R.drawable.share_nft_qrlogo));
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
                        try {
                            // Each grant recycles the bitmap from the previous share, including
                            // one a PosterEvent may have carried, so every share renders afresh.
                            if (posterBitmap != null) {
                                posterBitmap.recycle();
                                posterBitmap = null;
                            }
                            // posterBitmap was just cleared, so this branch always runs.
                            if (posterBitmap==null){
                                posterBitmap = renderPosterBitmap(postLayout);
                                // A new ObservableRunner is created on each grant, so a second
                                // press while a save is pending starts a second pipeline.
                                observableRunner = new ObservableRunner();
                                Observable postCreate = Observable.just("")
                                        .flatMap(new PosterCreateFunction(PosterShareDialog.this));
                                observableRunner.subscribe(postCreate,new PosterCreateObserver(PosterShareDialog.this));
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                };
                bitmapSaver.request(loadingView, PermissionType.TYEE_STORAGE);
            }
        });
    }

    /**
     * Draws the laid-out layout into a new RGB_565 bitmap, with no alpha and 2 bytes per pixel, so
     * 900 by 1400 px takes about 2.5 MB. createBitmap throws IllegalArgumentException for a zero
     * width or height, which onGranted catches.
     */
    public Bitmap renderPosterBitmap(ConstraintLayout layout) {
        Bitmap bitmap;
        layout.clearFocus();
        layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.setDrawingCacheEnabled(true);
        layout.buildDrawingCache();
        bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(),Bitmap.Config.RGB_565);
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
        // printed and the dialog is not shown.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
