/*
 * A mutable carrier for the fragment picked in a dialog, filled through setters. index, coverImg
 * and fragmentNumber have getters. selectIndex, fragmentName, fragmentNo, level and levelName have
 * only setters, so they are read through the public fields.
 */
package com.gallatix.ubanquan.network.entity.my_sybthetize;

import lib.core.android.base.entity.BaseEntity;

/**
 * EventBus event carrying the fragment chosen in the selection dialog: index is the segment
 * position it goes to, selectIndex its position in the dialog list.
 */
public class ChipDialogBean extends BaseEntity {
    /**
     * index and selectIndex are two different positions. Swapping them puts the fragment into the
     * wrong segment or marks the wrong dialog entry.
     */
    public int index;
    public int selectIndex;
    public String coverImg;
    public String fragmentName;
    public String fragmentNo;
    public String fragmentNumber;
    /**
     * level is a long, matching TelvedexFragmentListlDataEntity.DataDTO.level so it copies without
     * a cast. Segment levels in TelvedexDetailDataEntity are ints, so going there needs a
     * narrowing cast.
     */
    public long level;
    public String levelName;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setFragmentName(String fragmentName) {
        this.fragmentName = fragmentName;
    }

    public void setFragmentNo(String fragmentNo) {
        this.fragmentNo = fragmentNo;
    }

    public String getFragmentNumber() {
        return fragmentNumber;
    }

    public void setFragmentNumber(String fragmentNumber) {
        this.fragmentNumber = fragmentNumber;
    }

    public void setLevel(long level) {
        this.level = level;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }
}
