/*
 * Binds NoteMessageActivity's layout views to its fields and sends clicks to it. The constructor
 * looks up seven views by id and stores them on the activity. It then attaches one debouncing
 * click listener to each of four clickable views, and every listener forwards the clicked view to
 * the same onViewClicked(View) method. Those four views are also kept here so that unbind can
 * detach their listeners. unbind must run only once; a second call throws.
 */
package com.shop.hsz88.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class NoteMessageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private NoteMessageActivity target;

  private View view2131232094;

  private View view2131231830;

  private View view2131231829;

  private View view2131231828;

  public NoteMessageActivity_ViewBinding(NoteMessageActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public NoteMessageActivity_ViewBinding(final NoteMessageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // another type. A layout change therefore fails here instead of as a later null.
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    target.iv_like_note = Utils.findRequiredViewAsType(source, R.id.iv_like_note, "field 'iv_like_note'", ImageView.class);
    target.iv_comment_note = Utils.findRequiredViewAsType(source, R.id.iv_comment_note, "field 'iv_comment_note'", ImageView.class);
    target.tv_like_name = Utils.findRequiredViewAsType(source, R.id.tv_like_name, "field 'tv_like_name'", TextView.class);
    target.tv_like_time = Utils.findRequiredViewAsType(source, R.id.tv_like_time, "field 'tv_like_time'", TextView.class);
    target.tv_comment_name = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tv_comment_name'", TextView.class);
    target.tv_comment_time = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tv_comment_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
    view2131232094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one handler serves all four clickable views.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_go_system, "method 'onViewClicked'");
    view2131231830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_go_like, "method 'onViewClicked'");
    view2131231829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_go_comment, "method 'onViewClicked'");
    view2131231828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoteMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewText = null;
    target.iv_like_note = null;
    target.iv_comment_note = null;
    target.tv_like_name = null;
    target.tv_like_time = null;
    target.tv_comment_name = null;
    target.tv_comment_time = null;

    // Removing the listeners stops these views from still calling into the activity after unbind.
    view2131232094.setOnClickListener(null);
    view2131232094 = null;
    view2131231830.setOnClickListener(null);
    view2131231830 = null;
    view2131231829.setOnClickListener(null);
    view2131231829 = null;
    view2131231828.setOnClickListener(null);
    view2131231828 = null;
  }
}
