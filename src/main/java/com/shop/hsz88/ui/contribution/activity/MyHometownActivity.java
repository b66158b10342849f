/*
 * Shows one hometown entry, picked by the chartId extra. It loads the entry's info, top
 * supporters, paged goods and scrolling barrage messages through the presenter, and fills the
 * views from the MyHometownView callbacks. initData must read chartId in setData before
 * setLoadDataPage sends the first four requests. barrageRunnable, posted on barrageHander, walks
 * barrageInfoBeanList in a loop and fetches later pages ahead of time. Two side buttons slide
 * partly off screen while the page scrolls and slide back one second after touch and scroll have
 * both ended. The remaining vote count lives in the static Constant.helpCount, which every
 * callback re-renders into tv_helpCount.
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
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.constant.Constant;
import com.shop.hsz88.holder.ShareBean;
import com.shop.hsz88.ui.contribution.adapter.HometownImageAdapter;
import com.shop.hsz88.ui.contribution.adapter.MyHomeTownEssayAdapter;
import com.shop.hsz88.ui.contribution.adapter.MyHomeTownGoodsAdapter;
import com.shop.hsz88.ui.contribution.adapter.MyHomeTownVideoAdapter;
import com.shop.hsz88.ui.contribution.bean.BarrageInfoBean;
import com.shop.hsz88.ui.contribution.bean.MyHomeChartUserHelpValueBean;
import com.shop.hsz88.ui.contribution.bean.MyHometownBean;
import com.shop.hsz88.ui.contribution.bean.MyHometownGoodsBean;
import com.shop.hsz88.ui.contribution.bean.ShareHelpValueBean;
import com.shop.hsz88.ui.contribution.dialog.GetVotesDialog;
import com.shop.hsz88.ui.contribution.dialog.MyHomeTownUserRankingDialog;
import com.shop.hsz88.ui.contribution.dialog.VideoDialog;
import com.shop.hsz88.ui.contribution.present.MyHometownPresent;
import com.shop.hsz88.ui.contribution.view.MyHometownView;
import com.shop.hsz88.ui.cultural.activity.CulturalContextActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalVideoActivity;
import com.shop.hsz88.ui.mine.dialog.ShareOptionDialog;
import com.shop.hsz88.update.utils.ViewUtil;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.utils.MyLog;
import com.shop.hsz88.utils.SoftKeyBoardListener;
import com.shop.hsz88.utils.UrlUtils;
import com.shop.hsz88.widgets.BarrageView;
import com.shop.hsz88.widgets.HomeTownCustomLoadMoreView;
import com.shop.hsz88.widgets.MyNestedScrollView;
import com.shop.hsz88.widgets.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Activity for one hometown entry. Presenter requests are answered through the on-success
 * callbacks below, which fill the views and keep the paging and barrage state.
 */
public class MyHometownActivity extends BaseMvpActivity<MyHometownPresent> implements MyHometownView {

    @BindView(R.id.item_banner)
    Banner mBanner;

    @BindView(R.id.rl_characteristics)
    RelativeLayout rl_characteristics;

    @BindView(R.id.iv_characteristics_1)
    ImageView iv_characteristics_1;
    @BindView(R.id.iv_characteristics_2)
    ImageView iv_characteristics_2;
    @BindView(R.id.iv_characteristics_3)
    ImageView iv_characteristics_3;

    @BindView(R.id.rl_hometown_video)
    RelativeLayout rl_hometown_video;
    @BindView(R.id.recyclerView_recommend_video)
    RecyclerView recyclerView_recommend_video;
    private MyHomeTownVideoAdapter myHomeTownVideoAdapter;

    @BindView(R.id.ll_hometown_essay)
    LinearLayout ll_hometown_essay;
    @BindView(R.id.rv_cultural_essay_list)
    RecyclerView rv_cultural_essay_list;
    private MyHomeTownEssayAdapter myHomeTownEssayAdapter;

    private VideoDialog videoDialog;

    @BindView(R.id.rl_issued_barrage)
    RelativeLayout rl_issued_barrage;
    @BindView(R.id.rl_suspension)
    RelativeLayout rl_suspension;

    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    @BindView(R.id.top_view_text)
    TextView top_view_text;

    @BindView(R.id.tv_helpCount)
    TextView tv_helpCount;

    @BindView(R.id.tv_helpValue)
    TextView tv_helpValue;
    @BindView(R.id.tv_rank)
    TextView tv_rank;
    @BindView(R.id.rv_goods_list)
    RecyclerView rv_goods_list;

    private MyHomeTownGoodsAdapter myHomeTownGoodsAdapter;

    /**
     * Goods paging state. pageSize is fixed at 12. currentPage starts at 1 and is replaced by the
     * page number the server returns. pageCount holds the server's total page count.
     */
    private int pageSize = 12;
    private int currentPage = 1;
    private int pageCount;

    private GetVotesDialog dialog;

    @BindView(R.id.rl_user)
    RelativeLayout rl_user;
    @BindView(R.id.iv_cart)
    ImageView mIvCart;

