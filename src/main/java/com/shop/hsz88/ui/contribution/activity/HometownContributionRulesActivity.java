/*
 * Shows the hometown contribution rules page. start launches it, and initView sets the title and
 * builds the exchange-rule sentence from Constant.ContributionValue. The only click handled is the
 * back button, which finishes the activity.
 */
package com.shop.hsz88.ui.contribution.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseActivity;
import com.shop.hsz88.constant.Constant;

public class HometownContributionRulesActivity extends BaseActivity {

    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.tv_contribution_value)
    TextView tv_contribution_value;


    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context, such as the application
     * context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HometownContributionRulesActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hometown_contribution_rules;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBarColor(false,true, R.color.white);
        topViewText.setText("家乡贡献值规则");
        // The ratio is concatenated as-is, so the number shown is whatever
        // Constant.ContributionValue holds when the view is initialised.
        tv_contribution_value.setText("1.家乡贡献值可兑换好礼，兑换比例为" + Constant.ContributionValue + "点家乡贡献值可抵1块钱。");
    }


    @Override
    protected void initData() {

    }



    @OnClick({R.id.top_view_back})
    void OnClick(View view) {
        // Any id other than top_view_back falls through with no action.
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
        }
    }
}
