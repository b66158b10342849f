/*
 * Shows six lists of fans as swipeable pages, with a tab strip above them that tracks the pager.
 * initData builds one FansListFragment for each title and passes the title's position plus one as
 * the "type" argument. It hands these fragments to a pager adapter, then initMagicIndicator builds
 * the tabs from the same titles and links the strip to the pager. Swiping and tapping stay in step
 * because page i and tab i come from index i of the two parallel lists. start opens the screen
 * with no extras.
 */
package com.shop.hsz88.ui.mine.activity.fans;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.hsz88.R;
import com.shop.hsz88.adapter.MyFragmentPagerAdapter;
import com.shop.hsz88.base.BaseActivity;
import com.shop.hsz88.ui.mine.activity.fans.fragment.FansListFragment;
import com.shop.hsz88.ui.mine.activity.fans.titles.ColorFlipPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class FansListActivity extends BaseActivity {

    /**
     * These fields are filled by the matching binding class from the layout returned by
     * getLayoutId.
     */
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Both lists are filled once, in initData, and must keep the same length and order: the
     * navigator counts titles while the pager counts fragments.
     */
    private List<String> mTitles = new ArrayList<>();

    private List<Fragment> fragments = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, FansListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBarColor(false, true, R.color.white);
        topViewText.setText("粉丝列表");
    }

    @Override
    protected void initData() {
        // 1 今日加入  2 每日活跃  3 每日首购  4 当前下单 5 历史下单  6 不活跃用户
        mTitles.add("今日添加");
        mTitles.add("今日活跃");
        mTitles.add("今日首购");
        mTitles.add("今日下单");
        mTitles.add("历史下单");
        mTitles.add("不活跃用户");
        // i runs from 0, so type is i + 1: the first title gets type 1 and the sixth, at index 5,
        // gets type 6.
        for (int i = 0; i < mTitles.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", i + 1);
            FansListFragment queryFragment = new FansListFragment();
            queryFragment.setArguments(bundle);
            fragments.add(queryFragment);
        }

        // The fragments must exist before the adapter is made, since it is given the filled list.
        MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);
        // Runs after the titles are filled, because the navigator adapter reads mTitles for its
        // tab count and labels.
        initMagicIndicator();

    }


    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Keeps the selected tab near 65% of the strip's width while the strip scrolls.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // mTitles is set when the field is declared, so this returns 6 once initData has
                // run.
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(mTitles.get(index));
                colorFlipPagerTitleView.setTextSize(15);
                // The title view switches between the grey normal color and the dark selected
                // color as its page is left or entered.
                colorFlipPagerTitleView.setNormalColor(Color.parseColor("#9399A3"));
                colorFlipPagerTitleView.setSelectedColor(Color.parseColor("#283347"));
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the set width, 10dp by 6dp, and the 3dp radius is
                // half the height, so both ends are fully rounded.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The two interpolators move the line's leading and trailing ends at different
                // speeds while a swipe is in progress.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#00c853"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the tabs follow
        // swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_fans_list;
    }

    /**
     * Only the back view is routed here; any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.top_view_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
        }
    }
}
