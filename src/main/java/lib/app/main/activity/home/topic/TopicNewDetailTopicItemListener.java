package lib.app.main.activity.home.topic;

import android.os.Bundle;
import android.view.View;

import app.client.ui.adapter.ItemClickCallback;

import com.gallatix.ubanquan.activity.new_main.topic.TopicNewDetailActivity;
import com.gallatix.ubanquan.activity.new_main.v_151.NFTPreviewListActivity;
import com.gallatix.ubanquan.local_bean.preview.PreviewInfoEntity;
import com.gallatix.ubanquan.local_bean.preview.PreviewListEntity;

import java.util.ArrayList;

/**
 * Taps on the topic's image gallery: opens the full-screen preview of all gallery images, starting
 * at the tapped one. The images are previewed as pictures (file type 0), keyed by their object key.
 */
public class TopicNewDetailTopicItemListener implements ItemClickCallback<String> {

    public final TopicNewDetailActivity activity;

    public TopicNewDetailTopicItemListener(TopicNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(String data, int layoutId, int position, View view) {
        if (activity.quickImgList == null || activity.quickImgList.isEmpty()) {
            return;
        }
        ArrayList<PreviewInfoEntity> previewInfoEntityList = new ArrayList<>();
        for (String objectKey : activity.quickImgList) {
            PreviewInfoEntity previewInfoEntity = new PreviewInfoEntity();
            previewInfoEntity.setFileType(0);
            previewInfoEntity.setObsHash(objectKey);
            previewInfoEntityList.add(previewInfoEntity);
        }
        PreviewListEntity previewListEntity = new PreviewListEntity();
        previewListEntity.setPreviewInfoEntityList(previewInfoEntityList);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", previewListEntity);
        // A position outside the list opens the first image.
        bundle.putInt("position", position >= 0 && position < previewInfoEntityList.size() ? position : 0);
        activity.navigate(bundle, NFTPreviewListActivity.class, -1);
    }
}
