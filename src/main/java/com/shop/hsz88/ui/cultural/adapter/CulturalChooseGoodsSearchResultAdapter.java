/*
 * Binds one search-result row in the goods-picking screen: a selection checkbox, a title with
 * marketing tags, thumbnail, price block, sales count, address and, for items whose source flag is
 * 1, a place label with an identification icon and category labels. Selection is limited by the
 * hosting activity's chosen-goods list, so setGoodsActivity must be called before the user can
 * tick a box. The click handler itself never writes the item's selected flag; it only reports
 * position and new state through OnItemSelectedListener. Every view that a branch may change is
 * reset first, because recycled holders keep the previous row's state.
 */
package com.shop.hsz88.ui.cultural.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.constant.Constant;
import com.shop.hsz88.ui.cultural.activity.CulturalChooseGoodsActivity;
import com.shop.hsz88.ui.cultural.bean.CulturalSearchResultBean;
import com.shop.hsz88.ui.home.bean.MarketingTagBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.StringUtils;
import com.shop.hsz88.widgets.MyTextView;
import com.shop.hsz88.widgets.SquareLayout;
import com.shop.hsz88.widgets.TagTextView;

import java.util.ArrayList;
import java.util.List;

public class CulturalChooseGoodsSearchResultAdapter extends BaseCompatAdapter<CulturalSearchResultBean.SearchResultBean, BaseViewHolder> {
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Read on each checkbox click to count the goods already chosen; a null value there throws
     * when a box is ticked.
     */
    private CulturalChooseGoodsActivity goodsActivity;

    public CulturalChooseGoodsSearchResultAdapter() {
        super(R.layout.item_cultural_choose_goods_search_result);
    }

