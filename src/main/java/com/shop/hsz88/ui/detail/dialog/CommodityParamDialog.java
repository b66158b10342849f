/*
 * Bottom dialog that lists product parameters through ParamAdapter and can hand its view to an
 * extra ViewListener. Its layout, height, dim amount, cancel-outside flag and tag are set through
 * chained setters. The first four are written to the saved state and read back in onCreate, so a
 * recreated dialog keeps its look. The parameter list, listener and tag are not saved and hold the
 * new instance's field values after recreation.
 */
package com.shop.hsz88.ui.detail.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.hsz88.R;
import com.shop.hsz88.ui.detail.adapter.ParamAdapter;
import com.shop.hsz88.ui.detail.bean.ParamBean;
import com.shop.hsz88.widgets.BaseBottomDialog;

import java.util.List;

public class CommodityParamDialog extends BaseBottomDialog {
    private List<ParamBean> mParamList;

    public static CommodityParamDialog create(FragmentManager manager) {
        CommodityParamDialog dialog = new CommodityParamDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    /**
     * Bundle keys for the four values that survive recreation.
     */
    private static final String KEY_LAYOUT_RES = "bottom_layout_res";
    private static final String KEY_HEIGHT = "bottom_height";
    private static final String KEY_DIM = "bottom_dim";
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";

    private FragmentManager mFragmentManager;
    private ViewListener mViewListener;
    private int mLayoutRes;
    private boolean mIsCancelOutside = super.getCancelOutside();
    /**
     * Captured from the base class at construction, so the overridden getFragmentTag has a value
     * before setTag is called.
     */
    private String mTag = super.getFragmentTag();
    private float mDimAmount = super.getDimAmount();
    private int mHeight = super.getHeight();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A missing key reads back as the Bundle default: 0, 0f or false.
            mLayoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);
            mHeight = savedInstanceState.getInt(KEY_HEIGHT);
            mDimAmount = savedInstanceState.getFloat(KEY_DIM);
            mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt(KEY_LAYOUT_RES, mLayoutRes);
        outState.putInt(KEY_HEIGHT, mHeight);
        outState.putFloat(KEY_DIM, mDimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View v) {
        RecyclerView rv_param = v.findViewById(R.id.rv_param);
        rv_param.setLayoutManager(new LinearLayoutManager(getContext()));
        ParamAdapter paramAdapter = new ParamAdapter();
        // setParamList must come before the view is bound; the list is handed to the adapter once,
        // so later assignments to the field are not shown.
        paramAdapter.replaceData(mParamList);
        rv_param.setAdapter(paramAdapter);
        View iv_close = v.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(view -> dismiss());
        // Runs after the built-in setup, so the listener sees the finished list and close button
        // and can add to them.
        if (mViewListener != null) {
            mViewListener.bindView(v);
        }
    }

    @Override
    public int getLayoutRes() {
        // 0 until setLayoutRes is called or the saved value is restored.
        return mLayoutRes;
    }

    public CommodityParamDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public CommodityParamDialog setViewListener(ViewListener viewListener) {
        mViewListener = viewListener;
        return this;
    }

    public CommodityParamDialog setLayoutRes(int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public CommodityParamDialog setCancelOutside(boolean cancelOutside) {
        mIsCancelOutside = cancelOutside;
        return this;
    }

    public CommodityParamDialog setTag(String tag) {
        mTag = tag;
        return this;
    }

    public CommodityParamDialog setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public CommodityParamDialog setHeight(int height) {
        mHeight = height;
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
    public String getFragmentTag() {
        // Returns the setTag value, or the base default captured at construction.
        return mTag;
    }

    public void setParamList(List<ParamBean> paramList) {
        mParamList = paramList;
    }

    public BaseBottomDialog show() {
        // Unlike the other detail dialogs, this one does not look for an existing fragment with
        // its tag first, so each call adds through the base show.
        show(mFragmentManager);
        return this;
    }

    public interface ViewListener {
        void bindView(View v);
    }
}
