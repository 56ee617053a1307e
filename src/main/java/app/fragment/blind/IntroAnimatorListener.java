package app.fragment.blind;

import android.animation.Animator;

import com.gallatix.ubanquan.fragment.new_main.my_blind.NFTMyBlindDoingFragment;

/**
 * Opening effect of an image box (file type 1): when the host's intro animation ends, the image
 * result dialog is shown. Nothing is shown once the fragment has left its activity.
 */
public class IntroAnimatorListener implements Animator.AnimatorListener {

    public final NFTMyBlindDoingFragment fragment;

    public IntroAnimatorListener(NFTMyBlindDoingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (fragment.isAdded()) {
            fragment.showOpenDialog();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
