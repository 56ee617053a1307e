/*
 * Keeps the H5 preview activity's position label and media playback in step with the ViewPager.
 * Each selected page updates the counter and calls updateMediaPlayback for that page, while scroll
 * callbacks are ignored.
 */
package app.nft.preview.h5.listener;

import androidx.viewpager.widget.ViewPager;

import com.gallatix.ubanquan.activity.new_main.v_151.h5preview.NFTPreviewListH5Activity;
import com.gallatix.ubanquan.local_bean.preview.PreviewListEntity;

public class PreviewPageChangeListener implements ViewPager.OnPageChangeListener{

    public final NFTPreviewListH5Activity activity;

    public PreviewPageChangeListener(NFTPreviewListH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        PreviewListEntity previewList = activity.previewList;
        // The label is one-based, so page 0 shows as 1; the total falls back to 0 when the list or
        // its entries are null.
        activity.updatePositionText(position + 1, previewList == null || previewList.getPreviewInfoEntityList() == null ? 0 : activity.previewList.getPreviewInfoEntityList().size());
        activity.updateMediaPlayback(position, false, false, false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
