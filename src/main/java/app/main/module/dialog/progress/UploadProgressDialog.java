package app.main.module.dialog.progress;

import app.progress.dialog.ProgressDialog;

/**
 * The progress dialog shown while a picked image uploads: showProgress, then updateProgress
 * with bytes sent and total, and completeProgress or resetProgress at the end.
 */
public class UploadProgressDialog extends ProgressDialog {
}
