/*
 * Shows the first source-data transaction record of a goods bean as read-only text, with a back
 * button as its only action. Callers launch it through start, which turns the bean into JSON and
 * passes it as a string extra. initView locks the screen to portrait and parses that extra back
 * into a bean, and initData copies the fields of the first source-data entry into the bound text
 * views. initData depends on initView having run first, because it reads the bean that initView
 * parsed.
 */
package com.shop.hsz88.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseActivity;
import com.shop.hsz88.ui.detail.bean.CommoditySourceGoodsBean;

/**
 * 溯源product-detail底层链接交易
 */
public class CommoditySourceDetailBlockChainActivity extends BaseActivity {
    /**
     * Intent extra key shared by start and initView; both must use the same key for the bean to
     * arrive.
     */
    public static final String SOURCE_GOODS = "SourceGoods";

    @BindView(R.id.tv_goods_detail)
    TextView tvGoodsDetail;
    @BindView(R.id.tv_transaction_hash)
    TextView tvTransactionHash;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_block_number)
    TextView tvBlockNumber;
    @BindView(R.id.tv_timestamp)
    TextView tvTimestamp;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_to)
    TextView tvTo;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.tv_transaction_fee)
    TextView tvTransactionFee;
    @BindView(R.id.tv_gas_limit)
    TextView tvGasLimit;
    @BindView(R.id.tv_gas_used)
    TextView tvGasUsed;
    @BindView(R.id.tv_gas_price)
    TextView tvGasPrice;
    @BindView(R.id.tv_nonce)
    TextView tvNonce;


    /**
     * 商品源链接实体
     */
    private CommoditySourceGoodsBean commoditySourceGoodsBean;


    /**
     * Passing the bean as a JSON string means it needs no Parcelable or Serializable support, but
     * only fields Gson can serialize make the trip. A null bean is serialized by Gson as the text
     * null.
     */
    public static void start(Context context, CommoditySourceGoodsBean commoditySourceGoodsBean) {
        Intent intent = new Intent(context, CommoditySourceDetailBlockChainActivity.class);
        intent.putExtra(SOURCE_GOODS, new Gson().toJson(commoditySourceGoodsBean));
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_source_detail_block_chain;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 设置竖屏（不可触发重力感应界面旋转）
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // A missing extra yields null, and Gson returns null for both null and the text null, so
        // the bean may be null here; initData guards for this.
        String json = getIntent().getStringExtra(SOURCE_GOODS);
        commoditySourceGoodsBean = new Gson().fromJson(json, CommoditySourceGoodsBean.class);

    }

    @Override
    protected void initData() {
        // Renders only when the bean, its source-data list and that list's first entry all exist;
        // otherwise every text view keeps the text from its layout. Only index 0 is shown, and any
        // later entries are ignored.
        if (commoditySourceGoodsBean != null && commoditySourceGoodsBean.getSourceData() != null && !commoditySourceGoodsBean.getSourceData().isEmpty() && commoditySourceGoodsBean.getSourceData().get(0) != null) {
            // The gas limit is turned into a String by concatenation before setText. The other
            // getters are passed to setText as they are.
            tvGasLimit.setText(commoditySourceGoodsBean.getSourceData().get(0).getGasLimit() + "");
            tvGasUsed.setText(commoditySourceGoodsBean.getSourceData().get(0).getGasUsed());
            tvTransactionFee.setText(commoditySourceGoodsBean.getSourceData().get(0).getTransactionFee());
            tvBlockNumber.setText(commoditySourceGoodsBean.getSourceData().get(0).getBlockNumber());
            tvFrom.setText(commoditySourceGoodsBean.getSourceData().get(0).getFrom());
            tvTo.setText(commoditySourceGoodsBean.getSourceData().get(0).getTo());
            tvValue.setText(commoditySourceGoodsBean.getSourceData().get(0).getValue());
            tvNonce.setText(commoditySourceGoodsBean.getSourceData().get(0).getNonce());
            tvTransactionHash.setText(commoditySourceGoodsBean.getSourceData().get(0).getTransactionHash());
            tvStatus.setText(commoditySourceGoodsBean.getSourceData().get(0).getStatus());
            tvGasPrice.setText(commoditySourceGoodsBean.getSourceData().get(0).getGasPrice());
            tvTimestamp.setText(commoditySourceGoodsBean.getSourceData().get(0).getTimestamp());

        }
    }

    /**
     * Reached through the binding's debounced listener on iv_back, which is the only view wired to
     * this method; any other id would be ignored here.
     */
    @OnClick({R.id.iv_back})
    void OnClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

}
