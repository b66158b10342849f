/*
 * Shows a modal dialog whose one button opens UserSafeActivity and then closes the dialog. The
 * back key and touches outside cannot dismiss it, so the user leaves only through that button.
 */
package com.shop.hsz88.ui.bank.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.shop.hsz88.R;
import com.shop.hsz88.ui.mine.activity.UserSafeActivity;

public class BindPhoneDialog extends Dialog {

    public BindPhoneDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_phone_layout);
        findViewById(R.id.tv_bind).setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), UserSafeActivity.class);
                    getContext().startActivity(intent);
                    // dismiss runs right after startActivity in the same click, so the dialog
                    // closes as the next screen opens.
                    dismiss();
                });
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

}
