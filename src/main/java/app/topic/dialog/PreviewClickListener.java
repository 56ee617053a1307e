/*
 * Handles taps on topic author list items by building a single-entry preview list for the tapped
 * work and opening the preview screen from the hosting TopicAuthorListDialog. Images use the cover
 * image, audio uses its source and first frame, and video uses its source. Any other file type
 * only shows a centered toast and opens nothing.
 */
package app.topic.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.client.ui.adapter.ItemClickCallback;
import app.util.AppUtils;
import base.util.log.Logger;
import core.support.text.log.StringUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.v_151.NFTPreviewListActivity;
import com.gallatix.ubanquan.local_bean.enums.SupFileTypeEnum;
import com.gallatix.ubanquan.local_bean.preview.PreviewInfoEntity;
import com.gallatix.ubanquan.local_bean.preview.PreviewListEntity;
import com.gallatix.ubanquan.network.entity.theme.ThemeAuthorAndNftsResultEntity;

import java.util.ArrayList;

public class PreviewClickListener implements ItemClickCallback {

    public final TopicAuthorListDialog dialog;

    public PreviewClickListener(TopicAuthorListDialog topicAuthorListDialog) {
        this.dialog = topicAuthorListDialog;
    }

    @Override
    public void onItemClicked(Object data, int id, int position, View view) {
        // data must be a ThemeAuthorAndNftsResultEntity; any other object throws
        // ClassCastException.
        ThemeAuthorAndNftsResultEntity item = (ThemeAuthorAndNftsResultEntity) data;
        Bundle bundle = new Bundle();
        PreviewListEntity pList = new PreviewListEntity();
        ArrayList<PreviewInfoEntity> previewList = new ArrayList<>();
        PreviewInfoEntity preview;
        // A file type of 0 is handled the same as an image.
        if (SupFileTypeEnum.IMAGE.getStatusCode() == item.getSupFileType() || item.getSupFileType() == 0) {
            preview = StringUtils.createPreviewInfo(0);
            preview.setObsHash(item.getCoverImg());
        } else if (SupFileTypeEnum.AUDIO.getStatusCode() == item.getSupFileType()) {
            preview = StringUtils.createPreviewInfo(1);
            // A missing source or first frame becomes an empty string instead of being passed to
            // String.valueOf.
            preview.setObsHash(item.getSourceImg() != null ? String.valueOf(item.getSourceImg()) : "");
            preview.setCoverHash(item.getFirstFrame() != null ? String.valueOf(item.getFirstFrame()) : "");
        } else if (SupFileTypeEnum.VIDEO.getStatusCode() == item.getSupFileType()) {
            preview = StringUtils.createPreviewInfo(2);
            preview.setObsHash(item.getSourceImg() != null ? String.valueOf(item.getSourceImg()) : "");
        } else {
            String showToast = dialog.getString(R.string.file_not_support_to_preview);
            try {
                if (!TextUtils.isEmpty(showToast)) {
                    // The toast uses a custom centered layout in place of the default toast view.
                    View viewCenter = LayoutInflater.from(dialog.getContext()).inflate(R.layout.toast_center, null);
                    TextView tvCenter = viewCenter.findViewById(R.id.tvToast);
                    tvCenter.setText(showToast);
                    AppUtils.showToastView(dialog.getContext(), viewCenter, Gravity.CENTER);
                }
            } catch (Exception e) {
                // A failed first attempt is logged, and the same toast is then built again on the
                // main thread.
                AppUtils.logError(Logger.getErrorMessage(e), e);
                // The retry is posted to the main thread's looper, which is already running.
                new Handler(Looper.getMainLooper()).post(() -> {
                if (!TextUtils.isEmpty(showToast)) {
                    View viewCenter = LayoutInflater.from(dialog.getContext()).inflate(R.layout.toast_center, null);
                    TextView tvCenter = viewCenter.findViewById(R.id.tvToast);
                    tvCenter.setText(showToast);
                    AppUtils.showToastView(dialog.getContext(), viewCenter, Gravity.CENTER);
                }
                });
            }
            // Returning here skips the preview launch, since no preview entry was built.
            return;
        }
        previewList.add(preview);
        pList.setPreviewInfoEntityList(previewList);
        // The one-entry list is stored as a Serializable under the key "bean".
        bundle.putSerializable("bean", pList);
        // A request code of -1 makes startActivityWithBundle use plain startActivity with no
        // result expected.
        dialog.startActivityWithBundle(bundle, NFTPreviewListActivity.class, -1);
    }
}
