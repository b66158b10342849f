/*
 * Lists the user's own published culture content page by page, ten items per request.
 * Pull-to-refresh and adapter load-more share currentPage, pages and isMore to choose between
 * replacing and appending rows. initData sets the title, builds the adapter before
 * setRefreshLayout uses it, then loads page 1. onResume reloads page 1 each time the screen
 * returns to the front. A tap acts on the row's contentStatus: 1 opens the article or video, 2
 * opens the publish screen on that item, and 0 shows an under-review toast.
 */
package com.shop.hsz88.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalContextActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalPublishActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalVideoActivity;
import com.shop.hsz88.ui.mine.adapter.CulturalDraftsAdapter;
import com.shop.hsz88.ui.mine.bean.CulturalDraftsBean;
import com.shop.hsz88.ui.mine.present.CulturalDraftsPresent;
import com.shop.hsz88.ui.mine.view.CulturalDraftsView;
import com.shop.hsz88.widgets.CustomLoadMoreView;

import java.util.ArrayList;

public class MyPublishActivity extends BaseMvpActivity<CulturalDraftsPresent> implements CulturalDraftsView {

    @BindView(R.id.top_view_text)
    TextView top_view_text;
    @BindView(R.id.rv_list)
    RecyclerView rvContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private CulturalDraftsAdapter culturalDraftsAdapter;
    /**
     * Page last requested, starting at 1. Refresh and onResume reset it to 1, and load-more raises
     * it.
     */
    private int currentPage = 1;
    /**
     * True when the pending request is a load-more, so its reply is appended.
     */
    private boolean isMore = false;
    /**
     * Page count from the last reply's getPages; 0 before any reply.
     */
    private int pages;

    @Override
    protected void initData() {
        setStatusBarColor(false, true, R.color.white);
        top_view_text.setText("我发布的");
        setData();
        setRefreshLayout();
        setLoadDataPage();
    }

    private void setData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyPublishActivity.this);
        rvContent.setLayoutManager(layoutManager);
        culturalDraftsAdapter = new CulturalDraftsAdapter(2);
        rvContent.setAdapter(culturalDraftsAdapter);
        culturalDraftsAdapter.bindToRecyclerView(rvContent);
        culturalDraftsAdapter.disableLoadMoreIfNotFullPage();
        culturalDraftsAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) rvContent.getParent());
        culturalDraftsAdapter.setLoadMoreView(new CustomLoadMoreView());
        culturalDraftsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Status 1 opens by type: 1 goes to the article screen with the id, 2 to the video
            // screen with the id and thumbnail. Other types do nothing.
            if (culturalDraftsAdapter.getData().get(position).getContentStatus() == 1) {
                if (culturalDraftsAdapter.getData().get(position).getType() == 1) {
                    CulturalContextActivity.start(MyPublishActivity.this, String.valueOf(culturalDraftsAdapter.getData().get(position).getId()));
                } else if (culturalDraftsAdapter.getData().get(position).getType() == 2) {
                    CulturalVideoActivity.start(MyPublishActivity.this, String.valueOf(culturalDraftsAdapter.getData().get(position).getId()),culturalDraftsAdapter.getData().get(position).getThumbnail());
                }
            } else if (culturalDraftsAdapter.getData().get(position).getContentStatus() == 2) {
                //编辑
                CulturalPublishActivity.start(MyPublishActivity.this, culturalDraftsAdapter.getData().get(position).getId(), culturalDraftsAdapter.getData().get(position).getType(), true);
            } else if (culturalDraftsAdapter.getData().get(position).getContentStatus() == 0) {
                // Status 0 only shows a short toast. Any status other than 0, 1 or 2 ignores the
                // tap.
                ToastUtils.showShort("还在审核中，无法查看和操作！");
            }
        });
    }

    private void setRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
            refreshLayout.setRefreshHeader(new ClassicsHeader(this));
            // After 500 ms the refresh closes, isMore is cleared and page 1 is requested, so the
            // reply replaces the list.
            refreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshWithNoMoreData();
                //设置 Footer 为 没有更多数据 状态
                currentPage = 1;
                isMore = false;
                setLoadDataPage();
            }, 500));
            culturalDraftsAdapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {
                // Example: with pages 4 and currentPage 2, page 3 is requested in append mode; at
                // currentPage 4 the footer ends.
                if (pages > currentPage) {
                    currentPage++;
                    isMore = true;
                    setLoadDataPage();
                } else {
                    culturalDraftsAdapter.loadMoreEnd();
                }
            }, 500), rvContent);
        }
    }

    private void setLoadDataPage() {
        // Each request passes 2 as the first argument, the current page and a page size of 10.
        mPresenter.getCultureContentList(2, currentPage, 10);
    }

    @OnClick({R.id.top_view_back})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.top_view_back) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is refetched from page 1 whenever the activity resumes, for example after
        // returning from the publish screen opened by a tap.
        currentPage = 1;
        isMore = false;
        setLoadDataPage();
    }
    @Override
    public void onSuccessDeleteCultureContent(BaseModel<Boolean> response) {

    }

    @Override
    public void onSuccessGetCultureContentList(BaseModel<CulturalDraftsBean> response) {
        // Null data leaves both the rows and the footer as they are.
        if (response.getData() != null) {
            pages = response.getData().getPages();
            // Load-more appends a non-null list. Otherwise the rows are replaced, using an empty
            // list when none came back, so the empty view appears.
            if (isMore) {
                if (response.getData().getList() != null) {
                    culturalDraftsAdapter.addData(response.getData().getList());
                }
            } else {
                if (response.getData().getList() != null) {
                    culturalDraftsAdapter.replaceData(response.getData().getList());
                } else {
                    culturalDraftsAdapter.replaceData(new ArrayList<>());
                }
            }
            // Equal counts end the footer. Otherwise, for example pages 3 after page 1, the footer
            // completes and load-more is switched back on.
            if (pages == currentPage) {
                culturalDraftsAdapter.loadMoreEnd();
            } else {
                culturalDraftsAdapter.loadMoreComplete();
                culturalDraftsAdapter.setEnableLoadMore(true);
            }
        }
    }

    @Override
    protected CulturalDraftsPresent createPresenter() {
        return new CulturalDraftsPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cultural_drafts;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyPublishActivity.class);
        context.startActivity(intent);
    }


}
