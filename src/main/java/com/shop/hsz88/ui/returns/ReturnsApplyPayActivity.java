/*
 * Builds the form for requesting a refund or return on one order and sends it through the
 * presenter. initData reads the order's goods from the launch Intent, which createReturnList or
 * againReturns filled with a JSON copy of the order. It shows the goods list, their total count
 * and a computed total price, and sets the default refund to that total. The reason dialog writes
 * the chosen reason into mReturnsCauseText, and picked photos are uploaded before being added to
 * mImageAdapter. submitReturns then reads all of these back and calls requestReturnsPay or
 * againReturns depending on mReturnStartType.
 */
package com.shop.hsz88.ui.returns;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.ui.mine.bean.UploadImaBean;
import com.shop.hsz88.ui.order.bean.OrderDetailPayBean;
import com.shop.hsz88.ui.returns.adapter.ImageAdapter;
import com.shop.hsz88.ui.returns.adapter.ReturnsApplyPayAdapter;
import com.shop.hsz88.ui.returns.bean.ImageBean;
import com.shop.hsz88.ui.returns.presenter.ReturnsApplyPayPresenter;
import com.shop.hsz88.ui.returns.view.ReturnsApplyPayView;
import com.shop.hsz88.utils.FilterUtil;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.MyLog;
import com.shop.hsz88.widgets.BottomDialog;
import com.shop.picture.utils.PictureSelectorUtils;

import java.util.ArrayList;

/**
 * 申请退款退货页面
 */
public class ReturnsApplyPayActivity extends BaseMvpActivity<ReturnsApplyPayPresenter> implements ReturnsApplyPayView, ImageAdapter.IPictureSelector, BottomDialog.ViewListener {

    @BindView(R.id.rv_pic)
    RecyclerView mImageRecycler;//图片列表

    /**
     * Holds only photos whose upload succeeded, since onUpLoadImgSuccess is the only place that
     * adds to it; submitReturns takes the joined URLs from getAllImageUrl.
     */
    private ImageAdapter mImageAdapter;

    @BindView(R.id.et_number)
    AppCompatTextView mNumber;//商品数量
    /**
     * Sum of goods_count over every item; initData adds to it with +=, so initData must run once
     * per instance or the count doubles.
     */
    private int mMaxNumber;

    @BindView(R.id.tv_returns_cause)
    TextView mReturnsCauseText;//退货原因

    @BindView(R.id.et_desc)
    AppCompatEditText mDesc;//问题描述

    /**
     * Created lazily on the first tap in chooseReturnsCause and reused after that; bindView's
     * listeners dismiss this same instance.
     */
    private BottomDialog mReturnsCauseDialog;//底部退货原因dialog

    @BindView(R.id.recy_good)
    RecyclerView recyGood;//商品列表

    private ReturnsApplyPayAdapter mReturnsApplyPayAdapter;

    @BindView(R.id.top_view_text)
    TextView mTopTitle;

    @BindView(R.id.tv_real_money)
    TextView mRealMoney;//实际支付金额
    /**
     * Set only when the Intent carried a goods list; it is the formatted total shown in both money
     * views.
     */
    private String mMoney; //退款金额

    @BindView(R.id.tv_returns_money)
    TextView mReturnsMoney;

    /**
     * RETURNS_CREATE or RETURNS_AGAIN; a missing extra reads as 0, which is RETURNS_CREATE.
     */
    private int mReturnStartType;
    public static final int RETURNS_CREATE = 0;
    public static final int RETURNS_AGAIN = 1;
    private String mOrderId;
    private ArrayList<OrderDetailPayBean.OrderBean.GoodsBean> mCommodity;


    @OnClick(R.id.top_view_back)
    void back() {
        finish();
    }//返回

