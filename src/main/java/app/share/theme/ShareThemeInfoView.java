/*
 * Declares the view contract that the share-theme info callback delivers its data to.
 */
package app.share.theme;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.share.ShareThemeInfoEntity;

public interface ShareThemeInfoView extends ApiView {

    void showShareThemeInfo(ShareThemeInfoEntity data);
}
