/*
 * Scroll listener that asks the search list's layout manager to recompute span assignments each
 * time the scroll state changes.
 */
package app.search;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatix.ubanquan.activity.new_main.search.FindSearchActivity;

public class SearchScrollListener extends RecyclerView.OnScrollListener {
    public final FindSearchActivity activity;

    public SearchScrollListener(FindSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (activity.layoutManager != null) {
            // invalidateSpanAssignments is a StaggeredGridLayoutManager method that makes the grid
            // lay its items out again; a null manager is skipped.
            activity.layoutManager.invalidateSpanAssignments();
        }
    }
}
