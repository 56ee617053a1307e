package app.fragment.blind;

import org.greenrobot.eventbus.EventBus;

import app.ui.dialog.blindbox.BlindBoxOpenDialog;
import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.fragment.new_main.my_blind.NFTMyBlindDoingFragment;

/**
 * Dismiss callback of the disc dialog of an audio box (file type 4). The dialog posts its "box
 * opened" event as a sticky event just before it closes; the fragment has handled it by then, so
 * it is removed here and is not delivered again to a later sticky subscriber.
 */
public class SuccessDialogCallback implements Callback {

    public final NFTMyBlindDoingFragment fragment;

    public SuccessDialogCallback(NFTMyBlindDoingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        EventBus.getDefault().removeStickyEvent(BlindBoxOpenDialog.class);
    }
}
