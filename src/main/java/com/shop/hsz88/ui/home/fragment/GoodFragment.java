/*
 * Sets up a fragment whose layout holds the bound list field rcvContent. initData creates a
 * FeaturesGoodAdapter and keeps it in a field, while initView and setPageIsHint do nothing.
 */
package com.shop.hsz88.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseFragment;
import com.shop.hsz88.ui.home.adapter.FeaturesGoodAdapter;

public class GoodFragment extends BaseFragment {
    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    private FeaturesGoodAdapter mFeaturesGoodAdapter;
    @Override
    protected void initData() {
        initAdapter();
    }

    private void initAdapter() {
        mFeaturesGoodAdapter = new FeaturesGoodAdapter();
    }

    @Override
    protected int getContentViewId() {
        // The layout returned here has to contain a RecyclerView with id rcv_content, because the
        // binding requires that view.
        return R.layout.fragment_features_good;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void setPageIsHint() {

    }
}
