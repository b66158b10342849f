/*
 * Binds ThemeBean items into item_module_content cells. Each cell shows the module name and a logo
 * loaded from its prefixed relative path, and its square_layout container is resized on every bind
 * to a square of screenWidth.
 */
package com.shop.hsz88.ui.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.ui.home.bean.ThemeBean;
import com.shop.hsz88.utils.GlideUtils;

public class HomeModulePagerAdapter extends BaseCompatAdapter<ThemeBean, BaseViewHolder> {
    /**
     * Pixel side used for both the width and the height of square_layout.
     */
    private int screenWidth;
    public HomeModulePagerAdapter(int screenWidth) {
        super(R.layout.item_module_content);
        this.screenWidth=screenWidth;
    }


    @Override
    protected void convert(BaseViewHolder helper, ThemeBean item) {
        helper.setText(R.id.tv_module_name,item.getName());
        ImageView img = helper.getView(R.id.iv_module_logo);

        String imageUrl = "https://static.shop.example/"+item.getLogoUrl();
        GlideUtils.load(mContext,imageUrl,img);

        /*方形布局宽高设为screenWidth*/
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.square_layout).getLayoutParams();
        layoutParams.height =screenWidth ;
        layoutParams.width = screenWidth ;
        helper.getView(R.id.square_layout).setLayoutParams(layoutParams);


    }
}
