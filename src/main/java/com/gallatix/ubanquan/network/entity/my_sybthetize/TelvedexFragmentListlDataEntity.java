/*
 * Wraps each fragment offered for a segment in DataDTO, a read-only holder. Its six fields match
 * ChipDialogBean's fragment fields by name and type, so a chosen entry can be copied across
 * through that class's setters.
 */
package com.gallatix.ubanquan.network.entity.my_sybthetize;

import lib.core.android.base.entity.BaseEntity;

/**
 * Fragments the user may place into a segment.
 */
public class TelvedexFragmentListlDataEntity extends BaseEntity {

    public static class DataDTO extends BaseEntity {
        public String fragmentNo;
        public String fragmentNumber;
        public String fragmentName;
        public String coverImg;
        /**
         * level is a long, the same type as ChipDialogBean.level, so it copies without a cast.
         */
        public long level;
        public String levelName;

        public String getFragmentNo() {
            return fragmentNo;
        }

        public String getFragmentNumber() {
            return fragmentNumber;
        }

        public String getFragmentName() {
            return fragmentName;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public long getLevel() {
            return level;
        }

        public String getLevelName() {
            return levelName;
        }
    }
}
