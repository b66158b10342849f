/*
 * Screen for entering an inviter code. It shows any value passed in as the "strRecommend" extra.
 * On save it trims and checks the input and hands it to the presenter's bindReferrer. When the
 * response code is 10000 it returns the saved value to the caller as the "recommed" extra with
 * RESULT_OK; any other code keeps the screen open and shows the server message.
 */
package com.shop.hsz88.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.ui.mine.present.UserRecommendPresent;
import com.shop.hsz88.ui.mine.view.UserRecommendView;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.utils.ResourUtils;
import com.shop.hsz88.widgets.NullMenuEditText;

public class UserRecommendActivity extends BaseMvpActivity<UserRecommendPresent> implements UserRecommendView {

    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.top_view_success)
    TextView topViewSuccess;
    @BindView(R.id.set_recommed)
    NullMenuEditText setRecommed;

    /**
     * Holds the caller's value at first and is overwritten with the trimmed input on each save
     * attempt, so the result sent back is the last submitted value.
     */
    private String recommed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_recommend;
    }

    @Override
    protected UserRecommendPresent createPresenter() {
        return new UserRecommendPresent(this);
    }

    @Override
    protected void initData() {
        // The save action is a header text view made visible and labelled here; its clicks arrive
        // through onViewClicked.
        topViewText.setText("设置邀请人");
        topViewSuccess.setVisibility(View.VISIBLE);
        topViewSuccess.setTextColor(ResourUtils.getColor(this,R.color.color_43));
        topViewSuccess.setText("保存");
        Intent intent = getIntent();
        // Without an intent the input stays empty and recommed stays null; the header setup above
        // has already run.
        if (intent==null){
            return;
        }
        recommed=intent.getStringExtra("strRecommend");
        setRecommed.setText(recommed);

    }


    @Override
    public void onUserRecommendSuccess(BaseModel<Object> model) {
        // Only code 10000 is treated as success, and the returned intent carries recommed as last
        // set by postData.
        if (model.getCode() == 10000) {
            Intent intent = new Intent();
            intent.putExtra("recommed",recommed);
            setResult(RESULT_OK,intent);
            finish();
        }else {
            MyToast.showShort(this,model.getMessage());
        }

    }

    @OnClick({R.id.top_view_back, R.id.top_view_success})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.top_view_back:
                finish();
                break;
            //提交邀请人
            case R.id.top_view_success:
                postData();
                // The keyboard is hidden whether or not postData sent a request.
                KeyboardUtils.hideSoftInput(UserRecommendActivity.this);
                break;
            default:
                break;
        }
    }

    /**
     * 提交邀请人
     */
    private void postData() {
        recommed = setRecommed.getText().toString().trim();
        // Because the text was trimmed first, isEmpty catches both an empty field and one holding
        // only spaces, and nothing is sent.
        if (TextUtils.isEmpty(recommed)) {
            MyToast.showShort(this, "邀请人不能为空");
            return;
        }
        mPresenter.bindReferrer(recommed);
    }

}
