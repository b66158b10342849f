/*
 * Fragment that inflates fragment_trace and, when data initialisation runs, sizes a placeholder
 * view to the status bar height and colours it, so the content below starts under the system bar.
 * The view and hint hooks are left empty.
 */
package com.shop.hsz88.ui.trace;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseFragment;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.utils.ResourUtils;
import com.shop.hsz88.utils.StatusBarUtils;

public class TraceFragment extends BaseFragment {
    @BindView(R.id.status_bar_fix)
    View statusBarFix;


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_trace;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void setPageIsHint() {

    }

    @Override
    protected void initData() {
        // The height is read from the current status bar so the placeholder matches each device.
        ViewGroup.LayoutParams params = statusBarFix.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(QdzApplication.getContext());
        statusBarFix.setLayoutParams(params);
        statusBarFix.setBackgroundColor(ResourUtils.getColor(QdzApplication.mContext, R.color.mine_bg));
    }

}
