/*
 * A minimal Dialog in the app's dialog style. Its content comes from dialog_merchant and the
 * tv_sure view closes it, so the code that shows it passes only a Context and no callbacks.
 */
package com.shop.hsz88.ui.merchant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.shop.hsz88.R;

/**
 * 已开店的商家（状态 15）进入修改资料时的提示：修改后需要重新审核。唯一的按钮关闭弹窗。
 */
public class MerchantDialog extends Dialog {

    public MerchantDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_merchant);
        findViewById(R.id.tv_sure).setOnClickListener(v -> dismiss());
    }
}
