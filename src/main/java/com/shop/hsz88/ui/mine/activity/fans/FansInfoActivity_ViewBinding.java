/*
 * Binds a FansInfoActivity's text views and round avatar image to the views with matching ids
 * under a root view, and sends clicks on four views to the activity's single onViewClicked
 * handler. The constructor does every lookup at once, and each lookup is required, so a missing or
 * wrongly typed view fails at bind time with a message naming the field or method. unbind reverses
 * the work once: it clears the activity's fields and detaches the four listeners, and any later
 * call throws.
 */
package com.shop.hsz88.ui.mine.activity.fans;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FansInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards is what marks the bindings as cleared.
   */
  private FansInfoActivity target;

  /**
   * Each of the four View fields keeps one clickable view so that unbind can remove its listener;
   * without them the listeners, which capture the activity, would stay attached.
   */
  private View view7f090340;

  private View view7f090181;

  private View view7f090304;

  private View view7f0902fe;

  public FansInfoActivity_ViewBinding(FansInfoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found; the required lookups fail if the layout has not been set yet.
    this(target, target.getWindow().getDecorView());
  }

  public FansInfoActivity_ViewBinding(final FansInfoActivity target, View source) {
    this.target = target;

    // Reused as a scratch slot for each clickable view before it is stored in its own field.
    View view;
    // Each required lookup throws an IllegalStateException quoting the field description when the
    // id is absent or the view is of another type.
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    target.tv_fans_name = Utils.findRequiredViewAsType(source, R.id.tv_fans_name, "field 'tv_fans_name'", TextView.class);
    target.tv_inviter = Utils.findRequiredViewAsType(source, R.id.tv_inviter, "field 'tv_inviter'", TextView.class);
    target.tv_inviter_fans = Utils.findRequiredViewAsType(source, R.id.tv_inviter_fans, "field 'tv_inviter_fans'", TextView.class);
    target.tv_inviter_contribution = Utils.findRequiredViewAsType(source, R.id.tv_inviter_contribution, "field 'tv_inviter_contribution'", TextView.class);
    target.tv_today_forecast = Utils.findRequiredViewAsType(source, R.id.tv_today_forecast, "field 'tv_today_forecast'", TextView.class);
    target.tv_today_settlement = Utils.findRequiredViewAsType(source, R.id.tv_today_settlement, "field 'tv_today_settlement'", TextView.class);
    target.tv_cumulative_settlement = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_settlement, "field 'tv_cumulative_settlement'", TextView.class);
    target.tv_month_estimated = Utils.findRequiredViewAsType(source, R.id.tv_month_estimated, "field 'tv_month_estimated'", TextView.class);
    target.tv_month_settlement = Utils.findRequiredViewAsType(source, R.id.tv_month_settlement, "field 'tv_month_settlement'", TextView.class);
    target.tv_last_month_settlement = Utils.findRequiredViewAsType(source, R.id.tv_last_month_settlement, "field 'tv_last_month_settlement'", TextView.class);
    target.tv_inviter_count = Utils.findRequiredViewAsType(source, R.id.tv_inviter_count, "field 'tv_inviter_count'", TextView.class);
    target.tv_inviter_seven_count = Utils.findRequiredViewAsType(source, R.id.tv_inviter_seven_count, "field 'tv_inviter_seven_count'", TextView.class);
    target.tv_inviter_thirty_count = Utils.findRequiredViewAsType(source, R.id.tv_inviter_thirty_count, "field 'tv_inviter_thirty_count'", TextView.class);
    target.user_icon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'user_icon'", CircleImageView.class);
    // All four clickable views share onViewClicked, which tells them apart by the view passed in;
    // the debouncing listener ignores further taps until the main thread re-enables clicks, so a
    // quick double tap calls the handler once.
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
    view7f090340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fans_info, "method 'onViewClicked'");
    view7f090181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_day_estimate, "method 'onViewClicked'");
    view7f090304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_month_estimate, "method 'onViewClicked'");
    view7f0902fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and then nulled before any other work, so a second unbind
    // hits the guard instead of clearing fields again.
    FansInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity stop referencing views of a layout that is being torn down.
    target.topViewText = null;
    target.tv_fans_name = null;
    target.tv_inviter = null;
    target.tv_inviter_fans = null;
    target.tv_inviter_contribution = null;
    target.tv_today_forecast = null;
    target.tv_today_settlement = null;
    target.tv_cumulative_settlement = null;
    target.tv_month_estimated = null;
    target.tv_month_settlement = null;
    target.tv_last_month_settlement = null;
    target.tv_inviter_count = null;
    target.tv_inviter_seven_count = null;
    target.tv_inviter_thirty_count = null;
    target.user_icon = null;

    // Removing each listener breaks the link from the view back to the anonymous listener and,
    // through it, to the activity.
    view7f090340.setOnClickListener(null);
    view7f090340 = null;
    view7f090181.setOnClickListener(null);
    view7f090181 = null;
    view7f090304.setOnClickListener(null);
    view7f090304 = null;
    view7f0902fe.setOnClickListener(null);
    view7f0902fe = null;
  }
}
