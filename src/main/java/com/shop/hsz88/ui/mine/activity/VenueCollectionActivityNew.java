/*
 * Hosts two collection tabs, "地方馆" and "文化馆", as fragments in a ViewPager under a MagicIndicator
 * tab strip. initData fills mTitles and fragments in the same order, so index i in both lists is
 * the same tab. The pager adapter receives the fragments and the navigator adapter reads the
 * titles. ViewPagerHelper keeps swipes and tab selection in step.
 */
package com.shop.hsz88.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.hsz88.R;
import com.shop.hsz88.adapter.MyFragmentPagerAdapter;
import com.shop.hsz88.base.BaseActivity;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.mine.activity.fans.titles.ScaleTransitionPagerTitleView;
import com.shop.hsz88.ui.mine.fragment.CulturalCollectionFragment;
import com.shop.hsz88.ui.mine.fragment.VenueCollectionFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class VenueCollectionActivityNew extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Parallel to fragments: adding a tab means adding a title here and a fragment there at the
     * same index.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * 打开此界面
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, VenueCollectionActivityNew.class);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_venue_collection_new;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBarColor(false, true, R.color.white);
    }

    @Override
    protected void initData() {
        mTitles.add("地方馆");
        mTitles.add("文化馆");
        VenueCollectionFragment venueCollectionFragment=new VenueCollectionFragment();
        fragments.add(venueCollectionFragment);
        CulturalCollectionFragment culturalCollectionFragment=new CulturalCollectionFragment();
        fragments.add(culturalCollectionFragment);
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),fragments);
        mViewPager.setAdapter(adapter);
        // Runs after mTitles is filled, because the navigator adapter's getCount reads its size.
        initMagicIndicator();
    }


    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title scales with selection, switches between the normal and selected
                // colours, and a tap moves the pager to that index.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTitles.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.parseColor("#525D6C"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#283347"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title text width rather than the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#00AB39"));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scroll and page-selection events to the indicator; without this the
        // underline would not follow swipes.
        ViewPagerHelper.bind(magicIndicator,mViewPager);
    }
    @OnClick({R.id.top_view_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
        }
    }
    /**
     * Public so code holding this activity can send the user to the main screen; it finishes this
     * activity afterwards.
     */
    public void  startHome(){
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
