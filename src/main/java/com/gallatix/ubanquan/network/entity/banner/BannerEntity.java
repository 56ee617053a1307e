/*
 * Holds one banner: an image in clientImg and a tap link in jumpHref. Both are plain strings read
 * through getters, with no checks.
 */
package com.gallatix.ubanquan.network.entity.banner;

import lib.core.android.base.entity.BaseEntity;

public class BannerEntity extends BaseEntity {
    public String clientImg;
    /**
     * Link opened when the banner is tapped.
     */
    public String jumpHref;

    public String getClientImg() {
        return clientImg;
    }

    public String getJumpHref() {
        return jumpHref;
    }
}
