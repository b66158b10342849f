/*
 * Bottom dialog that shows a product's spend-threshold gift rule as one list block. After create
 * and setGiftRuleBean, bindView parses the rule's gift goods JSON into GoodsBean items. It builds
 * a single CommoditySendFullBean with a header naming the threshold amount and passes a
 * one-element list to CommoditySendFullAdapter. The layout is fixed, and show reshows a dialog
 * already added under the same tag instead of adding another.
 */
package com.shop.hsz88.ui.detail.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.shop.hsz88.R;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.detail.adapter.CommoditySendFullAdapter;
import com.shop.hsz88.ui.detail.bean.CommodityGoodsBean;
import com.shop.hsz88.ui.detail.bean.CommoditySendFullBean;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.widgets.BaseBottomDialog;
import com.shop.hsz88.widgets.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CommoditySendFullDialog extends BaseBottomDialog {

    /**
     * Only stores the FragmentManager; the gift rule must still be set before show.
     */
    public static CommoditySendFullDialog create(FragmentManager manager) {
        CommoditySendFullDialog dialog = new CommoditySendFullDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    private FragmentManager mFragmentManager;
    private boolean mIsCancelOutside = super.getCancelOutside();

    /**
     * The gift rule is handed in by the detail screen and is not saved, so a dialog that the
     * system recreates closes at once; the screen opens a new one when it is tapped again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    public CommoditySendFullDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    private RecyclerView recyclerView_send_full;

    public CommoditySendFullDialog setCancelOutside(boolean cancelOutside) {
        mIsCancelOutside = cancelOutside;
        return this;
    }

    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }

    /**
     * Must be called before the view is bound, since initView reads the rule directly to build its
     * only row.
     */
    public void setGiftRuleBean(CommodityGoodsBean.GiftRuleBean giftRuleBean) {
        this.giftRuleBean = giftRuleBean;
    }

    private CommodityGoodsBean.GiftRuleBean giftRuleBean;

    public BaseBottomDialog show() {
        // When a fragment with this tag exists, only its dialog is shown again, so a gift rule set
        // on this new instance is not used.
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
        // Always holds exactly one entry: the header and its goods.
        List<CommoditySendFullBean> commoditySendFullBeanList = new ArrayList<>();
        v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        recyclerView_send_full = v.findViewById(R.id.recyclerView_send_full);
        LinearLayoutManager layoutManager = new LinearLayoutManager(QdzApplication.mContext, RecyclerView.VERTICAL, false);
        recyclerView_send_full.setLayoutManager(layoutManager);
        CommoditySendFullAdapter commoditySendFullAdapter = new CommoditySendFullAdapter();
        recyclerView_send_full.setAdapter(commoditySendFullAdapter);
        recyclerView_send_full.addItemDecoration(new SpacesItemDecoration(0));
        // fastjson parses the stored text as a JSON array of GoodsBean, because the rule keeps its
        // gift list as a string rather than as objects.
        List<CommoditySendFullBean.GoodsBean> goodsBeanList = JSON.parseArray(giftRuleBean.getGiftGoodsInfo(), CommoditySendFullBean.GoodsBean.class);
        CommoditySendFullBean commoditySendFullBean = new CommoditySendFullBean();
        // The header reads "spend X yuan and get the gifts below", with the threshold formatted by
        // MathUtil.keepMost2Decimal.
        commoditySendFullBean.setSendFull("消费满" + MathUtil.keepMost2Decimal(giftRuleBean.getConditionAmount()) + "元立送以下赠品");
        commoditySendFullBean.setGoods(goodsBeanList);
        commoditySendFullBeanList.add(commoditySendFullBean);
        // The adapter gets a list of one, so the dialog shows a single threshold with all its
        // goods under it.
        commoditySendFullAdapter.replaceData(commoditySendFullBeanList);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_send_full_layout;
    }
}
