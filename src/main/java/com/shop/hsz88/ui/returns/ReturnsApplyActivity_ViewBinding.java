/*
 * Binds the activity's annotated fields and click methods by view id, and clears them again. The
 * constructor finds each required view under the source view, assigns it to the target's field,
 * and attaches debouncing click wrappers to the reason text, the submit button and the back
 * button. unbind nulls those fields and detaches the three listeners. Each lookup uses
 * ButterKnife's required variant, so the layout must contain every id or binding throws.
 */
package com.shop.hsz88.ui.returns;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class ReturnsApplyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ReturnsApplyActivity target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View causeView;
    private View submitView;
    private View backView;

    public ReturnsApplyActivity_ViewBinding(ReturnsApplyActivity target) {
        // The activity form binds against its decor view, so it has to run after the content
        // layout is set.
        this(target, target.getWindow().getDecorView());
    }

    public ReturnsApplyActivity_ViewBinding(final ReturnsApplyActivity target, View source) {
        this.target = target;

        target.mImageRecycler = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'mImageRecycler'", RecyclerView.class);
        target.mNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mNumber'", TextView.class);
        // tv_returns_cause is both a field and a click target, so it is found once as a View and
        // then cast to TextView.
        View view = Utils.findRequiredView(source, R.id.tv_returns_cause, "field 'mReturnsCauseText' and method 'chooseReturnsCause'");
        target.mReturnsCauseText = Utils.castView(view, R.id.tv_returns_cause, "field 'mReturnsCauseText'", TextView.class);
        causeView = view;
        // ButterKnife's debouncing wrapper ignores rapid repeat clicks before calling the target
        // method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseReturnsCause();
            }
        });
        target.mDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mDesc'", AppCompatEditText.class);

        target.mCommodityPic = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mCommodityPic'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'mSpec'", TextView.class);
        target.mMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mMoneyText'", TextView.class);
        target.mNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mNum'", TextView.class);
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'mTopTitle'", TextView.class);
        target.mRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'mRealMoney'", TextView.class);
        target.mReturnsMoney = Utils.findRequiredViewAsType(source, R.id.tv_returns_money, "field 'mReturnsMoney'", TextView.class);
        target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);


        target.tvCauseTitle = Utils.findRequiredViewAsType(source, R.id.tv_cause_title, "field 'tvCauseTitle'", TextView.class);
        target.tvNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_number_title, "field 'tvNumberTitle'", TextView.class);
        target.tvmoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'tvmoneyTitle'", TextView.class);

        // The submit and back views have no field in the activity; they are bound only for their
        // click methods.
        submitView = Utils.findRequiredView(source, R.id.btn_returns, "method 'submitReturns'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitReturns();
            }
        });

        backView = Utils.findRequiredView(source, R.id.top_view_back, "method 'back'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        ReturnsApplyActivity target = this.target;
        // A second unbind fails fast instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageRecycler = null;
        target.mNumber = null;
        target.mReturnsCauseText = null;
        target.mDesc = null;
        target.mCommodityPic = null;
        target.mTitle = null;
        target.mSpec = null;
        target.mMoneyText = null;
        target.mNum = null;
        target.mTopTitle = null;
        target.mRealMoney = null;
        target.mReturnsMoney = null;

        target.tv_original_price = null;
        target.tvCauseTitle = null;
        target.tvNumberTitle = null;
        target.tvmoneyTitle = null;


        // Removing the listeners drops the anonymous classes that hold the target, so the views no
        // longer keep the activity reachable.
        causeView.setOnClickListener(null);
        causeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;

    }
}
