/*
 * Shows wallet amounts by reusing the earnings request. onResume asks the presenter for page 1 of
 * all earnings, and onSuccessMyEarningsInfo formats three amounts from the result into the text
 * views. The latest formatted balance is kept in mSurplus, which the withdraw button passes to
 * WithDrawActivity; until the first response arrives, that value is "0.00". The other two entries
 * open the bank card list and the withdrawal history.
 */
package com.shop.hsz88.ui.mine.activity;

import android.widget.TextView;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.ui.bank.BankActivity;
import com.shop.hsz88.ui.bank.WithDetailsActivity;
import com.shop.hsz88.ui.bank.WithDrawActivity;
import com.shop.hsz88.ui.mine.activity.myearnings.bean.MyEarningsBean;
import com.shop.hsz88.ui.mine.present.Balancepresent;
import com.shop.hsz88.ui.mine.view.BalanceView;
import com.shop.hsz88.utils.MathUtil;

/**
 * 我的余额（钱包）：可提现余额、审核中和已提现金额，入口到提现、银行卡和提现记录。
 * 由"我的收益"页的"申请提现"打开。
 */
public class BalanceActivity extends BaseMvpActivity<Balancepresent> implements BalanceView {

    /**
     * 收益接口的第一页、全部订单（type 0），这里只用其中的金额合计
     */
    private static final int FIRST_PAGE = 1;
    private static final int TYPE_ALL = 0;

    private TextView mBalance;
    private TextView mWithdrawalReview;
    private TextView mWithdrawalAccount;
    /**
     * 最近一次取到的可提现余额（已格式化），提现页用它做提示
     */
    private String mSurplus = "0.00";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance;
    }

    @Override
    protected Balancepresent createPresenter() {
        return new Balancepresent(this);
    }

    @Override
    protected void initData() {
        setStatusBarColor(true, true, R.color.white);
        TextView title = findViewById(R.id.top_view_text);
        title.setText("我的余额");
        mBalance = findViewById(R.id.tv_balance);
        mWithdrawalReview = findViewById(R.id.tv_withdrawalReview);
        mWithdrawalAccount = findViewById(R.id.tv_withdrawalAccount);

        findViewById(R.id.top_view_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_withdraw).setOnClickListener(v -> WithDrawActivity.start(this, mSurplus));
        findViewById(R.id.ll_bank_card).setOnClickListener(v -> BankActivity.start(this, false));
        findViewById(R.id.ll_with_details).setOnClickListener(v -> startActivity(WithDetailsActivity.class));
    }

    /**
     * 每次回到本页都重新取金额，提现或审核后的变化能马上显示
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getMyEarningsInfo(FIRST_PAGE, TYPE_ALL);
    }

    @Override
    public void onSuccessMyEarningsInfo(BaseModel<MyEarningsBean> response) {
        MyEarningsBean data = response.getData();
        // A response without data leaves the previous amounts and mSurplus unchanged.
        if (data == null) {
            return;
        }
        // mSurplus is set in the same step as the balance text, so the withdraw button passes the
        // figure currently shown. The balance has no ¥ prefix, unlike the two amounts below.
        mSurplus = MathUtil.priceForAppWithOutSign(data.getSurplus());
        mBalance.setText(mSurplus);
        mWithdrawalReview.setText("¥" + MathUtil.priceForAppWithOutSign(data.getWithdrawalReview()));
        mWithdrawalAccount.setText("¥" + MathUtil.priceForAppWithOutSign(data.getWithdrawalAccount()));
    }
}
