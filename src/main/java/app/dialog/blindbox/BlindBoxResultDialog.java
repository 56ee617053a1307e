package app.dialog.blindbox;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.nft.blind_box.BlindBoxNewOpenResultEntityEntity;

import app.media.image.loader.ImageLoader;
import app.util.AppUtils;
import framework.dialog.base.BaseDialog;

import com.hnicae.hyg.R;

/**
 * Shows what came out of an opened blind box: the result's first frame with rounded corners, and
 * a button that closes the dialog. The caller's config names the layout
 * (R.layout.dialog_blind_box_open), which holds R.id.dialog_ivResult and R.id.dialog_tvResultOk,
 * and the callback told when the dialog goes.
 */
public class BlindBoxResultDialog extends BaseDialog {

    /** Must be set before show. */
    public BlindBoxNewOpenResultEntityEntity result;

    @Override
    public void initView(View v) {
        final ImageView image = v.findViewById(R.id.dialog_ivResult);
        if (image != null && result != null) {
            String url = String.format("https://obs.%s.media.example/%s?x-image-process=image/resize,m_lfit,h_1080,w_1080",
                    AppUtils.getEnvName(BaseApplication.instance), result.getFirstFrame());
            ImageLoader.loadBitmap(BaseApplication.instance, url).into(new BitmapImageViewTarget(image) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory.create(
                            BaseApplication.instance.getResources(), resource);
                    rounded.setCornerRadius(AppUtils.dpToPx(BaseApplication.instance, 12));
                    image.setImageDrawable(rounded);
                }
            });
        }
        TextView ok = v.findViewById(R.id.dialog_tvResultOk);
        if (ok != null) {
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }
}
