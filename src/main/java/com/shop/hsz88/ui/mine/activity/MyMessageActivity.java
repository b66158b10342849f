/*
 * Shows a paged list of the user's message notices, chosen by the int "type" extra that start puts
 * in the intent. Type 1 asks the presenter for thumbs-up notices, type 2 for comment notices, and
 * any other value sends no request. initData builds the adapter, wires pull-to-refresh and adapter
 * load-more, then asks for page 1. The listeners and both success callbacks share currentPage,
 * pages and isMore: isMore decides whether a reply replaces or extends the list, and pages against
 * currentPage decides whether the load-more footer stays open. Tapping a row opens an article or a
 * video screen.
 */
package com.shop.hsz88.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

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
import com.shop.hsz88.ui.cultural.activity.CulturalContextActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalVideoActivity;
import com.shop.hsz88.ui.mine.adapter.MyMessageAdapter;
import com.shop.hsz88.ui.mine.bean.MessageBean;
import com.shop.hsz88.ui.mine.bean.NoteMessageBean;
import com.shop.hsz88.ui.mine.bean.NoteMessageCommentBean;
import com.shop.hsz88.ui.mine.present.MessagePresent;
import com.shop.hsz88.ui.mine.view.MessagelistView;
import com.shop.hsz88.widgets.CustomLoadMoreView;

import java.util.ArrayList;

public class MyMessageActivity extends BaseMvpActivity<MessagePresent> implements MessagelistView {

    @BindView(R.id.rv_list)
    RecyclerView rvContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MyMessageAdapter myMessageAdapter;
    /**
     * Page last requested, starting at 1. Refresh resets it to 1, load-more raises it before the
     * request, and a failed load-more lowers it again.
     */
    private int currentPage = 1;
    /**
     * True while the pending request is a load-more, so the reply is appended instead of replacing
     * the rows.
     */
    private boolean isMore = false;
    /**
     * Total page count from the last reply; 0 until one arrives.
     */
    private int pages;
    private int type;//1点赞 2 评论

    @Override
    protected void initData() {
        setStatusBarColor(false, true, R.color.white);
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
        }
        // setData must run first, because setRefreshLayout registers a listener on
        // myMessageAdapter, which is null until setData creates it.
        setData();
        setRefreshLayout();
        setLoadDataPage();
    }

    private void setData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyMessageActivity.this);
        rvContent.setLayoutManager(layoutManager);
        myMessageAdapter = new MyMessageAdapter(type);
        rvContent.setAdapter(myMessageAdapter);
        myMessageAdapter.bindToRecyclerView(rvContent);
        myMessageAdapter.disableLoadMoreIfNotFullPage();
        myMessageAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) rvContent.getParent());
        myMessageAdapter.setLoadMoreView(new CustomLoadMoreView());
        myMessageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Content type 1 opens the article screen and 2 the video screen, both with content_id
            // as a string; other types ignore the tap.
            if (myMessageAdapter.getData().get(position).getContentType() == 1) {
                CulturalContextActivity.start(MyMessageActivity.this, String.valueOf(myMessageAdapter.getData().get(position).getContent_id()));
            } else if (myMessageAdapter.getData().get(position).getContentType() == 2) {
                CulturalVideoActivity.start(MyMessageActivity.this, String.valueOf(myMessageAdapter.getData().get(position).getContent_id()));
            }
        });
    }

    private void setRefreshLayout() {
        if (refreshLayout != null) {
            // The layout's own footer loading stays off; further pages come through the adapter's
            // load-more listener registered below.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
            refreshLayout.setRefreshHeader(new ClassicsHeader(this));
            // After a 500 ms delay the refresh closes and page 1 is fetched with isMore false, so
            // the reply replaces the whole list.
            refreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshWithNoMoreData();
                //设置 Footer 为 没有更多数据 状态
                currentPage = 1;
                isMore = false;
                setLoadDataPage();
            }, 500));
            myMessageAdapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {
                // With pages 3 and currentPage 1, this asks for page 2 in append mode; once
                // currentPage reaches pages, the footer is ended and no request is sent.
                if (pages > currentPage) {
                    currentPage++;
                    isMore = true;
                    setLoadDataPage();
                } else {
                    myMessageAdapter.loadMoreEnd();
                }
            }, 500), rvContent);
        }
    }

    private void setLoadDataPage() {
        // With the default type 0, no case matches and nothing is loaded.
        switch (type) {
            case 1:
                mPresenter.getThumbsUpListByUserId(currentPage);
                break;
            case 2:
                mPresenter.getCommentListByUserId(currentPage);
                break;
        }
    }

    @OnClick({R.id.top_view_back})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.top_view_back) {
            finish();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message;
    }


    @Override
    public void onMessageSuccess(BaseModel<MessageBean> response) {
    }


    @Override
    public void onNoteMessageSuccess(BaseModel<NoteMessageBean> response) {

    }

    @Override
    public void onNoteMessageCommentSuccess(BaseModel<NoteMessageCommentBean> response) {
        if (response.getData() != null) {
            pages = response.getData().getTotalPage();
            // Load-more appends a non-null list. A first load or refresh replaces the rows, using
            // an empty list when none came back, so the empty view shows.
            if (isMore) {
                if (response.getData().getList() != null) {
                    myMessageAdapter.addData(response.getData().getList());
                }
            } else {
                if (response.getData().getList() != null) {
                    myMessageAdapter.replaceData(response.getData().getList());
                } else {
                    myMessageAdapter.replaceData(new ArrayList<>());
                }
            }
            // Example: with totalPage 2, the footer ends after page 2; after page 1 it completes
            // and load-more is switched back on.
            if (pages == currentPage) {
                myMessageAdapter.loadMoreEnd();
            } else {
                myMessageAdapter.loadMoreComplete();
                myMessageAdapter.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void onNoteMessageThumbsUpSuccess(BaseModel<NoteMessageCommentBean> response) {
        if (response.getData() != null) {
            pages = response.getData().getTotalPage();
            if (isMore) {
                if (response.getData().getList() != null) {
                    myMessageAdapter.addData(response.getData().getList());
                }
            } else {
                if (response.getData().getList() != null) {
                    myMessageAdapter.replaceData(response.getData().getList());
                } else {
                    myMessageAdapter.replaceData(new ArrayList<>());
                }
            }
            if (pages == currentPage) {
                myMessageAdapter.loadMoreEnd();
            } else {
                myMessageAdapter.loadMoreComplete();
                myMessageAdapter.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void showBusinessError(ErrorBean errorBean) {
        // Only a failed load-more is rolled back. currentPage returns to the last loaded page and
        // the footer shows a failure, so the next load-more asks for the same page again.
        if (myMessageAdapter.isLoading()) {
            currentPage--;
            myMessageAdapter.loadMoreFail();
        }
    }

    @Override
    protected MessagePresent createPresenter() {
        return new MessagePresent(this);
    }


    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MyMessageActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

}
