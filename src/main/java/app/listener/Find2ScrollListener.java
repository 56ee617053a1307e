/*
 * Scroll listener that asks Find2Fragment's staggered grid layout manager to reassign item spans
 * each time the list's scroll state changes.
 */
package app.listener;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.gallatix.ubanquan.fragment.new_main.Find2Fragment;

/**
 * Find2Fragment.staggeredLayoutManager：RecyclerView.OnScrollListener
 */
public class Find2ScrollListener extends RecyclerView.OnScrollListener{

    public final Find2Fragment fragment;

    public Find2ScrollListener(Find2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The manager is read from the fragment on every call, so a call made while the fragment
        // holds none does nothing.
        StaggeredGridLayoutManager manager = fragment.staggeredLayoutManager;
        if (manager != null) {
            manager.invalidateSpanAssignments();
        }
    }
}
