/*
 * Runs a cascading region picker in which a TabLayout and a ViewPager stay in step, with one tab
 * and one AddressListFragment page per level: province at index 0, city at 1, county at 2 and
 * street at 3. Callers launch it through the static starters, which pack any known ids and names
 * into the Intent. initData then either starts at an empty province list or rebuilds each preset
 * level with its id preselected. Each page's click listener stores the chosen bean, clears every
 * deeper bean, tab and page, and opens the next level through the mOn*ClickListener fields. The
 * int type sets the last level (2 city, 1 county, 0 street), and there the street listener packs
 * the stored beans into the result and finishes.
 */
package com.shop.hsz88.addresspicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.shop.hsz88.R;
import com.shop.hsz88.addresspicker.adapter.InnerFragmentAdapter;
import com.shop.hsz88.addresspicker.interfaces.AddressListClickListener;
import com.shop.hsz88.addresspicker.interfaces.HotCityListClickListener;
import com.shop.hsz88.addresspicker.interfaces.InitialClickListener;
import com.shop.hsz88.addresspicker.interfaces.OnCityClickListener;
import com.shop.hsz88.addresspicker.interfaces.OnCountryClickListener;
import com.shop.hsz88.addresspicker.interfaces.OnProvinceClickListener;
import com.shop.hsz88.addresspicker.interfaces.OnStreetClickListener;
import com.shop.hsz88.addresspicker.model.AddressListBean;
import com.shop.hsz88.addresspicker.utils.ViewHelper;
import com.shop.hsz88.addresspicker.view.AddressListFragment;
import com.shop.hsz88.base.BaseActivity;

public class AddressPickerActivity extends BaseActivity {
    @BindView(R.id.tabLayout) TabLayout tabLayout;
    @BindView(R.id.viewPager) ViewPager viewPager;

    /**
     * Fetched lazily in initView through ViewHelper and handed to the adapter that owns every
     * level's page.
     */
    private FragmentManager mFragmentManager;
    private InnerFragmentAdapter adapter;
    /**
     * The four listeners chain the levels: province opens cities, city opens counties, county
     * opens streets, and the street listener returns the result. All are assigned in setListener
     * and are null before it runs, which is why each call site checks for null first.
     */
    public OnProvinceClickListener mOnProvinceClickListener;
    private OnCityClickListener mOnCityClickListener;
    private OnCountryClickListener mOnCountryClickListener;
    private OnStreetClickListener mOnStreetClickListener;
    /**
     * Chosen bean per level. A pick at one level nulls every deeper bean, so an old pick is not
     * returned after its parent changes. The result Intent reads these, and setCityData,
     * setCountryData and setStreetData throw while the parent bean is null.
     */
    private AddressListBean provinceBean;
    private AddressListBean cityBean;
    private AddressListBean countryBean;
    private AddressListBean streetBean;

