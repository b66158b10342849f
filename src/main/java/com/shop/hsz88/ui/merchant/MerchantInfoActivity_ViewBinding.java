/*
 * Connects MerchantInfoActivity's layout to its fields and click handlers. The constructor looks
 * up each view by id, stores most of them on the activity, and attaches debounced click listeners
 * that call the activity's handler methods. Each view that gets a listener is also kept in a
 * private field, so unbind() can remove that listener later. unbind() may run at most once: it
 * clears the activity fields and the listeners, and it drops the reference to the activity.
 */
package com.shop.hsz88.ui.merchant;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

/**
 * Binds the views and click handlers annotated in MerchantInfoActivity, and clears them in
 * unbind().
 */
public class MerchantInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(). A null here is how unbind() detects a
   * second call.
   */
  private MerchantInfoActivity target;

  /**
   * These view fields keep a clicked view only so unbind() can set its listener back to null.
   * Nothing else in this class reads them.
   */
  private View view2131231740;

  private View view2131232140;

  private View view2131232141;

  private View view2131231747;

  private View view2131232143;

  private View view2131232144;

  private View view2131232145;

  private View view2131232146;

  /**
   * Searches from the window's decor view, so the activity's content must already be set before
   * this runs; otherwise the required lookups throw.
   */
  public MerchantInfoActivity_ViewBinding(MerchantInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it. Those listeners still reach
   * the activity after this.target is cleared, which is why unbind() also removes each listener.
   */
  public MerchantInfoActivity_ViewBinding(final MerchantInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so every bound id must exist in
    // activity_merchant_info.
    target.mToolBarText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'mToolBarText'", TextView.class);
    target.mMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'mMerchantName'", TextView.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mLogo'", ImageView.class);
    target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameEdit'", EditText.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEdit'", EditText.class);
    target.mIdCardEdit = Utils.findRequiredViewAsType(source, R.id.et_id_card_number, "field 'mIdCardEdit'", EditText.class);
    target.mIdCardFront = Utils.findRequiredViewAsType(source, R.id.iv_id_card_front, "field 'mIdCardFront'", ImageView.class);
    target.mIdCardBack = Utils.findRequiredViewAsType(source, R.id.iv_id_card_back, "field 'mIdCardBack'", ImageView.class);
    target.mAddressEdit = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mAddressEdit'", EditText.class);
    // findRequiredView returns a plain View, so the same view can be cast into the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mAddress' and method 'chooseAddress'");
    target.mAddress = Utils.castView(view, R.id.tv_address, "field 'mAddress'", TextView.class);
    view2131231740 = view;
    // The debounced listener drops a rapid second tap, so one quick double tap calls
    // chooseAddress, or any handler below, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAddress();
      }
    });
    // The two account rows share onViewClicked(View), which switches on the view id.
    view = Utils.findRequiredView(source, R.id.ll_account_phone, "field 'll_account_phone' and method 'onViewClicked'");
    target.ll_account_phone = Utils.castView(view, R.id.ll_account_phone, "field 'll_account_phone'", LinearLayout.class);
    view2131232140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_password, "field 'll_account_password' and method 'onViewClicked'");
    target.ll_account_password = Utils.castView(view, R.id.ll_account_password, "field 'll_account_password'", LinearLayout.class);
    view2131232141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'submitMerchantInfo'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131231747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitMerchantInfo();
      }
    });
    // Bound with no listener, so unbind() nulls this field but has no listener to detach for it.
    target.rl_account = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rl_account'", LinearLayout.class);
    // From here on views get a click listener but are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_top_view_back, "method 'back'");
    view2131232143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logo, "method 'chooseLogo'");
    view2131232144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseLogo();
      }
    });
    // The front and back photo buttons call separate handlers instead of one method that switches
    // on the view id.
    view = Utils.findRequiredView(source, R.id.tv_take_photo_front, "method 'chooseIdCardFront'");
    view2131232145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseIdCardFront();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_photo_back, "method 'chooseIdCardBack'");
    view2131232146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseIdCardBack();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field into a local before nulling it, so the rest of the method can still reach
    // the activity. A second call finds null and throws.
    MerchantInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, activity code that touches these view fields sees null.
    target.mToolBarText = null;
    target.mMerchantName = null;
    target.mLogo = null;
    target.mNameEdit = null;
    target.mPhoneEdit = null;
    target.mIdCardEdit = null;
    target.mIdCardFront = null;
    target.mIdCardBack = null;
    target.mAddressEdit = null;
    target.mAddress = null;
    target.ll_account_phone = null;
    target.ll_account_password = null;
    target.btn_submit = null;
    target.rl_account = null;

    // Each listener captured the activity, so it is removed before its view field is dropped;
    // otherwise it could keep calling the activity.
    view2131231740.setOnClickListener(null);
    view2131231740 = null;
    view2131232140.setOnClickListener(null);
    view2131232140 = null;
    view2131232141.setOnClickListener(null);
    view2131232141 = null;
    view2131231747.setOnClickListener(null);
    view2131231747 = null;
    view2131232143.setOnClickListener(null);
    view2131232143 = null;
    view2131232144.setOnClickListener(null);
    view2131232144 = null;
    view2131232145.setOnClickListener(null);
    view2131232145 = null;
    view2131232146.setOnClickListener(null);
    view2131232146 = null;
  }
}
