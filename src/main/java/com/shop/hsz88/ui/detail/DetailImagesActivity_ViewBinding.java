/*
 * Butterknife binding for DetailImagesActivity: the constructor finds vp_photo and tv_indicator
 * under the given root and assigns them to the activity's fields. unbind clears those fields and
 * the target.
 */
package com.shop.hsz88.ui.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.ViewPagerFixed;

public class DetailImagesActivity_ViewBinding implements Unbinder {
  private DetailImagesActivity target;

  public DetailImagesActivity_ViewBinding(DetailImagesActivity target) {
    // Without an explicit root, the activity's decor view is searched, which covers the whole
    // window layout.
    this(target, target.getWindow().getDecorView());
  }

  public DetailImagesActivity_ViewBinding(DetailImagesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another type, so the layout must
    // contain both views.
    target.mPhotoViewPager = Utils.findRequiredViewAsType(source, R.id.vp_photo, "field 'mPhotoViewPager'", ViewPagerFixed.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'mIndicator'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailImagesActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoViewPager = null;
    target.mIndicator = null;
  }
}
