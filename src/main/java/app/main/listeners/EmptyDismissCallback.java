package app.main.listeners;

import app.base.core.ui.callback.Callback;

import com.gallatix.ubanquan.activity.main.MainActivity;

public class EmptyDismissCallback implements Callback {

    public EmptyDismissCallback(MainActivity activity) {
    }

    @Override
    public void onDismiss() {

    }
}