    public void setGoodsActivity(CulturalChooseGoodsActivity goodsActivity) {
        this.goodsActivity = goodsActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CulturalSearchResultBean.SearchResultBean item) {
        CheckBox checkBox = helper.getView(R.id.checkbox);
        // The box shows whatever isSelected returns on bind, so the selection must be stored in
        // the bean for it to survive scrolling and rebinding.
        checkBox.setChecked(item.isSelected());
        checkBox.setVisibility(View.VISIBLE);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CheckBox toggles itself before onClick runs, so isChecked here is the new state;
                // only a tick is limited, and unticking always passes through to the listener.
                if (checkBox.isChecked() == true) {
                    int size = goodsActivity.getChooseGoodsList().size();

                    // With five goods already chosen, a sixth tick shows the limit toast, reverts
                    // the box and returns before the listener hears of it; the test is equality,
                    // so it depends on the list never growing past five.
                    if (size == 5) {
                        ToastUtils.showShort("最多只能勾选5个商品哦~");
                        checkBox.setChecked(false);
                        return;
                    }
                }

                // Without a listener the click changes only the box on screen, not the bean, and a
                // rebind restores the old state.
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.GoodsCheck(helper.getAdapterPosition(), checkBox.isChecked());
                }
            }
        });

        ImageView ivIdentification = helper.getView(R.id.iv_goods_identification);

        MyTextView tvPlace = helper.getView(R.id.tv_goods_place);

        LinearLayout llGoos = helper.getView(R.id.ll_goods);
        SquareLayout squareLayout = helper.getView(R.id.square_layout);

        // Clears the identification icon, place text and place background so a recycled holder
        // does not keep the previous row's label.
        ivIdentification.setBackgroundResource(0);
        tvPlace.setText("");
        tvPlace.setBackgroundColor(Color.argb(0, 255, 255, 255));
        llGoos.setVisibility(View.VISIBLE);
        squareLayout.setVisibility(View.VISIBLE);

        TagTextView tvTitle = helper.getView(R.id.tv_goods_title);
        // Tags are appended in a fixed order (group buy, spend-and-gift, spend-and-reduce), so an
        // item with all three flags shows them in that order beside the title.
        List<MarketingTagBean> tagList = new ArrayList<>();
        if (item.getPin() == 1) {
            MarketingTagBean bean = new MarketingTagBean();
            bean.setName("拼一拼");
            bean.setColor("#FF7A32");
            tagList.add(bean);
        }
        if (item.getEnoughGive() == 1) {
            MarketingTagBean bean = new MarketingTagBean();
            bean.setName("满送");
            bean.setColor("#03C343");
            tagList.add(bean);
        }
        if (item.getEnoughReduce() == 1) {
            MarketingTagBean bean = new MarketingTagBean();
            bean.setName("满减");
            bean.setColor("#FF7A32");
            tagList.add(bean);
        }
        tvTitle.setContentAndTag(item.getTitle(), tagList);
        GlideUtils.load(mContext, item.getPictureList(), (ImageView) helper.getView(R.id.iv_goods_thumbnail));

        // Health-priced items show both prices: ambassadors get the identity layout with the
        // normal price signed and the health price unsigned; others see the normal and health
        // rows, with the health price signed instead.
        if (item.getHealthStatus() == 1) {
            if (Constant.isAmbassador) {
                helper.getView(R.id.ll_normal_price).setVisibility(View.GONE);
                helper.getView(R.id.ll_health_price).setVisibility(View.GONE);
                helper.getView(R.id.ll_health_price_identity).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_normal_price, MathUtil.priceForAppWithSign(item.getPrice()));
                helper.setText(R.id.tv_ambassador_price, MathUtil.priceForAppWithOutSign(item.getHealthPrice()));
            } else {
                helper.getView(R.id.ll_normal_price).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_health_price).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_health_price_identity).setVisibility(View.GONE);
                helper.setText(R.id.tv_price, MathUtil.priceForAppWithOutSign(item.getPrice()));
                helper.setText(R.id.tv_ambassador_price_normal, MathUtil.priceForAppWithSign(item.getHealthPrice()));
            }
        } else {
            // Non-health items hide both health layouts so nothing from a recycled health row
            // shows through.
            helper.setText(R.id.tv_price, MathUtil.priceForAppWithOutSign(item.getPrice()));
            helper.getView(R.id.ll_normal_price).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_health_price).setVisibility(View.GONE);
            helper.getView(R.id.ll_health_price_identity).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_sales, String.valueOf(item.getStoreSaleCount()));


        // Each part is skipped when null or when it contains the text "null"; a province "A", city
        // "B" and county "null" give "AB", with no separator between the parts.
        String address = "";
        if (item.getProvinceName() != null && !item.getProvinceName().contains("null")) {
            address = item.getProvinceName();
        }

        if (item.getCityName() != null && !item.getCityName().contains("null")) {
            address = address + item.getCityName();
        }

        if (item.getCountyName() != null && !item.getCountyName().contains("null")) {
            address = address + item.getCountyName();
        }


        helper.setText(R.id.tv_address, address);

        // 一县一特类型（类别标签）
        RelativeLayout llType = helper.getView(R.id.ll_type);
        TextView tvSt = helper.getView(R.id.tv_st);
        TextView tvFp = helper.getView(R.id.tv_fp);
        TextView tvTc = helper.getView(R.id.tv_tc);

        // All category labels and their container start hidden, so a row shows only the labels its
        // tag name matches.
        tvSt.setVisibility(View.GONE);
        tvFp.setVisibility(View.GONE);
        tvTc.setVisibility(View.GONE);
        llType.setVisibility(View.GONE);

        // Resets the place text, background and icon again; rows whose source flag is not 1 skip
        // the block below and keep these empty values.
        ivIdentification.setBackgroundResource(0);
        tvPlace.setText("");
        tvPlace.setBackgroundColor(Color.argb(0, 255, 255, 255));


        if (item.getSourceFlag() == 1) {
            tvPlace.setText(StringUtils.ReplaceCity(item.getProvinceName(), item.getCityName(), item.getCountyName()));
            // A null, empty or non-matching tag name shows no category labels, but the row still
            // gets the green icon.
            if (item.getGoodsTagName() == null
                    || TextUtils.isEmpty(item.getGoodsTagName())
                    || (!item.getGoodsTagName().contains("一县一特")
                    && !item.getGoodsTagName().contains("1县1特")
                    && !item.getGoodsTagName().contains("生态食材")
                    && !item.getGoodsTagName().contains("消费扶贫"))
            ) {
                llType.setVisibility(View.GONE);
                ivIdentification.setBackgroundResource(R.mipmap.ic_identification_green);
            } else {

                // The three checks are independent, so one tag name can show several labels; the
                // icon comes from the last match in the order poverty-relief (yellow),
                // eco-ingredient (green), one-county-one-specialty (red), so a name with both the
                // first and third keywords ends up red.
                if (item.getGoodsTagName().trim().contains("消费扶贫")) {
                    tvFp.setVisibility(View.VISIBLE);
                    llType.setVisibility(View.VISIBLE);
                    ivIdentification.setBackgroundResource(R.mipmap.ic_identification_yellow);

                }
                if (item.getGoodsTagName().trim().contains("生态食材")) {
                    tvSt.setVisibility(View.VISIBLE);
                    llType.setVisibility(View.VISIBLE);
                    ivIdentification.setBackgroundResource(R.mipmap.ic_identification_green);
                }
                if (item.getGoodsTagName().trim().contains("一县一特") || item.getGoodsTagName().trim().contains("1县1特")) {
                    tvTc.setVisibility(View.VISIBLE);
                    llType.setVisibility(View.VISIBLE);
                    ivIdentification.setBackgroundResource(R.mipmap.ic_identification_red);
                }
            }

        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }


    /**
     * Called from the checkbox handler with the holder's adapter position and the box's state
     * after the click.
     */
    public interface OnItemSelectedListener {
        void GoodsCheck(int position, boolean clickCheckBox);
    }
}
