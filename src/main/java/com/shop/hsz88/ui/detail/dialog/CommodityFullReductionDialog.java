/*
 * Bottom dialog that lists a product's full-reduction offers. The caller gets it from create,
 * hands in the offer group with setEnoughReduceMapBean and calls show. bindView then sets up a
 * vertical list, stamps the group's begin and end time on each offer and passes the list to
 * CommodityFullReductionAdapter. The layout resource is fixed, and show reshows a dialog already
 * added under the same tag rather than adding a second one.
 */
package com.shop.hsz88.ui.detail.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.hsz88.R;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.detail.adapter.CommodityFullReductionAdapter;
import com.shop.hsz88.ui.detail.bean.CommodityGoodsBean;
import com.shop.hsz88.widgets.BaseBottomDialog;
import com.shop.hsz88.widgets.SpacesItemDecoration;

public class CommodityFullReductionDialog extends BaseBottomDialog {

    /**
     * 满减的活动
     */
    private CommodityGoodsBean.EnoughReduceMapBean enoughReduceMapBean;

    /**
     * Only the FragmentManager is set here; the offers still have to be given before show.
     */
    public static CommodityFullReductionDialog create(FragmentManager manager) {
        CommodityFullReductionDialog dialog = new CommodityFullReductionDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    private FragmentManager mFragmentManager;
    /**
     * Starts from the base-class default until setCancelOutside changes it.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();

    /**
     * The offers are handed in by the detail screen and are not saved, so a dialog that the
     * system recreates closes at once; the screen opens a new one when it is tapped again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    public CommodityFullReductionDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    private RecyclerView recyclerView_full_reduction;

    /**
     * Required before the view is bound, because initView reads its list directly.
     */
    public void setEnoughReduceMapBean(CommodityGoodsBean.EnoughReduceMapBean enoughReduceMapBean) {
        this.enoughReduceMapBean = enoughReduceMapBean;
    }

    public CommodityFullReductionDialog setCancelOutside(boolean cancelOutside) {
        mIsCancelOutside = cancelOutside;
        return this;
    }

    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }

    public BaseBottomDialog show() {
        // When a fragment is found, its dialog is shown again with its existing content; this new
        // instance, and any offers set on it, are not used in that case.
        DialogFragment df = (DialogFragment) mFragmentManager.findFragmentByTag(getFragmentTag());
        if (df != null) {
            df.getDialog().show();
        } else {
            show(mFragmentManager);
        }
        return this;
    }

    @Override
    public void bindView(View v) {
        initView(v);
    }

    private void initView(View v) {
        v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        recyclerView_full_reduction = v.findViewById(R.id.recyclerView_full_reduction);
        LinearLayoutManager layoutManager = new LinearLayoutManager(QdzApplication.mContext, RecyclerView.VERTICAL, false);
        recyclerView_full_reduction.setLayoutManager(layoutManager);
        CommodityFullReductionAdapter commodityFullReductionAdapter = new CommodityFullReductionAdapter();
        recyclerView_full_reduction.setAdapter(commodityFullReductionAdapter);
        recyclerView_full_reduction.addItemDecoration(new SpacesItemDecoration(0));
        // All offers share the activity-wide begin and end time, so these are copied onto every
        // item for the adapter rows.
        for (int i = 0; i < enoughReduceMapBean.getList().size(); i++) {
            enoughReduceMapBean.getList().get(i).setBeginTime(enoughReduceMapBean.getBeginTime());
            enoughReduceMapBean.getList().get(i).setEndTime(enoughReduceMapBean.getEndTime());
        }
        // The copy above writes into the items of the bean that was passed in, so the caller's
        // objects carry the times too.
        commodityFullReductionAdapter.replaceData(enoughReduceMapBean.getList());
    }

    @Override
    public int getLayoutRes() {
        // Fixed layout, unlike the settable layout of the parameter and call dialogs.
        return R.layout.dialog_full_reduction_layout;
    }
}
