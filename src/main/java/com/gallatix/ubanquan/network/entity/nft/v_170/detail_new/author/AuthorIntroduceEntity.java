/*
 * Holds one titled piece of an author's introduction as two text fields, each returned unchanged
 * by its getter.
 */
package com.gallatix.ubanquan.network.entity.nft.v_170.detail_new.author;

import lib.core.android.base.entity.BaseEntity;

public class AuthorIntroduceEntity extends BaseEntity {
    public String title;
    public String explain;

    public String getTitle() {
        return title;
    }

    public String getExplain() {
        return explain;
    }
}
