/*
 * Screen where a buyer files or re-edits an after-sales request for one order item, either a
 * refund (type "0") or a goods return (type "2"). A caller starts it through createReturns or
 * againReturns, which put the start mode, order id, request type and the item as a JSON string
 * into the Intent. initData reads these back, fills the item card and amounts, and sets titles by
 * type. The reason comes from a bottom dialog whose options bindView wires, and evidence images go
 * through the presenter into ImageAdapter. submitReturns then sends everything as a first request
 * or a resubmission, and either success callback opens the returns list.
 */
package com.shop.hsz88.ui.returns;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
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
import com.shop.hsz88.ui.returns.bean.ImageBean;
import com.shop.hsz88.ui.returns.presenter.ReturnsApplyPresenter;
import com.shop.hsz88.ui.returns.view.ReturnsApplyView;
import com.shop.hsz88.utils.FilterUtil;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.MyLog;
import com.shop.hsz88.widgets.BottomDialog;
import com.shop.picture.utils.PictureSelectorUtils;

import java.util.HashMap;

/*
 * 申请退货/退款
 * */
public class ReturnsApplyActivity extends BaseMvpActivity<ReturnsApplyPresenter> implements ImageAdapter.IPictureSelector, ReturnsApplyView, BottomDialog.ViewListener {
    @BindView(R.id.rv_pic)
    RecyclerView mImageRecycler;
    @BindView(R.id.top_view_text)
    TextView mTopTitle;
    @BindView(R.id.et_number)
    TextView mNumber;
    @BindView(R.id.tv_returns_cause)
    TextView mReturnsCauseText;
    @BindView(R.id.et_desc)
    AppCompatEditText mDesc;

