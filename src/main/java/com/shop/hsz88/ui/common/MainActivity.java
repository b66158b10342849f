/*
 * Hosts the app's four main tabs in a pager and a radio-button footer bar, and acts as the entry
 * point that other screens use to jump to one of them. initData creates the home, sort, shop-car
 * and mine fragments in that order, so pager indices 0 to 3 match the "position" extra sent by
 * startHome, startShopCart and startMine, which onNewIntent reads. Listeners from AppHelperUtils
 * keep the pager and the radio group in step. Results from other activities are dispatched by
 * result code to the matching fragment's reload method. Refreshes and message counts are forwarded
 * through the fragment references kept in fields. getResources forces the font scale back to 1.
 */
package com.shop.hsz88.ui.common;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.shop.hsz88.R;
import com.shop.hsz88.adapter.MyFragmentPagerAdapter;
import com.shop.hsz88.base.BaseActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.home.HomeFragment;
import com.shop.hsz88.ui.mine.MineCenterFragment;
import com.shop.hsz88.ui.shopcar.ShopCarFragment;
import com.shop.hsz88.ui.sort.SortFragment;
import com.shop.hsz88.utils.AppHelperUtils;
import com.shop.hsz88.utils.MyLog;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.widgets.ScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Filled in by MainActivity_ViewBinding from the layout returned by getLayoutId.
     */
    @BindView(R.id.rg_home)
    RadioGroup rgHome;
    @BindView(R.id.svp_home)
    ScrollViewPager svpHome;
    @BindView(R.id.foot_bar_home)
    RadioButton footBarHome;
    @BindView(R.id.iv_rg_bg)
    ImageView ivRgBg;
    @BindView(R.id.foot_bar_classify)
    RadioButton footBarClassify;
    @BindView(R.id.foot_bar_shopcar)
    RadioButton footBarShopcar;
    @BindView(R.id.foot_bar_mine)
    RadioButton footBarMine;
    /**
     * References to the tab fragments used to forward reloads and counts; they stay null until
     * initData runs, which is why callers check for null.
     */
    private HomeFragment homeFragment;
    private SortFragment sortFragment;
    private ShopCarFragment shopCarFragment;
    private MineCenterFragment mineCenterFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit prompt; it starts at 0, so
     * the first press always shows it.
     */
    private long firstTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // The three-argument setStatusBarColor comes from the base class; the overloads below just
        // fill in its defaults.
        setStatusBarColor(true, false, R.color.transparent);
        List<Fragment> fragmentList = new ArrayList<>();
        homeFragment = new HomeFragment();
        sortFragment = new SortFragment();
        shopCarFragment = new ShopCarFragment();
        mineCenterFragment = new MineCenterFragment();
        // Insertion order fixes the tab indices: 0 home, 1 sort, 2 shop car, 3 mine.
        fragmentList.add(homeFragment);
        fragmentList.add(sortFragment);
        fragmentList.add(shopCarFragment);
        fragmentList.add(mineCenterFragment);
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        svpHome.setAdapter(adapter);
        // Two separate helper instances link the controls both ways: page changes check the
        // matching radio button, and radio checks switch the page.
        svpHome.addOnPageChangeListener(new AppHelperUtils(rgHome).mPageChangeListener);
        rgHome.setOnCheckedChangeListener(new AppHelperUtils(svpHome).mOnCheckedChangeListener);
        svpHome.setIsScroll(false, false);
        // A limit equal to the page count keeps all four fragments alive, so switching tabs does
        // not recreate them.
        svpHome.setOffscreenPageLimit(fragmentList.size());

        ShowUpdateNotificationDialog();
    }

    private void ShowUpdateNotificationDialog() {
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long secondTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms shows the toast and records 10000; a press at 11500
            // (gap 1500) goes to normal back handling; a press at 12500 instead (gap 2500) shows
            // the toast again.
            if (secondTime - firstTime > 2000) {
                MyToast.showShort(QdzApplication.getContext(), "再按一次退出程序");
                firstTime = secondTime;
                // Returning true consumes the first back press, so the activity stays open.
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        svpHome.removeOnPageChangeListener(new AppHelperUtils(rgHome).mPageChangeListener);
    }

    /**
     * One-argument form: fitSystemWindow defaults to true and the color to transparent.
     */
    public void setStatusBarColor(boolean lightStatusBar) {
        setStatusBarColor(lightStatusBar, true, R.color.transparent);
    }

    public void setStatusBarColor(boolean lightStatusBar, boolean fitSystemWindow) {
        setStatusBarColor(lightStatusBar, fitSystemWindow, R.color.transparent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Asks the home, shop-car and mine fragments to reload; the sort fragment is left unchanged.
     */
    private void setRefreshFootBar() {
        if (homeFragment != null) {
            homeFragment.setReloadPage();
        }
        if (shopCarFragment != null) {
            shopCarFragment.setReloadPage();
        }
        if (mineCenterFragment != null) {
            mineCenterFragment.setReloadPage();
        }
    }

    /**
     * Only the home and sort fragments show the unread count.
     */
    public void setMessageNote(int unreadCount) {
        if (homeFragment != null) {
            homeFragment.setMessageNote(unreadCount);
        }

        if (sortFragment != null) {
            sortFragment.setMessageNote(unreadCount);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the result code rather than the request code: 3 reloads the shop car, 4
        // reloads the mine tab, and 101 passes a scan result to the home tab.
        switch (resultCode) {
            case 3:
                if (shopCarFragment != null) {
                    shopCarFragment.setReloadPage();
                }
                break;
            case 4:
                if (mineCenterFragment != null) {
                    mineCenterFragment.setReloadPage();
                }
                break;
            case 101:
                // TextUtils.isEmpty also treats a null string as empty, so a missing result_string
                // is skipped.
                if (homeFragment != null && !TextUtils.isEmpty(setScanResult(data))) {
                    homeFragment.QueryResult(setScanResult(data));
                }
                break;
        }
    }

    /**
     * Returns an empty string for a null intent, missing extras, result_type 2 (after a network
     * toast) or any other type; only type 1 yields the stored result_string, which may be null if
     * the key is absent.
     */
    private String setScanResult(Intent data) {
        String result_string = "";
        if (data == null) {
            return result_string;
        }
        Bundle bundle = data.getExtras();
        if (bundle == null) {
            return result_string;
        }
        if (bundle.getInt("result_type") == 1) {
            result_string = bundle.getString("result_string");
            MyLog.e("测试", "==解析二维码结果==" + result_string);
        } else if (bundle.getInt("result_type") == 2) {
            MyToast.showShort(QdzApplication.mContext, "当前网络连接不顺畅,请稍后再试！");
        }
        return result_string;
    }

    @Override
    public Resources getResources() {//还原字体大小
        Resources res = super.getResources();
        // Resets any system font scale to 1 so that text sizes in this activity ignore the user's
        // font-size setting.
        if (res != null && res.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = res.getConfiguration();
            configuration.fontScale = 1;
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Switches to the requested tab (home by default) when an existing instance receives a new
        // intent, and always reloads the shop-car tab.
        int position = intent.getIntExtra("position", 0);
        svpHome.setCurrentItem(position);
        shopCarFragment.setReloadPage();

    }

    /**
     * Position 2 is the shop-car tab in the order set by initData; startMine uses 3 and startHome
     * uses 0.
     */
    public static void startShopCart(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("position",2);
        context.startActivity(intent);
    }

    public static void startMine(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("position",3);
        context.startActivity(intent);
    }

    public static void startHome(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("position",0);
        context.startActivity(intent);
    }
}
