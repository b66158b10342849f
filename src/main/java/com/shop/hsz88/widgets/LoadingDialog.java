/*
 * A modal wait dialog that inflates a spinner layout and lets callers change its message.
 */
package com.shop.hsz88.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.shop.hsz88.R;

/**
 * 加载中弹窗：页面请求数据时显示，文字可随时更新。
 */
public class LoadingDialog extends Dialog {

    /**
     * Null if the inflated layout has no loading_tv. setMessage then does nothing.
     */
    private final TextView mTvMessage;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog);
        View view = View.inflate(context, R.layout.layout_wait_dialog, null);
        mTvMessage = view.findViewById(R.id.loading_tv);
        setContentView(view);
        // Touches outside do not close it. The Dialog default for the back key is left as it is.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Changes the text under the spinner; works whether or not the dialog is showing.
     */
    public void setMessage(String message) {
        if (mTvMessage != null) {
            mTvMessage.setText(message);
        }
    }
}
