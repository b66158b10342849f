/*
 * Lets the user withdraw an amount to a bound bank card. On start and on every resume it asks the
 * presenter for the available balance and card; onWithDrawSuccess stores them in amount, withBank
 * and hasBankCard. A text watcher keeps the amount field a plain decimal with at most two fraction
 * digits. The commit button checks the amount against a minimum of 5 and the stored balance, then
 * shows a confirmation dialog that sends it through commitWithDrawInfo. Without card data, both
 * commit and the card row open the bank screen.
 */
package com.shop.hsz88.ui.bank;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.ui.bank.bean.WithDrawBean;
import com.shop.hsz88.ui.bank.dialog.WithdrawDepositDialog;
import com.shop.hsz88.ui.bank.presenter.WithDrawPresenter;
import com.shop.hsz88.ui.bank.view.WithDrawView;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.MyToast;

/**
 * 提现界面
 */

public class WithDrawActivity extends BaseMvpActivity<WithDrawPresenter> implements WithDrawView {
    private static final int ADDBANK_CODE = 105;
    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * The balance from the last accepted response. It stays 0 until one arrives, so every amount
     * fails the balance check before then.
     */
    private double amount;//可提现金额
    /**
     * The full card string sent with the withdrawal; only its last four characters are shown.
     */
    private String withBank;
    private boolean hasBankCard;

    @Override
    protected WithDrawPresenter createPresenter() {
        return new WithDrawPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }


    /**
     * The amount extra is only the first hint; setWithDraw later replaces it with the server
     * balance.
     */
    public static void start(Context context, String amount) {
        Intent intent = new Intent(context, WithDrawActivity.class);
        intent.putExtra("amount", amount);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            String input_balance = intent.getStringExtra("amount");
            etAmount.setHint("可提现" + input_balance);
        } else {
            etAmount.setHint("最低可提现5元");
        }

        topViewText.setText("提现");
        mPresenter.requestWithDrawInfo();

        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A leading zero followed by anything but a dot collapses to the zero alone:
                // typing 05 leaves 0. setText re-enters this method, which then sees a
                // one-character string and passes it through.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etAmount.setText(s.subSequence(0, 1));
                        etAmount.setSelection(1);
                        return;
                    }
                }

                // A leading dot becomes 0. with the cursor after it, so the field never holds a
                // bare fraction.
                if (s.toString().startsWith(".")) {
                    etAmount.setText("0.");
                    etAmount.setSelection(2); //光标移动到最后
                    return;
                }

                if (s.toString().contains(".")) {
                    // Keeps at most two digits after the dot. Example: 12.345 has its dot at index
                    // 2, and 6 minus 1 minus 2 is 3, which is above 2, so the text is cut at index
                    // 5 to give 12.34.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
                        etAmount.setText(s);
                        etAmount.setSelection(s.length());//光标移动到最后
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onWithDrawSuccess(BaseModel<WithDrawBean> response) {
        // Code 10000 fills in the balance and card, and code 20009 shows the card prompt and marks
        // no card. Any other code only shows the server message and leaves the previous card
        // state.
        if (response.getCode() == 10000) {
            WithDrawBean withDrawBean = response.getData();
            setWithDraw(withDrawBean);
            hasBankCard = true;
        } else if (response.getCode() == 20009) {
            tvCard.setText("请先绑定银行卡");
            hasBankCard = false;
        } else {
            MyToast.showShort(this,response.getMessage());
        }
    }

    @Override
    public void onWitCommitSuccess(BaseModel<Boolean> response) {
        // On code 10000 the screen closes after the toast; otherwise the server message is shown
        // and the user can try again.
        if (response.getCode() == 10000) {
            MyToast.showShort(this,"提交成功");
            finish();
        }else {
            MyToast.showShort(this,response.getMessage());
        }
    }

    private void setWithDraw(WithDrawBean withDrawBean) {
        etAmount.setHint("可提现" + MathUtil.priceForAppWithOutSign(withDrawBean.getAvailableBalance()));
        // Needs a card string of at least four characters; a shorter one makes substring throw.
        String tail_num = withDrawBean.getBankCard().substring(withDrawBean.getBankCard().length() - 4);

        tvCard.setText(withDrawBean.getBankName() + "(" + tail_num + ")");
        withBank = withDrawBean.getBankCard();
        amount = withDrawBean.getAvailableBalance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asking again on resume picks up a card bound in the bank screen once the user returns.
        mPresenter.requestWithDrawInfo();
    }

    @OnClick({R.id.top_view_back, R.id.tv_all, R.id.iv_card, R.id.tv_card, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
            case R.id.tv_all:
                // Fills the field with the formatted full balance and puts the cursor at its end.
                etAmount.setText(MathUtil.priceForAppWithOutSign(amount));
                etAmount.setSelection(etAmount.length());
                break;
            case R.id.iv_card:
            case R.id.tv_card:
                //跳转银行界面
                BankActivity.start(this,false);
                break;
            case R.id.tv_commit:
                // hasBankCard starts false, so committing before any response arrives opens the
                // bank screen instead.
                if (hasBankCard){
                    postWithDrawData();
                }else {
                    BankActivity.start(this,false);
                }

                break;
        }
    }

    /*校验数据*/
    private void postWithDrawData() {
        String amountStr = etAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amountStr)) {
            MyToast.showShort(this,"金额不能为空");
            return;
        }
        // These literal zero forms are rejected before parsing; any other value is parsed and
        // checked against the minimum.
        if (".0".equals(amountStr) || "0".equals(amountStr) || "0.".equals(amountStr) || "0.0".equals(amountStr) || "0.00".equals(amountStr)) {
            MyToast.showShort(this,"输入金额不能为0");
            return;
        }
        Double amounted = Double.parseDouble(amountStr);
        // Example: 4.99 is rejected here, while 5 passes on to the balance check.
        if (amounted < 5) {
            MyToast.showShort(this,"最低可提现5元");
            return;
        }
        if(amounted>amount){
            MyToast.showShort(this,"输入金额不能大于可提现金额");
            return;
        }
        // The request is sent only when the dialog's confirm callback runs, and it carries the raw
        // entered string, not the parsed double.
        WithdrawDepositDialog dialog=new WithdrawDepositDialog(this,amountStr,()->{
            mPresenter.commitWithDrawInfo(withBank,amountStr);
        });
        dialog.show();
    }

    /**
     * Only hands off to the base class; no request code is handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
