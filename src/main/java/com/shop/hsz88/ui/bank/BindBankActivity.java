/*
 * Screen for entering or replacing a bank card: holder name, card number, bank name, front and
 * back card photos, and an account-opening address picked from a province, city and county picker.
 * Each photo is compressed by the picture selector, shown locally, then uploaded through the
 * presenter, and the accessory id the server returns is stored and later submitted in place of the
 * image. When the launching Intent carries an "id" extra, the screen switches to replace mode,
 * prefills the form from requestBankInfo and submits with that id. Results arrive through the
 * BindBankView callbacks, and the address picker reads the region data that onAdderJsonSuccess
 * loads.
 */
package com.shop.hsz88.ui.bank;

import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.ui.bank.bean.BankListBean;
import com.shop.hsz88.ui.bank.bean.CheckBindPhoneBean;
import com.shop.hsz88.ui.bank.dialog.BindPhoneDialog;
import com.shop.hsz88.ui.bank.presenter.BindBankPresenter;
import com.shop.hsz88.ui.bank.view.BindBankView;
import com.shop.hsz88.ui.common.JsonAdderssBean;
import com.shop.hsz88.ui.mine.bean.UploadImaBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MyDensityUtils;
import com.shop.hsz88.utils.MyToast;
import com.shop.picture.utils.PictureSelectorUtils;

import java.io.File;
import java.util.ArrayList;

