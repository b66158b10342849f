/*
 * Builds a venue's home page from one recommendation request. initData reads the venue id, setData
 * inflates a header holding a three-column goods grid and a venue list into rvContent, and
 * setLoadDataPage asks VenueHomePagePresent for the recommendation map.
 * onRecommendMapByVenueIdSuccess fills each list that comes back non-empty. Tapping a venue's city
 * card asks for share parameters when a user token exists; the answer opens a share dialog whose
 * buttons save or send the poster view. The "more" links open the goods activity or switch the
 * host's tab.
 */
package com.shop.hsz88.ui.venue.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.hsz88.R;
import com.shop.hsz88.adapter.CommonAdapter;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpFragment;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.venue.activity.LocalMuseumActivity;
import com.shop.hsz88.ui.venue.activity.LocalMuseumProvinceActivity;
import com.shop.hsz88.ui.venue.activity.VenueHomePageGoodsActivity;
import com.shop.hsz88.ui.venue.adapter.VenueHomePageGoodsAdapter;
import com.shop.hsz88.ui.venue.adapter.VenueHomePageVenuesAdapter;
import com.shop.hsz88.ui.venue.bean.VenueRecommendBean;
import com.shop.hsz88.ui.venue.bean.VenueShareParamBean;
import com.shop.hsz88.ui.venue.dialog.ShareVenueDetailDialog;
import com.shop.hsz88.ui.venue.present.VenueHomePagePresent;
import com.shop.hsz88.ui.venue.view.VenueHomePageView;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.utils.SaveBitmapUtils;
import com.shop.hsz88.widgets.MyRecyclerView;
import com.shop.hsz88.widgets.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

public class VenueHomePageFragment extends BaseMvpFragment<VenueHomePagePresent> implements VenueHomePageView {

    private String venueId;
    private View viewModule;
    @BindView(R.id.rcv_content)
    MyRecyclerView rvContent;
    /**
     * rvContent has no rows of its own. Its CommonAdapter only carries the header view, so the
     * whole page scrolls as one list.
     */
    private CommonAdapter mCommonAdapter;
    private RecyclerView rv_goods_list;
    private RecyclerView rv_venue_list;
    private TextView tv_goods_more;
    private TextView tv_venue_more;
    private VenueHomePageGoodsAdapter venueHomePageGoodsAdapter;
    private VenueHomePageVenuesAdapter venueHomePageVenuesAdapter;
    /**
     * cv_venues and iv_empty keep the visibility the layout gives them until a non-empty answer
     * changes it.
     */
    private CardView cv_venues;
    private ImageView iv_empty;
    /**
     * Kept between taps so one share dialog is reused instead of being created for each answer.
     */
    private ShareVenueDetailDialog mDialog;


    @Override
    protected VenueHomePagePresent createPresenter() {
        return new VenueHomePagePresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_venue_home_page_fragment;
    }

    @Override
    protected void setPageIsHint() {

    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Without arguments venueId stays null and is still sent to the presenter and to the goods
        // activity.
        if (bundle != null) {
            venueId = bundle.getString("venueId");
        }
        initAdapter();
    }

    private void initAdapter() {

        // setData must come first, because the success callback writes into the adapters and views
        // it creates.
        setData();
        setLoadDataPage();
    }


    private void setData() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        rvContent.setLayoutManager(mLinearLayoutManager);
        mCommonAdapter = new CommonAdapter(new ArrayList());
        rvContent.setAdapter(mCommonAdapter);
        viewModule = LayoutInflater.from(mContext).inflate(R.layout.item_venue_home_page_model, null, false);
        mCommonAdapter.addHeaderView(viewModule, 0);
        rv_goods_list = viewModule.findViewById(R.id.rv_goods_list);
        rv_venue_list = viewModule.findViewById(R.id.rv_venue_list);
        tv_goods_more = viewModule.findViewById(R.id.tv_goods_more);
        tv_venue_more = viewModule.findViewById(R.id.tv_venue_more);
        cv_venues = viewModule.findViewById(R.id.cv_venues);
        iv_empty = viewModule.findViewById(R.id.iv_empty);
        venueHomePageGoodsAdapter = new VenueHomePageGoodsAdapter();
        // The goods inside the header are laid out in three vertical columns.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rv_goods_list.setLayoutManager(staggeredGridLayoutManager);
        rv_goods_list.setAdapter(venueHomePageGoodsAdapter);

