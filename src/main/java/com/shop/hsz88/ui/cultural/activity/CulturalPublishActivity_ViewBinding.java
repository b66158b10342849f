/*
 * Connects CulturalPublishActivity to its layout the same way a view binding does for the content
 * screen. The constructor looks up each view by id under a root view and assigns it to an activity
 * field. It also attaches a listener to six views, and each listener calls the activity's
 * onViewClicked. unbind, allowed once, clears those fields and removes the listeners.
 */
package com.shop.hsz88.ui.cultural.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class CulturalPublishActivity_ViewBinding implements Unbinder {
  private CulturalPublishActivity target;

  /**
   * These fields keep each clicked view only so unbind can detach its listener. For back, address,
   * publish and choose-goods, these fields are the sole reference, because the activity has no
   * field for those views.
   */
  private View tvSelectColumnClick;

  private View tvAddTopicClick;

  private View topViewBackClick;

  private View llSelectAddressClick;

  private View tvImmediatelyPublishClick;

  private View tvChooseGoodsClick;

  /**
   * Searches the activity window's decor view. The layout must already be set, because each lookup
   * fails when its id is absent.
   */
  public CulturalPublishActivity_ViewBinding(CulturalPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing under source or if the view has the wrong
   * class. So a layout edit that removes or retypes one of these ids makes construction fail.
   */
  public CulturalPublishActivity_ViewBinding(final CulturalPublishActivity target, View source) {
    this.target = target;

    View view;
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    target.mImageRecycler = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'mImageRecycler'", RecyclerView.class);
    target.rv_choose_goods = Utils.findRequiredViewAsType(source, R.id.rv_choose_goods, "field 'rv_choose_goods'", RecyclerView.class);
    target.tv_label_name = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'tv_label_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // The view is cast for the activity field and also remembered untyped in tvSelectColumnClick
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_select_column, "field 'tv_select_column' and method 'onViewClicked'");
    target.tv_select_column = Utils.castView(view, R.id.tv_select_column, "field 'tv_select_column'", TextView.class);
    tvSelectColumnClick = view;
    // The debouncing listener drops quick repeat clicks, which keeps a double tap on publish from
    // sending onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call one handler, which has to branch on the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_topic, "field 'tv_add_topic' and method 'onViewClicked'");
    target.tv_add_topic = Utils.castView(view, R.id.tv_add_topic, "field 'tv_add_topic'", TextView.class);
    tvAddTopicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_text_content = Utils.findRequiredViewAsType(source, R.id.et_text_content, "field 'et_text_content'", EditText.class);
    target.publish_text_content_num = Utils.findRequiredViewAsType(source, R.id.publish_text_content_num, "field 'publish_text_content_num'", TextView.class);
    target.et_text_title = Utils.findRequiredViewAsType(source, R.id.et_text_title, "field 'et_text_title'", EditText.class);
    target.publish_text_num = Utils.findRequiredViewAsType(source, R.id.publish_text_num, "field 'publish_text_num'", TextView.class);
    // Back, address, publish and choose-goods are bound only for clicks. Their descriptions name
    // just the method.
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
    topViewBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_address, "method 'onViewClicked'");
    llSelectAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_immediately_publish, "method 'onViewClicked'");
    tvImmediatelyPublishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_goods, "method 'onViewClicked'");
    tvChooseGoodsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CulturalPublishActivity target = this.target;
    // A repeat call throws, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewText = null;
    target.mImageRecycler = null;
    target.rv_choose_goods = null;
    target.tv_label_name = null;
    target.tv_address = null;
    target.tv_select_column = null;
    target.tv_add_topic = null;
    target.et_text_content = null;
    target.publish_text_content_num = null;
    target.et_text_title = null;
    target.publish_text_num = null;

    // The listeners hold target, so they are removed from the views before the references are
    // dropped. That way no view keeps the activity reachable after unbind.
    tvSelectColumnClick.setOnClickListener(null);
    tvSelectColumnClick = null;
    tvAddTopicClick.setOnClickListener(null);
    tvAddTopicClick = null;
    topViewBackClick.setOnClickListener(null);
    topViewBackClick = null;
    llSelectAddressClick.setOnClickListener(null);
    llSelectAddressClick = null;
    tvImmediatelyPublishClick.setOnClickListener(null);
    tvImmediatelyPublishClick = null;
    tvChooseGoodsClick.setOnClickListener(null);
    tvChooseGoodsClick = null;
  }
}
