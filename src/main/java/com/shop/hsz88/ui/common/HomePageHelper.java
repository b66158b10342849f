/*
 * Builds and restyles custom tab views for a TabLayout, each with a title, a hint line, a
 * background image and a separator. makeTabView inflates a tab from one RecommendBean entry,
 * styles position 0 as selected and hides the separator on the last tab. selectTab and UnselectTab
 * then switch a tab between the selected and unselected styles. Instances also hold search bar
 * views passed to the constructor and an optional item click callback.
 */
package com.shop.hsz88.ui.common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.shop.hsz88.R;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.home.bean.BannerBean;
import com.shop.hsz88.ui.home.bean.RecommendBean;
import com.shop.hsz88.utils.ResourUtils;
import com.youth.banner.Banner;

import java.util.List;

public class HomePageHelper {

    /**
     * 将搜索相关的控件传递过来使用
     */
    private ImageView ivSearch;
    private TextView tvHintSearch;
    private LinearLayout llSearchBg;
    private LinearLayout llHomeSearchBg;
    private ImageView ivHomeScan;
    private ImageView ivMessage;


    private List<View> mModuleList;
    private ItemClickedLisenter itemClickedLisenter;

    public HomePageHelper(ImageView ivSearch, TextView tvHintSearch, LinearLayout llSearchBg, LinearLayout llHomeSearchBg, ImageView ivHomeScan, ImageView ivMessage) {
        this.ivSearch = ivSearch;
        this.tvHintSearch = tvHintSearch;
        this.llSearchBg = llSearchBg;
        this.llHomeSearchBg = llHomeSearchBg;
        this.ivHomeScan = ivHomeScan;
        this.ivMessage = ivMessage;
    }

    public ItemClickedLisenter getItemClickedLisenter() {
        return itemClickedLisenter;
    }

    public void setItemClickedLisenter(ItemClickedLisenter itemClickedLisenter) {
        this.itemClickedLisenter = itemClickedLisenter;
    }

    /**
     * Click callback that receives the item position; it is stored through setItemClickedLisenter.
     */
    public interface ItemClickedLisenter {
        void setItemClickedLisenter(int postion);
    }


    /**
     * 生成Tab的自定义View并进行自定义view的部分属性设置
     *
     * @param mNameList
     * @param position
     * @return
     */
    public static View makeTabView(List<RecommendBean> mNameList, int position) {
        // Inflated with the application context and a null parent, so the XML root's layout params
        // are dropped and the tab container applies its own.
        View tabView = LayoutInflater.from(QdzApplication.mContext).inflate(R.layout.tab_text_icon, null);
        TextView tvTitle = (TextView) tabView.findViewById(R.id.tv_title);//标题
        TextView tvHint = (TextView) tabView.findViewById(R.id.textview);//下标题提示语
        ImageView ivTabBg = (ImageView) tabView.findViewById(R.id.layout_tab);


        // position must be a valid index into mNameList; the entry's name fills the title and its
        // promotion word fills the hint.
        tvTitle.setText(mNameList.get(position).getName());//title
        //设置提示语
        tvHint.setText(mNameList.get(position).getPromotionWord());

        // Position 0 starts in the same look selectTab(tab, true) gives: icon background, bold
        // title, hint in color_home; other positions match selectTab(tab, false).
        if (position == 0) {
            ivTabBg.setImageResource(R.mipmap.icon_tuijian);//第一项为选中样式
            tvTitle.setTextColor(ResourUtils.getColor(QdzApplication.mContext, R.color.color_home));
            tvTitle.setTextSize(16);
            tvTitle.getPaint().setFakeBoldText(true);//加粗
            tvHint.setTextColor(ResourUtils.getColor(QdzApplication.mContext, R.color.color_home));
            tvHint.setTextSize(10);
        } else {
            // Only non-first tabs reach this check, so in a one-item list position 0 is also the
            // last but keeps its separator.
            if (position == mNameList.size() - 1) {//如果是最后一个不显示分隔符
                TextView tvSeptum = (TextView) tabView.findViewById(R.id.tv_septum);//标签分隔符
                tvSeptum.setVisibility(View.INVISIBLE);
            }
            ivTabBg.setImageResource(R.color.transparent);
            tvTitle.setTextColor(ResourUtils.getColor(QdzApplication.mContext, R.color.color_home));
            tvTitle.setTextSize(16);
            tvTitle.getPaint().setFakeBoldText(false);//不加粗
            tvHint.setTextColor(ResourUtils.getColor(QdzApplication.mContext, R.color.color_tab_unselect));
            tvHint.setTextSize(10);
        }

        return tabView;
    }


    /**
     * 选中状态标签
     *
     * @param tab
     * @param selected
     */
    public static void selectTab(TabLayout.Tab tab, boolean selected) {
        View customView = tab.getCustomView();
        // Tabs with no custom view are skipped, so the lookups below never run on null.
        if (customView == null) {
            return;
        }

        // Assumes the custom view carries the tab_text_icon ids; a view from another layout would
        // give null here.
        TextView tvHint = (TextView) customView.findViewById(R.id.textview);
        TextView tvTitle = (TextView) customView.findViewById(R.id.tv_title);
        ImageView ivTabBg = (ImageView) customView.findViewById(R.id.layout_tab);

        // Only the image, colors and bold state change; the sizes 16 and 10 set in makeTabView
        // stay as they are.
        if (selected) {
            ivTabBg.setImageResource(R.mipmap.icon_tuijian);
            tvTitle.setTextColor(ResourUtils.getColor(QdzApplication.mContext, R.color.color_home));
            tvTitle.getPaint().setFakeBoldText(true);
            tvHint.setTextColor(ResourUtils.getColor(QdzApplication.mContext, R.color.color_home));
        } else {
            ivTabBg.setImageResource(R.color.transparent);
            tvTitle.setTextColor(ResourUtils.getColor(QdzApplication.mContext, R.color.color_home));
            tvTitle.getPaint().setFakeBoldText(false);
            tvHint.setTextColor(ResourUtils.getColor(QdzApplication.mContext, R.color.color_tab_unselect));
        }
    }


    /**
     * 未选中标签
     *
     * @param tab
     * @param selected
     */
    public static void UnselectTab(TabLayout.Tab tab, boolean selected) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView tvHint = (TextView) customView.findViewById(R.id.textview);
        TextView tvTitle = (TextView) customView.findViewById(R.id.tv_title);
        ImageView ivTabBg = (ImageView) customView.findViewById(R.id.layout_tab);

        // The flag works inverted: true applies the unselected look and false the selected look,
        // but the title's bold state is never touched; e.g. UnselectTab(tab, true) equals
        // selectTab(tab, false) except that bold is not cleared.
        if (selected) {
            ivTabBg.setImageResource(R.color.transparent);
            tvTitle.setTextColor(ResourUtils.getColor(QdzApplication.mContext, R.color.color_home));
            tvHint.setTextColor(ResourUtils.getColor(QdzApplication.mContext, R.color.color_tab_unselect));
        } else {
            ivTabBg.setImageResource(R.mipmap.icon_tuijian);
            tvTitle.setTextColor(ResourUtils.getColor(QdzApplication.mContext, R.color.color_home));
            tvHint.setTextColor(ResourUtils.getColor(QdzApplication.mContext, R.color.color_home));
        }
    }


    public static void setCommonBanner(Banner mBanner, final List<BannerBean> bannerRebecaList, String refer) {
    }


}
