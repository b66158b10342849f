/*
 * Drives the merchant-qualification form in create or edit mode, chosen by the "status" extra that
 * createMerchant and editMerchant put in the intent. initData requests address data;
 * onAdderJsonSuccess then fills the region picker and, in edit mode, requests the stored record,
 * which getMerchantInfoSuccess copies into the fields. Each onResume refetches the user centre, so
 * the bind-phone and set-password rows reflect what the screens they open changed. Picked images
 * are previewed at once and uploaded, and the returned ids, not the previews, are what
 * submitMerchantInfo checks and sends.
 */
package com.shop.hsz88.ui.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.ui.bank.OptionPickerViewHelper;
import com.shop.hsz88.ui.common.JsonAdderssBean;
import com.shop.hsz88.ui.merchant.dialog.MerchantDialog;
import com.shop.hsz88.ui.merchant.presenter.MerchantInfoPresenter;
import com.shop.hsz88.ui.merchant.view.MerchantInfoView;
import com.shop.hsz88.ui.mine.activity.BindPhoneActivity;
import com.shop.hsz88.ui.mine.activity.ChangePswActivity;
import com.shop.hsz88.ui.mine.bean.UploadImaBean;
import com.shop.hsz88.ui.mine.bean.UserCenter;
import com.shop.hsz88.utils.FilterUtil;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MyDensityUtils;
import com.shop.hsz88.utils.MyLog;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.widgets.BottomDialog;
import com.shop.picture.utils.PictureBean;
import com.shop.picture.utils.PictureSelectorUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请入住-商家资质填写信息
 */
public class MerchantInfoActivity extends BaseMvpActivity<MerchantInfoPresenter> implements MerchantInfoView, OptionPickerViewHelper.ICityPickerCallback {

