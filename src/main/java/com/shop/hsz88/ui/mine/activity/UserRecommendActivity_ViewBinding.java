/*
 * Binds UserRecommendActivity to its layout with ButterKnife. The back and save views get fields
 * plus click listeners that call onViewClicked, while the title and the inviter input get fields
 * only. unbind clears all four fields and removes both listeners, and may run only once.
 */
package com.shop.hsz88.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.NullMenuEditText;

public class UserRecommendActivity_ViewBinding implements Unbinder {
  private UserRecommendActivity target;

  private View topViewBackView;

  private View topViewSuccessView;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public UserRecommendActivity_ViewBinding(UserRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserRecommendActivity_ViewBinding(final UserRecommendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onViewClicked'");
    target.topViewBack = Utils.castView(view, R.id.top_view_back, "field 'topViewBack'", ImageView.class);
    topViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    // The save view is looked up once as a plain view, cast to TextView for the field, and kept so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.top_view_success, "field 'topViewSuccess' and method 'onViewClicked'");
    target.topViewSuccess = Utils.castView(view, R.id.top_view_success, "field 'topViewSuccess'", TextView.class);
    topViewSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input is cast to the app's own NullMenuEditText type; a view of any other class makes
    // the lookup throw.
    target.setRecommed = Utils.findRequiredViewAsType(source, R.id.set_recommed, "field 'setRecommed'", NullMenuEditText.class);
  }

  @Override
  public void unbind() {
    UserRecommendActivity target = this.target;
    // Throws on a repeated call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewBack = null;
    target.topViewText = null;
    target.topViewSuccess = null;
    target.setRecommed = null;

    // Removing each listener drops the anonymous object that captured the activity.
    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
    topViewSuccessView.setOnClickListener(null);
    topViewSuccessView = null;
  }
}
