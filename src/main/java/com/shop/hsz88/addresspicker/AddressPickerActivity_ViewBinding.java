/*
 * Binds the address picker screen's views to the activity's fields and sends clicks on the back
 * image and the success text to the activity's onViewClicked. The constructor looks up each view
 * by id under the source view and fails when a required view is missing or has the wrong type. It
 * keeps the two clickable views so that unbind can detach their listeners later. unbind may run
 * only once; it clears the activity's fields and both listeners.
 */
package com.shop.hsz88.addresspicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.shop.hsz88.R;

public class AddressPickerActivity_ViewBinding implements Unbinder {
  private AddressPickerActivity target;

  private View topViewBackView;

  private View topViewSuccessView;

  @UiThread
  public AddressPickerActivity_ViewBinding(AddressPickerActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressPickerActivity_ViewBinding(final AddressPickerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onViewClicked'");
    target.topViewBack = Utils.castView(view, R.id.top_view_back, "field 'topViewBack'", ImageView.class);
    topViewBackView = view;
    // The debouncing listener drops a click that comes too soon after another, so one tap cannot
    // fire onViewClicked twice. Both clickable views share this handler, which tells them apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.top_view_success, "field 'top_view_success' and method 'onViewClicked'");
    target.top_view_success = Utils.castView(view, R.id.top_view_success, "field 'top_view_success'", TextView.class);
    topViewSuccessView = view;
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
    AddressPickerActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewBack = null;
    target.topViewText = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.top_view_success = null;

    // Removing the listeners lets go of the anonymous handlers, which hold on to the activity.
    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
    topViewSuccessView.setOnClickListener(null);
    topViewSuccessView = null;
  }
}
