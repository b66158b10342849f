/*
 * Connects VenueBrandStoryActivity's four view fields and its back-icon click to views under a
 * given root, and undoes this in unbind(). The one-argument constructor uses the activity window's
 * decor view as that root. Every lookup is required, so a layout that lacks one of these ids fails
 * during construction. The quoted text then names the field or method in the error.
 */
package com.shop.hsz88.ui.venue.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.RichTextView;

public class VenueBrandStoryActivity_ViewBinding implements Unbinder {
  private VenueBrandStoryActivity target;

  /**
   * Kept so that unbind() can detach the click listener installed in the constructor.
   */
  private View ivBackView;

  @UiThread
  public VenueBrandStoryActivity_ViewBinding(VenueBrandStoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VenueBrandStoryActivity_ViewBinding(final VenueBrandStoryActivity target, View source) {
    this.target = target;

    View view;
    target.ivSupplier = Utils.findRequiredViewAsType(source, R.id.iv_supplier, "field 'ivSupplier'", ImageView.class);
    target.tvBrandCompany = Utils.findRequiredViewAsType(source, R.id.tv_brand_company, "field 'tvBrandCompany'", TextView.class);
    target.richTextView = Utils.findRequiredViewAsType(source, R.id.richTextView, "field 'richTextView'", RichTextView.class);
    target.tv_infringement_slogans = Utils.findRequiredViewAsType(source, R.id.tv_infringement_slogans, "field 'tv_infringement_slogans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding to the activity's
    // OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VenueBrandStoryActivity target = this.target;
    // The first unbind() clears target, so a second call throws here instead of touching fields
    // that are already null. Nulling the fields lets the activity's views be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSupplier = null;
    target.tvBrandCompany = null;
    target.richTextView = null;
    target.tv_infringement_slogans = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
