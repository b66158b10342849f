/*
 * Builds the coupon-centre screen: a collapsing header whose two sets of title, share and back
 * views cross-fade as the app bar scrolls, an auto-looping banner of coupon groups, a horizontal
 * strip of recommended coupons and a tabbed ViewPager with one CouponCenterColumnFragment per
 * column. initData runs setUI, which styles and wires the views and only then asks the presenter
 * for banners, recommendations and columns. The presenter answers through the onSuccess callbacks,
 * which fill or refresh each section. Claiming a coupon from the banner or the strip calls
 * getCouponByUserId, and onSuccessGetCouponByUserId passes the returned flag to getNewData, which
 * marks the strip item as received and reloads the banner and the visible column.
 */
package com.shop.hsz88.ui.coupon.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.shop.hsz88.R;
import com.shop.hsz88.adapter.MyFragmentPagerAdapter;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpFragment;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.coupon.adapter.CouponCenterImageAdapter;
import com.shop.hsz88.ui.coupon.adapter.CouponCenterRecommendAdapter;
import com.shop.hsz88.ui.coupon.bean.CouponCenterBannerBean;
import com.shop.hsz88.ui.coupon.bean.CouponCenterColumnNameBean;
import com.shop.hsz88.ui.coupon.bean.CouponCenterHotBean;
import com.shop.hsz88.ui.coupon.bean.CouponCenterRecommendBean;
import com.shop.hsz88.ui.coupon.bean.CouponReceiveBean;
import com.shop.hsz88.ui.coupon.present.CouponCenterPresent;
import com.shop.hsz88.ui.coupon.view.CouponCenterView;
import com.shop.hsz88.utils.ResourUtils;
import com.shop.hsz88.utils.StatusBarUtils;
import com.shop.hsz88.widgets.GallerySnapHelper;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Implements CouponCenterView so that the presenter built in createPresenter can report results
 * and loading state back to this fragment.
 */
