/*
 * Shows the user's bound bank card, or a prompt to bind one, and runs a card change guarded by an
 * SMS code. Each onResume asks BankPresenter for bank info, and showBankInfo picks which of the
 * two layouts is visible and stores the card id and owner phone that later steps rely on. Tapping
 * change card requests an SMS code to that phone, onSendSmsSucess opens ChangeCardDialog, the code
 * entered there goes to verifyCode, and onVerifyCodeSuccess opens BindBankActivity with the card
 * id. Every callback treats code 10000 as success.
 */
package com.shop.hsz88.ui.bank;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.ui.bank.bean.BankListBean;
import com.shop.hsz88.ui.bank.dialog.ChangeCardDialog;
import com.shop.hsz88.ui.bank.presenter.BankPresenter;
import com.shop.hsz88.ui.bank.view.BankView;
import com.shop.hsz88.utils.MyToast;

public class BankActivity extends BaseMvpActivity<BankPresenter> implements BankView {

    @BindView(R.id.ll_bind_bank)
    LinearLayout mBindBankLayout;
    @BindView(R.id.top_view_text)
    TextView mTitle;
    @BindView(R.id.rl_bank)
    LinearLayout mBankLayout;

    @BindView(R.id.tv_bank_name)
    TextView mBankName;

    @BindView(R.id.tv_card_owner)
    TextView tv_card_owner;

    @BindView(R.id.tv_bank_address)
    TextView tv_bank_address;

    @BindView(R.id.tv_card)
    TextView mBankCardNo;

    /**
     * Set from the launch extra and used only for the first layout choice, before the server reply
     * arrives.
     */
    private boolean hasCard;

    /**
     * Created on the first successful SMS send and then kept, so a later send while it is showing
     * updates it instead of opening a second dialog.
     */
    private ChangeCardDialog changeCardDialog;

    /**
     * Null until showBankInfo loads a card; changeCard and the dialog callbacks send the SMS
     * request and the verification to this number.
     */
    private String userPhone;

    /**
     * Id of the loaded card, 0 until showBankInfo sets it; handed to BindBankActivity as a string
     * extra.
     */
    private int id;

    public static void start(Context context, boolean hasCard) {
        Intent intent = new Intent(context, BankActivity.class);
        intent.putExtra("hasCard", hasCard);
        context.startActivity(intent);
    }

    @OnClick(R.id.ll_bind_bank)
    void bindBank() {
        startActivity(new Intent(this, BindBankActivity.class));
    }

    @OnClick(R.id.tv_change_card)
    void changeCard() {
        // Without a known phone no SMS can be sent, so the tap only reloads bank info and the user
        // must tap again once it has arrived.
        if (userPhone != null) {
            mPresenter.getSmsCode(userPhone);
        } else {
            mPresenter.requestBankInfo();
        }
    }

    @OnClick(R.id.top_view_back)
    void back() {
        finish();
    }

    @Override
    protected BankPresenter createPresenter() {
        return new BankPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank;
    }

    @Override
    protected void initData() {
        mTitle.setText(R.string.text_my_bank);
        showLoading();
        Intent intent = getIntent();
        if (intent != null) {
            hasCard = intent.getBooleanExtra("hasCard", false);
        }
        // Provisional layout taken from the extra; showBankInfo overrides it once the server
        // answers.
        if (hasCard) {
            mBindBankLayout.setVisibility(View.GONE);
            mBankLayout.setVisibility(View.VISIBLE);
        } else {
            mBindBankLayout.setVisibility(View.VISIBLE);
            mBankLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in initData also refreshes the card after returning from
        // BindBankActivity.
        mPresenter.requestBankInfo();
    }

    @Override
    public void showBankInfo(BaseModel<BankListBean> model) {
        // A non-10000 code and null data both fall back to the bind layout, leaving id and
        // userPhone as they were.
        if (model.getCode() != 10000) {
            mBindBankLayout.setVisibility(View.VISIBLE);
            mBankLayout.setVisibility(View.GONE);
        } else {
            if (model.getData() == null) {
                mBindBankLayout.setVisibility(View.VISIBLE);
                mBankLayout.setVisibility(View.GONE);
            } else {
                mBindBankLayout.setVisibility(View.GONE);
                mBankLayout.setVisibility(View.VISIBLE);
                id = model.getData().getId();

                mBankName.setText(model.getData().getBank_name());
                tv_card_owner.setText(model.getData().getCard_owner());
                tv_bank_address.setText(model.getData().getBank_address());

                // Show only the first 6 and last 4 digits of the card number
                String bankCard = model.getData().getBank_card();
                // The middle is always 14 asterisks whatever the length, so 6222021234567890123
                // shows as 622202**************0123.
                mBankCardNo.setText(bankCard.substring(0, 6) + "**************"
                        + bankCard.substring(bankCard.length()-4));

                userPhone = model.getData().getOwner_mobile();
            }
        }
    }

    @Override
    public void removeSuccess(BaseModel<Object> model) {
        if (model.getCode() != 10000) {
            MyToast.showShort(this, model.getMessage());
        } else {
            // Reload so the layouts reflect the removed card.
            mPresenter.requestBankInfo();
        }
    }

    @Override
    public void onSendSmsSucess(BaseModel<String> model) {
        if (model.getCode() == 10000) {
            // A showing dialog means this send was a resend from inside it, so only the dialog is
            // notified.
            if (changeCardDialog != null && changeCardDialog.isShowing()) {
                changeCardDialog.getSmsCodeSuccess();
            } else {
                String hint = null;
                int phoneLength = 7;
                // Masks the middle of the phone: 13812345678 becomes 138****5678, and a number
                // shorter than 7 characters leaves hint null.
                if (userPhone.length() >= phoneLength) {
                    hint = "验证码已发送到" + userPhone.substring(0, 3) + "****" +
                            userPhone.substring(userPhone.length() - 4);
                }
                // Resend reuses the stored phone, and the entered code is verified against that
                // same phone.
                changeCardDialog = new ChangeCardDialog(this, hint, new ChangeCardDialog.OnChangeCardDialogListener() {
                    @Override
                    public void sendSmsCode() {
                        mPresenter.getSmsCode(userPhone);
                    }

                    @Override
                    public void getSmsCode(String code) {
                        mPresenter.verifyCode(code, userPhone);
                    }
                });
                changeCardDialog.show();
            }
        }
    }

    @Override
    public void onVerifyCodeSuccess(BaseModel<String> model) {
        if (model.getCode() == 10000) {
            // If the dialog was dismissed before the reply came back, the result is ignored and
            // nothing opens.
            if (changeCardDialog != null && changeCardDialog.isShowing()) {
                changeCardDialog.dismiss();
                Intent intent = new Intent(BankActivity.this, BindBankActivity.class);
                intent.putExtra("id", String.valueOf(id));
                startActivity(intent);
            }
        }
    }
}
