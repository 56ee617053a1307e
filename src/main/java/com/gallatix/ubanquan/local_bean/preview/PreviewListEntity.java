/*
 * Wraps a list of PreviewInfoEntity items in one BaseEntity.
 */
package com.gallatix.ubanquan.local_bean.preview;

import lib.core.android.base.entity.BaseEntity;

import java.util.List;

public class PreviewListEntity extends BaseEntity {

    /**
     * Starts null, not empty; the setter keeps the caller's list itself, so later changes to that
     * list show through the getter.
     */
    public List<PreviewInfoEntity> previewInfoEntityList ;

    public List<PreviewInfoEntity> getPreviewInfoEntityList() {
        return previewInfoEntityList;
    }

    public void setPreviewInfoEntityList(List<PreviewInfoEntity> previewInfoEntityList) {
        this.previewInfoEntityList = previewInfoEntityList;
    }
}
