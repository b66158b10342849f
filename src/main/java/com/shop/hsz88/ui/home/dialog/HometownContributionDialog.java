/*
 * Shows a timed promotional dialog with a go button, a close button and a seconds label, and
 * closes itself after a short countdown. The go button sends users with no stored token to the
 * login screen and everyone else to the hometown list, then dismisses the dialog. The countdown is
 * a Runnable posted to a Handler made with the dialog. It starts in bindView, is cancelled in
 * onDismiss, and keeps its state in mCount. Create it through create, which stores the
 * FragmentManager that show later uses.
 */
package com.shop.hsz88.ui.home.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseDialog;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.contribution.activity.HometownListActivity;
import com.shop.hsz88.utils.MyAppUtils;

public class HometownContributionDialog extends BaseDialog {
    /**
     * Reads the base getter through super because the override below returns this field, which is
     * still false while field initializers run, so the base default is captured instead.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();

    private ImageView iv_update_notification_close;
    private ImageView iv_update_notification_go;
    private TextView tv_time;

    private FragmentManager mFragmentManager;
    public static HometownContributionDialog create(FragmentManager manager) {
        HometownContributionDialog dialog = new HometownContributionDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }


    @Override
    public void bindView(View v) {
        iv_update_notification_close = v.findViewById(R.id.iv_update_notification_close);
        iv_update_notification_go = v.findViewById(R.id.iv_update_notification_go);
        tv_time = v.findViewById(R.id.tv_time);
        iv_update_notification_go.setOnClickListener(view -> {
            //未登录跳转到登录页，已登录跳转到家乡列表
            if (TextUtils.isEmpty(MyAppUtils.getUserToken())) {
                startActivityForResult(new Intent(getActivity(), LoginActivity.class).putExtra("code", 4), 0);
            } else {
                HometownListActivity.start(getContext());
            }
            dismiss();
        });
        iv_update_notification_close.setOnClickListener(view -> {
            dismiss();
        });
        // Runs the first tick at once, so the label switches to 3s as soon as the view is bound.
        mHander.post(mCounter);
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
        return R.layout.layout_hometown_contribution_dialog;
    }

    public HometownContributionDialog setFragmentManager(FragmentManager manager) {
        mFragmentManager = manager;
        return this;
    }

    public HometownContributionDialog show() {
        show(mFragmentManager);
        return this;
    }

    private Handler mHander = new Handler();
    /**
     * With 4, successive ticks one second apart show 3s, 2s, 1s and 0s, and the tick after 0s
     * dismisses the dialog, about four seconds after binding.
     */
    private int mCount = 4;
    private Runnable mCounter = new Runnable() {
        @Override
        public void run() {
            Log.d("Handler", "doing...." + mCount);
            if (mCount <= 0) {
                // Uses dismissAllowingStateLoss because a tick can fire after the host has saved
                // its state, when a plain dismiss would throw.
                dismissAllowingStateLoss();
            } else {
                mCount--;
                tv_time.setText(mCount + "s");
                mHander.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Log.d("Handler", "removeCallbacks");
        // Drops any pending tick so the Runnable stops posting itself and no longer touches
        // tv_time once the dialog has gone, however it was closed.
        mHander.removeCallbacks(mCounter);
    }

}
