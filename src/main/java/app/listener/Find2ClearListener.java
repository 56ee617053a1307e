/*
 * Callback for Find2Fragment whose onClear drops the fragment's reference to its filter dialog.
 * Later code then finds the filterDialog field null.
 */
package app.listener;

import app.callback.Callback;

import com.gallatix.ubanquan.fragment.new_main.Find2Fragment;

/**
 * Find2Fragment：Callback
 */
public class Find2ClearListener implements Callback {

    public final Find2Fragment fragment;

    public Find2ClearListener(Find2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClear() {
        if (fragment.filterDialog != null) {
            fragment.filterDialog = null;
        }
    }



}
