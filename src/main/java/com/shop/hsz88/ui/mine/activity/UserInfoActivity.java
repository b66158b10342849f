/*
 * Profile editor screen. initData asks the presenter for the user's data, and onUserMessageSuccess
 * fills the views and the cached ids. Taps open child screens for the nickname and the
 * recommender, whose results come back through onActivityResult. Other taps open a sex picker, a
 * birthday date picker, an image selector that uploads through the presenter, or a store-status
 * screen. Submit reads the current view texts and sends the photo id, nickname, sex id and
 * birthday to the presenter; a successful save reloads the data.
 */
package com.shop.hsz88.ui.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.ui.merchant.MerchantInfoActivity;
import com.shop.hsz88.ui.merchant.MerchantResultActivity;
import com.shop.hsz88.ui.mine.bean.SexBean;
import com.shop.hsz88.ui.mine.bean.UploadImaBean;
import com.shop.hsz88.ui.mine.bean.UserMessageBean;
import com.shop.hsz88.ui.mine.present.UserInfoPersent;
import com.shop.hsz88.ui.mine.view.UserInfoView;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MyDensityUtils;
import com.shop.hsz88.utils.MyLog;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.utils.ResourUtils;
import com.shop.picture.utils.PictureSelectorUtils;
import com.misano.permission.annotation.NeedPermission;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 用户信息
 */
