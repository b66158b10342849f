/*
 * Screen for entering a new delivery address: the user types a name, a phone number and a detail
 * line, picks a region in a separate picker activity, and taps save. initView limits and filters
 * the input fields, and onViewClicked routes the three tappable views. onActivityResult stores the
 * picked region IDs and names in fields, and showCityPicker passes them back so the picker can
 * reopen at the earlier choice. postSave checks the inputs and the region, then hands everything
 * to the presenter, whose success callback onAdderSaveSuccess shows a toast and closes the screen.
 */
package com.shop.hsz88.ui.mine.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.shop.hsz88.R;
import com.shop.hsz88.addresspicker.AddressPickerActivity;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.mine.present.NewAdderPresent;
import com.shop.hsz88.ui.mine.view.NewAdderView;
import com.shop.hsz88.utils.FilterUtil;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.utils.RegexUtil;
import com.shop.hsz88.utils.ResourUtils;

/**
 * 新增收货地址
 */
public class NewAddressActivity extends BaseMvpActivity<NewAdderPresent> implements NewAdderView {

    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.top_view_success)
    TextView topViewSuccess;
    @BindView(R.id.address_name)
    EditText etName;
    @BindView(R.id.address_telNum)
    EditText etTelNum;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.address_area)
    RelativeLayout addressArea;
    @BindView(R.id.address_detail)
    EditText etAddressDetail;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @BindView(R.id.tv_district)
    TextView tvDistrict;

    /**
     * These are empty until the picker returns a result. They are sent both to the picker and to
     * the save request.
     */
    private String provinceId, cityId, countyId, streetId;//省市县街道Id
    private String provinceName, cityName, countyName, streetName;
    private String isDefault;

    @Override
    protected void initData() {
        initView();
    }

    private void initView() {
        topViewText.setText("新增收货地址");
        topViewSuccess.setText("保存");
        topViewSuccess.setVisibility(View.VISIBLE);
        topViewSuccess.setTextColor(ResourUtils.getColor(R.color.color_43));

        // Phone input is cut at 15 characters; its format is checked only at save time, by
        // RegexUtils.isMobileExact.
        InputFilter[] telFilters = {new InputFilter.LengthFilter(15)};
        etTelNum.setFilters(telFilters);

        InputFilter[] nameFilters = {FilterUtil.getInputFilter(this, "[A-Za-z0-9_\\-\\u4e00-\\u9fa5]+"), new InputFilter.LengthFilter(10)};
        etName.setFilters(nameFilters);

        // The detail line uses the same character set but has a 50-character cap.
        InputFilter[] addrFilters = {FilterUtil.getInputFilter(this, "[A-Za-z0-9_\\-\\u4e00-\\u9fa5]+"), new InputFilter.LengthFilter(50)};
        etAddressDetail.setFilters(addrFilters);
    }

    @Override
    protected NewAdderPresent createPresenter() {
        return new NewAdderPresent(this);
    }

    @OnClick({R.id.top_view_back, R.id.top_view_success, R.id.address_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
            case R.id.address_area:
                showCityPicker();
                break;
            case R.id.top_view_success:
                postSave();
                break;
        }
    }

    //保存收货地址
    private void postSave() {
        // Checks run in this order and stop at the first failure, so only one toast shows: empty
        // name, empty phone, empty detail, malformed phone, then region. For example, a blank name
        // together with a bad phone reports only the name.
        String name = etName.getText().toString().trim();
        String tel = etTelNum.getText().toString().trim();
        String address = etAddressDetail.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            MyToast.showShort(QdzApplication.mContext, "请输入收货人姓名");
            return;
        } else if (TextUtils.isEmpty(tel)) {
            MyToast.showShort(QdzApplication.mContext, "请输入收货人手机号码");
            return;
        } else if (TextUtils.isEmpty(address)) {
            MyToast.showShort(QdzApplication.mContext, "请输入详细地址");
            return;
        } else if (!RegexUtils.isMobileExact(tel)) {
            MyToast.showShort(QdzApplication.mContext, "请输入正确的手机号");
            return;
        } else if (!RegexUtil.isNullEmpty(provinceName) || !RegexUtil.isNullEmpty(cityName)
                || !RegexUtil.isNullEmpty(countyName) || !RegexUtil.isNullEmpty(streetName)) {
            MyToast.showShort(QdzApplication.mContext, "请选择所在地区");
            return;
        }

        // The checkbox becomes the string flag "1" or "0" that the presenter receives.
        if (cbDefault.isChecked()) {
            isDefault = "1";
        } else {
            isDefault = "0";
        }

        // Arguments go in this order: phone, name, street ID, detail, default flag, then province,
        // city and county IDs.
        mPresenter.saveAdder(tel, name, streetId, address, isDefault, provinceId, cityId, countyId);
    }

    public void showCityPicker() {
        // The picker receives the four IDs but only three names; the street name is not passed.
        AddressPickerActivity.start(this, provinceId, cityId, countyId, streetId, provinceName, cityName, countyName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, cancelled picks and null data all leave the earlier region
        // untouched.
        if (resultCode == RESULT_OK && requestCode == AddressPickerActivity.REQUEST_ADDRESS) {
            if (data != null) {
                provinceId = data.getStringExtra("provinceId");
                cityId = data.getStringExtra("cityId");
                countyId = data.getStringExtra("countyId");
                streetId = data.getStringExtra("streetId");
                provinceName = data.getStringExtra("provinceName");
                cityName = data.getStringExtra("cityName");
                countyName = data.getStringExtra("countyName");
                streetName = data.getStringExtra("streetName");

                // The names are shown joined with no separators, and a missing extra appears as
                // "null" in the text.
                tvDistrict.setText(provinceName + cityName + countyName + streetName);
            }
        }
    }

    @Override
    public void onAdderSaveSuccess(BaseModel<String> baseModel) {
        // No setResult call comes before finish, so a caller that started this screen for a result
        // gets the default cancelled code.
        MyToast.showShort(QdzApplication.mContext, "保存成功");
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_address;
    }

}
