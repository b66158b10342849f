/*
 * Lists the user's cultural drafts in a paged RecyclerView, reopens a tapped draft in
 * CulturalPublishActivity, and deletes a draft after confirmation when a view inside its row is
 * tapped. Every load goes through setLoadDataPage to the presenter, and the presenter answers in
 * onSuccessGetCultureContentList. The shared fields currentPage, pages and isMore decide whether
 * that answer replaces the list or is appended to it. Pull-to-refresh and onResume reset to page
 * 1, and the adapter's load-more callback moves to the next page. A delete stores the tapped
 * position in remove so that onSuccessDeleteCultureContent can drop that row.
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
import com.shop.hsz88.ui.cultural.activity.CulturalPublishActivity;
import com.shop.hsz88.ui.mine.adapter.CulturalDraftsAdapter;
import com.shop.hsz88.ui.mine.bean.CulturalDraftsBean;
import com.shop.hsz88.ui.mine.present.CulturalDraftsPresent;
import com.shop.hsz88.ui.mine.view.CulturalDraftsView;
import com.shop.hsz88.widgets.CustomLoadMoreView;
import com.shop.hsz88.widgets.MyDialog;

import java.util.ArrayList;

public class CulturalDraftsActivity extends BaseMvpActivity<CulturalDraftsPresent> implements CulturalDraftsView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_list)
    RecyclerView rvContent;

    private CulturalDraftsAdapter culturalDraftsAdapter;
    /**
     * The 1-based page last requested; refresh and onResume set it to 1, and each load-more raises
     * it by one.
     */
    private int currentPage = 1;
    /**
     * Total page count reported by the latest list response; it stays 0 until the first response
     * arrives.
     */
    private int pages;
    /**
     * True only while the pending request is a load-more, so its result is appended instead of
     * replacing the list.
     */
    private boolean isMore = false;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CulturalDraftsActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cultural_drafts;
    }

    @Override
    protected CulturalDraftsPresent createPresenter() {
        return new CulturalDraftsPresent(this);
    }

    @Override
    protected void initData() {
        setStatusBarColor(false, true, R.color.white);
        // setData must run before setRefreshLayout, because setRefreshLayout registers the
        // load-more listener on the adapter that setData creates.
        setData();
        setRefreshLayout();
        setLoadDataPage();
    }

    private void setData(){

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvContent.setLayoutManager(linearLayoutManager);
        culturalDraftsAdapter = new CulturalDraftsAdapter(1);
        rvContent.setAdapter(culturalDraftsAdapter);
        culturalDraftsAdapter.bindToRecyclerView(rvContent);
        culturalDraftsAdapter.disableLoadMoreIfNotFullPage();
        // The empty view is attached to the RecyclerView's parent and shows whenever the adapter
        // holds no rows.
        culturalDraftsAdapter.setEmptyView(R.layout.layout_empty_view,(ViewGroup) rvContent.getParent());

        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        culturalDraftsAdapter.setLoadMoreView(customLoadMoreView);

        // Any child click inside a row counts as a delete request. The position is kept in remove
        // until the server replies, and the draft's id goes to the confirmation dialog.
        culturalDraftsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            remove = position;
            showDeleteCultureContentDialog(culturalDraftsAdapter.getData().get(position).getId());
        });

        culturalDraftsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the draft for editing with its id and type. Because onResume reloads page 1,
            // the list shows any edits on return.
            CulturalPublishActivity.start(this,culturalDraftsAdapter.getData().get(position).getId(),culturalDraftsAdapter.getData().get(position).getType(),true);
        });
    }

    private void setRefreshLayout() {
        if (refreshLayout != null) {
            // SmartRefreshLayout's own load-more stays off; paging is done by the adapter's
            // load-more listener registered below.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
            refreshLayout.setRefreshHeader(new ClassicsHeader(this));
            refreshLayout.setOnRefreshListener(refreshLayout -> {
                // After 500 ms the header is closed and the list restarts from page 1 with isMore
                // false, so the response replaces the current rows.
                refreshLayout.getLayout().postDelayed(() -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishRefreshWithNoMoreData();
                    currentPage = 1;
                    isMore = false;
                    setLoadDataPage();
                }, 500);
            });
            // Load-more is tied to rvContent. For example, with pages 3 and currentPage 1,
            // reaching the bottom requests page 2 and appends it; once currentPage is 3, the next
            // trigger only calls loadMoreEnd.
            culturalDraftsAdapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {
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

        // Requests currentPage with a page size of 10; the leading 1 is passed as is. The reply
        // arrives in onSuccessGetCultureContentList.
        mPresenter.getCultureContentList(1, currentPage, 10);
    }

    /**
     * This also runs right after initData on the first display, so page 1 is requested twice then.
     * On every later return, such as coming back from the publish screen, the list reloads from
     * page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();

        currentPage = 1;
        isMore = false;
        setLoadDataPage();
    }

    private void showDeleteCultureContentDialog(int id){
        MyDialog myDialog = new MyDialog(this, "您确定要删除该文章吗？", getString(R.string.text_cancel), getString(R.string.text_sure));
        myDialog.show();
        // The loading indicator is shown before the delete request is sent. The dialog closes on
        // either button, and cancel does nothing else.
        myDialog.positive.setOnClickListener(v -> {
            showLoading();
            myDialog.dismiss();
            if (mPresenter != null) {
                mPresenter.deleteCultureContent(id);
            }
        });
        myDialog.negative.setOnClickListener(v -> {
            myDialog.dismiss();
        });
    }

    /**
     * Adapter position of the row whose delete is pending; it is written on each child click and
     * read when the delete succeeds.
     */
    private int remove;

    @Override
    public void onSuccessGetCultureContentList(BaseModel<CulturalDraftsBean> model) {
        // A null data payload leaves both the rows and the paging state unchanged.
        if (model.getData() != null){

            pages = model.getData().getPages();
            // Load-more results are appended. A first-page result replaces the rows, and a null
            // list on a first-page load clears them so the empty view shows.
            if (isMore){
                if (model.getData().getList() != null){
                    culturalDraftsAdapter.addData(model.getData().getList());
                }
            }else {
                if (model.getData().getList() != null){
                    culturalDraftsAdapter.replaceData(model.getData().getList());
                }else  {
                    culturalDraftsAdapter.replaceData(new ArrayList<>());
                }
            }
            // When the last page has loaded, the footer shows its end state; otherwise load-more
            // is re-enabled. Example: an empty result with pages 0 and currentPage 1 takes the
            // else branch, and the next load-more trigger finds 0 not greater than 1 and ends.
            if (pages == currentPage){
                culturalDraftsAdapter.loadMoreEnd();
            }else {
                culturalDraftsAdapter.loadMoreComplete();
                culturalDraftsAdapter.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void onSuccessDeleteCultureContent(BaseModel<Boolean> model) {
        // Only a TRUE payload removes the row at remove; FALSE or null leaves the list unchanged.
        if (Boolean.TRUE.equals(model.getData())){
            culturalDraftsAdapter.remove(remove);
        }
    }

    @OnClick({R.id.top_view_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
        }
    }

}
