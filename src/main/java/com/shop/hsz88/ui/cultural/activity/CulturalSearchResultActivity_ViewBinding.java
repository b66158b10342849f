/*
 * Binds CulturalSearchResultActivity's tab bar, pager and search box to its fields and sends
 * clicks on the back and search buttons to its onViewClicked. The two clickable views are also
 * kept here so unbind can remove their listeners. unbind clears the activity's bound fields and
 * throws if called a second time.
 */
package com.shop.hsz88.ui.cultural.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.shop.hsz88.R;
import com.shop.hsz88.widgets.InputEditText;

public class CulturalSearchResultActivity_ViewBinding implements Unbinder {
  private CulturalSearchResultActivity target;

  private View topViewBackView;

  private View tvSearchView;

  public CulturalSearchResultActivity_ViewBinding(CulturalSearchResultActivity target) {
    // Looks views up from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CulturalSearchResultActivity_ViewBinding(final CulturalSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tab'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", InputEditText.class);
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
    topViewBackView = view;
    // Both listeners pass the clicked view to onViewClicked, which switches on its id; debouncing
    // suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CulturalSearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind fail at the check above.
    this.target = null;

    target.tab = null;
    target.vpContent = null;
    target.etSearch = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
