/*
 * Nests the detail of one set as DataDTO, which holds the filled and total segment counts and a
 * list of SegmentListDTO. Each segment may hold a FragmentDTO for the piece placed there. The
 * outer class has no fields, so everything is read through the nested types. Setters for coverImg,
 * fragment and fragmentNumber let code change a segment's cover and placed fragment locally, for
 * example from a ChipDialogBean.
 */
package com.gallatix.ubanquan.network.entity.my_sybthetize;

import lib.core.android.base.entity.BaseEntity;

import java.util.List;

/**
 * Detail of one synthesis set: its segments and, per segment, the fragment placed there.
 */
public class TelvedexDetailDataEntity extends BaseEntity {

    public static class DataDTO extends BaseEntity {
        /**
         * Segments already filled.
         */
        public int telvedexSegmentNum;
        /**
         * Together with telvedexSegmentNum, this gives progress such as 3 of 5 filled. The two
         * counts are separate ints, and nothing here keeps them in line with the size of
         * segmentList.
         */
        public int totalSegmentNum;
        public List<SegmentListDTO> segmentList;

        public int getTelvedexSegmentNum() {
            return telvedexSegmentNum;
        }

        public int getTotalSegmentNum() {
            return totalSegmentNum;
        }

        public List<SegmentListDTO> getSegmentList() {
            return segmentList;
        }

        public static class SegmentListDTO extends BaseEntity {
            public String segmentNo;
            public String segmentName;
            public String coverImg;
            /**
             * level is an int here, while fragment levels in the fragment list and in
             * ChipDialogBean are longs. Copying those values in needs a cast from long to int.
             */
            public int level;
            public String levelName;
            /**
             * Fragments the user owns for this segment.
             */
            public int fragmentNum;
            /**
             * fragment is null until set, which lets a view treat the segment as empty.
             * setFragment stores the reference it is given, so changing a FragmentDTO shared by
             * two segments changes both.
             */
            public FragmentDTO fragment;

            public String getSegmentNo() {
                return segmentNo;
            }

            public String getSegmentName() {
                return segmentName;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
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

            public FragmentDTO getFragment() {
                return fragment;
            }

            public void setFragment(FragmentDTO fragment) {
                this.fragment = fragment;
            }

            public static class FragmentDTO extends BaseEntity {
                public String fragmentNo;
                public String fragmentNumber;

                public String getFragmentNo() {
                    return fragmentNo;
                }

                public String getFragmentNumber() {
                    return fragmentNumber;
                }

                /**
                 * This is the only setter on FragmentDTO. Updating a placement in place changes
                 * the number while fragmentNo keeps its assigned value.
                 */
                public void setFragmentNumber(String fragmentNumber) {
                    this.fragmentNumber = fragmentNumber;
                }
            }
        }
    }
}
