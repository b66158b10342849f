/*
 * Binds each child entry to a list row by writing its name into a text view and loading its logo
 * into an image view.
 */
package com.shop.hsz88.ui.sort.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.ui.sort.bean.SortRightBean;
import com.shop.hsz88.utils.GlideUtils;

public class RightChildAdapter extends BaseCompatAdapter<SortRightBean.ChildrenBean, BaseViewHolder> {
    public RightChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortRightBean.ChildrenBean childrenBean) {
        if (childrenBean!=null){
            // A null or empty name skips the setText call, so tv_content is left as it is.
            if (!TextUtils.isEmpty(childrenBean.getClassName())){
                helper.setText(R.id.tv_content,childrenBean.getClassName());
            }
            // A null logo URL skips loading, but an empty string is still passed on to GlideUtils.
            if (childrenBean.getLogoUrl()!=null){
                GlideUtils.load(mContext,childrenBean.getLogoUrl(),(ImageView) helper.getView(R.id.iv_content));
            }
        }
    }
}
