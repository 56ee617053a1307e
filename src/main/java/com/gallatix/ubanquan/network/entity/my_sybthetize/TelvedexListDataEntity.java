package com.gallatix.ubanquan.network.entity.my_sybthetize;

import lib.core.android.base.entity.BaseEntity;

/**
 * One synthesis set in the list.
 */
public class TelvedexListDataEntity extends BaseEntity {
    /**
     * setNo identifies the set. level and fragmentNum are primitive ints, so absent values read as
     * 0 rather than null.
     */
    public String setNo;
    public String name;
    public int level;
    public String levelName;
    public int fragmentNum;

    public String getSetNo() {
        return setNo;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getFragmentNum() {
        return fragmentNum;
    }
}
