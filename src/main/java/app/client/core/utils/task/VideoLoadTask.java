package app.client.core.utils.task;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.core.main.util.obs.ObsUploadTask;
import app.upload.UploadCallback;

/**
 * Works out the playable URL of a stored video (its object key and bucket) and hands it to the
 * callback's onVideoReady on the main thread; a missing key or bucket ends in onFailure.
 */
public class VideoLoadTask {

    public final String objectKey;
    public final String bucketName;
    public final UploadCallback callback;

    public VideoLoadTask(String objectKey, String bucketName, UploadCallback callback) {
        this.objectKey = objectKey;
        this.bucketName = bucketName;
        this.callback = callback;
    }

    public void execute() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (TextUtils.isEmpty(objectKey) || TextUtils.isEmpty(bucketName)) {
                    callback.onFailure(null);
                } else {
                    callback.onVideoReady(ObsUploadTask.objectUrl(bucketName, objectKey));
                }
            }
        });
    }
}
