/*
 * Binds the view pager, list, header and refresh views of a MainNewFragment layout into the
 * fragment's fields and attaches click listeners to two views. A click on auctionAll opens
 * MainPageAuctionListActivity through the fragment's openActivityForResult, using request code
 * 10021. unbind may run once: it clears every bound field and both listeners, and a second call
 * throws IllegalStateException.
 */
package com.gallatix.ubanquan.fragment.new_main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.main_list.MainPageAuctionListActivity;

public class MainNewFragment_ViewBinding implements Unbinder {
  public MainNewFragment target;

  /**
   * These views are kept so that unbind can detach their listeners. The title view has no field in
   * the fragment.
   */
  public View auctionAllView;
  public View actionBarTitleView;

  @UiThread
  public MainNewFragment_ViewBinding(final MainNewFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException that names the field when the id is missing, so
    // the layout must contain every one of these ids.
    target.mainVpList = Utils.findRequiredViewAsType(source, R.id.mainVpList, "field 'mainVpList'", ViewPager.class);
    target.auctionTop = Utils.findRequiredView(source, R.id.auctionTop, "field 'auctionTop'");
    target.auctionName = Utils.findRequiredViewAsType(source, R.id.auctionName, "field 'auctionName'", TextView.class);
    // The message names both a field and a method because this one view supplies both.
    view = Utils.findRequiredView(source, R.id.auctionAll, "field 'auctionAll' and method 'onViewClicked'");
    target.auctionAll = Utils.castView(view, R.id.auctionAll, "field 'auctionAll'", TextView.class);
    auctionAllView = view;
    // Debounced so that a rapid double tap starts the list activity once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Opens the full auction list
        if (clickedView.getId() == R.id.auctionAll) {
          target.openActivityForResult(null, MainPageAuctionListActivity.class, 10021);
        }
      }
    });
    // The icon is bound without a listener, so in this class only the auctionAll text view reacts
    // to clicks.
    target.auctionAllIcon = Utils.findRequiredViewAsType(source, R.id.auctionAllIcon, "field 'auctionAllIcon'", ImageView.class);
    target.auctionList = Utils.findRequiredViewAsType(source, R.id.auctionList, "field 'auctionList'", RecyclerView.class);
    target.potentTop = Utils.findRequiredView(source, R.id.potentTop, "field 'potentTop'");
    target.potentName = Utils.findRequiredViewAsType(source, R.id.potentName, "field 'potentName'", TextView.class);
    target.potentName2 = Utils.findRequiredViewAsType(source, R.id.potentName2, "field 'potentName2'", TextView.class);
    target.potentList = Utils.findRequiredViewAsType(source, R.id.potentList, "field 'potentList'", ViewPager.class);
    target.groundingTop = Utils.findRequiredView(source, R.id.groundingTop, "field 'groundingTop'");
    target.groundingTop2 = Utils.findRequiredView(source, R.id.groundingTop2, "field 'groundingTop2'");
    target.groundingName = Utils.findRequiredViewAsType(source, R.id.groundingName, "field 'groundingName'", TextView.class);
    target.groundingList = Utils.findRequiredViewAsType(source, R.id.groundingList, "field 'groundingList'", RecyclerView.class);
    target.allRefresh = Utils.findRequiredViewAsType(source, R.id.allRefresh, "field 'allRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvComponentActionBarTitle, "method 'onViewClicked'");
    actionBarTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        if (clickedView.getId() == R.id.auctionAll) {
          target.openActivityForResult(null, MainPageAuctionListActivity.class, 10021);
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable after the field is cleared on the next lines.
    MainNewFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the fragment's references to the old view tree.
    target.mainVpList = null;
    target.auctionTop = null;
    target.auctionName = null;
    target.auctionAll = null;
    target.auctionAllIcon = null;
    target.auctionList = null;
    target.potentTop = null;
    target.potentName = null;
    target.potentName2 = null;
    target.potentList = null;
    target.groundingTop = null;
    target.groundingTop2 = null;
    target.groundingName = null;
    target.groundingList = null;
    target.allRefresh = null;

    // Both listeners capture target, so removing them stops the views from holding on to the
    // fragment. The fields are non-null because the constructor assigned them.
    auctionAllView.setOnClickListener(null);
    auctionAllView = null;
    actionBarTitleView.setOnClickListener(null);
    actionBarTitleView = null;
  }
}
