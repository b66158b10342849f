/*
 * Shows a plain hint dialog with the given title text and a confirm area that only dismisses it.
 */
package com.shop.hsz88.ui.cultural.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.shop.hsz88.R;

/**
 * 发布提示Dialog
 */
public class CulturalPublishHintDialog extends Dialog {
    private String title;

    public CulturalPublishHintDialog(Context context, String title) {
        super(context, R.style.dialog);
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cultural_publish_hint);

        ((TextView)findViewById(R.id.tv_title)).setText(title);

        // The confirm area only closes the dialog and reports nothing back to the caller.
        findViewById(R.id.ll_confirm).setOnClickListener((View view) -> dismiss());
    }
}
