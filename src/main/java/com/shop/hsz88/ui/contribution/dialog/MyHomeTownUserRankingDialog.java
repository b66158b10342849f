/*
 * Shows a bottom sheet that ranks users by help value for one chart, with the top three in a
 * header and the rest in a paged load-more list. initView wires up the views and asks the
 * MyHometownPresent for page currentPage of chartId. The presenter answers through the
 * MyHometownView callbacks, and of these only onSuccessGetHomeChartUserHelpValue and the error
 * hooks act in this class. currentPage, pageCount and the top-three list are the shared state: the
 * load-more listener raises currentPage before each request, the success callback compares it with
 * the server's total page count to end or reopen loading, and a failure steps it back. setChartId
 * must be called before the view is created, because initView sends the first request.
 */
package com.shop.hsz88.ui.contribution.dialog;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.base.PayBottomDialog;
import com.shop.hsz88.ui.contribution.adapter.MyHomeTownUserRankingAdapter;
import com.shop.hsz88.ui.contribution.bean.BarrageInfoBean;
import com.shop.hsz88.ui.contribution.bean.MyHomeChartUserHelpValueBean;
import com.shop.hsz88.ui.contribution.bean.MyHometownBean;
import com.shop.hsz88.ui.contribution.bean.MyHometownGoodsBean;
import com.shop.hsz88.ui.contribution.bean.ShareHelpValueBean;
import com.shop.hsz88.ui.contribution.present.MyHometownPresent;
import com.shop.hsz88.ui.contribution.view.MyHometownView;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.widgets.CustomLoadMoreView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyHomeTownUserRankingDialog extends PayBottomDialog<MyHometownPresent> implements MyHometownView {
    /**
     * Unlike the other display fields, this one starts as false rather than taking the base
     * default, and bindView applies it to the dialog directly.
     */
    private boolean mIsCancelOutside = false;
    private float mDimAmount = super.getDimAmount();
    private int mHeight = super.getHeight();
    private FragmentManager mFragmentManager;

    private LinearLayout ll_empty;
    private RecyclerView rv_user_ranking;
    private MyHomeTownUserRankingAdapter myHomeTownUserRankingAdapter;

    private CircleImageView iv_user_logo_1, iv_user_logo_2, iv_user_logo_3;
    private TextView tv_user_name_1, tv_user_name_2, tv_user_name_3;
    private TextView tv_helpValue_1, tv_helpValue_2, tv_helpValue_3;
    /**
     * These are the header entries, cleared and refilled only when a response for page 1 arrives.
     */
    private List<MyHomeChartUserHelpValueBean.UserHelpValueBean> homeCharInfoVosBeanTopThreeList = new ArrayList<>();
    /**
     * Holds the total page count from the latest response; load-more ends when this count equals
     * currentPage.
     */
    private int pageCount;
    /**
     * With 12 users per page, a full first page puts 3 users in the header and 9 in the list.
     */
    private int pageSize = 12;
    /**
     * Holds the one-based page that was requested last. The load-more listener raises it and
     * onLoadMoreFailed lowers it again.
     */
    private int currentPage = 1;
    /**
     * This id is sent with every page request and stays 0 unless setChartId is called before the
     * view is bound.
     */
    private int chartId;

    @Override
    protected MyHometownPresent createPresenter() {
        return new MyHometownPresent(this);
    }

    public static MyHomeTownUserRankingDialog create(FragmentManager fragmentManager) {
        MyHomeTownUserRankingDialog myHomeTownUserRankingDialog = new MyHomeTownUserRankingDialog();
        myHomeTownUserRankingDialog.setFragmentManager(fragmentManager);
        return myHomeTownUserRankingDialog;
    }

    @Override
    public void bindView(View v) {
        // The call is guarded because getDialog may return null. The outside-tap flag is applied
        // here because this class does not override getCancelOutside.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(mIsCancelOutside);
        }
        initView(v);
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
    public int getLayoutRes() {
        return R.layout.dialog_my_hometown_user_ranking_layout;
    }

    private void initView(View v) {
        ll_empty = v.findViewById(R.id.ll_empty);
        rv_user_ranking = v.findViewById(R.id.rv_user_ranking);

        iv_user_logo_1 = v.findViewById(R.id.iv_user_logo_1);
        iv_user_logo_2 = v.findViewById(R.id.iv_user_logo_2);
        iv_user_logo_3 = v.findViewById(R.id.iv_user_logo_3);
        tv_user_name_1 = v.findViewById(R.id.tv_user_name_1);
        tv_user_name_2 = v.findViewById(R.id.tv_user_name_2);
        tv_user_name_3 = v.findViewById(R.id.tv_user_name_3);
        tv_helpValue_1 = v.findViewById(R.id.tv_helpValue_1);
        tv_helpValue_2 = v.findViewById(R.id.tv_helpValue_2);
        tv_helpValue_3 = v.findViewById(R.id.tv_helpValue_3);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv_user_ranking.setLayoutManager(linearLayoutManager);
        myHomeTownUserRankingAdapter = new MyHomeTownUserRankingAdapter();
        myHomeTownUserRankingAdapter.bindToRecyclerView(rv_user_ranking);
        myHomeTownUserRankingAdapter.disableLoadMoreIfNotFullPage();
        myHomeTownUserRankingAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The page number is raised before the request, so the response handler compares against
        // the page that was just asked for; if the request fails, onLoadMoreFailed steps it back.
        myHomeTownUserRankingAdapter.setOnLoadMoreListener(() -> {
            currentPage++;
            mPresenter.getHomeChartUserHelpValue(chartId, currentPage, pageSize);
        }, rv_user_ranking);


        ll_empty.setOnClickListener(v1 -> {
            dismiss();
        });
        v.findViewById(R.id.iv_close).setOnClickListener(v1 -> dismiss());

        setLoadDataPage();
    }

    private void setLoadDataPage() {
        mPresenter.getHomeChartUserHelpValue(chartId, currentPage, pageSize);
    }

    /**
     * Fills the header slots in list order, one slot per entry; with fewer than three entries, the
     * unused slots keep whatever the layout already shows.
     */
    private void setHomeCharInfoVosBeanTopThree() {
        for (int i = 0; i < homeCharInfoVosBeanTopThreeList.size(); i++) {
            switch (i) {
                case 0:
                    if (homeCharInfoVosBeanTopThreeList.get(0).getAvatar() != null) {
                        // An avatar string containing "http" is used as given. Any other value is
                        // appended to the static host base, so a relative path such as
                        // avatar/1.png becomes that base followed by avatar/1.png. A null avatar
                        // leaves the image unchanged, but the name and value are still set.
                        if (homeCharInfoVosBeanTopThreeList.get(0).getAvatar().contains("http")) {
                            GlideUtils.loadIsError(getActivity(), homeCharInfoVosBeanTopThreeList.get(0).getAvatar(), iv_user_logo_1, R.mipmap.qdz_logo);
                        } else {
                            GlideUtils.loadIsError(getActivity(), "https://static.shop.example/" + homeCharInfoVosBeanTopThreeList.get(0).getAvatar(), iv_user_logo_1, R.mipmap.qdz_logo);
                        }
                    }
                    tv_user_name_1.setText(homeCharInfoVosBeanTopThreeList.get(0).getNickName());
                    tv_helpValue_1.setText(homeCharInfoVosBeanTopThreeList.get(0).getHelpValue() + "");
                    break;
                case 1:
                    if (homeCharInfoVosBeanTopThreeList.get(1).getAvatar() != null) {
                        if (homeCharInfoVosBeanTopThreeList.get(1).getAvatar().contains("http")) {
                            GlideUtils.loadIsError(getActivity(), homeCharInfoVosBeanTopThreeList.get(1).getAvatar(), iv_user_logo_2, R.mipmap.qdz_logo);
                        } else {
                            GlideUtils.loadIsError(getActivity(), "https://static.shop.example/" + homeCharInfoVosBeanTopThreeList.get(1).getAvatar(), iv_user_logo_2, R.mipmap.qdz_logo);
                        }
                    }
                    tv_user_name_2.setText(homeCharInfoVosBeanTopThreeList.get(1).getNickName());
                    tv_helpValue_2.setText(homeCharInfoVosBeanTopThreeList.get(1).getHelpValue() + "");
                    break;
                case 2:
                    if (homeCharInfoVosBeanTopThreeList.get(2).getAvatar() != null) {
                        if (homeCharInfoVosBeanTopThreeList.get(2).getAvatar().contains("http")) {
                            GlideUtils.loadIsError(getActivity(), homeCharInfoVosBeanTopThreeList.get(2).getAvatar(), iv_user_logo_3, R.mipmap.qdz_logo);
                        } else {
                            GlideUtils.loadIsError(getActivity(), "https://static.shop.example/" + homeCharInfoVosBeanTopThreeList.get(2).getAvatar(), iv_user_logo_3, R.mipmap.qdz_logo);
                        }
                    }
                    tv_user_name_3.setText(homeCharInfoVosBeanTopThreeList.get(2).getNickName());
                    tv_helpValue_3.setText(homeCharInfoVosBeanTopThreeList.get(2).getHelpValue() + "");
                    break;
            }
        }
    }

    public MyHomeTownUserRankingDialog setChartId(int chartId) {
        this.chartId = chartId;
        return this;
    }

    public MyHomeTownUserRankingDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    public MyHomeTownUserRankingDialog setCancelOutside(boolean cancelOutside) {
        mIsCancelOutside = cancelOutside;
        return this;
    }

    public MyHomeTownUserRankingDialog setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public MyHomeTownUserRankingDialog setHeight(int height) {
        mHeight = height;
        return this;
    }

    /**
     * This dialog requests only chart user help values, so the other presenter callbacks are left
     * empty.
     */
    @Override
    public void onSuccessGetHomeTownInfo(BaseModel<MyHometownBean> myHometownBeanBaseModel) {

    }

    @Override
    public void onSuccessGetHomeTownGoodsInfo(BaseModel<MyHometownGoodsBean> myInviteUserBeanBaseModel) {

    }

    @Override
    public void onSuccessGetHomeChartUserHelpValue(BaseModel<MyHomeChartUserHelpValueBean> myHomeChartUserHelpValueBeanBaseModel) {
        // A response with no data, or with no list, is ignored, and no load-more state is updated.
        if (myHomeChartUserHelpValueBeanBaseModel.getData() != null) {
            if (myHomeChartUserHelpValueBeanBaseModel.getData().getList() != null) {
                pageCount = myHomeChartUserHelpValueBeanBaseModel.getData().getTotalPage();
                boolean isReset = false;
                List<MyHomeChartUserHelpValueBean.UserHelpValueBean> homeCharInfoVosBeanList = new ArrayList<>();
                // The branch is chosen by the page number in the response, not by currentPage.
                if (myHomeChartUserHelpValueBeanBaseModel.getData().getPageNo() == 1) {
                    // On the first page the top three go to the header, the rest to the list
                    homeCharInfoVosBeanTopThreeList.clear();
                    isReset = true;
                    // For example, 12 users on page 1 give 3 header entries and 9 list rows, 2
                    // users give 2 header entries and no rows, and an empty page gives neither.
                    if (myHomeChartUserHelpValueBeanBaseModel.getData().getList().size() >= 3) {
                        for (int i = 0; i < 3; i++) {
                            homeCharInfoVosBeanTopThreeList.add(myHomeChartUserHelpValueBeanBaseModel.getData().getList().get(i));
                        }
                        for (int i = 3; i < myHomeChartUserHelpValueBeanBaseModel.getData().getList().size(); i++) {
                            homeCharInfoVosBeanList.add(myHomeChartUserHelpValueBeanBaseModel.getData().getList().get(i));
                        }
                    } else if (myHomeChartUserHelpValueBeanBaseModel.getData().getList().size() != 0) {
                        for (int i = 0; i < myHomeChartUserHelpValueBeanBaseModel.getData().getList().size(); i++) {
                            homeCharInfoVosBeanTopThreeList.add(myHomeChartUserHelpValueBeanBaseModel.getData().getList().get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < myHomeChartUserHelpValueBeanBaseModel.getData().getList().size(); i++) {
                        homeCharInfoVosBeanList.add(myHomeChartUserHelpValueBeanBaseModel.getData().getList().get(i));
                    }
                }

                // Both branches append rows and settle load-more in the same way; only the page-1
                // branch also redraws the header. addData appends rows, and the adapter is not
                // cleared here.
                if (isReset) {
                    if (homeCharInfoVosBeanList.size() > 0) {
                        myHomeTownUserRankingAdapter.addData(homeCharInfoVosBeanList);
                    }
                    // Equality decides the end of the list: with a total of 3 pages, reaching
                    // currentPage 3 calls loadMoreEnd, while at currentPage 2 the load completes
                    // and load-more stays enabled.
                    if (pageCount == currentPage) {
                        myHomeTownUserRankingAdapter.loadMoreEnd();
                    } else {
                        myHomeTownUserRankingAdapter.loadMoreComplete();
                        myHomeTownUserRankingAdapter.setEnableLoadMore(true);
                    }

                    setHomeCharInfoVosBeanTopThree();
                } else {
                    if (homeCharInfoVosBeanList.size() > 0) {
                        myHomeTownUserRankingAdapter.addData(homeCharInfoVosBeanList);
                    }
                    if (pageCount == currentPage) {
                        myHomeTownUserRankingAdapter.loadMoreEnd();
                    } else {
                        myHomeTownUserRankingAdapter.loadMoreComplete();
                        myHomeTownUserRankingAdapter.setEnableLoadMore(true);
                    }
                }

            }
        }
    }

    @Override
    public void onSuccessGetShareHelpValue(BaseModel<List<ShareHelpValueBean>> listBaseModel) {

    }

    @Override
    public void onSuccessHelpHomeChart(BaseModel<String> stringBaseModel) {

    }

    @Override
    public void onSuccessFindBarrageInfoList(BaseModel<BarrageInfoBean> myHometownBeanBarrageInfoBasePayModel) {

    }

    @Override
    public void onSuccessSendBarrage(BaseModel<BarrageInfoBean.BarrageInfo> barrageInfoBaseModel) {

    }

    @Override
    public void onSuccessSaveUserHelpHistory(BaseModel<Boolean> booleanBaseModel) {

    }

    /**
     * Server error codes and request failures both go through onLoadMoreFailed.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        onLoadMoreFailed();
    }

    @Override
    public void showError(String errorMsg) {
        onLoadMoreFailed();
    }

    @Override
    public void showBusinessError(ErrorBean errorBean) {
        // A network failure reaches showError first (through OnFail), which already undid the page.
    }

    /**
     * Only a failed later page is undone. For example, if the request for page 3 fails,
     * currentPage goes back to 2 and the load is marked as failed, so the next load-more asks for
     * page 3 again. A failed first page leaves currentPage at 1 and changes nothing.
     */
    private void onLoadMoreFailed() {
        if (currentPage > 1) {
            currentPage--;
            myHomeTownUserRankingAdapter.loadMoreFail();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Works the same way as GetVotesDialog.show: if a fragment with this tag is already attached,
     * its dialog is shown again; otherwise the fragment is added through mFragmentManager.
     */
    public MyHomeTownUserRankingDialog show() {
        DialogFragment fragment = (DialogFragment) mFragmentManager.findFragmentByTag(getFragmentTag());
        if (fragment != null) {
            fragment.getDialog().show();
        } else {
            show(mFragmentManager);
        }
        return this;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // After the base dismissal handling, this only writes a debug log.
        Log.d("Handler", "removeCallbacks");
    }
}
