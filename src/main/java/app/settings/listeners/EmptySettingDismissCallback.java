package app.settings.listeners;

import app.base.core.ui.callback.Callback;

import com.gallatix.ubanquan.activity.mine.SettingActivity;

public class EmptySettingDismissCallback implements Callback {

    public EmptySettingDismissCallback(SettingActivity activity) {
    }

    @Override
    public void onDismiss() {

    }
}
