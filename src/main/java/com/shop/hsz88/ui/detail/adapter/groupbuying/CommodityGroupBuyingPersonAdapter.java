/*
 * Fills the member slots of a group-buy team from GroupBuyingHelpBean items. A slot without a pin
 * user shows a placeholder image, and a filled slot shows the member's avatar plus, for pinType 0,
 * the tv_master badge. BaseQuickAdapter takes the layout in the constructor and calls convert for
 * each item.
 */
package com.shop.hsz88.ui.detail.adapter.groupbuying;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.detail.bean.GroupBuyingHelpBean;
import com.shop.hsz88.utils.GlideUtils;

/**
 * 商品详情页 团购
 */
public class CommodityGroupBuyingPersonAdapter extends BaseQuickAdapter<GroupBuyingHelpBean, BaseViewHolder> {

    public CommodityGroupBuyingPersonAdapter() {
        super(R.layout.item_group_buying_person);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GroupBuyingHelpBean groupBuyingHelpBean) {
        // Both branches set both views' visibility because rows are recycled and must not keep a
        // previous item's state.
        if (groupBuyingHelpBean.getPinUserBean() == null) {
            baseViewHolder.getView(R.id.iv_placeholder).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.rl_user_logo).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.iv_placeholder).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.rl_user_logo).setVisibility(View.VISIBLE);
            //设置用户头像
            if (groupBuyingHelpBean.getPinUserBean().getHeadUrl() != null) {
                // Values containing "http" load as given, others get the image host prefix, and
                // null shows the default logo; mContext is inherited from BaseQuickAdapter.
                if (groupBuyingHelpBean.getPinUserBean().getHeadUrl().contains("http")) {
                    GlideUtils.loadHeadPortraitIsError(mContext, groupBuyingHelpBean.getPinUserBean().getHeadUrl(), (ImageView) baseViewHolder.getView(R.id.iv_user_logo), R.mipmap.qdz_logo);
                } else {
                    GlideUtils.loadHeadPortraitIsError(mContext,
                            "https://img.example/" + groupBuyingHelpBean.getPinUserBean().getHeadUrl(), (ImageView) baseViewHolder.getView(R.id.iv_user_logo),
                            R.mipmap.qdz_logo);
                }
            } else {
                GlideUtils.load(mContext, R.mipmap.qdz_logo, (ImageView) baseViewHolder.getView(R.id.iv_user_logo));
            }

            // The badge is hidden explicitly for other types so that a reused row does not keep
            // it.
            if (groupBuyingHelpBean.getPinUserBean().getPinType() == 0) {
                baseViewHolder.getView(R.id.tv_master).setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.getView(R.id.tv_master).setVisibility(View.GONE);
            }

        }
    }
}
