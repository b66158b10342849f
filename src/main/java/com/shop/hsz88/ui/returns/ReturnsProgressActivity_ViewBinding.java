/*
 * Connects the views of a ReturnsProgressActivity screen to that activity's fields and click
 * handlers, and later disconnects them. The two-argument constructor looks up each view by
 * resource id under a root view, casts it to the field's type and assigns it. It also wires four
 * clickable views to the activity's cancelReturns, chooseAddress, copy and back methods. The views
 * that carry listeners are kept in this object's own fields, so that unbind, which may be called
 * only once, can detach those listeners after nulling the activity's view fields.
 */
package com.shop.hsz88.ui.returns;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class ReturnsProgressActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ReturnsProgressActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the three view fields below serve
   * the same purpose for their own views.
   */
  private View cancelBtnView;

  private View addressBtnView;

  private View tvCopyView;

  private View topViewBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public ReturnsProgressActivity_ViewBinding(ReturnsProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReturnsProgressActivity_ViewBinding(final ReturnsProgressActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent
    // under source, and the AsType variant also fails if the view is not of the given class. A
    // layout that lacks or retypes any of these ids therefore stops binding here.
    target.mReturnsRecycler = Utils.findRequiredViewAsType(source, R.id.rv_progress, "field 'mReturnsRecycler'", RecyclerView.class);
    target.mAfterSale = Utils.findRequiredViewAsType(source, R.id.tv_after_sale, "field 'mAfterSale'", TextView.class);
    target.mGoodsState = Utils.findRequiredViewAsType(source, R.id.tv_goods_state, "field 'mGoodsState'", TextView.class);
    target.mReturnsMoney = Utils.findRequiredViewAsType(source, R.id.tv_returns_money, "field 'mReturnsMoney'", TextView.class);
    target.mRealReturnsMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_returns_money, "field 'mRealReturnsMoney'", TextView.class);
    target.mReturnsCause = Utils.findRequiredViewAsType(source, R.id.tv_returns_cause, "field 'mReturnsCause'", TextView.class);
    target.mAfterSaleNumber = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_number, "field 'mAfterSaleNumber'", TextView.class);
    target.mReturnsDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mReturnsDesc'", TextView.class);
    target.mCommodityImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mCommodityImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'mSpec'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mMoney'", TextView.class);
    target.mCommodityNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mCommodityNum'", TextView.class);
    target.mReturnsIdText = Utils.findRequiredViewAsType(source, R.id.tv_returns_id, "field 'mReturnsIdText'", TextView.class);
    target.mReturnsDate = Utils.findRequiredViewAsType(source, R.id.tv_returns_date, "field 'mReturnsDate'", TextView.class);
    target.mDispose = Utils.findRequiredViewAsType(source, R.id.tv_dispose, "field 'mDispose'", TextView.class);
    target.mDisposeDesc = Utils.findRequiredViewAsType(source, R.id.tv_dispose_desc, "field 'mDisposeDesc'", TextView.class);
    // A view that carries both a field and a handler is looked up once as a plain View and then
    // cast for the field, so the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mCancelBtn' and method 'cancelReturns'");
    target.mCancelBtn = Utils.castView(view, R.id.btn_cancel, "field 'mCancelBtn'", Button.class);
    cancelBtnView = view;
    // DebouncingOnClickListener drops further clicks that arrive before its re-enable is posted,
    // so a quick double tap reaches cancelReturns only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelReturns();
      }
    });
    target.ll_status_undo = Utils.findRequiredViewAsType(source, R.id.ll_status_undo, "field 'll_status_undo'", LinearLayout.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDate'", TextView.class);
    target.mDisposeTip = Utils.findRequiredViewAsType(source, R.id.tv_dispose_tip, "field 'mDisposeTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_address, "field 'mAddressBtn' and method 'chooseAddress'");
    target.mAddressBtn = Utils.castView(view, R.id.btn_address, "field 'mAddressBtn'", Button.class);
    addressBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAddress();
      }
    });
    target.mAddressLayout = Utils.findRequiredViewAsType(source, R.id.cl_address, "field 'mAddressLayout'", ConstraintLayout.class);
    target.mGoodsStateTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_state_title, "field 'mGoodsStateTitle'", TextView.class);
    target.mContract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'mContract'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddress'", TextView.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.statusBarFix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusBarFix'");
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'copy'");
    target.mTvCopy = Utils.castView(view, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy();
      }
    });
    // The back arrow has a handler but no field, so only the reference used to hold its listener
    // is kept.
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'back'");
    topViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ReturnsProgressActivity target = this.target;
    // A second unbind, after the target was cleared, fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the activity's references to the view tree; any later use of
    // them in the activity throws NullPointerException.
    target.mReturnsRecycler = null;
    target.mAfterSale = null;
    target.mGoodsState = null;
    target.mReturnsMoney = null;
    target.mRealReturnsMoney = null;
    target.mReturnsCause = null;
    target.mAfterSaleNumber = null;
    target.mReturnsDesc = null;
    target.mCommodityImg = null;
    target.mTitle = null;
    target.mSpec = null;
    target.mMoney = null;
    target.mCommodityNum = null;
    target.mReturnsIdText = null;
    target.mReturnsDate = null;
    target.mDispose = null;
    target.mDisposeDesc = null;
    target.mCancelBtn = null;
    target.ll_status_undo = null;
    target.mDate = null;
    target.mDisposeTip = null;
    target.mAddressBtn = null;
    target.mAddressLayout = null;
    target.mGoodsStateTitle = null;
    target.mContract = null;
    target.mAddress = null;
    target.statusBarFix = null;
    target.mTvCopy = null;

    // Listeners are removed because each anonymous listener holds the target activity, so leaving
    // them attached would keep it reachable from the views.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    addressBtnView.setOnClickListener(null);
    addressBtnView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
  }
}
