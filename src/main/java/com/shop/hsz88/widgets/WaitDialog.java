package com.shop.hsz88.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.shop.hsz88.R;

/**
 * 等待弹窗：转圈加一行文字，请求或分享进行中时盖在页面上。
 */
public class WaitDialog extends Dialog {

    private final TextView mTvMessage;

    public WaitDialog(Context context) {
        super(context, R.style.dialog);
        View view = View.inflate(context, R.layout.layout_wait_dialog, null);
        mTvMessage = view.findViewById(R.id.loading_tv);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Shows the dialog and returns it, so it can be created, shown and kept in one line. An empty
     * message keeps the layout's own text.
     */
    public WaitDialog showDialog(String message) {
        if (!TextUtils.isEmpty(message) && mTvMessage != null) {
            mTvMessage.setText(message);
        }
        show();
        return this;
    }
}
