/*
 * Upload callback for the avatar in MineNew2Fragment. On failure or when the final avatar URL
 * arrives, it hides the loading indicator and clears the fragment's obsAvatarLoader field. It then
 * shows a circular image in nftMineIcon: the launcher icon after a failure, or the new avatar.
 * Result, finish and progress events do nothing.
 */
package app.listener;

import com.hnicae.hyg.R;
import com.obs.services.model.PutObjectResult;
import com.gallatix.ubanquan.fragment.new_main.MineNew2Fragment;
import com.gallatix.ubanquan.utils.glide.GlideUtil;

import base.util.log.Logger;
import app.upload.UploadCallback;

/**
 * UploadCallback
 */
public class MineAvatarUploadListener implements UploadCallback{

    public final MineNew2Fragment fragment;

    public MineAvatarUploadListener(MineNew2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUploadResult(Object object) {
        if (object instanceof PutObjectResult) {

        }
    }

    @Override
    public void onUploadFinish(Object obsObject, String imageUrl) {
        if (obsObject instanceof PutObjectResult) {

        }
    }

    @Override
    public void onUploadProgress(long currentSize, long totalSize,
                                 long previousSize, long nextSize) {

    }

    @Override
    public void onUploadFailed() {
        fragment.dismissLoading();
        // The loader reference is cleared on both the failure and the URL path, so the fragment
        // holds no loader once an upload has ended.
        fragment.obsAvatarLoader = null;
        // After a failed upload, the avatar view falls back to the launcher icon as a circular
        // image.
        GlideUtil.loadCycleImage(fragment.getContext(), R.drawable.ic_launcher,
                null, fragment.nftMineIcon);

    }

    @Override
    public void onAvatarUrl(String headUrl) {
        Logger.d("头像链接：" + headUrl);
        fragment.dismissLoading();
        fragment.obsAvatarLoader = null;
        // The new avatar is loaded from the reported URL as a circular image into the same view.
        GlideUtil.loadCycleImage(fragment.getContext(), headUrl,
                null, fragment.nftMineIcon);
    }
}
