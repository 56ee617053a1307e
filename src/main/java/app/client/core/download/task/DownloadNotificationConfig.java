package app.client.core.download.task;

import androidx.annotation.DrawableRes;

/**
 * How the download service shows a DownloadTask in the notification shade.
 */
public class DownloadNotificationConfig {
    public int notificationId;
    public String channelId;
    public String channelName;
    /** Without it the download runs silently. */
    public boolean showNotification;
    /** Shows a progress bar while downloading (the update download always shows one). */
    public boolean showProgress;
    /** The finished notification goes away when tapped. */
    public boolean autoCancel;
    /** Opens the installer for the downloaded APK when it is complete. */
    public boolean autoInstall;
    /** A forced update: the notification cannot be swiped away while downloading. */
    public boolean forceUpdate;
    public String startTitle;
    public String startContent;
    public String downloadingTitle;
    public String downloadingContent;
    public String finishTitle;
    public String finishContent;
    @DrawableRes
    public int iconRes;
}
