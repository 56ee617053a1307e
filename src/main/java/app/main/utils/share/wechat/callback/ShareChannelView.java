package app.main.utils.share.wechat.callback;

/**
 * Outcome of a WeChat share that did not complete.
 */
public interface ShareChannelView {

    /** The user refused the share (authorization denied). */
    void onShareDenied();

    void onShareCancel();

    void onShareFail();
}
