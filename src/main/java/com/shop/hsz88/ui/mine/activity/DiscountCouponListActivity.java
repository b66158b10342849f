/*
 * Shows the user's coupons on three ViewPager pages (all, unused, used) linked to a TabLayout.
 * Each page is a DiscountCouponFragment that receives its index as the "code" argument. Each
 * fragment reports the three totals through DiscountCouponListener, which rewrites every tab title
 * with its count.
 */
package com.shop.hsz88.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.shop.hsz88.R;
import com.shop.hsz88.adapter.MyFragmentPagerAdapter;
import com.shop.hsz88.base.BaseActivity;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.mine.fragment.DiscountCouponFragment;
import com.shop.hsz88.ui.mine.interfaces.DiscountCouponListener;

import java.util.ArrayList;
import java.util.List;

public class DiscountCouponListActivity extends BaseActivity {

    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.tab_all_coupon)
    TabLayout tabAllCoupon;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    /**
     * Tab titles in page order; each title's index is also the code given to the fragment on that
     * page.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBarColor(false, true, R.color.mine_bg);
    }

    @Override
    protected void initData() {
        topViewText.setText("优惠券");


        mTitles.add("全部");
        mTitles.add("未使用");
        mTitles.add("已使用");

        for (int i = 0; i < mTitles.size(); i++) {
            Bundle bundle = new Bundle();
            // The code is 0, 1 or 2, matching the title at the same index in mTitles.
            bundle.putInt("code", i);
            DiscountCouponFragment discountCouponFragment = new DiscountCouponFragment();
            discountCouponFragment.setArguments(bundle);
            // Every fragment gets a listener that overwrites all three tab texts. For example,
            // counts 5, 3 and 2 append (5), (3) and (2) to the titles, and whichever fragment
            // reports last sets the final text.
            discountCouponFragment.setDiscountCouponListener(new DiscountCouponListener() {
                @Override
                public void onClick(int all, int unused, int used) {
                    tabAllCoupon.getTabAt(0).setText("全部（"+all+"）");
                    tabAllCoupon.getTabAt(1).setText("未使用（"+unused+"）");
                    tabAllCoupon.getTabAt(2).setText("已使用（"+used+"）");
                }
            });
            fragments.add(discountCouponFragment);
        }
        MyFragmentPagerAdapter myIncomeAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        vpContent.setAdapter(myIncomeAdapter);
        tabAllCoupon.setupWithViewPager(vpContent);         //将TabLayout和ViewPager进行关联，让两者联动
        // The limit equals the page count (3), so no page fragment is destroyed while swiping
        // between tabs.
        vpContent.setOffscreenPageLimit(fragments.size());  // 设置ViewPager最大缓存的页面个数
        tabAllCoupon.setTabIndicatorFullWidth(false);//indicator宽度与文字内容一致
        // setupWithViewPager rebuilds the tabs from the adapter, so the plain titles are applied
        // after it; the counts replace them once a fragment calls the listener.
        for (int i = 0; i < mTitles.size(); i++) {
            TabLayout.Tab tab1 = tabAllCoupon.getTabAt(i);
            if (tab1 != null) {
                tab1.setText(mTitles.get(i));
            }
        }
    }

    @OnClick({R.id.top_view_back})
    public void onViewClicked() {
        finish();
    }

    /**
     * Opens MainActivity and then finishes this screen, so it is removed from the back stack.
     */
    public void GoMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount_coupon_list;
    }
}
