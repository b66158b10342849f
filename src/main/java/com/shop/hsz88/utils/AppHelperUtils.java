/*
 * Supplies ready-made listeners that link a paged view to the views around it: selecting a page
 * checks the RadioButton at the same index, checking a radio moves svpHome to that index,
 * mSplPageChangeListener shows btnHome only on the last page, and pageChangeListener recolors two
 * indicator bars. Each constructor fills just the fields one listener reads, so a caller builds an
 * instance with the matching constructor and attaches that listener: rgHome for
 * mPageChangeListener, svpHome for mOnCheckedChangeListener, btnHome and images for
 * mSplPageChangeListener, viewOne and viewTwo for pageChangeListener.
 */
package com.shop.hsz88.utils;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.ScrollViewPager;

public class AppHelperUtils {

    private Activity activity;

    private RadioGroup rgHome;
    private ScrollViewPager svpHome;

    private Button btnHome;

    private int[] images;
    private View viewOne;
    private View viewTwo;
    public AppHelperUtils() {
    }

    public AppHelperUtils(RadioGroup rgHome) {
        this.rgHome = rgHome;
    }

    public AppHelperUtils(ScrollViewPager svpHome) {
        this.svpHome = svpHome;
    }

    public AppHelperUtils(ScrollViewPager svpHome, View viewOne, View viewTwo) {
        this.svpHome = svpHome;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
    }

    public AppHelperUtils(Activity activity) {
        this.activity = activity;
    }

    public AppHelperUtils(Button btnHome, int[] images) {
        this.btnHome = btnHome;
        this.images = images;
    }

    /**
     * 页面切换时同步选中对应的导航按钮
     */
    public ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // The page index is used as the child index, so the group's children must be
            // RadioButtons laid out in page order; page 2 checks the third child.
            RadioButton button = (RadioButton) rgHome.getChildAt(position);
            button.setChecked(true);
        }
    };

    public RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Finds the index of the child whose id equals checkedId and moves the pager there; if
            // no child matches, the pager stays where it is.
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getId() == checkedId) {
                    svpHome.setCurrentItem(i);
                    return;
                }
            }
        }
    };

    public ViewPager.OnPageChangeListener mSplPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // The last index is images.length - 1: with three images the button shows only on page
            // 2 and is gone on pages 0 and 1.
            btnHome.setVisibility(position == images.length - 1 ? View.VISIBLE : View.GONE);
        }
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }
        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };

    /**
     * 页面切换时更新两个指示条的颜色
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            int colorCheck = R.color.color_FB746E;
            int colorUncheck = R.color.color_E9;
            // Page 0 highlights viewOne and greys viewTwo, and every other page swaps them; the
            // null checks let an instance built without one of these views still attach this
            // listener without throwing.
            if (viewOne != null) {
                viewOne.setBackgroundResource(position == 0 ? colorCheck : colorUncheck);
            }
            if (viewTwo != null) {
                viewTwo.setBackgroundResource(position == 0 ? colorUncheck : colorCheck);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

}
