/*
 * Binds the address-edit screen's views into the fields of an EditAddressActivity and sends clicks
 * on four of them to its onViewClicked(View). The constructor looks up each view by id under a
 * source view and throws if an id is missing or the view has the wrong type. It keeps the four
 * clickable views in private fields so that unbind can detach their listeners later. unbind clears
 * everything and works once; a second call throws because target is already null.
 */
package com.shop.hsz88.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, held until unbind; null means the bindings have been cleared.
   */
  private EditAddressActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the activity's own field is nulled
   * separately.
   */
  private View topViewBackView;

  private View topViewSuccessView;

  private View tvDistrictView;

  private View delAddressView;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before this
    // runs, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is not found or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onViewClicked'");
    target.topViewBack = Utils.castView(view, R.id.top_view_back, "field 'topViewBack'", ImageView.class);
    topViewBackView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a fast
    // double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler and pass themselves in, so the activity
        // must switch on the view id.
        target.onViewClicked(p0);
      }
    });
    // topViewText takes no clicks, so only the field is set and no View is kept for unbind.
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_view_success, "field 'topViewSuccess' and method 'onViewClicked'");
    target.topViewSuccess = Utils.castView(view, R.id.top_view_success, "field 'topViewSuccess'", TextView.class);
    topViewSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.add_address_name, "field 'etName'", EditText.class);
    target.etTelNum = Utils.findRequiredViewAsType(source, R.id.add_address_telNum, "field 'etTelNum'", EditText.class);
    // The field is spelled TvDistrict in the activity, and this assignment must match that
    // spelling exactly.
    view = Utils.findRequiredView(source, R.id.address_tv_district, "field 'TvDistrict' and method 'onViewClicked'");
    target.TvDistrict = Utils.castView(view, R.id.address_tv_district, "field 'TvDistrict'", TextView.class);
    tvDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.add_address_detail, "field 'etAddressDetail'", EditText.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.del_address, "field 'delAddress' and method 'onViewClicked'");
    target.delAddress = Utils.castView(view, R.id.del_address, "field 'delAddress'", TextView.class);
    delAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so a repeated unbind hits the guard above
    // instead of working on a half-cleared activity.
    this.target = null;

    target.topViewBack = null;
    target.topViewText = null;
    target.topViewSuccess = null;
    target.etName = null;
    target.etTelNum = null;
    target.TvDistrict = null;
    target.etAddressDetail = null;
    target.cbDefault = null;
    target.delAddress = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
    topViewSuccessView.setOnClickListener(null);
    topViewSuccessView = null;
    tvDistrictView.setOnClickListener(null);
    tvDistrictView = null;
    delAddressView.setOnClickListener(null);
    delAddressView = null;
  }
}
