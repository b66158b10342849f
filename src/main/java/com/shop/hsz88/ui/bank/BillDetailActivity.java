/*
 * Shows one withdrawal record. initData reads the int extra "id" and asks BillDetailPresent for
 * its details. onBillDetailSuccess fills the views through setData when the code is 10000, and
 * otherwise toasts the server message. setData shortens the bank card to its last four digits and
 * maps the withdrawal status code to an icon and a label.
 */
package com.shop.hsz88.ui.bank;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.ui.bank.bean.BillDetailBean;
import com.shop.hsz88.ui.bank.presenter.BillDetailPresent;
import com.shop.hsz88.ui.bank.view.BillDetailView;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.utils.TimeUtil;

public class BillDetailActivity extends BaseMvpActivity<BillDetailPresent> implements BillDetailView {
    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_status)
    ImageView tvStatus;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_all_type)
    TextView tvAllType;
    @BindView(R.id.tv_all_number)
    TextView tvAllNumber;

    @BindView(R.id.tv_status_type)
    TextView tvStatusType;

    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.tv_amount_all)
    TextView tvAmountAll;
    @BindView(R.id.tv_time_all)
    TextView tvTimeAll;

    private int id;
    private int status = 1;

    @Override
    protected BillDetailPresent createPresenter() {
        return new BillDetailPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_detail;
    }

    @Override
    protected void initData() {
        topViewText.setText("账单详情");
        Intent intent = getIntent();
        // Without an intent no request is made and only the title is shown.
        if(intent == null){
            return;
        }
        // A missing extra yields id 0, which is still sent to the presenter.
        id = intent.getIntExtra("id", 0);

        mPresenter.requestWithDrawInfo(id);
    }


    @OnClick(R.id.top_view_back)
    public void onViewClicked() {
        this.finish();
    }

    @Override
    public void onBillDetailSuccess(BaseModel<BillDetailBean> model) {
        if(model.getCode()==10000){
            setData(model.getData());
        }else{
            MyToast.showShort(this,model.getMessage() );
        }
    }

    private void setData(BillDetailBean data) {
        // Keeps the last four characters, so a card ending in 0123 reads (0123) after the bank
        // name.
        String card = data.getBank_card().substring(data.getBank_card().length() - 4);
        tvType.setText("余额提现—到" + data.getBank_name() + "(" + card + ")");
        // Amount and time are each shown twice, in the header and again in the detail rows below,
        // with the same formatting.
        tvAmount.setText(MathUtil.priceForAppWithSign(data.getWithdrawal_amount()));
        tvTime.setText(TimeUtil.timestamp4Date(data.getAddTime()));
        // Statuses 10 and 15 use the success icon, while 0, 5 and 20 use the failure icon; any
        // other code leaves the icon and label as the layout defines them.
        switch (data.getWithdrawal_status()){
            case 0:
                tvStatus.setImageResource(R.mipmap.icon_with_failure);
                tvStatusType.setText("提现中");
                break;
            case 5:
                tvStatus.setImageResource(R.mipmap.icon_with_failure);
                tvStatusType.setText("提现失败");
                break;
            case 10:
                tvStatus.setImageResource(R.mipmap.icon_with_success);
                tvStatusType.setText("提现成功");
                break;
            case 20:
                tvStatus.setImageResource(R.mipmap.icon_with_failure);
                tvStatusType.setText("打款失败");
                break;
            case 15:
                tvStatus.setImageResource(R.mipmap.icon_with_success);
                tvStatusType.setText("待打款");
                break;
            default:
                break;
        }

        tvAmountAll.setText(MathUtil.priceForAppWithSign(data.getWithdrawal_amount()));
        tvTimeAll.setText(TimeUtil.timestamp4Date(data.getAddTime()));
        tvAllType.setText("银行卡");
        tvAllNumber.setText(data.getWithdrawal_num());

    }
}
