package app.media.core.preview;

import com.gallatix.ubanquan.local_bean.preview.PreviewInfoEntity;
import com.gallatix.ubanquan.network.entity.nft.v_170.detail_new.AuctionDetailNewEntity;

/**
 * Helpers for opening the preview screens from an auction detail.
 */
public class PreviewUtils {

    /**
     * A preview entry of the given kind: 0 image, 1 audio, 2 video. The hashes are set by the
     * caller.
     */
    public static PreviewInfoEntity createPreviewInfo(int fileType) {
        PreviewInfoEntity entity = new PreviewInfoEntity();
        entity.setFileType(fileType);
        return entity;
    }

    /**
     * The supFileType of the auction's main file (see SupFileTypeEnum), or 0 when the detail has
     * no file.
     */
    public static int getFileType(AuctionDetailNewEntity entity) {
        if (entity == null || entity.getAuctionDetailFileVO() == null
                || entity.getAuctionDetailFileVO().getFileVO() == null) {
            return 0;
        }
        return entity.getAuctionDetailFileVO().getFileVO().getSupFileType();
    }
}