public class BindBankActivity extends BaseMvpActivity<BindBankPresenter> implements
        BindBankView, OptionPickerViewHelper.ICityPickerCallback {

    /**
     * Tags passed with each upload and echoed back to onUpLoadImgSuccess, which uses them to pick
     * the id field that receives the returned accessory id.
     */
    private static final int UPLOAD_BANK_CARD_FRONT = 0;
    private static final int UPLOAD_BANK_CARD_BACK = 1;

    @BindView(R.id.top_view_text)
    TextView mTitle;

    @BindView(R.id.et_bank_name)
    AppCompatEditText mBankNameEdit;
    @BindView(R.id.et_bank_number)
    AppCompatEditText mBankNumberEdit;
    @BindView(R.id.et_person_name)
    AppCompatEditText mPersonEdit;
    @BindView(R.id.iv_bank_card_front)
    ImageView mBankCardFront;
    @BindView(R.id.iv_bank_card_back)
    ImageView mBankCardBack;
    @BindView(R.id.tv_address)
    TextView mAddress;

    /**
     * Accessory ids of the uploaded card photos; -1 means no photo yet, and submitBank stops while
     * either is still -1. In replace mode showBankInfo presets them from the existing card.
     */
    private int mUploadBankCardFrontId = -1;
    private int mUploadBankCardBackId = -1;

    /**
     * 省
     */
    private String mProvinceId;
    /**
     * 市
     */
    private String mCityId;
    /**
     * 区
     */
    private String mCountyId;
    /**
     * Card id from the launching Intent; null means a new binding and non-null means replacing
     * that card, which selects the title, the prefill request and the submitBankData overload.
     */
    private String id;

    @OnClick(R.id.top_view_back)
    void back() {
        finish();
    }

    @OnClick(R.id.ll_bank_address)
    void chooseAddress() {
        // Closes any open soft keyboard before the picker opens over the content view.
        KeyboardUtils.hideSoftInput(this);
        showCityPicker();
    }

    @OnClick(R.id.fl_id_card_front)
    void chooseBankCardFront() {
        // An empty selection does nothing. The compressed file is shown with 12dp rounded corners
        // at once, before the upload result is known, and is then uploaded tagged as the front
        // photo.
        PictureSelectorUtils.Companion.openSingleSelector(BindBankActivity.this,
                1, true, 2,
                value -> {
                    if (value.size() > 0) {
                        String compressPath = value.get(0).getCompressPath();
                        GlideUtils.loadRadiusImg(BindBankActivity.this,
                                MyDensityUtils.dp2px(12),
                                compressPath,
                                mBankCardFront);
                        showLoading();
                        mPresenter.uploadImage(new File(compressPath), UPLOAD_BANK_CARD_FRONT);
                    }
                });

    }

    @OnClick(R.id.fl_id_card_back)
    void chooseBankCardBack() {
        // Same flow as the front photo, but the upload is tagged as the back photo so its id lands
        // in mUploadBankCardBackId.
        PictureSelectorUtils.Companion.openSingleSelector(BindBankActivity.this,
                1, true, 2,
                value -> {
                    if (value.size() > 0) {
                        String compressPath = value.get(0).getCompressPath();
                        GlideUtils.loadRadiusImg(BindBankActivity.this,
                                MyDensityUtils.dp2px(12),
                                compressPath,
                                mBankCardBack);
                        showLoading();
                        mPresenter.uploadImage(new File(compressPath), UPLOAD_BANK_CARD_BACK);
                    }
                });
    }

    @OnClick(R.id.btn_submit)
    void submitBank() {
        // Checks run in a fixed order and stop at the first failure with a toast: holder, card
        // number, bank name, front photo, back photo, address. Only emptiness is tested, so a name
        // of spaces passes because TextUtils.isEmpty does not trim.
        String person = mPersonEdit.getText().toString();
        if (TextUtils.isEmpty(person)) {
            MyToast.showShort(this, R.string.hint_bank_person_name);
            return;
        }
        String bankNumber = mBankNumberEdit.getText().toString();
        if (TextUtils.isEmpty(bankNumber)) {
            MyToast.showShort(this, R.string.hint_bank_number);
            return;
        }
        String bankName = mBankNameEdit.getText().toString();
        if (TextUtils.isEmpty(bankName)) {
            MyToast.showShort(this, R.string.hint_bank_name);
            return;
        }
        if (mUploadBankCardFrontId == -1) {
            MyToast.showShort(this, getString(R.string.text_please_upload_id_card_front));
            return;
        }
        if (mUploadBankCardBackId == -1) {
            MyToast.showShort(this, getString(R.string.text_please_upload_id_card_back));
            return;
        }
        // The address text comes from the picker callback or from the prefill; only this text is
        // sent, not the picked region ids.
        String bankAddress = mAddress.getText().toString();
        if (TextUtils.isEmpty(bankAddress)) {
            MyToast.showShort(this, getString(R.string.text_choose_open_account_address));
            return;
        }
        showLoading();
        // Without an id a new card is bound; with one, the overload taking the id updates that
        // card.
        if (null == id) {
            mPresenter.submitBankData(person, bankNumber, bankName,
                    bankAddress, mUploadBankCardFrontId, mUploadBankCardBackId);
        } else {
            mPresenter.submitBankData(id, person, bankNumber, bankName,
                    bankAddress, mUploadBankCardFrontId, mUploadBankCardBackId);
        }

    }

    @Override
    protected BindBankPresenter createPresenter() {
        return new BindBankPresenter(this);
    }

    @Override
    protected void initData() {
        // Default title for a new binding; replaced below only in replace mode.
        mTitle.setText(R.string.text_bind_bank);
        // 获取传过来的id
        Intent intent = getIntent();
        if (null != intent) {
            id = intent.getStringExtra("id");
            if (null != id) {
                mTitle.setText("更换银行卡");
                // Requests the current card for prefilling; the result arrives in showBankInfo.
                mPresenter.requestBankInfo();
            }
        }
        // This loading state covers the region data request, and onAdderJsonSuccess hides it.
        showLoading();
        mPresenter.getAdderJson();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the phone and password check repeats whenever the user comes
        // back from another screen.
        mPresenter.getCheckBindPhone();
    }

    public void showCityPicker() {
        // The picker is attached to the activity's content view and opens at index 0 in all three
        // columns.
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        OptionPickerViewHelper.showCityPicker(decorView, 0, 0, 0, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_bank;
    }

    @Override
    public void onAdderJsonSuccess(ArrayList<JsonAdderssBean> options1Items) {
        // Hands the region tree to the picker's static data, which every later picker in the
        // process reads.
        OptionPickerViewHelper.initCityPicker(options1Items);
        hideLoading();
    }

    @Override
    public void onUpLoadImgSuccess(BaseModel<UploadImaBean> model, int type) {
        // Any other type value is ignored.
        switch (type) {
            case UPLOAD_BANK_CARD_FRONT:
                mUploadBankCardFrontId = model.getData().accessory.id;
                break;
            case UPLOAD_BANK_CARD_BACK:
                mUploadBankCardBackId = model.getData().accessory.id;
                break;
        }
    }

    /**
     * 绑定银行卡成功
     */
    @Override
    public void bindBankSuccess() {
        // Opens the bank screen with the flag true, then finishes so this form is removed from the
        // back stack.
        BankActivity.start(this, true);
        finish();
    }

    /**
     * 校验是否已绑定手机
     *
     * @param model 数据
     */
    @Override
    public void checkBindPhoneSuccess(BaseModel<CheckBindPhoneBean> model) {
        // The dialog appears only when data is present and either the mobile is empty or no
        // password is set; null data shows nothing.
        if (null != model.getData()) {
            if (TextUtils.isEmpty(model.getData().getMobile()) ||
                    !model.getData().isSetPassword()) {
                new BindPhoneDialog(this).show();
            }
        }
    }

    @Override
    public void showBankInfo(BaseModel<BankListBean> bean) {
        // Only code 10000 fills the form; any other code leaves the fields as they are.
        if (bean.getCode() == 10000) {
            if (null != bean.getData()) {
                // 持卡人
                mPersonEdit.setText(bean.getData().getCard_owner());
                // 银行卡号
                mBankNumberEdit.setText(bean.getData().getBank_card());
                // 银行名称
                mBankNameEdit.setText(bean.getData().getBank_name());
                // 开户行地址
                mAddress.setText(bean.getData().getBank_address());
                // 存放图片id
                mUploadBankCardFrontId = bean.getData().getBank_image_id();
                mUploadBankCardBackId = bean.getData().getBank_imageback_id();
                // 存放图片路径
                if (bean.getData().getBank_image().contains("http")) {
                    GlideUtils.load(this, bean.getData().getBank_image(), mBankCardFront);
                } else {
                    GlideUtils.load(this, "https://static.example/" + bean.getData().getBank_image(), mBankCardFront);
                }
                if (bean.getData().getBank_imageback().contains("http")) {
                    GlideUtils.load(this, bean.getData().getBank_imageback(), mBankCardBack);
                } else {
                    GlideUtils.load(this, "https://static.example/" + bean.getData().getBank_imageback(), mBankCardBack);
                }
            }
        }
    }

    @Override
    public void cityPickerCallback(String provinceId, String cityId,
                                   String countyId, String provinceName,
                                   String cityName, String countyName) {
        // Region ids are kept in fields, while the names are joined with no separator, so "A",
        // "B", "C" display as "ABC".
        mProvinceId = provinceId;
        mCityId = cityId;
        mCountyId = countyId;
        String addressName = provinceName + cityName + countyName;
        mAddress.setText(addressName);
    }
}
