/*
 * Connects CulturalContextActivity to its layout: the constructor looks up each view by resource
 * id under a root view, stores it in a field of the activity, and attaches a click listener to
 * twelve of those views. Every listener forwards the click to the activity's single onViewClicked
 * method. The views that got listeners are also kept in this class's own fields, because unbind
 * needs them to detach the listeners. Construction must happen after the activity's content view
 * is in place, since each lookup is required. After that, unbind may run only once: it clears the
 * activity's view fields and the listeners.
 */
package com.shop.hsz88.ui.cultural.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;
import com.shop.hsz88.widgets.InputEditText;
import com.shop.hsz88.widgets.MyExpandableListView;
import com.shop.hsz88.widgets.RichTextView;
import com.youth.banner.Banner;

public class CulturalContextActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null and uses that null to refuse a
   * second call.
   */
  private CulturalContextActivity target;

  /**
   * Each *Click field holds a view that got a click listener. It is kept only so unbind can remove
   * that listener later; nothing here reads it for any other purpose.
   */
  private View tvEditClick;

  private View tvSendClick;

  private View llMaskedClick;

  private View llCommentLikeClick;

  private View llLabelNameClick;

  private View ivLikeClick;

  private View ivCollectClick;

  private View viewMaskingClick;

  private View ivRecommendLinkImgClick;

  /**
   * topViewBackClick, topViewShareClick and ivCommentBackClick refer to views the activity holds
   * no field for. These fields are the only reference to them in this binding.
   */
  private View topViewBackClick;

  private View topViewShareClick;

  private View ivCommentBackClick;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity window.
   * The window must already hold the inflated layout, or the first required lookup fails.
   */
  public CulturalContextActivity_ViewBinding(CulturalContextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed pattern: look up the view, cast it to the field's type, store it on target,
   * and for clickable views remember it and attach a listener. The order matters only in that all
   * lookups must succeed for construction to complete.
   */
  public CulturalContextActivity_ViewBinding(final CulturalContextActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if no view with this id is under source, or if the view is not
    // the given class. The quoted string names the field in that error message.
    target.statusBarFix = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'statusBarFix'", LinearLayout.class);
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    target.tv_author_name = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tv_author_name'", TextView.class);
    target.ll_button = Utils.findRequiredViewAsType(source, R.id.ll_active, "field 'll_button'", LinearLayout.class);
    // Clickable views are fetched untyped first, because the same view object is cast into the
    // activity field and also kept in tvEditClick for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onViewClicked'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    tvEditClick = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view calls the same handler with the clicked view. The activity must tell
        // the views apart by their id, for example R.id.tv_send versus R.id.tv_edit.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onViewClicked'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_edit = Utils.findRequiredViewAsType(source, R.id.et_edit, "field 'et_edit'", InputEditText.class);
    target.rl_comment_bg = Utils.findRequiredViewAsType(source, R.id.rl_comment_bg, "field 'rl_comment_bg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_masked, "field 'll_masked' and method 'onViewClicked'");
    target.ll_masked = Utils.castView(view, R.id.ll_masked, "field 'll_masked'", LinearLayout.class);
    llMaskedClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_comment_bg = Utils.findRequiredViewAsType(source, R.id.ll_comment_bg, "field 'll_comment_bg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_comment_like, "field 'll_comment_like' and method 'onViewClicked'");
    target.ll_comment_like = Utils.castView(view, R.id.ll_comment_like, "field 'll_comment_like'", LinearLayout.class);
    llCommentLikeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ids and field names differ in several places, for example detail_page_lv_comment to
    // expandableListView and top_layout to ivHeader. The id passed here is what decides which view
    // is bound.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.detail_page_lv_comment, "field 'expandableListView'", MyExpandableListView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.item_banner, "field 'mBanner'", Banner.class);
    target.richTextView = Utils.findRequiredViewAsType(source, R.id.richTextView, "field 'richTextView'", RichTextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'ivHeader'", LinearLayout.class);
    // The field is filled with a NestedScrollView, so the activity's rvCommodity field must be
    // declared with a type that accepts one.
    target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'rvCommodity'", NestedScrollView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_authorLogo = Utils.findRequiredViewAsType(source, R.id.iv_authorLogo, "field 'iv_authorLogo'", ImageView.class);
    target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
    target.ll_region = Utils.findRequiredViewAsType(source, R.id.ll_region, "field 'll_region'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_label_name, "field 'll_label_name' and method 'onViewClicked'");
    target.ll_label_name = Utils.castView(view, R.id.ll_label_name, "field 'll_label_name'", LinearLayout.class);
    llLabelNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_label_name = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'tv_label_name'", TextView.class);
    target.tv_likeNumber = Utils.findRequiredViewAsType(source, R.id.tv_likeNumber, "field 'tv_likeNumber'", TextView.class);
    target.tv_collectNumber = Utils.findRequiredViewAsType(source, R.id.tv_collectNumber, "field 'tv_collectNumber'", TextView.class);
    target.tv_commentNumber = Utils.findRequiredViewAsType(source, R.id.tv_commentNumber, "field 'tv_commentNumber'", TextView.class);
    target.tv_comment_title = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tv_comment_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'iv_like' and method 'onViewClicked'");
    target.iv_like = Utils.castView(view, R.id.iv_like, "field 'iv_like'", ImageView.class);
    ivLikeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'onViewClicked'");
    target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    ivCollectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_masking is stored as a plain View with no castView call, so any view type in the layout
    // at this id is accepted.
    view = Utils.findRequiredView(source, R.id.view_masking, "field 'view_masking' and method 'onViewClicked'");
    target.view_masking = view;
    viewMaskingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rc_features = Utils.findRequiredViewAsType(source, R.id.rc_features, "field 'rc_features'", RecyclerView.class);
    target.ll_recommend_goods = Utils.findRequiredViewAsType(source, R.id.ll_recommend_goods, "field 'll_recommend_goods'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_recommendLinkImg, "field 'iv_recommendLinkImg' and method 'onViewClicked'");
    target.iv_recommendLinkImg = Utils.castView(view, R.id.iv_recommendLinkImg, "field 'iv_recommendLinkImg'", ImageView.class);
    ivRecommendLinkImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // These three views are looked up only to get a listener. Their description names just the
    // method, since no activity field receives them.
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
    topViewBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_view_share, "method 'onViewClicked'");
    topViewShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment_back, "method 'onViewClicked'");
    ivCommentBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the binding. It should be called when the activity's views are no longer needed,
   * typically when the activity is destroyed.
   */
  @Override
  public void unbind() {
    CulturalContextActivity target = this.target;
    // A second call finds target already null and throws rather than clearing twice. Calling it
    // twice indicates a lifecycle mismatch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the binding stops referencing the activity even if a
    // later step throws.
    this.target = null;

    // Nulls every view field set in the constructor, so that code in the activity reading them
    // afterwards sees null instead of detached views.
    target.statusBarFix = null;
    target.topViewText = null;
    target.tv_author_name = null;
    target.ll_button = null;
    target.tv_edit = null;
    target.tv_send = null;
    target.et_edit = null;
    target.rl_comment_bg = null;
    target.ll_masked = null;
    target.ll_comment_bg = null;
    target.ll_comment_like = null;
    target.expandableListView = null;
    target.mBanner = null;
    target.richTextView = null;
    target.ivHeader = null;
    target.rvCommodity = null;
    target.tv_title = null;
    target.iv_authorLogo = null;
    target.tv_region = null;
    target.ll_region = null;
    target.ll_label_name = null;
    target.tv_label_name = null;
    target.tv_likeNumber = null;
    target.tv_collectNumber = null;
    target.tv_commentNumber = null;
    target.tv_comment_title = null;
    target.iv_like = null;
    target.iv_collect = null;
    target.view_masking = null;
    target.rc_features = null;
    target.ll_recommend_goods = null;
    target.iv_recommendLinkImg = null;
    target.refreshLayout = null;

    // Each listener captures target. Removing it from the view lets the activity be collected even
    // if a view outlives it. Nulling the field then drops this binding's own reference.
    tvEditClick.setOnClickListener(null);
    tvEditClick = null;
    tvSendClick.setOnClickListener(null);
    tvSendClick = null;
    llMaskedClick.setOnClickListener(null);
    llMaskedClick = null;
    llCommentLikeClick.setOnClickListener(null);
    llCommentLikeClick = null;
    llLabelNameClick.setOnClickListener(null);
    llLabelNameClick = null;
    ivLikeClick.setOnClickListener(null);
    ivLikeClick = null;
    ivCollectClick.setOnClickListener(null);
    ivCollectClick = null;
    viewMaskingClick.setOnClickListener(null);
    viewMaskingClick = null;
    ivRecommendLinkImgClick.setOnClickListener(null);
    ivRecommendLinkImgClick = null;
    topViewBackClick.setOnClickListener(null);
    topViewBackClick = null;
    topViewShareClick.setOnClickListener(null);
    topViewShareClick = null;
    ivCommentBackClick.setOnClickListener(null);
    ivCommentBackClick = null;
  }
}
