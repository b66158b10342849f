/*
 * A plain dialog that shows the rules layout, draws its title in a font loaded from the app's
 * assets and closes from its cancel button.
 */
package com.shop.hsz88.ui.actives.spokesperson.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import com.shop.hsz88.R;

public class SpokePersonRuleDialog extends Dialog {
    private TextView tv_title;
    public SpokePersonRuleDialog(Context context) {
        super(context, R.style.dialog);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_active_spoke_person_rule);
        tv_title = findViewById(R.id.tv_title);
        // Loaded on each creation; Typeface.createFromAsset throws if this file is missing from
        // the assets.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),"fonts/YouSheBiaoTiHei-2.ttf");
        tv_title.setTypeface(typeface);
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
        });
    }
}
