/*
 * Shows the progress of one after-sale refund request and lets the user cancel it. start passes an
 * order id in the "OrderId" extra, and initData reads it, shows a loading state and asks the
 * presenter for the details. The result arrives in showReturnsDetail, which stores the order
 * status and bean and then fills the progress strip, amounts, reason, explanation, dates and goods
 * list. setReturnInfo chooses the status text and which buttons and address area are shown from
 * that stored status. cancelReturns acts only once status "21" and the bean are stored, and
 * cancelReturnsSuccess closes the screen.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.returns.adapter.ReturnsAdapter;
import com.shop.hsz88.ui.returns.adapter.ReturnsGoodsListAdapter;
import com.shop.hsz88.ui.returns.bean.ProgressBean;
import com.shop.hsz88.ui.returns.bean.ReturnsProgressUnDeliverBean;
import com.shop.hsz88.ui.returns.presenter.ReturnsProgressUnDeliverPresenter;
import com.shop.hsz88.ui.returns.view.ReturnsProgressUnDeliverView;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.utils.StatusBarUtils;
import com.shop.hsz88.widgets.MyDialog;

import java.util.List;

public class ReturnsProgressUnDeliverActivity extends BaseMvpActivity<ReturnsProgressUnDeliverPresenter> implements ReturnsProgressUnDeliverView {

    @BindView(R.id.rv_progress)
    RecyclerView mReturnsRecycler;

    @BindView(R.id.tv_after_sale)
    TextView mAfterSale;

    @BindView(R.id.tv_goods_state)
    TextView mGoodsState;

    @BindView(R.id.tv_returns_money)
    TextView mReturnsMoney;

    @BindView(R.id.tv_real_returns_money)
    TextView mRealReturnsMoney;

    @BindView(R.id.tv_returns_cause)
    TextView mReturnsCause;

    @BindView(R.id.tv_after_sale_number)
    TextView mAfterSaleNumber;

    @BindView(R.id.tv_desc)
    TextView mReturnsDesc;

    @BindView(R.id.iv_img)
    ImageView mCommodityImg;

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.tv_spec)
    TextView mSpec;

    @BindView(R.id.tv_money)
    TextView mMoney;

    @BindView(R.id.tv_num)
    TextView mCommodityNum;

    @BindView(R.id.tv_returns_id)
    TextView mReturnsIdText;

    @BindView(R.id.tv_returns_date)
    TextView mReturnsDate;

    @BindView(R.id.tv_dispose)
    TextView mDispose;

    @BindView(R.id.tv_dispose_desc)
    TextView mDisposeDesc;

    @BindView(R.id.btn_cancel)
    Button mCancelBtn;

    @BindView(R.id.ll_status_undo)
    LinearLayout ll_status_undo;

    @BindView(R.id.tv_date)
    TextView mDate;

    @BindView(R.id.tv_dispose_tip)
    TextView mDisposeTip;

    @BindView(R.id.btn_address)
    Button mAddressBtn;

    @BindView(R.id.cl_address)
    ConstraintLayout mAddressLayout;

    @BindView(R.id.tv_goods_state_title)
    TextView mGoodsStateTitle;

    @BindView(R.id.tv_contract)
    TextView mContract;

    @BindView(R.id.tv_address)
    TextView mAddress;

    @BindView(R.id.status_bar_fix)
    View statusBarFix;
    @BindView(R.id.tv_copy)
    TextView mTvCopy;
    @BindView(R.id.relativelayout_1)
    RelativeLayout relativelayout_1;

    @BindView(R.id.rv_commodity)
    RecyclerView commodityRecycler;
    /**
     * Adapter for the horizontal progress strip; it is created in initData and refilled in
     * showReturnsDetail.
     */
    private ReturnsAdapter mAdapter;
    /**
     * Order id taken from the launching Intent and sent with the detail request.
     */
    private String OrderId;

    /**
     * Status code of the loaded request, such as "21"; it stays null until showReturnsDetail runs,
     * and both cancelReturns and setReturnInfo read it.
     */
    private String mOrderStatus;
    //售后说明
    private String mSaleAfterExplain;

    //售后订单
    private ReturnsProgressUnDeliverBean mReturnsProgressBean;

    @Override
    protected ReturnsProgressUnDeliverPresenter createPresenter() {
        // The presenter is given this activity as its view.
        return new ReturnsProgressUnDeliverPresenter(this);
    }

    /**
     * The state argument is stored under the "OrderId" extra that initData reads back, so callers
     * pass the order id here.
     */
    public static void start(Context context, String state) {
        Intent intent = new Intent(context, ReturnsProgressUnDeliverActivity.class);
        intent.putExtra("OrderId", state);
        context.startActivity(intent);
    }

    @OnClick(R.id.top_view_back)
    void back() {
        finish();
    }

    /**
     * 取消售后
     */
    @OnClick(R.id.btn_cancel)
    void cancelReturns() {
        // Only a pending request (status "21") with loaded details can be cancelled, and only
        // while the button shows the cancel-return label. setReturnInfo sets that label and shows
        // the button for this status alone.
        if (mOrderStatus.equals("21") && mReturnsProgressBean != null) {
            String text = mCancelBtn.getText().toString();
            //判断状态
            if (getString(R.string.text_cancel_return).equals(text)) {
                //取消售后
                MyDialog myDialog = new MyDialog(this, "您确定要取消退款吗？",  getString(R.string.text_cancel),  getString(R.string.text_sure));
                myDialog.show();
                // The cancel request is sent only from the dialog's positive button, with the user
                // id stored under "publicId" and the order id of the loaded request.
                myDialog.positive.setOnClickListener(v -> {
                    myDialog.dismiss();
                    showLoading();
                    String userId = SPStaticUtils.getString("publicId");
                    mPresenter.ReturnsApplyPayCancel(userId,mReturnsProgressBean.getOrderFromId());
                });
                myDialog.negative.setOnClickListener(v -> {
                    myDialog.dismiss();
                });
            }
        }

    }
    /*
   点击复制
     */
    @OnClick(R.id.tv_copy)
    void copy() {
        // Both texts are trimmed and joined with two spaces; for example, contact "A 123" and
        // address "B Road" become "A 123  B Road".
        String mContractText = mContract.getText().toString().trim();
        String mAddressText = mAddress.getText().toString().trim();


        // 将文本内容放到系统剪贴板里。
        ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个新的文本clip对象
        ClipData clip = ClipData.newPlainText(null, mContractText + "  " + mAddressText);
        // 把clip对象放在剪贴板中
        cm.setPrimaryClip(clip);
        if (cm.hasPrimaryClip())
            cm.getPrimaryClip().getItemAt(0).getText();
        MyToast.showShort(this,"复制成功");
    }


    @Override
    protected void initData() {
        setStatusBarColor(true, false, R.color.transparent);
        setReloadStateColor();
        // This is null if the starting Intent did not set this extra, as start does.
        OrderId = getIntent().getStringExtra("OrderId");
        showLoading();
        // 请求售后订单详情
        mPresenter.requestReturnsDetail(OrderId);
        mReturnsRecycler = findViewById(R.id.rv_progress);
        // 设置为横向滑动
        mReturnsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new ReturnsAdapter();
        mReturnsRecycler.setAdapter(mAdapter);
        // This block stays hidden on this screen; nothing here shows it again.
        relativelayout_1 .setVisibility(View.GONE);

    }


    //设置退货的样式
    @Override
    public void showReturnsDetail(ReturnsProgressUnDeliverBean returnsProgressBean) {

        // The status must be stored before setReturnInfo runs, because that method switches on
        // this field rather than on the bean.
        mOrderStatus = returnsProgressBean.getOrderStatus();

        // ProgressConvert turns the status code into the step list shown in the strip.
        List<ProgressBean> progressBeans = ProgressConvert.buildProgressBean(mOrderStatus);

        mAdapter.replaceData(progressBeans);

        // Stored for cancelReturns, which needs the request's order id.
        mReturnsProgressBean = returnsProgressBean;

        setReturnState();

        setReturnInfo(returnsProgressBean);

        //设置顶部金额
        String priceForAppWithSign = MathUtil.priceForAppWithSign(returnsProgressBean.getPayPrice());
        // The requested and the actual refund amount both show the same pay price with its sign.
        mReturnsMoney.setText(priceForAppWithSign);
        mRealReturnsMoney.setText(priceForAppWithSign);

        mGoodsState.setText(R.string.text_no_received_commodity);
        //售后原因
        mReturnsCause.setText(returnsProgressBean.getReason());
        //售后件数
        mAfterSaleNumber.setText(String.format(getString(R.string.format_returns_number), returnsProgressBean.getSumGoodsCount()));
        //售后说明
        if (!TextUtils.isEmpty(mSaleAfterExplain = returnsProgressBean.getSaleAfterExplain())) {
            // An empty or null explanation shows the none string instead; the explanation is also
            // kept in mSaleAfterExplain by the assignment in the condition.
            mReturnsDesc.setText(returnsProgressBean.getSaleAfterExplain());
        } else {
            mReturnsDesc.setText(R.string.none);

        }

        mReturnsDate.setText(returnsProgressBean.getAddTime());

        mReturnsIdText.setText(returnsProgressBean.getAfterSaleId());

        //商品列表
        commodityRecycler.setLayoutManager(new LinearLayoutManager(this));
        // A new goods adapter is created for each detail result, and replaceData fills it with the
        // request's goods.
        ReturnsGoodsListAdapter returnsGoodsAdapter = new ReturnsGoodsListAdapter();
        commodityRecycler.setAdapter(returnsGoodsAdapter);
        returnsGoodsAdapter.replaceData(returnsProgressBean.getGoodsInfo());
        commodityRecycler.setVisibility(View.VISIBLE);

    }
    /**
     * 取消售後成功
     */
    @Override
    public void cancelReturnsSuccess() {
        // Closing the screen is the only reaction to a successful cancel.
        finish();
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_returns_progress;
    }
    /**
     * 设置售后申请情况
     *
     * @param returnsProgressBean 退货申请
     */
    private void setReturnInfo(ReturnsProgressUnDeliverBean returnsProgressBean) {
        // Each known status sets the status text and hides the address button and address area,
        // while any other code leaves the layout's defaults. Only "21" shows the cancel button,
        // which matches the check in cancelReturns.
        switch (mOrderStatus) {
            case "21":
                mCancelBtn.setVisibility(View.VISIBLE);
                mDispose.setText(R.string.text_wait_shop_dispose);
                mDisposeDesc.setText(R.string.text_return_apply_success);
                mCancelBtn.setText(R.string.text_cancel_return);
                mDate.setTextColor(ContextCompat.getColor(this, R.color.red_f));
                mDisposeTip.setVisibility(View.GONE);
                mAddressBtn.setVisibility(View.GONE);
                mAddressLayout.setVisibility(View.GONE);
                break;
            case "22":
                mDisposeTip.setVisibility(View.GONE);
                mDispose.setText(R.string.text_agree_return_money);
                mDate.setTextColor(ContextCompat.getColor(this, R.color.color_283247_50));
                mDisposeDesc.setText(R.string.text_return_apply_success);
                mCancelBtn.setVisibility(View.GONE);
                mAddressBtn.setVisibility(View.GONE);
                mAddressLayout.setVisibility(View.GONE);
                break;
            case "25":
                mDate.setTextColor(ContextCompat.getColor(this, R.color.color_283247_50));
                mDispose.setText("退款成功");
                // The pay price passes through keep2decimal and is then placed into the refund
                // amount message by format_return_money.
                String fprice = MathUtil.keep2decimal(returnsProgressBean.getPayPrice());
                String format = String.format(getString(R.string.format_return_money), fprice);
                mDisposeDesc.setText(format);
                mCancelBtn.setVisibility(View.GONE);
                mAddressBtn.setVisibility(View.GONE);
                mAddressLayout.setVisibility(View.GONE);
                mDisposeTip.setVisibility(View.GONE);
                break;
            case "24":

                mDate.setTextColor(ContextCompat.getColor(this, R.color.color_283247_50));
                mDispose.setText(R.string.text_return_money_fail);
                // For this status the description line is hidden instead of being given a text.
                mDisposeDesc.setVisibility(View.GONE);
                mCancelBtn.setVisibility(View.GONE);
                mCancelBtn.setText("申请售后");
                mAddressBtn.setVisibility(View.GONE);
                mAddressLayout.setVisibility(View.GONE);
                mDisposeTip.setVisibility(View.GONE);

                break;
            case "23":

                mCancelBtn.setVisibility(View.GONE);
                mCancelBtn.setText("重新申请售后");
                // Only this status makes ll_status_undo visible.
                ll_status_undo.setVisibility(View.VISIBLE);


                mDate.setTextColor(ContextCompat.getColor(this, R.color.red_f));
                mDispose.setText("已取消");
                mDisposeDesc.setText("主动取消售后，可重新申请售后");
                mDisposeTip.setVisibility(View.GONE);
                mAddressBtn.setVisibility(View.GONE);
                mAddressLayout.setVisibility(View.GONE);

                break;
            default:
                break;
        }
    }

    /**
     * 设置商品售后状态
     */
    private void setReturnState() {

        // The after-sale type label is set to text_returns_money for every request, and the goods
        // state title and value are hidden.
        mAfterSale.setText(R.string.text_returns_money);
        mGoodsStateTitle.setVisibility(View.GONE);
        mGoodsState.setVisibility(View.GONE);

    }


    //状态栏占位高度与背景
    private void setReloadStateColor() {
        // Sets the spacer's height to the status bar height and gives it the progress background,
        // so the content below it clears the status bar.
        if (statusBarFix != null) {
            ViewGroup.LayoutParams layoutParams = statusBarFix.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusBarHeight(QdzApplication.getContext());
            statusBarFix.setLayoutParams(layoutParams);
            statusBarFix.setBackgroundResource(R.drawable.bg_returns_progress);
        }

    }



}
