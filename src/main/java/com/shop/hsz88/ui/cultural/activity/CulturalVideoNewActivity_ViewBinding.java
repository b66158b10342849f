/*
 * Connects a CulturalVideoNewActivity to its layout's views and later releases them. The
 * constructor finds each view under source and assigns thirteen of them to activity fields. It
 * gives five views a debouncing click listener that calls the activity's onViewClicked, and stores
 * those five here so unbind can detach them. unbind clears the activity's fields, then the
 * listeners, and may run only once.
 */
package com.shop.hsz88.ui.cultural.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;
import com.shop.hsz88.widgets.InputEditText;
import com.shop.hsz88.widgets.MyExpandableListView;

public class CulturalVideoNewActivity_ViewBinding implements Unbinder {
  private CulturalVideoNewActivity target;
  /**
   * These fields hold the five click targets so unbind can set their listeners to null; nothing
   * else in the class reads them.
   */
  private View view7f0807e9;
  private View view7f080328;
  private View view7f08055e;
  private View view7f08072d;
  private View view7f080561;

  public CulturalVideoNewActivity_ViewBinding(CulturalVideoNewActivity activity) {
    // Looks up every ID from the window's decor view, so the content layout must already be set;
    // otherwise the first lookup throws IllegalStateException.
    this(activity, activity.getWindow().getDecorView());
  }

  public CulturalVideoNewActivity_ViewBinding(final CulturalVideoNewActivity target, View source) {
    this.target = target;
    View view;
    target.statusBarFix = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'statusBarFix'", LinearLayout.class);
    target.rvPage2 = Utils.findRequiredViewAsType(source, R.id.rv_page2, "field 'rvPage2'", RecyclerView.class);
    // view_masking is both a field and a click target; as a plain View it skips the castView type
    // check.
    view = Utils.findRequiredView(source, R.id.view_masking, "field 'view_masking' and method 'onViewClicked'");
    target.view_masking = view;
    view7f0807e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rl_comment_bg = Utils.findRequiredViewAsType(source, R.id.rl_comment_bg, "field 'rl_comment_bg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_masked, "field 'll_masked' and method 'onViewClicked'");
    target.ll_masked = Utils.castView(view, R.id.ll_masked, "field 'll_masked'", LinearLayout.class);
    view7f080328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll_comment_bg = Utils.findRequiredViewAsType(source, R.id.ll_comment_bg, "field 'll_comment_bg'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.detail_page_lv_comment, "field 'expandableListView'", MyExpandableListView.class);
    target.spin_kit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spin_kit'", SpinKitView.class);
    target.rl_functional = Utils.findRequiredViewAsType(source, R.id.rl_functional, "field 'rl_functional'", RelativeLayout.class);
    target.et_edit = Utils.findRequiredViewAsType(source, R.id.et_edit, "field 'et_edit'", InputEditText.class);
    // The ll_button field is filled from the ll_active ID and statusBarFix from ll_status, so the
    // IDs, not the field names, must match the layout.
    target.ll_button = Utils.findRequiredViewAsType(source, R.id.ll_active, "field 'll_button'", LinearLayout.class);
    target.tv_comment_title = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tv_comment_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
    view7f08055e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_send only gets a listener here, with no activity field, so the activity can reach it only
    // through clickedView in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    view7f08072d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_view_share, "method 'onViewClicked'");
    view7f080561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CulturalVideoNewActivity target = this.target;
    // A second call throws, since the first one left target null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.statusBarFix = null;
    target.rvPage2 = null;
    target.view_masking = null;
    target.rl_comment_bg = null;
    target.ll_masked = null;
    target.ll_comment_bg = null;
    target.refreshLayout = null;
    target.expandableListView = null;
    target.spin_kit = null;
    target.rl_functional = null;
    target.et_edit = null;
    target.ll_button = null;
    target.tv_comment_title = null;

    // Listeners are detached last. Each one captured the activity directly, so removing them is
    // what stops a later click from reaching onViewClicked on a torn-down activity.
    view7f0807e9.setOnClickListener(null);
    view7f0807e9 = null;
    view7f080328.setOnClickListener(null);
    view7f080328 = null;
    view7f08055e.setOnClickListener(null);
    view7f08055e = null;
    view7f08072d.setOnClickListener(null);
    view7f08072d = null;
    view7f080561.setOnClickListener(null);
    view7f080561 = null;
  }
}
