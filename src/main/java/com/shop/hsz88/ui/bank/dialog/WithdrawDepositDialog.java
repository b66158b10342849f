/*
 * Shows a withdrawal confirmation with the requested amount, a service charge and the amount left
 * after the charge, all derived from the withdraw string passed in. Confirm calls the listener's
 * OnAffirm and then dismisses; cancel only dismisses.
 */
package com.shop.hsz88.ui.bank.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.shop.hsz88.R;
import com.shop.hsz88.utils.MathUtil;

public class WithdrawDepositDialog extends Dialog {

    private TextView tv_withdraw;
    private TextView tv_service_charge;
    private TextView tv_estimated_amount;
    private String withdraw;
    private WithdrawDepositDialog.OnWithdrawDepositDialogListener onWithdrawDepositDialogListener;

    public WithdrawDepositDialog(Context context, String withdraw, WithdrawDepositDialog.OnWithdrawDepositDialogListener onWithdrawDepositDialogListener) {
        super(context, R.style.dialog);
        this.withdraw = withdraw;
        this.onWithdrawDepositDialogListener = onWithdrawDepositDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_withraw_deposit_layout);
        tv_withdraw = findViewById(R.id.tv_withdraw);
        tv_service_charge = findViewById(R.id.tv_service_charge);
        tv_estimated_amount = findViewById(R.id.tv_estimated_amount);
        // withdraw must parse as a number. Otherwise Double.valueOf throws NumberFormatException
        // below, or NullPointerException if it is null.
        tv_withdraw.setText("¥" + withdraw);
        // Service charge is 5% of the amount, with a minimum of 1.00
        String charge = MathUtil.priceForAppWithOutSign(Double.valueOf(withdraw) * 0.05);
        // Example: withdraw "10" gives 0.5, which is below 1, so the charge becomes 1.00 and the
        // estimated amount is 10 − 1 = 9. Withdraw "100" gives a charge of 5 and an estimate of
        // 95.
        if (Double.valueOf(charge) < 1) {
            charge = "1.00";
        }
        tv_service_charge.setText("¥" + charge);
        tv_estimated_amount.setText(MathUtil.priceForAppWithOutSign(Double.valueOf(withdraw) - Double.valueOf(charge)));

        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_affirm).setOnClickListener(v -> {
            if (onWithdrawDepositDialogListener != null) {
                onWithdrawDepositDialogListener.OnAffirm();
            }
            dismiss();
        });
    }

    public interface OnWithdrawDepositDialogListener {
        void OnAffirm();
    }
}
