/*
 * Asks for confirmation with two choices: tapping ll_promptly reports 2 and tapping ll_save
 * reports 1 to the PublishAffirmListener, and either tap then closes the dialog.
 */
package com.shop.hsz88.ui.cultural.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.shop.hsz88.R;

public class CulturalPublishAffirmDialog extends Dialog {

    private PublishAffirmListener dialogListener;

    public CulturalPublishAffirmDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cultural_publish_affirm_layout);
        // The listener is optional; without one, a tap only dismisses.
        findViewById(R.id.ll_promptly).setOnClickListener(v -> {
            if (dialogListener != null) {
                dialogListener.clickOperation(2);
            }
            dismiss();
        });
        findViewById(R.id.ll_save).setOnClickListener(v -> {
            if (dialogListener != null) {
                dialogListener.clickOperation(1);
            }
            dismiss();
        });
    }

    public void setDialogListener(PublishAffirmListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    /**
     * type is 2 for ll_promptly and 1 for ll_save.
     */
    public interface PublishAffirmListener {
        void clickOperation(int type);
    }

}
