/*
 * Connects the views of one earnings record row to the fields of EarningsRecordAdapter.Holder and
 * later releases them. The constructor looks up each view by id in the row's root view and casts
 * it to the field's type. unbind clears the same fields and the stored holder, so the two field
 * lists must match one for one.
 */
package com.shop.hsz88.ui.mine.activity.myearnings.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class EarningsRecordAdapter$Holder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; it becomes null once unbind has run, which is how a second unbind is
     * detected.
     */
    private EarningsRecordAdapter.Holder target;

    public EarningsRecordAdapter$Holder_ViewBinding(EarningsRecordAdapter.Holder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing from the layout
        // or the view has another type, so the row layout must contain every id below.
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
        target.tv_buyName = Utils.findRequiredViewAsType(source, R.id.tv_buyName, "field 'tv_buyName'", TextView.class);
        target.tv_tv_buyer_name = Utils.findRequiredViewAsType(source, R.id.tv_tv_buyer_name, "field 'tv_tv_buyer_name'", TextView.class);
        target.tv_generated_time = Utils.findRequiredViewAsType(source, R.id.tv_generated_time, "field 'tv_generated_time'", TextView.class);
        target.tv_withdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawalAmount, "field 'tv_withdrawalAmount'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_tv_order_no_name = Utils.findRequiredViewAsType(source, R.id.tv_tv_order_no_name, "field 'tv_tv_order_no_name'", TextView.class);
        target.tv_bank_card = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tv_bank_card'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.ll_bank_card = Utils.findRequiredViewAsType(source, R.id.ll_bank_card, "field 'll_bank_card'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EarningsRecordAdapter.Holder target = this.target;
        // A repeated unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_order_no = null;
        target.tv_buyName = null;
        target.tv_tv_buyer_name = null;
        target.tv_generated_time = null;
        target.tv_withdrawalAmount = null;
        target.tv_type = null;
        target.tv_tv_order_no_name = null;
        target.tv_bank_card = null;
        target.tv_status = null;
        target.ll_bank_card = null;
    }
}
