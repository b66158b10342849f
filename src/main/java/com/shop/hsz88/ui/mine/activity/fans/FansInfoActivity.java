/*
 * Shows one fan's detail page. The fan id arrives as the "id" extra set by start and is passed to
 * the presenter, and onSuccessFansDetailInfo fills in the name, inviter, money amounts and invite
 * counts and stores three timestamps. Tapping the info icon formats those timestamps with TimeUtil
 * and shows them in a dialog, and the two estimate rows open dialogs with explanatory text.
 */
package com.shop.hsz88.ui.mine.activity.fans;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.ui.mine.activity.fans.bean.FansInfoBean;
import com.shop.hsz88.ui.mine.activity.fans.dialog.FansEstimateDialog;
import com.shop.hsz88.ui.mine.activity.fans.dialog.FansInfoDialog;
import com.shop.hsz88.ui.mine.activity.fans.present.FansInfoPresent;
import com.shop.hsz88.ui.mine.activity.fans.view.FansInfoView;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.TimeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class FansInfoActivity extends BaseMvpActivity<FansInfoPresent> implements FansInfoView {
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.user_icon)
    CircleImageView user_icon;
    @BindView(R.id.tv_fans_name)
    TextView tv_fans_name;
    @BindView(R.id.tv_inviter)
    TextView tv_inviter;
    @BindView(R.id.tv_inviter_fans)
    TextView tv_inviter_fans;
    @BindView(R.id.tv_inviter_contribution)
    TextView tv_inviter_contribution;
    @BindView(R.id.tv_month_estimated)
    TextView tv_month_estimated;
    @BindView(R.id.tv_month_settlement)
    TextView tv_month_settlement;
    @BindView(R.id.tv_today_forecast)
    TextView tv_today_forecast;
    @BindView(R.id.tv_today_settlement)
    TextView tv_today_settlement;
    @BindView(R.id.tv_cumulative_settlement)
    TextView tv_cumulative_settlement;

    @BindView(R.id.tv_last_month_settlement)
    TextView tv_last_month_settlement;
    @BindView(R.id.tv_inviter_count)
    TextView tv_inviter_count;
    @BindView(R.id.tv_inviter_seven_count)
    TextView tv_inviter_seven_count;
    @BindView(R.id.tv_inviter_thirty_count)
    TextView tv_inviter_thirty_count;
    /**
     * Timestamps from the detail response, kept for the info dialog; they stay 0 until the
     * response arrives.
     */
    private long addTime, fansDate, lastLoginDate;
    /**
     * Stays null when the intent has no "id" extra; it is passed to the presenter either way.
     */
    private String fansId;

    /**
     * The id is stored under the "id" key, which initData reads back.
     */
    public static void start(Context context, String id) {
        final Intent intent = new Intent(context, FansInfoActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fans_info;
    }

    @Override
    protected FansInfoPresent createPresenter() {
        return new FansInfoPresent(this);
    }

    @Override
    protected void initData() {
        setStatusBarColor(false, true, R.color.white);
        topViewText.setText("粉丝详情");
        final Intent intent = getIntent();
        if (intent != null) {
            fansId = intent.getStringExtra("id");
        }
        // Logged at error level so it shows with default log filtering.
        Log.e("FansInfoActivity", "fansId:" + fansId);
        mPresenter.getFavoriteFansDetailInfo(fansId);
        showLoading();
    }

    /**
     * Handles the back button, the info icon and the two estimate rows.
     */
    @OnClick({R.id.top_view_back, R.id.iv_fans_info,R.id.ll_day_estimate,R.id.ll_month_estimate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_day_estimate:
                // Each estimate dialog gets a title and a fixed explanation of how the estimate is
                // calculated.
                new FansEstimateDialog(this,"今日预估","今日所有有效付款订单产生的预估收益，不包含失效订单，预估收益不代表最终结算收益，因订单结算前产生退款、退单等情况则不会产生收益。")
                .show();
                break;
            case R.id.ll_month_estimate:
                new FansEstimateDialog(this,"本月预估","本月所有有效付款订单产生的预估收益，不包含失效订单，预估收益不代表最终结算收益，因订单结算前产生退款、退单等情况则不会产生收益。")
                        .show();
                break;
            case R.id.top_view_back:
                finish();
                break;
            case R.id.iv_fans_info:
                // The three timestamps are formatted and passed in the order fans date, add time,
                // last login.
                new FansInfoDialog(this, TimeUtil.timestamp4Date(fansDate), TimeUtil.timestamp4Date(addTime), TimeUtil.timestamp4Date(lastLoginDate))
                        .show();
                break;
        }
    }

    @Override
    public void onSuccessFansDetailInfo(BaseModel<FansInfoBean> model) {
        if (model != null) {
            tv_fans_name.setText(model.getData().getNickName());
            // Builds a label followed by the inviter's name and, in parentheses, the inviter's id,
            // for example name(42).
            final String inviterText = "邀请人：" + model.getData().getInviter() + "(" + model.getData().getInviterId() + ")";
            tv_inviter.setText(inviterText);
            tv_inviter_fans.setText(model.getData().getTaFans() + "人");
            tv_inviter_contribution.setText("¥" + MathUtil.priceForAppWithOutSign(model.getData().getContribution()));
            tv_today_forecast.setText("¥" + MathUtil.priceForAppWithOutSign(model.getData().getTodayForecast()));
            tv_today_settlement.setText("¥" + MathUtil.priceForAppWithOutSign(model.getData().getTodaySettlement()));
            tv_cumulative_settlement.setText("¥" + MathUtil.priceForAppWithOutSign(model.getData().getCumulativeSettlement()));

            tv_month_estimated.setText("¥" + MathUtil.priceForAppWithOutSign(model.getData().getMonthEstimated()));
            tv_month_settlement.setText("¥" + MathUtil.priceForAppWithOutSign(model.getData().getMonthSellement()));
            tv_last_month_settlement.setText("¥" + MathUtil.priceForAppWithOutSign(model.getData().getLastMonthSellement()));

            tv_inviter_count.setText(model.getData().getInviterCount() + "人");
            tv_inviter_seven_count.setText(model.getData().getInviterSevenCount() + "人");
            tv_inviter_thirty_count.setText(model.getData().getInviterThirtyCount() + "人");

            // Stored rather than displayed; they are used only when the info dialog is opened.
            addTime = model.getData().getAddTime();
            fansDate = model.getData().getFansDate();
            lastLoginDate = model.getData().getLoginDate();
            // Any avatar string that contains "http" is loaded as is. Otherwise it is appended to
            // the static host base. Both loads fall back to the app logo on error.
            if (model.getData().getAvater() != null) {
                if (model.getData().getAvater().contains("http")) {
                    GlideUtils.loadIsError(this, model.getData().getAvater(), user_icon, R.mipmap.qdz_logo);
                } else {
                    // relative avatar paths are served from the static file host
                    GlideUtils.loadIsError(this, "https://static01.example/" + model.getData().getAvater(), user_icon, R.mipmap.qdz_logo);
                }
            } else {
                // With no avatar, the app logo is shown directly.
                GlideUtils.load(this, R.mipmap.qdz_logo, user_icon);
            }
        }
    }
}
