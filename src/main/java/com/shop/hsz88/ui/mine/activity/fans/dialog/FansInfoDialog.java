/*
 * Shows a dialog with three caller-supplied text lines for set-up, register and last login, and
 * closes it when ll_cancel is tapped.
 */
package com.shop.hsz88.ui.mine.activity.fans.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.shop.hsz88.R;

public class FansInfoDialog extends Dialog {

    private String fansSetUp;
    private String fansRegister;
    private String fansLastLogin;

    /**
     * The three strings are only stored here and applied in onCreate, so they must already be
     * formatted text, and changing these fields after the dialog is first shown does not update
     * the views.
     */
    public FansInfoDialog(Context context, String fansSetUp, String fansRegister, String fansLastLogin) {
        super(context, R.style.dialog);
        this.fansSetUp = fansSetUp;
        this.fansRegister = fansRegister;
        this.fansLastLogin = fansLastLogin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fans_info);
        TextView tvFansSetUp = (TextView) findViewById(R.id.tv_fans_set_up);
        TextView tvFansRegister = (TextView) findViewById(R.id.tv_fans_register);
        TextView tvFansLastLogin = (TextView) findViewById(R.id.tv_fans_last_login);
        tvFansSetUp.setText(fansSetUp);
        tvFansRegister.setText(fansRegister);
        tvFansLastLogin.setText(fansLastLogin);
        findViewById(R.id.ll_cancel).setOnClickListener(v -> dismiss());
    }
}
