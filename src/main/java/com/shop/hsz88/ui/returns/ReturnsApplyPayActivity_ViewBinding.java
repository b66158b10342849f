/*
 * Connects ReturnsApplyPayActivity's annotated fields and click methods to views in a given root
 * view, and undoes that connection in unbind. The constructor looks up each required view by id,
 * assigns it to the activity's field, and attaches debouncing click listeners for the reason,
 * submit and back views. unbind clears those fields and listeners, and it can run only once per
 * instance.
 */
package com.shop.hsz88.ui.returns;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class ReturnsApplyPayActivity_ViewBinding implements Unbinder {
  private ReturnsApplyPayActivity target;

  private View returnsCauseClickView;
  private View submitClickView;
  private View backClickView;

  public ReturnsApplyPayActivity_ViewBinding(ReturnsApplyPayActivity target) {
    // With no root given, lookups run against the window's decor view, so the activity's content
    // view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnsApplyPayActivity_ViewBinding(final ReturnsApplyPayActivity target,
      View source) {
    this.target = target;

    View view;
    target.mImageRecycler = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'mImageRecycler'", RecyclerView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mNumber'", AppCompatTextView.class);
    // tv_returns_cause is both a field and a click target, so it is fetched once as a plain View,
    // cast for the field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_returns_cause, "field 'mReturnsCauseText' and method 'chooseReturnsCause'");
    target.mReturnsCauseText = Utils.castView(view, R.id.tv_returns_cause, "field 'mReturnsCauseText'", TextView.class);
    returnsCauseClickView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap
    // opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseReturnsCause();
      }
    });
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mDesc'", AppCompatEditText.class);
    target.recyGood = Utils.findRequiredViewAsType(source, R.id.recy_good, "field 'recyGood'", RecyclerView.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'mTopTitle'", TextView.class);
    target.mRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'mRealMoney'", TextView.class);
    target.mReturnsMoney = Utils.findRequiredViewAsType(source, R.id.tv_returns_money, "field 'mReturnsMoney'", TextView.class);
    // The submit button has no field; it is kept only so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.btn_returns, "method 'submitReturns'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitReturns();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'back'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ReturnsApplyPayActivity target = this.target;
    // A second unbind throws here instead of failing with a NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any later use of them in
    // the activity throws a NullPointerException.
    target.mImageRecycler = null;
    target.mNumber = null;
    target.mReturnsCauseText = null;
    target.mDesc = null;
    target.recyGood = null;
    target.mTopTitle = null;
    target.mRealMoney = null;
    target.mReturnsMoney = null;

    // Listeners are removed so the views no longer reference the activity through the click
    // callbacks.
    returnsCauseClickView.setOnClickListener(null);
    returnsCauseClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
