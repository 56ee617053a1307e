package app.fragment.blind;

import android.animation.Animator;

import org.greenrobot.eventbus.EventBus;

import app.ui.dialog.blindbox.BlindBoxOpenDialog;

import com.gallatix.ubanquan.fragment.new_main.my_blind.NFTMyBlindDoingFragment;

/**
 * Opening effect of a box without a special type (file type 5): when the host's intro animation
 * ends, the same "box opened" event is posted that BlindBoxOpenDialog posts after its disc
 * animation, so the fragment's onFreshEvent shows the result dialog.
 */
public class OpenAnimatorListener implements Animator.AnimatorListener {

    public final NFTMyBlindDoingFragment fragment;

    public OpenAnimatorListener(NFTMyBlindDoingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (fragment.isAdded()) {
            EventBus.getDefault().postSticky(new BlindBoxOpenDialog(null));
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
