/*
 * Binds BlindBoxSynthesisActivity's views from a source view. The constructor looks up each
 * required view by id, casts it to its declared type and stores it in the activity's fields. It
 * also wires four views (the progress row, the account row, the OK button and the back icon) to
 * the activity's single onClick. A missing id or a wrong type throws during construction, and the
 * quoted field description goes into the error message. unbind undoes this exactly once: it nulls
 * the activity's fields and removes the four click listeners, and a second call throws.
 */
package com.gallatix.ubanquan.activity.new_main.my_synthesis;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.my_synthesis.view.ObservableScrollView;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;

public class BlindBoxSynthesisActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, and that is how a repeated
   * unbind is detected.
   */
  public BlindBoxSynthesisActivity target;

  /**
   * Like accountView and okButtonView, this keeps the clicked view only so unbind can take its
   * listener off again. The activity's own field holds the same view cast to LinearLayout or
   * Button.
   */
  public View progressView;

  public View accountView;

  public View okButtonView;

  /**
   * The back icon has no field on the activity, so this reference exists only for removing its
   * listener.
   */
  public View backView;

  @UiThread
  public BlindBoxSynthesisActivity_ViewBinding(BlindBoxSynthesisActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click handler, so each of those is looked
    // up only once.
    View view;
    // findRequiredView throws IllegalStateException when the id is not in the source view. The
    // description string names the field and the method in that message.
    view = Utils.findRequiredView(source, R.id.activity_LLBlindBoxSynthesisProgress, "field 'activityLLBlindBoxSynthesisProgress' and method 'onClick'");
    target.activityLLBlindBoxSynthesisProgress = Utils.castView(view, R.id.activity_LLBlindBoxSynthesisProgress, "field 'activityLLBlindBoxSynthesisProgress'", LinearLayout.class);
    progressView = view;
    // The debouncing listener collapses rapid repeated taps and passes the clicked view on. The
    // activity's onClick must therefore tell the progress row, account row, OK button and back
    // icon apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_LLBlindBoxSynthesisAccount, "field 'activityLLBlindBoxSynthesisAccount' and method 'onClick'");
    target.activityLLBlindBoxSynthesisAccount = Utils.castView(view, R.id.activity_LLBlindBoxSynthesisAccount, "field 'activityLLBlindBoxSynthesisAccount'", LinearLayout.class);
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only checks that the list container exists as a FrameLayout. The result is not stored, but a
    // layout without this id still fails binding.
    Utils.findRequiredViewAsType(source, R.id.activity_flBlindBoxSynthesis_list, "field 'activityFlBlindBoxSynthesisList'", FrameLayout.class);
    target.activityTvBlindBoxSynthesisProgressName = Utils.findRequiredViewAsType(source, R.id.activity_tvBlindBoxSynthesisProgressName, "field 'activityTvBlindBoxSynthesisProgressName'", TextView.class);
    target.activityTvBlindBoxSynthesisProgressLength = Utils.findRequiredViewAsType(source, R.id.activity_tvBlindBoxSynthesisProgressLength, "field 'activityTvBlindBoxSynthesisProgressLength'", TextView.class);
    target.activityTvBlindBoxSynthesisAccountName = Utils.findRequiredViewAsType(source, R.id.activity_tvBlindBoxSynthesisAccountName, "field 'activityTvBlindBoxSynthesisAccountName'", TextView.class);
    target.activityTvBlindBoxSynthesisAccountLength = Utils.findRequiredViewAsType(source, R.id.activity_tvBlindBoxSynthesisAccountLength, "field 'activityTvBlindBoxSynthesisAccountLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_blind_box_synthesis_ok_btn, "field 'itemBlindBoxSynthesisOkBtn' and method 'onClick'");
    target.itemBlindBoxSynthesisOkBtn = Utils.castView(view, R.id.item_blind_box_synthesis_ok_btn, "field 'itemBlindBoxSynthesisOkBtn'", Button.class);
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A presence check only, with no cast and no field assignment.
    Utils.findRequiredView(source, R.id.activity_vBlindBoxSynthesisBg, "field 'activityVBlindBoxSynthesisBg'");
    // The six numbered FrameLayouts and the "more" one are independent lookups, so the order 6, 5,
    // 3, 1, 2, 4 does not change the outcome.
    target.itemMySynthesisNumber6 = Utils.findRequiredViewAsType(source, R.id.item_my_synthesis_number_6, "field 'itemMySynthesisNumber6'", FrameLayout.class);
    target.itemMySynthesisNumber5 = Utils.findRequiredViewAsType(source, R.id.item_my_synthesis_number_5, "field 'itemMySynthesisNumber5'", FrameLayout.class);
    target.itemMySynthesisNumber3 = Utils.findRequiredViewAsType(source, R.id.item_my_synthesis_number_3, "field 'itemMySynthesisNumber3'", FrameLayout.class);
    target.itemMySynthesisNumber1 = Utils.findRequiredViewAsType(source, R.id.item_my_synthesis_number_1, "field 'itemMySynthesisNumber1'", FrameLayout.class);
    target.itemMySynthesisNumber2 = Utils.findRequiredViewAsType(source, R.id.item_my_synthesis_number_2, "field 'itemMySynthesisNumber2'", FrameLayout.class);
    target.itemMySynthesisNumber4 = Utils.findRequiredViewAsType(source, R.id.item_my_synthesis_number_4, "field 'itemMySynthesisNumber4'", FrameLayout.class);
    target.itemMySynthesisNumberMore = Utils.findRequiredViewAsType(source, R.id.item_my_synthesis_number_more, "field 'itemMySynthesisNumberMore'", FrameLayout.class);
    // Both LinearLayout lookups here are type and presence checks whose results are discarded.
    Utils.findRequiredViewAsType(source, R.id.activity_llMySynthesisContent, "field 'activityLlMySynthesisContent'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, R.id.activity_llMySynthesisTitle, "field 'activityLlMySynthesisTitle'", LinearLayout.class);
    target.itemMySynthesisNumberLabel6 = Utils.findRequiredViewAsType(source, R.id.item_my_synthesis_number_label_6, "field 'itemMySynthesisNumberLabel6'", TextView.class);
    target.itemMySynthesisNumberLabel5 = Utils.findRequiredViewAsType(source, R.id.item_my_synthesis_number_label_5, "field 'itemMySynthesisNumberLabel5'", TextView.class);
    target.itemMySynthesisNumberLabel3 = Utils.findRequiredViewAsType(source, R.id.item_my_synthesis_number_label_3, "field 'itemMySynthesisNumberLabel3'", TextView.class);
    target.itemMySynthesisNumberLabel1 = Utils.findRequiredViewAsType(source, R.id.item_my_synthesis_number_label_1, "field 'itemMySynthesisNumberLabel1'", TextView.class);
    target.itemMySynthesisNumberLabel2 = Utils.findRequiredViewAsType(source, R.id.item_my_synthesis_number_label_2, "field 'itemMySynthesisNumberLabel2'", TextView.class);
    target.itemMySynthesisNumberLabel4 = Utils.findRequiredViewAsType(source, R.id.item_my_synthesis_number_label_4, "field 'itemMySynthesisNumberLabel4'", TextView.class);
    target.itemMySynthesisNumberLabelMore = Utils.findRequiredViewAsType(source, R.id.item_my_synthesis_number_label_more, "field 'itemMySynthesisNumberLabelMore'", TextView.class);
    // These field names must match the activity's fields exactly as spelled, because the binding
    // assigns them directly.
    target.activity_vBlindBoxSynthesisResfresh = Utils.findRequiredViewAsType(source, R.id.activity_vBlindBoxSynthesisResfresh, "field 'activity_vBlindBoxSynthesisResfresh'", VerticalSwipeRefreshLayout.class);
    target.activity_llMySynthesisTopicName = Utils.findRequiredViewAsType(source, R.id.activity_llMySynthesisTopicName, "field 'activity_llMySynthesisTopicName'", TextView.class);
    target.activityIvSynthesisProgress = Utils.findRequiredViewAsType(source, R.id.activity_ivSynthesisProgress, "field 'activityIvSynthesisProgress'", ImageView.class);
    target.activityIvMySynthesis = Utils.findRequiredViewAsType(source, R.id.activity_ivMySynthesis, "field 'activityIvMySynthesis'", ImageView.class);
    target.activity_nlBlindBoxSynthesisBg = Utils.findRequiredViewAsType(source, R.id.activity_nlBlindBoxSynthesisBg, "field 'activity_nlBlindBoxSynthesisBg'", ObservableScrollView.class);
    // The back icon is bound for its click only, so the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlindBoxSynthesisActivity target = this.target;
    // A second unbind finds target already null and throws, so callers may unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so that even a partial failure below leaves this
    // binding marked as unbound.
    this.target = null;

    // Every field the constructor assigned is nulled here, so the activity stops referring to
    // views of the unbound layout.
    target.activityLLBlindBoxSynthesisProgress = null;
    target.activityLLBlindBoxSynthesisAccount = null;
    target.activityTvBlindBoxSynthesisProgressName = null;
    target.activityTvBlindBoxSynthesisProgressLength = null;
    target.activityTvBlindBoxSynthesisAccountName = null;
    target.activityTvBlindBoxSynthesisAccountLength = null;
    target.itemBlindBoxSynthesisOkBtn = null;
    target.itemMySynthesisNumber6 = null;
    target.itemMySynthesisNumber5 = null;
    target.itemMySynthesisNumber3 = null;
    target.itemMySynthesisNumber1 = null;
    target.itemMySynthesisNumber2 = null;
    target.itemMySynthesisNumber4 = null;
    target.itemMySynthesisNumberMore = null;
    target.itemMySynthesisNumberLabel6 = null;
    target.itemMySynthesisNumberLabel5 = null;
    target.itemMySynthesisNumberLabel3 = null;
    target.itemMySynthesisNumberLabel1 = null;
    target.itemMySynthesisNumberLabel2 = null;
    target.itemMySynthesisNumberLabel4 = null;
    target.itemMySynthesisNumberLabelMore = null;
    target.activity_vBlindBoxSynthesisResfresh = null;
    target.activity_llMySynthesisTopicName = null;
    target.activityIvSynthesisProgress = null;
    target.activityIvMySynthesis = null;
    target.activity_nlBlindBoxSynthesisBg = null;

    // Each anonymous listener captured target. Removing the listeners drops the path from these
    // views back to the activity.
    progressView.setOnClickListener(null);
    progressView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
