/*
 * RecyclerView adapter for the product detail page, mixing several kinds of rows in one list. Each
 * item's getItemType selects a layout registered in the constructor and a branch of convert, which
 * casts the item to its bean and fills the views. Child clicks are only registered here with
 * addOnClickListener; the adapter's child-click listener handles them. The public helpers scan
 * getData() by item type, so callers can change or locate rows without knowing their positions.
 * Tapping a picture inside an image row's rich text opens DetailImagesActivity on that picture
 * alone.
 */
package com.shop.hsz88.ui.detail.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.shop.hsz88.R;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.detail.CommodityDetailImage;
import com.shop.hsz88.ui.detail.DetailImagesActivity;
import com.shop.hsz88.ui.detail.bean.CommodityBannerBean;
import com.shop.hsz88.ui.detail.bean.CommodityBasicBean;
import com.shop.hsz88.ui.detail.bean.CommodityConvert;
import com.shop.hsz88.ui.detail.bean.CommodityImageBean;
import com.shop.hsz88.ui.detail.bean.CommodityParamBean;
import com.shop.hsz88.ui.detail.bean.CommodityShopBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.StringUtils;
import com.shop.hsz88.widgets.RichTextView;

import java.util.ArrayList;
import java.util.List;

public class CommodityAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * Starts with an empty list; rows are supplied later through the base adapter's data methods.
     */
    public CommodityAdapter() {
        super(new ArrayList<>());
        // These types must match each bean's getItemType. COMMODITY_EVALUATE, COMMODITY_HEADER and
        // COMMODITY_FOOT have no case in convert, so those layouts appear exactly as inflated.
        addItemType(CommodityConvert.COMMODITY_BANNER, R.layout.item_commodity_banner);
        addItemType(CommodityConvert.COMMODITY_BASIC, R.layout.item_commodity_basic);
        addItemType(CommodityConvert.COMMODITY_PARAM, R.layout.item_commodity_param);
        addItemType(CommodityConvert.COMMODITY_EVALUATE, R.layout.item_commodity_evaluate);
        addItemType(CommodityConvert.COMMODITY_SHOP, R.layout.item_commodity_shop);
        addItemType(CommodityConvert.COMMODITY_HEADER, R.layout.item_commodity_image_header);
        addItemType(CommodityConvert.COMMODITY_IMAGE, R.layout.item_commodity_image);
        addItemType(CommodityConvert.COMMODITY_FOOT, R.layout.item_commodity_image_foot);

    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Each cast below relies on the item type matching its bean class; a bean reporting
        // another type fails with ClassCastException.
        switch (item.getItemType()) {
            case CommodityConvert.COMMODITY_BANNER:
                CommodityBannerBean commodityBannerBean = (CommodityBannerBean) item;
                // Only sourceFlag 1 shows the traceability badge. Its ID text is split over two
                // lines at half its length: goods id 12345 gives "ID:QDZ12345" (11 chars), broken
                // at index 5 into "ID:QD" and "Z12345".
                if(commodityBannerBean.getSourceFlag() == 1){
                    String testStr = "ID:QDZ" + commodityBannerBean.getGoodsId();
                    StringBuffer buffer = new StringBuffer(testStr);
                    buffer.insert((testStr.length()) / 2, "\n");
                    helper.setText(R.id.tv_suyuan_id,buffer.toString());
                    RelativeLayout rl_suyuan_type = helper.getView(R.id.rl_suyuan_type);
                    ImageView iv_suyuan_type = helper.getView(R.id.iv_suyuan_type);
                    helper.addOnClickListener(R.id.rl_suyuan_type);
                    rl_suyuan_type.setVisibility(View.VISIBLE);
                    if(!TextUtils.isEmpty(commodityBannerBean.getGoodsTagName())){
                        // Tags are tested in this order and only the first match sets the badge
                        // icon; a tag matching none leaves the icon as the layout has it.
                        if(commodityBannerBean.getGoodsTagName().trim().contains("一县一特") || commodityBannerBean.getGoodsTagName().trim().contains("1县1特") ){
                            iv_suyuan_type.setBackgroundResource(R.mipmap.ic_suyuan_ts);
                        }else if(commodityBannerBean.getGoodsTagName().trim().contains("生态食材")){
                            iv_suyuan_type.setBackgroundResource(R.mipmap.ic_suyuan_st);
                        }else if(commodityBannerBean.getGoodsTagName().trim().contains("消费扶贫")){
                            iv_suyuan_type.setBackgroundResource(R.mipmap.ic_suyuan_fp);
                        }
                    }
                }
                break;
            case CommodityConvert.COMMODITY_BASIC:
                CommodityBasicBean commodityBasicBean = (CommodityBasicBean) item;
                helper.setText(R.id.tv_goods_name, commodityBasicBean.getTitle());
                // The price is formatted by MathUtil.priceForAppWithOutSign, without a currency
                // sign.
                helper.setText(R.id.tv_money, MathUtil.priceForAppWithOutSign(commodityBasicBean.getPrice()));
                // Icon and label follow the bean's collect flag; changeCollect flips that flag and
                // rebinds this row.
                if (commodityBasicBean.isCollect()) {
                    GlideUtils.load(mContext, R.mipmap.icon_collect, (ImageView) helper.getView(R.id.iv_collect));
                    helper.setText(R.id.tv_collect, "已收藏");
                } else {
                    GlideUtils.load(mContext, R.mipmap.icon_uncollect, (ImageView) helper.getView(R.id.iv_collect));
                    helper.setText(R.id.tv_collect, "收藏");
                }
                TextView tv_st = helper.getView(R.id.tv_st);
                TextView tv_fp = helper.getView(R.id.tv_fp);
                TextView tv_tc = helper.getView(R.id.tv_tc);
                // Unlike the banner, each label here is tested on its own, so one tag name can
                // show several labels at once.
                if (commodityBasicBean.getSourceFlag() == 1 && !TextUtils.isEmpty(commodityBasicBean.getGoodsTagName())) {
                    if (commodityBasicBean.getGoodsTagName().trim().contains("消费扶贫")) {
                        tv_fp.setVisibility(View.VISIBLE);
                    }
                    if (commodityBasicBean.getGoodsTagName().trim().contains("生态食材")) {
                        tv_st.setVisibility(View.VISIBLE);

                    }
                    if (commodityBasicBean.getGoodsTagName().trim().contains("一县一特") || commodityBasicBean.getGoodsTagName().trim().contains("1县1特")) {
                        tv_tc.setVisibility(View.VISIBLE);
                    }
                }
                // A tap on the collect icon only reaches the adapter's child-click listener, which
                // decides the new state.
                helper.addOnClickListener(R.id.iv_collect);
                break;
            case CommodityConvert.COMMODITY_PARAM:
                CommodityParamBean commodityParamBean = (CommodityParamBean) item;
                // A row is hidden when its value is null or empty after StringUtils.replaceBlank.
                // The click on ll_param is still registered below.
                if (commodityParamBean.getOriginPlace() == null || StringUtils.replaceBlank(commodityParamBean.getOriginPlace()).equals("")) {
                    LinearLayout llOrigin = helper.getView(R.id.ll_origin);
                    llOrigin.setVisibility(View.GONE);
                } else {
                    helper.setText(R.id.tv_origin, commodityParamBean.getOriginPlace());
                }
                if (commodityParamBean.getCommodityParam() == null || StringUtils.replaceBlank(commodityParamBean.getCommodityParam()).equals("")) {
                    LinearLayout llParam = helper.getView(R.id.ll_param);
                    llParam.setVisibility(View.GONE);
                } else {
                    helper.setText(R.id.tv_param, commodityParamBean.getCommodityParam());
                }
                // The specification text is the SKU, which changeParam replaces later.
                helper.setText(R.id.tv_specification, commodityParamBean.getSku());
                helper.addOnClickListener(R.id.ll_specification);
                helper.addOnClickListener(R.id.ll_param);
                break;
            case CommodityConvert.COMMODITY_SHOP:
                CommodityShopBean commodityShopBean = (CommodityShopBean) item;
                // isHide only hides the card; the name, count and portrait below are still bound.
                if (commodityShopBean.isHide()) {
                    ConstraintLayout clShop = helper.getView(R.id.cl_shop);
                    clShop.setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_shop_name, commodityShopBean.getCompanyName());
                // format_commodity_num is filled with the shop's commodity count, read through the
                // application context.
                helper.setText(R.id.tv_commodity_num, String.format(QdzApplication.getContext().getString(R.string.format_commodity_num), commodityShopBean.getCommodityNum()));
                if (commodityShopBean.getImageUrl() != null) {
                    String url = commodityShopBean.getImageUrl();
                    // A URL without "http" is treated as a relative path and prefixed with the CDN
                    // base, so "shop/a.png" becomes that base followed by "shop/a.png". A null URL
                    // falls back to the app logo.
                    if (!commodityShopBean.getImageUrl().contains("http")) {
                        url = "https://cdn.mall.example/" + commodityShopBean.getImageUrl();
                    }
                    GlideUtils.load(mContext, url, (ImageView) helper.getView(R.id.iv_portrait));
                } else {
                    helper.setImageResource(R.id.iv_portrait, R.mipmap.qdz_logo);
                }
                helper.addOnClickListener(R.id.iv_goto);
                break;
            case CommodityConvert.COMMODITY_IMAGE:
                CommodityImageBean commodityImageBean = (CommodityImageBean) item;
                RichTextView richTextView = helper.getView(R.id.richTextView);

                // For image rows, getImageUrl holds HTML, which the RichTextView renders together
                // with its pictures.
                richTextView.setHtml(commodityImageBean.getImageUrl());
                richTextView.setOnImageClickListener(new CommodityDetailImage() {
                    @Override
                    public void ImageClickListener(String imageUrl) {
                        ArrayList<String> sourceImgList = new ArrayList<>();
                        sourceImgList.add(imageUrl);
                        // A one-item list with position -1 opens the viewer on that picture with
                        // its counter hidden.
                        DetailImagesActivity.start(mContext, sourceImgList, -1);
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * Collects the URLs of all COMMODITY_IMAGE items and opens the viewer at the tapped one. An
     * unknown URL opens at 0, and with duplicate URLs the last match wins.
     */
    private void startDetailImageActivity(String imageUrl) {
        // queue keeps only image rows, so position indexes the viewer's list rather than the
        // adapter's. With [banner, basic, image A, image B] and B tapped, the list is [A, B] and
        // position is 1.
        List<CommodityImageBean> queue = new ArrayList<>();
        ArrayList<String> sourceImgList = new ArrayList<>();
        int position = 0;
        for (int i = 0; i < getData().size(); i++) {
            MultiItemEntity entity = getData().get(i);
            if (entity.getItemType() == CommodityConvert.COMMODITY_IMAGE) {
                queue.add((CommodityImageBean) entity);
            }
        }
        for (int i = 0; i < queue.size(); i++) {
            CommodityImageBean bean = queue.get(i);
            sourceImgList.add(bean.getImageUrl());
            if (imageUrl.equals(bean.getImageUrl())) {
                position = i;
            }
        }
        DetailImagesActivity.start(mContext, sourceImgList, position);
    }

    /**
     * Updates every COMMODITY_BASIC item, not just the first one, and refreshes each of them.
     */
    public void changeCollect(boolean collect) {
        for (int i = 0; i < getData().size(); i++) {
            MultiItemEntity entity = getData().get(i);
            if (entity.getItemType() == CommodityConvert.COMMODITY_BASIC) {
                CommodityBasicBean commodityBasicBean = (CommodityBasicBean) entity;
                commodityBasicBean.setCollect(collect);
                // notifyItemChanged reruns convert for that row, which redraws the collect icon
                // and label.
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Reads only the first COMMODITY_BASIC item. Returns false when there is none.
     */
    public boolean isCollect() {
        for (MultiItemEntity entity : getData()) {
            if (entity.getItemType() == CommodityConvert.COMMODITY_BASIC) {
                CommodityBasicBean commodityBasicBean = (CommodityBasicBean) entity;
                return commodityBasicBean.isCollect();
            }
        }
        return false;
    }

    /**
     * Only the first COMMODITY_PARAM item gets the new SKU text.
     */
    public void changeParam(String param) {
        for (int i = 0; i < getData().size(); i++) {
            MultiItemEntity entity = getData().get(i);
            if (entity.getItemType() == CommodityConvert.COMMODITY_PARAM) {
                CommodityParamBean commodityParamBean = (CommodityParamBean) entity;
                commodityParamBean.setSku(param);
                // Rebinding this row shows the new SKU in tv_specification.
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Returns the adapter index of the first COMMODITY_SHOP item, or -1 if there is none. It
     * changes nothing itself.
     */
    public int hideShop() {
        for (int i = 0; i < getData().size(); i++) {
            MultiItemEntity entity = getData().get(i);
            if (entity.getItemType() == CommodityConvert.COMMODITY_SHOP) {
                return i;
            }
        }
        return -1;
    }
}
