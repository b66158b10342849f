/*
 * Binds the goods detail screen's views into HometownGoodsInfoActivity. Clicks on seven views
 * (mask, more-comments, back, send, comment, buy and share) go to the activity's one onViewClicked
 * method, which has to branch on the clicked view's id. Most lookups only assign a typed field;
 * two views are both assigned and clickable, and five are click-only. Each clickable view is also
 * kept in a private field so unbind can detach its listener after nulling every bound activity
 * field. The layout must contain every listed id with the listed widget type, and unbind may be
 * called only once.
 */
package com.shop.hsz88.ui.contribution.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.shop.hsz88.R;
import com.shop.hsz88.widgets.MyHometownExpandableListView;

public class HometownGoodsInfoActivity_ViewBinding implements Unbinder {
  private HometownGoodsInfoActivity target;

  /**
   * Each of these view references exists only for unbind, which detaches the listener set in the
   * constructor and then drops the reference.
   */
  private View viewOutShare;

  private View viewSend;

  private View viewTopViewBack;

  private View viewMasking;

  private View viewCommentMore;

  private View viewComment;

  private View viewBuy;

  /**
   * Uses the window's decor view as the search root, so it must run after the content view is set.
   */
  public HometownGoodsInfoActivity_ViewBinding(HometownGoodsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HometownGoodsInfoActivity_ViewBinding(final HometownGoodsInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException with the quoted field description
    // if the id is missing from source or the view is not of the given class.
    target.statusBarFix = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'statusBarFix'", LinearLayout.class);
    target.iv_goods_logo = Utils.findRequiredViewAsType(source, R.id.iv_goods_logo, "field 'iv_goods_logo'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_contributionValue = Utils.findRequiredViewAsType(source, R.id.tv_contributionValue, "field 'tv_contributionValue'", TextView.class);
    target.ll_conversion = Utils.findRequiredViewAsType(source, R.id.ll_conversion, "field 'll_conversion'", LinearLayout.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    target.tv_comment_count_2 = Utils.findRequiredViewAsType(source, R.id.tv_comment_count_2, "field 'tv_comment_count_2'", TextView.class);
    target.ll_page_empty = Utils.findRequiredViewAsType(source, R.id.ll_page_empty, "field 'll_page_empty'", LinearLayout.class);
    // The comment list must be a MyHometownExpandableListView; a layout that uses a plain
    // ExpandableListView for this id fails the type check.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.detail_page_lv_comment, "field 'expandableListView'", MyHometownExpandableListView.class);
    target.sv_theme_context = Utils.findRequiredViewAsType(source, R.id.sv_theme_context, "field 'sv_theme_context'", ScrollView.class);
    target.ll_menu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'll_menu'", LinearLayout.class);
    target.ll_suspend_menu = Utils.findRequiredViewAsType(source, R.id.ll_suspend_menu, "field 'll_suspend_menu'", LinearLayout.class);
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", LinearLayout.class);
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.et_edit = Utils.findRequiredViewAsType(source, R.id.et_edit, "field 'et_edit'", EditText.class);
    target.rl_functional = Utils.findRequiredViewAsType(source, R.id.rl_functional, "field 'rl_functional'", RelativeLayout.class);
    // view_masking is stored as a plain View with no cast, so any widget type under this id is
    // accepted.
    view = Utils.findRequiredView(source, R.id.view_masking, "field 'view_masking' and method 'onViewClicked'");
    target.view_masking = view;
    viewMasking = view;
    // Debouncing listeners drop a repeat click that arrives while the previous click is still
    // being dispatched, so a double tap on mask, send or buy reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_more, "field 'tv_comment_more' and method 'onViewClicked'");
    // tv_comment_more is both a TextView field and a click source, so it needs both castView here
    // and viewCommentMore for unbind.
    target.tv_comment_more = Utils.castView(view, R.id.tv_comment_more, "field 'tv_comment_more'", TextView.class);
    viewCommentMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spin_kit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spin_kit'", SpinKitView.class);
    target.ll_normal_price = Utils.findRequiredViewAsType(source, R.id.ll_normal_price, "field 'll_normal_price'", LinearLayout.class);
    target.ll_health_price_identity = Utils.findRequiredViewAsType(source, R.id.ll_health_price_identity, "field 'll_health_price_identity'", LinearLayout.class);
    target.tv_health_price_identity = Utils.findRequiredViewAsType(source, R.id.tv_health_price_identity, "field 'tv_health_price_identity'", TextView.class);
    target.tv_normal_price_identity = Utils.findRequiredViewAsType(source, R.id.tv_normal_price_identity, "field 'tv_normal_price_identity'", TextView.class);
    // From here on the views are click-only: no activity field is set, and the private fields are
    // the only references kept.
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
    viewTopViewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_out_share, "method 'onViewClicked'");
    viewOutShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HometownGoodsInfoActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor bound is nulled here, so the activity must not touch these views
    // after unbind.
    target.statusBarFix = null;
    target.iv_goods_logo = null;
    target.tv_goods_name = null;
    target.tv_money = null;
    target.tv_income = null;
    target.tv_contributionValue = null;
    target.ll_conversion = null;
    target.tv_comment_count = null;
    target.tv_comment_count_2 = null;
    target.ll_page_empty = null;
    target.expandableListView = null;
    target.sv_theme_context = null;
    target.ll_menu = null;
    target.ll_suspend_menu = null;
    target.top_layout = null;
    target.topViewText = null;
    target.ll_bottom = null;
    target.ll_comment = null;
    target.et_edit = null;
    target.rl_functional = null;
    target.view_masking = null;
    target.tv_comment_more = null;
    target.spin_kit = null;
    target.ll_normal_price = null;
    target.ll_health_price_identity = null;
    target.tv_health_price_identity = null;
    target.tv_normal_price_identity = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the activity.
    viewMasking.setOnClickListener(null);
    viewMasking = null;
    viewCommentMore.setOnClickListener(null);
    viewCommentMore = null;
    viewTopViewBack.setOnClickListener(null);
    viewTopViewBack = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewOutShare.setOnClickListener(null);
    viewOutShare = null;
  }
}
