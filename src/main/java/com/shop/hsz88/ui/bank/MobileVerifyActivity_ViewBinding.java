/*
 * Connects MobileVerifyActivity to its layout: the title, the send-code text and the code input go
 * into the activity's fields, and the back, send-code and next views get debouncing listeners that
 * call back, sendSms and verifyCode. The send-code view is both a field and a click target, so it
 * is looked up once and then cast. The three clickable views are kept so unbind can remove their
 * listeners. unbind clears the fields and listeners and throws if it is called a second time.
 */
package com.shop.hsz88.ui.bank;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class MobileVerifyActivity_ViewBinding implements Unbinder {
    private MobileVerifyActivity target;

    private View view7f0a04dc;
    private View view7f0a0448;
    private View view7f0a0141;

    public MobileVerifyActivity_ViewBinding(MobileVerifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MobileVerifyActivity_ViewBinding(final MobileVerifyActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'mTitle'", TextView.class);
        // One lookup serves both uses; castView then checks the type, and the description names
        // the field and the method for any error.
        view = Utils.findRequiredView(source, R.id.tv_login_sms_yzm, "field 'mSmsButton' and method 'sendSms'");
        target.mSmsButton = Utils.castView(view, R.id.tv_login_sms_yzm, "field 'mSmsButton'", TextView.class);
        view7f0a0448 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendSms();
            }
        });
        // Each lookup is independent, so finding this field after a listener is set changes
        // nothing.
        target.mSms = Utils.findRequiredViewAsType(source, R.id.et_login_input_sms_yzm, "field 'mSms'", EditText.class);
        view = Utils.findRequiredView(source, R.id.top_view_back, "method 'back'");
        view7f0a04dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'verifyCode'");
        view7f0a0141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.verifyCode();
            }
        });
    }

    @Override
    public void unbind() {
        MobileVerifyActivity target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mSmsButton = null;
        target.mSms = null;

        // Detaching each listener before dropping the view stops the views from reaching the
        // activity after unbind.
        view7f0a0448.setOnClickListener(null);
        view7f0a0448 = null;
        view7f0a04dc.setOnClickListener(null);
        view7f0a04dc = null;
        view7f0a0141.setOnClickListener(null);
        view7f0a0141 = null;
    }
}
