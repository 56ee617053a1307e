/*
 * Callback for MineNew2Fragment whose onClear drops the fragment's confirm dialog reference,
 * leaving the confirmDialog field null.
 */
package app.listener;

import app.callback.Callback;

import com.gallatix.ubanquan.fragment.new_main.MineNew2Fragment;

/**
 * MineNew2Fragment：Callback
 */
public class MineAvatarClearListener implements Callback {

    public final MineNew2Fragment fragment;

    public MineAvatarClearListener(MineNew2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClear() {
        if (fragment.confirmDialog != null) {
            fragment.confirmDialog = null;
        }
    }
}
