/*
 * Shows the outcome of a store application in one of three states, chosen by the int extra "type";
 * the store id travels as the extra "id". The static create methods are the entry points, and each
 * goes through start(), which always puts both extras, so "id" is null for the success and audit
 * states. initData reads the extras and fills the title, result, tip and button texts. In the
 * failed state the button hands the store id to MerchantInfoActivity.editMerchant before closing.
 */
package com.shop.hsz88.ui.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseActivity;

/**
 * 申请入驻-结果页：提交成功、审核中、审核未通过三种。
 * 审核未通过时带上店铺 id，"修改资料"进入 MerchantInfoActivity 的修改模式重新提交。
 */
public class MerchantResultActivity extends BaseActivity {

    private static final int TYPE_SUBMIT_SUCCESS = 1;
    private static final int TYPE_AUDIT = 2;
    private static final int TYPE_FAIL = 3;
    /**
     * 结果页不知道具体的审核状态码，传 -1 时 MerchantInfoActivity 的按钮和弹窗保持默认
     */
    private static final int STORE_STATUS_UNKNOWN = -1;

    private int mType;
    private String mStoreId;

    /**
     * 资料提交成功
     */
    public static void createSubmitSuccess(Context context) {
        start(context, TYPE_SUBMIT_SUCCESS, null);
    }

    /**
     * 审核中
     */
    public static void createAudit(Context context) {
        start(context, TYPE_AUDIT, null);
    }

    /**
     * 审核未通过，storeId 用于修改资料
     */
    public static void createFail(Context context, String storeId) {
        start(context, TYPE_FAIL, storeId);
    }

    /**
     * The one place that builds the Intent, so the keys "type" and "id" used here must match the
     * ones initData reads.
     */
    private static void start(Context context, int type, String storeId) {
        Intent intent = new Intent(context, MerchantResultActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", storeId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // A missing type extra falls back to TYPE_SUBMIT_SUCCESS. Any unknown value also lands in
        // the default branch below; for example, type 7 shows the submit-success texts.
        mType = getIntent().getIntExtra("type", TYPE_SUBMIT_SUCCESS);
        mStoreId = getIntent().getStringExtra("id");

        TextView title = findViewById(R.id.top_view_text);
        TextView result = findViewById(R.id.tv_result);
        TextView tip = findViewById(R.id.tv_result_tip);
        TextView button = findViewById(R.id.btn_result);
        title.setText("申请入驻");
        switch (mType) {
            case TYPE_AUDIT:
                result.setText("审核中");
                tip.setText("您的入驻申请正在审核中，请耐心等待");
                button.setText("我知道了");
                break;
            case TYPE_FAIL:
                result.setText("审核未通过");
                tip.setText("您的入驻申请未通过审核，请修改资料后重新提交");
                button.setText("修改资料");
                break;
            default:
                result.setText("提交成功");
                tip.setText("您的入驻申请已提交，我们会尽快审核");
                button.setText("我知道了");
                break;
        }

        findViewById(R.id.top_view_back).setOnClickListener(v -> finish());
        button.setOnClickListener(v -> {
            // finish() runs on every path, so after the edit button this page is already gone and
            // pressing back on the edit page does not return here.
            if (mType == TYPE_FAIL) {
                MerchantInfoActivity.editMerchant(this, mStoreId, STORE_STATUS_UNKNOWN);
            }
            finish();
        });
    }
}
