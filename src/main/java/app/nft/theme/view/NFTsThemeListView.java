package app.nft.theme.view;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.nft.nfts.NFTsThemeEntity;

import java.util.List;

/**
 * Receives one page of the collection list grouped by theme (藏品列表主题).
 */
public interface NFTsThemeListView extends ApiView {

    /**
     * @param themes       the page, never null
     * @param totalRecords the number of entries on the server
     * @param hasMore      true while further pages exist
     * @param serverTime   the server time of the reply
     */
    void onThemesLoaded(List<NFTsThemeEntity> themes, int totalRecords, boolean hasMore, long serverTime);
}
