package com.gallatix.ubanquan.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hnicae.hyg.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * List footer that shows the load-more state: a spinner with "loading" while a page loads,
 * nothing once a page arrived and more exist, a tappable "load more" when loading waits for the
 * user, and the error text (the app passes "all shown" this way) after the last page.
 */
public class MyLoadMoreView extends LinearLayout implements SwipeMenuRecyclerView.LoadMoreView,
        View.OnClickListener {

    public final ProgressBar progressBar;
    public final TextView messageView;

    /** Text colour (0: the theme's) and size in sp; set both, then call init() to apply them. */
    public int textColor = 0;
    public int textSize = 13;

    /** Set while the footer waits for a tap to load the next page. */
    public SwipeMenuRecyclerView.LoadMoreListener loadMoreListener;

    public MyLoadMoreView(Context context) {
        this(context, null);
    }

    public MyLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar);
        messageView = new TextView(context);
        messageView.setPadding(padding / 2, 0, 0, 0);
        addView(messageView);
        init();
        setOnClickListener(this);
        setVisibility(GONE);
    }

    /** Applies textColor and textSize to the message. */
    public void init() {
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        if (textColor != 0) messageView.setTextColor(textColor);
    }

    @Override
    public void onLoading() {
        loadMoreListener = null;
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        messageView.setVisibility(VISIBLE);
        messageView.setText(R.string.loading);
    }

    @Override
    public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
        loadMoreListener = null;
        // An empty list has its own empty view; a list with more pages needs no footer text.
        setVisibility(GONE);
    }

    @Override
    public void onWaitToLoadMore(SwipeMenuRecyclerView.LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        messageView.setVisibility(VISIBLE);
        messageView.setText(R.string.load_more_tap);
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        loadMoreListener = null;
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        messageView.setVisibility(VISIBLE);
        messageView.setText(errorMessage);
    }

    /** A tap while waiting loads the next page. */
    @Override
    public void onClick(View v) {
        if (loadMoreListener != null) {
            SwipeMenuRecyclerView.LoadMoreListener listener = loadMoreListener;
            onLoading();
            listener.onLoadMore();
        }
    }
}