        venueHomePageVenuesAdapter = new VenueHomePageVenuesAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv_venue_list.setLayoutManager(linearLayoutManager);
        rv_venue_list.setAdapter(venueHomePageVenuesAdapter);
        venueHomePageVenuesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Both branches read the item at position from the venues adapter's data.
                    // ll_go_venue opens that venue with its id and name.
                    case R.id.ll_go_venue:
                        LocalMuseumActivity.start(mContext, venueHomePageVenuesAdapter.getData().get(position).getId(), venueHomePageVenuesAdapter.getData().get(position).getVenueName());
                        break;
                    case R.id.ll_city_card:
                        // isHadToken returns true when no token is stored, after starting the
                        // login screen. The share request is therefore sent only for a logged-in
                        // user, with an empty string as its first argument.
                        if (!isHadToken()) {
                            mPresenter.getVenueShareParam("", venueHomePageVenuesAdapter.getData().get(position).getId());
                        }
                        break;
                }
            }
        });

        tv_goods_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VenueHomePageGoodsActivity.start(getActivity(),venueId);
            }
        });
        tv_venue_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the host activity to be a LocalMuseumProvinceActivity; any
                // other host throws ClassCastException here.
                if(getActivity()!=null){
                    ((LocalMuseumProvinceActivity)getActivity()).goVenueTab();
                }

            }
        });
    }



    private void setLoadDataPage() {
        mPresenter.getRecommendMapByVenueId(venueId);
    }

    @Override
    public void onRecommendMapByVenueIdSuccess(BaseModel<VenueRecommendBean> bean) {
        if (bean != null) {
            // Goods and venues are handled separately. A null or empty goods list leaves the
            // previous grid and the empty image untouched, and the same holds for the venue card.
            if (bean.getData().getGoodsList() != null && bean.getData().getGoodsList().size() > 0) {
                venueHomePageGoodsAdapter.replaceData(bean.getData().getGoodsList());
                iv_empty.setVisibility(View.GONE);
            }
            if (bean.getData().getVenueIdList() != null && bean.getData().getVenueIdList().size() > 0) {
                venueHomePageVenuesAdapter.replaceData(bean.getData().getVenueIdList());
                cv_venues.setVisibility(View.VISIBLE);
            }
        }

    }


    @Override
    public void ongetVenueShareParamSuccess(BaseModel<VenueShareParamBean> bean) {

        // An answer that arrives while the dialog is showing is dropped, so repeated taps do not
        // stack dialogs.
        if (mDialog!=null&&mDialog.isVisible()) return;

        if (mDialog == null) {
            mDialog = ShareVenueDetailDialog.create(getFragmentManager());
        }
        // The latest parameters are set before show, and the listener is set after it. All three
        // listener actions hand the dialog's RelativeLayout to SaveBitmapUtils.
        mDialog.setVenueShareParamBean(bean.getData());
        mDialog.show();
        mDialog.setListener(new ShareVenueDetailDialog.PosterListener() {
            @Override
            public void PosterSave(RelativeLayout relativeLayout) {
                // The two share actions differ only in the SHARE_MEDIA target, WEIXIN or
                // WEIXIN_CIRCLE.
                SaveBitmapUtils.SaveBitmapByView(getActivity(), relativeLayout);
            }

            @Override
            public void ShareSourcePicToWEIXIN(RelativeLayout relativeLayout) {
                ShareUtils.WxBitmapShare(getActivity(), SaveBitmapUtils.getBitmap(getActivity(), relativeLayout), SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void ShareSourcePicToWEIXIN_CIRCLE(RelativeLayout relativeLayout) {
                ShareUtils.WxBitmapShare(getActivity(), SaveBitmapUtils.getBitmap(getActivity(), relativeLayout), SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });

    }

    /*判断是否登陆*/
    private boolean isHadToken() {
        // A null token and an empty token both count as logged out, since TextUtils.isEmpty treats
        // them the same.
        if (TextUtils.isEmpty(MyAppUtils.getUserToken())) {
            startActivity(new Intent(QdzApplication.mContext, LoginActivity.class));
            return true;
        }
        return false;
    }

    /**
     * Loading state and errors are not shown, so a failed request leaves the page as it was.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showBusinessError(ErrorBean error) {

    }
}
