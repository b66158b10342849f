/*
 * Binds the home screen's views from a root view into fields of HometownContributionHomeActivity.
 * Clicks on five views all go to the activity's single onViewClicked handler, which must tell them
 * apart by the clicked view. The two-argument constructor does all the binding, and unbind
 * reverses it by nulling the activity's view fields, detaching each listener and clearing the kept
 * view references. Those kept references exist only so unbind can reach every view whose listener
 * was set, including the rules and contribution views, which have no activity field. Binding must
 * happen after the activity's layout is set, and unbind may run only once.
 */
package com.shop.hsz88.ui.contribution.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class HometownContributionHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private HometownContributionHomeActivity target;

  /**
   * Kept only so unbind can remove the back button's listener; the other view fields below serve
   * the same purpose for their views.
   */
  private View viewTopViewBack;

  private View viewBubble1;

  private View viewBubble2;

  private View viewRules;

  private View viewContribution;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups below fail.
   */
  public HometownContributionHomeActivity_ViewBinding(HometownContributionHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HometownContributionHomeActivity_ViewBinding(final HometownContributionHomeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent from
    // source, so a layout without top_view_back fails at bind time rather than later with a null
    // field.
    view = Utils.findRequiredView(source, R.id.top_view_back, "field 'top_view_back' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the field description if
    // it is not.
    target.top_view_back = Utils.castView(view, R.id.top_view_back, "field 'top_view_back'", ImageView.class);
    viewTopViewBack = view;
    // Each listener is a ButterKnife debouncing listener, which drops a second click arriving
    // before the first one's dispatch has finished, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    target.statusBarFix = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'statusBarFix'", LinearLayout.class);
    target.tv_contribution = Utils.findRequiredViewAsType(source, R.id.tv_contribution, "field 'tv_contribution'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bubble_1, "field 'll_bubble_1' and method 'onViewClicked'");
    target.ll_bubble_1 = Utils.castView(view, R.id.ll_bubble_1, "field 'll_bubble_1'", LinearLayout.class);
    viewBubble1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bubble_2, "field 'll_bubble_2' and method 'onViewClicked'");
    target.ll_bubble_2 = Utils.castView(view, R.id.ll_bubble_2, "field 'll_bubble_2'", LinearLayout.class);
    viewBubble2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_exchange_zone = Utils.findRequiredViewAsType(source, R.id.tv_exchange_zone, "field 'tv_exchange_zone'", TextView.class);
    // rvCommodity receives the NestedScrollView with id sv_theme_context, and mViewPager below
    // receives a RecyclerView; if the layout changes either widget type, findRequiredViewAsType
    // throws.
    target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.sv_theme_context, "field 'rvCommodity'", NestedScrollView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'ivHeader'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'mViewPager'", RecyclerView.class);
    target.tv_contributionValue = Utils.findRequiredViewAsType(source, R.id.tv_contributionValue, "field 'tv_contributionValue'", TextView.class);
    target.tv_noCreditContribution = Utils.findRequiredViewAsType(source, R.id.tv_noCreditContribution, "field 'tv_noCreditContribution'", TextView.class);
    target.tv_allContribution = Utils.findRequiredViewAsType(source, R.id.tv_allContribution, "field 'tv_allContribution'", TextView.class);
    target.rv_homeGoodsInfoVos = Utils.findRequiredViewAsType(source, R.id.rv_homeGoodsInfoVos, "field 'rv_homeGoodsInfoVos'", RecyclerView.class);
    target.rl_contribution_home_hot = Utils.findRequiredViewAsType(source, R.id.rl_contribution_home_hot, "field 'rl_contribution_home_hot'", RelativeLayout.class);
    target.ll_conversion_goods = Utils.findRequiredViewAsType(source, R.id.ll_conversion_goods, "field 'll_conversion_goods'", LinearLayout.class);
    target.ll_conversion_goods_empty = Utils.findRequiredViewAsType(source, R.id.ll_conversion_goods_empty, "field 'll_conversion_goods_empty'", LinearLayout.class);
    // ll_rules and rl_contribution are click-only: no activity field is set, so viewRules and
    // viewContribution are the only references to them that unbind can use.
    view = Utils.findRequiredView(source, R.id.ll_rules, "method 'onViewClicked'");
    viewRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contribution, "method 'onViewClicked'");
    viewContribution = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HometownContributionHomeActivity target = this.target;
    // A second unbind call throws instead of passing silently, so the owner must call it exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the work below makes any later call fail the check above.
    this.target = null;

    target.top_view_back = null;
    target.topViewText = null;
    target.statusBarFix = null;
    target.tv_contribution = null;
    target.ll_bubble_1 = null;
    target.ll_bubble_2 = null;
    target.tv_exchange_zone = null;
    target.rvCommodity = null;
    target.ivHeader = null;
    target.mViewPager = null;
    target.tv_contributionValue = null;
    target.tv_noCreditContribution = null;
    target.tv_allContribution = null;
    target.rv_homeGoodsInfoVos = null;
    target.rl_contribution_home_hot = null;
    target.ll_conversion_goods = null;
    target.ll_conversion_goods_empty = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the activity.
    viewTopViewBack.setOnClickListener(null);
    viewTopViewBack = null;
    viewBubble1.setOnClickListener(null);
    viewBubble1 = null;
    viewBubble2.setOnClickListener(null);
    viewBubble2 = null;
    viewRules.setOnClickListener(null);
    viewRules = null;
    viewContribution.setOnClickListener(null);
    viewContribution = null;
  }
}
