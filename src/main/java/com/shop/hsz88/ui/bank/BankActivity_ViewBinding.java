/*
 * Connects BankActivity's annotated fields and click handlers to views under a source view, and
 * disconnects them again. The one-argument constructor uses the activity's window decor view as
 * the source. The two-argument one looks up each id, fails if a required view is absent or of the
 * wrong type, and fills the fields. Three views get debounced listeners that forward to bindBank,
 * changeCard and back, and those views are kept so unbind can detach the listeners.
 */
package com.shop.hsz88.ui.bank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class BankActivity_ViewBinding implements Unbinder {
    private BankActivity target;

    /**
     * Views that carry click listeners, held only so unbind can remove those listeners.
     */
    private View view2131231420;
    private View view2131232195;
    private View view2131232094;

    public BankActivity_ViewBinding(BankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BankActivity_ViewBinding(final BankActivity target, View source) {
        this.target = target;

        View view;
        // ll_bind_bank is both a bound field and a click target, so it is looked up once, cast for
        // the field and given the listener.
        view = Utils.findRequiredView(source, R.id.ll_bind_bank, "field 'mBindBankLayout' and method 'bindBank'");
        target.mBindBankLayout = Utils.castView(view, R.id.ll_bind_bank, "field 'mBindBankLayout'", LinearLayout.class);
        view2131231420 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindBank();
            }
        });

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'mTitle'", TextView.class);
        target.mBankLayout = Utils.findRequiredViewAsType(source, R.id.rl_bank, "field 'mBankLayout'", LinearLayout.class);
        target.mBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mBankName'", TextView.class);

        target.tv_card_owner = Utils.findRequiredViewAsType(source, R.id.tv_card_owner, "field 'tv_card_owner'", TextView.class);
        target.tv_bank_address = Utils.findRequiredViewAsType(source, R.id.tv_bank_address, "field 'tv_bank_address'", TextView.class);

        target.mBankCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'mBankCardNo'", TextView.class);

        // tv_change_card has no field; it is found only to attach the listener.
        view = Utils.findRequiredView(source, R.id.tv_change_card, "method 'changeCard'");
        view2131232195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeCard();
            }
        });

        view = Utils.findRequiredView(source, R.id.top_view_back, "method 'back'");
        view2131232094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        BankActivity target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBindBankLayout = null;
        target.mTitle = null;
        target.mBankLayout = null;
        target.mBankName = null;

        target.tv_card_owner = null;
        target.tv_bank_address = null;

        target.mBankCardNo = null;

        // Removing the listeners drops the reference to the activity that each anonymous listener
        // captured.
        view2131231420.setOnClickListener(null);
        view2131231420 = null;
        view2131232195.setOnClickListener(null);
        view2131232195 = null;
        view2131232094.setOnClickListener(null);
        view2131232094 = null;
    }
}
