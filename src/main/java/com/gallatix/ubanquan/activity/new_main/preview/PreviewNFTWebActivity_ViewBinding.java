/*
 * Binds PreviewNFTWebActivity's two views. previewImage is looked up, cast into the activity's
 * field and given a debouncing click listener that calls onViewClicked. hint_nfg is only looked up
 * and cast. unbind clears both fields and the listener, and may run only once.
 */
package com.gallatix.ubanquan.activity.new_main.preview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.hnicae.hyg.R;

public class PreviewNFTWebActivity_ViewBinding implements Unbinder {
  public PreviewNFTWebActivity target;

  public View previewImageView;

  @UiThread
  public PreviewNFTWebActivity_ViewBinding(final PreviewNFTWebActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.previewImage, "field 'previewImage' and method 'onViewClicked'");
    target.previewImage = Utils.castView(view, R.id.previewImage, "field 'previewImage'", PhotoView.class);
    // The raw view is kept so that unbind can remove its click listener after nulling the
    // activity's field.
    previewImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // hint_nfg has no click handler, so it is found and cast in one call, and unbind only clears
    // its field.
    target.hint_nfg = Utils.findRequiredViewAsType(source, R.id.hint_nfg, "field 'hint_nfg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewNFTWebActivity target = this.target;
    // target is nulled on the first call, so unbinding twice throws instead of clearing views a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewImage = null;
    target.hint_nfg = null;

    previewImageView.setOnClickListener(null);
    previewImageView = null;
  }
}
