/*
 * Runs the hometown ranking screen: it requests ranking pages of 13 rows from the presenter,
 * splits page 1 into a three-slot podium header and a RecyclerView list, and appends later pages
 * through the adapter's load-more callback. A Handler loop replays barrage messages fetched 100 at
 * a time and requests the next page as playback advances. A message the user sends is inserted at
 * the current playback position. Two floating buttons slide partly off screen when the scroll view
 * scrolls, and slide back one second after touching and scrolling have both stopped, coordinated
 * by the isTouch, isScroll and isShowFloatImage flags. onResume reloads every row already paged in
 * as one request, and several presenter callbacks update the shared Constant.helpCount vote
 * counter shown in tv_helpCount.
 */
package com.shop.hsz88.ui.contribution.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.constant.Constant;
import com.shop.hsz88.holder.ShareBean;
import com.shop.hsz88.ui.contribution.adapter.HometownListAdapter;
import com.shop.hsz88.ui.contribution.bean.BarrageInfoBean;
import com.shop.hsz88.ui.contribution.bean.HometownListBean;
import com.shop.hsz88.ui.contribution.bean.ShareHelpValueBean;
import com.shop.hsz88.ui.contribution.dialog.GetVotesDialog;
import com.shop.hsz88.ui.contribution.present.HometownPresent;
import com.shop.hsz88.ui.contribution.view.HometownListView;
import com.shop.hsz88.ui.mine.dialog.ShareOptionDialog;
import com.shop.hsz88.update.utils.ViewUtil;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.utils.MyLog;
import com.shop.hsz88.utils.SoftKeyBoardListener;
import com.shop.hsz88.widgets.BarrageView;
import com.shop.hsz88.widgets.HomeTownCustomLoadMoreView;
import com.shop.hsz88.widgets.MyNestedScrollView;
import com.shop.hsz88.widgets.MyRecyclerView;
import com.shop.hsz88.widgets.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 家乡排行榜
 */
