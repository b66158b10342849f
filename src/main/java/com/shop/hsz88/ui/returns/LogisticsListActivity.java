/*
 * Lists courier companies from the presenter and returns the one the user taps. initData sets up
 * the list and its tap handler before it asks the presenter for data; the presenter then calls
 * updateLogisticsList, which fills the adapter. A tap puts the company's "name" and "id" into a
 * RESULT_OK intent and closes the screen, while back closes it with no result data.
 */
package com.shop.hsz88.ui.returns;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.ui.returns.adapter.LogisticsAdapter;
import com.shop.hsz88.ui.returns.bean.LogisticsListBean;
import com.shop.hsz88.ui.returns.presenter.LogisticsListPresenter;
import com.shop.hsz88.ui.returns.view.LogisticsListView;

import java.util.List;

/**
 * 选择换货 退货 物流
 */
public class LogisticsListActivity extends BaseMvpActivity<LogisticsListPresenter> implements LogisticsListView {

    /**
     * The request code ChooseLogisticsActivity uses to start this screen.
     */
    public static final int CODE_LOGISTICS_LIST = 1;

    @BindView(R.id.top_view_text)
    TextView mTitle;
    @BindView(R.id.rv_logistics)
    RecyclerView mLogisticsRecycler;
    /**
     * Created in initData; updateLogisticsList relies on initData having run first.
     */
    private LogisticsAdapter mAdapter;

    @OnClick(R.id.top_view_back)
    void back() {
        finish();
    }

    @Override
    protected LogisticsListPresenter createPresenter() {
        return new LogisticsListPresenter(this);
    }

    @Override
    protected void initData() {
        mTitle.setText(R.string.text_choose_logistics_title);
        mLogisticsRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LogisticsAdapter();
        // The handler reads from the adapter's current data, so the position always refers to the
        // list shown now.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            String companyName = mAdapter.getData().get(position).getCompany_name();
            String id = mAdapter.getData().get(position).getId();
            Intent intent = new Intent();
            intent.putExtra("name", companyName);
            intent.putExtra("id", id);
            setResult(RESULT_OK, intent);
            finish();
        });
        mLogisticsRecycler.setAdapter(mAdapter);
        // The request is made only after the adapter is attached, so the update has a list to
        // fill.
        mPresenter.requestLogisticsList();
    }

    @Override
    public void updateLogisticsList(List<LogisticsListBean> data) {
        // replaceData swaps out every row, so a repeated update does not add duplicate rows.
        mAdapter.replaceData(data);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_list;
    }
}
