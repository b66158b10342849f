/*
 * Binds the combination screen's views and back-button click, and undoes both on unbind. The
 * constructor looks up required views in the source view and fails if one is absent. unbind clears
 * them once and throws if it is called again.
 */
package com.shop.hsz88.ui.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class CommodityCombinationActivity_ViewBinding implements Unbinder {
  private CommodityCombinationActivity target;

  private View view2131231171;

  public CommodityCombinationActivity_ViewBinding(CommodityCombinationActivity target) {
    // Without an explicit source, views are looked up under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CommodityCombinationActivity_ViewBinding(final CommodityCombinationActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView_combination = Utils.findRequiredViewAsType(source, R.id.recyclerView_combination, "field 'recyclerView_combination'", RecyclerView.class);
    target.tv_goods_detail = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail, "field 'tv_goods_detail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view2131231171 = view;
    // The debouncing listener forwards the back tap to OnClick while dropping rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommodityCombinationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_combination = null;
    target.tv_goods_detail = null;

    // Detaching the listener drops its reference to the activity.
    view2131231171.setOnClickListener(null);
    view2131231171 = null;
  }
}
