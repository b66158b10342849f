/*
 * Connects a CulturalTopicActivity to the views of its layout. The second constructor looks up
 * each required view by id and stores it in the matching activity field. It also attaches
 * debounced click listeners to five views, and every one of them forwards to the single
 * onViewClicked method. unbind reverses this by nulling every field and detaching every listener,
 * and it may run only once. The first constructor uses the window's decor view as the lookup root,
 * so it must run after the activity's content view is set.
 */
package com.shop.hsz88.ui.cultural.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.shop.hsz88.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CulturalTopicActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks that the bindings were already cleared.
   */
  private CulturalTopicActivity target;

  /**
   * Clicked views are kept in these fields only so unbind can remove their listeners, including
   * the two views bound just for clicks, which have no activity field.
   */
  private View view2131299854;

  private View view2131299284;

  private View view2131298611;

  private View view2131299971;

  private View view2131298615;

  public CulturalTopicActivity_ViewBinding(CulturalTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CulturalTopicActivity_ViewBinding(final CulturalTopicActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // source or the view has another type, so a layout change fails at bind time rather than as a
    // later null.
    target.statusBarFix = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'statusBarFix'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'mViewPager'", RecyclerView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    // A view that is both a field and a click target is found once untyped and then cast, so the
    // same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.top_view_share, "field 'top_imageView' and method 'onViewClicked'");
    target.top_imageView = Utils.castView(view, R.id.top_view_share, "field 'top_imageView'", ImageView.class);
    view2131299854 = view;
    // The debouncing listener filters rapid repeat clicks before doClick runs. It passes the
    // clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", LinearLayout.class);
    target.fruit_image_view = Utils.findRequiredViewAsType(source, R.id.fruit_image_view, "field 'fruit_image_view'", ImageView.class);
    target.topic_logo = Utils.findRequiredViewAsType(source, R.id.topic_logo, "field 'topic_logo'", CircleImageView.class);
    target.tv_topic_name = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'tv_topic_name'", TextView.class);
    target.tv_joinNum = Utils.findRequiredViewAsType(source, R.id.tv_joinNum, "field 'tv_joinNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onViewClicked'");
    target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    view2131299284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_origin, "field 'll_origin' and method 'onViewClicked'");
    target.ll_origin = Utils.castView(view, R.id.ll_origin, "field 'll_origin'", LinearLayout.class);
    view2131298611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    target.tv_topicAbstract = Utils.findRequiredViewAsType(source, R.id.tv_topicAbstract, "field 'tv_topicAbstract'", TextView.class);
    // This view only needs a click handler, so it is found but never stored on the activity.
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
    view2131299971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_topic_member, "method 'onViewClicked'");
    view2131298615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local first lets the method clear this.target at once, so a second unbind
    // fails fast with the exception below.
    CulturalTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping the view hierarchy reachable after
    // unbinding.
    target.statusBarFix = null;
    target.toolbar = null;
    target.mViewPager = null;
    target.appBar = null;
    target.topViewText = null;
    target.top_imageView = null;
    target.top_layout = null;
    target.fruit_image_view = null;
    target.topic_logo = null;
    target.tv_topic_name = null;
    target.tv_joinNum = null;
    target.tv_follow = null;
    target.ll_origin = null;
    target.tvOrigin = null;
    target.tv_topicAbstract = null;

    // Removing each listener drops the anonymous class's reference to target, which the view would
    // otherwise keep alive.
    view2131299854.setOnClickListener(null);
    view2131299854 = null;
    view2131299284.setOnClickListener(null);
    view2131299284 = null;
    view2131298611.setOnClickListener(null);
    view2131298611 = null;
    view2131299971.setOnClickListener(null);
    view2131299971 = null;
    view2131298615.setOnClickListener(null);
    view2131298615 = null;
  }
}
