/*
 * Dialog action callback for MineNew2Fragment with the same behaviour as MineNameAuthListener.
 * Choosing the name-auth action opens NameAuthTypeSelectActivity, and cancelling does nothing.
 */
package app.listener;

import app.dialog.ActionCallback;

import com.gallatix.ubanquan.activity.mine.name_auth.NameAuthTypeSelectActivity;
import com.gallatix.ubanquan.fragment.new_main.MineNew2Fragment;

/**
 * MineNew2Fragment：ActionCallback
 */
public class MineNameAuthSecondListener implements ActionCallback{

    public final MineNew2Fragment fragment;

    public MineNameAuthSecondListener(MineNew2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNameAuth() {
        // No extras are passed, and 10003 is given to openActivity as its third argument.
        fragment.openActivity(null,
                NameAuthTypeSelectActivity.class, 10003);
    }

    @Override
    public void onCancel() {

    }
}
