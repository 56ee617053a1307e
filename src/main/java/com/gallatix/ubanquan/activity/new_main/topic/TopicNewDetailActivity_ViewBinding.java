/*
 * Binds the views of a topic detail screen into a TopicNewDetailActivity and sends their clicks to
 * its onClick(View), using ButterKnife helpers. Construction resolves each resource id under
 * source, casts the view to the field's type and assigns it to the activity. It also installs a
 * debouncing click listener on seven views, and those seven are held in this object's fields as
 * well. Every lookup is required, so the layout must contain all the ids. unbind() runs once and
 * reverses the work: activity fields become null, listeners are removed and the references here
 * are cleared.
 */
package com.gallatix.ubanquan.activity.new_main.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * One instance per activity instance; owners hold it as an Unbinder and call unbind() when the
 * views are no longer needed.
 */
public class TopicNewDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); its nullness is the guard against releasing twice.
   */
  public TopicNewDetailActivity target;

  /**
   * These fields hold the views given a click listener, stored so unbind() can detach it;
   * issuerLayoutView, actionBarBackView, holderLayoutView and ruleLayoutView have no activity
   * field at all.
   */
  public View rightImageMenuView;

  public View goBuyView;

  public View topicSubView;

  public View issuerLayoutView;

  public View actionBarBackView;

  public View holderLayoutView;

  public View ruleLayoutView;

  /**
   * Runs on the UI thread, with source being the root that contains every id below. A missing id
   * throws IllegalStateException carrying the quoted description, and a view of the wrong class
   * throws too, after the earlier assignments have already taken effect.
   */
  @UiThread
  public TopicNewDetailActivity_ViewBinding(final TopicNewDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
    // Looked up as a plain View first so the same instance can be cast into the activity's
    // ImageView field and also remembered in rightImageMenuView.
    view = Utils.findRequiredView(source, R.id.ivComponentActionBarRightImageMenu, "field 'ivComponentActionBarRightImageMenu' and method 'onClick'");
    target.ivComponentActionBarRightImageMenu = Utils.castView(view, R.id.ivComponentActionBarRightImageMenu, "field 'ivComponentActionBarRightImageMenu'", ImageView.class);
    rightImageMenuView = view;
    // Clicks pass through DebouncingOnClickListener, which drops clicks that arrive before its
    // queued re-enable runs on the main thread, so a quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This is the single entry point for all seven views; onClick receives the clicked View
        // and has to branch on it.
        target.onClick(v);
      }
    });
    target.themeDetailIcon = Utils.findRequiredViewAsType(source, R.id.themeDetailIcon, "field 'themeDetailIcon'", ImageView.class);
    target.themeDetailName = Utils.findRequiredViewAsType(source, R.id.themeDetailName, "field 'themeDetailName'", TextView.class);
    target.themeDetailDescription = Utils.findRequiredViewAsType(source, R.id.themeDetailDescription, "field 'themeDetailDescription'", TextView.class);
    // themeDetailSmrv and srlFresh are typed to the imported SwipeMenuRecyclerView and
    // VerticalSwipeRefreshLayout, so the layout must declare those classes or subclasses of them,
    // or the cast throws.
    target.themeDetailSmrv = Utils.findRequiredViewAsType(source, R.id.themeDetailSmrv, "field 'themeDetailSmrv'", SwipeMenuRecyclerView.class);
    target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srlFresh, "field 'srlFresh'", VerticalSwipeRefreshLayout.class);
    target.llthemeDetailExplorer = Utils.findRequiredViewAsType(source, R.id.llthemeDetailExplorer, "field 'llthemeDetailExplorer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.themeDetailAmountGoBuy, "field 'themeDetailAmountGoBuy' and method 'onClick'");
    target.themeDetailAmountGoBuy = Utils.castView(view, R.id.themeDetailAmountGoBuy, "field 'themeDetailAmountGoBuy'", TextView.class);
    goBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.topic_tvIssuerName = Utils.findRequiredViewAsType(source, R.id.topic_tvIssuerName, "field 'topic_tvIssuerName'", TextView.class);
    target.topic_tvRuleName = Utils.findRequiredViewAsType(source, R.id.topic_tvRuleName, "field 'topic_tvRuleName'", TextView.class);
    target.topic_tvHolderName = Utils.findRequiredViewAsType(source, R.id.topic_tvHolderName, "field 'topic_tvHolderName'", TextView.class);
    target.topic_tvTimeDayHint = Utils.findRequiredViewAsType(source, R.id.topic_tvTimeDayHint, "field 'topic_tvTimeDayHint'", TextView.class);
    target.topic_tvTimeHourHint = Utils.findRequiredViewAsType(source, R.id.topic_tvTimeHourHint, "field 'topic_tvTimeHourHint'", TextView.class);
    target.topic_tvTimeMinuteHint = Utils.findRequiredViewAsType(source, R.id.topic_tvTimeMinuteHint, "field 'topic_tvTimeMinuteHint'", TextView.class);
    target.topic_tvTimeSecondsHint = Utils.findRequiredViewAsType(source, R.id.topic_tvTimeSecondsHint, "field 'topic_tvTimeSecondsHint'", TextView.class);
    target.topic_tvThemeName = Utils.findRequiredViewAsType(source, R.id.topic_tvThemeName, "field 'topic_tvThemeName'", TextView.class);
    target.themeDetaiState = Utils.findRequiredViewAsType(source, R.id.themeDetaiState, "field 'themeDetaiState'", TextView.class);
    target.themeDetaiStateBg = Utils.findRequiredViewAsType(source, R.id.themeDetaiStateBg, "field 'themeDetaiStateBg'", LinearLayout.class);
    target.activity_tvThemeContent = Utils.findRequiredViewAsType(source, R.id.activity_tvThemeContent, "field 'activity_tvThemeContent'", TextView.class);
    target.topic_tvEndOfDistance = Utils.findRequiredViewAsType(source, R.id.topic_tvEndOfDistance, "field 'topic_tvEndOfDistance'", TextView.class);
    target.topic_llTimeDayHintLayout = Utils.findRequiredViewAsType(source, R.id.topic_llTimeDayHintLayout, "field 'topic_llTimeDayHintLayout'", LinearLayout.class);
    target.topic_tvEndOfDistanceLyouat = Utils.findRequiredViewAsType(source, R.id.topic_tvEndOfDistanceLyouat, "field 'topic_tvEndOfDistanceLyouat'", ConstraintLayout.class);
    target.topic_imIssuerNameRight = Utils.findRequiredViewAsType(source, R.id.topic_imIssuerNameRight, "field 'topic_imIssuerNameRight'", ImageView.class);
    target.topic_ivRuleRight = Utils.findRequiredViewAsType(source, R.id.topic_ivRuleRight, "field 'topic_ivRuleRight'", ImageView.class);
    target.topic_ivHolderRight = Utils.findRequiredViewAsType(source, R.id.topic_ivHolderRight, "field 'topic_ivHolderRight'", ImageView.class);
    target.activity_ivTopicSubTitle = Utils.findRequiredViewAsType(source, R.id.activity_ivTopicSubTitle, "field 'activity_ivTopicSubTitle'", TextView.class);
    target.activity_ivTopicSubIcon = Utils.findRequiredViewAsType(source, R.id.activity_ivTopicSubIcon, "field 'activity_ivTopicSubIcon'", ImageView.class);
    // This view, and the two fetched right after the listener below, are looked up untyped and
    // stored as plain View.
    target.activity_ivTopicSubViewVisisble = Utils.findRequiredView(source, R.id.activity_ivTopicSubViewVisisble, "field 'activity_ivTopicSubViewVisisble'");
    // Cast to LinearLayout, so the clickable view with this id must be a LinearLayout in the
    // layout.
    view = Utils.findRequiredView(source, R.id.activity_ivTopicSubView, "field 'activity_ivTopicSubView' and method 'onClick'");
    target.activity_ivTopicSubView = Utils.castView(view, R.id.activity_ivTopicSubView, "field 'activity_ivTopicSubView'", LinearLayout.class);
    topicSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activity_ivTopicSubViewRigh = Utils.findRequiredView(source, R.id.activity_ivTopicSubViewRigh, "field 'activity_ivTopicSubViewRigh'");
    target.activity_ivTopicSubViewRightView = Utils.findRequiredView(source, R.id.activity_ivTopicSubViewRightView, "field 'activity_ivTopicSubViewRightView'");
    target.activity_ivTopicTemp = Utils.findRequiredViewAsType(source, R.id.activity_ivTopicTemp, "field 'activity_ivTopicTemp'", ImageView.class);
    // From here on the lookups bind clicks only; afterwards these views can be reached only
    // through this object's fields.
    view = Utils.findRequiredView(source, R.id.topic_llIssuerLayout, "method 'onClick'");
    issuerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "method 'onClick'");
    actionBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_llHolderLayout, "method 'onClick'");
    holderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_llRuleLayout, "method 'onClick'");
    ruleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicNewDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 33 view fields the constructor assigned; the activity must not read them
    // afterwards.
    target.tvComponentActionBarTitle = null;
    target.ivComponentActionBarRightImageMenu = null;
    target.themeDetailIcon = null;
    target.themeDetailName = null;
    target.themeDetailDescription = null;
    target.themeDetailSmrv = null;
    target.srlFresh = null;
    target.llthemeDetailExplorer = null;
    target.themeDetailAmountGoBuy = null;
    target.topic_tvIssuerName = null;
    target.topic_tvRuleName = null;
    target.topic_tvHolderName = null;
    target.topic_tvTimeDayHint = null;
    target.topic_tvTimeHourHint = null;
    target.topic_tvTimeMinuteHint = null;
    target.topic_tvTimeSecondsHint = null;
    target.topic_tvThemeName = null;
    target.themeDetaiState = null;
    target.themeDetaiStateBg = null;
    target.activity_tvThemeContent = null;
    target.topic_tvEndOfDistance = null;
    target.topic_llTimeDayHintLayout = null;
    target.topic_tvEndOfDistanceLyouat = null;
    target.topic_imIssuerNameRight = null;
    target.topic_ivRuleRight = null;
    target.topic_ivHolderRight = null;
    target.activity_ivTopicSubTitle = null;
    target.activity_ivTopicSubIcon = null;
    target.activity_ivTopicSubViewVisisble = null;
    target.activity_ivTopicSubView = null;
    target.activity_ivTopicSubViewRigh = null;
    target.activity_ivTopicSubViewRightView = null;
    target.activity_ivTopicTemp = null;

    // Each listener is an inner class that captures the activity, so setting it to null stops the
    // views from keeping the activity alive; the stored view reference is dropped after that.
    rightImageMenuView.setOnClickListener(null);
    rightImageMenuView = null;
    goBuyView.setOnClickListener(null);
    goBuyView = null;
    topicSubView.setOnClickListener(null);
    topicSubView = null;
    issuerLayoutView.setOnClickListener(null);
    issuerLayoutView = null;
    actionBarBackView.setOnClickListener(null);
    actionBarBackView = null;
    holderLayoutView.setOnClickListener(null);
    holderLayoutView = null;
    ruleLayoutView.setOnClickListener(null);
    ruleLayoutView = null;
  }
}
