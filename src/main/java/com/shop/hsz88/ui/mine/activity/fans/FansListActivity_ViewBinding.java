/*
 * Binds FansListActivity's title text, tab strip and pager to the views with their ids, and sends
 * taps on the back view to onViewClicked. unbind clears those fields and the listener, and throws
 * if it is called again.
 */
package com.shop.hsz88.ui.mine.activity.fans;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FansListActivity_ViewBinding implements Unbinder {
  private FansListActivity target;

  private View view7f090340;

  public FansListActivity_ViewBinding(FansListActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FansListActivity_ViewBinding(final FansListActivity target, View source) {
    this.target = target;

    View view;
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
    // Stored so that unbind can detach the listener, which captures the activity.
    view7f090340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FansListActivity target = this.target;
    // Guards against a second call, since the target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewText = null;
    target.magicIndicator = null;
    target.mViewPager = null;

    view7f090340.setOnClickListener(null);
    view7f090340 = null;
  }
}
