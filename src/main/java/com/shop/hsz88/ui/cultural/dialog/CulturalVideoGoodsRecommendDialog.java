/*
 * Shows a bottom sheet with a vertical, non-scrolling list of recommended goods. The list is
 * passed in at create and bound only when bindView builds the views, so it is shown as it stands
 * at that moment. Dim, height and cancel-outside settings start from the base class's own
 * defaults. They can be changed through chained setters and are read back through the getter
 * overrides.
 */
package com.shop.hsz88.ui.cultural.dialog;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.hsz88.R;
import com.shop.hsz88.ui.cultural.adapter.CulturalVideoGoodsRecommendAdapter;
import com.shop.hsz88.ui.cultural.bean.CulturalContextBean;
import com.shop.hsz88.ui.cultural.common.MyLinearLayoutManager;
import com.shop.hsz88.widgets.BaseBottomDialog;

import java.util.List;
import java.util.Objects;

public class CulturalVideoGoodsRecommendDialog extends BaseBottomDialog {

    private boolean mIsCancelOutside = super.getCancelOutside();

    private float mDimAmount = super.getDimAmount();

    /**
     * super.getHeight() is called explicitly so the field starts from the base default. The
     * override would return this still-unset field instead.
     */
    private int mHeight = super.getHeight();
    private FragmentManager mFragmentManager;

    private RecyclerView rv_goods_list;
    private CulturalVideoGoodsRecommendAdapter culturalVideoGoodsRecommendAdapter;

    private List<CulturalContextBean.goodsVOSBean> goodsVOSBeanList;

    public static CulturalVideoGoodsRecommendDialog create(FragmentManager manager,
                                                           List<CulturalContextBean.goodsVOSBean> goodsVOSBeanList) {
        CulturalVideoGoodsRecommendDialog dialog = new CulturalVideoGoodsRecommendDialog();
        dialog.setFragmentManager(manager);
        // Kept as given and only read later, in initView.
        dialog.goodsVOSBeanList = goodsVOSBeanList;
        return dialog;
    }

    @Override
    public void bindView(View v) {
        initView(v);
    }

    private void initView(View v) {
        rv_goods_list = v.findViewById(R.id.rv_goods_list);

        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(getContext());
        myLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // Scrolling is switched off on the layout manager, so the list does not scroll inside the
        // sheet.
        myLinearLayoutManager.setScrollEnabled(false);
        rv_goods_list.setLayoutManager(myLinearLayoutManager);

        culturalVideoGoodsRecommendAdapter = new CulturalVideoGoodsRecommendAdapter();
        rv_goods_list.setAdapter(culturalVideoGoodsRecommendAdapter);

        // A null list leaves the adapter empty rather than failing.
        if (null != goodsVOSBeanList) {
            culturalVideoGoodsRecommendAdapter.replaceData(goodsVOSBeanList);
        }
    }

    public CulturalVideoGoodsRecommendDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    public CulturalVideoGoodsRecommendDialog setCancelOutside(boolean cancel) {
        this.mIsCancelOutside = cancel;
        return this;
    }

    public CulturalVideoGoodsRecommendDialog setDimAmount(float dimAmount) {
        this.mDimAmount = dimAmount;
        return this;
    }

    /**
     * Returns this for chaining; the value is served back by the getHeight override.
     */
    public CulturalVideoGoodsRecommendDialog setHeight(int height) {
        this.mHeight = height;
        return this;
    }

    @Override
    public float getDimAmount() {
        return mDimAmount;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_cultural_video_goods_recommend__layout;
    }

    /**
     * If a fragment with this tag already exists, its dialog is shown again rather than adding
     * another. Otherwise this dialog is added through the manager set in create.
     */
    public BaseBottomDialog show() {
        DialogFragment fragment = (DialogFragment) mFragmentManager.findFragmentByTag(getFragmentTag());
        if (fragment != null) {
            Dialog dialog = fragment.getDialog();
            Objects.requireNonNull(dialog).show();
            return this;
        }
        show(mFragmentManager);
        return this;
    }
}
