/*
 * Binds the search screen's input box, history and hot-search flow layouts, topic list and
 * hot-search container to fields of CulturalSearchActivity, and sends clicks on the back button,
 * search button and clear-history icon to its onViewClicked method. The constructor fills the
 * activity's fields and also keeps its own references to the three clickable views, so that unbind
 * can detach their listeners. unbind may run only once; afterwards the activity's bound fields are
 * null.
 */
package com.shop.hsz88.ui.cultural.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.FlowLayout;
import com.shop.hsz88.widgets.InputEditText;

public class CulturalSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private CulturalSearchActivity target;

  private View topViewBackView;

  private View tvSearchView;

  private View ivClearHistoryView;

  public CulturalSearchActivity_ViewBinding(CulturalSearchActivity target) {
    // Looks views up from the window's decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CulturalSearchActivity_ViewBinding(final CulturalSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", InputEditText.class);
    target.flSearchHistory = Utils.findRequiredViewAsType(source, R.id.fl_search_history, "field 'flSearchHistory'", FlowLayout.class);
    target.flHotSearch = Utils.findRequiredViewAsType(source, R.id.fl_hot_search, "field 'flHotSearch'", FlowLayout.class);
    target.rv_cultural_topic = Utils.findRequiredViewAsType(source, R.id.rv_cultural_topic, "field 'rv_cultural_topic'", RecyclerView.class);
    target.ll_search_hot = Utils.findRequiredViewAsType(source, R.id.ll_search_hot, "field 'll_search_hot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
    topViewBackView = view;
    // Every listener passes the clicked view on, so onViewClicked can branch on its id; the
    // debouncing listener suppresses rapid repeat clicks.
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
    view = Utils.findRequiredView(source, R.id.iv_clear_history, "method 'onViewClicked'");
    ivClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CulturalSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a second unbind fail at the check above instead of
    // clearing the fields again.
    this.target = null;

    target.etSearch = null;
    target.flSearchHistory = null;
    target.flHotSearch = null;
    target.rv_cultural_topic = null;
    target.ll_search_hot = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivClearHistoryView.setOnClickListener(null);
    ivClearHistoryView = null;
  }
}
