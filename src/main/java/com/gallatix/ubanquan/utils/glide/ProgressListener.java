package com.gallatix.ubanquan.utils.glide;

/**
 * Progress of one image load through GlideUtil: onStart when the load begins, onProgress while the
 * bytes arrive (reported by ProgressInterceptor for the image URL), then onSuccess or onFailure.
 */
public interface ProgressListener {

    void onStart();

    /**
     * @param progress percent downloaded, 0 to 100
     */
    void onProgress(int progress);

    void onSuccess();

    void onFailure(Exception e);
}
