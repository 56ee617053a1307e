/*
 * Binds TopicFragment's four view fields by id from the inflated root and nulls them again in
 * unbind. The constructor throws if any id is missing or a view has the wrong type, and a second
 * unbind throws.
 */
package com.gallatix.ubanquan.fragment.new_main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class TopicFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated call is detected.
   */
  public TopicFragment target;

  @UiThread
  public TopicFragment_ViewBinding(TopicFragment target, View source) {
    this.target = target;

    target.topicSmrvListView = Utils.findRequiredViewAsType(source, R.id.topic_smrvListView, "field 'topicSmrvListView'", SwipeMenuRecyclerView.class);
    target.topicSrlFresh = Utils.findRequiredViewAsType(source, R.id.topic_srlFresh, "field 'topicSrlFresh'", VerticalSwipeRefreshLayout.class);
    // Looked up with no type check, since the field is a plain View.
    target.topic_componentNoData = Utils.findRequiredView(source, R.id.topic_componentNoData, "field 'topic_componentNoData'");
    target.topicCover = Utils.findRequiredViewAsType(source, R.id.topicCover, "field 'topicCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicSmrvListView = null;
    target.topicSrlFresh = null;
    target.topic_componentNoData = null;
    target.topicCover = null;
  }
}
