/*
 * Shows a two-pane category browser: a vertical list of top categories on the left and a
 * three-column grid of the selected category's children on the right. A page load or pull-down
 * refresh resets count to 0 and asks SortPresent for the left list. When that list arrives its
 * first entry is selected and, because count is still 0, the entry's children are requested.
 * Tapping a left entry sets count to 1 and requests its children, which also makes showLoading
 * show a dialog. Tapping a right cell opens SortListActivity with that cell's id as categoryId.
 */
package com.shop.hsz88.ui.sort;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseMvpFragment;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalSearchActivity;
import com.shop.hsz88.ui.mine.activity.NoteMessageActivity;
import com.shop.hsz88.ui.sort.activity.SortListActivity;
import com.shop.hsz88.ui.sort.adapter.SortLeftAdapter;
import com.shop.hsz88.ui.sort.adapter.SortRightAdapter;
import com.shop.hsz88.ui.sort.bean.SortLeftBean;
import com.shop.hsz88.ui.sort.bean.SortRightBean;
import com.shop.hsz88.ui.sort.present.SortPresent;
import com.shop.hsz88.ui.sort.view.SortView;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.utils.StatusBarUtils;

public class SortFragment extends BaseMvpFragment<SortPresent> implements SortView, OnRefreshListener {
    @BindView(R.id.iv_message_note)
    ImageView iv_message_note;
    @BindView(R.id.ll_status)
    LinearLayout statusBarFix;
    @BindView(R.id.iv_home_message)
    ImageView ivHomeMessage;
    @BindView(R.id.ll_search_bg)
    LinearLayout llSearchBg;
    @BindView(R.id.rcv_sort_left)
    RecyclerView rcvSortLeft;
    @BindView(R.id.rcv_sort_right)
    RecyclerView rcvSortRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private SortLeftAdapter mSortLeftAdapter;
    private SortRightAdapter mSortRightAdapter;
    /**
     * Holds 0 while a load started by setLoadNetPage is running and 1 after a left-list tap. It
     * decides whether onSortLeftSuccess requests the right list itself and whether showLoading
     * shows a dialog.
     */
    private int count;


    @Override
    protected SortPresent createPresenter() {
        return new SortPresent(this);
    }

    @Override
    protected void initData() {
        //设置沉浸式标题栏
        ViewGroup.LayoutParams layoutParams = this.statusBarFix.getLayoutParams();
        // The placeholder above the title bar gets the status bar's height so the page content
        // starts below it.
        layoutParams.height = StatusBarUtils.getStatusBarHeight(QdzApplication.getContext());
        this.statusBarFix.setLayoutParams(layoutParams);

        refreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹
        refreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is used; the list has no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        setSortLeft();
        setSortRight();
    }

    private void setSortLeft() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rcvSortLeft.setLayoutManager(linearLayoutManager);
        mSortLeftAdapter = new SortLeftAdapter(R.layout.item_sort_left);
        rcvSortLeft.setAdapter(mSortLeftAdapter);

        mSortLeftAdapter.setOnItemClickListener((adapter, view, position) -> {
            mSortLeftAdapter.setDefSelect(position);
            String id = mSortLeftAdapter.getData().get(position).getId();
            // Set before the request so the resulting showLoading call shows the dialog.
            count=1;
            mPresenter.getRightName(id);
        });
    }

    private void setSortRight() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rcvSortRight.setLayoutManager(gridLayoutManager);
        mSortRightAdapter = new SortRightAdapter(R.layout.item_sort_content);
        //把附加选项关联到Recyclerview
        mSortRightAdapter.bindToRecyclerView(rcvSortRight);
        mSortRightAdapter.disableLoadMoreIfNotFullPage();//用于配置RecyclerView是否超过一个页面，如果页面填充不满，会自动关闭“加载更多”功能。
        // The empty layout is added to the RecyclerView's parent and appears whenever the adapter
        // holds no data.
        mSortRightAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) rcvSortRight.getParent());
        rcvSortRight.setAdapter(mSortRightAdapter);
        mSortRightAdapter.setOnItemClickListener((adapter, view, position) -> {
            String id = mSortRightAdapter.getData().get(position).getId();
            Intent intent = new Intent(getActivity(), SortListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("categoryId", id);
            getActivity().startActivity(intent);
        });
    }

    /**
     * The status bar switch goes through MainActivity, so the fragment must be hosted there; the
     * left list is then reloaded.
     */
    @Override
    protected void setPageIsHint() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setStatusBarColor(true);
        }
        setLoadNetPage();
        Log.d("看看怎么走", "分类");
    }

    /**
     * 主页同步消息
     * @param noRead
     */
    public void setMessageNote(int noRead){
        // Any positive unread count shows the dot; zero or a negative value hides it.
        if (noRead>0) {
            iv_message_note.setVisibility(View.VISIBLE);
        }else {
            iv_message_note.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_home_message, R.id.ll_search_bg})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Only the message icon and the search bar are handled; any other id does nothing.
        if (id != R.id.iv_home_message) {
            if (id == R.id.ll_search_bg) {
                CulturalSearchActivity.start(getActivity());
            }
        } else {
            if (!TextUtils.isEmpty(MyAppUtils.getUserToken())) {
                startActivity(NoteMessageActivity.class);
            } else {
                // Without a token the login screen opens instead, with extra code 4 and request
                // code 0.
                startActivityForResult(new Intent(getActivity(), LoginActivity.class).putExtra("code", 4), 0);
            }
        }
    }

    @Override
    public void onSortLeftSuccess(SortLeftBean bean) {
        refreshLayout.finishRefresh(true);
        String defName = "";
        // An empty left list leaves both panes as they were and requests nothing, though the
        // refresh header is still closed above.
        if (bean.getShowClass().size() > 0) {
            mSortLeftAdapter.replaceData(bean.getShowClass());
            mSortLeftAdapter.setDefSelect(0);
            rcvSortLeft.scrollToPosition(0);
            // Only a load started by setLoadNetPage fetches the right pane here. Example: the page
            // is shown, count is 0 and a left list with ids A and B arrives, so A is selected and
            // A's children are requested.
            if (count==0) {
                defName = bean.getShowClass().get(0).getId();
                mPresenter.getRightName(defName);
            }
        }
    }

    @Override
    public void onSortRightSuccess(SortRightBean bean) {
        refreshLayout.finishRefresh(true);
        // A null or empty result clears the list so the empty view shows.
        if (bean.getShowClass() != null && bean.getShowClass().size() > 0) {
            mSortRightAdapter.replaceData(bean.getShowClass());
            rcvSortRight.scrollToPosition(0);
        } else {
            mSortRightAdapter.getData().clear();
        }
        // This call is needed in both branches, because clearing getData() directly does not
        // itself tell the adapter to redraw.
        mSortRightAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        setLoadNetPage();
        // Closes the header after a 2000 ms delay as a fallback; a reply that arrives first closes
        // it through finishRefresh(true) in the success callbacks.
        refreshLayout.finishRefresh(2000, true,false);
    }

    @Override
    public void showLoading() {
        //仅在点击左侧分类后显示加载框
        if(count==1){
            showLoadingDialog();
        }
    }

    /**
     * 加载页面
     */
    private void setLoadNetPage() {
        // Resetting to 0 keeps showLoading from showing a dialog for this load and lets
        // onSortLeftSuccess request the first category's children.
        count=0;
        if (mPresenter != null) {
            mPresenter.getLeftName();
        }

    }

    @Override
    public void hideLoading() {
        //关闭加载框
        dissMissDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sort;
    }


    @Override
    public void showBusinessError(ErrorBean bean) {

    }
}
