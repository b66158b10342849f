/*
 * Shows a summary of one goods item and lets the user choose refund only or return with refund.
 * Each choice calls ReturnsApplyActivity.createReturns with the item, the order id and a type
 * code, "2" for refund only and "0" for return with refund. start passes the item as JSON along
 * with the order id. initView parses the item and fills the views, and suit combination goods get
 * a different price line with the original price shown struck through. initData does nothing.
 */
package com.shop.hsz88.ui.returns;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseActivity;
import com.shop.hsz88.ui.order.bean.OrderDetailPayBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;

/**
 * 退换货 页面
 */
public class ChooseReturnsTypeActivity extends BaseActivity {

    @BindView(R.id.top_view_text)
    TextView mTopTitle;
    @BindView(R.id.iv_img)
    ImageView mCommodityImg;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_spec)
    TextView mSpec;
    @BindView(R.id.tv_money)
    TextView mMoney;
    @BindView(R.id.tv_num)
    TextView mNum;
    @BindView(R.id.tv_original_price)
    TextView tv_original_price;

    /**
     * Order id from the "orderId" extra; it is forwarded to ReturnsApplyActivity unchanged.
     */
    private String mOrderId;
    /**
     * The item that both choices pass on; it comes from the JSON parse in initView and may be
     * null.
     */
    private OrderDetailPayBean.OrderBean.GoodsBean mCommodity;

    @OnClick(R.id.top_view_back)
    void back() {
        finish();
    }

    /**
     * 所有商品的退款（我要退款）
     */
    @OnClick(R.id.cl_return_money)
    void returnsMoney() {
        // Type code "2" marks a refund only request.
        ReturnsApplyActivity.createReturns(this, mCommodity, mOrderId, "2");
    }

    /**
     * 所有商品的退货退款（我要退货退款）
     */
    @OnClick(R.id.cl_return_money_commodity)
    void returnMoneyAndCommodity() {
        // Type code "0" marks a return with refund request.
        ReturnsApplyActivity.createReturns(this, mCommodity, mOrderId, "0");
    }

    /**
     * Opens the screen with plain startActivity, so no result comes back to the caller.
     */
    public static void start(Context context, String orderId, OrderDetailPayBean.OrderBean.GoodsBean commodity) {
        Intent intent = new Intent(context, ChooseReturnsTypeActivity.class);
        intent.putExtra("commodity", new Gson().toJson(commodity));

        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTopTitle.setText(R.string.text_choose_returns_type);
        mOrderId = getIntent().getStringExtra("orderId");//订单id
        mCommodity = (OrderDetailPayBean.OrderBean.GoodsBean) getIntent().getParcelableExtra("commodity");//实体
        String commodityJson = getIntent().getStringExtra("commodity");
        // This JSON parse sets the item that the rest of initView and both click handlers use.
        mCommodity = new Gson().fromJson(commodityJson, OrderDetailPayBean.OrderBean.GoodsBean.class);

        if (mCommodity != null) {
            GlideUtils.load(this, mCommodity.getGoods_mainphoto_path(), mCommodityImg);
            mTitle.setText(mCommodity.getGoods_name());
            String stringSpec = mCommodity.getGoods_gsp_val();
            if (stringSpec != null) {
                stringSpec = stringSpec.replaceAll("<br>", "").replaceAll("</br>", "    ").replaceAll("<br/>", "");
            }
            if (!TextUtils.isEmpty(stringSpec)) {
                mSpec.setVisibility(View.VISIBLE);
                mSpec.setText(stringSpec);
            } else {
                mSpec.setVisibility(View.INVISIBLE);
            }

            // 套装组合商品显示 true_goods_price，并以删除线显示原价
            if (mCommodity.getCombinType() != null && mCommodity.getGoods_type() != null
                    && mCommodity.getCombinType().equals("suit") && mCommodity.getGoods_type().equals("combin")) {
                // Suit goods show true_goods_price as the main price.
                mMoney.setText(MathUtil.stringKeep2Decimal(mCommodity.getTrue_goods_price()));
                tv_original_price.setVisibility(View.VISIBLE);
                // Strike-through is added on top of the existing paint flags.
                tv_original_price.getPaint().setFlags(tv_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // goods_price is shown as the original price, formatted with a currency sign by
                // MathUtil.priceForAppWithSign.
                tv_original_price.setText(MathUtil.priceForAppWithSign(mCommodity.getGoods_price()));

            } else {
                mMoney.setText(MathUtil.stringKeep2Decimal(mCommodity.getGoods_price()));
                // GONE removes the original price row entirely for ordinary goods.
                tv_original_price.setVisibility(View.GONE);
            }


            // The count is put into the format_number string resource.
            mNum.setText(String.format(getString(R.string.format_number), mCommodity.getGoods_count()));
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_returns_type;
    }
}
