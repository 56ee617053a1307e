/*
 * Shows a full-screen, zoomable preview of one image whose storage key arrives as the "hash"
 * intent extra. initData builds an object-storage URL from the app's environment name and that
 * key, then hands it to GlideUtil along with a PreviewImageListener bound to this activity. A tap
 * on the image closes the screen. The generated PreviewNFTActivity_ViewBinding fills the
 * previewImage field and routes the tap to onViewClicked.
 */
package com.gallatix.ubanquan.activity.new_main.preview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.preview.PreviewImageListener;
import app.base.BaseActivity;
import app.util.AppUtils;
import base.util.log.Logger;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.utils.glide.GlideUtil;

public class PreviewNFTActivity extends BaseActivity {

    @BindView(R.id.previewImage)
    public PhotoView previewImage;

    public String hash;

    @Override
    public void initFields() {
        // Turns off the light status-bar style and the base class's immersive flag for this
        // screen.
        disableLightStatusBar();
        immersive = false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        this.hash = getIntent().getStringExtra("hash");
        // A null or empty key closes the screen at once, before any view is touched or any URL is
        // built.
        if (TextUtils.isEmpty(hash)) {
            Logger.log("Invalid Parameter Preview Image!");
            finish();
            return;
        }
        String image_url = String.format("https://obs.%s.storage.example/%s", AppUtils.getEnvName(getApplicationContext()), hash);
        Logger.log("NFT预览图（2160）：" + image_url);
        previewImage.setVisibility(View.VISIBLE);
        // enable() switches on PhotoView's zoom gestures before the image arrives.
        previewImage.enable();
        GlideUtil.loadImage( this, image_url, new PreviewImageListener(this), previewImage );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nft_preview_image;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void releaseResources() {

    }

    @OnClick({R.id.previewImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.previewImage:
                finish();
                break;
        }
    }
}
