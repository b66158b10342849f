/*
 * Connects the returns-progress activity to its layout. The constructor looks up each required
 * view by resource id under a root view, stores it in the matching activity field, and attaches
 * debounced click listeners that call the activity's cancelReturns, copy and back methods. unbind
 * reverses this by clearing every bound field and detaching the three listeners, and it may run
 * only once per binding object. The three private View fields are the shared state that lets
 * unbind reach the clickable views after the constructor has finished.
 */
package com.shop.hsz88.ui.returns;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class ReturnsProgressUnDeliverActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private ReturnsProgressUnDeliverActivity target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor; the activity
     * fields alone would not reach the back button, which has no field.
     */
    private View btnCancelView;
    private View tvCopyView;
    private View topViewBackView;

    public ReturnsProgressUnDeliverActivity_ViewBinding(ReturnsProgressUnDeliverActivity target) {
        // Uses the window's decor view as the search root, so every id below must be found
        // somewhere in the activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public ReturnsProgressUnDeliverActivity_ViewBinding(ReturnsProgressUnDeliverActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is missing or the view
        // has a different type, so a layout change that drops or retypes one of these views breaks
        // binding as soon as this constructor runs.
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
        // The cancel button is fetched as a plain View and cast separately, so the same reference
        // can take the listener and be saved for unbind.
        View view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mCancelBtn' and method 'cancelReturns'");
        target.mCancelBtn = Utils.castView(view, R.id.btn_cancel, "field 'mCancelBtn'", Button.class);
        btnCancelView = view;
        // With a debounced listener, a tap that arrives before the previous debounced click has
        // been handled is ignored, so a double tap does not fire cancelReturns twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelReturns();
            }
        });
        target.ll_status_undo = Utils.findRequiredViewAsType(source, R.id.ll_status_undo, "field 'll_status_undo'", LinearLayout.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDate'", TextView.class);
        target.mDisposeTip = Utils.findRequiredViewAsType(source, R.id.tv_dispose_tip, "field 'mDisposeTip'", TextView.class);
        target.mAddressBtn = Utils.findRequiredViewAsType(source, R.id.btn_address, "field 'mAddressBtn'", Button.class);
        target.mAddressLayout = Utils.findRequiredViewAsType(source, R.id.cl_address, "field 'mAddressLayout'", ConstraintLayout.class);
        target.mGoodsStateTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_state_title, "field 'mGoodsStateTitle'", TextView.class);
        target.mContract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'mContract'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddress'", TextView.class);
        // Bound as an untyped View, so any view class at this id is accepted.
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
        target.relativelayout_1 = Utils.findRequiredViewAsType(source, R.id.relativelayout_1, "field 'relativelayout_1'", RelativeLayout.class);
        target.commodityRecycler = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'commodityRecycler'", RecyclerView.class);
        // The back control has no activity field; only its click handler is bound, so
        // topViewBackView is the sole reference to it.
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
        ReturnsProgressUnDeliverActivity target = this.target;
        // A second unbind call finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared up front; the local copy is used for the field resets below.
        this.target = null;

        // Nulling the fields lets the activity's views be released; any activity code that reads
        // these fields after unbind sees null.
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
        target.relativelayout_1 = null;
        target.commodityRecycler = null;

        // Listeners are removed as well because each anonymous listener holds the activity, which
        // the views would otherwise keep reachable.
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
        topViewBackView.setOnClickListener(null);
        topViewBackView = null;
    }
}
