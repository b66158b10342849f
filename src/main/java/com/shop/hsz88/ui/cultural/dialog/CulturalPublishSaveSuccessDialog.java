/*
 * Shows a draft-saved dialog with two actions, check and confirm. Each action calls the optional
 * ConfirmListener and then dismisses. Because the dialog is not cancelable, those two actions are
 * the only way to close it.
 */
package com.shop.hsz88.ui.cultural.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.shop.hsz88.R;

/**
 * 保存草稿成功Dialog
 */
public class CulturalPublishSaveSuccessDialog extends Dialog {

    private ConfirmListener dialogListener;

    public CulturalPublishSaveSuccessDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_culture_content_save_success);

        // The listener call comes before dismiss, so the callback runs while the dialog is still
        // showing.
        findViewById(R.id.ll_check).setOnClickListener(v -> {
            if (dialogListener != null) {
                dialogListener.clickCheck();
            }
            dismiss();
        });

        findViewById(R.id.ll_confirm).setOnClickListener(v -> {
            if (dialogListener != null) {
                dialogListener.clickConfirm();
            }
            dismiss();
        });

        // Back presses and outside taps cannot close the dialog, so the caller always gets one of
        // the two callbacks when a listener is set.
        setCancelable(false);
    }

    public void setDialogListener(ConfirmListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public interface ConfirmListener {
        void clickConfirm();
        void clickCheck();
    }

}
