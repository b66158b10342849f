/*
 * Shows the user's orders as five tabs, each an OrderListFragment given its tab position as the
 * "code" argument. initData builds the titles, reads the optional "index" extra to pick the
 * opening tab, creates one fragment per title, and hands them to a ViewPager tied to the
 * TabLayout. Tab texts come from mTitles and are written after the pager is linked.
 */
package com.shop.hsz88.ui.order;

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
import com.shop.hsz88.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity {
    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.tab_all_order)
    TabLayout tabAllOrder;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab opened first; 0, the first title, when the extra is absent.
     */
    private int mIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView(Bundle bundle) {

    }

    @Override
    protected void initData() {
        topViewText.setText(R.string.text_my_order);
        mTitles.add(getString(R.string.text_all));
        mTitles.add(getString(R.string.text_no_pay));
        mTitles.add("待分享");
        mTitles.add(getString(R.string.text_no_send));
        mTitles.add(getString(R.string.text_no_receiver));
        Intent intent = getIntent();
        if (null != intent) {
            mIndex = intent.getIntExtra("index", 0);
            MyLog.d("测试", "======" + mIndex);
        }
        // Fragments are created in title order, so codes 0 to 4 line up with the titles by
        // position.
        for (int index = 0; index < mTitles.size(); index++) {
            Bundle bundle = new Bundle();
            bundle.putInt("code", index);
            OrderListFragment orderListFragment = new OrderListFragment();
            orderListFragment.setArguments(bundle);
            fragments.add(orderListFragment);
        }
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        vpContent.setAdapter(myFragmentPagerAdapter);
        tabAllOrder.setupWithViewPager(vpContent);
        // A limit equal to the page count keeps all five fragments alive once created.
        vpContent.setOffscreenPageLimit(fragments.size());
        vpContent.setCurrentItem(mIndex);
        tabAllOrder.setTabIndicatorFullWidth(false);
        // Titles are set after setupWithViewPager because that call rebuilds the tabs; a null tab
        // is skipped.
        for (int i = 0; i < mTitles.size(); i++) {
            TabLayout.Tab tab = tabAllOrder.getTabAt(i);
            if (null != tab) {
                tab.setText(mTitles.get(i));

            }
        }
    }


    /**
     * Opens the main screen and closes this one.
     */
    public void GoMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.top_view_back)
    public void onViewClicked() {
        finish();
    }
}
