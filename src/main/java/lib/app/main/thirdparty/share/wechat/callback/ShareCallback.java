package lib.app.main.thirdparty.share.wechat.callback;

/**
 * Outcome of a WeChat share that did not go through.
 */
public interface ShareCallback {

    /** WeChat refused the share (authorisation denied). */
    void onShareDenied();

    /** The user cancelled the share in WeChat. */
    void onShareCancel();

    /** The share could not be sent. */
    void onShareFail();
}
