package app.client.main.auction.detail.preview;

import androidx.viewpager.widget.ViewPager;

import com.gallatix.ubanquan.activity.new_main.v_151.NFTPreviewListActivity;
import com.gallatix.ubanquan.local_bean.preview.PreviewListEntity;

/**
 * Keeps the image preview's position label in step with whichever page the ViewPager selects.
 */
public class PreviewPageChangeListener implements ViewPager.OnPageChangeListener {

    public final NFTPreviewListActivity activity;

    public PreviewPageChangeListener(NFTPreviewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        PreviewListEntity previewList = activity.previewList;
        // 1-based label; a missing list counts as 0 items.
        activity.updatePositionText(position + 1, previewList == null || previewList.getPreviewInfoEntityList() == null ? 0 : previewList.getPreviewInfoEntityList().size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
