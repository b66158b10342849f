/*
 * Shows the user's message list in a pull-to-refresh RecyclerView. initData sets up the refresh
 * header and the adapter, then asks the MessagePresent presenter for the list. The presenter
 * answers through onMessageSuccess, which swaps in the whole list. Pull-to-refresh sends the same
 * request again. Loading more is disabled on the refresh layout, and the adapter ends any
 * load-more at once, so each response fully replaces the list. The three note-message callbacks
 * are implemented empty.
 */
package com.shop.hsz88.ui.mine.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.mine.adapter.MessageAdapter;
import com.shop.hsz88.ui.mine.bean.MessageBean;
import com.shop.hsz88.ui.mine.bean.NoteMessageBean;
import com.shop.hsz88.ui.mine.bean.NoteMessageCommentBean;
import com.shop.hsz88.ui.mine.present.MessagePresent;
import com.shop.hsz88.ui.mine.view.MessagelistView;
import com.shop.hsz88.widgets.CustomLoadMoreView;
import com.shop.hsz88.widgets.SpacesItemDecoration;

public class MessageActivity extends BaseMvpActivity<MessagePresent> implements MessagelistView, OnRefreshListener {

    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.freshLayout)
    SmartRefreshLayout freshLayout;
    private MessageAdapter messageAdapter;

    @Override
    protected MessagePresent createPresenter() {
        // The presenter gets this activity as its view, so results come back through the
        // MessagelistView callbacks below.
        return new MessagePresent(this);
    }

    @Override
    protected void initData() {
        setStatusBarColor(false, true, R.color.white);
        topViewText.setText("我的消息");
        // Only pull-down refresh is enabled, and paging from the refresh layout is switched off.
        freshLayout.setEnableLoadMore(false);
        freshLayout.setRefreshHeader(new ClassicsHeader(this));
        freshLayout.setOnRefreshListener(this);
        // The adapter must exist before the request goes out, because onMessageSuccess uses
        // messageAdapter without a null check.
        initAdapter();
        mPresenter.getMessageList();
    }

    private void initAdapter() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(QdzApplication.mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(10));
        // Only the adapter setup is guarded. The layout manager and the spacing decoration above
        // run on every call.
        if (messageAdapter == null) {
            messageAdapter = new MessageAdapter(R.layout.message_item_adapter);
            recyclerView.setAdapter(messageAdapter);
            // Attaching the adapter to the RecyclerView comes before the empty view and load-more
            // setup, which work on the attached RecyclerView.
            messageAdapter.bindToRecyclerView(recyclerView);
            messageAdapter.disableLoadMoreIfNotFullPage();
            // The empty layout is inflated against the RecyclerView's parent and shows while the
            // adapter's data is empty.
            messageAdapter.setEmptyView(R.layout.layout_empty_message, (ViewGroup) recyclerView.getParent());//默认的空布局
            messageAdapter.setLoadMoreView(new CustomLoadMoreView());
            // Any load-more trigger immediately ends loading, so no second page is ever fetched.
            messageAdapter.setOnLoadMoreListener(() -> messageAdapter.loadMoreEnd(), recyclerView);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void onMessageSuccess(BaseModel<MessageBean> baseModel) {
        // Replaces the full list. There is no null check on getData() or on messages.
        messageAdapter.replaceData(baseModel.getData().messages);
        messageAdapter.loadMoreEnd();
    }

    @Override
    public void onNoteMessageSuccess(BaseModel<NoteMessageBean> baseModel) {

    }

    @Override
    public void onNoteMessageCommentSuccess(BaseModel<NoteMessageCommentBean> baseNoteModel) {

    }

    @Override
    public void onNoteMessageThumbsUpSuccess(BaseModel<NoteMessageCommentBean> baseNoteModel) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getMessageList();
        // Closes the header after a fixed 2000 ms and reports success whether or not the request
        // has returned yet.
        freshLayout.finishRefresh(2000, true, false);
    }

    @OnClick(R.id.top_view_back)
    public void onViewClicked(View view) {
        // Only the back button is bound here, so the switch has a single case that closes the
        // screen.
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
        }
    }
}
