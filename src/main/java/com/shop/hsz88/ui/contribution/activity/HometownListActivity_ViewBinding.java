/*
 * Wires a HometownListActivity to its layout using ButterKnife. The constructor looks up each
 * required view by resource id and stores it in the activity's fields. It also attaches debounced
 * click listeners that all forward to the activity's single onViewClicked(View). unbind() reverses
 * this: it nulls every field it set and removes every listener it added. Between those two calls
 * the binder holds the activity and the clickable views, so unbind() must run once, after the
 * constructor has completed, and never again.
 */
package com.shop.hsz88.ui.contribution.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.BarrageView;
import com.shop.hsz88.widgets.MyNestedScrollView;
import com.shop.hsz88.widgets.MyRecyclerView;

public class HometownListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which treats a null here as proof of an earlier
   * call.
   */
  private HometownListActivity target;

  /**
   * Each of these ten View fields keeps a clicked view only so unbind() can detach its listener.
   * Seven of them are not assigned to any activity field here.
   */
  private View rlIssuedBarrageView;

  private View rlSuspensionView;

  private View tvSendView;

  private View topViewBackView;

  private View llRulesView;

  private View ivShareView;

  private View llBarrageView;

  private View ivToHelp1View;

  private View ivToHelp2View;

  private View ivToHelp3View;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window
   * content. The activity's content view must therefore already be set.
   */
  public HometownListActivity_ViewBinding(HometownListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order and throw IllegalStateException on the first missing or mistyped
   * view. When that happens, fields assigned before it stay set and no later listener is attached.
   */
  public HometownListActivity_ViewBinding(final HometownListActivity target, View source) {
    this.target = target;

    View view;
    // The field named rvContent is filled from the id vp_content, and that view must be a
    // MyRecyclerView.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'rvContent'", MyRecyclerView.class);
    // A clickable field takes two steps: find the untyped view once, then cast it for the field.
    // The same instance serves the listener and rlIssuedBarrageView. The description string
    // appears in any failure message and names both uses.
    view = Utils.findRequiredView(source, R.id.rl_issued_barrage, "field 'rl_issued_barrage' and method 'onViewClicked'");
    target.rl_issued_barrage = Utils.castView(view, R.id.rl_issued_barrage, "field 'rl_issued_barrage'", RelativeLayout.class);
    rlIssuedBarrageView = view;
    // After a click, DebouncingOnClickListener ignores further clicks on this or any other
    // debounced view until the main thread runs the re-enable it posts. A fast double tap
    // therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_suspension, "field 'rl_suspension' and method 'onViewClicked'");
    target.rl_suspension = Utils.castView(view, R.id.rl_suspension, "field 'rl_suspension'", RelativeLayout.class);
    rlSuspensionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bounceScrollView is read from the id rv_commodity and must be a MyNestedScrollView.
    target.bounceScrollView = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'bounceScrollView'", MyNestedScrollView.class);
    target.ll_suspend_menu = Utils.findRequiredViewAsType(source, R.id.ll_suspend_menu, "field 'll_suspend_menu'", LinearLayout.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.et_edit = Utils.findRequiredViewAsType(source, R.id.et_edit, "field 'et_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onViewClicked'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_functional = Utils.findRequiredViewAsType(source, R.id.rl_functional, "field 'rl_functional'", RelativeLayout.class);
    target.barrageView = Utils.findRequiredViewAsType(source, R.id.barrage, "field 'barrageView'", BarrageView.class);
    target.iv_eye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
    target.tv_barrage_switch = Utils.findRequiredViewAsType(source, R.id.tv_barrage_switch, "field 'tv_barrage_switch'", TextView.class);
    // These six text views form three name/value pairs suffixed 1 to 3. Each one must exist in the
    // layout, or construction fails.
    target.tv_homeName_top_1 = Utils.findRequiredViewAsType(source, R.id.tv_homeName_top_1, "field 'tv_homeName_top_1'", TextView.class);
    target.tv_helpValue_top_1 = Utils.findRequiredViewAsType(source, R.id.tv_helpValue_top_1, "field 'tv_helpValue_top_1'", TextView.class);
    target.tv_homeName_top_2 = Utils.findRequiredViewAsType(source, R.id.tv_homeName_top_2, "field 'tv_homeName_top_2'", TextView.class);
    target.tv_helpValue_top_2 = Utils.findRequiredViewAsType(source, R.id.tv_helpValue_top_2, "field 'tv_helpValue_top_2'", TextView.class);
    target.tv_homeName_top_3 = Utils.findRequiredViewAsType(source, R.id.tv_homeName_top_3, "field 'tv_homeName_top_3'", TextView.class);
    target.tv_helpValue_top_3 = Utils.findRequiredViewAsType(source, R.id.tv_helpValue_top_3, "field 'tv_helpValue_top_3'", TextView.class);
    target.tv_helpCount = Utils.findRequiredViewAsType(source, R.id.tv_helpCount, "field 'tv_helpCount'", TextView.class);
    // From here on the views are listener-only. The description names just the method, and the
    // view is kept in a binder field rather than in the activity.
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
    topViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rules, "method 'onViewClicked'");
    llRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_barrage, "method 'onViewClicked'");
    llBarrageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three help icons share onViewClicked with every other clickable view, so the activity
    // can tell them apart only through the View passed in.
    view = Utils.findRequiredView(source, R.id.iv_to_help_1, "method 'onViewClicked'");
    ivToHelp1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_to_help_2, "method 'onViewClicked'");
    ivToHelp2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_to_help_3, "method 'onViewClicked'");
    ivToHelp3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before any clearing. A second call then hits
    // the IllegalStateException below instead of touching views twice.
    HometownListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all nineteen view fields set in the constructor, so the activity no longer holds these
    // views.
    target.rvContent = null;
    target.rl_issued_barrage = null;
    target.rl_suspension = null;
    target.bounceScrollView = null;
    target.ll_suspend_menu = null;
    target.ll_bg = null;
    target.et_edit = null;
    target.tv_send = null;
    target.rl_functional = null;
    target.barrageView = null;
    target.iv_eye = null;
    target.tv_barrage_switch = null;
    target.tv_homeName_top_1 = null;
    target.tv_helpValue_top_1 = null;
    target.tv_homeName_top_2 = null;
    target.tv_helpValue_top_2 = null;
    target.tv_homeName_top_3 = null;
    target.tv_helpValue_top_3 = null;
    target.tv_helpCount = null;

    // Each listener is removed before its view reference is dropped. Otherwise a later click on a
    // still-attached view would reach onViewClicked on the unbound activity.
    rlIssuedBarrageView.setOnClickListener(null);
    rlIssuedBarrageView = null;
    rlSuspensionView.setOnClickListener(null);
    rlSuspensionView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
    llRulesView.setOnClickListener(null);
    llRulesView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llBarrageView.setOnClickListener(null);
    llBarrageView = null;
    ivToHelp1View.setOnClickListener(null);
    ivToHelp1View = null;
    ivToHelp2View.setOnClickListener(null);
    ivToHelp2View = null;
    ivToHelp3View.setOnClickListener(null);
    ivToHelp3View = null;
  }
}
