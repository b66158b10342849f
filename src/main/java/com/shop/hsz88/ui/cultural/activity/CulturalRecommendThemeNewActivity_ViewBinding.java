/*
 * Connects CulturalRecommendThemeNewActivity's view fields, including a TabLayout and a ViewPager,
 * to its layout and routes taps on four views to onViewClicked. The constructor finds and
 * type-checks each id and keeps every clickable view in a private field. unbind() then clears the
 * activity's fields once and removes those four listeners.
 */
package com.shop.hsz88.ui.cultural.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.shop.hsz88.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views and click handlers annotated in CulturalRecommendThemeNewActivity, and clears
 * them in unbind().
 */
public class CulturalRecommendThemeNewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null here means the bindings are already gone.
   */
  private CulturalRecommendThemeNewActivity target;

  private View view2131231960;

  private View view2131231957;

  /**
   * This field and the next hold top_view_back and iv_share, which have no activity field, so
   * these are the binding's only references for removing their listeners.
   */
  private View view2131231677;

  private View view2131231877;

  /**
   * Looks ids up from the window's decor view, so the layout must already be set on the activity.
   */
  public CulturalRecommendThemeNewActivity_ViewBinding(CulturalRecommendThemeNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CulturalRecommendThemeNewActivity_ViewBinding(final CulturalRecommendThemeNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so every bound id must exist in
    // activity_cultural_recommend_theme_new. Every click target calls onViewClicked(View), which
    // switches on the view id.
    target.iv_theme_background = Utils.findRequiredViewAsType(source, R.id.iv_theme_background, "field 'iv_theme_background'", ImageView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_intro_spread, "field 'tv_intro_spread' and method 'onViewClicked'");
    target.tv_intro_spread = Utils.castView(view, R.id.tv_intro_spread, "field 'tv_intro_spread'", TextView.class);
    view2131231960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tab is bound to id tab_title; the lookup matches by id, not by field name.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tab'", TabLayout.class);
    // vp_content must be a ViewPager in this layout, while the other theme screen binds the same
    // id as a RecyclerView.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    // These four must be CircleImageView views, or the type check throws while binding.
    target.civ_followed_user_1 = Utils.findRequiredViewAsType(source, R.id.civ_followed_user_1, "field 'civ_followed_user_1'", CircleImageView.class);
    target.civ_followed_user_2 = Utils.findRequiredViewAsType(source, R.id.civ_followed_user_2, "field 'civ_followed_user_2'", CircleImageView.class);
    target.civ_followed_user_3 = Utils.findRequiredViewAsType(source, R.id.civ_followed_user_3, "field 'civ_followed_user_3'", CircleImageView.class);
    target.civ_followed_user_4 = Utils.findRequiredViewAsType(source, R.id.civ_followed_user_4, "field 'civ_followed_user_4'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onViewClicked'");
    target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    // Kept so unbind() can reach tv_follow after target.tv_follow is set to null.
    view2131231957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the tapped view, so onViewClicked picks its branch by id.
        target.onViewClicked(p0);
      }
    });
    target.tv_followed_nub = Utils.findRequiredViewAsType(source, R.id.tv_followed_nub, "field 'tv_followed_nub'", TextView.class);
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    // From here on views get a click listener but are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
    view2131231677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_share is not type-checked, since only a listener is set on it.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view2131231877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CulturalRecommendThemeNewActivity target = this.target;
    // Reading and nulling target first makes a repeated unbind() fail here rather than on the
    // views it already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_theme_background = null;
    target.tv_intro = null;
    target.tv_intro_spread = null;
    target.tab = null;
    target.vpContent = null;
    target.civ_followed_user_1 = null;
    target.civ_followed_user_2 = null;
    target.civ_followed_user_3 = null;
    target.civ_followed_user_4 = null;
    target.tv_follow = null;
    target.tv_followed_nub = null;
    target.topViewText = null;

    // The kept views are non-null here because the constructor only completes when every id was
    // found; removing the listeners ends their hold on the activity.
    view2131231960.setOnClickListener(null);
    view2131231960 = null;
    view2131231957.setOnClickListener(null);
    view2131231957 = null;
    view2131231677.setOnClickListener(null);
    view2131231677 = null;
    view2131231877.setOnClickListener(null);
    view2131231877 = null;
  }
}
