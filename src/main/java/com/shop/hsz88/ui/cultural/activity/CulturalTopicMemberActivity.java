/*
 * Shows the paged list of members for one topic, whose id arrives as the "topicId" intent extra
 * set by start. initData wires up the RecyclerView and its adapter, then the pull-to-refresh and
 * load-more handlers, and requests page 1 through the presenter. Responses come back through
 * onSuccessCulturalTopicJoinPerson. It uses isMore to choose between appending and replacing, and
 * uses currentPage and pages, shared with the refresh and load-more handlers, to decide whether
 * more pages can load. A business error during load-more steps the page back, so the next attempt
 * asks for the same page.
 */
package com.shop.hsz88.ui.cultural.activity;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.ui.cultural.adapter.CulturalTopicMemberAdapter;
import com.shop.hsz88.ui.cultural.bean.CulturalTopicMemberBean;
import com.shop.hsz88.ui.cultural.present.CulturalTopicMemberPresent;
import com.shop.hsz88.ui.cultural.view.CulturalTopicMemberView;
import com.shop.hsz88.widgets.CustomLoadMoreView;

import java.util.ArrayList;

/**
 * 圈子成员列表
 *
 */
public class CulturalTopicMemberActivity extends BaseMvpActivity<CulturalTopicMemberPresent> implements CulturalTopicMemberView {

    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.rv_list)
    RecyclerView rvContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private CulturalTopicMemberAdapter culturalTopicMemberAdapter;
    /**
     * currentPage is the page last requested, starting at 1. pages is the total from the last
     * response that had data, and it stays 0 until then.
     */
    private int currentPage = 1, pages;
    /**
     * True while the pending request is a load-more, so its result is appended. False for the
     * first load and refreshes, whose result replaces the list.
     */
    private boolean isMore = false;
    private String topicId;

    /**
     * Stores id under the same "topicId" key that initData reads back.
     */
    public static void start(Context context,String id) {
        Intent intent = new Intent(context, CulturalTopicMemberActivity.class);
        intent.putExtra("topicId",id);
        context.startActivity(intent);
    }

    @Override
    protected CulturalTopicMemberPresent createPresenter() {
        return new CulturalTopicMemberPresent(this);
    }

    @Override
    protected void initData() {
        setStatusBarColor(false, true, R.color.white);
        topViewText.setText("成员");

        // If the extra is missing, topicId stays null and is still sent with every request.
        Intent intent = getIntent();
        if (intent != null) {
           topicId = intent.getStringExtra("topicId");
        }

        // setData must come before setRefreshLayout, which registers the load-more listener on the
        // adapter that setData creates. The first request goes out last, once both are ready.
        setData();
        setRefreshLayout();
        setLoadDataPage();
    }

    private void setData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvContent.setLayoutManager(layoutManager);
        culturalTopicMemberAdapter = new CulturalTopicMemberAdapter();
        rvContent.setAdapter(culturalTopicMemberAdapter);
        // bindToRecyclerView ties the adapter to rvContent for its load-more and empty-view
        // support. disableLoadMoreIfNotFullPage keeps load-more from firing when the first page
        // does not fill the screen.
        culturalTopicMemberAdapter.bindToRecyclerView(rvContent);
        culturalTopicMemberAdapter.disableLoadMoreIfNotFullPage();
        // The empty view is inflated into rvContent's parent and shows whenever the adapter holds
        // no data, such as after an empty refresh.
        culturalTopicMemberAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) rvContent.getParent());
        culturalTopicMemberAdapter.setLoadMoreView(new CustomLoadMoreView());
    }

    private void setRefreshLayout() {
        if (refreshLayout != null) {
            // The layout's own load-more is turned off; paging is driven by the adapter's listener
            // below, and the layout only handles pull-to-refresh.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
            refreshLayout.setRefreshHeader(new ClassicsHeader(this));
            //刷新
            refreshLayout.setOnRefreshListener(refresh -> refresh.getLayout().postDelayed(() -> {
                // After a 500 ms delay the refresh animation closes, and paging resets to page 1
                // in replace mode before the request, so the response overwrites the list instead
                // of appending to it.
                refresh.finishRefresh();
                refresh.finishRefreshWithNoMoreData();
                currentPage = 1;
                isMore = false;
                setLoadDataPage();
            }, 500));

            //加载更多
            culturalTopicMemberAdapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {
                // With pages=3 and currentPage=3 this ends paging. The response ends load-more.
                if (pages > currentPage) {
                    // The flag is set before the request so the response is appended; for example,
                    // pages=3 and currentPage=1 requests page 2.
                    currentPage++;
                    isMore = true;
                    setLoadDataPage();
                } else {
                    culturalTopicMemberAdapter.loadMoreEnd();
                }
            }, 1000), rvContent);
        }
    }

    /**
     * Every load, whether first, refresh or more, goes through here with the current topicId and
     * currentPage.
     */
    private void setLoadDataPage() {
        mPresenter.getCulturalTopicJoinPerson(topicId, currentPage);
    }

    @OnClick({R.id.top_view_back})
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler, and it closes the activity.
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccessCulturalTopicJoinPerson(BaseModel<CulturalTopicMemberBean> baseModel) {

        // A response without data changes nothing, not even pages or the load-more state.
        if (baseModel.getData()!=null){
            pages = baseModel.getData().getPages();
            if (isMore){
                if (baseModel.getData().getList()!=null){
                    culturalTopicMemberAdapter.addData(baseModel.getData().getList());
                }
            }else {
                if (baseModel.getData().getList()!=null){
                    culturalTopicMemberAdapter.replaceData(baseModel.getData().getList());
                }else {
                    // A null list on a first load or refresh clears the adapter, so the empty view
                    // shows instead of stale members.
                    culturalTopicMemberAdapter.replaceData(new ArrayList<>());
                }
            }
        // Paging ends when the page just loaded is the last one. For example, pages=2 gives
        // loadMoreComplete after page 1 and loadMoreEnd after page 2. With pages=0 the first
        // response re-enables load-more, and the listener then ends it because 0 is not greater
        // than 1.
        if (pages == currentPage) {
            culturalTopicMemberAdapter.loadMoreEnd();
        } else {
            culturalTopicMemberAdapter.loadMoreComplete();
            culturalTopicMemberAdapter.setEnableLoadMore(true);
        }

        }


    }

    @Override
    public void showBusinessError(ErrorBean errorBean) {
        // Only a failing load-more is rolled back: the page number returns to the last loaded page
        // and the adapter shows its failed state. Errors on the first load or a refresh leave the
        // list as it is.
        if (culturalTopicMemberAdapter.isLoading()) {
            currentPage--;
            culturalTopicMemberAdapter.loadMoreFail();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cultural_topic_member;
    }
}
