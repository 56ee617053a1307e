// Stand-in for yanzhenjie's SwipeMenuRecyclerView (the served 1.1.4 extends the old support
// RecyclerView, and the app hands it androidx layout managers and adapters). An androidx
// RecyclerView with footer views shown after the adapter's items, and load-more paging: when the
// list is scrolled to its end and the last page said there is more, it calls the LoadMoreListener
// (auto load more) or asks the LoadMoreView to offer loading (auto load more off). The app reports
// each page back with loadMoreFinish / loadMoreError, which are passed on to the LoadMoreView.
// Swipe menus themselves are not used by the app and not offered.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenuRecyclerView extends RecyclerView {

    /** Asked for the next page. */
    public interface LoadMoreListener {
        void onLoadMore();
    }

    /** The footer that shows the load-more state. */
    public interface LoadMoreView {
        /** A page is being loaded. */
        void onLoading();

        /** A page arrived; dataEmpty: the list is empty, hasMore: further pages exist. */
        void onLoadFinish(boolean dataEmpty, boolean hasMore);

        /** The end is reached with auto load more off: offer loading, e.g. on a tap, through the listener. */
        void onWaitToLoadMore(LoadMoreListener loadMoreListener);

        /** Loading failed (the app also uses this to show an "all shown" text). */
        void onLoadError(int errorCode, String errorMessage);
    }

    private final FooterAdapter footerAdapter = new FooterAdapter();
    private LoadMoreView loadMoreView;
    private LoadMoreListener loadMoreListener;
    private boolean autoLoadMore = true;
    private boolean loading;
    private boolean hasMore;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !canScrollVertically(1)) {
                    onReachedEnd();
                }
            }
        });
    }

    /** The adapter's items are shown followed by the footer views. */
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter == null ? null : new ConcatAdapter(adapter, footerAdapter));
        spanFootersFully();
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        spanFootersFully();
    }

    /** Adds a view shown after the last item (the same view is not added twice). */
    public void addFooterView(View view) {
        footerAdapter.add(view);
    }

    public void setLoadMoreView(LoadMoreView view) {
        this.loadMoreView = view;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /** true (default): reaching the end loads the next page at once; false: the LoadMoreView offers it. */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /** A page has been loaded; further pages are asked for only while hasMore is true. */
    public void loadMoreFinish(boolean dataEmpty, boolean hasMore) {
        loading = false;
        this.hasMore = hasMore;
        if (loadMoreView != null) {
            loadMoreView.onLoadFinish(dataEmpty, hasMore);
        }
    }

    /** Loading a page failed; reaching the end again tries again. */
    public void loadMoreError(int errorCode, String errorMessage) {
        loading = false;
        if (loadMoreView != null) {
            loadMoreView.onLoadError(errorCode, errorMessage);
        }
    }

    private void onReachedEnd() {
        if (loading || !hasMore || loadMoreListener == null) {
            return;
        }
        if (autoLoadMore) {
            loading = true;
            if (loadMoreView != null) {
                loadMoreView.onLoading();
            }
            loadMoreListener.onLoadMore();
        } else if (loadMoreView != null) {
            loadMoreView.onWaitToLoadMore(loadMoreListener);
        }
    }

    /** In a grid, each footer takes a whole row. */
    private void spanFootersFully() {
        LayoutManager layout = getLayoutManager();
        if (layout instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layout;
            if (!(grid.getSpanSizeLookup() instanceof FooterSpanLookup)) {
                grid.setSpanSizeLookup(new FooterSpanLookup(grid));
            }
        }
    }

    /** Whole rows for the footers, the grid's own span sizes for the items. */
    private class FooterSpanLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager grid;
        private final GridLayoutManager.SpanSizeLookup itemLookup;

        FooterSpanLookup(GridLayoutManager grid) {
            this.grid = grid;
            this.itemLookup = grid.getSpanSizeLookup();
        }

        @Override
        public int getSpanSize(int position) {
            Adapter adapter = getAdapter();
            int footerStart = adapter == null ? 0 : adapter.getItemCount() - footerAdapter.getItemCount();
            return position >= footerStart ? grid.getSpanCount() : itemLookup.getSpanSize(position);
        }
    }

    /** Holds the footer views, one row each, after the app's adapter. */
    private static class FooterAdapter extends Adapter<ViewHolder> {
        private final List<View> footers = new ArrayList<>();

        void add(View view) {
            if (!footers.contains(view)) {
                footers.add(view);
                notifyItemInserted(footers.size() - 1);
            }
        }

        @Override
        public int getItemCount() {
            return footers.size();
        }

        /** The view type is the footer's index, so each footer gets its own holder. */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = footers.get(viewType);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        /** In a staggered grid, each footer takes a whole row. */
        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
        }
    }
}
