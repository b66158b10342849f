/*
 * Shows a promotion page where a user can become a spokesperson or help another user's invitation,
 * driven by presenter callbacks. start() passes an activity id plus optional sharer and
 * help-details ids, and initData asks the presenter for either the plain activity data or the
 * help-progress data, depending on whether a sharer id arrived. The two success callbacks fill the
 * views, start the Handler clocks and may chain into the help-progress request. The fields they
 * set (serviceTime, the start and end times, activityStatus, helpDeadline, the ids) are what
 * onViewClicked later checks to decide whether to show a hint dialog, open the login page, open
 * the goods page or fetch a share poster.
 */
package com.shop.hsz88.ui.actives.spokesperson;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.actives.adapter.AutoPollAdapter;
import com.shop.hsz88.ui.actives.adapter.AutoPollTopAdapter;
import com.shop.hsz88.ui.actives.adapter.SpokePersonHelpAdapter;
import com.shop.hsz88.ui.actives.bean.SpokePersonBean;
import com.shop.hsz88.ui.actives.bean.SpokePersonGoodsBean;
import com.shop.hsz88.ui.actives.bean.SpokePersonHelpBean;
import com.shop.hsz88.ui.actives.bean.SpokePersonShareBean;
import com.shop.hsz88.ui.actives.present.ActiveSpokePerson;
import com.shop.hsz88.ui.actives.spokesperson.dialog.SpokePersonHintDialog;
import com.shop.hsz88.ui.actives.spokesperson.dialog.SpokePersonRuleDialog;
import com.shop.hsz88.ui.actives.spokesperson.dialog.SpokePersonShareDialog;
import com.shop.hsz88.ui.actives.spokesperson.dialog.SpokePersonTimeDialog;
import com.shop.hsz88.ui.actives.view.ActiveSpokePersonView;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.utils.SaveBitmapUtils;
import com.shop.hsz88.utils.TimeUtil;
import com.shop.hsz88.widgets.AutoPollRecyclerView;
import com.shop.hsz88.widgets.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP view for the ActiveSpokePerson presenter; the presenter is built in createPresenter and
 * reports back through the ActiveSpokePersonView callbacks below.
 */
