/*
 * A confirmation dialog with the dialog theme and two buttons: "no" reports exit() and "yes"
 * reports continuePay() to the listener given at construction. Each button dismisses the dialog
 * before calling the listener, and a null listener is allowed, in which case the dialog simply
 * closes.
 */
package com.shop.hsz88.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.shop.hsz88.R;

public class AbandonPayDialog extends Dialog {
    private IClickListener mListener;

    public AbandonPayDialog(Context context, IClickListener iClickListener) {
        super(context, R.style.dialog);
        mListener = iClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_abandon_pay);
        findViewById(R.id.no).setOnClickListener(view -> {
            dismiss();
            if (mListener != null) {
                mListener.exit();
            }
        });
        findViewById(R.id.yes).setOnClickListener(view -> {
            dismiss();
            if (mListener != null) {
                mListener.continuePay();
            }
        });
    }

    public interface IClickListener {
        void exit();

        void continuePay();
    }
}
