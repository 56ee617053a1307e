package app.client.core.download.task;

/**
 * One file for the download service to fetch: it is written to fileName inside the app's cache
 * folder named by saveDir (or folderName), see AppUtils.getCacheDir.
 */
public class DownloadTask {
    public String url;
    public String fileName;
    public String saveDir;
    public String folderName;
    /** The expected size in bytes, used for progress when the server sends no length. */
    public long fileSize;
    /** FileProvider authority for handing the finished file to the installer. */
    public String authority;
    public DownloadListener listener;
    public DownloadNotificationConfig notificationConfig;
}
