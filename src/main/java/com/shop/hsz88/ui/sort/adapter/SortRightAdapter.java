/*
 * Binds right-hand subcategory cells, each showing a name and a logo image loaded through
 * GlideUtils.
 */
package com.shop.hsz88.ui.sort.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.sort.bean.SortRightBean;
import com.shop.hsz88.utils.GlideUtils;

public class SortRightAdapter extends BaseQuickAdapter<SortRightBean.showClassBean, BaseViewHolder> {


    public SortRightAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, SortRightBean.showClassBean item) {
        if (item != null) {
            // A null or empty name skips setText.
            if (!TextUtils.isEmpty(item.getClassName())) {
                helper.setText(R.id.tv_content, item.getClassName());
            }
            // A logo containing "http" anywhere is loaded as a full address. Any other value is
            // treated as a relative path and prefixed with the fixed static host. A null logo
            // loads nothing.
            if (item.getLogoUrl() != null) {
                if (item.getLogoUrl().contains("http")) {
                    GlideUtils.load(mContext, item.getLogoUrl(), ((ImageView) helper.getView(R.id.iv_content)));
                } else {
                    GlideUtils.load(mContext, "https://static.shop.example/" + item.getLogoUrl(), ((ImageView) helper.getView(R.id.iv_content)));
                }
            }
        }
    }
}
