package app.upload;

/**
 * Hears how an object-storage transfer (ObsUploadTask, VideoLoadTask) goes, on the main thread.
 * The tasks call the first name of each group below; screens override one of the names, and each
 * default passes the call on to the next name of its group, so the one a screen overrides runs.
 * Every method has an empty default, so a screen overrides only what it needs.
 */
public interface UploadCallback {

    /** The upload of the file at filePath begins. */
    default void onStart(String filePath) {
        onUploadStart();
    }

    default void onUploadStart() {
    }

    /**
     * @param transferred bytes sent so far
     * @param total       size of the file in bytes
     * @param speed       bytes per second since the last report
     * @param avgSpeed    bytes per second since the start
     */
    default void onProgress(long transferred, long total, long speed, long avgSpeed) {
        onUploadProgress(transferred, total, speed, avgSpeed);
    }

    default void onUploadProgress(long transferred, long total, long speed, long avgSpeed) {
    }

    /** The same progress as a percentage text such as "42%". */
    default void onUploadPercent(String percent) {
    }

    /** The storage answer for a finished upload, a CompleteMultipartUploadResult. */
    default void onUploadResult(Object result) {
        onUploadSuccess(result);
    }

    default void onUploadSuccess(Object result) {
    }

    /**
     * The upload is finished and stored.
     *
     * @param result    a CompleteMultipartUploadResult (bucket, key, ETag, URL, status code)
     * @param objectUrl where the object can be read
     */
    default void onSuccess(Object result, String objectUrl) {
        onUploadSuccess(result, objectUrl);
    }

    default void onUploadSuccess(Object result, String objectUrl) {
        onUploadFinish(result, objectUrl);
    }

    default void onUploadFinish(Object result, String objectUrl) {
        onUploadComplete(result, objectUrl);
    }

    default void onUploadComplete(Object result, String objectUrl) {
    }

    /**
     * The transfer failed.
     *
     * @param result the storage answer when there was one, else null
     */
    default void onFailure(Object result) {
        onUploadFailed(result);
    }

    default void onUploadFailed(Object result) {
        onUploadFailed();
    }

    default void onUploadFailed() {
        onError();
    }

    default void onError() {
    }

    /** A line about the transfer worth showing or logging (e.g. the failure reason). */
    default void onMessage(String message) {
    }

    default void onCancel() {
    }

    /** The readable URL of an avatar object (ObsUploadTask without a file). */
    default void onAvatarUrl(String url) {
    }

    /** The playable URL of a video object (VideoLoadTask). */
    default void onVideoReady(String url) {
    }
}
