package app.share.theme;

import app.main.core.network.base.ApiView;

import com.gallatix.ubanquan.network.entity.share.ShareThemeInfoEntity;

public interface ShareThemeInfoView extends ApiView {

    void showShareThemeInfo(ShareThemeInfoEntity data);
}
