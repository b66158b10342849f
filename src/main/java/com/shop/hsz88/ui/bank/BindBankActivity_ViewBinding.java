/*
 * Connects BindBankActivity to its layout: it finds seven views by id and writes them into the
 * activity's fields, and attaches debouncing click listeners to five views that call back,
 * chooseAddress, chooseBankCardFront, chooseBankCardBack and submitBank. The clickable views are
 * kept in fields so unbind can detach their listeners later. unbind clears the target, its view
 * fields and every listener, and may run only once, because a second call throws. A missing or
 * wrongly typed view makes construction fail with a message naming the field or method.
 */
package com.shop.hsz88.ui.bank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class BindBankActivity_ViewBinding implements Unbinder {
    private BindBankActivity target;

    private View view7f0a04dc;
    private View view7f0a048e;
    private View view7f0a02e4;
    private View view7f0a02e5;
    private View view7f0a0141;

    /**
     * Binds against the window's decor view, so the activity's content must already be set when
     * this runs.
     */
    public BindBankActivity_ViewBinding(BindBankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindBankActivity_ViewBinding(final BindBankActivity target, View source) {
        // Kept for unbind, where setting it to null marks the binding as cleared.
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has another type; the description
        // string names the field in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'mTitle'", TextView.class);
        target.mBankCardFront = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_front, "field 'mBankCardFront'", ImageView.class);
        target.mBankCardBack = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_back, "field 'mBankCardBack'", ImageView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddress'", TextView.class);
        target.mPersonEdit = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'mPersonEdit'", AppCompatEditText.class);
        target.mBankNumberEdit = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'mBankNumberEdit'", AppCompatEditText.class);
        target.mBankNameEdit = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'mBankNameEdit'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.top_view_back, "method 'back'");
        view7f0a04dc = view;
        // The debouncing listener ignores a click that quickly follows another, so a double tap
        // calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bank_address, "method 'chooseAddress'");
        view7f0a048e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseAddress();
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_id_card_front, "method 'chooseBankCardFront'");
        view7f0a02e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseBankCardFront();
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_id_card_back, "method 'chooseBankCardBack'");
        view7f0a02e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseBankCardBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submitBank'");
        view7f0a0141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitBank();
            }
        });
    }

    @Override
    public void unbind() {
        BindBankActivity target = this.target;
        // This guard makes a second unbind an error rather than a silent repeat.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, any handler in the activity that touches these fields sees null.
        target.mTitle = null;
        target.mBankCardFront = null;
        target.mBankCardBack = null;
        target.mAddress = null;
        target.mPersonEdit = null;
        target.mBankNumberEdit = null;
        target.mBankNameEdit = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // activity through them.
        view7f0a04dc.setOnClickListener(null);
        view7f0a04dc = null;
        view7f0a048e.setOnClickListener(null);
        view7f0a048e = null;
        view7f0a02e4.setOnClickListener(null);
        view7f0a02e4 = null;
        view7f0a02e5.setOnClickListener(null);
        view7f0a02e5 = null;
        view7f0a0141.setOnClickListener(null);
        view7f0a0141 = null;
    }
}
