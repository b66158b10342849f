/*
 * Shows an update notice with go and close images, both of which only dismiss it, and records in
 * SharedPreferences that the notice was closed. The record is written in the dismiss override, so
 * it is stored when dismiss is called, as both buttons do. It is not stored when the dialog closes
 * by a route that bypasses that method, such as a touch outside or back press handled by the base
 * class.
 */
package com.shop.hsz88.ui.home.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SPStaticUtils;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseDialog;

public class UpdateNotificationDialog extends BaseDialog {
    /**
     * Read through super because the override below returns this field, which is still false while
     * initializers run.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();

    private ImageView iv_update_notification_close;
    private ImageView iv_update_notification_go;

    private FragmentManager mFragmentManager;

    public static UpdateNotificationDialog create(FragmentManager manager) {
        UpdateNotificationDialog dialog = new UpdateNotificationDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }


    @Override
    public void bindView(View v) {
        iv_update_notification_close = v.findViewById(R.id.iv_update_notification_close);
        iv_update_notification_go = v.findViewById(R.id.iv_update_notification_go);
        iv_update_notification_go.setOnClickListener(view -> {
            dismiss();
        });
        iv_update_notification_close.setOnClickListener(view -> {
            dismiss();
        });
    }

    public boolean isCancelOutside() {
        return mIsCancelOutside;
    }

    public void setCancelOutside(boolean cancelOutside) {
        mIsCancelOutside = cancelOutside;
    }

    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.update_notification_layout;
    }

    public UpdateNotificationDialog setFragmentManager(FragmentManager manager) {
        mFragmentManager = manager;
        return this;
    }

    public UpdateNotificationDialog show() {
        show(mFragmentManager);
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The key is written on every dismiss call. Repeated calls store true again with no
        // further effect.
        SPStaticUtils.put("is_update",true);
    }
}
