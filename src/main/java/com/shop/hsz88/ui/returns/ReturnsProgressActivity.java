/*
 * Shows the progress of one after-sale request: it loads the request's detail from the presenter,
 * then fills in the goods summary, the amounts, the step list and a header and buttons that depend
 * on the status. The page is opened through start with two ids in the intent. initData reads them,
 * together with the user id from preferences, and asks the presenter for the detail; the presenter
 * answers through showReturnsDetail. That callback stores the bean and both status strings in
 * fields, which the click handlers later read to cancel, apply again or enter shipping details. A
 * successful cancel closes the page, and a result carrying the logistics request code reloads the
 * detail.
 */
package com.shop.hsz88.ui.returns;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.order.bean.OrderDetailPayBean;
import com.shop.hsz88.ui.returns.adapter.ReturnsAdapter;
import com.shop.hsz88.ui.returns.bean.ProgressBean;
import com.shop.hsz88.ui.returns.bean.ReturnsProgressBean;
import com.shop.hsz88.ui.returns.presenter.ReturnsProgressPresenter;
import com.shop.hsz88.ui.returns.view.ReturnsProgressView;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.utils.StatusBarUtils;
import com.shop.hsz88.widgets.MyDialog;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 订单售后进度界面
 */
public class ReturnsProgressActivity extends BaseMvpActivity<ReturnsProgressPresenter> implements ReturnsProgressView {

    /**
     * Values of goods_return_status that setReturnInfo switches on. Because they are static final
     * String constants, they can serve as switch case labels. A status not listed here matches no
     * case and leaves the header views as they were.
     */
    public static final String STATUS_START = "5";
    public static final String STATUS_REJECT = "-1";
    public static final String STATUS_AUDIT = "6";
    public static final String STATUS_SEND = "9";
    public static final String STATUS_RETURNS = "7";
    public static final String STATUS_SUCCESS = "11";
    public static final String STATUS_FAIL_AGAIN = "12";
    public static final String STATUS_UNDO = "15";

    /**
     * Ids from the launching intent, reused for every detail request. showReturnsDetail overwrites
     * orderItemId with the bean's value, so a reload from onActivityResult sends the server's
     * value rather than the one passed in.
     */
    private String returnOrderId;
    private String orderItemId;

    @BindView(R.id.status_bar_fix)
    View statusBarFix;

    @BindView(R.id.tv_dispose)
    TextView mDispose;

    @BindView(R.id.tv_returns_id)
    TextView mReturnsIdText;

    /**
     * showReturnsDetail fills it with the step list built from the two status fields.
     */
    private ReturnsAdapter mAdapter;

    @BindView(R.id.tv_returns_cause)
    TextView mReturnsCause;

    @BindView(R.id.tv_real_returns_money)
    TextView mRealReturnsMoney;

    @BindView(R.id.tv_goods_state)
    TextView mGoodsState;

    @BindView(R.id.tv_dispose_desc)
    TextView mDisposeDesc;

    @BindView(R.id.tv_returns_date)
    TextView mReturnsDate;

    @BindView(R.id.tv_after_sale_number)
    TextView mAfterSaleNumber;

    //    售后说明
    @BindView(R.id.tv_desc)
    TextView mReturnsDesc;

    @BindView(R.id.iv_img)
    ImageView mCommodityImg;

    //    标题
    @BindView(R.id.tv_title)
    TextView mTitle;

//    规格
    @BindView(R.id.tv_spec)
    TextView mSpec;

    @BindView(R.id.tv_money)
    TextView mMoney;

    @BindView(R.id.tv_after_sale)
    TextView mAfterSale;

    @BindView(R.id.tv_goods_state_title)
    TextView mGoodsStateTitle;

    @BindView(R.id.tv_returns_money)
    TextView mReturnsMoney;

    @BindView(R.id.tv_num)
    TextView mCommodityNum;

    @BindView(R.id.tv_date)
    TextView mDate;

    @BindView(R.id.rv_progress)
    RecyclerView mReturnsRecycler;

    @BindView(R.id.tv_dispose_tip)
    TextView mDisposeTip;

