/*
 * Butter Knife binder for VenueCollectionActivity. Construction looks up the RecyclerView and
 * SmartRefreshLayout by id into the activity's fields and sends back-view clicks to onViewClicked,
 * debounced. unbind nulls the fields and removes that listener.
 */
package com.shop.hsz88.ui.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;

public class VenueCollectionActivity_ViewBinding implements Unbinder {
  private VenueCollectionActivity target;

  /**
   * Held only so unbind can remove the click listener from the back view.
   */
  private View view2131232094;

  public VenueCollectionActivity_ViewBinding(VenueCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VenueCollectionActivity_ViewBinding(final VenueCollectionActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail with the quoted field description if the id is missing or has
    // the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
    view2131232094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VenueCollectionActivity target = this.target;
    // Guards against unbinding twice; target is cleared before the fields so a repeat call is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    view2131232094.setOnClickListener(null);
    view2131232094 = null;
  }
}
