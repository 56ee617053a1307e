/*
 * Filter listener for FindFilterDialog that keeps a reference to the Find2Fragment it was built
 * for and overrides no methods.
 */
package app.listener;

import app.find.filter.FindFilterDialog;

import com.gallatix.ubanquan.fragment.new_main.Find2Fragment;

/**
 * Find2Fragment：FindFilterDialog.FilterListener
 */
public class Find2ItemListener implements FindFilterDialog.FilterListener{

    public final Find2Fragment fragment;

    public Find2ItemListener(Find2Fragment fragment) {
        this.fragment = fragment;
    }



}