    @BindView(R.id.btn_address)
    Button mAddressBtn;

    @BindView(R.id.btn_cancel)
    Button mCancelBtn;

    @BindView(R.id.tv_contract)
    TextView mContract;

    @BindView(R.id.tv_address)
    TextView mAddress;

    //    售后退货给店家地址
    @BindView(R.id.cl_address)
    ConstraintLayout mAddressLayout;
    @BindView(R.id.tv_copy)
    TextView mTvCopy;
    /**
     * Only the STATUS_UNDO case touches this view, and it makes it visible.
     */
    @BindView(R.id.ll_status_undo)
    LinearLayout ll_status_undo;

    /**
     * 取消售后，重新申请，申请售后
     */
    @OnClick(R.id.btn_cancel)
    void cancelReturns() {

        // The action depends on the button's current text, which setReturnInfo sets per status.
        // The cancel text is used for STATUS_START and for STATUS_AUDIT with refund status "0",
        // "申请售后" for STATUS_REJECT and STATUS_FAIL_AGAIN, and "重新申请售后" for STATUS_UNDO. Changing
        // any of these labels means changing the comparisons here too.
        String buttonText = mCancelBtn.getText().toString();

        if (getString(R.string.text_cancel_return).equals(buttonText)) {
            MyDialog dialog = new MyDialog(this, "您确定要取消退款吗？", getString(R.string.text_cancel), getString(R.string.text_sure));
            dialog.show();
            // The cancel runs only after confirmation. The loading indicator goes up before the
            // request, and on success the presenter calls cancelReturnsSuccess, which closes this
            // page. The ids come from mReturnsProgressBean, so the detail must have loaded first.
            dialog.positive.setOnClickListener(view -> {
                dialog.dismiss();
                showLoading();
                mPresenter.cancelReturn(mReturnsProgressBean.getGoods_gsp_ids(),mReturnsProgressBean.getGoods_id(), mReturnsProgressBean.getReturn_order_id());
            });

            dialog.negative.setOnClickListener(view -> {
                dialog.dismiss();

            });
        }else {
            if ("重新申请售后".equals(buttonText)) {
                // Both apply paths rebuild an order summary from the loaded bean and pass the
                // current refund type, so the apply screen starts from the same goods and type.
                ReturnsApplyActivity.againReturns(this, OrderDetailPayBean.build(mReturnsProgressBean), mReturnsProgressBean.getReturn_order_id(), mReturnsType);

            } else if ("申请售后".equals(buttonText)) {
                ReturnsApplyActivity.createReturns(this, OrderDetailPayBean.build(mReturnsProgressBean), mReturnsProgressBean.getReturn_order_id(), mReturnsType);

            }
        }

    }

