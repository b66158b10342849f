/*
 * Connects CulturalRecommendThemeActivity's view fields to the views of its layout and routes taps
 * on eight views to its onViewClicked method. The constructor looks each id up under a root view
 * and casts it to the field's type. For each clickable id it keeps the view in a private field and
 * installs a debouncing listener. unbind() reverses this once: it clears every activity field,
 * then removes each listener and drops the kept views.
 */
package com.shop.hsz88.ui.cultural.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views and click handlers annotated in CulturalRecommendThemeActivity, and clears them
 * in unbind().
 */
public class CulturalRecommendThemeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind() sets it to null, and that is how a second unbind() is detected.
   */
  private CulturalRecommendThemeActivity target;

  /**
   * Each of the eight View fields below keeps one clickable view, so unbind() can still reach it
   * to remove its listener; this one holds tv_follow.
   */
  private View view2131231957;

  private View view2131231960;

  private View view2131231677;

  private View view2131231877;

  private View view2131231808;

  private View view2131231972;

  private View view2131231973;

  private View view2131231974;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole window; the
   * layout must already be set, or the first lookup throws.
   */
  public CulturalRecommendThemeActivity_ViewBinding(CulturalRecommendThemeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it; they keep a hold on the activity
   * until unbind() removes them.
   */
  public CulturalRecommendThemeActivity_ViewBinding(final CulturalRecommendThemeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so every bound id must exist in
    // activity_cultural_recommend_theme. Every click target calls onViewClicked(View), which
    // switches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and otherwise fails with an exception
    // naming the field.
    target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    // Kept separately because unbind() nulls target.tv_follow before it clears this listener.
    view2131231957 = view;
    // Debouncing drops taps that arrive before the main thread re-enables clicks, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; onViewClicked tells the eight targets apart by its id, since one
        // method serves them all.
        target.onViewClicked(p0);
      }
    });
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
    target.tv_followed_nub = Utils.findRequiredViewAsType(source, R.id.tv_followed_nub, "field 'tv_followed_nub'", TextView.class);
    // The four avatars must be CircleImageView in the layout, or the cast fails while binding.
    target.civ_followed_user_1 = Utils.findRequiredViewAsType(source, R.id.civ_followed_user_1, "field 'civ_followed_user_1'", CircleImageView.class);
    target.civ_followed_user_2 = Utils.findRequiredViewAsType(source, R.id.civ_followed_user_2, "field 'civ_followed_user_2'", CircleImageView.class);
    target.civ_followed_user_3 = Utils.findRequiredViewAsType(source, R.id.civ_followed_user_3, "field 'civ_followed_user_3'", CircleImageView.class);
    target.civ_followed_user_4 = Utils.findRequiredViewAsType(source, R.id.civ_followed_user_4, "field 'civ_followed_user_4'", CircleImageView.class);
    target.tv_contentCount = Utils.findRequiredViewAsType(source, R.id.tv_contentCount, "field 'tv_contentCount'", TextView.class);
    target.tv_origin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tv_origin'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.sv_theme_context = Utils.findRequiredViewAsType(source, R.id.sv_theme_context, "field 'sv_theme_context'", NestedScrollView.class);
    target.ll_menu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'll_menu'", LinearLayout.class);
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", LinearLayout.class);
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    target.ll_suspend_menu = Utils.findRequiredViewAsType(source, R.id.ll_suspend_menu, "field 'll_suspend_menu'", LinearLayout.class);
    target.tv_suspend_origin = Utils.findRequiredViewAsType(source, R.id.tv_suspend_origin, "field 'tv_suspend_origin'", TextView.class);
    target.tv_suspend_time = Utils.findRequiredViewAsType(source, R.id.tv_suspend_time, "field 'tv_suspend_time'", TextView.class);
    target.tv_suspend_contentCount = Utils.findRequiredViewAsType(source, R.id.tv_suspend_contentCount, "field 'tv_suspend_contentCount'", TextView.class);
    // rvContent is bound to id vp_content but typed RecyclerView, so in this layout vp_content
    // must be a RecyclerView; the other theme screen binds the same id as a ViewPager in its own
    // layout.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'rvContent'", RecyclerView.class);
    // statusBarFix reads id ll_status; the field and id names differ, so renaming one does not
    // rename the other.
    target.statusBarFix = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'statusBarFix'", LinearLayout.class);
    // From here on views get a click listener but are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
    view2131231677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_share is looked up as a plain View, so any view type in the layout is accepted here.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view2131231877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_origin, "method 'onViewClicked'");
    view2131231808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    view2131231972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The suspend copies are separate views with their own ids, so each needs its own listener and
    // kept field.
    view = Utils.findRequiredView(source, R.id.ll_suspend_origin, "method 'onViewClicked'");
    view2131231973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_suspend_time, "method 'onViewClicked'");
    view2131231974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local before clearing it, so the rest of unbind() works on the
    // activity while this binding already reads as cleared.
    CulturalRecommendThemeActivity target = this.target;
    // A second call fails here instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released even if the activity object
    // outlives its layout.
    target.tv_follow = null;
    target.iv_theme_background = null;
    target.tv_intro = null;
    target.tv_intro_spread = null;
    target.tv_followed_nub = null;
    target.civ_followed_user_1 = null;
    target.civ_followed_user_2 = null;
    target.civ_followed_user_3 = null;
    target.civ_followed_user_4 = null;
    target.tv_contentCount = null;
    target.tv_origin = null;
    target.tv_time = null;
    target.sv_theme_context = null;
    target.ll_menu = null;
    target.top_layout = null;
    target.topViewText = null;
    target.ll_suspend_menu = null;
    target.tv_suspend_origin = null;
    target.tv_suspend_time = null;
    target.tv_suspend_contentCount = null;
    target.rvContent = null;
    target.statusBarFix = null;

    // Removing each listener drops the anonymous object that holds the activity. These fields are
    // never null here, because the constructor throws before finishing if any view is missing.
    view2131231957.setOnClickListener(null);
    view2131231957 = null;
    view2131231960.setOnClickListener(null);
    view2131231960 = null;
    view2131231677.setOnClickListener(null);
    view2131231677 = null;
    view2131231877.setOnClickListener(null);
    view2131231877 = null;
    view2131231808.setOnClickListener(null);
    view2131231808 = null;
    view2131231972.setOnClickListener(null);
    view2131231972 = null;
    view2131231973.setOnClickListener(null);
    view2131231973 = null;
    view2131231974.setOnClickListener(null);
    view2131231974 = null;
  }
}
