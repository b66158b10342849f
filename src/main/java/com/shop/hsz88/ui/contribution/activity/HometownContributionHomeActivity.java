/*
 * Hometown contribution home screen. initData styles the header and starts two endlessly floating
 * bubble animations. It also sets up two lists: a two-column staggered, paged list of exchangeable
 * goods and a three-column hot-goods grid. It then asks the presenter for the summary and the
 * first goods page. The presenter's callbacks fill the balance texts and the hot grid, and append
 * goods pages. The load-more listener requests the next page. Scrolling fades the header in.
 * Clicks open the record screen on a chosen tab, the rules screen, or a goods detail page.
 */
package com.shop.hsz88.ui.contribution.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.constant.Constant;
import com.shop.hsz88.ui.contribution.adapter.ContributionHomeConversionGoodsAdapter;
import com.shop.hsz88.ui.contribution.adapter.HomeTownContributionHotGoodsAdapter;
import com.shop.hsz88.ui.contribution.bean.ConvertGoodsInfoBean;
import com.shop.hsz88.ui.contribution.bean.HometownContributionHomeBean;
import com.shop.hsz88.ui.contribution.present.HometownContributionHomePresent;
import com.shop.hsz88.ui.contribution.view.HometownContributionHomeView;
import com.shop.hsz88.ui.detail.CommodityDetailActivity;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.StatusBarUtils;
import com.shop.hsz88.widgets.HomeTownCustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class HometownContributionHomeActivity extends BaseMvpActivity<HometownContributionHomePresent> implements HometownContributionHomeView {

    @BindView(R.id.top_view_back)
    ImageView top_view_back;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.ll_status)
    LinearLayout statusBarFix;

    @BindView(R.id.top_layout)
    LinearLayout ivHeader;

    @BindView(R.id.ll_bubble_1)
    LinearLayout ll_bubble_1;

    @BindView(R.id.ll_bubble_2)
    LinearLayout ll_bubble_2;

    @BindView(R.id.tv_exchange_zone)
    TextView tv_exchange_zone;

    @BindView(R.id.tv_contribution)
    TextView tv_contribution;

    @BindView(R.id.tv_contributionValue)
    TextView tv_contributionValue;

    @BindView(R.id.tv_allContribution)
    TextView tv_allContribution;

    @BindView(R.id.tv_noCreditContribution)
    TextView tv_noCreditContribution;

    /**
     * Bound to rv_goods_list; holds the paged exchangeable goods shown through
     * contributionHomeConversionGoodsAdapter.
     */
    @BindView(R.id.rv_goods_list)
    RecyclerView mViewPager;

    @BindView(R.id.sv_theme_context)
    NestedScrollView rvCommodity;

    @BindView(R.id.rl_contribution_home_hot)
    RelativeLayout rl_contribution_home_hot;

    @BindView(R.id.ll_conversion_goods)
    LinearLayout ll_conversion_goods;

    @BindView(R.id.ll_conversion_goods_empty)
    LinearLayout ll_conversion_goods_empty;

    @BindView(R.id.rv_homeGoodsInfoVos)
    RecyclerView rv_homeGoodsInfoVos;

    private int screenWidth;

    private HomeTownContributionHotGoodsAdapter homeTownContributionHotGoodsAdapter;
    private ContributionHomeConversionGoodsAdapter contributionHomeConversionGoodsAdapter;

    /**
     * Items requested per page of exchangeable goods.
     */
    private int pageSize = 12;

    /**
     * 1-based page number. Load-more advances it before each request, and each non-empty response
     * overwrites it with the server's pageNo.
     */
    private int currentPage = 1;

    /**
     * Copied from the summary response and passed to the record screen. It stays 0 if a bubble is
     * tapped before the summary arrives.
     */
    private double remainContribution;
    /**
     * Total pages reported by the last non-empty goods response; compared with currentPage to
     * decide whether more can load.
     */
    private int pageCount;

    /**
     * The bubbles' endless animators, cancelled when the screen is destroyed.
     */
    private final List<ObjectAnimator> bubbleAnimators = new ArrayList<>();

    @Override
    protected HometownContributionHomePresent createPresenter() {
        return new HometownContributionHomePresent(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, HometownContributionHomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hometown_contribution;
    }

    @Override
    protected void initData() {
        //导航栏在Activity上层，所以如果需要导航栏半透明效果。需要自己实现
        setStatusBarColor(true, false, R.color.transparent);
        setReloadStateColor();
        topViewText.setText("家乡贡献值");

        setViewOffset(ll_bubble_1, 0);
        // The second bubble starts 1350 ms later so the two float out of step.
        setViewOffset(ll_bubble_2, 1350);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/YouSheBiaoTiHei-2.ttf");
        tv_exchange_zone.setTypeface(typeface);
        WindowManager wm = (WindowManager) QdzApplication.getContext().getSystemService(WINDOW_SERVICE);
        // Half of this width is the scroll distance over which the header becomes opaque.
        screenWidth = wm.getDefaultDisplay().getWidth();

        /*  瀑布流 */
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mViewPager.setLayoutManager(staggeredGridLayoutManager);

        contributionHomeConversionGoodsAdapter = new ContributionHomeConversionGoodsAdapter();
        contributionHomeConversionGoodsAdapter.bindToRecyclerView(mViewPager);

        mViewPager.setAdapter(contributionHomeConversionGoodsAdapter);
        contributionHomeConversionGoodsAdapter.disableLoadMoreIfNotFullPage();
        contributionHomeConversionGoodsAdapter.setLoadMoreView(new HomeTownCustomLoadMoreView());
        // Increments currentPage before requesting. A failed or empty response leaves it advanced,
        // because only a non-empty page resets it from pageNo.
        contributionHomeConversionGoodsAdapter.setOnLoadMoreListener(() -> {
            currentPage++;
            mPresenter.getConvertGoodsInfo(currentPage, pageSize);
        }, mViewPager);

        // 条目点击事件
        contributionHomeConversionGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens goods detail in contribution mode using the tapped item's goods id, own-sale
            // flag and store id; the hot grid below does the same.
            CommodityDetailActivity.startContribution(HometownContributionHomeActivity.this, contributionHomeConversionGoodsAdapter.getData().get(position).getGoodsId(), contributionHomeConversionGoodsAdapter.getData().get(position).getOwnSale(), contributionHomeConversionGoodsAdapter.getData().get(position).getStoreId());
        });

        homeTownContributionHotGoodsAdapter = new HomeTownContributionHotGoodsAdapter();
        GridLayoutManager homeTownContributionHotGoodsAdapterGridLayoutManager = new GridLayoutManager(QdzApplication.mContext, 3);
        rv_homeGoodsInfoVos.setLayoutManager(homeTownContributionHotGoodsAdapterGridLayoutManager);
        rv_homeGoodsInfoVos.setAdapter(homeTownContributionHotGoodsAdapter);

        // 条目点击事件
        homeTownContributionHotGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommodityDetailActivity.startContribution(HometownContributionHomeActivity.this, homeTownContributionHotGoodsAdapter.getData().get(position).getGoodsId(), homeTownContributionHotGoodsAdapter.getData().get(position).getOwnSale(), homeTownContributionHotGoodsAdapter.getData().get(position).getStoreId());
        });

        // The scroll listener is attached before loading starts.
        initListener();
        setData();
    }

    private void setReloadStateColor() {
        if (statusBarFix != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBarFix.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusBarHeight(QdzApplication.getContext());
            statusBarFix.setLayoutParams(layoutParams);
        }
    }

    private void initListener() {
        rvCommodity.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Example: screenWidth 1080 gives a fade distance of 540 (integer division);
                // scrollY 270 gives scare 0.5 and alpha 127. Any scroll past 540 shows the full
                // orange.
                if (scrollY <= 0) {
                    ivHeader.setBackgroundColor(Color.argb(0, 248, 95, 42));
                } else if (scrollY <= screenWidth / 2) {
                    float scare = scrollY / (float) (screenWidth / 2);
                    float alpha = (255 * scare);
                    ivHeader.setBackgroundColor(Color.argb((int) alpha, 248, 95, 42));
                } else {
                    ivHeader.setBackgroundColor(Color.parseColor("#F85F2A"));
                }
            }
        });
    }

    private void setData() {
        mPresenter.getHometownContributionHome();
        mPresenter.getConvertGoodsInfo(currentPage, pageSize);
    }

    private void setViewOffset(View view, long delay) {
        // Floats between 10 and -10 px. With REVERSE mode and the symmetric 10, -10, 10 path, each
        // repeat replays the same motion, lasting 3500 ms per pass and never ending.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", 10, -10, 10);
        // 先加速后减速
        translationY.setInterpolator(new AccelerateDecelerateInterpolator());
        translationY.setRepeatMode(ValueAnimator.REVERSE);
        translationY.setRepeatCount(ValueAnimator.INFINITE);
        translationY.setDuration(3500);
        // 设置延迟时间
        translationY.setStartDelay(delay);
        translationY.start();
        // Kept so onDestroy can cancel them; an infinite animator otherwise keeps running and
        // holds its view.
        bubbleAnimators.add(translationY);
    }

    @Override
    protected void onDestroy() {
        for (ObjectAnimator animator : bubbleAnimators) {
            animator.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.top_view_back, R.id.ll_rules, R.id.ll_bubble_1, R.id.ll_bubble_2, R.id.rl_contribution})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
            case R.id.ll_rules:
                HometownContributionRulesActivity.start(QdzApplication.getContext());
                break;
            case R.id.ll_bubble_1:
                // Bubble 1 opens the record screen on tab 1 ("待入账"); bubble 2 and the balance row
                // open tab 0 ("全部").
                ContributionRecordActivity.start(QdzApplication.getContext(), remainContribution, 1);
                break;
            case R.id.ll_bubble_2:
            case R.id.rl_contribution:
                ContributionRecordActivity.start(QdzApplication.getContext(), remainContribution, 0);
                break;
            default:
        }
    }

    @Override
    public void onSuccessGetHometownContributionHome(BaseModel<HometownContributionHomeBean> object) {
        if (object.getData() != null) {
            // The per-yuan contribution rate is also stored in the static
            // Constant.ContributionValue, outside this screen.
            Constant.ContributionValue = object.getData().getContributionValue();
            tv_contributionValue.setText(object.getData().getContributionValue() + "贡献值可抵1块钱");
            remainContribution = object.getData().getRemainContribution();
            tv_contribution.setText(MathUtil.priceForAppWithOutSignOrKeep2decimal(object.getData().getRemainContribution()));
            tv_allContribution.setText(MathUtil.priceForAppWithOutSignOrKeep2decimal(object.getData().getAllContribution()));
            tv_noCreditContribution.setText(MathUtil.priceForAppWithOutSignOrKeep2decimal(object.getData().getNoCreditContribution()));
            // A null or empty hot list hides the hot section and clears the grid, so no earlier
            // items remain.
            if (object.getData().getHomeGoodsInfoVos() != null && object.getData().getHomeGoodsInfoVos().size() > 0) {
                homeTownContributionHotGoodsAdapter.replaceData(object.getData().getHomeGoodsInfoVos());
                rl_contribution_home_hot.setVisibility(View.VISIBLE);
            } else {
                rl_contribution_home_hot.setVisibility(View.GONE);
                homeTownContributionHotGoodsAdapter.replaceData(new ArrayList<>());
            }
        }
    }

    @Override
    public void onSuccessGetConvertGoodsInfo(BaseModel<ConvertGoodsInfoBean> object) {
        if (object.getData() != null) {
            // A non-empty page shows the list, hides the empty state and appends the items to
            // those already loaded.
            if (object.getData().getList() != null && object.getData().getList().size() > 0) {
                ll_conversion_goods.setVisibility(View.VISIBLE);
                ll_conversion_goods_empty.setVisibility(View.GONE);
                if (object.getData().getList() != null) {
                    pageCount = object.getData().getTotalPage();
                    currentPage = object.getData().getPageNo();
                    contributionHomeConversionGoodsAdapter.addData(object.getData().getList());
                }

                // Example: totalPage 3 and pageNo 2 keep load-more enabled; pageNo 3 calls
                // loadMoreEnd, which stops further page requests.
                if (pageCount > currentPage) {
                    contributionHomeConversionGoodsAdapter.loadMoreComplete();
                    contributionHomeConversionGoodsAdapter.setEnableLoadMore(true);
                } else {
                    contributionHomeConversionGoodsAdapter.loadMoreEnd();
                }
            } else {
                // An empty page shows the empty state only when nothing has been loaded yet; items
                // from earlier pages stay visible.
                if (contributionHomeConversionGoodsAdapter.getData() == null || contributionHomeConversionGoodsAdapter.getData().size() == 0) {
                    ll_conversion_goods.setVisibility(View.GONE);
                    ll_conversion_goods_empty.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A response without data is handled like an empty page.
            if (contributionHomeConversionGoodsAdapter.getData() == null || contributionHomeConversionGoodsAdapter.getData().size() == 0) {
                ll_conversion_goods.setVisibility(View.GONE);
                ll_conversion_goods_empty.setVisibility(View.VISIBLE);
            }
        }
    }
}