public class CouponCenterFragment extends BaseMvpFragment<CouponCenterPresent> implements CouponCenterView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_status)
    LinearLayout statusBarFix;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    private CommonNavigator commonNavigator;
    @BindView(R.id.vp_content)
    ViewPager mViewPager;
    /**
     * Holds one page per column, in the order of the column list. getNewData casts the entry at
     * the pager's current index to CouponCenterColumnFragment, so the entries must line up with
     * the pager's pages.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private MyFragmentPagerAdapter fragmentPagerAdapter;
    @BindView(R.id.appBar)
    AppBarLayout appBar;

    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.top_view_text2)
    TextView topViewText2;

    @BindView(R.id.top_view_share)
    ImageView top_imageView;
    @BindView(R.id.top_view_share2)
    ImageView top_imageView2;

    @BindView(R.id.top_view_back)
    ImageView top_view_back;
    @BindView(R.id.top_view_back2)
    ImageView top_view_back2;
    @BindView(R.id.top_layout)
    LinearLayout top_layout;
    @BindView(R.id.rl_header)
    RelativeLayout rl_header;
    /**
     * The distance the header can collapse, recomputed on every offset change as header height
     * minus toolbar height; the fade ratio is the offset divided by this value.
     */
    private int totalHeight;

    @BindView(R.id.item_banner)
    Banner mBanner;
    private CouponCenterImageAdapter imageAdapter;
    /**
     * Holds the latest banner data. The banner click listener reads this field, so replacing it
     * also changes which coupon a click resolves to.
     */
    private List<CouponCenterBannerBean> bannerList;

    //标题头
    @BindView(R.id.tv_recommend_1)
    TextView tv_recommend_1;
    @BindView(R.id.tv_recommend_2)
    TextView tv_recommend_2;
    @BindView(R.id.tv_recommend_3)
    TextView tv_recommend_3;
    @BindView(R.id.tv_recommend_4)
    TextView tv_recommend_4;

    @BindView(R.id.rv_coupon_recommend)
    RecyclerView rv_coupon_recommend;

    @BindView(R.id.ll_coupon_recommend)
    LinearLayout ll_coupon_recommend;
    private CouponCenterRecommendAdapter couponCenterRecommendAdapter;


    @Override
    protected CouponCenterPresent createPresenter() {
        return new CouponCenterPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragemt_coupon_center;
    }

    @Override
    protected void setPageIsHint() {

    }

    @Override
    protected void initData() {
        // setUI touches views, so it runs on the activity's UI thread; if initData is already on
        // that thread, it runs at once.
        getActivity().runOnUiThread(() -> {
            setUI();
        });
    }

    private void setUI() {
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/YouSheBiaoTiHei-2.ttf");
        topViewText.setTypeface(typeface);
        topViewText2.setTypeface(typeface);
        tv_recommend_1.setTypeface(typeface);
        tv_recommend_2.setTypeface(typeface);
        tv_recommend_3.setTypeface(typeface);
        tv_recommend_4.setTypeface(typeface);
        setReloadStateColor();
        // Ties the banner's auto-looping to this fragment's lifecycle.
        mBanner.addBannerLifecycleObserver(this);
        // The recommendation adapter must exist before getRecommendCouponList is sent, because
        // onSuccessGetRecommendCouponList calls replaceData on it.
        setAdapter();
        mPresenter.getCouponBannerList();
        mPresenter.getRecommendCouponList();
        mPresenter.getCouponClassList();


    }

    private void setReloadStateColor() {
        // Sizes the spacer view to the status bar height so the header content sits below the
        // status bar. The cast requires the spacer's parent to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) statusBarFix.getLayoutParams();
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(QdzApplication.getContext());
        lp.height = statusBarHeight;
        statusBarFix.setLayoutParams(lp);

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Recomputed on each callback, so it always uses the current measured heights.
                totalHeight = rl_header.getHeight() - toolbar.getHeight();

                // The offset is 0 when the bar is fully expanded and becomes more negative as it
                // collapses, so its absolute value is the distance scrolled.
                int abs = Math.abs(i);
                Log.d("onOffsetChanged", "verticalOffset:" + abs);
                // In the fully expanded state the first set of views is opaque, the second set is
                // invisible and the top bar's background is transparent.
                if (abs <= 0) {//完全展开
                    top_layout.setBackgroundColor(Color.argb(0, 248, 249, 249));
                    topViewText.setAlpha(1);
                    topViewText2.setAlpha(0);

                    top_imageView.setAlpha(1);
                    top_imageView2.setAlpha(0);

                    top_view_back.setAlpha(1);
                    top_view_back2.setAlpha(0);
                } else if (abs > 0 && abs <= totalHeight) {
                    // abs is at least 1 and at most totalHeight here, so the divisor is positive
                    // and the ratio lies in (0, 1]. Example: header 400, toolbar 100, giving
                    // totalHeight 300; an offset of 150 gives a ratio of 0.5, so both view sets
                    // sit at half alpha and the background alpha is (int)(127.5) = 127.
                    float scaleRatio = (float) abs / totalHeight;
                    topViewText.setAlpha(1 - scaleRatio);
                    topViewText2.setAlpha(scaleRatio);
                    top_imageView.setAlpha(1 - scaleRatio);
                    top_imageView2.setAlpha(scaleRatio);

                    top_view_back.setAlpha(1 - scaleRatio);
                    top_view_back2.setAlpha(scaleRatio);
                    top_layout.setBackgroundColor(Color.argb((int) (255 * scaleRatio), 248, 249, 249));
                } else if (abs >= totalHeight) {//完全折叠
                    top_layout.setBackgroundColor(Color.parseColor("#F8F9F9"));
                    topViewText.setAlpha(0);
                    topViewText2.setAlpha(1);
                    top_imageView.setAlpha(0);
                    top_imageView2.setAlpha(1);
                    top_view_back.setAlpha(0);
                    top_view_back2.setAlpha(1);
                }
            }
        });
    }

    /**
     * Creates one column page per entry and passes the entry's id under the argument key
     * "columnId". It then installs the pages in the pager, builds a tab strip with one title per
     * entry and binds the strip to the pager, so tab selection and page selection stay in step.
     * New pages are appended to the fragments field.
     */
    private void initMagicIndicator(List<CouponCenterColumnNameBean> mDataList) {

        for (int i = 0; i < mDataList.size(); i++) {

            CouponCenterColumnFragment fragment = new CouponCenterColumnFragment();
            Bundle bundle = new Bundle(); // 用于向Fragment传值
            bundle.putString("columnId", mDataList.get(i).getId());
            fragment.setArguments(bundle);
            fragments.add(fragment);

        }
        fragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(fragmentPagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(3);


        //标题设置
        commonNavigator = new CommonNavigator(getContext());
        // Sets the horizontal point, as a fraction of the strip width, around which the title
        // strip scrolls to keep the selected tab in view.
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields no tabs.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index).getName());
                simplePagerTitleView.setNormalColor(Color.parseColor("#525D6C"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title selects the matching page; ViewPagerHelper.bind below
                        // handles the other direction, from page to tab.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {


                // The filled block drawn behind the selected title goes with the white selected
                // text colour set above.
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(Color.parseColor("#FF5B2D"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * The first call builds the banner adapter, sets up the indicator colours and starts looping;
     * later calls only swap in the new data and redraw. The item width passed to the adapter is
     * the banner's width at creation time minus the dp_24 dimension.
     */
    private void setBannerData() {
        if (imageAdapter == null) {
            imageAdapter = new CouponCenterImageAdapter(bannerList, mBanner.getWidth() - (int) getActivity().getResources().getDimension(R.dimen.dp_24), new CouponCenterImageAdapter.onCouponCenterHotClickListener() {
                @Override
                public void onCouponClick(int parentP, int postion) {
                    // parentP indexes a banner page, and postion indexes a coupon within that
                    // page's coupon list.
                    CouponCenterHotBean bean = bannerList.get(parentP).getCouponList().get(postion);
                    // Only a received value of 0 starts a claim request.
                    if (bean.getReceived() == 0) {
                        showLoadingDialog();
                        // Banner claims pass -1 as the position, while the recommendation strip
                        // passes the item's adapter position.
                        mPresenter.getCouponByUserId(bean.getId(), -1);
                    } else if (bean.getReceived() == 1) {
                        bean.getReceiveType();
                    }
                }
            });
            mBanner.setIndicator(new RectangleIndicator(getActivity()));
            mBanner.setAdapter(imageAdapter);
            mBanner.isAutoLoop(true);
            // Pages advance every 5000 ms.
            mBanner.setLoopTime(5000);
            mBanner.setIntercept(false);
            mBanner.setIndicatorNormalColor(ResourUtils.getColor(R.color.white_7F));
            mBanner.setIndicatorSelectedColor(ResourUtils.getColor(R.color.white));
            mBanner.start();
        } else {
            imageAdapter.setDatas(bannerList);
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets up the horizontal recommendation strip with snap-to-item scrolling. Nested scrolling is
     * turned off, so drags on the strip are not dispatched to the enclosing nested-scrolling
     * parent.
     */
    private void setAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_coupon_recommend.setLayoutManager(linearLayoutManager);
        rv_coupon_recommend.setNestedScrollingEnabled(false);
        couponCenterRecommendAdapter = new CouponCenterRecommendAdapter();
        rv_coupon_recommend.setAdapter(couponCenterRecommendAdapter);
        GallerySnapHelper gallerySnapHelper = new GallerySnapHelper();
        gallerySnapHelper.attachToRecyclerView(rv_coupon_recommend);
        couponCenterRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes the adapter's current data, which is the list most recently
                // passed to replaceData.
                CouponCenterHotBean bean = couponCenterRecommendAdapter.getData().get(position);
                if (bean.getReceived() == 0) {
                    showLoading();
                    mPresenter.getCouponByUserId(bean.getId(), position);
                } else if (bean.getReceived() == 1) {
                    bean.getReceiveType();
                }
            }
        });
    }

    /**
     * A non-empty flag is parsed as the index of a recommendation item to mark as received; for
     * example, "2" marks the third item. The banner and the column page currently shown are
     * reloaded either way. A non-numeric flag makes Integer.valueOf throw NumberFormatException,
     * and an index outside the adapter data throws as well.
     */
    public void getNewData(String flag) {
        if (!TextUtils.isEmpty(flag)) {
            int position = Integer.valueOf(flag);
            couponCenterRecommendAdapter.getData().get(position).setReceived(1);
            couponCenterRecommendAdapter.notifyDataSetChanged();
        }
        mPresenter.getCouponBannerList();
        ((CouponCenterColumnFragment) fragments.get(mViewPager.getCurrentItem())).getNewData();
    }

    /**
     * Reloads the banner and recommendation lists but leaves the column pages untouched.
     */
    public void getNewData2() {
        mPresenter.getCouponBannerList();
        mPresenter.getRecommendCouponList();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();

    }

    @Override
    public void hideLoading() {
        dissMissDialog();
    }

    @Override
    public void onSuccessGetCouponBannerList(BaseModel<List<CouponCenterBannerBean>> data) {
        // A null payload leaves the current banner unchanged.
        if (data.getData() != null) {
            bannerList = data.getData();
            setBannerData();
        }
    }

    @Override
    public void onSuccessGetCouponClassList(BaseModel<List<CouponCenterColumnNameBean>> data) {
        if (data != null) {
            initMagicIndicator(data.getData());
        }
    }

    @Override
    public void onSuccessGetRecommendCouponList(BaseModel<CouponCenterRecommendBean> data) {
        if (data.getData() != null) {
            // The section is hidden both for an empty list and for a missing payload, and shown
            // again whenever a later response has items.
            if (data.getData().getList().size() == 0) {
                ll_coupon_recommend.setVisibility(View.GONE);
            } else {
                ll_coupon_recommend.setVisibility(View.VISIBLE);
                couponCenterRecommendAdapter.replaceData(data.getData().getList());
            }
        } else {
            ll_coupon_recommend.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccessGetCouponByUserId(BaseModel<CouponReceiveBean> data) {
        if (data.getData() != null) {
            // Shows a short success toast before refreshing, and only when the response carries
            // data.
            ToastUtils.showShort("领取成功");
            getNewData(data.getData().getFlag());
        }
    }

    @Override
    public void showBusinessError(ErrorBean errorBean) {

    }


    /**
     * The expanded and collapsed back buttons both close the hosting activity.
     */
    @OnClick({R.id.top_view_back, R.id.top_view_back2})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.top_view_back:
            case R.id.top_view_back2:
                getActivity().finish();
                break;
            default:
                break;
        }
    }
}