    /**
     * 填写物流
     */
    @OnClick(R.id.btn_address)
    void chooseAddress() {
        // Passes the bean's id, not return_order_id, to the logistics screen. When a result comes
        // back with CODE_LOGISTICS, onActivityResult reloads this page.
        ChooseLogisticsActivity.start(this, OrderDetailPayBean.build(mReturnsProgressBean), mReturnsProgressBean.getId());
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_copy)
    void copy(){
        // Each line is trimmed, then joined with two spaces. For example, "Shop  123" and "Road 1"
        // become "Shop  123  Road 1".
        String contract = mContract.getText().toString().trim();
        String address = mAddress.getText().toString().trim();
        ClipboardManager p = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, contract+"  "+address);
        p.setPrimaryClip(clipData);
        if (p.hasPrimaryClip()) {
            ClipData clipData1= p.getPrimaryClip();
            ClipData.Item item = clipData1.getItemAt(0);
            item.getText();
        }
        // The toast is shown whatever the clipboard holds afterwards.
        MyToast.showShort(this,"复制成功");
    }

    /**
     * The extra keys must match those read in initData. A null id is read back as null and passed
     * to the presenter as is.
     */
    public static void start(Context context,String returnOrderId,String orderItemId) {

        Intent starter = new Intent(context, ReturnsProgressActivity.class);
        starter.putExtra("returnOrderId",returnOrderId);
        starter.putExtra("orderItemId",orderItemId);
        context.startActivity(starter);

    }

    /**
     * Sizes the placeholder view to the status bar height and gives it the page background, so the
     * content starts below the transparent status bar that initData sets. Nothing happens when the
     * view was not bound.
     */
    private void setReloadStateColor() {
        if (null != statusBarFix) {
            ViewGroup.LayoutParams params = statusBarFix.getLayoutParams();
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(QdzApplication.getContext());
            params.height = statusBarHeight;
            statusBarFix.setLayoutParams(params);
            statusBarFix.setBackgroundResource(R.drawable.bg_returns_progress);
        }
    }
    @Override
    protected ReturnsProgressPresenter createPresenter() {
        return new ReturnsProgressPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_returns_progress;
    }

    private ReturnsProgressBean mReturnsProgressBean;

    @Override
    protected void initData() {

        setStatusBarColor(true,false,R.color.transparent);
        setReloadStateColor();
        returnOrderId = getIntent().getStringExtra("returnOrderId");
        orderItemId = getIntent().getStringExtra("orderItemId");
        // The user id is read from preferences under "publicId" for each request rather than kept
        // in a field.
        String userId = SPStaticUtils.getString("publicId");
        // showReturnsDetail calls mAdapter.replaceData, so the adapter created below must exist
        // before the detail is delivered.
        showLoading();
        //获取售后详情
        mPresenter.requestReturnsDetail(returnOrderId, orderItemId,userId);

        mReturnsRecycler = findViewById(R.id.rv_progress);
        // A horizontal layout, so the progress steps run from left to right.
        mReturnsRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        mAdapter = new ReturnsAdapter();

        mReturnsRecycler.setAdapter(mAdapter);
    }

    @Override
    public void showReturnsDetail(ReturnsProgressBean returnsProgressBean) {

        // Both status strings are kept in fields: setReturnInfo switches on mOrderStatus, and the
        // apply handlers pass mReturnsType on. A switch on a null String throws
        // NullPointerException, so the bean must carry both values.
        mReturnsType = returnsProgressBean.getRefund_status();
        mOrderStatus = returnsProgressBean.getGoods_return_status();

        List<ProgressBean> progressBeans = ProgressConvert.buildProgressBean(mReturnsType, mOrderStatus);

        mAdapter.replaceData(progressBeans);

        // Stored only after the step list is built. Every click handler reads this field.
        mReturnsProgressBean = returnsProgressBean;
        // Replaces the id from the intent, so later reloads use the server's value.
        orderItemId = mReturnsProgressBean.getOrderItemId();
        /**
         * 设置退货类型，是退货退款，还是单纯退款
         */
        setReturnState(mReturnsType);
        /**
         * 设置售后进度文字，和按钮
         */

        setReturnInfo(returnsProgressBean);

        // The same signed total fills both the requested and the actual refund amount.
        String str= MathUtil.priceForAppWithSign(returnsProgressBean.getGoods_all_price());
        mReturnsMoney.setText(str);

        mRealReturnsMoney.setText(str);
        // Set every time, but setReturnState hides this row for refund status "0" and "2".
        mGoodsState.setText(R.string.text_no_received_commodity);
          mReturnsCause.setText(returnsProgressBean.getReturn_content());

        // The count goes into a format string resource. The same count appears again below through
        // format_number.
        mAfterSaleNumber.setText(String.format(getString(R.string.format_returns_number), returnsProgressBean.getGoods_count()));
        //退货说明
        mSaleAfterExplain = returnsProgressBean.getSaleAfterExplain();
       // A null or empty explanation shows the none text instead.
       if (!TextUtils.isEmpty(mSaleAfterExplain)) {
            mReturnsDesc.setText(returnsProgressBean.getSaleAfterExplain());
        } else {
            mReturnsDesc.setText(R.string.none);
        }

        // addTime is taken as milliseconds since the epoch and formatted with the utility
        // library's default pattern.
        Date date = new Date(returnsProgressBean.getAddTime());

        mReturnsDate.setText(TimeUtils.date2String(date));
        //图片
        GlideUtils.load(this, returnsProgressBean.getGoods_mainphoto_path(), mCommodityImg);
        //商品名
        mTitle.setText(returnsProgressBean.getGoods_name());

        // Line-break tags are stripped: "<br>" and "<br/>" are removed, and "</br>" becomes four
        // spaces, so "Red</br>L" shows as "Red    L". The patterns hold no regex metacharacters,
        // so replaceAll matches them literally.
        String spec = returnsProgressBean.getGoods_gsp_val();
        if (spec != null) {
            spec = spec.replaceAll("<br>", "");
            spec = spec.replaceAll("</br>", "    ");
            spec = spec.replaceAll("<br/>", "");
        }
        if (!TextUtils.isEmpty(spec)) {

            //规格
            mSpec.setVisibility(View.VISIBLE);
            mSpec.setText(spec);
        } else {
            // INVISIBLE rather than GONE, so the row keeps its space in the layout.
            mSpec.setVisibility(View.INVISIBLE);
        }

       mMoney.setText(MathUtil.stringKeep2Decimal(returnsProgressBean.getGoods_price()));

        mCommodityNum.setText(String.format(getString(R.string.format_number), returnsProgressBean.getGoods_count()));
        mReturnsIdText.setText(returnsProgressBean.getReturn_service_id());
        // self_address holds a JSON object. When it is null or empty, nothing is parsed and the
        // contact and address views keep their earlier text.
        if (returnsProgressBean.getSelf_address()!=null&&!returnsProgressBean.getSelf_address().equals("")) {
            try {

            // fastjson fills a raw HashMap. StringBuilder.append(Object) adds each value through
            // String.valueOf, so numeric values appear as digits.
            HashMap selfAddress = JSON.parseObject(returnsProgressBean.getSelf_address(), HashMap.class);
                if (selfAddress!=null){
                    StringBuilder sb = new StringBuilder();
                    if (selfAddress.get("contact")!=null){
                        sb.append(selfAddress.get("contact"));

                    }
                    // The two-space separator is always added, so a missing contact or mobile
                    // leaves a gap. For example, only mobile "123" gives "  123", and neither key
                    // gives two bare spaces.
                    sb.append("  ");
                    if (selfAddress.get("mobile")!=null){
                        sb.append(selfAddress.get("mobile"));
                    }
                    mContract.setText(sb.toString());
                    // The region parts and the street are joined with no separator, in province,
                    // city, town, address order. Any missing key is skipped.
                    StringBuilder s1 = new StringBuilder();

                    if (selfAddress.get("provinceId")!=null){
                        s1.append(selfAddress.get("provinceId"));
                    }
                    if (selfAddress.get("cityId")!=null){
                        s1.append(selfAddress.get("cityId"));
                    }
                    if (selfAddress.get("townId")!=null){
                        s1.append(selfAddress.get("townId"));
                    }
                    if (selfAddress.get("address")!=null){
                        s1.append(selfAddress.get("address"));
                    }
                    mAddress.setText(s1);
                }
            } catch (JSONException e) {
                // A parse failure only prints to standard output. Views filled before the failure
                // keep their new text.
                System.out.println("异常了");
            }
        }

    }

    /**
     * The presenter calls this after a confirmed cancel. Finishing ends this page.
     */
    @Override
    public void cancelReturnsSuccess() {
        finish();
    }

    /**
     * These fields are set from the bean in showReturnsDetail. mSaleAfterExplain is read only
     * there, while the other two are also read by setReturnInfo and the apply handlers.
     */
    private String mSaleAfterExplain;
    private String mOrderStatus;
    private String mReturnsType;


    /**
     * 按售后状态设置进度文字和按钮
     */
    private void setReturnInfo(ReturnsProgressBean returnsProgressBean) {

        // Each case sets its own mix of views. A view that a case does not touch keeps whatever
        // the layout or an earlier call gave it, which matters when onActivityResult reloads into
        // another status. The date text is red for STATUS_START, STATUS_AUDIT with refund "0",
        // STATUS_SEND and STATUS_UNDO, and grey otherwise.
        switch (mOrderStatus) {
//                用户发起售后
            case STATUS_START:

                mCancelBtn.setVisibility(View.VISIBLE);
                mDispose.setText(R.string.text_wait_shop_dispose);
                mDisposeDesc.setText(R.string.text_return_apply_success);
                mCancelBtn.setText(R.string.text_cancel_return);
                mDate.setTextColor(ContextCompat.getColor(this, R.color.red_f));
                mDisposeTip.setVisibility(View.GONE);
                mAddressBtn.setVisibility(View.GONE);
                mAddressLayout.setVisibility(View.GONE);

                break;
            /**
             * 售后详情，商家拒绝退货
             */
            case STATUS_REJECT:
                mDispose.setText(R.string.text_shop_reject_return);
                mDisposeDesc.setVisibility(View.GONE);
                mAddressLayout.setVisibility(View.GONE);
                mDate.setTextColor(ContextCompat.getColor(this, R.color.color_283247_50));
                mDisposeTip.setVisibility(View.VISIBLE);
                // This label routes a tap to ReturnsApplyActivity.createReturns.
                mCancelBtn.setText("申请售后");
                mCancelBtn.setVisibility(View.VISIBLE);
                mAddressBtn.setVisibility(View.GONE);
                break;
            // The refund status picks the branch here. "2" shows the agreed-refund text with no
            // actions. "0" shows the return address, the shipping button and the cancel label. Any
            // other value changes only the tip.
            case STATUS_AUDIT:

                mDisposeTip.setVisibility(View.GONE);
                /**
                 * 商家同意退款
                 */
                if ("2".equals(returnsProgressBean.getRefund_status())) {
                    mDispose.setText(R.string.text_agree_return_money);
                    mDate.setTextColor(ContextCompat.getColor(this, R.color.color_283247_50));
                    mDisposeDesc.setText(R.string.text_return_apply_success);
                    mCancelBtn.setVisibility(View.GONE);
                    mAddressBtn.setVisibility(View.GONE);
                    mAddressLayout.setVisibility(View.GONE);
                }else {
                    if ("0".equals(returnsProgressBean.getRefund_status())) {

                        mDispose.setText(R.string.text_agree_post_shop);
                        mDate.setTextColor(ContextCompat.getColor(this, R.color.red_f));
                        mDisposeDesc.setText(R.string.text_agree_success_post_shop);
                        mAddressLayout.setVisibility(View.VISIBLE);
                        mAddressBtn.setVisibility(View.VISIBLE);
                        mCancelBtn.setText(R.string.text_cancel_return);
                        mAddressBtn.setText(R.string.text_input_ship);

                    }

                }

                break;
            // The same split on refund status. For "0", both buttons, the address and the tip are
            // hidden while the text reports that the shop has confirmed receipt.
            case STATUS_RETURNS:

            if ("2".equals(returnsProgressBean.getRefund_status())) {
                mDispose.setText(R.string.text_agree_return_money);
                mDate.setTextColor(ContextCompat.getColor(this, R.color.color_283247_50));
                mDisposeDesc.setText(R.string.text_return_apply_success);
                mCancelBtn.setVisibility(View.GONE);
                mAddressBtn.setVisibility(View.GONE);
                mAddressLayout.setVisibility(View.GONE);
            }    else if ("0".equals(returnsProgressBean.getRefund_status())) {
                mDate.setTextColor(ContextCompat.getColor(this, R.color.color_283247_50));
                mDispose.setText("商家确认收货,等待退款");
                mDisposeDesc.setText("等待商家退款");
                mCancelBtn.setVisibility(View.GONE);
                mAddressBtn.setVisibility(View.GONE);
                mAddressLayout.setVisibility(View.GONE);
                mDisposeTip.setVisibility(View.GONE);
            }
                break;
//                已寄出，待商家确认收货
            case STATUS_SEND:
                mDate.setTextColor(ContextCompat.getColor(this, R.color.red_f));
                mDispose.setText("待商家确认收货");
                mDisposeDesc.setText(R.string.text_posted_shop_verify);
                mCancelBtn.setVisibility(View.GONE);
                mAddressBtn.setVisibility(View.GONE);
                mAddressLayout.setVisibility(View.GONE);
                mDisposeTip.setVisibility(View.GONE);
                break;
//                成功
            case STATUS_SUCCESS:
                // Both branches hide the same views and put goods_all_price, formatted to two
                // decimals, into the money message. Only the headline text differs.
                if ("2".equals(returnsProgressBean.getRefund_status())) {
                    mDate.setTextColor(ContextCompat.getColor(this, R.color.color_283247_50));
                    mDispose.setText("退款成功");
                    String priceForApp = MathUtil.stringKeep2Decimal(returnsProgressBean.getGoods_all_price());
                    mDisposeDesc.setText(String.format(getString(R.string.format_return_money), priceForApp));
                    mCancelBtn.setVisibility(View.GONE);
                    mAddressBtn.setVisibility(View.GONE);
                    mAddressLayout.setVisibility(View.GONE);
                    mDisposeTip.setVisibility(View.GONE);
                } else {
                    mDate.setTextColor(ContextCompat.getColor(this, R.color.color_283247_50));
                    mDispose.setText(R.string.text_agree_return_success);
                    String priceForApp = MathUtil.stringKeep2Decimal(returnsProgressBean.getGoods_all_price());
                    mDisposeDesc.setText(String.format(getString(R.string.format_return_money), priceForApp));
                    mCancelBtn.setVisibility(View.GONE);
                    mAddressBtn.setVisibility(View.GONE);
                    mAddressLayout.setVisibility(View.GONE);
                    mDisposeTip.setVisibility(View.GONE);
                }
                break;
//                退款失败，可申请售后
            case STATUS_FAIL_AGAIN:
                mDate.setTextColor(ContextCompat.getColor(this, R.color.color_283247_50));
                mDispose.setText(R.string.text_return_money_fail);
                mDisposeDesc.setVisibility(View.GONE);
                mCancelBtn.setVisibility(View.VISIBLE);
                // As for STATUS_REJECT, this label sends a tap to createReturns.
                mCancelBtn.setText("申请售后");
                mAddressBtn.setVisibility(View.GONE);
                mAddressLayout.setVisibility(View.GONE);
                mDisposeTip.setVisibility(View.GONE);
                break;
//                已取消，可重新申请售后
            case STATUS_UNDO:
                mDispose.setText("已取消");
                mDisposeDesc.setText("主动取消售后，可重新申请售后");
                mCancelBtn.setVisibility(View.VISIBLE);
                // This label routes a tap to againReturns, which also receives the return order
                // id.
                mCancelBtn.setText("重新申请售后");
                ll_status_undo.setVisibility(View.VISIBLE);
                mDate.setTextColor(ContextCompat.getColor(this, R.color.red_f));
                mDisposeTip.setVisibility(View.GONE);
                mAddressBtn.setVisibility(View.GONE);
                mAddressLayout.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Only "0" and "2" set the type label and hide the goods-state row. Any other refund status
     * leaves them as laid out.
     */
    private void setReturnState(String refundStatus) {

        switch (refundStatus) {
            case "0":
                mAfterSale.setText(R.string.text_returns_shop_money);
                mGoodsStateTitle.setVisibility(View.GONE);
                mGoodsState.setVisibility(View.GONE);
                break;
            case "2":

                mAfterSale.setText(R.string.text_returns_money);
                mGoodsStateTitle.setVisibility(View.GONE);
                mGoodsState.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with request code CODE_LOGISTICS re-request the detail with the current ids, so
        // the page reflects changes made on the screen that returned. Other results are ignored.
        if (requestCode == ChooseLogisticsActivity.CODE_LOGISTICS) {
            showLoading();
            // The user id is read again from preferences. returnOrderId is still the intent's
            // value, while orderItemId may have been replaced by the loaded detail.
            String userId = SPStaticUtils.getString("publicId");
            mPresenter.requestReturnsDetail(returnOrderId,orderItemId,userId);
        }
    }
}
