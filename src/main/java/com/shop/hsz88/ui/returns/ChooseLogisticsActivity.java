/*
 * Collects the courier company and tracking number for a returned item and submits them through
 * the presenter. start sends the goods item as JSON and opens this screen for a result; initData
 * parses the item back, fills the product summary and reads the returns id. Tapping the company
 * field opens LogisticsListActivity, and its result sets both the company id and the shown name.
 * submit checks both inputs, then sends the after-sale id, tracking number, company id, returns id
 * and stored publicId. When the presenter reports success, submitLogisticsSuccess hands the
 * company name and tracking number back to the caller and closes the screen.
 */
package com.shop.hsz88.ui.returns;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.ui.order.bean.OrderDetailPayBean;
import com.shop.hsz88.ui.returns.presenter.ChooseLogisticsPresenter;
import com.shop.hsz88.ui.returns.view.ChooseLogisticsView;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;

/**
 * 填写退货物的物流信息
 */
public class ChooseLogisticsActivity extends BaseMvpActivity<ChooseLogisticsPresenter> implements ChooseLogisticsView {

    /**
     * Request code that start uses when it opens this screen for a result, so the opening activity
     * can tell this screen's result apart from others.
     */
    public static final int CODE_LOGISTICS = 17;

    @BindView(R.id.iv_img)
    ImageView mCommodityImg;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_spec)
    TextView mSpec;
    @BindView(R.id.tv_money)
    TextView mMoneyText;
    @BindView(R.id.tv_num)
    TextView mCommodityNum;
    @BindView(R.id.tv_logistics)
    TextView mLogistics;
    @BindView(R.id.et_logistics)
    AppCompatEditText mLogisticsNumber;
    /**
     * Returns id read from the "id" extra in initData and passed unchanged to submitLogistics.
     */
    private String mReturnsId;
    /**
     * Courier company id from LogisticsListActivity's "id" extra; it stays null until
     * onActivityResult receives a choice.
     */
    private String mLogisticsId;

    /**
     * Goods item parsed from the "commodity" JSON extra; it is null when the extra is missing or
     * holds JSON null.
     */
    private OrderDetailPayBean.OrderBean.GoodsBean commodity;

    @OnClick(R.id.top_view_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_logistics)
    void chooseLogistics() {
        // Request code CODE_LOGISTICS_LIST must match the check in onActivityResult.
        // LogisticsListActivity answers with "id" and "name" extras.
        startActivityForResult(new Intent(this, LogisticsListActivity.class), LogisticsListActivity.CODE_LOGISTICS_LIST);
    }

    @OnClick(R.id.tv_submit)
    void submit() {
        String logis = mLogistics.getText().toString();
        String logisNumber = mLogisticsNumber.getText().toString();
        // An empty label and the "请选择" placeholder both count as no company chosen, so the request
        // is never sent while the label still shows the placeholder.
        if (logis.equals("") || logis.equals("请选择")) {
            ToastUtils.showShort("请选择快递公司");
            return;
        }
        if (logisNumber.equals("")) {
            ToastUtils.showShort("请输入快递单号");
            return;
        }
        showLoading();
        // publicId comes from the app's shared preferences through SPStaticUtils, and the last
        // argument to submitLogistics is always an empty string.
        String publicId = SPStaticUtils.getString("publicId");
        mPresenter.submitLogistics(commodity.getAfterSaleId(), logisNumber, mLogisticsId, mReturnsId, publicId, "");
    }

    public static void start(Activity activity, OrderDetailPayBean.OrderBean.GoodsBean commodity, String returnsId) {
        Intent intent = new Intent(activity, ChooseLogisticsActivity.class);
        // The item travels as a JSON string, so initData must parse it with the same GoodsBean
        // class.
        intent.putExtra("commodity", new Gson().toJson(commodity));
        intent.putExtra("id", returnsId);
        // Because the caller's activity starts this screen for a result, it receives the extras
        // that submitLogisticsSuccess puts in the result intent.
        activity.startActivityForResult(intent, CODE_LOGISTICS);
    }

    @Override
    protected ChooseLogisticsPresenter createPresenter() {
        return new ChooseLogisticsPresenter(this);
    }

    @Override
    protected void initData() {
        String commodityJson = getIntent().getStringExtra("commodity");
        commodity = new OrderDetailPayBean.OrderBean.GoodsBean();
        commodity = new Gson().fromJson(commodityJson, OrderDetailPayBean.OrderBean.GoodsBean.class);
        // When parsing gave null, the summary views keep their layout defaults, but the returns id
        // below is still read.
        if (commodity != null) {
            GlideUtils.load(this, commodity.getGoods_mainphoto_path(), mCommodityImg);
            mTitle.setText(commodity.getGoods_name());
            String stringSpec = commodity.getGoods_gsp_val();
            if (stringSpec != null) {
                // Turns the spec markup into one line: "<br>" and "<br/>" are dropped and "</br>"
                // becomes four spaces, so "Color:Red</br>Size:L" shows as "Color:Red    Size:L".
                stringSpec = stringSpec.replaceAll("<br>", "").replaceAll("</br>", "    ").replaceAll("<br/>", "");
            }
            if (!TextUtils.isEmpty(stringSpec)) {
                mSpec.setVisibility(View.VISIBLE);
                mSpec.setText(stringSpec);
            } else {
                // INVISIBLE rather than GONE, so the empty spec row still takes its space in the
                // layout.
                mSpec.setVisibility(View.INVISIBLE);
            }
            // The price is shown through MathUtil.stringKeep2Decimal, which keeps two decimal
            // places.
            mMoneyText.setText(MathUtil.stringKeep2Decimal(commodity.getGoods_price()));
            mCommodityNum.setText(String.format(getString(R.string.format_number), commodity.getGoods_count()));
        }
        mReturnsId = getIntent().getStringExtra("id");
    }

    @Override
    public void submitLogisticsSuccess() {
        // Both values are read again from the views at success time, so the result carries
        // whatever is shown on screen now.
        String logis = mLogistics.getText().toString();
        String logisNumber = mLogisticsNumber.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("logisticsName", logis);
        intent.putExtra("logisticsId", logisNumber);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only answers from the company list are handled here. A back press there finishes without
        // setResult, which gives null data and leaves the current choice unchanged.
        if (requestCode == LogisticsListActivity.CODE_LOGISTICS_LIST) {
            if (data == null) {
                return;
            }
            mLogisticsId = data.getStringExtra("id");
            String name = data.getStringExtra("name");
            // The name goes into the same TextView that submit checks, which replaces the
            // placeholder.
            mLogistics.setText(name);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_logistics;
    }
}
