/*
 * A plain dialog that shows the title given to its constructor and closes when the cancel area is
 * tapped. The title is applied in onCreate, so it is set when the dialog is first shown.
 */
package com.shop.hsz88.ui.actives.spokesperson.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.shop.hsz88.R;

public class SpokePersonHintDialog extends Dialog {

    private String title;
    public SpokePersonHintDialog(Context context,String title) {
        super(context, R.style.dialog);
        this.title = title;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_active_spoke_person_hint);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        findViewById(R.id.ll_cancel).setOnClickListener(view -> {
            dismiss();
        });
    }
}