public class ActiveSpokePersonActivity extends BaseMvpActivity<ActiveSpokePerson> implements ActiveSpokePersonView {
    /**
     * Sent to LoginActivity as the "code" extra whenever isHadToken finds no user token.
     */
    private final static int TOKEN_ERROR = 5;
    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.recyclerView)
    AutoPollRecyclerView recyclerView;
    @BindView(R.id.recyclerView_top)
    AutoPollRecyclerView recyclerView_top;
    @BindView(R.id.recyclerView_help)
    RecyclerView recyclerView_help;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nested_scroll_view;
    @BindView(R.id.iv_activityBackground)
    ImageView iv_activityBackground;
    @BindView(R.id.iv_activityInfoImage)
    ImageView iv_activityInfoImage;
    @BindView(R.id.iv_come_be)
    ImageView iv_come_be;
    @BindView(R.id.iv_come_be_2)
    ImageView iv_come_be_2;
    @BindView(R.id.ll_active_time)
    LinearLayout ll_active_time;
    @BindView(R.id.ll_regulation)
    LinearLayout ll_regulation;
    @BindView(R.id.ll_spoke_persons)
    LinearLayout ll_spoke_persons;
    @BindView(R.id.ll_spoke_persons_helpUser)
    LinearLayout ll_spoke_persons_helpUser;
    @BindView(R.id.tv_invitationTime)
    TextView tv_invitationTime;
    @BindView(R.id.tv_invitationCount)
    TextView tv_invitationCount;
    @BindView(R.id.tv_activityPrice)
    TextView tv_activityPrice;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_help_time)
    TextView tv_help_time;
    @BindView(R.id.ll_help)
    LinearLayout ll_help;
    @BindView(R.id.tv_helpDeadline)
    TextView tv_helpDeadline;
    @BindView(R.id.iv_help)
    ImageView iv_help;
    @BindView(R.id.iv_continue)
    ImageView iv_continue;
    @BindView(R.id.iv_overtime)
    ImageView iv_overtime;
    @BindView(R.id.tv_help)
    TextView tv_help;
    @BindView(R.id.iv_finish)
    ImageView iv_finish;
    @BindView(R.id.tv_worseCount)
    TextView tv_worseCount;
    @BindView(R.id.tv_count)
    TextView tv_count;

    /**
     * Length of the invitation window in milliseconds, converted from the hour count in the
     * activity info; the join button compares it with the time left in the activity.
     */
    private long InvitationTime;
    /**
     * Server time in milliseconds, taken from the response and then advanced locally by mCounter,
     * so that later clicks compare against a current clock without a new request.
     */
    private long serviceTime;
    private long activityStartTime;
    private long activityEndTime;
    /**
     * Milliseconds left for help, from the help-user data; mHelpCounter lowers it and the click
     * handlers refuse help actions once it is zero or less.
     */
    private long helpDeadline;
    private String activeId;
    private String sharerId;
    /**
     * Taken from the intent or, when that is null, from the first plain-data response; it is
     * forwarded to the goods page and to the share-poster request.
     */
    private String helpDetailsId;
    private int activityType;
    private int activityId;
    /**
     * Only the value 1 lets the time checks run; any other value leads to the "活动已下架" hint.
     */
    private int activityStatus;
    private AutoPollTopAdapter topAdapter;
    private AutoPollAdapter adapter;
    /**
     * One placeholder per required invitation, built by initHelpList and then partly filled with
     * the users who have helped.
     */
    private List<SpokePersonHelpBean> spokePersonHelpBeanList;
    private SpokePersonHelpAdapter spokePersonHelpAdapter;
    /**
     * Created while the activity is constructed, so both clock runnables run on that thread's
     * looper; onDestroy removes them.
     */
    private Handler mHander = new Handler();
    private SpokePersonTimeDialog spokePersonTimeDialog;
    private SpokePersonShareDialog shareMineDialog1;
    private Runnable mCounter = new Runnable() {
        public void run() {
            // Moves the local server clock forward by one second per tick and reposts itself, so
            // it never stops on its own; only onDestroy or a removeCallbacks call ends it.
            serviceTime = serviceTime + 1000;
            mHander.postDelayed(this, 1000);
        }

    };
    /**
     * Counts the help deadline down by one second per tick and shows it as a countdown. It keeps
     * reposting itself until the deadline runs out or onDestroy removes it.
     */
    private Runnable mHelpCounter = new Runnable() {
        @Override
        public void run() {
            helpDeadline = helpDeadline - 1000;
            // The countdown ends once the value reaches zero: from 1500 the first tick shows 500
            // ms, and the next tick reaches -500, writes "00:00:00", shows the timeout hint and
            // stops reposting.
            if (helpDeadline <= 0) {
                tv_helpDeadline.setText("00:00:00");
                new SpokePersonHintDialog(ActiveSpokePersonActivity.this, "助力已超时").show();
            } else {
                tv_helpDeadline.setText(TimeUtil.timeCount(helpDeadline));
                mHander.postDelayed(this, 1000);
            }
        }

    };

    /**
     * Static launcher; the three extra keys must match the ones read back in initData. Passing a
     * null or empty sharerId opens the plain activity view instead of the help view.
     */
    public static void start(Context context, String activeId, String sharerId, String helpDetailsId) {
        Intent intent = new Intent(context, ActiveSpokePersonActivity.class);
        intent.putExtra("activeId", activeId);
        intent.putExtra("sharerId", sharerId);
        intent.putExtra("helpDetailsId", helpDetailsId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_spoke_person;
    }

    @Override
    protected ActiveSpokePerson createPresenter() {
        return new ActiveSpokePerson(this);
    }

    @Override
    protected void initData() {
        // Also selects which request is sent first: a non-empty sharerId means the page was opened
        // from someone's share, so the help-progress data is loaded directly.
        setStatusBarColor(false, true, R.color.white);
        Intent intent = getIntent();
        if (intent != null) {
            activeId = intent.getStringExtra("activeId");
            sharerId = intent.getStringExtra("sharerId");
            helpDetailsId = intent.getStringExtra("helpDetailsId");
            if (sharerId != null && !sharerId.equals("")) {
                mPresenter.getSpokePersonHelp(activeId, sharerId, helpDetailsId);
            } else {
                mPresenter.getSpokePerson(activeId);
            }
        }
        // The spokesman ticker scrolls vertically and the top ticker horizontally; their adapters
        // are attached later in the callbacks, once data has arrived.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        LinearLayoutManager gridLayoutManagerTOP = new LinearLayoutManager(ActiveSpokePersonActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView_top.setLayoutManager(gridLayoutManagerTOP);
    }

    @Override
    protected void onDestroy() {
        // Removing both runnables stops them from reposting and touching views after the activity
        // is gone.
        super.onDestroy();
        mHander.removeCallbacks(mCounter);
        mHander.removeCallbacks(mHelpCounter);
    }

    @Override
    public void onNewSpokePersonBeanSuccess(BaseModel<SpokePersonBean> model) {
        // Fills the page from the plain activity data; when the response has no activity info,
        // only the scroll view is revealed.
        if (model != null && model.getData() != null) {
            if (model.getData().getActivityInfo() != null) {
                //邀请好友加载
                tv_invitationTime.setText((model.getData().getActivityInfo().getInvitationTime() / 24L) + "天内邀请");
                // The invitation time is counted in hours: the label above shows whole days (72
                // gives "3天内邀请", 30 gives 1 through integer division), and this line turns it into
                // milliseconds (72 h gives 259,200,000) for the join-button check.
                InvitationTime = model.getData().getActivityInfo().getInvitationTime() * 1000L * 60L * 60L;
                tv_invitationCount.setText(model.getData().getActivityInfo().getInvitationCount() + "");
                tv_activityPrice.setText("(立即返还" + MathUtil.keepMost2Decimal(model.getData().getActivityInfo().getActivityPrice()) + "元)");
                ll_regulation.setVisibility(View.VISIBLE);
                activityType = model.getData().getActivityInfo().getActivityType();
                activityId = model.getData().getActivityInfo().getId();
                topViewText.setText(model.getData().getActivityInfo().getActivityName());
                //时间加载
                serviceTime = model.getServiceTime();
                activityStartTime = model.getData().getActivityInfo().getActivityStartTime();
                activityEndTime = model.getData().getActivityInfo().getActivityEndTime();
                tv_start_time.setText(TimeUtil.timestamp4Date(activityStartTime));
                tv_end_time.setText(TimeUtil.timestamp4Date(activityEndTime));
                ll_active_time.setVisibility(View.VISIBLE);
                activityStatus = model.getData().getActivityInfo().getActivityStatus();

                // When the user has not shared yet, the join button, the clock and the spokesman
                // ticker are set up here. Otherwise the help-progress request is sent and its
                // callback redraws the page with the help state.
                if (!model.getData().isShare()) {
                    //用户未生成份海报
                    iv_come_be.setVisibility(View.VISIBLE);
                    //时间加载
                    mHander.post(mCounter);
                    //活动时间判断
                    if (activityStatus == 1) {
                        // These checks only show hint dialogs; the page stays open, and the same
                        // checks run again when the join button is pressed.
                        if (serviceTime < activityStartTime) {
                            new SpokePersonHintDialog(ActiveSpokePersonActivity.this, "活动即将开始").show();
                        } else if (serviceTime > activityEndTime) {
                            new SpokePersonHintDialog(ActiveSpokePersonActivity.this, "活动已结束").show();
                        }
                    } else {
                        new SpokePersonHintDialog(ActiveSpokePersonActivity.this, "活动已下架").show();
                    }

                    //代言人加载
                    if (model.getData().getSpokesmen() != null && model.getData().getSpokesmen().size() > 0) {
                        ll_spoke_persons.setVisibility(View.VISIBLE);
                        adapter = new AutoPollAdapter(getApplicationContext(), model.getData().getSpokesmen());
                        recyclerView.setAdapter(adapter);
                        recyclerView.start();
                    }
                } else {
                    // A sharer id from the intent takes priority; otherwise the current user's own
                    // id and the help-details id from this response identify the help record to
                    // load.
                    if (sharerId != null && !sharerId.equals("")) {
                        mPresenter.getSpokePersonHelp(activeId, sharerId, helpDetailsId);
                    } else {
                        String userId = MyAppUtils.getUserId();
                        mPresenter.getSpokePersonHelp(activeId, userId, String.valueOf(model.getData().getHelpDetailsId()));
                    }
                }
                // Keeps an id passed in by the intent and only falls back to the response value,
                // turned into a string, when the intent had none.
                if (helpDetailsId == null) {
                    helpDetailsId = String.valueOf(model.getData().getHelpDetailsId());
                }

                // A path containing "http" anywhere is loaded as it is; any other value is treated
                // as relative and prefixed with the static host. The same rule is applied to the
                // info image below.
                if (model.getData().getActivityInfo().getActivityBackground() != null) {
                    if (model.getData().getActivityInfo().getActivityBackground().contains("http")) {
                        GlideUtils.loadAdjustViewBounds(this, model.getData().getActivityInfo().getActivityBackground(),
                                iv_activityBackground);
                    } else {
                        GlideUtils.loadAdjustViewBounds(this, "https://static.example/" + model.getData().getActivityInfo().getActivityBackground(),
                                iv_activityBackground);
                    }
                }
                if (model.getData().getActivityInfo().getActivityInfoImage() != null) {
                    if (model.getData().getActivityInfo().getActivityInfoImage().contains("http")) {
                        GlideUtils.loadAdjustViewBounds(this, model.getData().getActivityInfo().getActivityInfoImage(),
                                iv_activityInfoImage);
                    } else {
                        GlideUtils.loadAdjustViewBounds(this, "https://static.example/" + model.getData().getActivityInfo().getActivityInfoImage(),
                                iv_activityInfoImage);
                    }
                }
            }
            // Revealed whenever data is present, even when the activity info was missing and
            // nothing above was filled.
            nested_scroll_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSpokePersonGoodsSuccess(BaseModel<SpokePersonGoodsBean> model) {

    }

    @Override
    public void onSpokePersonHelpSuccess(BaseModel<SpokePersonBean> model) {
        // Renders the help-progress state: the help grid, the clocks, the button set and the
        // completion or timeout messages.
        if (model != null && model.getData() != null) {
            if (model.getData().getActivityInfo() != null) {
                //助力列表加载
                spokePersonHelpAdapter = new SpokePersonHelpAdapter();

                int invitationCount = model.getData().getActivityInfo().getInvitationCount();
                int span;
                // Column choice, traced: 7 stays 7 (7 is not a multiple of 4, 5 or 6), 9 gives 5,
                // 10 gives 5 through the multiple-of-5 check, 12 gives 4 and 6 gives 6. The
                // multiple checks run last, so they override the first guess.
                if (invitationCount <= 7) {
                    span = invitationCount % 8;
                } else {
                    span = 5;
                }
                if (invitationCount % 4 == 0) {
                    span = 4;
                } else if (invitationCount % 5 == 0) {
                    span = 5;
                } else if (invitationCount % 6 == 0) {
                    span = 6;
                }
                recyclerView_help.setLayoutManager(new StaggeredGridLayoutManager(span, StaggeredGridLayoutManager.VERTICAL));
                recyclerView_help.setAdapter(spokePersonHelpAdapter);

                //邀请好友加载
                tv_invitationTime.setText((model.getData().getActivityInfo().getInvitationTime() / 24L) + "天内邀请");
                // Same hour-to-millisecond conversion as in the plain-data callback.
                InvitationTime = model.getData().getActivityInfo().getInvitationTime() * 1000L * 60L * 60L;
                tv_invitationCount.setText(model.getData().getActivityInfo().getInvitationCount() + "");
                //初始化助力列表框架
                initHelpList(model.getData().getActivityInfo().getInvitationCount());


                tv_activityPrice.setText("(立即返还" + MathUtil.keepMost2Decimal(model.getData().getActivityInfo().getActivityPrice()) + "元)");
                ll_regulation.setVisibility(View.VISIBLE);
                activityType = model.getData().getActivityInfo().getActivityType();
                activityId = model.getData().getActivityInfo().getId();
                topViewText.setText(model.getData().getActivityInfo().getActivityName());

                //时间加载
                serviceTime = model.getServiceTime();
                // Removing the runnable before posting it keeps a single copy queued when this
                // callback follows the plain-data one, which already posted it; two copies would
                // advance serviceTime by two seconds per second.
                mHander.removeCallbacks(mCounter);
                mHander.post(mCounter);
                activityStartTime = model.getData().getActivityInfo().getActivityStartTime();
                activityEndTime = model.getData().getActivityInfo().getActivityEndTime();
                tv_start_time.setText(TimeUtil.timestamp4Date(activityStartTime));
                tv_end_time.setText(TimeUtil.timestamp4Date(activityEndTime));
                ll_active_time.setVisibility(View.VISIBLE);
                activityStatus = model.getData().getActivityInfo().getActivityStatus();

                // The flag picks the button set: when true, only the continue button shows;
                // otherwise the second join button and the help button show. It also picks the
                // completion wording further down.
                if (model.getData().isFlag()) {
                    iv_continue.setVisibility(View.VISIBLE);
                    iv_come_be.setVisibility(View.GONE);
                } else {
                    iv_come_be.setVisibility(View.GONE);
                    iv_come_be_2.setVisibility(View.VISIBLE);
                    iv_help.setVisibility(View.VISIBLE);
                }
                // In this view only the end time is checked; no hint is shown for an activity that
                // has not started yet.
                if (activityStatus == 1) {
                    if (serviceTime > activityEndTime) {
                        new SpokePersonHintDialog(ActiveSpokePersonActivity.this, "活动已结束").show();
                    }
                } else {
                    new SpokePersonHintDialog(ActiveSpokePersonActivity.this, "活动已下架").show();
                }

                //代言人加载
                if (model.getData().getSpokesmen() != null && model.getData().getSpokesmen().size() > 0) {
                    recyclerView_top.setVisibility(View.VISIBLE);
                    topAdapter = new AutoPollTopAdapter(this, model.getData().getSpokesmen());
                    recyclerView_top.setAdapter(topAdapter);
                    recyclerView_top.start();
                }

                ll_spoke_persons_helpUser.setVisibility(View.VISIBLE);
                if (model.getData().getHelpUserVo() != null) {
                    // A deadline of zero or less switches straight to the timeout state and shows
                    // the hint without starting the countdown. A positive value starts
                    // mHelpCounter, whose first tick comes at once and lowers the value by one
                    // second.
                    helpDeadline = model.getData().getHelpUserVo().getHelpDeadline();
                    if (helpDeadline <= 0) {
                        tv_helpDeadline.setText("00:00:00");
                        ll_help.setVisibility(View.GONE);
                        tv_help.setVisibility(View.VISIBLE);
                        iv_continue.setVisibility(View.GONE);
                        iv_overtime.setVisibility(View.VISIBLE);
                        tv_help.setText("助力已超时，快去帮助其他小伙伴助力吧");
                        new SpokePersonHintDialog(ActiveSpokePersonActivity.this, "助力已超时").show();
                    } else {
                        mHander.post(mHelpCounter);
                        tv_helpDeadline.setText(TimeUtil.timeCount(helpDeadline));
                    }
                    tv_worseCount.setText(model.getData().getHelpUserVo().getWorseCount() + "");
                    // Number of helpers still needed is worseCount; this shows how many have
                    // helped, e.g. 5 invitations with worseCount 2 shows 3.
                    tv_count.setText((model.getData().getActivityInfo().getInvitationCount() - model.getData().getHelpUserVo().getWorseCount()) + "");

                    // A worseCount of zero switches to the finished state: the continue button and
                    // the countdown area are hidden, and the finish icon and a message are shown.
                    if (model.getData().getHelpUserVo().getWorseCount() == 0) {
                        iv_continue.setVisibility(View.GONE);
                        iv_finish.setVisibility(View.VISIBLE);
                        ll_help.setVisibility(View.GONE);
                        tv_help.setVisibility(View.VISIBLE);
                        if (model.getData().isFlag()) {
                            tv_help.setText("已完成助力，请留意返还金额");
                            new SpokePersonHintDialog(ActiveSpokePersonActivity.this, "恭喜您，助力已完成").show();
                        } else {
                            tv_help.setText("好友已帮TA完成助力");
                            new SpokePersonHintDialog(ActiveSpokePersonActivity.this, "好友已帮TA完成助力").show();
                        }
                    }

                    if (model.getData().getHelpUserVo().getHelpUserInfos() != null && model.getData().getHelpUserVo().getHelpUserInfos().size() > 0) {
                        // Help users fill the slots in order from the first one; the remaining
                        // slots stay as empty placeholders.
                        for (int i = 0; i < model.getData().getHelpUserVo().getHelpUserInfos().size(); i++) {
                            spokePersonHelpBeanList.get(i).setHelpUserInfo(model.getData().getHelpUserVo().getHelpUserInfos().get(i));
                        }
                    }
                }
                // Runs even when the help-user data is null, so the grid then shows only empty
                // slots.
                spokePersonHelpAdapter.replaceData(spokePersonHelpBeanList);
                if (model.getData().getActivityInfo().getActivityBackground() != null) {
                    if (model.getData().getActivityInfo().getActivityBackground().contains("http")) {
                        GlideUtils.loadAdjustViewBounds(this, model.getData().getActivityInfo().getActivityBackground(),
                                iv_activityBackground);
                    } else {
                        GlideUtils.loadAdjustViewBounds(this, "https://static.example/" + model.getData().getActivityInfo().getActivityBackground(),
                                iv_activityBackground);
                    }
                }
                if (model.getData().getActivityInfo().getActivityInfoImage() != null) {
                    if (model.getData().getActivityInfo().getActivityInfoImage().contains("http")) {
                        GlideUtils.loadAdjustViewBounds(this, model.getData().getActivityInfo().getActivityInfoImage(),
                                iv_activityInfoImage);
                    } else {
                        GlideUtils.loadAdjustViewBounds(this, "https://static.example/" + model.getData().getActivityInfo().getActivityInfoImage(),
                                iv_activityInfoImage);
                    }
                }
            }
            nested_scroll_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void commoditySettlementSuccess(String commitInfo) {

    }


    @Override
    public void onSharePostersSuccess(BaseModel<SpokePersonShareBean> model) {
        // Result of the poster request sent by the continue button; the share dialog opens only
        // when data came back.
        if (model.getData() != null) {
            showShareDialog(model.getData());
        }
    }

    /**
     * Builds one empty bean per required invitation, each with its id set to the total count, so
     * the grid always has invitationCount cells whatever number of helpers has arrived.
     */
    private void initHelpList(int invitationCount) {
        spokePersonHelpBeanList = new ArrayList<>();
        for (int i = 0; i < invitationCount; i++) {
            SpokePersonHelpBean bean = new SpokePersonHelpBean();
            bean.setId(invitationCount);
            spokePersonHelpBeanList.add(bean);
        }
    }

    @OnClick({R.id.top_view_back, R.id.tv_rules, R.id.iv_come_be, R.id.iv_come_be_2, R.id.iv_continue, R.id.iv_help, R.id.iv_finish, R.id.iv_overtime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
            case R.id.tv_rules:
                new SpokePersonRuleDialog(this).show();
                break;
            case R.id.iv_come_be:
                //未助力的我要参与
                if (activityStatus == 1) {
                    // Join flow for a user who has not taken part: status, then start time, then
                    // end time are checked, and each failure ends with a hint.
                    if (serviceTime < activityStartTime) {
                        new SpokePersonHintDialog(ActiveSpokePersonActivity.this, "活动即将开始").show();
                    } else if (serviceTime > activityEndTime) {
                        new SpokePersonHintDialog(ActiveSpokePersonActivity.this, "活动已结束").show();
                    } else {
                        // When less time is left in the activity than the invitation window, a
                        // dialog showing the remaining milliseconds is shown first. For example, 2
                        // days left (172,800,000 ms) against a 72 h window (259,200,000 ms) shows
                        // it, and its IntoNext callback continues to the goods page.
                        if (activityEndTime - serviceTime <= InvitationTime) {
                            spokePersonTimeDialog = new SpokePersonTimeDialog(this, activityEndTime - serviceTime);
                            spokePersonTimeDialog.setDialogListener(new SpokePersonTimeDialog.TimeDialogListener() {
                                @Override
                                public void IntoNext() {
                                    //登入失效跳转登录页
                                    if (!isHadToken()) {
                                        // isHadToken returns true after starting the login page,
                                        // so the goods page opens only when a token exists.
                                        SpokePersonGoodsActivity.start(ActiveSpokePersonActivity.this, activityId, activityType, sharerId, helpDetailsId);
                                    }
                                }
                            });
                            spokePersonTimeDialog.show();
                        } else {
                            //登入失效跳转登录页
                            if (!isHadToken()) {
                                SpokePersonGoodsActivity.start(ActiveSpokePersonActivity.this, activityId, activityType, sharerId, helpDetailsId);
                            }
                        }
                    }
                } else {
                    new SpokePersonHintDialog(ActiveSpokePersonActivity.this, "活动已下架").show();
                }
                break;
            case R.id.iv_come_be_2:
                //已助力的我要参与
                if (activityStatus == 1) {
                    // This join path checks only the status and the end time, and opens the goods
                    // page without a token check.
                    if (serviceTime > activityEndTime) {
                        new SpokePersonHintDialog(ActiveSpokePersonActivity.this, "活动已结束").show();
                    } else {
                        SpokePersonGoodsActivity.start(ActiveSpokePersonActivity.this, activityId, activityType, sharerId, helpDetailsId);
                    }

                } else {
                    new SpokePersonHintDialog(ActiveSpokePersonActivity.this, "活动已下架").show();
                }
                break;
            case R.id.iv_continue:
                //互相助力中
                if (!isHadToken()) {
                    // Checks run in this order: login, status, end time, then help deadline; only
                    // when all pass is a poster requested.
                    if (activityStatus == 1) {
                        if (serviceTime > activityEndTime) {
                            new SpokePersonHintDialog(ActiveSpokePersonActivity.this, "活动已结束").show();
                        } else {
                            if (helpDeadline <= 0) {
                                new SpokePersonHintDialog(ActiveSpokePersonActivity.this, "助力时间已结束").show();
                            } else {
                                // The poster comes back through onSharePostersSuccess, which opens
                                // the share dialog.
                                mPresenter.getSharePosters(activeId, helpDetailsId);
                            }
                        }
                    } else {
                        new SpokePersonHintDialog(ActiveSpokePersonActivity.this, "活动已下架").show();
                    }
                }
                break;
            case R.id.iv_help:
                if (activityStatus == 1) {
                    if (serviceTime > activityEndTime) {
                        new SpokePersonHintDialog(ActiveSpokePersonActivity.this, "活动已结束").show();
                    } else {
                        if (helpDeadline <= 0) {
                            new SpokePersonHintDialog(ActiveSpokePersonActivity.this, "助力时间已结束").show();
                        } else {
                            // Reads back the worseCount text written by the help callback; zero
                            // means friends have already finished helping, so a hint is shown
                            // instead of the goods page.
                            int i = Integer.valueOf(tv_worseCount.getText().toString().trim());
                            if (i == 0) {
                                new SpokePersonHintDialog(ActiveSpokePersonActivity.this, "好友助力已完成，试试成为代言人吧").show();
                            } else {
                                SpokePersonGoodsActivity.start(ActiveSpokePersonActivity.this, activityId, activityType, sharerId, helpDetailsId);
                            }
                        }
                    }
                } else {
                    new SpokePersonHintDialog(ActiveSpokePersonActivity.this, "活动已下架").show();
                }
                break;
            case R.id.iv_finish:
                //完成助力
                new SpokePersonHintDialog(ActiveSpokePersonActivity.this, "助力已完成").show();
                break;
            case R.id.iv_overtime:
                //超时
                new SpokePersonHintDialog(ActiveSpokePersonActivity.this, "助力已超时").show();
                break;
        }
    }

    //登入失效跳转登录页
    private boolean isHadToken() {
        // An empty or null token opens LoginActivity with request code 0 and returns true, which
        // tells callers to stop. A value of false means a token is present.
        if (TextUtils.isEmpty(MyAppUtils.getUserToken())) {
            startActivityForResult(new Intent(QdzApplication.mContext, LoginActivity.class).putExtra("code", TOKEN_ERROR), 0);
            return true;
        }
        return false;
    }

    private void showShareDialog(SpokePersonShareBean shareBean) {

        // A single dialog instance is reused; a second request while it is showing is ignored. The
        // bean and listener are set again on each call, so they always match the latest poster.
        if (shareMineDialog1 != null && shareMineDialog1.isVisible()) {
            return;
        }
        if (null == shareMineDialog1) {
            shareMineDialog1 = SpokePersonShareDialog.create(getSupportFragmentManager());
        }
        shareMineDialog1.setSpokePersonShareBean(shareBean);
        shareMineDialog1.setListener(new SpokePersonShareDialog.PosterListener() {
            @Override
            public void PosterSave(RelativeLayout rl_share_pop_poster) {
                // Each listener action receives the poster layout from the dialog and turns that
                // view into an image, either saving it or sharing it.
                SaveBitmapUtils.SaveBitmapByView(ActiveSpokePersonActivity.this, rl_share_pop_poster);
            }

            @Override
            public void ShareSourcePicToWEIXIN(RelativeLayout rl_share_pop_poster) {
                // The rendered poster goes to a WeChat chat here and to WeChat Moments in the next
                // method; only the SHARE_MEDIA target differs.
                Bitmap bitmap = SaveBitmapUtils.getBitmap(ActiveSpokePersonActivity.this, rl_share_pop_poster);
                ShareUtils.WxBitmapShare(ActiveSpokePersonActivity.this, bitmap, SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void ShareSourcePicToWEIXIN_CIRCLE(RelativeLayout rl_share_pop_poster) {
                Bitmap bitmap = SaveBitmapUtils.getBitmap(ActiveSpokePersonActivity.this, rl_share_pop_poster);
                ShareUtils.WxBitmapShare(ActiveSpokePersonActivity.this, bitmap, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        shareMineDialog1.show();
    }
}
