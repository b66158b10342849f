/*
 * Shows a screen with three tabs (square, video and venues), each a fragment in a ScrollViewPager
 * under a MagicIndicator whose titles pair an icon with a label. initView styles the title bar
 * with an asset font. initData builds the fragments, attaches the adapter and then the indicator.
 * ViewPagerHelper binds the indicator to the pager, so page scrolling drives title callbacks that
 * scale, fade and shift each icon. The floating publish button is hidden on the venues tab;
 * pressing it opens the publish dialog when a token exists and otherwise starts the login screen.
 */
package com.shop.hsz88.ui.cultural.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.hsz88.R;
import com.shop.hsz88.adapter.MyFragmentPagerAdapter;
import com.shop.hsz88.base.BaseActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.cultural.dialog.CulturalPublishArticleDialog;
import com.shop.hsz88.ui.cultural.frgament.CulturalCenterSquareFragment;
import com.shop.hsz88.ui.cultural.frgament.CulturalCenterThemeFragment;
import com.shop.hsz88.ui.cultural.frgament.CulturalCenterVideoFragment;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.widgets.AttachButton;
import com.shop.hsz88.widgets.ScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class CulturalCenterNewActivity extends BaseActivity {

    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_content)
    ScrollViewPager mViewPager;
    @BindView(R.id.attach_button)
    AttachButton attach_button;

    /**
     * The dialog is created on the first publish press by a logged-in user and reused afterwards,
     * so it stays null until then.
     */
    private CulturalPublishArticleDialog culturalPublishArticleDialog;
    // 广场，视频，场馆
    private final static String[] CHANNELS = new String[]{"广场", "视频", "场馆"};
    /**
     * A fixed-size list backed by CHANNELS. Its order must match the fragment order in initData,
     * because tapping the title at index i switches the pager to page i.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    private MyFragmentPagerAdapter fragmentPagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();


    /**
     * Starts this screen from any context with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CulturalCenterNewActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBarColor(false, true, R.color.white);
        topViewText.setText("文化馆");
        // The title font is read from the app's assets each time the view is initialised.
        Typeface fontFace  = Typeface.createFromAsset(getAssets(), "fonts/YouSheBiaoTiHei-2.ttf");
        topViewText.setTypeface(fontFace);
    }

    @Override
    protected void initData() {
        //广场
        CulturalCenterSquareFragment squareFragment = new CulturalCenterSquareFragment();
        fragments.add(squareFragment);
        //视频
        CulturalCenterVideoFragment videoFragment = new CulturalCenterVideoFragment();
        fragments.add(videoFragment);
        //场馆
        CulturalCenterThemeFragment themeFragment = new CulturalCenterThemeFragment();
        fragments.add(themeFragment);

        fragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(fragmentPagerAdapter);
        // With the limit equal to the fragment count (3), every tab stays loaded, so switching
        // tabs does not rebuild another fragment's view.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setCurrentItem(0);
        mViewPager.setIsScroll(false, false);

        // Called after the adapter is set, so ViewPagerHelper binds the indicator to a pager that
        // already has its pages.
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the indicator's width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(context);
                // The layout is inflated without a parent, so its root layout parameters are not
                // applied.
                View titleView_view = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout, null);
                final ImageView title_img = (ImageView) titleView_view.findViewById(R.id.title_img);
                TextView title_text = (TextView) titleView_view.findViewById(R.id.title_text);
                // Every tab shows its selected-state icon at all times. Selection is marked only
                // by the size, position and opacity changes in the listener below. An index
                // outside 0 to 2 keeps the layout's default image.
                switch (index) {
                    case 0:
                        title_img.setImageResource(R.mipmap.ic_cultural_center_tab_square_selceted);
                        break;
                    case 1:
                        title_img.setImageResource(R.mipmap.ic_cultural_center_tab_video_selceted);
                        break;
                    case 2:
                        title_img.setImageResource(R.mipmap.ic_cultural_center_tab_venue_selected);
                        break;
                    default:
                        break;
                }

                title_text.setText(mDataList.get(index));
                //设置文字颜色
                title_text.setTextColor(Color.parseColor("#283347"));
                simplePagerTitleView.setContentView(titleView_view);
                //设置滑动切换动画
                simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    // The callback's index parameter shadows the outer one, so here it is the
                    // selected tab. Index 2, the venues tab, hides the publish button, and the
                    // other two tabs show it.
                    @Override
                    public void onSelected(int index, int totalCount) {

                        /**
                         * 第三个场馆tab是不显示发布按钮的
                         */
                        if (index == 2) {
                            attach_button.setVisibility(View.GONE);
                        } else {
                            attach_button.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                    }


                    // Interpolates linearly from the selected to the unselected look. At
                    // leavePercent 0 the icon has scale 1.6, offset 0 and full opacity; at 0.5 it
                    // has scale 1.4, sits 5 pixels down and has alpha 0.75; at 1 it settles at
                    // scale 1.2, 10 pixels down, alpha 0.5.
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // (1.6 - 0.4 * leavePercent)
                        title_img.setScaleX((1.2f - 1.6f) * leavePercent + 1.6f);
                        title_img.setScaleY((1.2f - 1.6f) * leavePercent + 1.6f);
                        title_img.setTranslationY(0 + 10 * leavePercent);
                        title_img.setAlpha(-0.5f * leavePercent + 1);
                        // Logs every animation frame under the tag onLeave.
                        Log.d("onLeave", "leavePercent: " + leavePercent);
                    }

                    // Mirrors onLeave. At enterPercent 0 the icon starts at scale 1.2, 10 pixels
                    // down, alpha 0.5; at 1 it ends at scale 1.6, offset 0, fully opaque. An icon
                    // moving between states therefore changes without a jump.
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        // (1.2 + 0.4 * enterPercent)
                        title_img.setScaleX((1.6f - 1.2f) * enterPercent + 1.2f);
                        title_img.setScaleY((1.6f - 1.2f) * enterPercent + 1.2f);
                        title_img.setAlpha(0.5f * enterPercent + 0.5f);
                        title_img.setTranslationY(10 - 10 * enterPercent);


                    }
                });


                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the index captured when this title was built, so a tap jumps
                        // straight to the matching page; the bound indicator then runs the enter
                        // and leave animations.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator bar under the titles.
                return null;
            }

        });

        magicIndicator.setNavigator(commonNavigator);

        // Forwards the pager's scroll and selection events to the navigator; without this binding
        // the title callbacks would not run on swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }


    @OnClick({R.id.top_view_back, R.id.top_view_share, R.id.attach_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
            case R.id.top_view_share:
                // The share button in the title bar opens the search screen.
                CulturalSearchActivity.start(this);
                break;

            case R.id.attach_button:
                // Publishing requires a login. When isHadToken returns false it has already
                // started the login screen, so nothing else happens here.
                if (isHadToken()) {
                    if (culturalPublishArticleDialog == null) {
                        culturalPublishArticleDialog = CulturalPublishArticleDialog.create(getSupportFragmentManager()).setCancelOutside(true);
                    }
                    culturalPublishArticleDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 是否登录
     */
    private boolean isHadToken() {
        boolean isHad;

        // An empty or null token counts as logged out.
        if (TextUtils.isEmpty(MyAppUtils.getUserToken())) {

            // Launches login for a result with request code 0 and an extra named code set to 5,
            // building the intent from the application context.
            startActivityForResult(new Intent(QdzApplication.mContext, LoginActivity.class).putExtra("code", 5), 0);
            isHad = false;
        } else {
            isHad = true;
        }

        return isHad;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cultural_center_new;
    }
}
