/*
 * Connects a HealthAmbassadorActivity to the views in its layout. The constructor looks up each
 * required view by id, casts it into the matching activity field, and gives four views debounced
 * click listeners that all forward to the activity's single OnClick method. It keeps those four
 * clickable views in private fields so that unbind can detach their listeners later. unbind clears
 * everything and may run only once, since a second call throws IllegalStateException.
 */
package com.shop.hsz88.ui.mine.activity;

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

import com.shop.hsz88.R;

public class HealthAmbassadorActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private HealthAmbassadorActivity target;

  /**
   * These four references exist only so that unbind can remove their click listeners. The two
   * bottom views have no activity field, so this class holds the only handle on them.
   */
  private View topViewBackView;

  private View ivShareView;

  private View topViewBackBottomView;

  private View ivShareBottomView;

  /**
   * Searches from the window's decor view, so each id may sit anywhere in the activity's view
   * hierarchy.
   */
  public HealthAmbassadorActivity_ViewBinding(HealthAmbassadorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthAmbassadorActivity_ViewBinding(final HealthAmbassadorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the description string, if the id is absent or the
    // view has another type. A layout that drops one of these ids therefore fails as soon as the
    // activity binds.
    target.statusBarFix = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'statusBarFix'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    View view;
    // The view is looked up once and used both for the typed field and as the click source, which
    // is why the description names both a field and a method.
    view = Utils.findRequiredView(source, R.id.top_view_back, "field 'top_view_back' and method 'OnClick'");
    target.top_view_back = Utils.castView(view, R.id.top_view_back, "field 'top_view_back'", ImageView.class);
    topViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // OnClick receives the clicked view, so the activity must tell back and share apart by
        // view id, including their bottom counterparts.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'OnClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rv_gift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rv_gift'", RecyclerView.class);
    target.rl_user_info = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rl_user_info'", RelativeLayout.class);
    target.tv_levelName = Utils.findRequiredViewAsType(source, R.id.tv_levelName, "field 'tv_levelName'", TextView.class);
    target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
    target.tv_bargainCount = Utils.findRequiredViewAsType(source, R.id.tv_bargainCount, "field 'tv_bargainCount'", TextView.class);
    // Field names and ids differ here: top_layout fills ivHeader, and sv_theme_context fills
    // rvCommodity. Search by id when editing the layout.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'ivHeader'", LinearLayout.class);
    target.tvGoodsDetail = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail, "field 'tvGoodsDetail'", TextView.class);
    target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.sv_theme_context, "field 'rvCommodity'", NestedScrollView.class);
    // These two views only get listeners and no activity field, so the activity sees them only as
    // the argument of OnClick.
    view = Utils.findRequiredView(source, R.id.top_view_back_bottom, "method 'OnClick'");
    topViewBackBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_bottom, "method 'OnClick'");
    ivShareBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthAmbassadorActivity target = this.target;
    // Reading target into a local and nulling the field first makes any later unbind call fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarFix = null;
    target.ivLogo = null;
    target.top_view_back = null;
    target.iv_share = null;
    target.rv_gift = null;
    target.rl_user_info = null;
    target.tv_levelName = null;
    target.tv_region = null;
    target.tv_bargainCount = null;
    target.ivHeader = null;
    target.tvGoodsDetail = null;
    target.rvCommodity = null;

    // Removing each listener releases the anonymous listener's captured activity reference, so a
    // view that outlives the activity does not keep it reachable.
    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    topViewBackBottomView.setOnClickListener(null);
    topViewBackBottomView = null;
    ivShareBottomView.setOnClickListener(null);
    ivShareBottomView = null;
  }
}
