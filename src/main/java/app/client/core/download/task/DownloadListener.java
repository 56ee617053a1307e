package app.client.core.download.task;

/**
 * Progress of one DownloadTask, reported by the download service. Every call names the task's
 * url first; the second argument is the file (path or name) being written.
 */
public interface DownloadListener {

    void onStart(String url, String file);

    /**
     * @param current bytes written so far
     * @param total   full size in bytes, 0 or less when unknown
     */
    void onProgress(String url, String file, int current, int total);

    /**
     * The file is complete on disk.
     */
    void onFinish(String url, String file);

    void onError(Exception e);
}
