package app.dialog.blindbox;

import android.view.View;
import android.widget.TextView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.nft.blind_box.BlindBoxNewOpenResultEntityEntity;

import app.dialog.ActionCallback;
import app.util.AppUtils;
import framework.dialog.base.BaseDialog;

import com.hnicae.hyg.R;

/**
 * Result of opening an image blind box: the image itself, with a confirm and a cancel button. Each
 * button closes the dialog, then tells actionCallback (onConfirm or onCancel). The caller's config
 * names the layout (R.layout.dialog_blind_box_image_open), which holds R.id.dialog_ivOpenImage,
 * R.id.dialog_tvOpenConfirm and R.id.dialog_tvOpenCancel.
 */
public class BlindBoxImageOpenDialog extends BaseDialog {

    /** Must be set before show. */
    public BlindBoxNewOpenResultEntityEntity result;
    public ActionCallback actionCallback;

    @Override
    public void initView(View v) {
        ImageView image = v.findViewById(R.id.dialog_ivOpenImage);
        if (image != null && result != null) {
            String url = String.format("https://obs.%s.media.example/%s?x-image-process=image/resize,m_lfit,h_1080,w_1080",
                    AppUtils.getEnvName(BaseApplication.instance), result.getFirstFrame());
            Glide.with(BaseApplication.instance).load(url).placeholder(R.drawable.gallery_pick_photo).into(image);
        }
        TextView confirm = v.findViewById(R.id.dialog_tvOpenConfirm);
        if (confirm != null) {
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (actionCallback != null) {
                        actionCallback.onConfirm();
                    }
                }
            });
        }
        TextView cancel = v.findViewById(R.id.dialog_tvOpenCancel);
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (actionCallback != null) {
                        actionCallback.onCancel();
                    }
                }
            });
        }
    }
}
