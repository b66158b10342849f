/*
 * Wires a MyHometownActivity to its layout using ButterKnife. The constructor looks up every
 * required view by id, assigns it to the activity's fields, and attaches debounced listeners that
 * all forward to one onViewClicked(View). unbind() then nulls those fields and detaches those
 * listeners. The binder holds the activity and nine clickable views in between, so unbind() may
 * run only once, after the constructor has finished without throwing.
 */
package com.shop.hsz88.ui.contribution.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.BarrageView;
import com.shop.hsz88.widgets.MyNestedScrollView;
import com.youth.banner.Banner;

public class MyHometownActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null here means the bindings were already
   * cleared.
   */
  private MyHometownActivity target;

  /**
   * These nine fields keep each clickable view so unbind() can remove its listener. Four of them
   * also back activity fields; the other five are listener-only.
   */
  private View rlIssuedBarrageView;

  private View rlSuspensionView;

  private View tvSendView;

  private View llUsersRankingMoreView;

  private View topViewBackView;

  private View ivShareView;

  private View llBarrageView;

  private View llRankingRightView;

  private View tvHelpMyHometownView;

  public MyHometownActivity_ViewBinding(MyHometownActivity target) {
    // The decor view root makes every id searchable across the whole window, which requires the
    // content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are resolved in source order, and the first missing or wrongly typed one throws
   * IllegalStateException. Fields assigned before that point stay set, and later listeners are
   * never attached.
   */
  public MyHometownActivity_ViewBinding(final MyHometownActivity target, View source) {
    this.target = target;

    View view;
    // The untyped view is found once, cast for the field, and then reused for the listener and for
    // rlIssuedBarrageView. The description names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.rl_issued_barrage, "field 'rl_issued_barrage' and method 'onViewClicked'");
    target.rl_issued_barrage = Utils.castView(view, R.id.rl_issued_barrage, "field 'rl_issued_barrage'", RelativeLayout.class);
    rlIssuedBarrageView = view;
    // After a click, DebouncingOnClickListener drops further clicks on any debounced view until
    // the main thread runs the re-enable it posts. Repeated fast taps therefore reach
    // onViewClicked once.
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
    // bounceScrollView comes from the id rv_commodity and must be a MyNestedScrollView.
    target.bounceScrollView = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'bounceScrollView'", MyNestedScrollView.class);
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
    // top_view_text is bound as a plain field with no listener; only the separate top_view_back
    // view takes clicks.
    target.top_view_text = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'top_view_text'", TextView.class);
    target.rl_functional = Utils.findRequiredViewAsType(source, R.id.rl_functional, "field 'rl_functional'", RelativeLayout.class);
    target.barrageView = Utils.findRequiredViewAsType(source, R.id.barrage, "field 'barrageView'", BarrageView.class);
    target.iv_eye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
    target.tv_barrage_switch = Utils.findRequiredViewAsType(source, R.id.tv_barrage_switch, "field 'tv_barrage_switch'", TextView.class);
    // mIvCart is read from the id iv_cart.
    target.mIvCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'mIvCart'", ImageView.class);
    target.rl_user = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rl_user'", RelativeLayout.class);
    target.ll_user_ranking = Utils.findRequiredViewAsType(source, R.id.ll_user_ranking, "field 'll_user_ranking'", LinearLayout.class);
    // ll_users_ranking_more is the one view in this ranking block that is both an activity field
    // and clickable.
    view = Utils.findRequiredView(source, R.id.ll_users_ranking_more, "field 'll_users_ranking_more' and method 'onViewClicked'");
    target.ll_users_ranking_more = Utils.castView(view, R.id.ll_users_ranking_more, "field 'll_users_ranking_more'", LinearLayout.class);
    llUsersRankingMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.tv_helpValue = Utils.findRequiredViewAsType(source, R.id.tv_helpValue, "field 'tv_helpValue'", TextView.class);
    target.tv_helpCount = Utils.findRequiredViewAsType(source, R.id.tv_helpCount, "field 'tv_helpCount'", TextView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    // mBanner comes from the id item_banner and must be a Banner; a subclass also passes the cast.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.item_banner, "field 'mBanner'", Banner.class);
    // The characteristics images are bound in the order 3, 2, 1. The order only decides which
    // missing id is reported first.
    target.iv_characteristics_3 = Utils.findRequiredViewAsType(source, R.id.iv_characteristics_3, "field 'iv_characteristics_3'", ImageView.class);
    target.iv_characteristics_2 = Utils.findRequiredViewAsType(source, R.id.iv_characteristics_2, "field 'iv_characteristics_2'", ImageView.class);
    target.iv_characteristics_1 = Utils.findRequiredViewAsType(source, R.id.iv_characteristics_1, "field 'iv_characteristics_1'", ImageView.class);
    // These three lists must be androidx RecyclerView instances or subclasses; any other widget
    // under these ids fails the cast.
    target.recyclerView_recommend_video = Utils.findRequiredViewAsType(source, R.id.recyclerView_recommend_video, "field 'recyclerView_recommend_video'", RecyclerView.class);
    target.rv_cultural_essay_list = Utils.findRequiredViewAsType(source, R.id.rv_cultural_essay_list, "field 'rv_cultural_essay_list'", RecyclerView.class);
    target.rv_goods_list = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rv_goods_list'", RecyclerView.class);
    target.rl_characteristics = Utils.findRequiredViewAsType(source, R.id.rl_characteristics, "field 'rl_characteristics'", RelativeLayout.class);
    target.rl_hometown_video = Utils.findRequiredViewAsType(source, R.id.rl_hometown_video, "field 'rl_hometown_video'", RelativeLayout.class);
    target.ll_hometown_essay = Utils.findRequiredViewAsType(source, R.id.ll_hometown_essay, "field 'll_hometown_essay'", LinearLayout.class);
    target.ll_hometown_specialty = Utils.findRequiredViewAsType(source, R.id.ll_hometown_specialty, "field 'll_hometown_specialty'", LinearLayout.class);
    // Three user name/number pairs follow. Only containers 2 and 3 are bound, so the first entry
    // has no container field here.
    target.tv_user_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_user_name_1, "field 'tv_user_name_1'", TextView.class);
    target.tv_nub_1 = Utils.findRequiredViewAsType(source, R.id.tv_nub_1, "field 'tv_nub_1'", TextView.class);
    target.tv_user_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_user_name_2, "field 'tv_user_name_2'", TextView.class);
    target.tv_nub_2 = Utils.findRequiredViewAsType(source, R.id.tv_nub_2, "field 'tv_nub_2'", TextView.class);
    target.tv_user_name_3 = Utils.findRequiredViewAsType(source, R.id.tv_user_name_3, "field 'tv_user_name_3'", TextView.class);
    target.tv_nub_3 = Utils.findRequiredViewAsType(source, R.id.tv_nub_3, "field 'tv_nub_3'", TextView.class);
    target.rl_user_info_2 = Utils.findRequiredViewAsType(source, R.id.rl_user_info_2, "field 'rl_user_info_2'", RelativeLayout.class);
    target.rl_user_info_3 = Utils.findRequiredViewAsType(source, R.id.rl_user_info_3, "field 'rl_user_info_3'", RelativeLayout.class);
    // The remaining five views are listener-only. Their descriptions name just the method, and
    // they are held only by the binder.
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
    topViewBackView = view;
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
    // ll_ranking_right and tv_help_my_hometown also go to onViewClicked, so the activity can tell
    // them apart only through the View passed in.
    view = Utils.findRequiredView(source, R.id.ll_ranking_right, "method 'onViewClicked'");
    llRankingRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_my_hometown, "method 'onViewClicked'");
    tvHelpMyHometownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and nulled before clearing starts, so a repeated call throws
    // below instead of clearing twice.
    MyHometownActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all thirty-seven fields the constructor assigned, so the activity stops holding these
    // views.
    target.rl_issued_barrage = null;
    target.rl_suspension = null;
    target.bounceScrollView = null;
    target.et_edit = null;
    target.tv_send = null;
    target.top_view_text = null;
    target.rl_functional = null;
    target.barrageView = null;
    target.iv_eye = null;
    target.tv_barrage_switch = null;
    target.mIvCart = null;
    target.rl_user = null;
    target.ll_user_ranking = null;
    target.ll_users_ranking_more = null;
    target.tv_rank = null;
    target.tv_helpValue = null;
    target.tv_helpCount = null;
    target.iv_bg = null;
    target.mBanner = null;
    target.iv_characteristics_3 = null;
    target.iv_characteristics_2 = null;
    target.iv_characteristics_1 = null;
    target.recyclerView_recommend_video = null;
    target.rv_cultural_essay_list = null;
    target.rv_goods_list = null;
    target.rl_characteristics = null;
    target.rl_hometown_video = null;
    target.ll_hometown_essay = null;
    target.ll_hometown_specialty = null;
    target.tv_user_name_1 = null;
    target.tv_nub_1 = null;
    target.tv_user_name_2 = null;
    target.tv_nub_2 = null;
    target.tv_user_name_3 = null;
    target.tv_nub_3 = null;
    target.rl_user_info_2 = null;
    target.rl_user_info_3 = null;

    // Each listener is removed before its reference is dropped. Otherwise a later click on a
    // still-attached view would call onViewClicked on the unbound activity.
    rlIssuedBarrageView.setOnClickListener(null);
    rlIssuedBarrageView = null;
    rlSuspensionView.setOnClickListener(null);
    rlSuspensionView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    llUsersRankingMoreView.setOnClickListener(null);
    llUsersRankingMoreView = null;
    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llBarrageView.setOnClickListener(null);
    llBarrageView = null;
    llRankingRightView.setOnClickListener(null);
    llRankingRightView = null;
    tvHelpMyHometownView.setOnClickListener(null);
    tvHelpMyHometownView = null;
  }
}
