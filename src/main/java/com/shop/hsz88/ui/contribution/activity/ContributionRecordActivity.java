/*
 * Shows the hometown contribution records as four tabs, each a ContributionRecordFragment whose
 * "code" argument (0–3) matches its tab title's position. start passes the remaining balance and
 * the first tab to show as intent extras. initView reads those extras into fields and fills the
 * header, and initData builds the pager and selects the stored tab index. An AppBarLayout offset
 * listener fades the top bar's background from transparent to solid orange over the height of the
 * enlarged toolbar.
 */
package com.shop.hsz88.ui.contribution.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.shop.hsz88.R;
import com.shop.hsz88.adapter.MyFragmentPagerAdapter;
import com.shop.hsz88.base.BaseActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.contribution.fragment.ContributionRecordFragment;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class ContributionRecordActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_status)
    LinearLayout statusBarFix;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.top_layout)
    LinearLayout top_layout;
    /**
     * Toolbar height after the status bar height is added in setReloadStateColor; the collapse
     * distance over which the top bar fades in.
     */
    private int totalHeight;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.tab_contribution_record)
    TabLayout tabAllOrder;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tv_contribution)
    TextView tv_contribution;
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private double remainContribution;
    private int index;

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because callers pass the application context, and Android
     * requires it when starting an activity from a non-activity context.
     */
    public static void start(Context context, double remainContribution, int index) {
        Intent intent = new Intent(context, ContributionRecordActivity.class);
        intent.putExtra("remainContribution", remainContribution);
        intent.putExtra("index", index);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_contribution_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //导航栏在Activity上层，所以如果需要导航栏半透明效果。需要自己实现
        setStatusBarColor(true, false, R.color.transparent);
        setReloadStateColor();
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras fall back to 0 when absent, which shows a zero balance and opens the
            // first tab ("全部").
            remainContribution = intent.getDoubleExtra("remainContribution", 0);
            index = intent.getIntExtra("index", 0);
        }
        topViewText.setText("家乡贡献值记录");
        tv_contribution.setText(MathUtil.priceForAppWithOutSignOrKeep2decimal(remainContribution));
    }

    /**
     * Sizes the status bar spacer to the real status bar height and grows the toolbar by the same
     * amount, so the bar sits under a transparent status bar. Then registers the fade listener,
     * which reads totalHeight.
     */
    private void setReloadStateColor() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBarFix.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(QdzApplication.getContext());
        statusBarFix.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = toolbar.getLayoutParams();
        // Example: toolbar 150 px and status bar 60 px give totalHeight 210.
        totalHeight = layoutParams1.height + StatusBarUtils.getStatusBarHeight(QdzApplication.getContext());
        layoutParams1.height = totalHeight;
        toolbar.setLayoutParams(layoutParams1);

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and grows more negative while
                // collapsing, so its absolute value is the distance collapsed.
                int offSet = Math.abs(verticalOffset);
                Log.d("onOffsetChanged", verticalOffset + "   totalHeight:" + totalHeight);
                if (offSet <= 0) {
                    top_layout.setBackgroundColor(Color.argb(0, 248, 95, 42));
                } else if (offSet > 0 && offSet <= totalHeight) {
                    // Example: offset 105 with totalHeight 210 gives scare 0.5 and alpha 127.5,
                    // truncated to 127.
                    float scare = (float) offSet / totalHeight;
                    float alpha = (255 * scare);
                    top_layout.setBackgroundColor(Color.argb((int) alpha, 248, 95, 42));
                } else {
                    // Beyond totalHeight the bar uses the same orange at full opacity.
                    top_layout.setBackgroundColor(Color.parseColor("#F85F2A"));
                }
            }
        });
    }

    @Override
    protected void initData() {
        mTitles.add("全部");
        mTitles.add("待入账");
        mTitles.add("已入账");
        mTitles.add("已使用");
        // Creates one fragment per title, and the loop index becomes the fragment's "code".
        for (int i = 0; i < mTitles.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("code", i);
            ContributionRecordFragment fragment = new ContributionRecordFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        //paper adapter
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        vpContent.setAdapter(adapter);
        tabAllOrder.setupWithViewPager(vpContent);
        // The limit equals the page count (4), so every page stays alive and switching tabs does
        // not rebuild them.
        vpContent.setOffscreenPageLimit(fragments.size());
        vpContent.setCurrentItem(index);
        //让indicator的长度与标签内容一样长
        tabAllOrder.setTabIndicatorFullWidth(false);
        // Titles are applied after setupWithViewPager because that call rebuilds the tab list from
        // the pager.
        for (int i = 0; i < mTitles.size(); i++) {
            TabLayout.Tab tab = tabAllOrder.getTabAt(i);
            if (tab != null) {
                tab.setText(mTitles.get(i));
            }
        }
    }

    @OnClick({R.id.top_view_back, R.id.ll_rules})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
            case R.id.ll_rules:
                HometownContributionRulesActivity.start(QdzApplication.getContext());
                break;
            default:
        }
    }
}
