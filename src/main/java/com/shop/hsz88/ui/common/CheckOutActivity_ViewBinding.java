/*
 * Wires CheckOutActivity's annotated fields and click handlers to views found under a source view.
 * The one-argument constructor uses the window's decor view as the source. Clicks on top_view_back
 * and tvSubmit both go through DebouncingOnClickListener to onViewClicked, and those two views are
 * kept so unbind can detach their listeners. unbind nulls the target's bound fields and works
 * once; a second call throws.
 */
package com.shop.hsz88.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class CheckOutActivity_ViewBinding implements Unbinder {
  private CheckOutActivity target;

  private View topViewBackView;

  private View tvSubmitView;

  public CheckOutActivity_ViewBinding(CheckOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckOutActivity_ViewBinding(CheckOutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent, so the layout must
    // contain every id bound here.
    view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onViewClicked'");
    target.topViewBack = Utils.castView(view, R.id.top_view_back, "field 'topViewBack'", ImageView.class);
    topViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.balanceTotal = Utils.findRequiredViewAsType(source, R.id.balance_total, "field 'balanceTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckOutActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a repeated call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewBack = null;
    target.topViewText = null;
    target.recyclerView = null;
    target.balanceTotal = null;
    target.tvSubmit = null;

    // The anonymous listeners capture target, so clearing them stops the views from keeping the
    // activity reachable.
    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