public class HometownListActivity extends BaseMvpActivity<HometownPresent> implements HometownListView {
    /**
     * List below the podium; page 1 fills it from the fourth row on, and later pages go into it in
     * full.
     */
    @BindView(R.id.vp_content)
    MyRecyclerView rvContent;
    @BindView(R.id.tv_helpValue_top_1)
    TextView tv_helpValue_top_1;
    @BindView(R.id.tv_homeName_top_1)
    TextView tv_homeName_top_1;
    @BindView(R.id.tv_helpValue_top_2)
    TextView tv_helpValue_top_2;
    @BindView(R.id.tv_homeName_top_2)
    TextView tv_homeName_top_2;
    @BindView(R.id.tv_helpValue_top_3)
    TextView tv_helpValue_top_3;
    @BindView(R.id.tv_homeName_top_3)
    TextView tv_homeName_top_3;
    @BindView(R.id.tv_helpCount)
    TextView tv_helpCount;
    @BindView(R.id.rl_issued_barrage)
    RelativeLayout rl_issued_barrage;
    @BindView(R.id.rl_suspension)
    RelativeLayout rl_suspension;
    @BindView(R.id.ll_suspend_menu)
    LinearLayout ll_suspend_menu;
    @BindView(R.id.barrage)
    BarrageView barrageView;
    /**
     * Scroll container whose touch, scroll start/end and scroll change events drive the
     * floating-button hide/show cycle and the sticky menu.
     */
    @BindView(R.id.rv_commodity)
    MyNestedScrollView bounceScrollView;
    /**
     * Header block whose height is the scrollY threshold at which ll_suspend_menu becomes visible.
     */
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.rl_functional)
    RelativeLayout rl_functional;
    @BindView(R.id.et_edit)
    EditText et_edit;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.iv_eye)
    ImageView iv_eye;
    @BindView(R.id.tv_barrage_switch)
    TextView tv_barrage_switch;
    /**
     * Podium entries taken from page 1, at most three; cleared and refilled on every page-1
     * response and read by the three podium click targets, which check its size first.
     */
    private List<HometownListBean.HometownBean.homeCharInfoVosBean> homeCharInfoVosBeanTopThreeList = new ArrayList<>();
    private HometownListAdapter hometownListAdapter;
    /**
     * Total page count reported for 13-row pages; a resume reload leaves it untouched, because
     * that reload uses a larger page size and its reported count would not match.
     */
    private int pages;
    /**
     * Last page requested; load-more increments it and a failed load-more decrements it back.
     */
    private int currentPage = 1;
    /**
     * True when the pending response is a load-more and must be appended instead of replacing the
     * list; onResume resets it.
     */
    private boolean isMore = false;
    /**
     * Set by onResume when more than one page is loaded, telling the next ranking response to keep
     * pages unchanged.
     */
    private boolean isResumeReload = false;
    /**
     * isTouch and isScroll must both be false before the delayed runnable slides the buttons back.
     */
    private boolean isTouch;
    private boolean isScroll;
    /**
     * True while the floating buttons sit in their resting position; the first scroll change after
     * that hides them and clears it.
     */
    private boolean isShowFloatImage = true;
    /**
     * Half the width of rl_issued_barrage, captured after its first layout; it stays 0 until then,
     * so a hide before that moves nothing.
     */
    private int moveDistance1;
    /**
     * Two thirds of rl_suspension's width, captured the same way.
     */
    private int moveDistance2;
    /**
     * Barrage toggle state; while false, the playback runnable adds no items even if it runs.
     */
    private boolean barrageOpen = true;
    private GetVotesDialog dialog;
    private ShareOptionDialog shareOptionDialog;
    /**
     * Every barrage item fetched so far, in playback order; fetched pages are appended and sent
     * messages are inserted at currentBarrage.
     */
    private List<BarrageInfoBean.BarrageInfo> barrageInfoBeanList = new ArrayList<>();
    /**
     * Server page count, recorded only when it exceeds the page just requested; while it stays 0,
     * no further page is fetched.
     */
    private int barrageTotalPage;
    /**
     * 弹幕当前请求页码
     */
    private int barragePage = 1;
    /**
     * Index of the next barrage item to play; it wraps to 0 once it reaches the list size.
     */
    private int currentBarrage;
    /**
     * Created on the first non-empty barrage response or the first successful send, so null means
     * playback never started; the toggle and onDestroy check for that.
     */
    private Handler barrageHander;
    /**
     * Delay before the next item: 1200 ms, or 2700 ms after an item longer than 15 characters.
     */
    private int addBarrageTime = 1200;

    @Override
    protected HometownPresent createPresenter() {
        return new HometownPresent(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, HometownListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hometown_list;
    }

    @Override
    protected void initData() {
        // setData must run before setRefreshLayout, because it creates hometownListAdapter, which
        // setRefreshLayout then registers its load-more listener on.
        setStatusBarColor(false,false, R.color.hometown_bg);
        showLoading();
        initFloatButton();
        initListener();
        setData();
        setRefreshLayout();
        setLoadDataPage();
    }

    /**
     * Wires the list adapter with the custom load-more footer, then asks for barrage page 1 with
     * 100 items; the answer arrives in onSuccessFindBarrageInfoList.
     */
    private void setData(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvContent.setLayoutManager(linearLayoutManager);
        hometownListAdapter = new HometownListAdapter();
        rvContent.setAdapter(hometownListAdapter);
        hometownListAdapter.bindToRecyclerView(rvContent);
        // Keeps load-more off while the rows don't fill the screen, so a short first page doesn't
        // trigger it at once.
        hometownListAdapter.disableLoadMoreIfNotFullPage();
        hometownListAdapter.setLoadMoreView(new HomeTownCustomLoadMoreView());

        barrageView.setBackgroundResource(0);
        HashMap<String, Object> params = new HashMap<>();
        params.put("barrageType", 0);
        params.put("currentPage", barragePage);
        params.put("pageSize", 100);
        mPresenter.findBarrageInfoList(params);

    }

    /**
     * Measures the two floating buttons once; each global-layout listener records its slide
     * distance and then removes itself, so later layouts don't recompute it. Example: a 120 px
     * wide rl_issued_barrage gives moveDistance1 = 60, and a 90 px rl_suspension gives
     * moveDistance2 = 60.
     */
    private void initFloatButton() {
        //获取发布弹幕的宽度，以便于达到想要的隐藏效果
        rl_issued_barrage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                moveDistance1 = rl_issued_barrage.getWidth() / 2;
                rl_issued_barrage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        //获取交流群的宽度，以便于达到想要的隐藏效果
        rl_suspension.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                moveDistance2 = rl_suspension.getWidth() * 2 / 3;
                rl_suspension.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Registers three scroll view listeners that together hide the buttons on scroll and show them
     * again after an idle second, plus a keyboard listener that collapses the input bar.
     */
    private void initListener() {
        //添加触摸监听器
        bounceScrollView.setOnTouchListener((v, event) -> {
            // Tracks finger contact. On release, if scrolling has stopped and the buttons are
            // hidden, it restarts the one-second show timer. Returning false leaves the event to
            // the scroll view.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    isTouch = true;
                    break;
                case MotionEvent.ACTION_UP:
                    isTouch = false;
                    if (!isTouch && !isScroll && !isShowFloatImage) {
                        // Removing before posting keeps only one pending show, so the second
                        // counts from the latest release.
                        mHander.removeCallbacks(mCounter);
                        mHander.postDelayed(mCounter, 1000);
                    }
                    break;
            }
            return false;
        });
        //添加滚动停止监听器（注意：专用滑动监听器）
        bounceScrollView.setScrollListener(new MyNestedScrollView.ScrollListener() {
            @Override
            public void onScrollStart() {
                Log.d(TAG, "开始滑动！");
                isScroll = true;
            }

            @Override
            public void onScrollEnd() {
                Log.d(TAG, "停止滑动！");
                isScroll = false;
                // Covers a fling that ends after the finger lifted: the timer is armed here when
                // no finger is down.
                if (!isTouch && !isShowFloatImage) {
                    mHander.removeCallbacks(mCounter);
                    mHander.postDelayed(mCounter, 1000);
                }
            }
        });

        //添加一般监听器，监听是否向下滚动
        bounceScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Any scroll change while the buttons rest hides them; once isShowFloatImage is false,
            // further changes skip this block, so the hide animation isn't restarted.
            if (isShowFloatImage) {
                Log.d(TAG, "开始隐藏！");
                //关闭定时器
                mHander.removeCallbacks(mCounter);
                //清除动画
                rl_issued_barrage.clearAnimation();
                rl_suspension.clearAnimation();
                hideFloatImage(moveDistance1, moveDistance2);
            }
            // Shows ll_suspend_menu once the view has scrolled past ll_bg; with ll_bg 600 px tall,
            // scrollY 600 shows it and 599 hides it.
            if ((float) scrollY >= ll_bg.getHeight()) {
                ll_suspend_menu.setVisibility(View.VISIBLE);
            } else {
                ll_suspend_menu.setVisibility(View.GONE);
            }
        });

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.d("键盘","展开");
            }

            @Override
            public void keyBoardHide(int height) {
                Log.d("键盘","隐藏");
                // Whenever the keyboard hides, the input bar closes and any unsent text is
                // dropped.
                rl_functional.setVisibility(View.GONE);
                et_edit.setVisibility(View.GONE);
                tv_send.setVisibility(View.GONE);
                et_edit.setText("");
            }
        });
    }

    //---------开启悬浮小窗口-----------
    private Handler mHander = new Handler();
    /**
     * Fires one second after the last release or scroll end; onDestroy removes any pending run.
     */
    private Runnable mCounter = new Runnable() {//这个定时器放在可以开启动画的地方（onTouch或者onScroll）
        @Override
        public void run() {
            // Rechecks both flags at fire time, since a touch or scroll may have started during
            // the wait.
            if (!isTouch && !isScroll) {
                showFloatImage(moveDistance1, moveDistance2);
            }
        }
    };


    //---------隐藏悬浮小窗口-----------
    private void hideFloatImage(int moveLength1, int moveLength2) {
        // Clears isShowFloatImage first so the scroll listener stops re-triggering the hide. Over
        // 300 ms it then slides rl_issued_barrage left by moveLength1 and rl_suspension right by
        // moveLength2, and dims rl_suspension to 30% opacity.
        isShowFloatImage = false;
        AnimatorSet animatorSet = new AnimatorSet();//组合动画
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rl_issued_barrage, "translationX", 0f, -moveLength1);//属性动画，向左移出
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(rl_suspension, "translationX", 0f, moveLength2);//属性动画，向右移出
        animatorSet.setInterpolator(new DecelerateInterpolator());//减速插值
        animatorSet.play(objectAnimator).with(objectAnimator2);
        animatorSet.setDuration(300).start();
        rl_suspension.setAlpha(0.3f);//透明度
    }

    /**
     * Reverse of hideFloatImage: animates both translations from their hidden offsets back to 0
     * and restores full opacity.
     */
    private void showFloatImage(int moveLength1, int moveLength2) {
        isShowFloatImage = true;
        AnimatorSet animatorSet2 = new AnimatorSet();//组合动画
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(rl_issued_barrage, "translationX", -moveLength1, 0f);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(rl_suspension, "translationX", moveLength2, 0f);

        animatorSet2.setInterpolator(new DecelerateInterpolator());//减速插值
        animatorSet2.play(objectAnimator1).with(objectAnimator2);
        animatorSet2.setDuration(300).start();
        rl_suspension.setAlpha(1f);
    }

    /**
     * Load-more waits one second, then requests the next page if pages exceeds currentPage;
     * otherwise it marks the footer as ended. Example: with pages 4, currentPage 4 ends, while
     * currentPage 2 moves to 3 with isMore set.
     */
    private void setRefreshLayout() {
        hometownListAdapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {
            if (pages > currentPage) {
                currentPage++;
                isMore = true;
                setLoadDataPage();
            } else {
                hometownListAdapter.loadMoreEnd();
            }
        }, 1000), rvContent);
    }


    /**
     * Requests currentPage with a page size of 13, the same size onResume multiplies by.
     */
    private void setLoadDataPage() {
        mPresenter.getHomeTownList(currentPage, 13);
    }


    //----------------------------------------------------

    /**
     * 获取投票dialog
     */
    private void showGetVotesDialog() {
        // Reuses one dialog instance; onSuccessGetShareHelpValue uses the same field and adds its
        // choice listener only when it creates the dialog itself.
        if (dialog == null) {
            dialog = GetVotesDialog.create(getSupportFragmentManager())
                    .setCancelOutside(true);
        }
        dialog.show();
    }


    /**
     * 分享dialog
     */
    private void showShareDialog() {
        // Creates the share dialog only once, but rebuilds the share payload and listener on every
        // call; the link's referrer parameter carries the current user's VIP id.
        if (shareOptionDialog == null) {
            shareOptionDialog = ShareOptionDialog.create(getSupportFragmentManager())
                    .setCancelOutside(true);
        }
        shareOptionDialog.show();
        ShareBean bean = new ShareBean();
        bean.img = "";
        bean.text = "向你推荐1县1特-家乡排行榜";
        bean.title = "过来看看你的家乡排第几？";
        bean.URL = "https://ranking.example/#/pages/contribution/ranking?referrerId=" + MyAppUtils.getVipId();
        MyLog.e("测试", "==URL==" + bean.URL);
        // Option 1 shares to a WeChat chat and option 2 to WeChat Moments; any other value does
        // nothing.
        shareOptionDialog.setListener(type -> {
            switch (type) {
                case 1:
                    ShareUtils.showShare(HometownListActivity.this, SHARE_MEDIA.WEIXIN, bean, R.mipmap.ic_hometown_share_ranking);
                    break;
                case 2:
                    ShareUtils.showShare(HometownListActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, bean, R.mipmap.ic_hometown_share_ranking);

                    break;
            }
        });
    }

    /**
     * 显示发布弹幕
     */
    private void showBarrage() {
        // Opens the input bar and moves focus into et_edit before showing the soft keyboard;
        // keyBoardHide reverses all of this.
        rl_functional.setVisibility(View.VISIBLE);
        et_edit.setVisibility(View.VISIBLE);
        tv_send.setVisibility(View.VISIBLE);
        et_edit.setFocusable(true);
        et_edit.setFocusableInTouchMode(true);
        et_edit.requestFocus();
        KeyboardUtils.showSoftInput(this);
    }

    /**
     * Fills podium slots in order for as many entries as exist; with fewer than three entries, the
     * remaining slots keep their previous text.
     */
    private void setHometownListTopThree() {
        //设置前三排行榜显示
        for (int i = 0; i < homeCharInfoVosBeanTopThreeList.size(); i++) {
            switch (i) {
                case 0:
                    tv_homeName_top_1.setText(homeCharInfoVosBeanTopThreeList.get(0).getHomeName());
                    tv_helpValue_top_1.setText(homeCharInfoVosBeanTopThreeList.get(0).getHelpValue() + "");

                    break;
                case 1:
                    tv_homeName_top_2.setText(homeCharInfoVosBeanTopThreeList.get(1).getHomeName());
                    tv_helpValue_top_2.setText(homeCharInfoVosBeanTopThreeList.get(1).getHelpValue() + "");
                    break;
                case 2:
                    tv_homeName_top_3.setText(homeCharInfoVosBeanTopThreeList.get(2).getHomeName());
                    tv_helpValue_top_3.setText(homeCharInfoVosBeanTopThreeList.get(2).getHelpValue() + "");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Removes pending runs from both handlers, so neither the show timer nor the barrage loop
     * touches views after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHander.removeCallbacks(mCounter);
        if (barrageHander != null) {
            barrageHander.removeCallbacks(barrageRunnable);
        }
    }

    /**
     * Reloads the ranking every time the screen returns. It fetches page 1 with a size of
     * currentPage*13, so every row already paged in comes back in one response. Example: after
     * three pages it asks for 39 rows; isResumeReload keeps pages at the count for 13-row pages,
     * and isMore false makes the result replace the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        isMore = false;
        // Shows the shared counter at once, before the reload returns a fresh value.
        tv_helpCount.setText("今日剩余\n投票次数" + Constant.helpCount + "次");
        isResumeReload = currentPage > 1;
        mPresenter.getHomeTownList(1, currentPage * 13);
    }

    /**
     * Dispatches every clickable view; each podium target opens a hometown only when the podium
     * has that many entries.
     */
    @OnClick({R.id.top_view_back, R.id.iv_share, R.id.ll_rules, R.id.iv_to_help_1, R.id.iv_to_help_2, R.id.iv_to_help_3,
            R.id.rl_issued_barrage, R.id.rl_suspension, R.id.tv_send, R.id.ll_barrage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
            case R.id.ll_rules:
                HometownListRulesActivity.start(QdzApplication.getContext());
                break;
            case R.id.iv_to_help_1:
                if (homeCharInfoVosBeanTopThreeList.size() >= 1) {
                    MyHometownActivity.start(QdzApplication.getContext(), homeCharInfoVosBeanTopThreeList.get(0).getId(),
                            homeCharInfoVosBeanTopThreeList.get(0).getHomeName());
                }
                break;
            case R.id.iv_to_help_2:
                if (homeCharInfoVosBeanTopThreeList.size() >= 2) {
                    MyHometownActivity.start(QdzApplication.getContext(), homeCharInfoVosBeanTopThreeList.get(1).getId(),
                            homeCharInfoVosBeanTopThreeList.get(1).getHomeName());
                }
                break;
            case R.id.iv_to_help_3:
                if (homeCharInfoVosBeanTopThreeList.size() >= 3) {
                    MyHometownActivity.start(QdzApplication.getContext(), homeCharInfoVosBeanTopThreeList.get(2).getId(),
                            homeCharInfoVosBeanTopThreeList.get(2).getHomeName());
                }

                break;
            case R.id.iv_share:
                showShareDialog();
                break;
            case R.id.rl_issued_barrage:
                showBarrage();
                break;
            case R.id.rl_suspension:
                // Shows loading and asks for the share-vote data; the dialog opens in
                // onSuccessGetShareHelpValue.
                showLoading();
                mPresenter.getShareHelpValue();//获取分享增票数据
                break;
            case R.id.tv_send:
                // Debounces rapid taps so one message isn't sent twice.
                if (ViewUtil.fastDoubleClick()) {
                    return;
                }
                if (et_edit.getText().toString().length() == 0) {
                    ToastUtils.showShort("请输入你要发送的弹幕");
                    return;
                }
                sendBarrage(et_edit.getText().toString());
                break;
            case R.id.ll_barrage:
                // Turning the barrage off stops the loop and clears the view. Turning it on
                // reposts the loop, which resumes from currentBarrage, but only if playback had
                // already started.
                if (barrageOpen) {
                    barrageOpen = false;
                    iv_eye.setImageResource(R.drawable.ic_barrage_eye_open);
                    tv_barrage_switch.setText("开启弹幕");
                    if (barrageHander != null) {
                        barrageHander.removeCallbacks(barrageRunnable);
                    }
                    barrageView.close();
                    barrageView.setVisibility(View.GONE);
                } else {
                    barrageOpen = true;
                    iv_eye.setImageResource(R.drawable.ic_barrage_eye_close);
                    tv_barrage_switch.setText("关闭弹幕");
                    barrageView.setVisibility(View.VISIBLE);
                    if (barrageHander != null) {
                        barrageHander.post(barrageRunnable);
                    }
                }
                break;
        }
    }

    /**
     * 弹幕发布
     *
     * @param content 弹幕内容
     */
    private void sendBarrage(String content) {
        // Shows loading, sends the text through the presenter and hides the keyboard; the text is
        // not cleared here, because keyBoardHide does that.
        showLoading();
        mPresenter.sendBarrage(content);
        KeyboardUtils.hideSoftInput(HometownListActivity.this);
    }

    @Override
    public void onSuccessSearchHomeTownList(BaseModel<HometownListBean> model) {

    }

    /**
     * Appends a barrage page and starts the playback loop on the first non-empty page; later pages
     * only grow the list the running loop reads. A null or empty first page leaves playback
     * unstarted.
     */
    @Override
    public void onSuccessFindBarrageInfoList(BaseModel<BarrageInfoBean> model) {
        if (model.getData() != null) {
            // barrageTotalPage is raised only when more pages remain than the one requested. For
            // example, totalPage 3 after page 1 stores 3, while totalPage 1 leaves 0 and stops
            // further fetching.
            if (model.getData().getTotalPage() > barragePage) {
                barrageTotalPage = model.getData().getTotalPage();
            }
            if (model.getData().getList() != null && model.getData().getList().size() > 0) {
                barrageInfoBeanList.addAll(model.getData().getList());
                if (barrageHander == null) {
                    barrageHander = new Handler();
                    barrageHander.post(barrageRunnable);
                }
            }
        }
    }

    /**
     * Plays one item per run and reposts itself; at the end of the list it wraps to 0 and pauses
     * 2200 ms before replaying from the start.
     */
    private Runnable barrageRunnable = new Runnable() {
        @Override
        public void run() {
            // Reaching the size is the wrap point; because a sent message is inserted at
            // currentBarrage, it plays on the next run.
            if (currentBarrage == barrageInfoBeanList.size()) {
                currentBarrage = 0;
                barrageHander.postDelayed(this, 2200);//超过总数，再次循环
            } else {
                // While the barrage is closed, the item is skipped but the index still advances.
                runOnUiThread(() -> {
                    if (barrageOpen) {
                        barrageView.addBarrageItemView(HometownListActivity.this, barrageInfoBeanList.get(currentBarrage).getBarrageContent(), barrageInfoBeanList.get(currentBarrage).getPhotoUrl(),
                                barrageInfoBeanList.get(currentBarrage).getType());
                    }
                });
                currentBarrage++;

                //每播放50条且还有下一页时，请求下一页弹幕数据
                if (barrageInfoBeanList.size() >= barragePage * 100 && currentBarrage % 50 == 0 && barrageTotalPage > barragePage) {
                    barragePage++;
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("barrageType", 0);
                    params.put("currentPage", barragePage);
                    params.put("pageSize", 100);


                    mPresenter.findBarrageInfoList(params);


                }
                // Reset on each run so the extra delay applies only after a long item: content
                // over 15 characters waits 2700 ms, and shorter content waits 1200 ms.
                addBarrageTime = 1200;
                if (currentBarrage > 0 && barrageInfoBeanList.get(currentBarrage - 1).getBarrageContent().length() > 15) {
                    addBarrageTime += 1500;
                }
                barrageHander.postDelayed(this, addBarrageTime);//延迟后递归，发射下一条弹幕
            }
        }
    };

    /**
     * With code 10000 and data present, inserts the sent message at currentBarrage, marked with
     * type 1, so it plays next. It also starts the loop if no barrage had been loaded yet.
     */
    @Override
    public void onSuccessSendBarrage(BaseModel<BarrageInfoBean.BarrageInfo> model) {
        if (model.getCode() == 10000) {
            if (model.getData() != null) {

                BarrageInfoBean.BarrageInfo barrageInfo = new BarrageInfoBean.BarrageInfo();
                barrageInfo.setBarrageContent(model.getData().getBarrageContent());
                barrageInfo.setPhotoUrl(model.getData().getPhotoUrl());
                barrageInfo.setType(1);
                barrageInfoBeanList.add(currentBarrage, barrageInfo);
                // A positive helpCount in the reply replaces the shared counter and updates the
                // label.
                if (model.getData().getHelpCount() > 0) {
                    ToastUtils.showShort("今天首次发送弹幕，投票数+1");
                    Constant.helpCount = model.getData().getHelpCount();
                    tv_helpCount.setText("今日剩余\n投票次数" + Constant.helpCount + "次");
                }

                if (barrageHander == null) {
                    barrageHander = new Handler();
                    barrageHander.post(barrageRunnable);
                }
            }
        }
    }

    /**
     * Handles both normal pages and the resume reload. Any response with homeChartVo refreshes the
     * shared vote counter; page 1 is split between podium and list, while other pages go straight
     * to the adapter.
     */
    @Override
    public void onSuccessHometownList(BaseModel<HometownListBean> model) {
        if (model.getData() != null) {
            if (model.getData().getHomeChartVo() != null) {
                // Skips updating pages on a resume reload, then clears the flag so the next normal
                // response updates pages again.
                if (!isResumeReload) {
                    pages = model.getData().getTotalPage();
                }
                isResumeReload = false;
                Constant.helpCount = model.getData().getHomeChartVo().getHelpCount();
                tv_helpCount.setText("今日剩余\n投票次数" + Constant.helpCount + "次");
                List<HometownListBean.HometownBean.homeCharInfoVosBean> homeCharInfoVosBeanList = new ArrayList<>();

                // Page 1, including every resume reload, rebuilds the podium. With 13 rows, rows
                // 0-2 go to the podium and rows 3-12 to the list; with 2 rows, both go to the
                // podium and the list gets nothing.
                if (model.getData().getPageNo() == 1) {//第一页
                    homeCharInfoVosBeanTopThreeList.clear();
                    //一页中列表获取前三 和 第四位之后的数据
                    if (model.getData().getHomeChartVo().getHomeCharInfoVos() != null) {
                        if (model.getData().getHomeChartVo().getHomeCharInfoVos().size() >= 3) {
                            for (int i = 0; i < 3; i++) {
                                homeCharInfoVosBeanTopThreeList.add(model.getData().getHomeChartVo().getHomeCharInfoVos().get(i));
                            }
                            for (int i = 3; i < model.getData().getHomeChartVo().getHomeCharInfoVos().size(); i++) {
                                homeCharInfoVosBeanList.add(model.getData().getHomeChartVo().getHomeCharInfoVos().get(i));
                            }

                        } else if (model.getData().getHomeChartVo().getHomeCharInfoVos().size() != 0) {
                            for (int i = 0; i < model.getData().getHomeChartVo().getHomeCharInfoVos().size(); i++) {
                                homeCharInfoVosBeanTopThreeList.add(model.getData().getHomeChartVo().getHomeCharInfoVos().get(i));
                            }
                        }


                    }
                    // Load-more starts at page 2 and onResume clears isMore, so a page-1 response
                    // normally takes the replace branch.
                    if (isMore) {
                        if (homeCharInfoVosBeanList.size() > 0) {
                            hometownListAdapter.addData(homeCharInfoVosBeanList);
                        }
                    } else {
                        if (homeCharInfoVosBeanList.size() >= 0) {
                            hometownListAdapter.replaceData(homeCharInfoVosBeanList);
                        } else {
                            hometownListAdapter.replaceData(new ArrayList<>());
                        }
                    }
                    // Ends load-more when the last page is loaded; otherwise it reopens load-more
                    // for the next scroll.
                    if (pages == currentPage) {
                        hometownListAdapter.loadMoreEnd();
                    } else {
                        hometownListAdapter.loadMoreComplete();
                        hometownListAdapter.setEnableLoadMore(true);
                    }
                    setHometownListTopThree();
                } else {

                    // Later pages are appended on load-more; a later page that arrives outside
                    // load-more replaces the list.
                    if (isMore) {
                        if (model.getData().getHomeChartVo().getHomeCharInfoVos() != null) {
                            hometownListAdapter.addData(model.getData().getHomeChartVo().getHomeCharInfoVos());
                        }

                    } else {
                        if (model.getData().getHomeChartVo().getHomeCharInfoVos() != null) {
                            hometownListAdapter.replaceData(model.getData().getHomeChartVo().getHomeCharInfoVos());
                        } else {
                            hometownListAdapter.replaceData(new ArrayList<>());
                        }
                    }
                    if (pages == currentPage) {
                        hometownListAdapter.loadMoreEnd();
                    } else {
                        hometownListAdapter.loadMoreComplete();
                        hometownListAdapter.setEnableLoadMore(true);
                    }

                }


            }

        }
    }

    /**
     * A business error during a load-more undoes the page increment and marks the footer failed,
     * so a retry requests the same page again; errors outside load-more change nothing here.
     */
    @Override
    public void showBusinessError(ErrorBean errorBean) {
        if (hometownListAdapter.isLoading()) {
            currentPage--;
            hometownListAdapter.loadMoreFail();
        }
    }

    /**
     * Opens the vote dialog with the share-vote data, building it with its listener only on first
     * use. Choice 0 waits 500 ms on a background thread and then returns to the UI thread to show
     * the share dialog; choice 1 opens the barrage input.
     */
    @Override
    public void onSuccessGetShareHelpValue(BaseModel<List<ShareHelpValueBean>> model) {
        if (model.getData() != null) {
            if (dialog == null) {
                dialog = GetVotesDialog.create(getSupportFragmentManager())
                        .setGetVotesListener(type -> {
                            switch (type) {
                                case 0:


                                    new Thread(() -> {

                                        try {
                                            Thread.sleep(500);

                                        } catch (InterruptedException e) {
                                            e.printStackTrace();

                                        }
                                        runOnUiThread(this::showShareDialog);
                                    }).start();


                                    break;
                                case 1:
                                    showBarrage();
                                    break;
                            }
                        })
                        .setCancelOutside(true);
            }
            dialog.setData(model.getData());
            dialog.show();
        }
    }

    /**
     * When the server returns true, adds one to the shared vote counter and refreshes the label;
     * false or null changes nothing.
     */
    @Override
    public void onSuccessSaveUserHelpHistory(BaseModel<Boolean> model) {
        if (Boolean.TRUE.equals(model.getData())) {
            ToastUtils.showShort("今天首次分享，投票数+1");
            Constant.helpCount++;
            tv_helpCount.setText("今日剩余\n投票次数" + Constant.helpCount + "次");
        }
    }


    /**
     * Sends the barrage on Enter, acting on the non-down event so one press sends once. Empty text
     * or a rapid repeat is consumed by returning true, while a sent message still passes the key
     * on to the default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_DOWN) {

            if (ViewUtil.fastDoubleClick()) {
                return true;
            }
            if (et_edit.getText().toString().length() == 0) {
                ToastUtils.showShort("请输入你要发送的弹幕");
                return true;
            }
            sendBarrage(et_edit.getText().toString());
        }
        return super.dispatchKeyEvent(event);
    }

}
