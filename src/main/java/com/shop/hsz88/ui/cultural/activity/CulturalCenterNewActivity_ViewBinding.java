/*
 * Binds CulturalCenterNewActivity's views and clicks with Butterknife. The constructor finds each
 * required view in the source view, casts it into the activity's fields, and routes clicks on the
 * publish, back and share views to onViewClicked. The three clicked views are kept so that unbind
 * can detach their listeners. unbind clears the fields and may run only once.
 */
package com.shop.hsz88.ui.cultural.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.AttachButton;
import com.shop.hsz88.widgets.ScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CulturalCenterNewActivity_ViewBinding implements Unbinder {
  private CulturalCenterNewActivity target;

  private View attachButtonView;
  private View topViewBackView;
  private View topViewShareView;

  public CulturalCenterNewActivity_ViewBinding(CulturalCenterNewActivity target) {
    // With no source view given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CulturalCenterNewActivity_ViewBinding(final CulturalCenterNewActivity target,
      View source) {
    this.target = target;

    View view;
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPager'", ScrollViewPager.class);
    // findRequiredView throws when the id is absent, naming the field and method from the
    // description string.
    view = Utils.findRequiredView(source, R.id.attach_button, "field 'attach_button' and method 'onViewClicked'");
    target.attach_button = Utils.castView(view, R.id.attach_button, "field 'attach_button'", AttachButton.class);
    attachButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one is released, so
    // a quick double tap does not trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
    topViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_view_share, "method 'onViewClicked'");
    topViewShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CulturalCenterNewActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewText = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.attach_button = null;

    // Listeners are removed so the views no longer reach the activity through their click
    // callbacks.
    attachButtonView.setOnClickListener(null);
    attachButtonView = null;
    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
    topViewShareView.setOnClickListener(null);
    topViewShareView = null;
  }
}
