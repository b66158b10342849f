/*
 * Connects WithDrawActivity to its layout. It looks up the back button, title, amount field,
 * all-balance text, card icon, card text and commit button by id, and stores them in the
 * activity's fields. Clicks on five of them go to onViewClicked(View), which switches on the view
 * id. Each clickable view is also kept in its own field so unbind can detach its listener. unbind
 * clears everything and may run only once per instance.
 */
package com.shop.hsz88.ui.bank;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  private View topViewBackView;

  private View tvAllView;

  private View ivCardView;

  private View tvCardView;

  private View tvCommitView;

  /**
   * Uses the window's decor view as the root, so ids are looked up across the whole activity
   * layout.
   */
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onViewClicked'");
    target.topViewBack = Utils.castView(view, R.id.top_view_back, "field 'topViewBack'", ImageView.class);
    topViewBackView = view;
    // Each clickable view passes itself to the handler, so onViewClicked can tell the views apart
    // by id. The debouncing listener drops rapid repeated clicks, so a quick double tap triggers
    // only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    // The amount field gets no listener here; the activity adds its text watcher itself.
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The card icon and the card text both reach the same branch in onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onViewClicked'");
    target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
    ivCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card, "field 'tvCard' and method 'onViewClicked'");
    target.tvCard = Utils.castView(view, R.id.tv_card, "field 'tvCard'", TextView.class);
    tvCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawActivity target = this.target;
    // A second call fails at once because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewBack = null;
    target.topViewText = null;
    target.etAmount = null;
    target.tvAll = null;
    target.ivCard = null;
    target.tvCard = null;
    target.tvCommit = null;

    // Detaching every listener stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    ivCardView.setOnClickListener(null);
    ivCardView = null;
    tvCardView.setOnClickListener(null);
    tvCardView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
