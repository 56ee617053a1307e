/*
 * Shows a blind box's cover image as a rounded disc, then slides the disc's container 300dp to the
 * left over two seconds. The image URL is built from the app's environment name and the first
 * frame of the result passed to the constructor, and Glide loads it into a target that swaps in a
 * rounded drawable. When the slide ends, a sticky event is posted on the default EventBus and the
 * dialog dismisses itself, so subscribers learn that the opening has finished.
 */
package app.ui.dialog.blindbox;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import app.util.AppUtils;

import core.support.text.log.StringUtils;
import app.framework.core.display.metrics.density.DensityUtils;
import framework.dialog.base.BaseDialog;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.nft.blind_box.BlindBoxNewOpenResultEntityEntity;

import org.greenrobot.eventbus.EventBus;

public class BlindBoxOpenDialog extends BaseDialog {

    /**
     * Set only by the constructor and read once, in bindView. The instance posted at the end of
     * the animation carries null here.
     */
    public BlindBoxNewOpenResultEntityEntity result;

    public BlindBoxOpenDialog(BlindBoxNewOpenResultEntityEntity result){
        this.result = result;
    }
    @Override
    public void bindView(View view) {
        ImageView disc = view.findViewById(R.id.dialog_ivDisc);
        // The environment name fills the host and the first frame fills the path. The query asks
        // for a resize with height and width both 1080.
        String face = String.format("https://obs.%s.media.example/%s?x-image-process=image/resize,m_lfit,h_1080,w_1080",
                AppUtils.getEnvName(BaseApplication.instance),
                result.getFirstFrame());
        StringUtils.loadBitmap(BaseApplication.instance, face).into(new BitmapImageViewTarget(disc) {
            @Override
            public void setResource(Bitmap resource) {
                // super first shows the plain bitmap. The rounded drawable built from the same
                // bitmap then replaces it.
                super.setResource(resource);
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(BaseApplication.instance.getResources(), resource);
                // The 60dp corner radius is converted to pixels for the current screen density.
                circularBitmapDrawable.setCornerRadius(DensityUtils.dpToPx(BaseApplication.instance,60));
                if (disc != null){
                    disc.setImageDrawable(circularBitmapDrawable);
                }
            }
        });
        final View discLayout = view.findViewById(R.id.dialog_llDisc);
        // The X delta runs from 0 to the pixel value of -300dp, so the layout moves left. The Y
        // delta stays at 0.
        Animation animation3d = new TranslateAnimation (0.0f, DensityUtils.dpToPx(BaseApplication.instance, -300), 0.0f, 0.0f);
        animation3d.setDuration (2000);
        animation3d.setFillEnabled(true);//使其可以填充效果从而不回到原地
        animation3d.setFillAfter(true);//不回到起始位置
        animation3d.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation){

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A sticky post is kept by EventBus, so a subscriber that registers after this
                // point still receives it. The dialog is dismissed right after posting.
                EventBus.getDefault().postSticky(new BlindBoxOpenDialog(null));
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The animation is attached to the layout. startNow then sets its start time to the
        // current moment, so it plays from the next draw.
        if (discLayout != null) {
            discLayout.setAnimation(animation3d);
        }
        //启动
        animation3d.startNow();
    }
}
