/*
 * Shows a static rules screen using the layout from getLayoutId. initView sets a white status bar
 * and the title text, and initData does nothing. The only bound click, on the back view, finishes
 * the activity.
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

public class HometownListRulesActivity extends BaseActivity {

    @BindView(R.id.top_view_text)
    TextView topViewText;

    /**
     * FLAG_ACTIVITY_NEW_TASK: the ranking starts it from the application context, where Android
     * requires the flag.
     */
    public static void start (Context context){
        context.startActivity(new Intent(context,HometownListRulesActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hometown_list_rules;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setStatusBarColor(false,true,R.color.white);

        topViewText.setText("活动规则");

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.top_view_back})
    void OnClick (View v){
        // Only top_view_back is bound to this method, so any other id falls through the switch and
        // does nothing.
        switch (v.getId()){
            case R.id.top_view_back:
                finish();
                break;
        }
    }


}