    @BindView(R.id.rl_functional)
    RelativeLayout rl_functional;
    @BindView(R.id.et_edit)
    EditText et_edit;
    @BindView(R.id.tv_send)
    TextView tv_send;

    /**
     * True while both side buttons are fully in view. The scroll listener hides them only while it
     * is true, so one hide animation runs per hide/show cycle.
     */
    private boolean isShowFloatImage = true;
    /**
     * Slide distances in pixels, measured once after first layout in initFloatButton. They stay 0
     * until then, so an animation run earlier moves nothing.
     */
    private int moveDistance1;
    private int moveDistance2;
    private int moveDistance3;
    /**
     * True while the ranking panel is slid in. Each ll_ranking_right click flips it.
     */
    private boolean isShowUserRanking = true;

    @BindView(R.id.rl_user_info_2)
    RelativeLayout rl_user_info_2;
    @BindView(R.id.rl_user_info_3)
    RelativeLayout rl_user_info_3;
    @BindView(R.id.tv_user_name_1)
    TextView tv_user_name_1;
    @BindView(R.id.tv_user_name_2)
    TextView tv_user_name_2;
    @BindView(R.id.tv_user_name_3)
    TextView tv_user_name_3;
    @BindView(R.id.tv_nub_1)
    TextView tv_nub_1;
    @BindView(R.id.tv_nub_2)
    TextView tv_nub_2;
    @BindView(R.id.tv_nub_3)
    TextView tv_nub_3;
    @BindView(R.id.ll_users_ranking_more)
    LinearLayout ll_users_ranking_more;
    @BindView(R.id.barrage)
    BarrageView barrageView;

    @BindView(R.id.iv_eye)
    ImageView iv_eye;

    @BindView(R.id.tv_barrage_switch)
    TextView tv_barrage_switch;

    @BindView(R.id.ll_user_ranking)
    LinearLayout ll_user_ranking;

    private MyHomeTownUserRankingDialog myHomeTownUserRankingDialog;
    /**
     * Set while a finger is down or moving on the scroll view, and cleared on ACTION_UP.
     */
    private boolean isTouch;
    @BindView(R.id.rv_commodity)
    MyNestedScrollView bounceScrollView;
    /**
     * Set between the scroll view's onScrollStart and onScrollEnd. mCounter only shows the buttons
     * again when both this flag and isTouch are false.
     */
    private boolean isScroll;

    /**
     * Opens the screen with a title, so the header reads the home name before the info request
     * returns.
     */
    public static void start(Context context, int chartId, String homeName) {
        Intent intent = new Intent(context, MyHometownActivity.class);
        intent.putExtra("chartId",chartId);
        intent.putExtra("homeName",homeName);
        // the ranking opens it from the application context
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the screen without a title. The header keeps its layout text until
     * onSuccessGetHomeTownInfo sets it.
     */
    public static void start(Context context,int chartId) {
        Intent intent = new Intent(context, MyHometownActivity.class);
        intent.putExtra("chartId",chartId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_hometown;
    }

    @Override
    protected MyHometownPresent createPresenter() {
        return new MyHometownPresent(this);
    }

    /**
     * Order matters: listeners and the goods adapter must exist, and chartId must be read, before
     * setLoadDataPage sends requests that use them.
     */
    @Override
    protected void initData() {
        setStatusBarColor(false, false, R.color.my_hometown_bg);

        initFloatButton();

        initListener();

        setData();

        setLoadDataPage();

    }

    /**
     * Reads chartId, which is 0 when the extra is missing, and sets up the paged goods grid. Each
     * load-more call asks for the page after currentPage.
     */
    private void setData(){
        Intent intent = getIntent();
        if (intent == null){
            return;
        }
        chartId = intent.getIntExtra("chartId",0);;
        if (intent.getStringExtra("homeName") != null){
            top_view_text.setText("我的家乡-"+intent.getStringExtra("homeName"));
        }

        // Clears the barrage view's background so the page behind it shows through.
        barrageView.setBackgroundResource(0);

        // Ties the banner to this activity's lifecycle, so the banner library starts and stops it
        // with the screen.
        mBanner.addBannerLifecycleObserver(this);

        myHomeTownGoodsAdapter = new MyHomeTownGoodsAdapter();
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_goods_list.setLayoutManager(gridLayoutManager);
        rv_goods_list.setAdapter(myHomeTownGoodsAdapter);

        // With the BaseRecyclerViewAdapterHelper adapter, load-more needs the adapter bound to its
        // RecyclerView. The listener set below is also given rv_goods_list.
        myHomeTownGoodsAdapter.bindToRecyclerView(rv_goods_list);

        // Keeps load-more from firing when the items do not fill the list, so a short first page
        // does not ask for page 2 at once.
        myHomeTownGoodsAdapter.disableLoadMoreIfNotFullPage();

        myHomeTownGoodsAdapter.setLoadMoreView(new HomeTownCustomLoadMoreView());
        // Moves currentPage ahead before the request. onSuccessGetHomeTownGoodsInfo then replaces
        // it with the page number the server returns.
        myHomeTownGoodsAdapter.setOnLoadMoreListener(() -> {
            currentPage++;
            mPresenter.getHomeTownGoodsInfo(chartId,currentPage,pageSize);
        },rv_goods_list);

        // Opens goods detail for the clicked item's goodsId, taken from the adapter's current
        // data.
        myHomeTownGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            HometownGoodsInfoActivity.start(MyHometownActivity.this,myHomeTownGoodsAdapter.getData().get(position).getGoodsId());
        });

    }

