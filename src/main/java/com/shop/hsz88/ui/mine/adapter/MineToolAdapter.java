/*
 * Binds each tool cell from a ToolBean, showing its name and loading its icon URL through
 * GlideUtils into the fixed item_tool_layout.
 */
package com.shop.hsz88.ui.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.ui.mine.bean.ToolBean;
import com.shop.hsz88.utils.GlideUtils;

public class MineToolAdapter extends BaseCompatAdapter<ToolBean, BaseViewHolder> {

    /**
     * The layout is fixed here, so callers pass no layout id, unlike the adapters that take
     * layoutResId.
     */
    public MineToolAdapter() {
        super(R.layout.item_tool_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToolBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getName());

        ImageView iv_icon = helper.getView(R.id.iv_icon);
        GlideUtils.load(mContext, item.getIcon(), iv_icon);
    }
}