    @BindView(R.id.iv_img)
    ImageView mCommodityPic;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_spec)
    TextView mSpec;
    @BindView(R.id.tv_money)
    TextView mMoneyText;
    @BindView(R.id.tv_original_price)
    TextView tv_original_price;
    @BindView(R.id.tv_num)
    TextView mNum;
    @BindView(R.id.tv_returns_money)
    TextView mReturnsMoney;
    @BindView(R.id.tv_real_money)
    TextView mRealMoney;
    /**
     * Holds the uploaded evidence images; it is created in initData, which must run before
     * submitReturns reads it.
     */
    private ImageAdapter mImageAdapter;
    @BindView(R.id.tv_cause_title)
    TextView tvCauseTitle;
    @BindView(R.id.tv_number_title)
    TextView tvNumberTitle;
    @BindView(R.id.tv_money_title)
    TextView tvmoneyTitle;
    private static final String RETURNSTYPE = "0";//退款
    private static final String EXCHANGETYPE = "2";//退货

    /**
     * Start modes carried in the "returnStartType" extra; submitReturns branches on them and sends
     * nothing for any other value.
     */
    public static final int RETURNS_CREATE = 0;
    public static final int RETURNS_AGAIN = 2;
    /**
     * Parsed in initData from the "commodity" JSON extra; it stays null when that extra is absent,
     * and the item card and amounts are then left unfilled.
     */
    private OrderDetailPayBean.OrderBean.GoodsBean mCommodity;
    private String mOrderId;
    /**
     * Upper bound for add(), taken from the item's ordered count.
     */
    private int mMaxNumber;
    /**
     * Refund amount as returned by MathUtil.keep2decimal; set in initData and recomputed by minus
     * and add.
     */
    private String mMoney;

    /**
     * Built on the first reason tap with the layout that matches mReturnsType, then reused for
     * later taps.
     */
    private BottomDialog mReturnsCauseDialog;
    /**
     * Either "0" or "2" from the Intent; any other value leaves the type-dependent titles unset
     * and the reason dialog never opens.
     */
    private String mReturnsType;
    private int mReturnStartType;  //首次申请为0, 重新编辑为 2


    /**
     * The layout chosen here decides which option ids bindView must find, so the layout and the
     * type checked in bindView have to stay paired.
     */
    @OnClick(R.id.tv_returns_cause)
    void chooseReturnsCause() {
        if (RETURNSTYPE.equals(mReturnsType)) {//退款
            if (mReturnsCauseDialog == null) {
                mReturnsCauseDialog = BottomDialog.create(getSupportFragmentManager())
                        .setLayoutRes(R.layout.dialog_returns_code_cause)
                        .setViewListener(this);
            }
            mReturnsCauseDialog.show();
        } else if (EXCHANGETYPE.equals(mReturnsType)) {//退货
            if (mReturnsCauseDialog == null) {
                mReturnsCauseDialog = BottomDialog.create(getSupportFragmentManager())
                        .setLayoutRes(R.layout.dialog_returns_cause)
                        .setViewListener(this);
            }
            mReturnsCauseDialog.show();
        }

    }


    /**
     * @method
     * @description 提交售后申请
     */
    @OnClick(R.id.btn_returns)
    void submitReturns() {
        // A null from the adapter is turned into "" below, so the request always carries a
        // non-null pictureUrl.
        String imageUrl = mImageAdapter.getAllImageUrl();
        String publicId = SPStaticUtils.getString("publicId");
        HashMap<String, String> map = new HashMap<>();
        String causeTitle = mReturnsCauseText.getText().toString();

        String desc = mDesc.getText().toString();
        // The hint is not part of getText, so an untouched field yields "" here; the literal check
        // covers the case where the text itself equals the prompt.
        if (causeTitle.equals("") || causeTitle.equals("请选择退款原因")) {
            ToastUtils.showShort("请选择退款原因");
            return;
        }

        MyLog.d("test", "====imageUrl==" + imageUrl);
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "";
        }
        //首次申请
        if (mReturnStartType == RETURNS_CREATE) {
            // Loading is shown only inside a branch that actually sends a request.
            showLoading();
            map.put("goods_gsp_ids", mCommodity.getGoods_gsp_ids());
            map.put("goods_id", mCommodity.getGoods_id()); //商品ID;
            map.put("id", mOrderId); //订单ID
            map.put("orderItemId", mCommodity.getItemOrderId()); //真实订单ID
            map.put("pictureUrl", imageUrl); //退货凭证列表
            map.put("publicId", publicId); //用户ID
            map.put("return_goods_content", causeTitle); //退货/退款原因
            // Sends the item's full ordered count, not the number shown in mNumber.
            map.put("return_goods_count", String.valueOf(mCommodity.getGoods_count()));
            map.put("saleAfterExplain", desc); //售后说明
            map.put("saleAfterState", mReturnsType); //售后类型
            mPresenter.requestReturns(map);


        } else if (mReturnStartType == RETURNS_AGAIN) { //重新编辑提交
            showLoading();
            // The resubmission passes the existing after-sale id and the same fields as positional
            // arguments rather than a map, so their order must match the presenter method's
            // parameters.
            mPresenter.againReturns(mCommodity.getAfterSaleId(), mCommodity.getGoods_id(), mOrderId, imageUrl, publicId, causeTitle, desc, mReturnsType, mCommodity.getGoods_count());
        }
    }

    @OnClick(R.id.top_view_back)
    void back() {
        finish();
    }

    /**
     * @method
     * @description 首次发起售后申请
     */
    public static void createReturns(Context context, OrderDetailPayBean.OrderBean.GoodsBean bean, String orderId, String returnsType) {
        // The item travels as a Gson JSON string, and initData parses it back into the same
        // GoodsBean class.
        Intent intent = new Intent(context, ReturnsApplyActivity.class);
        intent.putExtra("returnStartType", RETURNS_CREATE);
        intent.putExtra("orderId", orderId);
        intent.putExtra("returnsType", returnsType);// 0 申请退款 2 申请退货
        intent.putExtra("commodity", new Gson().toJson(bean));
        context.startActivity(intent);
    }

    /**
     * @method
     * @description 重新发起售后申请
     */
    public static void againReturns(Context context, OrderDetailPayBean.OrderBean.GoodsBean goodsBean, String orderId, String returnsType) {
        // Same extras as createReturns except the start mode, which makes submitReturns take the
        // resubmission branch that uses the item's after-sale id.
        Intent intent = new Intent(context, ReturnsApplyActivity.class);
        intent.putExtra("returnStartType", RETURNS_AGAIN);
        intent.putExtra("orderId", orderId);
        intent.putExtra("returnsType", returnsType);
        intent.putExtra("commodity", new Gson().toJson(goodsBean));
        context.startActivity(intent);
    }

    @Override
    protected ReturnsApplyPresenter createPresenter() {
        return new ReturnsApplyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_returns_apply;
    }

    @Override
    protected void initData() {
        // Accepts only runs of letters, digits, underscore, hyphen and CJK ideographs in the range
        // 4e00 to 9fa5 in the description.
        mDesc.setFilters(new InputFilter[]{FilterUtil.getInputFilter(this, "[A-Za-z0-9_\\-\\u4e00-\\u9fa5]+")});
        mImageRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mImageAdapter = new ImageAdapter(this);
        mImageRecycler.setAdapter(mImageAdapter);
        Intent intent = getIntent();
        if (intent != null) {
            String stringCom = intent.getStringExtra("commodity");
            mCommodity = new Gson().fromJson(stringCom, OrderDetailPayBean.OrderBean.GoodsBean.class);

        }
        if (mCommodity != null) {
            GlideUtils.load(this, mCommodity.getGoods_mainphoto_path(), mCommodityPic);
            mTitle.setText(mCommodity.getGoods_name());
            String spec = mCommodity.getGoods_gsp_val();
            // 去除服务器返回规格中的换行标签
            if (spec != null) {
                // Drops "<br>" and "<br/>" and turns "</br>" into four spaces, e.g.
                // "red<br>L</br>" becomes "redL    ".
                spec = spec.replaceAll("<br>", "").replaceAll("</br>", "    ").replaceAll("<br/>", "");
            }

            if (!TextUtils.isEmpty(spec)) {
                mSpec.setVisibility(View.VISIBLE);
                mSpec.setText(spec);
            } else {
                // INVISIBLE rather than GONE keeps the space of the spec line in the layout.
                mSpec.setVisibility(View.INVISIBLE);
            }

            // 如果是套装
            if (mCommodity.getCombinType() != null && mCommodity.getGoods_type() != null && mCommodity.getCombinType().equals("suit") && mCommodity.getGoods_type().equals("combin")) {
                mMoneyText.setText(MathUtil.stringKeep2Decimal(mCommodity.getTrue_goods_price()));
                tv_original_price.setVisibility(View.VISIBLE);
                // ORs the strike-through flag into the existing paint flags so the other flags
                // stay set.
                tv_original_price.getPaint().setFlags(tv_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);  //加删除线
                tv_original_price.setText(MathUtil.priceForAppWithSign(mCommodity.getGoods_price()));
            } else {
                mMoneyText.setText(MathUtil.stringKeep2Decimal(mCommodity.getGoods_price()));
                tv_original_price.setVisibility(View.GONE);
            }
            mMaxNumber = mCommodity.getGoods_count();
            mNum.setText(String.format(getString(R.string.format_number), mMaxNumber));
            // The editable count starts at the full ordered count, which is also the most add()
            // allows.
            mNumber.setText(String.valueOf(mCommodity.getGoods_count()));
            // 如果是套装
            if (mCommodity.getCombinType() != null && mCommodity.getGoods_type() != null && mCommodity.getCombinType().equals("suit") && mCommodity.getGoods_type().equals("combin")) {
                // For suits the amount is count times the true price, e.g. count 2 and true price
                // "19.90" give 39.8 before keep2decimal; parseInt is safe here because mNumber was
                // just set from an int.
                mMoney = MathUtil.keep2decimal((Integer.parseInt(mNumber.getText().toString()) * (Double.parseDouble(mCommodity.getTrue_goods_price()))));
                mRealMoney.setText(String.format(getString(R.string.format_real_money), MathUtil.stringKeep2Decimal(mCommodity.getTrue_goods_price())));

            } else if (mCommodity.getReducedTotalPrice() == 0.0 || mCommodity.getReducedTotalPrice() == 0) {
                mMoney = MathUtil.keep2decimal((Integer.parseInt(mNumber.getText().toString()) * (Double.parseDouble(mCommodity.getGoods_price()))));
                mRealMoney.setText(String.format(getString(R.string.format_real_money), MathUtil.stringKeep2Decimal(mCommodity.getGoods_all_price())));

            } else {
                // With a reduction, the reduced total is used as is for both the amount and the
                // real-money line, whatever the count.
                mMoney = MathUtil.keep2decimal(mCommodity.getReducedTotalPrice());
                mRealMoney.setText(String.format(getString(R.string.format_real_money), MathUtil.keep2decimal(mCommodity.getReducedTotalPrice())));
            }
        }
        mOrderId = getIntent().getStringExtra("orderId");
        mReturnsMoney.setText(String.format(getString(R.string.format_money), mMoney));
        mReturnsType = getIntent().getStringExtra("returnsType");
        // A missing extra defaults to 0, which equals RETURNS_CREATE.
        mReturnStartType = getIntent().getIntExtra("returnStartType", 0);

        // 设置界面
        if (RETURNSTYPE.equals(mReturnsType)) {//退款
            mTopTitle.setText(R.string.text_returns_shop_money);
            tvCauseTitle.setText(R.string.text_returns_cause);//退款原因
            tvNumberTitle.setText(R.string.text_returns_number);//退货数量
            tvmoneyTitle.setText(R.string.text_return_dd_money); //退款金额
            mReturnsCauseText.setHint(R.string.choose_returnscode_cause);//请选择退款原因

        } else if (EXCHANGETYPE.equals(mReturnsType)) {//退货
            mTopTitle.setText(R.string.text_returns);
            tvCauseTitle.setText(R.string.text_return_cause);//退货原因
            tvNumberTitle.setText(R.string.text_return_number);//退货数量
            tvmoneyTitle.setText(R.string.text_return_money); //退货金额
            mReturnsCauseText.setHint(R.string.choose_returns_cause);//请选择退货原因
        }
    }

    @Override
    public void openPictureSelector() {
        // The callback takes the compressed path of the first picked image and hands it to the
        // presenter for upload, which later calls onUpLoadImgSuccess.
        PictureSelectorUtils.Companion.openSingleSelector(this, 1, true, 1,
                pictureBeans -> {
                    String imagePath = pictureBeans.get(0).getCompressPath();
                    showLoading();
                    mPresenter.uploadImage(imagePath);
                });
    }

    @Override
    public void requestReturnSuccess(String message) {
        // Both success callbacks open the returns list with argument 1.
        ReturnsListActivity.start(this, 1);
    }

    @Override
    public void onUpLoadImgSuccess(UploadImaBean bean, String localPath) {
        // Joins the base address, the accessory path and the file name, e.g. path "a/b" and name
        // "c.jpg" give the base followed by "a/b/c.jpg".
        String path = "https://static.example/" + bean.accessory.path + "/" + bean.accessory.name;
        MyLog.d(TAG, "图片Url = " + path);
        ImageBean imageBean = new ImageBean(localPath);
        imageBean.setUrl(path);
        // Inserted at position 0 so the newest image comes first; the bean keeps both the local
        // path and the remote URL.
        mImageAdapter.addData(0, imageBean);
    }

    @Override
    public void requestagainReturnSuccess(String message) {
        ReturnsListActivity.start(this, 1);
    }

    @Override
    public void bindView(View v) {
        if (EXCHANGETYPE.equals(mReturnsType)) {//退货
            v.findViewById(R.id.tv_commodity_num).setOnClickListener(v1 -> {
                mReturnsCauseText.setText(R.string.text_commodity_num_error);
                mReturnsCauseDialog.dismiss();
            });

            v.findViewById(R.id.tv_commodity_info).setOnClickListener(v1 -> {
                        mReturnsCauseText.setText(R.string.text_commodity_info_error);
                        mReturnsCauseDialog.dismiss();
                    }
            );

            v.findViewById(R.id.tv_commodity_send).setOnClickListener(v1 -> {
                mReturnsCauseText.setText(R.string.text_commodity_no_send);
                mReturnsCauseDialog.dismiss();
            });
            v.findViewById(R.id.tv_commodity_money).setOnClickListener(v1 -> {
                mReturnsCauseText.setText(R.string.text_commodity_price_error);
                mReturnsCauseDialog.dismiss();
            });
            v.findViewById(R.id.tv_commodity_store).setOnClickListener(v1 -> {
                mReturnsCauseText.setText(R.string.text_commodity_store);
                mReturnsCauseDialog.dismiss();
            });
            // Closing only dismisses, so any reason picked earlier stays in place.
            v.findViewById(R.id.iv_close).setOnClickListener(v1 -> mReturnsCauseDialog.dismiss());

        } else if (RETURNSTYPE.equals(mReturnsType)) { //退款
            v.findViewById(R.id.tv_returns_no).setOnClickListener(v1 -> {
                mReturnsCauseText.setText(R.string.text_returns_no);
                mReturnsCauseDialog.dismiss();
            });
            v.findViewById(R.id.tv_returns_incompatible).setOnClickListener(v1 -> {
                mReturnsCauseText.setText(R.string.text_returns_incompatible);
                mReturnsCauseDialog.dismiss();
            });
            v.findViewById(R.id.tv_returns_counterfeit).setOnClickListener(v1 -> {
                mReturnsCauseText.setText(R.string.text_returns_counterfeit);
                mReturnsCauseDialog.dismiss();
            });
            v.findViewById(R.id.tv_returns_other).setOnClickListener(v1 -> {
                mReturnsCauseText.setText(R.string.text_returns_other);
                mReturnsCauseDialog.dismiss();
            });
            // Because the dialog is created once, its view is bound for the type in effect when it
            // was first shown.
            v.findViewById(R.id.iv_close).setOnClickListener(v1 -> mReturnsCauseDialog.dismiss());
        }

    }

    /**
     * Lowers the count by one, never below 1, and recomputes the amount as count times the unit
     * price, e.g. going from 3 to 2 at "10.00" gives 20.0 before keep2decimal; it uses
     * getGoods_price whatever branch initData took.
     */
    void minus() {
        int number = Integer.parseInt(mNumber.getText().toString());
        if (number > 1) {
            number--;
            mNumber.setText(String.valueOf(number));
            mMoney = MathUtil.keep2decimal((Integer.parseInt(mNumber.getText().toString()) * (Double.parseDouble(mCommodity.getGoods_price()))));
            mReturnsMoney.setText(String.format(getString(R.string.format_money), mMoney));
        }
    }

    /**
     * Raises the count by one up to mMaxNumber and recomputes the amount the same way as minus.
     */
    void add() {
        int number = Integer.parseInt(mNumber.getText().toString());
        if (number < mMaxNumber) {
            number++;
            mNumber.setText(String.valueOf(number));
            mMoney = MathUtil.keep2decimal((Integer.parseInt(mNumber.getText().toString()) * (Double.parseDouble(mCommodity.getGoods_price()))));
            mReturnsMoney.setText(String.format(getString(R.string.format_money), mMoney));
        }
    }


}
