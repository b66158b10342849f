/*
 * Plain notice dialog in the app's dialog style, closed by its only control, the yes button.
 */
package com.shop.hsz88.ui.cultural.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.shop.hsz88.R;

public class NoAllowCommentDialog extends Dialog {


    public NoAllowCommentDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_no_allow_comment);

        // Wired in onCreate because the button exists only after setContentView.
        findViewById(R.id.yes).setOnClickListener(view -> {
            dismiss();
        });
    }
}
