package app.core.ui.mvp.view.theme;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.nft.theme.NFTThemeEntity;

import java.util.List;

/**
 * Receives one page of themes.
 */
public interface ThemeListView extends ApiView {

    /**
     * @param themes       the page, never null
     * @param totalRecords the number of themes on the server
     * @param hasMore      true while further pages exist
     * @param serverTime   the server time of the reply
     */
    void onThemesLoaded(List<NFTThemeEntity> themes, int totalRecords, boolean hasMore, long serverTime);
}
