/*
 * Connects a CulturalVideoActivity to the views of its layout and later releases that link. The
 * two-argument constructor looks up each view by resource ID under source and stores it in a field
 * of the activity. For thirteen of these views it also installs a debouncing click listener that
 * forwards to the activity's single onViewClicked method. The one-argument constructor uses the
 * window's decor view as source. Each clickable view is also kept in a view7f… field of this class
 * so that unbind can detach its listener, and unbind may run only once.
 */
package com.shop.hsz88.ui.cultural.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;
import com.shop.hsz88.widgets.InputEditText;
import com.shop.hsz88.widgets.MyExpandableListView;
import com.shop.hsz88.widgets.video.utils.view.widgets.MyVideoView;

public class CulturalVideoActivity_ViewBinding implements Unbinder {

  /**
   * The activity being bound; unbind sets it to null and uses that null to detect a second call.
   */
  private CulturalVideoActivity target;
  /**
   * Each of these fields holds one view that got a click listener in the constructor, so unbind
   * can remove that listener; nothing else in the class reads them.
   */
  private View view7f080624;
  private View view7f08072d;
  private View view7f080328;
  private View view7f08068e;
  private View view7f08021d;
  private View view7f0801db;
  private View view7f0807e9;
  private View view7f08031f;
  private View view7f080208;
  private View view7f08055e;
  private View view7f080561;
  private View view7f0802d9;
  private View view7f0801e0;

