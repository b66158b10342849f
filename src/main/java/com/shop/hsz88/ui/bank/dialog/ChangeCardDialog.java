/*
 * Shows a dialog that asks for an SMS verification code, with a resend link that runs a 60-second
 * countdown. The countdown starts as soon as the dialog is created. After it ends, a tap on the
 * link calls the listener's sendSmsCode, and the owner calls getSmsCodeSuccess to restart it. The
 * confirm button checks the code locally and passes it on through getSmsCode. The runnable, the
 * click handlers and dismiss all share count, hasCode and mHander.
 */
package com.shop.hsz88.ui.bank.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.shop.hsz88.R;

public class ChangeCardDialog extends Dialog {


    private TextView tv_register_sms_yzm;
    private TextView tv_title;
    private EditText et_verification_code;
    /**
     * Seconds left. Because mCounter decrements before it displays, its first run after a post
     * shows 59s, not 60s.
     */
    private int count = 60;
    /**
     * Stays true while a countdown is running. The resend link calls the listener only once this
     * is false.
     */
    private boolean hasCode = true;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the dialog, so
     * mCounter's view updates run on that thread.
     */
    private Handler mHander = new Handler();
    // Counts down once per second; when it reaches zero the code can be requested again
    private Runnable mCounter = new Runnable() {
        public void run() {

            if (count <= 0) {
                tv_register_sms_yzm.setText("获取验证码");
                hasCode = false;
                mHander.removeCallbacks(mCounter);
            } else {
                --count;
                tv_register_sms_yzm.setText(count + "s");
                mHander.postDelayed(mCounter, 1000);
            }
        }
    };
    private String title;
    private OnChangeCardDialogListener onChangeCardDialogListener;

    public ChangeCardDialog(Context context, String title, OnChangeCardDialogListener onChangeCardDialogListener) {
        super(context, R.style.dialog);
        this.title = title;
        this.onChangeCardDialogListener = onChangeCardDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_card_layout);
        tv_register_sms_yzm = findViewById(R.id.tv_register_sms_yzm);
        tv_title = findViewById(R.id.tv_title);
        et_verification_code = findViewById(R.id.et_verification_code);
        tv_title.setText(title);
        tv_register_sms_yzm.setOnClickListener(v -> {
            // Taps during the countdown do nothing, because hasCode turns false only when mCounter
            // reaches zero.
            if (!hasCode) {
                if (onChangeCardDialogListener != null) {
                    onChangeCardDialogListener.sendSmsCode();
                }
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_change_card).setOnClickListener(v -> {
            String code = et_verification_code.getText().toString();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showShort("验证码不能为空！");
                return;
            }
            // A code of one to three characters is rejected. No upper length or digit check is
            // made here.
            if (code.length() < 4) {
                ToastUtils.showShort("请输入正确的验证码！");
                return;
            }
            if (onChangeCardDialogListener != null) {
                onChangeCardDialogListener.getSmsCode(code);
            }
        });
        // Starts the countdown at creation, so the resend link stays disabled for the first 60
        // seconds.
        mHander.post(mCounter);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Resets count to 60, sets hasCode again and posts mCounter, which gives another full
     * countdown with the resend link disabled.
     */
    public void getSmsCodeSuccess() {
        hasCode = true;
        count = 60;
        mHander.post(mCounter);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        Log.d("Handler", "removeCallbacks");
        // Removing pending callbacks stops the countdown from writing to views after the dialog is
        // gone.
        mHander.removeCallbacks(mCounter);
    }

    public interface OnChangeCardDialogListener {
        void sendSmsCode();

        void getSmsCode(String code);
    }
}
