/*
 * Connects ActiveSpokePersonActivity's view fields to the widgets in its layout and routes taps to
 * the activity. The constructor looks up each widget by resource id under a root view and assigns
 * it to the matching target field. Eight clickable widgets also get a debouncing listener that
 * calls target.onViewClicked with the tapped view, and the binding keeps its own reference to each
 * of those widgets. unbind reverses this: it nulls every target field, removes every listener it
 * set, and can run only once.
 */
package com.shop.hsz88.ui.actives.spokesperson;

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
import com.shop.hsz88.widgets.AutoPollRecyclerView;

public class ActiveSpokePersonActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which also marks the binding as
   * cleared.
   */
  private ActiveSpokePersonActivity target;

  /**
   * Each of these view fields keeps a widget that was given a click listener, so unbind can detach
   * the listener even after the target's own field is cleared. The tv_rules widget is held only
   * here.
   */
  private View view7f08055e;

  private View view7f0801dc;

  private View view7f0801e5;

  private View view7f0801fd;

  private View view7f08022e;

  private View view7f08020d;

  private View view7f0801dd;

  private View view7f08071e;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content layout must already
   * be set or the required lookups throw.
   */
  public ActiveSpokePersonActivity_ViewBinding(ActiveSpokePersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which every id is searched. Each lookup is required, so a layout
   * lacking any of these ids fails binding with an IllegalStateException naming the field.
   */
  public ActiveSpokePersonActivity_ViewBinding(final ActiveSpokePersonActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable widgets are found as plain Views first so that one reference can be cast into the
    // field, stored for unbind, and given a listener. The description string appears in the error
    // if the id is absent.
    view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onViewClicked'");
    target.topViewBack = Utils.castView(view, R.id.top_view_back, "field 'topViewBack'", ImageView.class);
    view7f08055e = view;
    // The debouncing listener drops rapid repeat taps. Every clickable widget sends its tap to the
    // single onViewClicked, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only widgets are found and cast in one step and get no listener.
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    // Both of these lists are typed as AutoPollRecyclerView, so the layout must declare that
    // widget for these ids or the cast fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", AutoPollRecyclerView.class);
    target.recyclerView_top = Utils.findRequiredViewAsType(source, R.id.recyclerView_top, "field 'recyclerView_top'", AutoPollRecyclerView.class);
    target.iv_activityBackground = Utils.findRequiredViewAsType(source, R.id.iv_activityBackground, "field 'iv_activityBackground'", ImageView.class);
    target.iv_activityInfoImage = Utils.findRequiredViewAsType(source, R.id.iv_activityInfoImage, "field 'iv_activityInfoImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_come_be, "field 'iv_come_be' and method 'onViewClicked'");
    target.iv_come_be = Utils.castView(view, R.id.iv_come_be, "field 'iv_come_be'", ImageView.class);
    view7f0801dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_continue, "field 'iv_continue' and method 'onViewClicked'");
    target.iv_continue = Utils.castView(view, R.id.iv_continue, "field 'iv_continue'", ImageView.class);
    view7f0801e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'iv_finish' and method 'onViewClicked'");
    target.iv_finish = Utils.castView(view, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
    view7f0801fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_overtime, "field 'iv_overtime' and method 'onViewClicked'");
    target.iv_overtime = Utils.castView(view, R.id.iv_overtime, "field 'iv_overtime'", ImageView.class);
    view7f08022e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'iv_help' and method 'onViewClicked'");
    target.iv_help = Utils.castView(view, R.id.iv_help, "field 'iv_help'", ImageView.class);
    view7f08020d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_come_be_2, "field 'iv_come_be_2' and method 'onViewClicked'");
    target.iv_come_be_2 = Utils.castView(view, R.id.iv_come_be_2, "field 'iv_come_be_2'", ImageView.class);
    view7f0801dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_worseCount = Utils.findRequiredViewAsType(source, R.id.tv_worseCount, "field 'tv_worseCount'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_help_time = Utils.findRequiredViewAsType(source, R.id.tv_help_time, "field 'tv_help_time'", TextView.class);
    target.tv_help = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tv_help'", TextView.class);
    target.tv_helpDeadline = Utils.findRequiredViewAsType(source, R.id.tv_helpDeadline, "field 'tv_helpDeadline'", TextView.class);
    target.tv_activityPrice = Utils.findRequiredViewAsType(source, R.id.tv_activityPrice, "field 'tv_activityPrice'", TextView.class);
    // recyclerView_help is a plain RecyclerView, unlike the two lists bound above.
    target.recyclerView_help = Utils.findRequiredViewAsType(source, R.id.recyclerView_help, "field 'recyclerView_help'", RecyclerView.class);
    target.nested_scroll_view = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nested_scroll_view'", NestedScrollView.class);
    target.ll_spoke_persons = Utils.findRequiredViewAsType(source, R.id.ll_spoke_persons, "field 'll_spoke_persons'", LinearLayout.class);
    target.ll_spoke_persons_helpUser = Utils.findRequiredViewAsType(source, R.id.ll_spoke_persons_helpUser, "field 'll_spoke_persons_helpUser'", LinearLayout.class);
    target.ll_help = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'll_help'", LinearLayout.class);
    target.tv_invitationTime = Utils.findRequiredViewAsType(source, R.id.tv_invitationTime, "field 'tv_invitationTime'", TextView.class);
    target.tv_invitationCount = Utils.findRequiredViewAsType(source, R.id.tv_invitationCount, "field 'tv_invitationCount'", TextView.class);
    target.ll_active_time = Utils.findRequiredViewAsType(source, R.id.ll_active_time, "field 'll_active_time'", LinearLayout.class);
    target.ll_regulation = Utils.findRequiredViewAsType(source, R.id.ll_regulation, "field 'll_regulation'", LinearLayout.class);
    // tv_rules has no field on the activity; only its tap is handled, through the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_rules, "method 'onViewClicked'");
    view7f08071e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before clearing, so a second unbind
    // finds null and throws instead of clearing twice.
    ActiveSpokePersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the layout widgets once the binding
    // ends.
    target.topViewBack = null;
    target.topViewText = null;
    target.tv_end_time = null;
    target.tv_start_time = null;
    target.recyclerView = null;
    target.recyclerView_top = null;
    target.iv_activityBackground = null;
    target.iv_activityInfoImage = null;
    target.iv_come_be = null;
    target.iv_continue = null;
    target.iv_finish = null;
    target.iv_overtime = null;
    target.iv_help = null;
    target.iv_come_be_2 = null;
    target.tv_worseCount = null;
    target.tv_count = null;
    target.tv_help_time = null;
    target.tv_help = null;
    target.tv_helpDeadline = null;
    target.tv_activityPrice = null;
    target.recyclerView_help = null;
    target.nested_scroll_view = null;
    target.ll_spoke_persons = null;
    target.ll_spoke_persons_helpUser = null;
    target.ll_help = null;
    target.tv_invitationTime = null;
    target.tv_invitationCount = null;
    target.ll_active_time = null;
    target.ll_regulation = null;

    // Listeners are removed through the binding's own references, because the activity fields were
    // just nulled and tv_rules never had one. Each reference is then dropped.
    view7f08055e.setOnClickListener(null);
    view7f08055e = null;
    view7f0801dc.setOnClickListener(null);
    view7f0801dc = null;
    view7f0801e5.setOnClickListener(null);
    view7f0801e5 = null;
    view7f0801fd.setOnClickListener(null);
    view7f0801fd = null;
    view7f08022e.setOnClickListener(null);
    view7f08022e = null;
    view7f08020d.setOnClickListener(null);
    view7f08020d = null;
    view7f0801dd.setOnClickListener(null);
    view7f0801dd = null;
    // tv_rules is cleared last, matching the order in which it was bound.
    view7f08071e.setOnClickListener(null);
    view7f08071e = null;
  }
}
