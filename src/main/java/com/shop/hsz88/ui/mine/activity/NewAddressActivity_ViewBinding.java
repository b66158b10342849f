/*
 * Binds NewAddressActivity's ten view fields from a root view. Taps on the back view, the save
 * text and the region row all go to the single onViewClicked(View), which switches on the tapped
 * view's ID. The three clickable views are also kept in their own fields, so that unbind can
 * remove their listeners after nulling the activity's fields. A second unbind throws.
 */
package com.shop.hsz88.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class NewAddressActivity_ViewBinding implements Unbinder {
  private NewAddressActivity target;

  private View view7f0903e1;

  private View view7f0903e5;

  private View view7f090388;

  public NewAddressActivity_ViewBinding(NewAddressActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public NewAddressActivity_ViewBinding(final NewAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the ID is absent from
    // the layout. A layout change that drops one of these IDs therefore breaks the screen at bind
    // time.
    view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onViewClicked'");
    target.topViewBack = Utils.castView(view, R.id.top_view_back, "field 'topViewBack'", ImageView.class);
    view7f0903e1 = view;
    // The debouncing listener passes the tapped view through, which is what lets one handler tell
    // the three views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_view_success, "field 'topViewSuccess' and method 'onViewClicked'");
    target.topViewSuccess = Utils.castView(view, R.id.top_view_success, "field 'topViewSuccess'", TextView.class);
    view7f0903e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'etName'", EditText.class);
    target.etTelNum = Utils.findRequiredViewAsType(source, R.id.address_telNum, "field 'etTelNum'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_area, "field 'addressArea' and method 'onViewClicked'");
    target.addressArea = Utils.castView(view, R.id.address_area, "field 'addressArea'", RelativeLayout.class);
    view7f090388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'etAddressDetail'", EditText.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
  }

  @Override
  public void unbind() {
    NewAddressActivity target = this.target;
    // Checking for an already cleared target makes a second unbind fail with a clear message
    // instead of failing on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewBack = null;
    target.topViewText = null;
    target.topViewSuccess = null;
    target.etName = null;
    target.etTelNum = null;
    target.tvAddress = null;
    target.tvDistrict = null;
    target.addressArea = null;
    target.etAddressDetail = null;
    target.cbDefault = null;

    // Listeners are detached after the activity's fields are cleared; the stored view references
    // are what make this possible.
    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
    view7f0903e5.setOnClickListener(null);
    view7f0903e5 = null;
    view7f090388.setOnClickListener(null);
    view7f090388 = null;
  }
}