    /**
     * Measures the slide distances once. Each listener removes itself on the first layout pass, so
     * later layouts do not change them. With integer math, a 120 px barrage button gives
     * moveDistance1 = 60, a 100 px suspension button gives moveDistance2 = 66, and rl_user's full
     * width becomes moveDistance3.
     */
    private void initFloatButton() {
        rl_issued_barrage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                moveDistance1 = rl_issued_barrage.getWidth()/2;
                rl_issued_barrage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        rl_suspension.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                moveDistance2 = rl_suspension.getWidth() * 2 /3 ;
                rl_suspension.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        rl_user.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                moveDistance3 = rl_user.getWidth();
                rl_user.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Fills the banner. A click on an item with pictureType 1 plays its chartValue in the video
     * dialog. Any other item opens its linkUrl through UrlUtils, and nothing happens when linkUrl
     * is null.
     */
    private void homeBannerModul(List<MyHometownBean.presentationListBean> presentationListBeans) {

        HometownImageAdapter adapter = new HometownImageAdapter(presentationListBeans);
        mBanner.setIndicator(new RectangleIndicator(this));
        mBanner.setAdapter(adapter);
        mBanner.setOnBannerListener((data, position) -> {
            if (presentationListBeans.get(position).getPictureType() == 1) {
                // The video dialog is created on the first video click and reused after that, with
                // only its URL changed.
                if (videoDialog == null) {
                    videoDialog = VideoDialog.create(getSupportFragmentManager()).setCancelOutside(true);
                }
                videoDialog.setVideoUrl(presentationListBeans.get(position).getChartValue());
                videoDialog.show();
            }else {
                String link = presentationListBeans.get(position).getLinkUrl();
                if (link != null) {
                    UrlUtils.disposeUrl(this,link,"一县一特");
                }
            }
        });

    }

    /**
     * Hides the section when the list is null or empty. Only indexes 0 to 2 map to the three
     * images, and later items are ignored. A chartValue containing "http" is loaded as it is. Any
     * other value is put after the static host, so "img/a.jpg" loads from that host's img/a.jpg.
     * Each click opens that item's linkUrl when it is not null.
     */
    private void setCharacteristics(List<MyHometownBean.presentationListBean> characteristicsList) {
        if (characteristicsList == null || characteristicsList.size() <=0){
            rl_characteristics.setVisibility(View.GONE);
            return;
        }
        rl_characteristics.setVisibility(View.VISIBLE);
        // The switch on the index ties item i to image i+1. With two items, the third image keeps
        // whatever it showed and whatever listener it had before.
        for (int i =0;i<characteristicsList.size();i++){
            switch (i){
                case 0:
                    if (characteristicsList.get(0).getChartValue() != null){
                        if (characteristicsList.get(0).getChartValue().contains("http")){
                            GlideUtils.loadAdjustViewBounds(MyHometownActivity.this,characteristicsList.get(0).getChartValue(),iv_characteristics_1);
                        }else {
                            GlideUtils.loadAdjustViewBounds(MyHometownActivity.this,"https://static.example/"+characteristicsList.get(0).getChartValue(),iv_characteristics_1);
                        }
                    }
                    iv_characteristics_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (characteristicsList.get(0).getLinkUrl() != null){
                                UrlUtils.disposeUrl(MyHometownActivity.this,characteristicsList.get(0).getLinkUrl(),"一县一特");
                            }
                        }
                    });
                    break;
                case 1:
                    if (characteristicsList.get(1).getChartValue() != null){
                        if (characteristicsList.get(1).getChartValue().contains("http")){
                            GlideUtils.loadAdjustViewBounds(MyHometownActivity.this,characteristicsList.get(1).getChartValue(),iv_characteristics_2);
                        }else {
                            GlideUtils.loadAdjustViewBounds(MyHometownActivity.this,"https://static.example/"+characteristicsList.get(1).getChartValue(),iv_characteristics_2);
                        }
                    }
                    iv_characteristics_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (characteristicsList.get(1).getLinkUrl() != null){
                                UrlUtils.disposeUrl(MyHometownActivity.this,characteristicsList.get(1).getLinkUrl(),"一县一特");
                            }
                        }
                    });
                    break;
                case 2:
                    if (characteristicsList.get(2).getChartValue() != null){
                        if (characteristicsList.get(2).getChartValue().contains("http")){
                            GlideUtils.loadAdjustViewBounds(MyHometownActivity.this,characteristicsList.get(2).getChartValue(),iv_characteristics_3);
                        }else {
                            GlideUtils.loadAdjustViewBounds(MyHometownActivity.this,"https://static.example/"+characteristicsList.get(2).getChartValue(),iv_characteristics_3);
                        }
                    }
                    iv_characteristics_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (characteristicsList.get(2).getLinkUrl() != null){
                                UrlUtils.disposeUrl(MyHometownActivity.this,characteristicsList.get(2).getLinkUrl(),"一县一特");
                            }
                        }
                    });
                    break;
            }
        }

    }

    /**
     * Hides the video section when the list is empty. Otherwise it builds a new adapter in a
     * three-column grid on every call and shows the list. A click passes the item's id as a
     * string, together with its thumbnail, to the video screen.
     */
    private void setHometownVideo(List<MyHometownBean.essayInfoVosBean> videoInfoVos) {
        if (videoInfoVos == null || videoInfoVos.size() <=0){
            rl_hometown_video.setVisibility(View.GONE);
            return;
        }
        rl_hometown_video.setVisibility(View.VISIBLE);
        myHomeTownVideoAdapter = new MyHomeTownVideoAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(QdzApplication.mContext, 3);
        recyclerView_recommend_video.setLayoutManager(gridLayoutManager);
        recyclerView_recommend_video.setAdapter(myHomeTownVideoAdapter);
        myHomeTownVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            CulturalVideoActivity.start(MyHometownActivity.this, String.valueOf(myHomeTownVideoAdapter.getData().get(position).getId()), myHomeTownVideoAdapter.getData().get(position).getThumbnail());
        });
        myHomeTownVideoAdapter.replaceData(videoInfoVos);

    }

    /**
     * Same pattern as the video section, but in a two-column staggered grid. A click opens the
     * article screen with the item's id.
     */
    private void setHometownEssay(List<MyHometownBean.essayInfoVosBean> essayInfoVos) {
        if (essayInfoVos == null || essayInfoVos.size() <=0){
            ll_hometown_essay.setVisibility(View.GONE);
            return;
        }
        ll_hometown_essay.setVisibility(View.VISIBLE);
        myHomeTownEssayAdapter = new MyHomeTownEssayAdapter();
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_cultural_essay_list.setLayoutManager(gridLayoutManager);
        rv_cultural_essay_list.setAdapter(myHomeTownEssayAdapter);
        myHomeTownEssayAdapter.setOnItemClickListener((adapter, view, position) -> {
            CulturalContextActivity.start(MyHometownActivity.this, myHomeTownEssayAdapter.getData().get(position).getId());
        });
        myHomeTownEssayAdapter.replaceData(essayInfoVos);

    }

    /**
     * mHander is created while the activity is built, so it posts to the main looper. mCounter
     * checks isTouch and isScroll when it fires, not when it is posted, so a gesture that starts
     * during the one-second wait keeps the buttons hidden.
     */
    private Handler mHander = new Handler();
    private Runnable mCounter = new Runnable() {
        @Override
        public void run() {
            if (!isTouch && !isScroll) {
                showFloatImage(moveDistance1,moveDistance2);
            }
        }
    };

    /**
     * Wires the auto-hide of the side buttons and the soft keyboard handling.
     */
    private void initListener() {
        // Returns false, so the scroll view still receives every touch. On ACTION_UP, any pending
        // show is removed before a new one is posted, so at most one mCounter waits at a time.
        bounceScrollView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    isTouch = true;
                    break;
                case MotionEvent.ACTION_UP:
                    isTouch = false;
                    if (!isScroll && !isShowFloatImage){
                        mHander.removeCallbacks(mCounter);
                        mHander.postDelayed(mCounter,1000);
                    }
                    break;
            }
            return false;
        });
        // Fires on every scroll change, but hides the buttons only on the first one after they
        // were shown, because hideFloatImage sets isShowFloatImage to false. Clearing a pending
        // mCounter stops a queued show from fighting the hide.
        bounceScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (isShowFloatImage){
                Log.d(TAG,"开始隐藏！");
                mHander.removeCallbacks(mCounter);
                rl_issued_barrage.clearAnimation();
                rl_suspension.clearAnimation();
                hideFloatImage(moveDistance1,moveDistance2);
            }
        });
        // Start and end of a scroll fling as the custom scroll view reports them. The end
        // schedules the one-second show only when no finger is down and the buttons are hidden.
        bounceScrollView.setScrollListener(new MyNestedScrollView.ScrollListener() {
            @Override
            public void onScrollEnd() {
                Log.d(TAG,"停止滑动！");
                isScroll = false;
                if (!isTouch && !isShowFloatImage){
                    mHander.removeCallbacks(mCounter);
                    mHander.postDelayed(mCounter,1000);
                }
            }

            @Override
            public void onScrollStart() {
                Log.d(TAG,"开始滑动！");
                isScroll = true;
            }
        });

        // Hiding the keyboard collapses the input bar and clears its text, so unsent barrage text
        // is dropped. sendBarrage hides the keyboard, which also resets the bar after a send.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.d("键盘", "展开");
            }

            @Override
            public void keyBoardHide(int height) {
                Log.d("键盘", "隐藏");
                rl_functional.setVisibility(View.GONE);
                et_edit.setVisibility(View.GONE);
                tv_send.setVisibility(View.GONE);
                et_edit.setText("");
            }
        });


    }

    /**
     * 隐藏浮动按钮
     */
    private void hideFloatImage(int distance1,int distance2) {
        // Moves the barrage button left by distance1 and the suspension button right by distance2,
        // together, over 300 ms. The 0.3 alpha is set at once, not animated.
        isShowFloatImage = false;
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(rl_issued_barrage, "translationX", 0, -distance1);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(rl_suspension, "translationX", 0, distance2);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(anim1).with(anim2);
        animatorSet.setDuration(300).start();
        rl_suspension.setAlpha((float) 0.3);
    }

    /**
     * 展开浮动按钮
     */
    private void showFloatImage(int distance1,int distance2) {
        // Reverse of hideFloatImage: both buttons go back from their offsets to 0 over 300 ms, and
        // alpha returns to 1 at once.
        isShowFloatImage = true;
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator anim1 = ObjectAnimator.ofFloat(rl_issued_barrage, "translationX", -distance1, 0);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(rl_suspension, "translationX", distance2, 0);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(anim1).with(anim2);
        animatorSet.setDuration(300).start();
        rl_suspension.setAlpha(1);
    }

    /**
     * Created the first time a non-empty barrage list or a sent barrage arrives. While it is null,
     * no barrage loop is running.
     */
    private Handler barrageHander;
    /**
     * Index of the next barrage to show. It goes back to 0 after the last item.
     */
    private int currentBarrage;
    private List<BarrageInfoBean.BarrageInfo> barrageInfoBeanList = new ArrayList<>();
    private int barragePage = 1;       //弹幕页数

    /**
     * Sends four independent requests and shows loading. They are barrage page 1 at 100 per page,
     * the hometown info, the supporter ranking and goods page 1 at 12 per page. Their callbacks
     * can arrive in any order.
     */
    private void setLoadDataPage(){
        showLoading();

        HashMap<String, Object> params = new HashMap<>();
        params.put("barrageType", 1);
        params.put("currentPage", barragePage);
        params.put("pageSize", 100);
        params.put("chartId", chartId);
        mPresenter.findBarrageInfoList(params);
        mPresenter.getHomeTownInfo(chartId);
        mPresenter.getHomeChartUserHelpValue(chartId,currentPage,pageSize);
        mPresenter.getHomeTownGoodsInfo(chartId,currentPage,pageSize);
    }

    /**
     * The share dialog is created once and reused. The listener is set again on each call so it
     * captures the fresh ShareBean, whose URL holds chartId and the user's VIP id as referrer.
     * Option 1 shares to WeChat, option 2 to WeChat Moments, and other values do nothing.
     */
    private void showShareDialog(){
        if (shareOptionDialog == null) {
            shareOptionDialog = ShareOptionDialog.create(getSupportFragmentManager()).setCancelOutside(true);
        }
        shareOptionDialog.show();
        ShareBean shareBean = new ShareBean();
        shareBean.img = "";
        shareBean.text = "向你推荐我的家乡，请帮我的家乡投一下票";
        shareBean.title = "过来看看我的家乡都有啥？";
        shareBean.URL = "https://h5.example/#/pages/contribution/hometownDetail?id=" + chartId + "&referrerId=" + MyAppUtils.getVipId();
        MyLog.e("测试","==URL=="+shareBean.URL);
        shareOptionDialog.setListener((which) -> {
            switch (which) {
                case 1:
                    ShareUtils.showShare(this, SHARE_MEDIA.WEIXIN, shareBean,R.mipmap.ic_hometown_share_detail);
                    break;
                case 2:
                    ShareUtils.showShare(this, SHARE_MEDIA.WEIXIN_CIRCLE, shareBean,R.mipmap.ic_hometown_share_detail);
                    break;
            }

        });


    }

    private ShareOptionDialog shareOptionDialog;

    /**
     * Whether barrages are drawn. It is toggled by ll_barrage. While false, the loop can still be
     * running but adds no views.
     */
    private boolean barrageOpen = true;
    /**
     * Delay before the next barrage tick. It is reset to 1200 ms on every tick.
     */
    private int addBarrageTime = 1200;

    /**
     * One tick of the barrage loop. When the index reaches the list size, it goes back to 0 and
     * waits 2200 ms before the next pass. Otherwise it shows the current item, moves the index
     * ahead and reposts itself.
     */
    private Runnable barrageRunnable = new Runnable() {

        @Override
        public void run() {
            if (currentBarrage == barrageInfoBeanList.size()) {
                currentBarrage = 0;
                barrageHander.postDelayed(this, 2200);
            } else {
                // If this tick runs on the UI thread, runOnUiThread runs the lambda at once, so it
                // reads currentBarrage before the increment below.
                runOnUiThread(() -> {
                    if (barrageOpen){
                        barrageView.addBarrageItemView(MyHometownActivity.this, barrageInfoBeanList.get(currentBarrage).getBarrageContent(), barrageInfoBeanList.get(currentBarrage).getPhotoUrl(), barrageInfoBeanList.get(currentBarrage).getType());
                    }
                });
                currentBarrage++;
                // The list holds barragePage * 100 items or more only while every page fetched so
                // far came back full, since pages are requested 100 at a time (a barrage the user
                // sends is added to it). In that state, each time the
                // cursor reaches a multiple of 50 the next page is fetched early, as long as
                // barrageTotalPage is larger than barragePage. For example, with 100 items loaded
                // and 3 pages in total, page 2 is requested when the cursor reaches 50.
                if (barrageInfoBeanList.size() >= barragePage * 100) {
                    if (currentBarrage % 50 == 0) {
                        if (barrageTotalPage > barragePage) {
                            barragePage += 1;
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("barrageType", 1);
                            params.put("currentPage", barragePage);
                            params.put("pageSize", 100);
                            params.put("chartId", chartId);
                            mPresenter.findBarrageInfoList(params);
                        }
                    }
                }
                // Tunes the delay to the item just shown, at currentBarrage - 1. Content longer
                // than 15 characters waits 1200 + 1500 = 2700 ms. For example, a 20-character
                // message gets 2700 ms and a 10-character one gets 1200 ms.
                addBarrageTime = 1200;
                if (currentBarrage > 0) {
                    if (barrageInfoBeanList.get(currentBarrage - 1).getBarrageContent().length() > 15) {
                        addBarrageTime += 1500;
                    }
                }
                barrageHander.postDelayed(this, addBarrageTime);
            }
        }
    };

    /**
     * Opens the input bar and gives the edit field focus, with touch focus enabled first, so the
     * soft keyboard shown next types into it.
     */
    private void showBarrage(){
        rl_functional.setVisibility(View.VISIBLE);
        et_edit.setVisibility(View.VISIBLE);
        tv_send.setVisibility(View.VISIBLE);
        et_edit.setFocusable(true);
        et_edit.setFocusableInTouchMode(true);
        et_edit.requestFocus();
        KeyboardUtils.showSoftInput(this);
    }

    /**
     * Removes the pending show and barrage runnables, so neither touches views after the activity
     * is destroyed.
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
     * Total barrage pages. It is only set when the server reports more pages than the current
     * barragePage, so it stays 0 for a single-page list and no prefetch happens.
     */
    private int barrageTotalPage;
    private int chartId;
    /**
     * Appends each returned page to the shared list. Only the first non-empty result creates
     * barrageHander and starts the loop. Later pages join the running loop.
     */
    @Override
    public void onSuccessFindBarrageInfoList(BaseModel<BarrageInfoBean> model) {
        if (model.getData() != null) {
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
     * Code 10000 counts as success. The sent message is copied as type 1 and inserted at
     * currentBarrage, so it is the next one the loop shows. A positive helpCount in the reply
     * replaces the stored count, and a toast says the day's first barrage earned a vote.
     */
    @Override
    public void onSuccessSendBarrage(BaseModel<BarrageInfoBean.BarrageInfo> model) {
        if (model.getCode() == 10000){
            if (model.getData() != null){
                BarrageInfoBean.BarrageInfo barrageInfo = new BarrageInfoBean.BarrageInfo();
                barrageInfo.setBarrageContent(model.getData().getBarrageContent());
                barrageInfo.setPhotoUrl(model.getData().getPhotoUrl());
                barrageInfo.setType(1);
                barrageInfoBeanList.add(currentBarrage,barrageInfo);
                if (model.getData().getHelpCount() > 0){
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
     * Updates the screen without fetching again: the stored count drops by one, and the displayed
     * help value is parsed from tv_helpValue and raised by one, so "57" becomes "58".
     */
    @Override
    public void onSuccessHelpHomeChart(BaseModel<String> model) {
        ToastUtils.showShort("助力成功");
        Constant.helpCount -= 1;
        tv_helpCount.setText("今日剩余\n投票次数" + Constant.helpCount + "次");
        int helpValue = Integer.valueOf(tv_helpValue.getText().toString()) + 1;
        tv_helpValue.setText("" + helpValue);
    }

    /**
     * When the server confirms the day's first share, the stored vote count goes up by one and is
     * shown.
     */
    @Override
    public void onSuccessSaveUserHelpHistory(BaseModel<Boolean> model) {
        if (Boolean.TRUE.equals(model.getData())){
            ToastUtils.showShort("今天首次分享，投票数+1");
            Constant.helpCount += 1;
            tv_helpCount.setText("今日剩余\n投票次数" + Constant.helpCount + "次");
        }
    }

    /**
     * Fills the header, totals, background image and stored vote count. The background image uses
     * the same "http" check and static host prefix as the characteristic images.
     */
    @Override
    public void onSuccessGetHomeTownInfo(BaseModel<MyHometownBean> model) {
        if (model.getData() != null){
            tv_helpValue.setText(model.getData().getHelpValue());
            tv_rank.setText(model.getData().getRank());
            top_view_text.setText("我的家乡-"+model.getData().getHomeName());
            if (model.getData().getHomeImage() != null){
                if (model.getData().getHomeImage().contains("http")){
                    GlideUtils.loadAdjustViewBounds(MyHometownActivity.this,model.getData().getHomeImage(),iv_bg);
                }else {
                    GlideUtils.loadAdjustViewBounds(MyHometownActivity.this,"https://static.example/"+model.getData().getHomeImage(),iv_bg);
                }
            }
            Constant.helpCount = model.getData().getHelpCount();
            tv_helpCount.setText("今日剩余\n投票次数" + Constant.helpCount + "次");
            // The banner is only set up for a non-null list. The three section setters after it
            // handle null and empty lists themselves.
            if (model.getData().getPresentationList() != null){
                homeBannerModul(model.getData().getPresentationList());
            }
            setCharacteristics(model.getData().getHometownList());
            setHometownVideo(model.getData().getVideoInfoVos());
            setHometownEssay(model.getData().getEssayInfoVos());
        }
    }

    /**
     * Shows the specialty section only when this page has items, then appends them and takes
     * totalPage and pageNo from the server. With totalPage 3 and pageNo 1, load-more completes and
     * stays enabled. With pageNo 3, loadMoreEnd stops further requests.
     */
    @Override
    public void onSuccessGetHomeTownGoodsInfo(BaseModel<MyHometownGoodsBean> model) {
        if (model.getData() != null){
            if (model.getData().getList() == null || model.getData().getList().size() == 0){
                ll_hometown_specialty.setVisibility(View.GONE);
            }else {
                ll_hometown_specialty.setVisibility(View.VISIBLE);
            }
            if (model.getData().getList() != null){
                pageCount = model.getData().getTotalPage();
                currentPage = model.getData().getPageNo();
                myHomeTownGoodsAdapter.addData(model.getData().getList());
            }
            if (pageCount > currentPage){
                myHomeTownGoodsAdapter.loadMoreComplete();
                myHomeTownGoodsAdapter.setEnableLoadMore(true);
            } else {
                myHomeTownGoodsAdapter.loadMoreEnd();
            }
        }

    }

    /**
     * Container of the goods section. onSuccessGetHomeTownGoodsInfo shows or hides it depending on
     * the items in each page.
     */
    @BindView(R.id.ll_hometown_specialty)
    LinearLayout ll_hometown_specialty;


    /**
     * Shows up to three supporters. Row 1 is filled directly, while rows 2 and 3 are also made
     * visible when present. With 5 entries, three rows and the "more" link show. With 2, rows 1
     * and 2 show and the link goes INVISIBLE, so its space is kept. A null or empty list hides the
     * whole panel.
     */
    @Override
    public void onSuccessGetHomeChartUserHelpValue(BaseModel<MyHomeChartUserHelpValueBean> model) {
        if (model.getData() == null || model.getData().getList() == null){
            ll_user_ranking.setVisibility(View.GONE);
            return;
        }
        if (model.getData().getList().size() == 0) {
            ll_user_ranking.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < model.getData().getList().size(); i++) {
                switch (i) {
                    case 0:
                        tv_user_name_1.setText(model.getData().getList().get(0).getNickName());
                        tv_nub_1.setText("" + model.getData().getList().get(0).getHelpValue());
                        break;
                    case 1:
                        rl_user_info_2.setVisibility(View.VISIBLE);
                        tv_user_name_2.setText(model.getData().getList().get(1).getNickName());
                        tv_nub_2.setText("" + model.getData().getList().get(1).getHelpValue());
                        break;
                    case 2:
                        rl_user_info_3.setVisibility(View.VISIBLE);
                        tv_user_name_3.setText(model.getData().getList().get(2).getNickName());
                        tv_nub_3.setText("" + model.getData().getList().get(2).getHelpValue());
                        break;
                }
            }

            if (model.getData().getList().size() > 3) {
                ll_users_ranking_more.setVisibility(View.VISIBLE);
            } else {
                ll_users_ranking_more.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Creates the votes dialog once, with a fixed listener, and refreshes its data on every call.
     * Option 0 opens sharing after a 500 ms pause on a worker thread and then moves back to the UI
     * thread. Option 1 opens the barrage input. Option 2 opens sharing at once.
     */
    @Override
    public void onSuccessGetShareHelpValue(BaseModel<List<ShareHelpValueBean>> model) {
        if (model.getData() != null) {
            if (dialog == null) {
                dialog = GetVotesDialog.create(getSupportFragmentManager()).setGetVotesListener((which) -> {
                    switch (which) {
                        case 0:
                            new Thread(() -> {
                                try {
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                runOnUiThread(() -> showShareDialog());
                            }).start();
                            break;
                        case 1:
                            showBarrage();
                            break;
                        case 2:
                            showShareDialog();
                            break;
                    }
                }).setCancelOutside(true);
            }
            dialog.setData(model.getData());
            dialog.show();
        }
    }

    /**
     * One handler for every clickable view, chosen by view id.
     */
    @OnClick({R.id.iv_share,R.id.top_view_back,R.id.rl_issued_barrage,R.id.rl_suspension,R.id.tv_send,R.id.tv_help_my_hometown,R.id.ll_barrage,R.id.ll_ranking_right,R.id.ll_users_ranking_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_help_my_hometown:
                // Drops a fast repeat tap, so one tap sends at most one vote request.
                if (ViewUtil.fastDoubleClick()) return;
                // Checks the stored count before calling the server. onSuccessHelpHomeChart lowers
                // the count after a success.
                if (Constant.helpCount > 0) {
                    showLoading();
                    mPresenter.helpHomeChart(chartId);
                } else {
                    ToastUtils.showShort("当前助力票数不足");
                }
                break;
            case R.id.rl_suspension:
                // The votes dialog opens from onSuccessGetShareHelpValue once the data arrives.
                showLoading();
                mPresenter.getShareHelpValue();
                break;
            case R.id.top_view_back:
                finish();
                break;
            case R.id.rl_issued_barrage:
                showBarrage();
                break;
            case R.id.tv_send:
                if (ViewUtil.fastDoubleClick()) return;
                // Rejects empty input. Whitespace-only text is still sent.
                if (et_edit.getText().toString().length() == 0) {
                    ToastUtils.showShort("请输入你要发送的弹幕");
                    return;
                }
                sendBarrage(et_edit.getText().toString());
                break;
            case R.id.iv_share:
                showShareDialog();
                break;
            case R.id.ll_barrage:
                // Closing removes the pending tick, clears the drawn barrages and hides the view.
                // Opening posts the runnable again, so the loop resumes from currentBarrage. The
                // eye icon shows the action the next tap will take.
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
            case R.id.ll_ranking_right:
                // Slides the ranking panel out or in by moveDistance3 and turns the arrow icon to
                // match.
                if (isShowUserRanking) {
                    isShowUserRanking = false;
                    setShowRotate(mIvCart);
                    setHideUserRanking();
                } else {
                    isShowUserRanking = true;
                    setShowUserRanking();
                    setHideRotate(mIvCart);
                }
                break;
            case R.id.ll_users_ranking_more:
                // The full ranking dialog is created once, with this chartId, and reused.
                if (myHomeTownUserRankingDialog == null) {
                    myHomeTownUserRankingDialog = MyHomeTownUserRankingDialog.create(getSupportFragmentManager()).setChartId(chartId).setCancelOutside(true);
                }
                myHomeTownUserRankingDialog.show();
                break;
        }
    }

    /**
     * Sends the barrage on any Enter event that is not ACTION_DOWN, using the same double-tap and
     * empty checks as tv_send. The event is consumed only when a check fails. After a send, it
     * still passes to super.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_DOWN) {
            if (ViewUtil.fastDoubleClick()) return true;
            if (et_edit.getText().toString().length() == 0) {
                ToastUtils.showShort("请输入你要发送的弹幕");
                return true;
            }
            sendBarrage(et_edit.getText().toString());
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Hiding the keyboard also fires keyBoardHide, which clears and collapses the input bar.
     */
    private void sendBarrage(String barrage) {
        showLoading();
        mPresenter.sendBarrage(barrage,chartId);
        KeyboardUtils.hideSoftInput(MyHometownActivity.this);
    }

    /**
     * Shows the static vote count again whenever the screen returns to the front, so it follows
     * the latest value of Constant.helpCount.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tv_helpCount.setText("今日剩余\n投票次数" + Constant.helpCount + "次");
    }

    /**
     * Turns the arrow from 0 to 180 degrees in 200 ms, linear.
     */
    private void setShowRotate(ImageView imageView) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 180);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setDuration(200);
        rotation.start();
    }

    /**
     * Turns from -180 back to 0 degrees. -180 looks the same as the 180 that setShowRotate ends
     * on, so the arrow does not jump when this starts.
     */
    private void setHideRotate(ImageView imageView) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(imageView, "rotation", -180f, 0);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setDuration(200);
        rotation.start();
    }

    /**
     * Slides the ranking panel left by rl_user's measured width over 300 ms.
     */
    private void setHideUserRanking() {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(ll_user_ranking, "translationX", 0, -moveDistance3);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.play(anim1);
        animatorSet.setDuration(300).start();
    }

    /**
     * Slides the ranking panel from minus rl_user's width back to 0, undoing setHideUserRanking.
     */
    private void setShowUserRanking() {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(ll_user_ranking, "translationX", -moveDistance3, 0);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.play(anim1);
        animatorSet.setDuration(300).start();
    }
}