    @BindView(R.id.top_view_text)
    TextView mToolBarText;
    @BindView(R.id.et_merchant_name)
    TextView mMerchantName;
    @BindView(R.id.iv_logo)
    ImageView mLogo;
    @BindView(R.id.et_name)
    EditText mNameEdit;
    @BindView(R.id.et_phone)
    EditText mPhoneEdit;
    @BindView(R.id.et_id_card_number)
    EditText mIdCardEdit;
    @BindView(R.id.iv_id_card_front)
    ImageView mIdCardFront;
    @BindView(R.id.iv_id_card_back)
    ImageView mIdCardBack;
    @BindView(R.id.et_address)
    EditText mAddressEdit;
    @BindView(R.id.tv_address)
    TextView mAddress;
    @BindView(R.id.ll_account_phone)
    LinearLayout ll_account_phone;
    @BindView(R.id.ll_account_password)
    LinearLayout ll_account_password;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.rl_account)
    LinearLayout rl_account;
    /**
     * Filled by getVifo from the user-centre response and null until it arrives, so a submit
     * before then stops at the bind-phone prompt.
     */
    private String userMobile;
    private String userPassword;
    /**
     * Upload tags passed to uploadImage and handed back in onUpLoadImgSuccess to route the
     * returned id to the right field.
     */
    private static final int UPLOAD_ID_CARD_FRONT = 0;
    private static final int UPLOAD_ID_CARD_BACK = 1;
    private static final int UPLOAD_LOGO = 2;
    /**
     * -1 means nothing uploaded yet, and submitMerchantInfo refuses to send while any of these is
     * -1; edit mode seeds them from the stored record.
     */
    private int mUploadIdCardFrontId = -1;
    private int mUploadIdCardBackId = -1;
    private int mUploadLogoId = -1;
    /**
     * Values of the "status" extra; initData, onAdderJsonSuccess and submit compare against the
     * literals 1 and 2, so these must keep those values.
     */
    private static final int MERCHANT_CREATE = 1;
    private static final int MERCHANT_EDIT   = 2;
    private int mMerchantStatus;
    private String mId;
    private BottomDialog mDialog;
    /**
     * Set from the "StoreStatus" extra; -1 when the extra is absent, as in create mode.
     */
    private int mStoreStatus;

    private String mProvinceId;
    private String mCityId;
    private String mCountyId;

    /**
     * Region names sent on submit; all three must be non-empty, set either by the picker or by the
     * stored record in edit mode.
     */
    private String mProvince;
    private String mCity;
    private String mCounty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_info;
    }

    @Override
    protected MerchantInfoPresenter createPresenter() {
        return new MerchantInfoPresenter(this);
    }

    @OnClick(R.id.iv_top_view_back)
    void back() {
        finish();
    }

    @Override
    protected void initData() {
        mToolBarText.setText(R.string.text_auth_info);

        //提交的状态
        mMerchantStatus = getIntent().getIntExtra("status", -1);
        mId = getIntent().getStringExtra("id");
         //审核的状态
        mStoreStatus = getIntent().getIntExtra("StoreStatus", -1);
        // When the StoreStatus extra is 15 the button is relabelled and MerchantDialog is shown
        // over the form.
        if (mStoreStatus==15){
            btn_submit.setText("修改资料");
            new MerchantDialog(this).show();
        }
        // The address data must arrive before the picker is initialised in onAdderJsonSuccess; in
        // edit mode that callback also chains the record request.
        showLoading();
        mPresenter.getAdderJson();


        //地址和姓名增加过滤器
        mAddressEdit.setFilters(new InputFilter[]{FilterUtil.getInputFilter(this, "[A-Za-z0-9_\\-\\u4e00-\\u9fa5]+")});
        mNameEdit.setFilters(new InputFilter[]{FilterUtil.getInputFilter(this, "[A-Za-z0-9_\\-\\u4e00-\\u9fa5]+")});



    }

    /**
     * Mobile is checked first: with no mobile the whole account section shows; with a mobile but
     * no password it shows with the phone row hidden; with both set it is hidden. Runs on every
     * resume, so returning from the bind or password screen updates it.
     */
    private void getVifo(UserCenter userData) {
        userMobile = userData.getUser().getMobile();
        userPassword = userData.getUser().getPassword();

         if (TextUtils.isEmpty(userMobile)) {
            rl_account.setVisibility(View.VISIBLE);
            ToastUtils.showShort("未绑定手机号");
        } else if (TextUtils.isEmpty(userPassword)) {
             rl_account.setVisibility(View.VISIBLE);
             ll_account_phone.setVisibility(View.GONE);
             ToastUtils.showShort("未设置账号密码");
         } else {
             rl_account.setVisibility(View.GONE);
         }
    }

    /**
     * 选择省市区
     */
    @OnClick(R.id.tv_address)
    void chooseAddress() {
        showCityPicker();

    }

    public void showCityPicker() {
        // Uses the activity's content root as the container the picker is attached to.
        OptionPickerViewHelper.showCityPicker((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content), 0, 0, 0, this);
    }



    /**
     * 店铺logo上传
     */
    @OnClick(R.id.tv_logo)
    void chooseLogo() {
        PictureSelectorUtils.Companion.openSingleSelector(this,
                1, true, 1,
                new PictureSelectorUtils.ResultDataCallBack() {
                    @Override
                    public void getResultDataResult(List<PictureBean> results) {
                        // A null result means nothing was picked; an empty list does nothing, and
                        // only the first item of a non-empty list is used.
                        if (results == null)return;
                        if (results.size() > 0) {
                            PictureBean localMedia = results.get(0);
                            String head = localMedia.getCompressPath();
                            // The preview appears before the upload finishes; mUploadLogoId
                            // changes only when onUpLoadImgSuccess reports UPLOAD_LOGO.
                            GlideUtils.loadRadiusImg(MerchantInfoActivity.this, MyDensityUtils.dp2px(4), head, mLogo);
                            showLoading();
                            mPresenter.uploadImage(new File(head), UPLOAD_LOGO);
                        }
                    }
                });

    }

    /**
     * 正面身份证上传
     */
    @OnClick(R.id.tv_take_photo_front)
    void chooseIdCardFront() {

        PictureSelectorUtils.Companion.openSingleSelector(this,
                1, true, 2,
                new PictureSelectorUtils.ResultDataCallBack() {

                    @Override
                    public void getResultDataResult(List<PictureBean> results) {
                        if (results == null)return;
                        if (results.size() > 0) {
                            PictureBean localMedia = results.get(0);
                            String head = localMedia.getCompressPath();
                            // Drawn with a 12dp radius against 4dp for the logo; the front id is
                            // recorded only once the upload succeeds.
                            GlideUtils.loadRadiusImg(MerchantInfoActivity.this, MyDensityUtils.dp2px(12), head, mIdCardFront);
                            showLoading();
                            mPresenter.uploadImage(new File(head), UPLOAD_ID_CARD_FRONT);
                        }
                    }
                });
    }

    /**
     * 反面身份证上传
     */
    @OnClick(R.id.tv_take_photo_back)
    void chooseIdCardBack() {

        PictureSelectorUtils.Companion.openSingleSelector(this,
                1, true, 2,
                new PictureSelectorUtils.ResultDataCallBack() {

                    @Override
                    public void getResultDataResult(List<PictureBean> results) {
                        if (results == null)return;
                        if (results.size() > 0) {
                            PictureBean localMedia = results.get(0);
                            String head = localMedia.getCompressPath();
                            // As with the front image, the preview alone does not satisfy submit;
                            // only UPLOAD_ID_CARD_BACK success sets mUploadIdCardBackId.
                            GlideUtils.loadRadiusImg(MerchantInfoActivity.this, MyDensityUtils.dp2px(12), head, mIdCardBack);
                            showLoading();
                            mPresenter.uploadImage(new File(head), UPLOAD_ID_CARD_BACK);
                        }
                    }
                });
    }

    /**
     * 提交申请
     */
    @OnClick(R.id.btn_submit)
    void submitMerchantInfo() {
        // Checks run in form order and stop at the first failure with its own toast: account,
        // logo, store name, region, address, owner, phone, ID number, then both ID images.
        if (TextUtils.isEmpty(userMobile)) {
            ToastUtils.showShort("请先绑定手机号");
            return;
        } else if (TextUtils.isEmpty(userPassword)) {
            ToastUtils.showShort("请先设置账号密码");
            return;
        }
        if (mUploadLogoId == -1) {
            MyToast.showShort(MerchantInfoActivity.this, "请上传店铺LOGO");
            return;
        }
        String merchantName = mMerchantName.getText().toString().trim();
        if (TextUtils.isEmpty(merchantName)) {
            MyToast.showShort(MerchantInfoActivity.this, "请输入店铺名称");
            return;
        }
        if (TextUtils.isEmpty(mProvince)||TextUtils.isEmpty(mCity)||TextUtils.isEmpty(mCounty)){
            MyToast.showShort(MerchantInfoActivity.this, "请选择所在地址");
            return;
        }

        String address=mAddressEdit.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            MyToast.showShort(MerchantInfoActivity.this, R.string.hint_input_address);
            return;
        }

        // Unlike the store name and address, owner name, phone and ID number are not trimmed, so
        // surrounding spaces count as content here and reach the request.
        String ownerName = mNameEdit.getText().toString();
        if (TextUtils.isEmpty(ownerName)) {
            MyToast.showShort(MerchantInfoActivity.this, R.string.hint_input_name);
            return;
        }
        String phone = mPhoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            MyToast.showShort(MerchantInfoActivity.this, R.string.hint_input_phone);
            return;
        }
        // Exact mobile-format match on the untrimmed text, so a trailing space fails this check.
        if (!RegexUtils.isMobileExact(phone)) {
            MyToast.showShort(MerchantInfoActivity.this, "请输入正确的手机号码");
            return;
        }
        String idCard = mIdCardEdit.getText().toString();
        if (TextUtils.isEmpty(idCard)) {
            MyToast.showShort(MerchantInfoActivity.this, R.string.hint_input_id_card);
            return;
        }
        if (mUploadIdCardFrontId == -1) {
            MyToast.showShort(MerchantInfoActivity.this, R.string.text_please_upload_id_card_front);
            return;
        }
        if (mUploadIdCardBackId == -1) {
            MyToast.showShort(MerchantInfoActivity.this, R.string.text_please_upload_id_card_back);
            return;
        }
        showLoading();
        // Only status 1 creates; 2 and the -1 default both update the record named by mId.
        if (1 == mMerchantStatus) {
            mPresenter.submitStoreData(merchantName, idCard, phone, ownerName, address, mUploadIdCardFrontId, mUploadIdCardBackId, mUploadLogoId,mProvince,mCity,mCounty);
        } else {
            MyLog.d("测试", "===mUploadLogoId====" + mUploadLogoId);
            mPresenter.updateStoreData(mId, merchantName, idCard, phone, ownerName, address, mUploadIdCardFrontId, mUploadIdCardBackId, mUploadLogoId,mProvince,mCity,mCounty);
        }

    }

    @Override
    public void onAdderJsonSuccess(BaseModel<ArrayList<JsonAdderssBean>> data) {
        // The picker is filled first so the address row works in both modes; create mode has
        // nothing more to load and drops the indicator.
        OptionPickerViewHelper.initCityPicker(data.getData());
        if (1 == mMerchantStatus) {
            hideLoading();
        } else if (2 == mMerchantStatus) {
            // Edit mode keeps loading and chains the record request, whose result lands in
            // getMerchantInfoSuccess.
            mPresenter.getMerchantInfo(mId);
        }
    }

    @Override
    public void onUpLoadImgSuccess(BaseModel<UploadImaBean> data, int uploadType) {
        // uploadType is the tag given to uploadImage; the response id replaces any earlier or
        // prefilled id, and unknown tags are ignored.
        switch (uploadType) {
            case UPLOAD_ID_CARD_FRONT:
                mUploadIdCardFrontId = data.getData().accessory.id;
                break;
            case UPLOAD_ID_CARD_BACK:
                mUploadIdCardBackId = data.getData().accessory.id;
                break;
            case UPLOAD_LOGO:
                mUploadLogoId = data.getData().accessory.id;
                break;
            default:
                break;
        }
    }

    @Override
    public void addStoreSuccess() {
        // Finishing removes the form from the back stack once the result screen is started.
        MerchantResultActivity.createSubmitSuccess(MerchantInfoActivity.this);
        finish();
    }

    /**
     * Create mode sets only status, so id is null and StoreStatus falls back to -1 in initData.
     */
    public static void createMerchant(Context context) {
        Intent intent = new Intent(context, MerchantInfoActivity.class);
        intent.putExtra("status", MERCHANT_CREATE);
        context.startActivity(intent);
    }

    /**
     * The extra keys here must match those read in initData.
     */
    public static void editMerchant(Context context, String id, int storeStatus) {
        Intent intent = new Intent(context, MerchantInfoActivity.class);
        intent.putExtra("status", MERCHANT_EDIT);
        intent.putExtra("id", id);
        //审核的状态
        intent.putExtra("StoreStatus", storeStatus);
        context.startActivity(intent);
    }


    @Override
    public void getMerchantInfoSuccess(MerchantInfoBean data) {
        mMerchantName.setText(data.getStore_name());
        // The logo id is taken only when a logo exists; a record without one leaves -1, so submit
        // asks for a logo.
        if (null!=data.getStore_logo()){
            mUploadLogoId=data.getStore_logo().getId();
            // The URL is the fixed static host followed by path, "/" and name; e.g. path a/b and
            // name c.jpg end in a/b/c.jpg.
            final String img = "https://static.shop.example/" + data.getStore_logo().getPath() + "/" + data.getStore_logo().getName();
            GlideUtils.load(MerchantInfoActivity.this, img, mLogo);
        }

        mNameEdit.setText(data.getStore_ower());
        mPhoneEdit.setText(data.getStore_telephone());
        mIdCardEdit.setText(data.getStore_ower_card());
        if (null!=data.getLicense_legal_idCard_image()) {
            final String img = "https://static.shop.example/" + data.getLicense_legal_idCard_image().getPath() + "/" + data.getLicense_legal_idCard_image().getName();
            GlideUtils.load(MerchantInfoActivity.this, img, mIdCardFront);
         }

        if (null!=data.getLicense_legal_idCard_imageBack()) {
            final String imgBack = "https://static.shop.example/" + data.getLicense_legal_idCard_imageBack().getPath() + "/" + data.getLicense_legal_idCard_imageBack().getName();
            GlideUtils.load(MerchantInfoActivity.this, imgBack, mIdCardBack);
        }

        // These ids are copied even when the image objects above were null, so a preview can stay
        // empty while its id is set.
        mUploadIdCardFrontId =data.getLicense_legal_idCard_image_id();
        mUploadIdCardBackId = data.getLicense_legal_idCard_imageback_id();
        mAddressEdit.setText(data.getStore_address());
        // Names are joined with no separator, as in cityPickerCallback, and stored so the region
        // check in submit passes without reopening the picker.
        mAddress.setText(data.getProvince()+data.getCity()+data.getDistrict());
        mProvince =data.getProvince();
        mCity =data.getCity();
        mCounty =data.getDistrict();
    }

    @Override
    public void onUserCenterSuccess(BaseModel<UserCenter> data) {
        // Loading is hidden whether or not data is present; a null payload leaves userMobile,
        // userPassword and the account rows unchanged.
        hideLoading();
        UserCenter userData = data.getData();
        if (null != userData) {
            getVifo(userData);
        }
    }

    /**
     * Stores the picked region and shows the names joined directly, e.g. A, B and C show as ABC.
     */
    @Override
    public void cityPickerCallback(String mProvinceId, String mCityId, String mCountyId, String mProvince, String mCity, String mCounty) {
        this.mProvinceId =mProvinceId;
        this.mCityId =mCityId;
        this.mCountyId =mCountyId;

        this.mProvince =mProvince;
        this.mCity =mCity;
        this.mCounty =mCounty;

        String address=mProvince+mCity+mCounty;
        mAddress.setText(address);

    }

    @OnClick({R.id.ll_account_phone, R.id.ll_account_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_account_phone://绑定手机号
                goMobile("绑定手机号");
                break;
            case R.id.ll_account_password:
                // Setting a password needs a bound mobile, which goPassword forwards as the
                // "mobile" extra.
                if (!TextUtils.isEmpty(userMobile)) {
                    goPassword("设置密码");
                } else {
                    MyToast.showShort(this, "请先绑定手机号");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Passes the type text and code 1 to BindPhoneActivity; the next onResume refetches the user
     * data.
     */
    private void goMobile(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putInt("code", 1);
        startActivity(BindPhoneActivity.class, bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
         // Runs on first start and after each return from another screen, refreshing userMobile
         // and userPassword through onUserCenterSuccess.
         showLoading();
         mPresenter.getUserCenter();
    }

    private void goPassword(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("mobile", userMobile);
        startActivity(ChangePswActivity.class, bundle);
    }
}
