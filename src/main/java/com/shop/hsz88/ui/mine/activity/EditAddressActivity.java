/*
 * Edits one saved delivery address. The address arrives as JSON in the "adder" intent extra, is
 * parsed with Gson, and is copied into the form and into the region id and name fields. The region
 * can be changed through AddressPickerActivity, whose result lands in onActivityResult and
 * overwrites those fields. Saving validates the form and sends it through the presenter's
 * UpDataSaveAdder; deleting asks for confirmation and then calls getAddressdedel. Each success
 * callback shows a toast and closes the screen.
 */
package com.shop.hsz88.ui.mine.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.shop.hsz88.R;
import com.shop.hsz88.addresspicker.AddressPickerActivity;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.mine.bean.AddressListBean;
import com.shop.hsz88.ui.mine.present.AdderPresent;
import com.shop.hsz88.ui.mine.view.AdderView;
import com.shop.hsz88.utils.FilterUtil;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.utils.RegexUtil;
import com.shop.hsz88.utils.ResourUtils;
import com.shop.hsz88.widgets.MyDialog;

public class EditAddressActivity extends BaseMvpActivity<AdderPresent> implements AdderView {

    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.top_view_success)
    TextView topViewSuccess;
    @BindView(R.id.add_address_name)
    EditText etName;
    @BindView(R.id.add_address_telNum)
    EditText etTelNum;
    @BindView(R.id.address_tv_district)
    TextView TvDistrict;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @BindView(R.id.add_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.del_address)
    TextView delAddress;


    /**
     * Server id of the edited address, sent with both the save and the delete request.
     */
    private String address_id;

    /**
     * "1" marks the default address. The value is read from the bean, then replaced by the
     * checkbox state ("1" or "0") on save.
     */
    private String isDefault;

    private AddressListBean.AddrsBean addrsBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected AdderPresent createPresenter() {
        return new AdderPresent(this);
    }

    @Override
    protected void initData() {
        topViewText.setText("修改收货地址");
        initView();
    }

    private void initView() {

        topViewSuccess.setText("保存");
        topViewSuccess.setVisibility(View.VISIBLE);
        topViewSuccess.setTextColor(ResourUtils.getColor(R.color.color_43));
        // The phone is limited to 15 characters. The name is limited to 10 and the detail to 50,
        // both also filtered through FilterUtil with a pattern of ASCII letters, digits,
        // underscore, hyphen and CJK ideographs.
        etTelNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        etName.setFilters(new InputFilter[]{FilterUtil.getInputFilter(this, "[A-Za-z0-9_\\-\\u4e00-\\u9fa5]+"),
                new InputFilter.LengthFilter(10)});
        etAddressDetail.setFilters(
                new InputFilter[]{FilterUtil.getInputFilter(this, "[A-Za-z0-9_\\-\\u4e00-\\u9fa5]+"),
                        new InputFilter.LengthFilter(50)});
        // The whole address comes from the "adder" extra; its id, names and region ids seed the
        // fields filled in setData.
        Intent intent = getIntent();
        if (intent != null) {
            String getJson = intent.getStringExtra("adder");
            Gson gson = new Gson();
            addrsBean = gson.fromJson(getJson, AddressListBean.AddrsBean.class);
        }
        setData(addrsBean);
    }

    private void setData(AddressListBean.AddrsBean addrsBean) {
        etName.setText(addrsBean.getTrueName());
        etTelNum.setText(addrsBean.getMobile());
        // The region line is the four names joined with no separator, province through town read
        // back to back.
        String tv = addrsBean.getProvince() + addrsBean.getCity() + addrsBean.getDistrict() +
                addrsBean.getTown();
        TvDistrict.setText(tv);
        etAddressDetail.setText(addrsBean.getArea_info());
        address_id = addrsBean.getId();
        provinceName = addrsBean.getProvince();
        cityName = addrsBean.getCity();
        countyName = addrsBean.getDistrict();
        streetName = addrsBean.getTown();

        provinceId = addrsBean.getProvinceId();
        cityId = addrsBean.getCityId();
        countyId = addrsBean.getDistrictId();
        streetId = addrsBean.getTownId();

        isDefault = addrsBean.getDefault_val();
        // A default address keeps the box checked and disabled, so it cannot be unset here; any
        // other address can be made default by checking the box.
        if ("1".equals(isDefault)) {
            cbDefault.setChecked(true);
            cbDefault.setEnabled(false);
        } else {
            cbDefault.setChecked(false);
            cbDefault.setEnabled(true);
        }
    }

    @OnClick({R.id.top_view_back, R.id.top_view_success, R.id.del_address, R.id.address_tv_district})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
            case R.id.top_view_success:
                //保存
                postSave();
                break;
            case R.id.del_address:
                //删除
                MyDialog myDialog = new MyDialog(this, "确认删除地址吗?", "取消", "删除");
                myDialog.show();
                myDialog.negative.setOnClickListener(v -> myDialog.dismiss());
                myDialog.positive.setOnClickListener(v -> {
                    myDialog.dismiss();
                    // The default check happens after the user confirms, so a default address is
                    // refused with a toast and no request is sent.
                    if ("1".equals(isDefault)) {
                        MyToast.showShort(QdzApplication.mContext, "默认地址不能删除");
                    } else {
                        mPresenter.getAddressdedel(address_id);
                    }

                });
                break;
            case R.id.address_tv_district:
                //选择省市县区
                showCityPicker();
                break;
        }
    }

    /**
     * Checks run in order: name, phone and detail must be non-empty, the phone must pass
     * RegexUtils.isMobileExact, and then the region ids are checked. The first failure shows a
     * toast and stops the save.
     */
    private void postSave() {
        String trueName = etName.getText().toString().trim();
        String mobile = etTelNum.getText().toString().trim();
        String address = etAddressDetail.getText().toString().trim();
        if (TextUtils.isEmpty(trueName)) {
            MyToast.showShort(QdzApplication.mContext, "请输入收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            MyToast.showShort(QdzApplication.mContext, "请输入收货人手机号码");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            MyToast.showShort(QdzApplication.mContext, "请输入详细地址");
            return;
        }

        if (!RegexUtils.isMobileExact(mobile)) {
            MyToast.showShort(QdzApplication.mContext, "请输入正确的手机号");
            return;
        }
        // The save continues only when RegexUtil.isNullEmpty returns true for all four region ids.
        if (!(RegexUtil.isNullEmpty(provinceId) && RegexUtil.isNullEmpty(cityId) && RegexUtil.isNullEmpty(countyId)
                && RegexUtil.isNullEmpty(streetId))) {
            MyToast.showShort(QdzApplication.mContext, "请选择所在地区");
            return;
        }

        if (cbDefault.isChecked()) {
            isDefault = "1";
        } else {
            isDefault = "0";
        }
        // Argument order is id, phone, name, street id, detail, default flag, then the province,
        // city and county ids.
        mPresenter.UpDataSaveAdder(address_id, mobile, trueName, streetId, address, isDefault, provinceId, cityId,
                countyId);
    }

    @Override
    public void onAdderSaveSucess(BaseModel<String> adderBean) {
        MyToast.showShort(QdzApplication.mContext, "保存成功");
        finish();
    }

    @Override
    public void onAddressdelSucccess(BaseModel<String> reviewOrderBean) {
        MyToast.showShort(QdzApplication.mContext, "删除成功");
        finish();
    }

    @Override
    public void onAddressDefaultSuccess(BaseModel<String> addressDefaultBean) {

    }

    /**
     * Region chosen for the address. It is seeded from the bean in setData, replaced by the picker
     * result, and its ids are sent on save; the names only feed the picker and the region text.
     */
    private String provinceId, cityId, countyId, streetId;
    private String provinceName, cityName, countyName, streetName;

    public void showCityPicker() {


        // The current ids and names preselect the picker's choices; streetName is not passed.
        AddressPickerActivity.start(EditAddressActivity.this,
                provinceId, cityId, countyId, streetId,
                provinceName, cityName, countyName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the address picker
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
                // The text is rebuilt the same way as in setData, with the four names joined
                // together.
                TvDistrict.setText(provinceName + cityName + countyName + streetName);
            }
        }
    }
}