    @OnClick(R.id.btn_returns)
    void submitReturns() {
        String imageUrl = mImageAdapter.getAllImageUrl();//图片路径
        String mPublicId = SPStaticUtils.getString("publicId");//用户公共id
        String returnsCause = mReturnsCauseText.getText().toString();//退货原因
        String desc = mDesc.getText().toString();//问题描述

        // The empty string and the placeholder text both count as no reason chosen, so the request
        // is blocked until a dialog option replaces the text.
        if (returnsCause.equals("") || returnsCause.equals("请选择退款原因")) {
            ToastUtils.showShort("请选择退款原因");
        } else {
            // Turns a null from getAllImageUrl into an empty string, so the presenter never
            // receives null for the image field.
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrl = "";
            }
            // The start type picks the endpoint; any value other than the two constants sends
            // nothing and shows no loading.
            if (mReturnStartType == RETURNS_CREATE) {
                showLoading();
                mPresenter.requestReturnsPay(mOrderId, imageUrl, mPublicId, returnsCause, desc);
            } else if (mReturnStartType == RETURNS_AGAIN) {
                showLoading();
                mPresenter.againReturns(mOrderId, imageUrl, mPublicId, returnsCause, desc);
            }
        }

    }

    @OnClick(R.id.tv_returns_cause)
    void chooseReturnsCause() {
        if (mReturnsCauseDialog == null) {
            mReturnsCauseDialog = BottomDialog.create(getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_returns_cause)
                    .setViewListener(this);
        }
        mReturnsCauseDialog.show();
    }

    /**
     * 创建退货单
     *
     * @param context   上下文
     * @param commodity 商品信息
     * @param orderId   订单id
     */
    public static void createReturnList(Context context, OrderDetailPayBean.OrderBean commodity, String
            orderId) {
        // The whole order bean is sent as a JSON string under "commodity", and initData parses it
        // back, so these extra keys must match the ones read there.
        Intent intent = new Intent(context, ReturnsApplyPayActivity.class);
        intent.putExtra("returnStartType", RETURNS_CREATE);
        intent.putExtra("orderId", orderId);
        String goodsInfo = new Gson().toJson(commodity);
        intent.putExtra("commodity", goodsInfo);
        context.startActivity(intent);
    }

    /**
     * 再次退/换货
     *
     * @param context   上下文
     * @param commodity 商品信息
     * @param orderId   订单id
     */
    public static void againReturns(Context context, OrderDetailPayBean.OrderBean commodity, String orderId) {
        // Same extras as createReturnList; only returnStartType differs, and that is what routes
        // submitReturns to againReturns.
        Intent intent = new Intent(context, ReturnsApplyPayActivity.class);
        intent.putExtra("returnStartType", RETURNS_AGAIN);
        intent.putExtra("orderId", orderId);
        String goodsInfo = new Gson().toJson(commodity);
        intent.putExtra("commodity", goodsInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_returns_applypay;
    }

    @Override
    protected void initData() {

        mTopTitle.setText(R.string.text_returns);
        // Horizontal strip of uploaded photo thumbnails.
        mImageRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mImageAdapter = new ImageAdapter(this);
        mImageRecycler.setAdapter(mImageAdapter);
        //限制问题描述可输入的字符
        mDesc.setFilters(new InputFilter[]{FilterUtil.getInputFilter(this, "[A-Za-z0-9_\\-\\u4e00-\\u9fa5]+")});

        //拿到适配器要展示的数据
        Intent intent = getIntent();
        if (intent != null) {
            String strBeanList = intent.getStringExtra("commodity");//退货商品信息
            OrderDetailPayBean.OrderBean orderBean = new Gson().fromJson(strBeanList, OrderDetailPayBean.OrderBean.class);
            // The goods list is cast to ArrayList, so it depends on Gson building the list as an
            // ArrayList.
            mCommodity = (ArrayList<OrderDetailPayBean.OrderBean.GoodsBean>) orderBean.getGoodsList();

            mReturnStartType = getIntent().getIntExtra("returnStartType", 0);//发起类型
            mOrderId = getIntent().getStringExtra("orderId");//退款的订单id
        }

        if (mCommodity != null) {

            recyGood.setLayoutManager(new LinearLayoutManager(this));
            mReturnsApplyPayAdapter = new ReturnsApplyPayAdapter();
            recyGood.setNestedScrollingEnabled(false);
            recyGood.setAdapter(mReturnsApplyPayAdapter);
            mReturnsApplyPayAdapter.replaceData(mCommodity);
            // Example: a suit/combin item at true price "12.50" × 2 gives 25.0, a reduced item
            // with reducedTotalPrice 30 adds 30, and a plain item at "9.90" × 1 adds 9.9, for 64.9
            // in total.
            double money = 0;
            for (int i = 0; i < this.mCommodity.size(); i++) {
                mMaxNumber += mCommodity.get(i).getGoods_count();//退款商品的数量
                //退款商品的总价
                if (mCommodity.get(i).getCombinType() != null && mCommodity.get(i).getGoods_type() != null &&
                        mCommodity.get(i).getCombinType().equals("suit") && mCommodity.get(i).getGoods_type().equals("combin")) {
                    money += Double.parseDouble(mCommodity.get(i).getTrue_goods_price()) * mCommodity.get(i).getGoods_count();
                } else if (this.mCommodity.get(i).getReduce() != 0 && this.mCommodity.get(i).getReducedTotalPrice() != 0) {
                    money += this.mCommodity.get(i).getReducedTotalPrice();
                } else {
                    // Prices arrive as strings, so a non-numeric goods_price throws
                    // NumberFormatException here.
                    money += Double.parseDouble(mCommodity.get(i).getGoods_price()) * mCommodity.get(i).getGoods_count();
                }
            }
            mNumber.setText("" + mMaxNumber);
            // The refund defaults to the full total of all listed goods.
            mMoney = MathUtil.keep2decimal(money);//默认退全部
            mRealMoney.setText(String.format(getString(R.string.format_real_money), mMoney));
        }
        mReturnsMoney.setText(String.format(getString(R.string.format_money), mMoney));

    }


    @Override
    protected ReturnsApplyPayPresenter createPresenter() {
        return new ReturnsApplyPayPresenter(this);
    }


    @Override
    public void openPictureSelector() {
        // The callback reads only the first picked item's compressed path and uploads it; the
        // thumbnail appears later in onUpLoadImgSuccess.
        PictureSelectorUtils.Companion.openSingleSelector(ReturnsApplyPayActivity.this, 2, true,
                1, list -> {
                    String localImageUrl = list.get(0).getCompressPath();
                    //上传到服务器上
                    showLoading();
                    mPresenter.uploadImage(localImageUrl);
                });
    }

    @Override
    public void requestReturnPaySuccess(String op) {
        // Code 1 makes the list page's back actions go to the Mine page, and finish removes this
        // form from the back stack.
        ReturnsListActivity.start(this, 1);
        finish();
    }

    @Override
    public void onUpLoadImgSuccess(UploadImaBean data, String imgUrl) {
        // The remote URL is the fixed static-host prefix followed directly by the accessory path
        // and then the file name, with no separator added between them.
        String imap = data.accessory.path;
        String ima = data.accessory.name;
        String imgaurl = "https://static.shop.example/" + imap + ima;
        MyLog.d(TAG, "图片Url = " + imgaurl);

        // The bean takes imgUrl in its constructor and the remote URL via setUrl; inserting at
        // index 0 puts the newest photo first.
        ImageBean imageBean = new ImageBean(imgUrl);
        imageBean.setUrl(imgaurl);
        mImageAdapter.addData(0, imageBean);
    }

    @Override
    public void bindView(View view) {

        // BottomDialog calls this with the inflated dialog layout; each option writes its reason
        // string into mReturnsCauseText, which submitReturns reads back as the reason.
        view.findViewById(R.id.tv_commodity_num).setOnClickListener(v -> {//商品数量
            mReturnsCauseText.setText(R.string.text_commodity_num_error);
            mReturnsCauseDialog.dismiss();
        });

        view.findViewById(R.id.tv_commodity_info).setOnClickListener(v -> {//商品信息与描述不符
            mReturnsCauseText.setText(R.string.text_commodity_info_error);
            mReturnsCauseDialog.dismiss();
        });

        view.findViewById(R.id.tv_commodity_send).setOnClickListener(v -> {//未按约定时间发货
            mReturnsCauseText.setText(R.string.text_commodity_no_send);
            mReturnsCauseDialog.dismiss();
        });

        view.findViewById(R.id.tv_commodity_money).setOnClickListener(v -> {//货品价格有误
            mReturnsCauseText.setText(R.string.text_commodity_price_error);
            mReturnsCauseDialog.dismiss();
        });

        view.findViewById(R.id.tv_commodity_store).setOnClickListener(v -> {//拍下无法选购此商品
            mReturnsCauseText.setText(R.string.text_commodity_store);
            mReturnsCauseDialog.dismiss();
        });

        // Closing the dialog leaves the current reason text unchanged.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> mReturnsCauseDialog.dismiss());

    }

}
