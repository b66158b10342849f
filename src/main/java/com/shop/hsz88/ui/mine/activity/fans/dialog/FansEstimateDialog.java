/*
 * Shows a modal dialog whose title and body text are passed in at construction, and closes it when
 * the ll_cancel view is tapped.
 */
package com.shop.hsz88.ui.mine.activity.fans.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.shop.hsz88.R;

public class FansEstimateDialog extends Dialog {

    private String title;
    private String content;

    public FansEstimateDialog(Context context, String title,String content) {
        super(context, R.style.dialog);
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls, or they return null and setText
        // throws.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fans_estimate);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        tvTitle.setText(title);
        tvContent.setText(content);
        findViewById(R.id.ll_cancel).setOnClickListener(v -> dismiss());
    }
}
