/*
 * No-op dismiss callback for main-activity dialogs. The activity argument is neither stored nor
 * used.
 */
package app.main.listeners;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.main.MainActivity;

public class EmptyDismissCallback implements Callback {

    public EmptyDismissCallback(MainActivity activity) {
    }

    @Override
    public void onDismiss() {

    }
}