  public CulturalVideoActivity_ViewBinding(CulturalVideoActivity activity) {
    // Uses the decor view, the root of the whole window, as the search root, so the content layout
    // must already be set; otherwise the first required lookup throws IllegalStateException.
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Binding is all-or-nothing per view. A missing ID or a view of the wrong class makes the Utils
   * helpers throw IllegalStateException, with the quoted description naming the field or method in
   * the message. Fields assigned before the failing lookup stay set on target.
   */
  public CulturalVideoActivity_ViewBinding(final CulturalVideoActivity target, View source) {
    this.target = target;
    View view;

    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", MyVideoView.class);
    // Field names need not match IDs: statusBarFix comes from ll_status, ll_button from ll_active
    // and ivHeader from top_layout, so renaming a layout ID means editing the lookup here, not the
    // field.
    target.statusBarFix = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'statusBarFix'", LinearLayout.class);
    target.top_view_text = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'top_view_text'", TextView.class);
    target.tv_author_name = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tv_author_name'", TextView.class);
    target.ll_button = Utils.findRequiredViewAsType(source, R.id.ll_active, "field 'll_button'", LinearLayout.class);
    // For views that are both fields and click targets the lookup is split: findRequiredView
    // fetches a plain View for the listener, and castView checks its class before the field
    // assignment.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onViewClicked'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    view7f080624 = view;
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself after
    // the previous one, so a fast double tap reaches onViewClicked once. The anonymous listener
    // captures target, keeping the activity reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All clickable views share this one handler, so the activity has to branch on
        // clickedView's ID; adding a click target here means adding a case there.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onViewClicked'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    view7f08072d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.et_edit = Utils.findRequiredViewAsType(source, R.id.et_edit, "field 'et_edit'", InputEditText.class);
    target.rl_comment_bg = Utils.findRequiredViewAsType(source, R.id.rl_comment_bg, "field 'rl_comment_bg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_masked, "field 'll_masked' and method 'onViewClicked'");
    target.ll_masked = Utils.castView(view, R.id.ll_masked, "field 'll_masked'", LinearLayout.class);
    view7f080328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll_comment_bg = Utils.findRequiredViewAsType(source, R.id.ll_comment_bg, "field 'll_comment_bg'", LinearLayout.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.detail_page_lv_comment, "field 'expandableListView'", MyExpandableListView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'ivHeader'", LinearLayout.class);
    target.rl_video_bottom = Utils.findRequiredViewAsType(source, R.id.rl_video_bottom, "field 'rl_video_bottom'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_authorLogo = Utils.findRequiredViewAsType(source, R.id.iv_authorLogo, "field 'iv_authorLogo'", ImageView.class);
    target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
    target.ll_region = Utils.findRequiredViewAsType(source, R.id.ll_region, "field 'll_region'", LinearLayout.class);
    target.tv_label_name = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'tv_label_name'", TextView.class);
    target.tv_brief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'tv_brief'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_intro_spread, "field 'tv_intro_spread' and method 'onViewClicked'");
    target.tv_intro_spread = Utils.castView(view, R.id.tv_intro_spread, "field 'tv_intro_spread'", TextView.class);
    view7f08068e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_likeNumber = Utils.findRequiredViewAsType(source, R.id.tv_likeNumber, "field 'tv_likeNumber'", TextView.class);
    target.tv_collectNumber = Utils.findRequiredViewAsType(source, R.id.tv_collectNumber, "field 'tv_collectNumber'", TextView.class);
    target.tv_commentNumber = Utils.findRequiredViewAsType(source, R.id.tv_commentNumber, "field 'tv_commentNumber'", TextView.class);
    target.tv_comment_title = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tv_comment_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'iv_like' and method 'onViewClicked'");
    target.iv_like = Utils.castView(view, R.id.iv_like, "field 'iv_like'", ImageView.class);
    view7f08021d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'onViewClicked'");
    target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    view7f0801db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iv_cultural_video_play = Utils.findRequiredViewAsType(source, R.id.iv_cultural_video_play, "field 'iv_cultural_video_play'", ImageView.class);
    // view_masking is kept as a plain View, so no castView type check is made for it.
    view = Utils.findRequiredView(source, R.id.view_masking, "field 'view_masking' and method 'onViewClicked'");
    target.view_masking = view;
    view7f0807e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_label_name, "field 'll_label_name' and method 'onViewClicked'");
    // ll_label_name must be a CardView; if the layout element's type changes, castView throws.
    target.ll_label_name = Utils.castView(view, R.id.ll_label_name, "field 'll_label_name'", CardView.class);
    view7f08031f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goods_recommend, "field 'iv_goods_recommend' and method 'onViewClicked'");
    target.iv_goods_recommend = Utils.castView(view, R.id.iv_goods_recommend, "field 'iv_goods_recommend'", ImageView.class);
    view7f080208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.spin_kit_to_play = Utils.findRequiredViewAsType(source, R.id.spin_kit_to_play, "field 'spin_kit_to_play'", SpinKitView.class);
    // The last four views get a click listener but no field on the activity, so only the view7f…
    // fields here keep them for unbind.
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
    view7f08055e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_view_share, "method 'onViewClicked'");
    view7f080561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment_like, "method 'onViewClicked'");
    view7f0802d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment_back, "method 'onViewClicked'");
    view7f0801e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local lets the method null the field first while still reaching the
    // activity to clear its references.
    CulturalVideoActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    // Clearing each view field stops the activity from holding the view tree after this call;
    // activity code that touches these fields afterwards gets a NullPointerException.
    target.rl_video = null;
    target.videoView = null;
    target.statusBarFix = null;
    target.top_view_text = null;
    target.tv_author_name = null;
    target.ll_button = null;
    target.tv_edit = null;
    target.tv_send = null;
    target.et_edit = null;
    target.rl_comment_bg = null;
    target.ll_masked = null;
    target.ll_comment_bg = null;
    target.expandableListView = null;
    target.ivHeader = null;
    target.rl_video_bottom = null;
    target.tv_title = null;
    target.iv_authorLogo = null;
    target.tv_region = null;
    target.ll_region = null;
    target.tv_label_name = null;
    target.tv_brief = null;
    target.tv_intro_spread = null;
    target.tv_likeNumber = null;
    target.tv_collectNumber = null;
    target.tv_commentNumber = null;
    target.tv_comment_title = null;
    target.iv_like = null;
    target.iv_collect = null;
    target.iv_cultural_video_play = null;
    target.view_masking = null;
    target.ll_label_name = null;
    target.iv_goods_recommend = null;
    target.refreshLayout = null;
    target.spin_kit_to_play = null;

    // Listeners are removed explicitly because each one captured the activity through the final
    // constructor parameter, not through this.target, so nulling the field alone would not release
    // them.
    view7f080624.setOnClickListener(null);
    view7f080624 = null;
    view7f08072d.setOnClickListener(null);
    view7f08072d = null;
    view7f080328.setOnClickListener(null);
    view7f080328 = null;
    view7f08068e.setOnClickListener(null);
    view7f08068e = null;
    view7f08021d.setOnClickListener(null);
    view7f08021d = null;
    view7f0801db.setOnClickListener(null);
    view7f0801db = null;
    view7f0807e9.setOnClickListener(null);
    view7f0807e9 = null;
    view7f08031f.setOnClickListener(null);
    view7f08031f = null;
    view7f080208.setOnClickListener(null);
    view7f080208 = null;
    view7f08055e.setOnClickListener(null);
    view7f08055e = null;
    view7f080561.setOnClickListener(null);
    view7f080561 = null;
    view7f0802d9.setOnClickListener(null);
    view7f0802d9 = null;
    view7f0801e0.setOnClickListener(null);
    view7f0801e0 = null;
  }
}
