/*
 * Keeps one finished synthesis in DataDTO: the names and numbers of the set and of the item
 * produced, its level, its cover and its time. All are read-only through getters.
 */
package com.gallatix.ubanquan.network.entity.my_sybthetize;

import lib.core.android.base.entity.BaseEntity;

/**
 * One finished synthesis of the user.
 */
public class TelvedexRecordMineDataEntity extends BaseEntity {

    public static class DataDTO extends BaseEntity {
        public String name;
        public String assetName;
        /**
         * number and serialNum are both strings, so sorting by them compares text, and "10" comes
         * before "9".
         */
        public String number;
        public String serialNum;
        public int level;
        public String levelName;
        public String coverImg;
        /**
         * Time of the synthesis, epoch ms.
         */
        public long telvedexTime;

        public String getName() {
            return name;
        }

        public String getAssetName() {
            return assetName;
        }

        public String getNumber() {
            return number;
        }

        public String getSerialNum() {
            return serialNum;
        }

        /**
         * level is an int, like the segment level in TelvedexDetailDataEntity, and reads as 0 when
         * absent.
         */
        public int getLevel() {
            return level;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public long getTelvedexTime() {
            return telvedexTime;
        }
    }
}
