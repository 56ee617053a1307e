/*
 * Binds PreviewNFTActivity's views. The constructor looks up the required previewImage view in the
 * source layout, casts it into the activity's field and sends its clicks through a debouncing
 * listener to onViewClicked. unbind undoes each step and may run only once.
 */
package com.gallatix.ubanquan.activity.new_main.preview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.hnicae.hyg.R;

public class PreviewNFTActivity_ViewBinding implements Unbinder {
  public PreviewNFTActivity target;

  public View previewImageView;

  @UiThread
  public PreviewNFTActivity_ViewBinding(final PreviewNFTActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names the field and the method
    // that need the view.
    view = Utils.findRequiredView(source, R.id.previewImage, "field 'previewImage' and method 'onViewClicked'");
    target.previewImage = Utils.castView(view, R.id.previewImage, "field 'previewImage'", PhotoView.class);
    // The raw view is kept here so that unbind can still detach the listener after it has nulled
    // the activity's field.
    previewImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewNFTActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewImage = null;

    previewImageView.setOnClickListener(null);
    previewImageView = null;
  }
}
