/*
 * Shares the theme page through WxApiHelper once the BitmapSaver calls onStart, passing true as
 * the last share argument. It stops with a toast when WxApiHelper reports the app is not
 * installed, and does nothing when activity.themeDetail is null. Otherwise the thumbnail is a
 * resized copy of the share sample image when that path is non-empty, else the launcher icon. The
 * link, title and description come from activity.shareInfo.
 */
package app.topic.detail.listener;

import android.graphics.BitmapFactory;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.topic.TopicNewDetailActivity;
import com.gallatix.ubanquan.base.BaseApplication;

import app.share.download.BitmapSaver;
import app.client.ui.social.wechat.api.WeixinShareUtil;
import app.util.AppUtils;

/**
 * Shares the theme page to the WeChat timeline, with the share sample image as
 * thumbnail when there is one and the launcher icon otherwise.
 */
public class TopicNewDetailShareTimelineListener implements BitmapSaver.DownloadServiceStartListener {

    /**
     * The activity that supplies themeDetail, shareInfo and the toast.
     */
    public final TopicNewDetailActivity activity;

    public TopicNewDetailShareTimelineListener(TopicNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Checked before any share so nothing is sent when the app is missing; the toast text is a
        // string resource.
        if (!WeixinShareUtil.WeixinShareHelper.WxApiHelper.isInstalled()) {
            activity.showCenterToast(activity.getString(R.string.weixin_not_install));
            return;
        }
        if (null != activity.themeDetail) {
            // A null or empty sample image path both lead to the launcher-icon branch.
            if (null != activity.themeDetail.getShareSampleImg() && activity.themeDetail.getShareSampleImg().length() > 0) {
                // The address combines the environment name from AppUtils with the sample image
                // path and a query for a 250 by 250 filled resize.
                String shareImgUrl = String.format("https://obs.%s.storage.example/%s?x-image-process=image/resize,m_fill,h_250,w_250",
                        AppUtils.getEnvName(BaseApplication.instance),
                        activity.themeDetail.getShareSampleImg());

                // The description is 《name》 followed by intro, a full-width comma and share
                // content, so name A, intro B and content C give 《A》B，C. The trailing true is what
                // sets this call apart from the session listener.
                WeixinShareUtil.WeixinShareHelper.WxApiHelper.shareWebPageWithImageUrl(
                        activity.shareInfo.getThemeUrl(),
                        shareImgUrl,
                        activity.shareInfo.getShareTitle(),
                        "《" + activity.shareInfo.getThemeName() + "》"
                                + activity.shareInfo.getThemeIntroduction() + "，"
                                + activity.shareInfo.getThemeShareContent(),
                        true);
            } else {
                // Falls back to the launcher icon, decoded from resources and passed as a bitmap
                // rather than as an image URL.
                WeixinShareUtil.WeixinShareHelper.WxApiHelper.shareWebPageWithBitmap(
                        BaseApplication.instance,
                        activity.shareInfo.getThemeUrl(),
                        BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher),
                        activity.shareInfo.getShareTitle(),
                        "《" + activity.shareInfo.getThemeName() + "》"
                                + activity.shareInfo.getThemeIntroduction() + "，"
                                + activity.shareInfo.getThemeShareContent(),
                        true);
            }
        }
    }
}
