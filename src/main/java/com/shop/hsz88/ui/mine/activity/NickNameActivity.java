/*
 * Screen for editing a nickname. initData shows the current name, taken from the "nickname" extra,
 * with input limits applied. Tapping save returns the trimmed text to the caller as a RESULT_OK
 * result under the same extra key. An empty entry shows a toast and keeps the screen open.
 */
package com.shop.hsz88.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseActivity;
import com.shop.hsz88.utils.EdCursorUtils;
import com.shop.hsz88.utils.FilterUtil;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.utils.ResourUtils;

/**
 * 设置昵称
 */
public class NickNameActivity extends BaseActivity {

    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.top_view_success)
    TextView topViewSuccess;
    @BindView(R.id.set_nick)
    EditText setNick;

    private String strNickName;//昵称

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        topViewText.setText("昵称");
        topViewSuccess.setVisibility(View.VISIBLE);
        topViewSuccess.setTextColor(ResourUtils.getColor(this, R.color.color_43));
        topViewSuccess.setText("保存");

        Intent intent = getIntent();
        // With no intent the method stops here, leaving the field unfiltered and empty.
        if (intent == null) {
            return;
        }
        strNickName = intent.getStringExtra("nickname");
        //设置光标位置
        EdCursorUtils.setEditTextCursorLocation(setNick);
        // Filters are set before the text, so a passed-in nickname already goes through the
        // character pattern and the 10-character limit when setText runs.
        InputFilter[] filters = {FilterUtil.getInputFilter(this, "[A-Za-z0-9_\\-\\u4e00-\\u9fa5]+"), new InputFilter.LengthFilter(10)};
        setNick.setFilters(filters);
        setNick.setText(strNickName);
    }

    @OnClick({R.id.top_view_back, R.id.top_view_success})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
            case R.id.top_view_success:
                // The text is trimmed first, so a name made only of spaces counts as empty.
                strNickName = setNick.getText().toString().trim();
                if (TextUtils.isEmpty(strNickName)) {
                    MyToast.showShort(this, "请输入昵称");
                    return;
                }

                intent = new Intent();
                intent.putExtra("nickname", strNickName);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nick_name;
    }
}