    /**
     * Preset ids and names read from the launching Intent. Any of them may be null when the
     * starter got null for it. They only seed the initial tabs and are not reassigned after
     * initData.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String countyId;
    private String countyName;
    private String streetId;
    /**
     * Request code that all three starters pass to startActivityForResult.
     */
    public static final int REQUEST_ADDRESS = 24334;
    /**
     * Label for the optional top-right button. When it is non-null the button shows it, and
     * pressing the button returns result code 108 with empty extras.
     */
    private String function;
    /**
     * Depth mode from the Intent, 0 when absent: 2 finishes on a city pick, 1 on a county pick,
     * and 0 goes on to the street level.
     */
    private int type;
    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.top_view_success)
    TextView top_view_success;


    /**
     * 开启地址选择器
     */
    public static void start(Activity activity, String provinceId, String cityId, String countyId, String streetId, String provinceName, String cityName, String countyName) {
        // Starter without type or function, so initData reads type as 0, the full four-level path,
        // and leaves the function button alone. Null arguments are skipped, which leaves the extra
        // absent.
        Intent intent = new Intent(activity, AddressPickerActivity.class);
        if (provinceId != null) {
            intent.putExtra("provinceId", provinceId);
        }
        if (provinceName != null) {
            intent.putExtra("provinceName", provinceName);
        }
        if (cityId != null) {
            intent.putExtra("cityId", cityId);
        }
        if (cityName != null) {
            intent.putExtra("cityName", cityName);
        }
        if (countyId != null) {
            intent.putExtra("countyId", countyId);
        }
        if (countyName != null) {
            intent.putExtra("countyName", countyName);
        }
        if (streetId != null) {
            intent.putExtra("streetId", streetId);
        }
        activity.startActivityForResult(intent, REQUEST_ADDRESS);
    }



    /**
     * 开启地址选择器
     */
    public static void start(Activity activity, int type, String function, String provinceId, String cityId, String countyId, String streetId, String provinceName, String cityName, String countyName) {
        // Same as the basic starter plus type and function. Function is put even when null, and
        // getStringExtra then yields null, which initData treats as no button.
        Intent intent = new Intent(activity, AddressPickerActivity.class);
        intent.putExtra("type", type);
        if (provinceId != null) {
            intent.putExtra("provinceId", provinceId);
        }
        if (provinceName != null) {
            intent.putExtra("provinceName", provinceName);
        }
        if (cityId != null) {
            intent.putExtra("cityId", cityId);
        }
        if (cityName != null) {
            intent.putExtra("cityName", cityName);
        }
        if (countyId != null) {
            intent.putExtra("countyId", countyId);
        }
        if (countyName != null) {
            intent.putExtra("countyName", countyName);
        }
        if (streetId != null) {
            intent.putExtra("streetId", streetId);
        }
        intent.putExtra("function", function);
        activity.startActivityForResult(intent, REQUEST_ADDRESS);


    }
    /**
     * fragment 开启地址选择器
     */
    public static void startForResult(Fragment fragment, int type, String function, String provinceId, String cityId, String countyId,
                                      String streetId, String provinceName, String cityName, String countyName) {

        // Fragment variant. The request goes through fragment.startActivityForResult, so the
        // result reaches that fragment's onActivityResult. The Intent is built from
        // fragment.getContext(), which needs the fragment to be attached.
        Intent intent = new Intent(fragment.getContext(), AddressPickerActivity.class);
        intent.putExtra("type", type);
        if (provinceId != null) {
            intent.putExtra("provinceId", provinceId);
        }
        if (provinceName != null) {
            intent.putExtra("provinceName", provinceName);
        }
        if (cityId != null) {
            intent.putExtra("cityId", cityId);
        }
        if (cityName != null) {
            intent.putExtra("cityName", cityName);
        }
        if (countyId != null) {
            intent.putExtra("countyId", countyId);
        }
        if (countyName != null) {
            intent.putExtra("countyName", countyName);
        }
        if (streetId != null) {
            intent.putExtra("streetId", streetId);
        }
        intent.putExtra("function", function);
        fragment.startActivityForResult(intent, REQUEST_ADDRESS);
    }





    /**
     * Only the status bar is set up here. The pager, listeners and tabs are all built in initData.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBarColor(false,true,R.color.white);
    }

    @Override
    protected void initData() {
        // Order matters here. initView must create the adapter before any set*Data method calls
        // adapter.addTab. setListener must register the tab listener before the first tab is
        // added, because TabLayout selects the first tab it receives and that selection must reach
        // updateTabTextView and the pager.
        initView();
        setListener();
        Intent intent = getIntent();
        if (intent != null) {
            provinceId = intent.getStringExtra("provinceId");
            provinceName = intent.getStringExtra("provinceName");
            cityId = intent.getStringExtra("cityId");
            cityName = intent.getStringExtra("cityName");
            countyId = intent.getStringExtra("countyId");
            countyName = intent.getStringExtra("countyName");
            streetId = intent.getStringExtra("streetId");
            function=intent.getStringExtra("function");
            type=intent.getIntExtra("type", 0);
            if (function!=null)
            {
                top_view_success.setText(function);
                top_view_success.setVisibility(View.VISIBLE);
            }
        }
        // Presets are used only when the province, city and county ids are all non-empty.
        // Otherwise the picker starts from the province list: for example, a province and city
        // with an empty county id fall back to setProvinceData.
        if (TextUtils.isEmpty(provinceId) || TextUtils.isEmpty(cityId) || TextUtils.isEmpty(countyId)) {
            setProvinceData();
        } else {
            // Preset tabs are rebuilt in index order, since each method appends its tab and page
            // at the end. Type 2 gets province and city, type 1 adds the county, and type 0 also
            // adds the street tab.
            setInitialProvinceData();
            setInitialCityData();
            if(type == 0||type == 1){
                setInitialCountryData();
            }
            if(type == 0){
                setInitialStreetData();
            }
        }

    }

    private void initView() {
        if (mFragmentManager == null) {
            mFragmentManager = ViewHelper.getFragmentManager(this);
        }
        adapter = new InnerFragmentAdapter(mFragmentManager);
        viewPager.setAdapter(adapter);
        // A limit of five offscreen pages covers all four levels, so pages already opened stay
        // alive while the user moves between tabs.
        viewPager.setOffscreenPageLimit(5);
    }

    private void setListener() {
        // Swiping the pager selects the matching tab, and tapping a tab moves the pager. The two
        // do not loop: selecting an already selected tab only reaches onTabReselected, which is
        // empty, and ViewPager skips onPageSelected when set to its current item.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                ViewHelper.updateTabTextView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ViewHelper.updateTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // A province pick opens the city list under that province's id. setCityData needs
        // provinceBean, which the page listener sets just before calling this.
        mOnProvinceClickListener = new OnProvinceClickListener() {
            @Override
            public void onClick(AddressListBean bean) {
                setCityData(bean.getId());
            }
        };

        mOnCityClickListener = new OnCityClickListener() {
            @Override
            public void onClick(AddressListBean bean) {
                setCountryData(bean.getId());
            }
        };

        mOnCountryClickListener = new OnCountryClickListener() {
            @Override
            public void onClick(AddressListBean bean) {
                setStreetData(bean.getId());
            }
        };

        // Final handler for every depth. It ignores its bean argument and reads the stored beans,
        // so the bean for the last level must be stored first. Province and city must be set; a
        // missing county or street becomes an empty string. Example: type 1 ending at a county
        // gives a real county id and an empty streetId and streetName.
        mOnStreetClickListener = new OnStreetClickListener() {
            @Override
            public void onClick(AddressListBean bean) {
                Intent intent = new Intent();
                intent.putExtra("provinceId", provinceBean.getId());
                intent.putExtra("provinceName", provinceBean.getAreaName());
                intent.putExtra("cityId",cityBean.getId());
                intent.putExtra("cityName", cityBean.getAreaName());
                if(countryBean != null){
                    intent.putExtra("countyId",countryBean.getId());
                    intent.putExtra("countyName", countryBean.getAreaName());
                }else{
                    intent.putExtra("countyId","");
                    intent.putExtra("countyName", "");
                }
                if(streetBean != null){
                    intent.putExtra("streetId",streetBean.getId());
                    intent.putExtra("streetName", streetBean.getAreaName());
                }else{
                    intent.putExtra("streetId","");
                    intent.putExtra("streetName", "");
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        };
    }

    /**
     * 设置省份数据
     */
    public void setProvinceData() {
        // Builds the root level: a "请选择" tab and a province page with an empty parent id and no
        // preselection. The page can report a plain province pick or a hot-city pick, which is a
        // province together with one of its cities.
        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
        Bundle bundle = new Bundle();
        bundle.putString("id", "");
        AddressListFragment fragment = new AddressListFragment();
        fragment.setArguments(bundle);
        //热门城市点击监听
        fragment.setHotCityListClickListener((province, city) -> {
            // With type 2 a hot city completes the answer. Both beans are set and the result is
            // returned at once.
            provinceBean = province;
            if(type == 2){
                cityBean = city;
                if (mOnStreetClickListener != null) {
                    mOnStreetClickListener.onClick(city);
                }
            }else{
                //清空地址选择
                cityBean = null;
                countryBean = null;
                streetBean = null;
                //清除之前的fragment
                adapter.clearDataByProvince();
                // Tab 0 takes the name of the city's parent, and every later tab is removed before
                // the city and county tabs are rebuilt.
                tabLayout.getTabAt(0).setText(city.getParentAreaName());
                while (tabLayout.getTabCount() > 1) {
                    tabLayout.removeTabAt(1);
                }
                //设置城市数据
                tabLayout.addTab(tabLayout.newTab().setText(city.getAreaName()));
                Bundle cityBundle = new Bundle();
                // The city page lists the parent's cities with the hot city's id preselected, the
                // same way setInitialCityData seeds a preset. Its initial listener stores whatever
                // bean the page reports as cityBean.
                cityBundle.putString("id", city.getParentId());
                cityBundle.putString("type", city.getId());
                AddressListFragment cityFragment = new AddressListFragment();
                cityFragment.setArguments(cityBundle);
                //初始点击地址监听器
                cityFragment.setInitialClickListener(bean -> cityBean = bean);
                //城市点击监听器
                cityFragment.setAddressListClickListener(bean -> {
                    cityBean = bean;
                    if(type == 2){
                        if (mOnStreetClickListener != null) {
                            mOnStreetClickListener.onClick(bean);
                        }
                    }else{
                        //清空地址选择
                        countryBean = null;
                        streetBean = null;
                        //清除之前的fragment
                        adapter.clearDataByCity();
                        tabLayout.getTabAt(1).setText(bean.getAreaName());
                        while (tabLayout.getTabCount() >= 3) {
                            tabLayout.removeTabAt(2);
                        }
                        if (mOnCityClickListener != null) {
                            mOnCityClickListener.onClick(bean);
                        }
                    }

                });
                adapter.addTab(cityFragment);
                tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                // An empty county page for the hot city is added right away, so the user lands on
                // the county level without picking the city again.
                Bundle countyBundle = new Bundle();
                countyBundle.putString("id", city.getId());
                AddressListFragment countyFragment = new AddressListFragment();
                countyFragment.setArguments(countyBundle);
                // Type 1 ends at the county. Any other type clears the street, renames tab 2,
                // drops tab 3 if present and opens the street list.
                countyFragment.setAddressListClickListener((bean) -> {
                    countryBean = bean;
                    if(type == 1){
                        if (mOnStreetClickListener != null) {
                            mOnStreetClickListener.onClick(bean);
                        }
                    }else{
                        //清空地址选择
                        streetBean = null;
                        //清除之前的fragment
                        adapter.clearDataByCountry();
                        tabLayout.getTabAt(2).setText(bean.getAreaName());
                        while (tabLayout.getTabCount() >= 4) {
                            tabLayout.removeTabAt(3);
                        }
                        if (mOnCountryClickListener != null) {
                            mOnCountryClickListener.onClick(bean);
                        }
                    }


                });
                adapter.addTab(countyFragment);
                //延时切换标签页
                tabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tabLayout.getTabAt(2).select();
                        viewPager.setCurrentItem(2, true);
                    }
                }, 200);
            }

        });
        //省份点击监听
        fragment.setAddressListClickListener((bean) -> {
            // A new province resets every deeper level: the beans are nulled, the adapter is
            // cleared, tab 0 is renamed and all other tabs are removed. The province listener then
            // appends the city tab at index 1.
            provinceBean = bean;
            //清空地址选择
            cityBean = null;
            countryBean = null;
            streetBean = null;
            //清除之前的fragment
            adapter.clearDataByProvince();
            tabLayout.getTabAt(0).setText(bean.getAreaName());
            while (tabLayout.getTabCount() >= 2) {
                tabLayout.removeTabAt(1);
            }
            if (mOnProvinceClickListener != null) {
                mOnProvinceClickListener.onClick(bean);
            }
        });
        adapter.addTab(fragment);
    }

    /**
     * 设置初始省份数据
     */
    private void setInitialProvinceData() {
        // Like setProvinceData, except the tab already shows the preset province name and the page
        // gets provinceId as its preselection. provinceBean is filled only through the initial or
        // click listeners, so it stays null until the page reports one.
        tabLayout.addTab(tabLayout.newTab().setText(provinceName));
        Bundle bundle = new Bundle();
        bundle.putString("id", "");
        bundle.putString("type", provinceId);
        AddressListFragment fragment = new AddressListFragment();
        fragment.setArguments(bundle);
        //初始点击地址监听器
        fragment.setInitialClickListener(bean -> provinceBean = bean);
        //热门城市点击监听
        fragment.setHotCityListClickListener((province, city) -> {
            provinceBean = province;
            // The hot-city handling matches setProvinceData. Here type 2 returns early instead of
            // using an else branch.
            if(type == 2){
                cityBean = city;
                if (mOnStreetClickListener != null) {
                    mOnStreetClickListener.onClick(city);
                }
                return;
            }
            //清空地址选择
            cityBean = null;
            countryBean = null;
            streetBean = null;
            //清除之前的fragment
            adapter.clearDataByProvince();
            tabLayout.getTabAt(0).setText(city.getParentAreaName());
            while (tabLayout.getTabCount() > 1) {
                tabLayout.removeTabAt(1);
            }
            //设置城市数据
            tabLayout.addTab(tabLayout.newTab().setText(city.getAreaName()));
            Bundle cityBundle = new Bundle();
            cityBundle.putString("id", city.getParentId());
            cityBundle.putString("type", city.getId());
            AddressListFragment cityFragment = new AddressListFragment();
            cityFragment.setArguments(cityBundle);
            //初始点击地址监听器
            cityFragment.setInitialClickListener(bean -> cityBean = bean);
            //城市点击监听器
            cityFragment.setAddressListClickListener(bean -> {
                cityBean = bean;
                if(type == 2){
                    if (mOnStreetClickListener != null) {
                        mOnStreetClickListener.onClick(bean);
                    }
                }else{
                    //清空地址选择
                    countryBean = null;
                    streetBean = null;
                    //清除之前的fragment
                    adapter.clearDataByCity();
                    tabLayout.getTabAt(1).setText(bean.getAreaName());
                    while (tabLayout.getTabCount() >= 3) {
                        tabLayout.removeTabAt(2);
                    }
                    if (mOnCityClickListener != null) {
                        mOnCityClickListener.onClick(bean);
                    }
                }
            });
            adapter.addTab(cityFragment);
            tabLayout.addTab(tabLayout.newTab().setText("请选择"));
            Bundle countyBundle = new Bundle();
            countyBundle.putString("id", city.getId());
            AddressListFragment countyFragment = new AddressListFragment();
            countyFragment.setArguments(countyBundle);
            countyFragment.setAddressListClickListener((bean) -> {
                countryBean = bean;
                if(type == 1){
                    if (mOnStreetClickListener != null) {
                        mOnStreetClickListener.onClick(bean);
                    }
                }else{
                    //清空地址选择
                    streetBean = null;
                    //清除之前的fragment
                    adapter.clearDataByCountry();
                    tabLayout.getTabAt(2).setText(bean.getAreaName());
                    while (tabLayout.getTabCount() >= 4) {
                        tabLayout.removeTabAt(3);
                    }
                    if (mOnCountryClickListener != null) {
                        mOnCountryClickListener.onClick(bean);
                    }
                }
            });
            adapter.addTab(countyFragment);
            //延时切换标签页
            tabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tabLayout.getTabAt(2).select();
                    viewPager.setCurrentItem(2, true);
                }
            }, 200);
        });
        //省份点击监听
        fragment.setAddressListClickListener((bean) -> {
            provinceBean = bean;
            //清空地址选择
            cityBean = null;
            countryBean = null;
            streetBean = null;
            //清除之前的fragment
            adapter.clearDataByProvince();
            tabLayout.getTabAt(0).setText(bean.getAreaName());
            while (tabLayout.getTabCount() >= 2) {
                tabLayout.removeTabAt(1);
            }
            if (mOnProvinceClickListener != null) {
                mOnProvinceClickListener.onClick(bean);
            }
        });
        adapter.addTab(fragment);
    }

    /**
     * 设置城市数据
     */
    public void setCityData(String provinceId) {
        // A city list may open only after a province is stored. Otherwise this throws
        // NullPointerException with a message.
        if (provinceBean == null) {
            throw new NullPointerException("请先设置省份数据");
        }

        // The "请选择" tab lands at index 1 because the province click has already trimmed the tabs
        // to one. The delayed selection below relies on that index.
        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
        Bundle bundle = new Bundle();
        bundle.putString("id", provinceId);
        AddressListFragment fragment = new AddressListFragment();
        fragment.setArguments(bundle);
        fragment.setAddressListClickListener((bean) -> {
            cityBean = bean;
            // Type 2 stops here. The city pick goes straight to the street listener, which builds
            // the result from provinceBean and cityBean.
            if(type == 2){
                if (mOnStreetClickListener != null) {
                    mOnStreetClickListener.onClick(bean);
                }
            }else{
                //清空地址选择
                countryBean = null;
                streetBean = null;
                //清除之前的fragment
                adapter.clearDataByCity();
                tabLayout.getTabAt(1).setText(bean.getAreaName());
                while (tabLayout.getTabCount() >= 3) {
                    tabLayout.removeTabAt(2);
                }
                if (mOnCityClickListener != null) {
                    mOnCityClickListener.onClick(bean);
                }
            }

        });
        adapter.addTab(fragment);
        //延时切换标签页
        tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                tabLayout.getTabAt(1).select();
                viewPager.setCurrentItem(1, true);
            }
        }, 200);
    }

    /**
     * 设置初始城市数据
     */
    private void setInitialCityData() {
        // Preset city tab: the page lists cities under provinceId with cityId preselected. No
        // delayed selection is posted here, so the selected tab only moves if a later initial
        // method posts one.
        tabLayout.addTab(tabLayout.newTab().setText(cityName));
        Bundle bundle = new Bundle();
        bundle.putString("id", provinceId);
        bundle.putString("type", cityId);
        AddressListFragment fragment = new AddressListFragment();
        fragment.setArguments(bundle);
        fragment.setInitialClickListener(bean -> cityBean = bean);
        fragment.setAddressListClickListener(bean -> {
            cityBean = bean;
            if(type == 2){
                if (mOnStreetClickListener != null) {
                    mOnStreetClickListener.onClick(bean);
                }
            }else{
                //清空地址选择
                countryBean = null;
                streetBean = null;
                //清除之前的fragment
                adapter.clearDataByCity();
                tabLayout.getTabAt(1).setText(bean.getAreaName());
                while (tabLayout.getTabCount() >= 3) {
                    tabLayout.removeTabAt(2);
                }
                if (mOnCityClickListener != null) {
                    mOnCityClickListener.onClick(bean);
                }
            }

        });
        adapter.addTab(fragment);
    }

    /**
     * 设置地区数据
     */
    public void setCountryData(String cityId) {
        // The county list needs a stored city bean, or this throws before any tab is added.
        if (cityBean == null) {
            throw new NullPointerException("请先设置城市数据");
        }
        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
        Bundle bundle = new Bundle();
        bundle.putString("id", cityId);
        AddressListFragment fragment = new AddressListFragment();
        fragment.setArguments(bundle);
        fragment.setAddressListClickListener((bean) -> {
            countryBean = bean;
            if(type == 1){
                if (mOnStreetClickListener != null) {
                    mOnStreetClickListener.onClick(bean);
                }
            }else{
                //清空地址选择
                streetBean = null;
                //清除之前的fragment
                adapter.clearDataByCountry();
                // Tab 2 is the county tab. Tabs from index 3 on are dropped before setStreetData
                // appends a new one there.
                tabLayout.getTabAt(2).setText(bean.getAreaName());
                while (tabLayout.getTabCount() >= 4) {
                    tabLayout.removeTabAt(3);
                }
                if (mOnCountryClickListener != null) {
                    mOnCountryClickListener.onClick(bean);
                }
            }


        });
        adapter.addTab(fragment);
        //延时切换标签页
        tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                tabLayout.getTabAt(2).select();
                viewPager.setCurrentItem(2, true);
            }
        }, 200);
    }

    /**
     * 设置初始地区数据
     */
    private void setInitialCountryData() {
        // Preset county tab with countyId preselected. Its delayed switch waits 100 ms and moves
        // the pager without animation, unlike the animated 200 ms switches used after clicks.
        tabLayout.addTab(tabLayout.newTab().setText(countyName));
        Bundle bundle = new Bundle();
        bundle.putString("id", cityId);
        bundle.putString("type", countyId);
        AddressListFragment fragment = new AddressListFragment();
        fragment.setArguments(bundle);
        fragment.setInitialClickListener(bean -> countryBean = bean);
        fragment.setAddressListClickListener(bean -> {
            countryBean = bean;
            if(type == 1){
                if (mOnStreetClickListener != null) {
                    mOnStreetClickListener.onClick(bean);
                }
            }else{
                //清空地址选择
                streetBean = null;
                //清除之前的fragment
                adapter.clearDataByCountry();
                tabLayout.getTabAt(2).setText(bean.getAreaName());
                while (tabLayout.getTabCount() >= 4) {
                    tabLayout.removeTabAt(3);
                }
                if (mOnCountryClickListener != null) {
                    mOnCountryClickListener.onClick(bean);
                }
            }


        });
        adapter.addTab(fragment);
        //延时切换标签页
        tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                tabLayout.getTabAt(2).select();
                viewPager.setCurrentItem(2, false);
            }
        }, 100);
    }

    /**
     * 设置街道数据
     */
    public void setStreetData(String countyId) {
        // The street list needs a stored county bean, or this throws before any tab is added.
        if (countryBean == null) {
            throw new NullPointerException("请先设置县级数据");
        }
        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
        Bundle bundle = new Bundle();
        bundle.putString("id", countyId);
        AddressListFragment fragment = new AddressListFragment();
        fragment.setArguments(bundle);
        // The street level is always the last: a pick stores streetBean and returns the result
        // whatever the type.
        fragment.setAddressListClickListener((bean -> {
            streetBean = bean;
            if (mOnStreetClickListener != null) {
                mOnStreetClickListener.onClick(bean);
            }
        }));
        adapter.addTab(fragment);
        //延时切换标签页
        tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Index 3 exists because the county click trimmed the tabs to three before this
                // tab was added.
                tabLayout.getTabAt(3).select();
                viewPager.setCurrentItem(3, true);
            }
        }, 200);
    }

    /**
     * 设置初始街道数据
     */
    private void setInitialStreetData() {
        // No street name is read from the Intent, so this tab shows "请选择", while the page still
        // gets streetId as its preselection. It runs last, so its 100 ms switch to tab 3 is queued
        // after the county's switch to tab 2, and the picker opens on the street tab.
        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
        Bundle bundle = new Bundle();
        bundle.putString("id", countyId);
        bundle.putString("type", streetId);
        AddressListFragment fragment = new AddressListFragment();
        fragment.setArguments(bundle);
        fragment.setInitialClickListener(bean -> streetBean = bean);
        fragment.setAddressListClickListener((bean -> {
            streetBean = bean;
            if (mOnStreetClickListener != null) {
                mOnStreetClickListener.onClick(bean);
            }
        }));
        adapter.addTab(fragment);
        //延时切换标签页
        tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                tabLayout.getTabAt(3).select();
                viewPager.setCurrentItem(3, false);
            }
        }, 100);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_picker;
    }

    /**
     * The back button finishes without setResult, so the caller gets RESULT_CANCELED. The function
     * button returns result code 108 with every extra set to an empty string, which the caller can
     * tell apart from a finished pick sent with RESULT_OK.
     */
    @OnClick({R.id.top_view_back, R.id.top_view_success})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
            case R.id.top_view_success:
                Intent intent = new Intent();
                intent.putExtra("provinceId","");
                intent.putExtra("provinceName", "");
                intent.putExtra("cityId","");
                intent.putExtra("cityName", "");
                intent.putExtra("countyId","");
                intent.putExtra("countyName", "");
                intent.putExtra("streetId","");
                intent.putExtra("streetName", "");
                setResult(108, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