public class UserInfoActivity extends BaseMvpActivity<UserInfoPersent> implements UserInfoView {

    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.top_view_success)
    TextView topViewSuccess;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.ll_logo)
    LinearLayout llLogo;
    @BindView(R.id.tv_invitation)
    TextView tvInvitation;
    @BindView(R.id.ll_invitation)
    LinearLayout llInvitation;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.ll_nick)
    LinearLayout llNick;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    /**
     * Built on first use and then reused, so the picker's listeners are attached only once.
     */
    private TimePickerView pvCustomTime;
    private OptionsPickerView pvSexPickerView;
    private String compressPath;  //压缩图片path
    /**
     * supplierId and store_id both hold the store id as text; store_id is the one passed to the
     * merchant screens.
     */
    private String supplierId;
    /**
     * Selects which merchant screen the store row opens; see getStoreStatus.
     */
    private int storeStatus; //店铺审核状态
    private String store_id; //店铺ID
    /**
     * Sex code sent on save: 1, 0 or -1, as in getSexData. It changes only from loaded data or
     * from the picker, never from tvSex's text.
     */
    private int sex_id;
    /**
     * Id of the current avatar attachment. It is replaced after each successful upload and sent on
     * save.
     */
    private long photo_id;
    private String strBirthday;
    private String strNickName;
    private String strRecommend;
    private String strSex;
    /**
     * Request codes that let onActivityResult tell the recommender result apart from the nickname
     * result.
     */
    private static final int REQUEST_RCOMM = 0X66;
    private static final int REQUEST_NICK = 0X67;


    @Override
    protected UserInfoPersent createPresenter() {
        return new UserInfoPersent(this);
    }

    @Override
    protected void initData() {
        topViewText.setText("用户信息");
        // The response arrives in onUserMessageSuccess.
        mPresenter.getUserMessage();
    }

    /**
     * The list order is the picker's index order: index 0 is 男 with id 1, index 1 is 女 with id 0,
     * and index 2 is 保密 with id -1. A fresh list is built on each call.
     */
    public static List<SexBean> getSexData() {
        List<SexBean> list = new ArrayList<>();
        list.add(new SexBean(1, "男"));
        list.add(new SexBean(0, "女"));
        list.add(new SexBean(-1, "保密"));
        return list;
    }

    private void setUserData(UserMessageBean messageBean) {
        // A null bean leaves the screen unchanged.
        if (messageBean != null) {
            if (!TextUtils.isEmpty(messageBean.getPhoto())) {
                // Absolute URLs are used as they are, and relative paths get the fixed static-host
                // prefix. An empty or null photo falls through to setIcon's placeholder.
                if (messageBean.getPhoto().startsWith("http")) {
                    setIcon(messageBean.getPhoto());
                } else {
                    setIcon("https://static.example/" + messageBean.getPhoto());
                }
            } else {
                setIcon(messageBean.getPhoto());
            }
            supplierId = String.valueOf(messageBean.getStore_id());
            storeStatus = messageBean.getStoreStatus();
            tvNickName.setText(messageBean.getNickName());
            strNickName = messageBean.getNickName();
            sex_id = messageBean.getSex();
            store_id = String.valueOf(messageBean.getStore_id());
            photo_id = messageBean.getPhoto_id();
            tvBirthday.setText(messageBean.getBirthday());
            tvInvitation.setText(messageBean.getInvite_code());
            tvRecommend.setText(messageBean.getReferrer());
            setSex(messageBean.getSex());
        }
    }

    /**
     * Loads the image with a 4dp corner radius; an empty or null path shows the bundled logo
     * instead.
     */
    private void setIcon(String imgPath) {
        if (!TextUtils.isEmpty(imgPath)) {
            GlideUtils.loadRadiusImg(this, MyDensityUtils.dp2px(4), imgPath, ivLogo);
        } else {
            ivLogo.setImageResource(R.mipmap.qdz_logo);
        }
    }

    private void setSex(int sex) {
        // Mirrors getSexData's ids. Any other code shows the 请选择 prompt.
        switch (sex) {
            case 0:
                tvSex.setText("女");
                break;
            case 1:
                tvSex.setText("男");
                break;
            case -1:
                tvSex.setText("保密");
                break;
            default:
                tvSex.setText("请选择");
                break;
        }
    }


    /**
     * 判断店铺的状态
     */
    private void getStoreStatus(int storeStatus) {
        // Status codes route in groups. 0 starts a new merchant application, 15 and 20 edit the
        // existing one, 5 and 10 show the audit screen, and 6 and 11 show the failure screen with
        // the store id. Any other value does nothing.
        switch (storeStatus) {
            case 0:
                //去填写商家入驻
                MerchantInfoActivity.createMerchant(this);
                break;
            case 15:
            case 20:
                //修改商家信息
                MerchantInfoActivity.editMerchant(this, store_id, storeStatus);
                break;
            case 5:
            case 10:
                MerchantResultActivity.createAudit(this);
                break;
            case 6:
            case 11:
                MerchantResultActivity.createFail(this, store_id);
                break;

        }
    }

    private void getDataMaganer() {
        // Refreshes the cached strings from what the views show now, so later logic sees edits
        // made by the pickers and the result screens.
        strNickName = tvNickName.getText().toString().trim();
        strSex = tvSex.getText().toString().trim();
        strBirthday = tvBirthday.getText().toString().trim();
        strRecommend = tvRecommend.getText().toString().trim();
    }

    private void setTick() {
        getDataMaganer();
        // The recommender screen opens only while no recommender is shown; once one is set, the
        // row does nothing.
        if (!TextUtils.isEmpty(strRecommend)) {
            return;
        }
        Intent intent = new Intent(UserInfoActivity.this, UserRecommendActivity.class);
        if (!TextUtils.isEmpty(strRecommend)) {
            intent.putExtra("recommed", strRecommend);
        }
        startActivityForResult(intent, REQUEST_RCOMM);
    }

    @Override
    public void onUserMessageSuccess(BaseModel<UserMessageBean> model) {
        // Only code 10000 fills the screen; any other code shows the server's message.
        if (model.getCode() == 10000) {
            setUserData(model.getData());
        } else {
            MyToast.showShort(UserInfoActivity.this, model.getMessage());
        }
    }

    @Override
    public void onUpLoadImgSuccess(BaseModel<UploadImaBean> model) {
        if (model.getCode() == 10000) {
            // A response without an accessory keeps the old photo id and icon. Codes other than
            // 10000 are ignored with no message.
            if (model.getData().accessory != null) {
                UploadImaBean.AccessoryBean accessoryBean = model.getData().accessory;
                photo_id = Long.valueOf(accessoryBean.id);
                // For example, path "a/b" and name "c.jpg" give the static-host prefix followed by
                // "a/b/c.jpg".
                String path = "https://static.example/" + accessoryBean.path + "/" + accessoryBean.name;
                setIcon(path);
            }
        }
    }

    @Override
    public void onUserSaveSuccess(Object data) {
        // Only a Boolean true counts as success; false or any other object shows the failure
        // toast. Reloading after success refreshes the views from the server.
        if (data.equals(true)) {
            MyToast.showShort(this, "保存成功");
            mPresenter.getUserMessage();
        } else {
            MyToast.showShort(this, "保存失败");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned data replaces the text. A null intent leaves
        // the text unchanged.
        if (data != null) {
            if (requestCode == REQUEST_RCOMM) {
                // The recommender comes back under the same "recommed" key used when the screen
                // was launched.
                strRecommend = data.getStringExtra("recommed");
                tvRecommend.setText(strRecommend);
            }
            if (requestCode == REQUEST_NICK) {
                strNickName = data.getStringExtra("nickname");
                tvNickName.setText(strNickName);
            }
        }
    }

    @OnClick({R.id.top_view_back, R.id.ll_logo, R.id.ll_nick, R.id.tv_nick_name, R.id.ll_name, R.id.ll_sex,
            R.id.tv_sex, R.id.ll_birthday, R.id.tv_birthday, R.id.btn_submit, R.id.ll_recommend, R.id.tv_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:  //返回
                finish();
                break;
            case R.id.ll_logo: //修改logo
                getPremission();
                break;
            case R.id.tv_nick_name:
            case R.id.ll_nick:  //昵称
                getDataMaganer();
                // Passes the current nickname so the child screen can prefill it; the reply comes
                // back under the same "nickname" key.
                Intent intentNickName = new Intent(UserInfoActivity.this, NickNameActivity.class);
                if (!TextUtils.isEmpty(strNickName)) {
                    intentNickName.putExtra("nickname", strNickName);
                }
                startActivityForResult(intentNickName, REQUEST_NICK);
                break;
            case R.id.tv_sex:
            case R.id.ll_sex: //修改性别
                // The sex picker is created on first use, and its option list is set again each
                // time it opens.
                if (pvSexPickerView == null) {
                    initSex();
                }
                pvSexPickerView.setNPicker(getSexData(), null, null);
                pvSexPickerView.show();
                break;
            case R.id.tv_birthday:
            case R.id.ll_birthday: //修改生日
                // After the first call initTimePicker returns at once, so the picker keeps its
                // previous selection between openings.
                initTimePicker();
                pvCustomTime.show();
                break;
            case R.id.btn_submit:  //保存修改信息
                saveUserMessage();
                break;
            case R.id.tv_recommend:
            case R.id.ll_recommend:  //推荐人
                setTick();
                break;
            case R.id.ll_name:  //商家入驻
                getStoreStatus(storeStatus);
                break;

        }
    }

    private void saveUserMessage() {
        getDataMaganer();
        // Sends sex_id rather than the label in tvSex; the recommender is not part of this
        // request.
        mPresenter.saveUserMessage(photo_id, strNickName, sex_id, strBirthday);
    }


    //日期格式化
    private String getTime(Date date) {//可根据需要自行截取数据显示
        // For example, a picked 1 January 2000 becomes "2000-01-01". The formatter is created on
        // each call and uses the device's default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    //时间选择器
    private void initTimePicker() {
        if (pvCustomTime != null) {
            return;
        }
        Calendar startData = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is January and the range starts on 1900-01-01.
        startData.set(1900, 0, 1);

        Calendar selectData = Calendar.getInstance();
        // The picker opens with 2000-01-01 selected.
        selectData.set(2000, 0, 1);

        // The upper bound is the moment the picker is first built, so dates after that cannot be
        // chosen.
        Calendar endData = Calendar.getInstance();
        pvCustomTime = new TimePickerBuilder(this, (date, v) -> {
            //选中事件回调
            tvBirthday.setText(getTime(date));
        })
                .setLayoutRes(R.layout.dialog_user_info_date_picker_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData fires the builder's callback, which writes the
                                // formatted date into tvBirthday. Cancel only dismisses, so the
                                // text stays as it was.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setDate(selectData)
                .setRangDate(startData, endData)
                .setContentTextSize(20)
                .setTextColorCenter(0xFF03C343)
                .setTextColorOut(0XFF525D6C)
                .setItemVisibleCount(5)
                .isAlphaGradient(true)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .isCenterLabel(false)
                .setDividerColor(0XFFF5F6F6)
                .build();
    }


    /**
     * 拍照或者选取照片
     */
    @NeedPermission(value = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
            permissionDenied = Manifest.permission.CAMERA)
    private void getPremission() {
        // The callback uploads the compressed path of the first selected image, and an empty
        // result does nothing. The upload's outcome arrives in onUpLoadImgSuccess.
        PictureSelectorUtils.Companion.openSingleSelector(this, 1, true, 1, list -> {
            //图片选择结果回调
            if (list.size() > 0) {
                compressPath = list.get(0).getCompressPath();
                MyLog.d("qdz", "==图片路径==" + compressPath);
                mPresenter.getUpLoadImg(compressPath);
            }
        });

    }

    //性别选择器
    private void initSex() {
        //条件选择器
        pvSexPickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            SexBean sexBean = getSexData().get(options1);
            // options1 is the index into getSexData; for example, index 2 sets 保密 and sex_id -1.
            tvSex.setText(sexBean.getName());
            sex_id = sexBean.id;
        }).setLineSpacingMultiplier(2.5f)
                .isDialog(false)
                .setSubmitColor(ResourUtils.getColor(this, R.color.color_43))
                .setCancelColor(ResourUtils.getColor(this, R.color.color_43))
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .isAlphaGradient(true)
                .build();

        //选项默认值
        pvSexPickerView.setSelectOptions(0, 1, 1);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }
}
