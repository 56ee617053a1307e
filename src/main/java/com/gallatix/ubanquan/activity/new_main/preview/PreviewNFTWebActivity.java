/*
 * Shows a zoomable preview of one image keyed by the "hash" intent extra, the same way as
 * PreviewNFTActivity, but with a WebImageListener and a hint_nfg text view that is hidden on
 * start. The storage URL is built from the environment name and the key. A tap on the image closes
 * the screen. PreviewNFTWebActivity_ViewBinding wires both views and the click.
 */
package com.gallatix.ubanquan.activity.new_main.preview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.preview.WebImageListener;
import app.base.BaseActivity;
import app.util.AppUtils;

import base.util.log.Logger;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.utils.glide.GlideUtil;

public class PreviewNFTWebActivity extends BaseActivity {

    @BindView(R.id.previewImage)
    public PhotoView previewImage;
    @BindView( R.id.hint_nfg )
    public TextView hint_nfg;

    public String hash;

    @Override
    public void initFields() {
        disableLightStatusBar();
        immersive = false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The hint is hidden before the extra is checked, so it is gone even when the screen then
        // closes.
        if ( null != hint_nfg ) {
            hint_nfg.setVisibility( View.GONE );
        }

        this.hash = getIntent().getStringExtra("hash");
        // A null or empty key closes the screen before the image view is made visible.
        if (TextUtils.isEmpty(hash)) {
            Logger.log("Invalid Parameter Preview Image!");
            finish();
            return;
        }
        String image_url = String.format("https://obs.%s.storage.example/%s", AppUtils.getEnvName(getApplicationContext()), hash);
        Logger.log("NFT预览图（1080）：" + image_url);
        previewImage.setVisibility(View.VISIBLE);
        previewImage.enable();
        // WebImageListener, bound to this activity, receives Glide's load result in place of
        // PreviewImageListener.
        GlideUtil.loadImage( this, image_url, new WebImageListener(this), previewImage );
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
