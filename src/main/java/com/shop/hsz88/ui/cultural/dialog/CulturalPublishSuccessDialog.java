/*
 * Shows a publish-success dialog with a confirm area that calls the optional SuccessListener and
 * then dismisses. The dialog is not cancelable, so the confirm area is the only way to close it. A
 * title passed to the second constructor replaces the layout's title text.
 */
package com.shop.hsz88.ui.cultural.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.shop.hsz88.R;

/**
 * 发布成功Dialog
 */
public class CulturalPublishSuccessDialog extends Dialog {

    private String title;

    private SuccessListener dialogListener;

    public CulturalPublishSuccessDialog(Context context) {
        super(context, R.style.dialog);
    }

    /**
     * Leaving out the title keeps whatever text the layout defines for tv_title.
     */
    public CulturalPublishSuccessDialog(Context context, String title) {
        super(context, R.style.dialog);
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_culture_publish_success);

        findViewById(R.id.ll_confirm).setOnClickListener(v -> {
            if (dialogListener != null) {
                dialogListener.clickConfirm();
            }
            dismiss();
        });

        // Null and empty titles are both skipped, so the layout's own title text stays in those
        // cases.
        if (!TextUtils.isEmpty(title)) {
            ((TextView)findViewById(R.id.tv_title)).setText(title);
        }

        // Back presses and outside taps are ignored, so closing always goes through the confirm
        // handler.
        setCancelable(false);
    }

    public void setDialogListener(SuccessListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public interface SuccessListener {
        void clickConfirm();
    }

}
