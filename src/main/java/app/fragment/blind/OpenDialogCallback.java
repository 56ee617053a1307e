package app.fragment.blind;

import org.greenrobot.eventbus.EventBus;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.fragment.new_main.my_blind.NFTMyBlindDoingFragment;
import com.gallatix.ubanquan.local_bean.event.fresh_data.FreshEvent;

/**
 * Dismiss callback of the open-result dialog. The opened box now belongs in the "opened" tab, so
 * FreshEvent 10007 is posted, which NFTMyBlindOpenedFragment reloads on. openDialog is cleared, so
 * the next opening shows its own result (see NFTMyBlindDoingFragment.onFreshEvent).
 */
public class OpenDialogCallback implements Callback {

    public final NFTMyBlindDoingFragment fragment;

    public OpenDialogCallback(NFTMyBlindDoingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.openDialog = null;
        EventBus.getDefault().post(new FreshEvent(10007));
    }
}
