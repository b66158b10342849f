/*
 * Connects CulturalRecommendFragment's annotated view fields and its click handler to views in a
 * source layout, and releases them again in unbind. The constructor resolves each id with the
 * required lookups, which throw when a view is absent or of the wrong type. It routes btn_go
 * clicks through a debouncing listener to onViewClicked. unbind may run only once per binding; a
 * second call throws because the target reference is cleared first.
 */
package com.shop.hsz88.ui.cultural.frgament;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;

public class CulturalRecommendFragment_ViewBinding implements Unbinder {
  private CulturalRecommendFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View btnGoView;

  public CulturalRecommendFragment_ViewBinding(final CulturalRecommendFragment target,
      View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'mViewPager'", RecyclerView.class);
    target.rl_no_login = Utils.findRequiredViewAsType(source, R.id.rl_no_login, "field 'rl_no_login'", RelativeLayout.class);
    target.rv_labels = Utils.findRequiredViewAsType(source, R.id.rv_labels, "field 'rv_labels'", RecyclerView.class);
    target.ll_topic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'll_topic'", LinearLayout.class);
    target.ll_topic_mine = Utils.findRequiredViewAsType(source, R.id.ll_topic_mine, "field 'll_topic_mine'", LinearLayout.class);
    target.ll_origin = Utils.findRequiredViewAsType(source, R.id.ll_origin, "field 'll_origin'", LinearLayout.class);
    target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    target.iv_origin = Utils.findRequiredViewAsType(source, R.id.iv_origin, "field 'iv_origin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_go, "method 'onViewClicked'");
    btnGoView = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CulturalRecommendFragment target = this.target;
    // target doubles as the bound flag, so clearing it before the fields are nulled makes a
    // repeated unbind fail immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mViewPager = null;
    target.rl_no_login = null;
    target.rv_labels = null;
    target.ll_topic = null;
    target.ll_topic_mine = null;
    target.ll_origin = null;
    target.tvOrigin = null;
    target.iv_origin = null;

    // Detaching the listener releases its reference to the fragment along with the view.
    btnGoView.setOnClickListener(null);
    btnGoView = null;
  }
}
