/*
 * Shows one cultural video with its details, like and collect counts, a paged two-level comment
 * list and sharing, with all server work going through the presenter and its view callbacks.
 * initData reads the content id and optional video URL, requests the detail and the first comment
 * page, and wires the input, keyboard and layout listeners. Playback starts once both the detail
 * response and the player's prepared event have arrived, whichever comes second. Comment, like and
 * collect taps send a request along with a small tag string, and the success callbacks parse that
 * tag to find the row or counter to update locally. Sharing loads the user profile first, then
 * opens the share dialog behind a storage permission request.
 */
package com.shop.hsz88.ui.cultural.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.holder.ShareBean;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.cultural.adapter.CommentExpandAdapter;
import com.shop.hsz88.ui.cultural.bean.CulturalCommentBean;
import com.shop.hsz88.ui.cultural.bean.CulturalContentGiveLikeBean;
import com.shop.hsz88.ui.cultural.bean.CulturalContextBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeContextCommentBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeContextCommentListBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeContextCommentReplayListBean;
import com.shop.hsz88.ui.cultural.common.CulturalMediaController;
import com.shop.hsz88.ui.cultural.dialog.CulturalContextShareDialog;
import com.shop.hsz88.ui.cultural.dialog.CulturalVideoGoodsRecommendDialog;
import com.shop.hsz88.ui.cultural.dialog.NoAllowCommentDialog;
import com.shop.hsz88.ui.cultural.present.CulturalContextPresent;
import com.shop.hsz88.ui.cultural.view.CulturalContextView;
import com.shop.hsz88.ui.mine.bean.UserMessageBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.utils.SaveBitmapUtils;
import com.shop.hsz88.utils.SoftKeyBoardListener;
import com.shop.hsz88.utils.StatusBarUtils;
import com.shop.hsz88.widgets.InputEditText;
import com.shop.hsz88.widgets.MyExpandableListView;
import com.shop.hsz88.widgets.ShareDialog1;
import com.shop.hsz88.widgets.ShareUtils;
import com.shop.hsz88.widgets.video.utils.view.widgets.MyVideoView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.misano.permission.annotation.NeedPermission;
import com.misano.permission.aspect.PermissionMethodAspect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 文化视频详情
 */
@SuppressLint("NonConstantResourceId")
public class CulturalVideoActivity extends BaseMvpActivity<CulturalContextPresent> implements CulturalContextView {
    /*分享弹窗方法的切点信息*/
    private static JoinPoint.StaticPart showDialogJoinPoint;

    static {
        // Runs once at class load, so the join point exists before any share tap reaches
        // showBuyOrAddCartDialog.
        initJoinPoint();
    }

    /**
     * Builds a method-execution join point describing showBuyOrAddCartDialog: its name, declaring
     * class, seven String parameter types and names, and void return. showBuyOrAddCartDialog wraps
     * this static part with its live arguments and passes it to the permission aspect.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("CulturalVideoActivity.java", CulturalVideoActivity.class);
        showDialogJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showBuyOrAddCartDialog",
                        "com.shop.hsz88.ui.cultural.activity.CulturalVideoActivity",
                        "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String",
                        "nickName:userName:userLogo:contextName:contextBrief:contextPhoto:contextTopic", "", "void"), 1079);
    }

    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    @BindView(R.id.videoView)
    MyVideoView videoView;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    /*收藏数量*/
    @BindView(R.id.tv_collectNumber)
    TextView tv_collectNumber;
    /**
     * Comment list. Groups are top-level comments and children are their replies, both backed by
     * culturalRecommendLabelBeanList.
     */
    @BindView(R.id.detail_page_lv_comment)
    MyExpandableListView expandableListView;
    @BindView(R.id.tv_comment_title)
    TextView tv_comment_title;
    @BindView(R.id.rl_comment_bg)
    RelativeLayout rl_comment_bg;
    @BindView(R.id.ll_comment_bg)
    LinearLayout ll_comment_bg;
    /**
     * Loading spinner over the video, hidden once ReadyToPlay runs.
     */
    @BindView(R.id.spin_kit_to_play)
    SpinKitView spin_kit_to_play;
    /**
     * Play icon, shown when the controller reports a pause and hidden when it reports play.
     */
    @BindView(R.id.iv_cultural_video_play)
    ImageView iv_cultural_video_play;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    /**
     * Bottom action row. It swaps visibility with et_edit and tv_send when the comment panel opens
     * or closes.
     */
    @BindView(R.id.ll_active)
    LinearLayout ll_button;
    /*标题*/
    @BindView(R.id.tv_title)
    TextView tv_title;
    /*简介*/
    @BindView(R.id.tv_brief)
    TextView tv_brief;
    /**
     * Backdrop behind the comment panel. Tapping it closes the panel, the same as the panel's back
     * button.
     */
    @BindView(R.id.ll_masked)
    LinearLayout ll_masked;
    /**
     * Shown while the soft keyboard is up. Tapping it only hides the keyboard.
     */
    @BindView(R.id.view_masking)
    View view_masking;
    @BindView(R.id.et_edit)
    InputEditText et_edit;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    /*点赞数量*/
    @BindView(R.id.tv_likeNumber)
    TextView tv_likeNumber;
    /*评论数量*/
    @BindView(R.id.tv_commentNumber)
    TextView tv_commentNumber;
    /*顶部状态栏*/
    @BindView(R.id.ll_status)
    LinearLayout statusBarFix;
    /*商品推荐ico*/
    @BindView(R.id.iv_goods_recommend)
    ImageView iv_goods_recommend;
    /*视频商品推荐弹出*/
    private CulturalVideoGoodsRecommendDialog goodsRecommendDialog;
    /*商品集合*/
    private List<CulturalContextBean.goodsVOSBean> goodsVOSBeanList;
    /**
     * Share dialog, created on the first share and reused after that. Its listener is set again on
     * every show.
     */
    private ShareDialog1 dialog;
    /**
     * Page count reported by the last comment page response. Load-more stops once currentPage
     * reaches it.
     */
    private int totalPage;
    /**
     * 1-based page of top-level comments last requested. It is reset to 1 when returning from
     * login.
     */
    private int currentPage = 1;
    /*顶部栏*/
    @BindView(R.id.top_view_text)
    TextView top_view_text;
    /**
     * Header bar that FloatTask slides up out of view after playback starts and showFloatImage
     * slides back down on pause.
     */
    @BindView(R.id.top_layout)
    LinearLayout ivHeader;
    /**
     * Set on the first global layout pass, so the navigation bar height is measured only once.
     */
    private boolean isGetNavigation;
    /**
     * True when that first pass found the visible frame shorter than the screen, meaning a
     * navigation bar is taken off the bottom.
     */
    private boolean isNavigation;
    /**
     * Navigation bar height in pixels measured on the first layout pass. It is subtracted so the
     * keyboard height excludes it.
     */
    private int navigation = 0;
    /**
     * Poster dialog for share type 3, created once and refilled with the current fields on every
     * show.
     */
    private CulturalContextShareDialog posterDialog;
    private String contentId;
    /**
     * Absolute video URL. The share body also uses it as the share image.
     */
    public String videoUrl;
    /**
     * Screen wake lock held while the video plays. It is replaced on each wakeLock call and
     * released on pause and destroy.
     */
    private PowerManager.WakeLock wakeLock;
    /*作者图标*/
    @BindView(R.id.iv_authorLogo)
    ImageView iv_authorLogo;
    /*作者名字*/
    @BindView(R.id.tv_author_name)
    TextView tv_author_name;
    /*地区*/
    @BindView(R.id.tv_region)
    TextView tv_region;
    /*地区标签布局*/
    @BindView(R.id.ll_region)
    LinearLayout ll_region;
    @BindView(R.id.tv_intro_spread)
    TextView tv_intro_spread;
    /**
     * Whether the brief is expanded to many lines (true) or clamped to one (false).
     */
    private boolean isSpread;
    /**
     * Whether the comment panel is open. Back handling and the keyboard-hide listener both branch
     * on it.
     */
    private boolean isShowComment;
    /*分享*/
    private String shareBeanContext;/*标题*/
    /**
     * Share payload, created on first share and overwritten with current values each time.
     */
    private ShareBean shareBean;
    /*专辑封面*/
    private String coverPicUrl;
    /*专辑描述*/
    private String contextBrief;
    /*专辑话题*/
    private String topicName;
    private String topicId;
    /*专辑话题ll*/
    @BindView(R.id.ll_label_name)
    CardView ll_label_name;
    /*专辑话题名称*/
    @BindView(R.id.tv_label_name)
    TextView tv_label_name;
    /**
     * Top-level comments in display order. The adapter receives this list, and every change here
     * is followed by notifyDataSetChanged; the integer group positions in request tags index into
     * it.
     */
    List<CulturalRecommendThemeContextCommentBean> culturalRecommendLabelBeanList = new ArrayList<>();
    private CommentExpandAdapter commentExpandAdapter;
    /**
     * 1 means the current user has liked the content. A like tap sends 0 to unlike when this is 1,
     * and 1 otherwise.
     */
    private int contentIsLike = 0;/*内容是否点赞 1已点赞*/
    private int contentLikeNumber = 0;/*点赞数量*/
    private int collectNumber = 0;/*收藏数量*/
    private int commentNumber = 0;/*评论数量*/
    /**
     * Set by the player's prepared callback. ReadyToPlay runs when this and isReadyToStart are
     * both true.
     */
    private boolean isReadyToPlay;/*是否准备播放*/
    /**
     * Set by the detail callback, which is the other half of the playback gate.
     */
    private boolean isReadyToStart;/*是否准备开始*/
    private int mVideoWidth;/*视频宽度*/
    private int mVideoHeight;/*视频高度*/
    /**
     * Id of the top-level comment being replied to, or "0" for a new top-level comment. comment()
     * picks the request kind from it.
     */
    private String parentId = "0";
    /**
     * Id of the reply being answered. It is sent only for a third-level comment, and the
     * keyboard-hide listener does not reset it.
     */
    private String childId = "0";
    /**
     * Group position of the reply target as a string, or empty when not replying. It is sent as
     * groupPosition in the comment tag.
     */
    private String replayParentId = "";/*当前回复的一级评论位置*/
    /**
     * Child position of the reply target as a string, or empty when replying to a top-level
     * comment.
     */
    private String replayChildId = "";/*当前回复的二级评论位置*/
    private CulturalMediaController mmediaController;
    /**
     * One-shot timer that hides the header one second after playback starts. It is cancelled and
     * replaced before each new schedule, so at most one is pending.
     */
    private Timer timer;/*收起顶部栏的定时器*/
    /**
     * True while the header is in view. It guards against running the hide or show animation twice
     * in a row.
     */
    private boolean isShowFloatImage = true;/*是否显示 视频播放 上升图片*/
    /**
     * Set only when onPause actually paused a playing video, so onResume restarts only what it
     * stopped.
     */
    private boolean isPause;
    /**
     * Ids of top-level comments the user posted here. Later comment pages drop server copies with
     * these ids, since the local copy is already shown at the top.
     */
    private List<String> newCommentId = new ArrayList();
    /**
     * Same as newCommentId, but for replies. It filters the reply pages loaded for a group.
     */
    private List<String> newChildCommentId = new ArrayList();

    /**
     * Only 0 and -1 are checked. 0 shows NoAllowCommentDialog when the panel is requested, and any
     * other value opens the panel.
     */
    private int isAllowComment = -1;  //默认为-1，不显示评论框，等待接口的数据判断，一进来点击也是无反应的

    /**
     * Opens the page with a known video URL, so playback can begin before the detail arrives.
     */
    public static void start(Context context, String contentId, String videoUrl) {
        Intent intent = new Intent(context, CulturalVideoActivity.class);
        intent.putExtra("contentId", contentId);
        intent.putExtra("videoUrl", videoUrl);
        context.startActivity(intent);
    }

    /**
     * Opens the page without a URL. The detail callback then takes the video address from the
     * thumbnail field and starts it.
     */
    public static void start(Context context, String contentId) {
        Intent intent = new Intent(context, CulturalVideoActivity.class);
        intent.putExtra("contentId", contentId);
        context.startActivity(intent);
    }

    @Override
    protected CulturalContextPresent createPresenter() {
        return new CulturalContextPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cultural_video;
    }

    /**
     * 设置内容页状态栏颜色
     */
    private void setReloadStateColor() {
        // 顶部状态栏ll
        if (statusBarFix != null) {
            // Sizes the spacer view to the status bar height, so content laid out under the
            // transparent status bar starts below it.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarFix.getLayoutParams();
            params.height = StatusBarUtils.getStatusBarHeight(QdzApplication.getContext());
            statusBarFix.setLayoutParams(params);
        }
    }

    @Override
    protected void initData() {
        setStatusBarColor(true, false, R.color.transparent);
        setReloadStateColor();
        Intent intent = getIntent();
        if (intent != null) {
            contentId = intent.getStringExtra("contentId");/*内容Id*/
            videoUrl = intent.getStringExtra("videoUrl");
            // A URL without "http" in it is treated as a relative path and prefixed with the
            // static file host. A null or empty URL is left for the detail callback to fill.
            if (!TextUtils.isEmpty(videoUrl)) {
                if (!videoUrl.contains("http")) {
                    videoUrl = "https://static.shop.example/" + videoUrl;
                }
            }
            /*内容详情*/
            mPresenter.getCulturalContentDetail(contentId);
            /*评论内容*/
            mPresenter.getCulturalContentComments(contentId, currentPage);
        }
        if (refreshLayout != null) {
            /*设置刷新加载*/
            refreshLayout.setEnableLoadMore(true);
            // Only pull-up loading is used, because pull-down refresh is disabled.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // For example, with totalPage 3 and currentPage 2 the next pull requests page
                    // 3. The pull after that disables load-more instead of requesting page 4.
                    if (totalPage > currentPage) {
                        currentPage += 1;
                        mPresenter.getCulturalContentComments(contentId, currentPage);
                    } else {
                        refreshlayout.setEnableLoadMore(false);
                    }
                }
            });
        }
        /*设置输入框发送事件*/
        et_edit.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // Handles the keyboard's Send key. A logged-out user is sent to login, and nothing is
            // posted.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (isHadToken()) {
                    KeyboardUtils.hideSoftInput(CulturalVideoActivity.this);
                    String content = et_edit.getText().toString().trim();
                    // Text is trimmed first, so input of only spaces counts as empty and shows a
                    // toast instead of posting.
                    if (content.length() > 0) {
                        comment(content);
                    } else {
                        ToastUtils.showShort("表达你的态度再评论吧");
                    }
                }
                // Returning true consumes the Send action. Other editor actions return false and
                // keep their default handling.
                return true;
            }
            return false;
        });
        /*设置键盘监听事件*/
        SoftKeyBoardListener.setListener(CulturalVideoActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.d("键盘", "展开");
                // The mask covers the page while typing so a tap outside the input can hide the
                // keyboard.
                view_masking.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                Log.d("键盘", "隐藏");
                /*隐藏时恢复中间遮罩层*/
                view_masking.setVisibility(View.GONE);
                // Closing the keyboard clears the text and reply target, so the next post starts
                // as a new top-level comment unless a reply row is tapped again.
                et_edit.setText("");
                et_edit.setHint("评论一下吧～");
                parentId = "0";
                replayParentId = "";
                replayChildId = "";
                // If the panel is closed, the input row is swapped back for the action row.
                if (!isShowComment) {
                    et_edit.setVisibility(View.GONE);
                    ll_button.setVisibility(View.VISIBLE);
                    tv_send.setVisibility(View.GONE);
                }
            }
        });

        /*设置监听输入框在输入法之上*/
        final View decorView = getWindow().getDecorView();
        final View contentView = findViewById(android.R.id.content);
        /* 注册布局变化监听 */
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView, contentView));

        // Builds the list adapter before initVideo, so comment callbacks always find
        // commentExpandAdapter set.
        initExpandableListView();
        initVideo();
    }

    @NonNull
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        // One Rect is reused across all layout passes to avoid an allocation per pass.
        final Rect rect = new Rect();
        return new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                /*获取当前页面窗口的显示范围*/
                decorView.getWindowVisibleDisplayFrame(rect);
                int height = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                int diff;
                int paddingBottom = contentView.getPaddingBottom();

                /* 解决导航栏到弹起键盘的间距 */
                if (!isGetNavigation) {
                    isGetNavigation = true;
                    // A visible bottom above the full screen height on the first pass means a
                    // navigation bar. For example, a decor height of 2400 and a bottom of 2274
                    // record a navigation height of 126.
                    if (height != rect.bottom) {
                        navigation = decorView.getHeight() - rect.bottom;
                        isNavigation = true;

                        Log.d("输入法", "  isNavigation: " + isNavigation + "  navigation: " + navigation);
                    }
                }

                if (isNavigation) {
                    // With a navigation bar, it is added back so only the keyboard counts. For
                    // example, 2400 − (1374 + 126) = 900.
                    diff = (decorView.getHeight() - (rect.bottom + navigation));
                } else {
                    /*此处就是用来获取键盘高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数*/
                    diff = height - rect.bottom;
                }

                Log.d("输入法", "decorView: " + decorView.getHeight() + "  height: " + height + " navigation: " + navigation + "  diff: " + diff + "  r.bottom: " + rect.bottom + "  r.top: " + rect.top + "  r.left: "
                        + rect.left + "  r.right: " + rect.right);
                /* 布局变化之后的操作 */
                if (diff != 0) {
                    // Padding is set only when it changes, which avoids a new layout request, and
                    // another callback, on every pass.
                    if (paddingBottom != diff) {
                        /*给Activity的content 重新设置paddingBottom*/
                        contentView.setPadding(0, 0, 0, diff);
                    }
                } else {
                    if (paddingBottom != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        unWakeLock();
    }

    /**
     * 隐藏 视频播放 上升图片
     */
    private void hideFloatImage(int y) {
        isShowFloatImage = false;
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -y);
        translateAnimation.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        // fillAfter keeps the header at its moved position once the animation ends. Without it,
        // the header would snap back.
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        if (ivHeader != null) {
            ivHeader.startAnimation(animationSet);
        }
        rl_video_bottom.setVisibility(View.GONE);
    }

    /**
     * 显示 视频播放 上升图片
     */
    private void showFloatImage(int y) {
        isShowFloatImage = true;
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -y, 0);
        translateAnimation.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        if (ivHeader != null) {
            ivHeader.startAnimation(animationSet);
        }
        rl_video_bottom.setVisibility(View.VISIBLE);
    }

    @BindView(R.id.rl_video_bottom)
    RelativeLayout rl_video_bottom;

    /**
     * 评论内容
     */
    private void comment(String content) {
        //第一条评论
        if (parentId.equals("0")) {
            Map<String, Object> map = new HashMap<>();
            map.put("commentType", "1");
            // HashMap.toString produces text such as {commentType=1}. The success callback parses
            // this text back with Gson.
            mPresenter.getCulturalComment(contentId, content, parentId, "", "", map.toString());
        } else if (!replayParentId.equals("") && replayChildId.equals("")) {//第二条评论
            Map<String, Object> map = new HashMap<>();
            map.put("commentType", "2");
            map.put("groupPosition", replayParentId);
            culturalRecommendLabelBeanList.get(Integer.valueOf(replayParentId)).getUserId();
            mPresenter.getCulturalComment(contentId, content, parentId, "", "", map.toString());
        } else if (!replayParentId.equals("") && !replayChildId.equals("")) {//第三条评论
            Map<String, Object> map = new HashMap<>();
            map.put("commentType", "3");
            map.put("groupPosition", replayParentId);
            map.put("childPosition", replayChildId);
            // The reply author's user id is read from the tapped child row and sent as the target
            // user of the third-level comment.
            String userId = culturalRecommendLabelBeanList.get(Integer.valueOf(replayParentId)).getCommentList().get(Integer.valueOf(replayChildId)).getUserId();
            mPresenter.getCulturalComment(contentId, content, parentId, childId, userId, map.toString());
        }
        // Clears the input right after sending, before the server answers.
        et_edit.setText("");
        et_edit.setHint("");
    }

    /**
     * 初始化ExpandableListView
     */
    private void initExpandableListView() {
        expandableListView.setGroupIndicator(null);

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group clicks, so tapping a top-level comment never
                // collapses or expands its replies. Expansion happens only in code.
                return true;
            }
        });

        commentExpandAdapter =
                new CommentExpandAdapter(CulturalVideoActivity.this, expandableListView, culturalRecommendLabelBeanList, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both tags are read for every click, so the adapter must set tag_group
                        // and tag_child on each view it routes here.
                        int groupPosition = (int) v.getTag(R.id.tag_group);
                        int childPosition = (int) v.getTag(R.id.tag_child);
                        switch (v.getId()) {
                            case R.id.rl_comment_fa: /*点击父级评论事件*/
                                if (isHadToken()) {
                                    String giveName = culturalRecommendLabelBeanList.get(groupPosition).getNickname();
                                    et_edit.setHint("回复" + giveName + ":");
                                    et_edit.setFocusable(true);
                                    et_edit.setFocusableInTouchMode(true);
                                    et_edit.requestFocus();
                                    // Stores the top-level comment as the reply target.
                                    // replayParentId holds its position, which comment() needs to
                                    // pick the second-level request.
                                    parentId = culturalRecommendLabelBeanList.get(groupPosition).getId();
                                    replayParentId = String.valueOf(groupPosition);
                                    KeyboardUtils.showSoftInput(CulturalVideoActivity.this);
                                }
                                break;
                            case R.id.iv_comment_like: /*点赞父级评论*/
                                if (isHadToken()) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("likeType", "1");
                                    map.put("groupPosition", String.valueOf(groupPosition));
                                    // The third argument is 1 to like and 0 to unlike, flipped
                                    // from the row's isLike. The tag carries likeType 1 and the
                                    // group position so the like callback can find the row.
                                    mPresenter.getCulturalContentGiveLike(culturalRecommendLabelBeanList.get(groupPosition).getId(), 1, culturalRecommendLabelBeanList.get(groupPosition).getIsLike() != 1 ? 1 : 0, map.toString());
                                }
                                break;
                            case R.id.tv_more_comment:/*加载更多评论*/
                            case R.id.tv_child_more_comment:
                                // Requests the next reply page for the group, which is
                                // refreshCount + 1. The group position goes along as a string and
                                // comes back as temStr to say where the replies belong.
                                mPresenter.getCulturalContentCommentsReplay(culturalRecommendLabelBeanList.get(groupPosition).getId(), culturalRecommendLabelBeanList.get(groupPosition).getRefreshCount() + 1, String.valueOf(groupPosition));
                                break;
                            case R.id.rl_comment_child: /*点击子级评论事件*/
                                if (isHadToken()) {
                                    String giveName = culturalRecommendLabelBeanList.get(groupPosition).getCommentList().get(childPosition).getNickname();
                                    et_edit.setHint("回复" + giveName + ":");
                                    et_edit.setFocusable(true);
                                    et_edit.setFocusableInTouchMode(true);
                                    et_edit.requestFocus();
                                    parentId = culturalRecommendLabelBeanList.get(groupPosition).getId();
                                    // Both ids are stored. Together with the positions, they make
                                    // comment() send a third-level reply aimed at this child.
                                    childId = culturalRecommendLabelBeanList.get(groupPosition).getCommentList().get(childPosition).getId();
                                    replayParentId = String.valueOf(groupPosition);
                                    replayChildId = String.valueOf(childPosition);
                                    KeyboardUtils.showSoftInput(CulturalVideoActivity.this);
                                }
                                break;
                            case R.id.iv_child_comment_like:/*点赞子级评论*/
                                if (isHadToken()) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("likeType", "1");
                                    map.put("groupPosition", String.valueOf(groupPosition));
                                    map.put("childPosition", String.valueOf(childPosition));
                                    // Same toggle as the group like, but the tag also carries
                                    // childPosition. The callback then updates the reply rather
                                    // than the group.
                                    mPresenter.getCulturalContentGiveLike(culturalRecommendLabelBeanList.get(groupPosition).getCommentList().get(childPosition).getId(), 1, culturalRecommendLabelBeanList.get(groupPosition).getCommentList().get(childPosition).getIsLike() != 1 ? 1 : 0, map.toString());
                                }
                                break;
                        }
                    }
                });
        expandableListView.setAdapter(commentExpandAdapter);
    }

    //准备播放
    private void ReadyToPlay() {
        if (videoView != null) {
            videoView.start();
        }
        spin_kit_to_play.setVisibility(View.GONE);
        if (isShowFloatImage) {
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            timer.schedule(new FloatTask(), 1000);//初次播放1秒后收起
        }
    }

    @SuppressLint("SetTextI18n")
    @SuppressWarnings("all")
    @Override
    public void onSuccessCulturalContentDetail(BaseModel<CulturalContextBean> culturalContextDetailBean) {
        if (culturalContextDetailBean.getData() != null) {
            contextBrief = culturalContextDetailBean.getData().getBrief();
            /*封面*/
            coverPicUrl = culturalContextDetailBean.getData().getCoverPicUrl();
            isReadyToStart = true;
            // The player's prepared callback may have come first. In that case playback starts
            // here, and otherwise onPrepared starts it.
            if (isReadyToPlay) {
                ReadyToPlay();
            }

            // With no URL from the caller, the thumbnail field supplies the video address, which
            // is prefixed when relative. Playback is started without waiting for the prepared
            // gate.
            if (TextUtils.isEmpty(videoUrl)) {
                videoUrl = culturalContextDetailBean.getData().getThumbnail();
                if (!videoUrl.contains("http")) {
                    videoUrl = "https://static.shop.example/" + videoUrl;
                }
                videoView.setVideoURI(Uri.parse(videoUrl));
                ReadyToPlay();
            }
            /*设置是否允许评论*/
            isAllowComment = culturalContextDetailBean.getData().getAllowComment();
            /*设置标题*/
            tv_title.setText(culturalContextDetailBean.getData().getTitle());
            shareBeanContext = culturalContextDetailBean.getData().getTitle();
            /*设置通栏标题*/
            top_view_text.setText(culturalContextDetailBean.getData().getTitle());
            /*设置简介*/
            if (culturalContextDetailBean.getData().getBrief() != null) {
                tv_brief.setText(culturalContextDetailBean.getData().getBrief());
                // A brief that reports more than one line is cut to one line, and the expand
                // toggle is shown.
                if (tv_brief.getLineCount() > 1) {
                    tv_brief.setLines(1);
                    tv_intro_spread.setVisibility(View.VISIBLE);
                }
            } else {
                tv_brief.setVisibility(View.GONE);
            }
            /*设置作者名字*/
            tv_author_name.setText(culturalContextDetailBean.getData().getAuthorName());
            /*设置作者头像*/
            if (culturalContextDetailBean.getData().getAuthorLogo() != null) {
                if (culturalContextDetailBean.getData().getAuthorLogo().contains("http")) {
                    GlideUtils.loadIsError(CulturalVideoActivity.this, culturalContextDetailBean.getData().getAuthorLogo(), iv_authorLogo, R.mipmap.qdz_logo);
                } else {
                    GlideUtils.loadIsError(CulturalVideoActivity.this, "https://static.shop.example/" + culturalContextDetailBean.getData().getAuthorLogo(), iv_authorLogo, R.mipmap.qdz_logo);
                }
            }

            /*作者名字和图标都为空时显示默认名字和图标*/
            if ((culturalContextDetailBean.getData().getAuthorName() == null)
                    || (culturalContextDetailBean.getData().getAuthorName().equals("null"))
                    || ((culturalContextDetailBean.getData().getAuthorName().equals("")))
            ){
                if(
                    (culturalContextDetailBean.getData().getAuthorLogo() == null)
                    || (culturalContextDetailBean.getData().getAuthorLogo().equals("null"))
                    || ((culturalContextDetailBean.getData().getAuthorLogo().equals("")))
                    || ((culturalContextDetailBean.getData().getAuthorLogo().equals("null/null"))
                    )
                ){
                    tv_author_name.setText("一县一特");
                    GlideUtils.load(CulturalVideoActivity.this, R.mipmap.qdz_logo, iv_authorLogo);
                }
            }



            /*设置地区*/
            if (culturalContextDetailBean.getData().getProvinceName() != null && culturalContextDetailBean.getData().getCityName() != null) {
                String region = "";
                if (culturalContextDetailBean.getData().getProvinceName() != null)
                    region = culturalContextDetailBean.getData().getProvinceName();
                if (culturalContextDetailBean.getData().getCityName() != null)
                    region += culturalContextDetailBean.getData().getCityName();
                tv_region.setText(region);
            } else {
                ll_region.setVisibility(View.GONE);
            }
            /*设置话题*/
            topicName = culturalContextDetailBean.getData().getTopicName();/*主题名字*/
            topicId = culturalContextDetailBean.getData().getTopicId();/*主题id*/
            // A null or empty topic hides the topic card, so a tap cannot open a topic page with
            // no name.
            if (culturalContextDetailBean.getData().getTopicName() != null && !culturalContextDetailBean.getData().getTopicName().equals("")) {
                tv_label_name.setText(culturalContextDetailBean.getData().getTopicName());
            } else {
                ll_label_name.setVisibility(View.GONE);
            }

            tv_label_name.setText(culturalContextDetailBean.getData().getTopicName());
            /*设置点赞数量*/
            contentLikeNumber = culturalContextDetailBean.getData().getLikeNumber();
            // The like count is shown through the same k/w formatter used after each like toggle.
            changeContentLikeNumber();
            contentIsLike = culturalContextDetailBean.getData().getIsLike();
            if (contentIsLike == 1) { /*点赞状态*/
                iv_like.setBackgroundResource(R.drawable.ic_comment_liked);
            } else {
                iv_like.setBackgroundResource(R.drawable.ic_cultural_context_video_like);
            }
            if (culturalContextDetailBean.getData().getIsCollect() == 1) {
                iv_collect.setBackgroundResource(R.drawable.ic_cultural_context_collected);
            } else {
                iv_collect.setBackgroundResource(R.drawable.ic_cultural_context_video_collect);
            }
            collectNumber = culturalContextDetailBean.getData().getCollectNumber();
            changeCollectNumber();
            commentNumber = culturalContextDetailBean.getData().getCommentNumber();
            changeCommentNumber();
            /*商品推荐图标*/
            if (culturalContextDetailBean.getData().getRecommendType() == 1 &&
                    culturalContextDetailBean.getData().getGoodsVOS() != null &&
                    culturalContextDetailBean.getData().getGoodsVOS().size() > 0) {
                iv_goods_recommend.setVisibility(View.VISIBLE);
                goodsVOSBeanList = culturalContextDetailBean.getData().getGoodsVOS();
            }
        }
    }

    /**
     * 点赞数量
     */
    @SuppressLint("SetTextI18n")
    private void changeContentLikeNumber() {
        if (contentLikeNumber > 999) {
            float k = (float) contentLikeNumber / 1000;
            if (k >= 10) {
                float w = (float) contentLikeNumber / 10000;
                tv_likeNumber.setText(MathUtil.keep1decimal(w) + "w");
            } else {
                tv_likeNumber.setText(MathUtil.keep1decimal(k) + "k");
            }
        } else {
            if (contentLikeNumber <= 0) {
                tv_likeNumber.setText("");
            } else {
                tv_likeNumber.setText("" + contentLikeNumber);
            }
        }
    }

    /**
     * 收藏数量
     */
    @SuppressLint("SetTextI18n")
    private void changeCollectNumber() {
        if (collectNumber > 999) {
            float k = (float) collectNumber / 1000;
            if (k >= 10) {
                float w = (float) collectNumber / 10000;
                tv_collectNumber.setText(MathUtil.keep1decimal(w) + "w");
            } else {
                tv_collectNumber.setText(MathUtil.keep1decimal(k) + "k");
            }
        } else {
            if (collectNumber <= 0) {
                tv_collectNumber.setText("");
            } else {
                tv_collectNumber.setText("" + collectNumber);
            }
        }
    }

    /**
     * 评论数量
     */
    @SuppressLint("SetTextI18n")
    private void changeCommentNumber() {
        if (commentNumber > 999) {
            tv_comment_title.setText("共" + commentNumber + "条评论");
            float k = (float) commentNumber / 1000;
            if (k >= 10) {
                float w = (float) commentNumber / 10000;
                tv_commentNumber.setText(MathUtil.keep1decimal(w) + "w");
            } else {
                tv_commentNumber.setText(MathUtil.keep1decimal(k) + "k");
            }
        } else {
            if (commentNumber <= 0) {
                tv_commentNumber.setText("");
                tv_comment_title.setText("暂无评论");
            } else {
                tv_commentNumber.setText("" + commentNumber);
                tv_comment_title.setText("共" + commentNumber + "条评论");
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccessCulturalContentComments(BaseModel<CulturalRecommendThemeContextCommentListBean> culturalRecommendThemeContextCommentListBeanBaseModel) {
        if (culturalRecommendThemeContextCommentListBeanBaseModel.getData() != null) {
            totalPage = culturalRecommendThemeContextCommentListBeanBaseModel.getData().getPages();
            if (culturalRecommendThemeContextCommentListBeanBaseModel.getData().getList() != null) { /*回复内容成功*/
                refreshLayout.finishLoadMore();
                // Without the filter, a comment posted here would appear twice: once as the local
                // copy at index 0 and again when its page loads.
                culturalRecommendLabelBeanList.addAll(ContentCommentsRemoveRepeat(culturalRecommendThemeContextCommentListBeanBaseModel.getData().getList()));
                commentExpandAdapter.notifyDataSetChanged();
            }
            // For example, with pages 4 and currentPage 4, load-more turns off. With currentPage 2
            // it stays on.
            if (totalPage <= currentPage) { /*判断是否到最后一页*/
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        }
    }

    /*去掉本地刚发表过的一级评论*/
    private List<CulturalRecommendThemeContextCommentBean> ContentCommentsRemoveRepeat(List<CulturalRecommendThemeContextCommentBean> list) {
        // The index steps back after each removal so the element shifted into slot i is checked
        // next. For example, with [a, b, c] where a and b are local, both are removed and c is
        // kept.
        for (int i = 0; i < list.size(); i++) {
            if (newCommentId.indexOf(list.get(i).getId()) >= 0)
                list.remove(i--);
        }
        return list;
    }

    /*去掉本地刚发表过的子级评论*/
    private List<CulturalRecommendThemeContextCommentBean.CommentBean> ContentCommentsChildRemoveRepeat(List<CulturalRecommendThemeContextCommentBean.CommentBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (newChildCommentId.indexOf(list.get(i).getId()) >= 0)
                list.remove(i--);
        }
        return list;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccessCulturalContentCommentsReplay(BaseModel<CulturalRecommendThemeContextCommentReplayListBean> culturalRecommendThemeContextCommentReplayListBeanBaseModel) {
        if (culturalRecommendThemeContextCommentReplayListBeanBaseModel.getData() != null) {
            if (culturalRecommendThemeContextCommentReplayListBeanBaseModel.getData().getList() != null &&
                    culturalRecommendThemeContextCommentReplayListBeanBaseModel.getData().getList().size() > 0) { /*回复更多内容成功*/
                if (culturalRecommendThemeContextCommentReplayListBeanBaseModel.getData().getTemStr() != null) {
                    try {
                        // temStr is the group position sent with the request. Text that is not an
                        // integer, or a position outside the list, lands in the empty catch.
                        int groupPosition = Integer.valueOf(culturalRecommendThemeContextCommentReplayListBeanBaseModel.getData().getTemStr());
                        commentExpandAdapter.addReplyList(ContentCommentsChildRemoveRepeat(culturalRecommendThemeContextCommentReplayListBeanBaseModel.getData().getList()), groupPosition);
                        expandableListView.expandGroup(groupPosition);
                        // refreshCount is updated only after a non-empty page, so an empty
                        // response leaves the next request on the same page.
                        culturalRecommendLabelBeanList.get(groupPosition).setRefreshCount(culturalRecommendThemeContextCommentReplayListBeanBaseModel.getData().getPageNum());
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    @Override
    public void onSuccessCulturalContentGiveLike(BaseModel<CulturalContentGiveLikeBean> culturalContentGiveLikeBeanBaseModel) {
        if (culturalContentGiveLikeBeanBaseModel.getData() != null) {
            if (culturalContentGiveLikeBeanBaseModel.getData().getTemStr() != null) {
                Gson gson = new Gson();
                Map<String, Object> map = new HashMap<String, Object>();
                // Gson reads untyped numbers as Double, so a position 3 comes back as 3.0. This is
                // why values are compared as Double and positions have ".0" removed before
                // Integer.valueOf, as in "12.0" becoming "12".
                map = gson.fromJson(culturalContentGiveLikeBeanBaseModel.getData().getTemStr(), map.getClass());
                if (map.get("likeType") != null) {
                    if (Double.valueOf(map.get("likeType").toString()) == 1) {/*评论点赞*/
                        if (map.get("groupPosition") != null) { /*一级评论*/
                            if (map.get("childPosition") != null) { /*二级评论*/
                                int likeNumber = culturalRecommendLabelBeanList.get(Integer.valueOf(map.get("groupPosition").toString().replace(".0", ""))).getCommentList().get(Integer.valueOf(map.get("childPosition").toString().replace(".0", ""))).getLikeNumber();
                                // operationType 0 marks the reply as not liked (isLike 2). Any
                                // other value marks it liked (isLike 1).
                                culturalRecommendLabelBeanList.get(Integer.valueOf(map.get("groupPosition").toString().replace(".0", ""))).getCommentList().get(Integer.valueOf(map.get("childPosition").toString().replace(".0", ""))).setIsLike(culturalContentGiveLikeBeanBaseModel.getData().getOperationType() == 0 ? 2 : 1);/*更改点赞状态*/
                                // On unlike, the count is reduced only when above 0, so a row
                                // never shows a negative count. For example, 0 stays 0 and 5
                                // becomes 4.
                                if (culturalContentGiveLikeBeanBaseModel.getData().getOperationType() == 0) {
                                    if (likeNumber > 0) {
                                        likeNumber -= 1;
                                    }
                                } else {
                                    likeNumber += 1;
                                }
                                culturalRecommendLabelBeanList.get(Integer.valueOf(map.get("groupPosition").toString().replace(".0", ""))).getCommentList().get(Integer.valueOf(map.get("childPosition").toString().replace(".0", ""))).setLikeNumber(likeNumber); /*更改点赞次数*/
                                commentExpandAdapter.notifyDataSetChanged();
                            } else {
                                // Same update as the reply branch, applied to the top-level
                                // comment at groupPosition.
                                int likeNumber = culturalRecommendLabelBeanList.get(Integer.valueOf(map.get("groupPosition").toString().replace(".0", ""))).getLikeNumber();
                                culturalRecommendLabelBeanList.get(Integer.valueOf(map.get("groupPosition").toString().replace(".0", ""))).setIsLike(culturalContentGiveLikeBeanBaseModel.getData().getOperationType() == 0 ? 2 : 1);/*更改点赞状态*/
                                if (culturalContentGiveLikeBeanBaseModel.getData().getOperationType() == 0) {
                                    if (likeNumber > 0) {
                                        likeNumber -= 1;
                                    }
                                } else {
                                    likeNumber += 1;
                                }
                                culturalRecommendLabelBeanList.get(Integer.valueOf(map.get("groupPosition").toString().replace(".0", ""))).setLikeNumber(likeNumber);/*更改点赞次数*/
                                commentExpandAdapter.notifyDataSetChanged();
                            }
                        }
                    } else if (Double.valueOf(map.get("likeType").toString()) == 2) {/*内容点赞*/
                        // For content likes, operationType is stored directly as contentIsLike. So
                        // 1 shows the liked icon and adds one, and any other value shows the
                        // unliked icon and subtracts one.
                        contentIsLike = (culturalContentGiveLikeBeanBaseModel.getData().getOperationType());/*设置点赞状态*/
                        iv_like.setBackgroundResource(contentIsLike == 1 ? R.drawable.ic_comment_liked : R.drawable.ic_cultural_context_video_like);
                        if (contentIsLike == 1) {
                            contentLikeNumber += 1;
                        } else {
                            contentLikeNumber -= 1;
                        }
                        changeContentLikeNumber();
                    }
                }
            }
        }
    }

    @Override
    public void onSuccessCulturalComment(BaseModel<CulturalCommentBean> culturalCommentBeanBaseModel) {
        if (culturalCommentBeanBaseModel.getData() != null) {
            if (culturalCommentBeanBaseModel.getData().getTemStr() != null) {
                Gson gson = new Gson();
                Map<String, Object> map = new HashMap<String, Object>();
                map = gson.fromJson(culturalCommentBeanBaseModel.getData().getTemStr(), map.getClass());
                if (map.get("commentType") != null) {
                    if (Double.valueOf(map.get("commentType").toString()) == 1) {/*一级评论*/
                        // Builds a top-level row from the response fields. The row starts with no
                        // reply list.
                        CulturalRecommendThemeContextCommentBean culturalRecommendThemeContextCommentBean = new CulturalRecommendThemeContextCommentBean();

                        culturalRecommendThemeContextCommentBean.setContent(culturalCommentBeanBaseModel.getData().getContent());
                        culturalRecommendThemeContextCommentBean.setCreateTime(culturalCommentBeanBaseModel.getData().getCreateTime());
                        culturalRecommendThemeContextCommentBean.setId(culturalCommentBeanBaseModel.getData().getId());
                        culturalRecommendThemeContextCommentBean.setIsLike(culturalCommentBeanBaseModel.getData().getIsLike());
                        culturalRecommendThemeContextCommentBean.setLikeNumber(culturalCommentBeanBaseModel.getData().getLikeNumber());
                        culturalRecommendThemeContextCommentBean.setNickname(culturalCommentBeanBaseModel.getData().getNickname());
                        culturalRecommendThemeContextCommentBean.setReplyNickname(culturalCommentBeanBaseModel.getData().getReplyNickname());
                        culturalRecommendThemeContextCommentBean.setReplyNum(culturalCommentBeanBaseModel.getData().getReplyNum());
                        culturalRecommendThemeContextCommentBean.setReplyUserLogo(culturalCommentBeanBaseModel.getData().getReplyUserLogo());
                        culturalRecommendThemeContextCommentBean.setUserLogo(culturalCommentBeanBaseModel.getData().getUserLogo());
                        culturalRecommendThemeContextCommentBean.setUserId(culturalCommentBeanBaseModel.getData().getUserId());
                        // Recorded before insertion so any later page containing this id drops it.
                        newCommentId.add(String.valueOf(culturalCommentBeanBaseModel.getData().getId()));
                        // The new top-level comment goes to index 0 and the list scrolls to the
                        // top, so the user sees it at once.
                        culturalRecommendLabelBeanList.add(0, culturalRecommendThemeContextCommentBean);
                        commentExpandAdapter.notifyDataSetChanged();
                        expandableListView.scroll(0, 0);
                    } else if (Double.valueOf(map.get("commentType").toString()) == 2) {/*二级评论*/
                        // Builds a reply row from the response and appends it under the group
                        // given by the tag's groupPosition.
                        CulturalRecommendThemeContextCommentBean.CommentBean commentBean = new CulturalRecommendThemeContextCommentBean.CommentBean();
                        commentBean.setContent(culturalCommentBeanBaseModel.getData().getContent());
                        commentBean.setCreateTime(culturalCommentBeanBaseModel.getData().getCreateTime());
                        commentBean.setId(culturalCommentBeanBaseModel.getData().getId());
                        commentBean.setIsLike(culturalCommentBeanBaseModel.getData().getIsLike());
                        commentBean.setLikeNumber(culturalCommentBeanBaseModel.getData().getLikeNumber());
                        commentBean.setNickname(culturalCommentBeanBaseModel.getData().getNickname());
                        commentBean.setReplyNickname(culturalCommentBeanBaseModel.getData().getReplyNickname());
                        commentBean.setReplyUserLogo(culturalCommentBeanBaseModel.getData().getReplyUserLogo());
                        commentBean.setUserLogo(culturalCommentBeanBaseModel.getData().getUserLogo());
                        commentBean.setUserId(culturalCommentBeanBaseModel.getData().getUserId());
                        newChildCommentId.add(String.valueOf(culturalCommentBeanBaseModel.getData().getId()));
                        if (map.get("groupPosition") != null) {
                            int groupPosition = Integer.valueOf(map.get("groupPosition").toString().replace(".0", ""));
                            // The group's reply count goes up by one to match the added row.
                            culturalRecommendLabelBeanList.get(groupPosition).setReplyNum(culturalRecommendLabelBeanList.get(groupPosition).getReplyNum() + 1);
                            // A group with no reply list yet gets a new one holding just this
                            // reply.
                            if (culturalRecommendLabelBeanList.get(groupPosition).getCommentList() != null) {
                                culturalRecommendLabelBeanList.get(groupPosition).getCommentList().add(commentBean);
                            } else {
                                List<CulturalRecommendThemeContextCommentBean.CommentBean> commentBeanList = new ArrayList<>();
                                commentBeanList.add(commentBean);
                                culturalRecommendLabelBeanList.get(groupPosition).setCommentList(commentBeanList);
                            }
                            commentExpandAdapter.notifyDataSetChanged();
                            expandableListView.expandGroup(groupPosition);/*回复完成展开*/
                            // Scrolls to the second-to-last reply of the expanded group so the new
                            // reply at the end is in view.
                            expandableListView.scroll(groupPosition, culturalRecommendLabelBeanList.get(groupPosition).getCommentList().size() - 2);
                            if (culturalRecommendLabelBeanList.get(groupPosition).getCommentList().size() <= 2) {
                                culturalRecommendLabelBeanList.get(groupPosition).getCommentList().size();
                            }
                        }
                    } else if (Double.valueOf(map.get("commentType").toString()) == 3) {/*三级评论*/
                        // A third-level comment is also stored as a reply row in the same group's
                        // reply list. The child position is not used for placement.
                        CulturalRecommendThemeContextCommentBean.CommentBean childCommentBean = new CulturalRecommendThemeContextCommentBean.CommentBean();
                        childCommentBean.setContent(culturalCommentBeanBaseModel.getData().getContent());
                        childCommentBean.setCreateTime(culturalCommentBeanBaseModel.getData().getCreateTime());
                        childCommentBean.setId(culturalCommentBeanBaseModel.getData().getId());
                        childCommentBean.setIsLike(culturalCommentBeanBaseModel.getData().getIsLike());
                        childCommentBean.setLikeNumber(culturalCommentBeanBaseModel.getData().getLikeNumber());
                        childCommentBean.setNickname(culturalCommentBeanBaseModel.getData().getNickname());
                        childCommentBean.setReplyNickname(culturalCommentBeanBaseModel.getData().getReplyNickname());
                        childCommentBean.setReplyUserLogo(culturalCommentBeanBaseModel.getData().getReplyUserLogo());
                        childCommentBean.setReplyUserId(culturalCommentBeanBaseModel.getData().getUserId());
                        childCommentBean.setUserLogo(culturalCommentBeanBaseModel.getData().getUserLogo());
                        childCommentBean.setUserId(culturalCommentBeanBaseModel.getData().getUserId());
                        newChildCommentId.add(String.valueOf(culturalCommentBeanBaseModel.getData().getId()));
                        if (map.get("groupPosition") != null) {
                            int groupPosition = Integer.valueOf(map.get("groupPosition").toString().replace(".0", ""));
                            culturalRecommendLabelBeanList.get(groupPosition).setReplyNum(culturalRecommendLabelBeanList.get(groupPosition).getReplyNum() + 1);
                            if (culturalRecommendLabelBeanList.get(groupPosition).getCommentList() != null) {
                                culturalRecommendLabelBeanList.get(groupPosition).getCommentList().add(childCommentBean);
                            } else {
                                List<CulturalRecommendThemeContextCommentBean.CommentBean> commentBeanList = new ArrayList<>();
                                commentBeanList.add(childCommentBean);
                                culturalRecommendLabelBeanList.get(groupPosition).setCommentList(commentBeanList);
                            }
                            commentExpandAdapter.notifyDataSetChanged();
                            expandableListView.expandGroup(groupPosition);/*回复完成展开*/
                            expandableListView.scroll(groupPosition, culturalRecommendLabelBeanList.get(groupPosition).getCommentList().size() - 2);
                            if (culturalRecommendLabelBeanList.get(groupPosition).getCommentList().size() <= 2) {
                                culturalRecommendLabelBeanList.get(groupPosition).getCommentList().size();
                            }
                        }
                    }
                }
                // Runs for every parsed tag, so the counter and panel title go up even if no row
                // was placed.
                commentNumber += 1;/*评论数加一*/
                changeCommentNumber();
            }
        }
    }

    /**
     * 收藏/取消收藏成功
     * 1:收藏；其他:取消收藏
     */
    @Override
    public void onSuccessCulturalAttention(BaseModel<String> string) {
        if (string.getData() != null) {
            if (string.getData().equals("1")) {
                iv_collect.setBackgroundResource(R.drawable.ic_cultural_context_collected);
                collectNumber += 1;
            } else {
                iv_collect.setBackgroundResource(R.drawable.ic_cultural_context_video_collect);
                collectNumber -= 1;
            }
            changeCollectNumber();
        }
    }

    /**
     * 获取用户信息回调
     */
    @Override
    public void onUserMessageSuccess(UserMessageBean userMessageBean) {
        if (userMessageBean != null) {
            String url = null;
            if (!TextUtils.isEmpty(userMessageBean.getPhoto())) {
                if (userMessageBean.getPhoto().startsWith("http")) url = userMessageBean.getPhoto();
                else url = "https://static.shop.example/" + userMessageBean.getPhoto();
            }
            // Falls back to the invite code when the nickname is empty.
            String nickName = !TextUtils.isEmpty(userMessageBean.getNickName()) ? userMessageBean.getNickName() : userMessageBean.getInvite_code();
            /*判断权限*/
            showBuyOrAddCartDialog(nickName + "分享了一个视频给你", nickName, url, tv_title.getText().toString(), contextBrief, coverPicUrl, topicName);
        }
    }

    @OnClick({R.id.tv_edit, R.id.ll_comment_like, R.id.iv_collect, R.id.view_masking, R.id.tv_send, R.id.iv_like, R.id.ll_label_name, R.id.tv_intro_spread, R.id.ll_masked, R.id.top_view_back, R.id.iv_comment_back, R.id.top_view_share, R.id.iv_goods_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back: /*标题返回事件*/
                // Back on the title bar closes the comment panel if it is open, and leaves the
                // page otherwise.
                if (isShowComment) {
                    rl_comment_bg.setVisibility(View.GONE);
                    Animation animation_out = AnimationUtils.loadAnimation(this, R.anim.dialog_out_anim);
                    animation_out.setDuration(400);
                    ll_comment_bg.setVisibility(View.GONE);
                    ll_comment_bg.startAnimation(animation_out);
                    /*关闭遮罩*/
                    ll_masked.setVisibility(View.GONE);
                    et_edit.setVisibility(View.GONE);
                    ll_button.setVisibility(View.VISIBLE);
                    tv_send.setVisibility(View.GONE);
                    isShowComment = false;
                } else {
                    finish();
                }
                break;
            case R.id.top_view_share: /*标题分享事件*/
                // Sharing needs the title from the detail and a logged-in user. It starts by
                // fetching the profile, which leads to onUserMessageSuccess.
                if (shareBeanContext != null) {
                    if (isHadToken()) {
                        mPresenter.getUserMessage();
                    }
                }
                break;
            case R.id.ll_comment_like: /*打开评论事件*/
                // -1 means the detail has not arrived yet, so the tap is ignored. 0 shows the
                // "comments not allowed" dialog.
                if(isAllowComment == -1){
                    return;
                }else if(isAllowComment == 0){
                    new NoAllowCommentDialog(this).show();
                }else {
                    rl_comment_bg.setVisibility(View.VISIBLE);
                    Animation animation_on = AnimationUtils.loadAnimation(this, R.anim.dialog_in_anim);
                    animation_on.setDuration(400);
                    ll_comment_bg.setVisibility(View.VISIBLE);
                    ll_comment_bg.startAnimation(animation_on);
                    /*开启遮罩*/
                    ll_masked.setVisibility(View.VISIBLE);

                    et_edit.setVisibility(View.VISIBLE);
                    ll_button.setVisibility(View.GONE);
                    tv_send.setVisibility(View.VISIBLE);
                    et_edit.setFocusable(true);
                    et_edit.setFocusableInTouchMode(true);
                    et_edit.requestFocus();
                    isShowComment = true;
                }
                break;
            case R.id.iv_comment_back: /*关闭评论事件*/
            // The panel's back button and the backdrop both close the panel the same way.
            case R.id.ll_masked:
                rl_comment_bg.setVisibility(View.GONE);
                Animation animation_out = AnimationUtils.loadAnimation(this, R.anim.dialog_out_anim);
                animation_out.setDuration(400);
                ll_comment_bg.setVisibility(View.GONE);
                ll_comment_bg.startAnimation(animation_out);
                /*关闭遮罩*/
                ll_masked.setVisibility(View.GONE);
                et_edit.setVisibility(View.GONE);
                ll_button.setVisibility(View.VISIBLE);
                tv_send.setVisibility(View.GONE);
                isShowComment = false;
                break;
            case R.id.tv_edit:
            // Same gate as the comment icon. This entry also opens the soft keyboard, so the user
            // can type at once.
            if(isAllowComment == -1){
                return;
            }else if(isAllowComment == 0){
                new NoAllowCommentDialog(this).show();
            }else {

                rl_comment_bg.setVisibility(View.VISIBLE);
                Animation animation_on = AnimationUtils.loadAnimation(this, R.anim.dialog_in_anim);
                animation_on.setDuration(400);
                ll_comment_bg.setVisibility(View.VISIBLE);
                ll_comment_bg.startAnimation(animation_on);
                /*开启遮罩*/
                ll_masked.setVisibility(View.VISIBLE);
                et_edit.setVisibility(View.VISIBLE);
                ll_button.setVisibility(View.GONE);
                tv_send.setVisibility(View.VISIBLE);
                et_edit.setFocusable(true);
                et_edit.setFocusableInTouchMode(true);
                et_edit.requestFocus();
                isShowComment = true;
                et_edit.setVisibility(View.VISIBLE);
                ll_button.setVisibility(View.GONE);
                tv_send.setVisibility(View.VISIBLE);
                et_edit.setFocusable(true);
                et_edit.setFocusableInTouchMode(true);
                et_edit.requestFocus();
                KeyboardUtils.showSoftInput(CulturalVideoActivity.this);
            }
                break;
            case R.id.tv_intro_spread:/*简介展开*/
                if (isSpread) {
                    tv_intro_spread.setText("展开");
                    tv_brief.setMaxLines(1);
                    isSpread = false;
                } else {
                    tv_intro_spread.setText("收起");
                    // 100 lines acts as "show all" for the brief. Collapsing restores one line.
                    tv_brief.setMaxLines(100);
                    isSpread = true;
                }
                break;
            case R.id.iv_collect: /*收藏/取消收藏*/
                if (isHadToken()) {
                    // Toggles the collect state. The server answer in onSuccessCulturalAttention
                    // decides the new icon and count.
                    mPresenter.getCulturalAttention(contentId, "3");
                }
                break;
            case R.id.ll_label_name: /*专辑话题点击事件*/
                // Opens the topic page with the name and id from the detail. This card is hidden
                // when the topic name is empty.
                CulturalTopicActivity.start(this, topicName, topicId);
                break;
            case R.id.view_masking: /*键盘外区域点击事件*/
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.tv_send: /*发送评论事件*/
                if (isHadToken()) {
                    String contentString = et_edit.getText().toString().trim();
                    if (contentString.length() <= 0) {
                        ToastUtils.showShort("表达你的态度再评论吧");
                        return;
                    }
                    comment(contentString);
                }
                break;
            case R.id.iv_like: /*内容点赞/取消点赞*/
                if (isHadToken()) {
                    Map<String, Object> map = new HashMap<>();
                    // The tag holds likeType 2 as an Integer. Its string form still parses to 2.0
                    // in the like callback.
                    map.put("likeType", 2);
                    mPresenter.getCulturalContentGiveLike(contentId, 2, contentIsLike == 1 ? 0 : 1, map.toString());
                }
                break;
            case R.id.iv_goods_recommend:/*点击商品推荐图标事件*/
                // The dialog is created once with the goods list from the detail and reused
                // afterwards.
                if (null == goodsRecommendDialog) {
                    goodsRecommendDialog = CulturalVideoGoodsRecommendDialog.create(
                            getSupportFragmentManager(),goodsVOSBeanList)
                            .setCancelOutside(true);
                }
                goodsRecommendDialog.show();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isShowComment) {
                rl_comment_bg.setVisibility(View.GONE);
                Animation animation_out = AnimationUtils.loadAnimation(this, R.anim.dialog_out_anim);
                animation_out.setDuration(400);
                ll_comment_bg.setVisibility(View.GONE);
                ll_comment_bg.startAnimation(animation_out);
                /*关闭遮罩*/
                ll_masked.setVisibility(View.GONE);
                et_edit.setVisibility(View.GONE);
                ll_button.setVisibility(View.VISIBLE);
                tv_send.setVisibility(View.GONE);
                isShowComment = false;
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @NeedPermission(value = {Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionDenied = Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private void showBuyOrAddCartDialog(String content, String userName, String userLogo, String contextName, String contextBrief, String contextPhoto, String contextTopic) {
        // Pairs the static join point with this instance and the seven arguments, which the aspect
        // receives with the closure.
        JoinPoint joinPoint = Factory.makeJP(showDialogJoinPoint, this, this, new Object[]{content, userName, userLogo, contextName, contextBrief, contextPhoto, contextTopic});
        /*先申请存储权限，通过后再弹出分享框*/
        PermissionMethodAspect aspect = PermissionMethodAspect.aspectOf();
        Object[] args = {this, content, userName, userLogo, contextName, contextBrief, contextPhoto, contextTopic, joinPoint};
        // The aspect asks for the permissions. The dialog body runs through the closure, whose
        // argument array starts with the activity followed by the join point data.
        aspect.requestPermissionAround(new ShowBuyOrAddCartDialogClosure(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Fills the share payload and shows the share dialog. Types 1 and 2 share a link to the WEIXIN
     * chat and circle targets, and type 3 opens the poster dialog. Because it is static, it
     * reaches all page state through activity.
     */
    static final void showBuyOrAddCartDialogBody(CulturalVideoActivity activity, String content, String userName, String userLogo, String contextName, String contextBrief, String contextPhoto, String contextTopic, JoinPoint joinPoint) {
        if (activity.shareBean == null) activity.shareBean = new ShareBean();
        activity.shareBean.img = activity.videoUrl;
        activity.shareBean.title = "1县1特-文化馆";
        // The share text is the "shared a video with you" line followed by the content title on a
        // new line.
        activity.shareBean.text = content + "\n" + activity.shareBeanContext;
        // The link carries the content id and the current member id as the referrer.
        activity.shareBean.URL = "https://shop.example/#/pages/videoPage/index?contentId=" + activity.contentId + "&referrerId=" + MyAppUtils.getVipId();
        if (null == activity.dialog) {
            activity.dialog = ShareDialog1.create(activity.getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_share_layout)
                    .setCancelOutside(true);
        }
        activity.dialog.show();
        // The listener is set again on every show, so each callback uses the activity and share
        // bean from this call.
        activity.dialog.setListener(type -> {
            switch (type) {
                case 1:
                    ShareUtils.showShare(activity, SHARE_MEDIA.WEIXIN, activity.shareBean, R.mipmap.ic_share_video);
                    break;
                case 2:
                    ShareUtils.showShare(activity, SHARE_MEDIA.WEIXIN_CIRCLE, activity.shareBean, R.mipmap.ic_share_video);
                    break;
                case 3:
                    if (activity.posterDialog == null) {
                        activity.posterDialog = CulturalContextShareDialog.create(
                                activity.getSupportFragmentManager())
                                .setCancelOutside(true);
                    }
                    activity.posterDialog.setUserLogo(userLogo);
                    activity.posterDialog.setUserName(userName);
                    activity.posterDialog.setContextName(contextName);
                    activity.posterDialog.setContextBrief(contextBrief);
                    activity.posterDialog.setContextPhoto(contextPhoto);
                    activity.posterDialog.setContextTopic(contextTopic);
                    // The poster's QR code encodes the same link as the text share.
                    activity.posterDialog.setQrCode(activity.shareBean.URL);

                    activity.posterDialog.show();
                    activity.posterDialog.setListener(new CulturalContextShareDialog.PosterListener() {
                        // Poster actions work on the poster layout view. It can be saved to the
                        // gallery, or turned into a bitmap and shared to either WEIXIN target.
                        @Override
                        public void PosterSave(RelativeLayout relativeLayout) {
                            //保存海报至相册
                            SaveBitmapUtils.SaveBitmapByView(activity, relativeLayout);
                        }

                        @Override
                        public void ShareSourcePicToWEIXIN(RelativeLayout relativeLayout) {
                            //将海报分享到微信
                            ShareUtils.WxBitmapShare(activity, SaveBitmapUtils.getBitmap(activity, relativeLayout)
                                    , SHARE_MEDIA.WEIXIN);
                        }

                        @Override
                        public void ShareSourcePicToWEIXIN_CIRCLE(RelativeLayout relativeLayout) {
                            //将海报分享到朋友圈
                            ShareUtils.WxBitmapShare(activity, SaveBitmapUtils.getBitmap(activity, relativeLayout)
                                    , SHARE_MEDIA.WEIXIN_CIRCLE);
                        }
                    });
                    break;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 5:
                mPresenter.getCulturalContentDetail(contentId);
                // The page is reset before the list is cleared and requested, so the next
                // load-more continues from page 2.
                currentPage = 1;
                culturalRecommendLabelBeanList.clear();
                commentExpandAdapter.notifyDataSetChanged();
                mPresenter.getCulturalContentComments(contentId, currentPage);
                break;
        }
    }

    /**
     * 是否已经登录
     */
    private boolean isHadToken() {
        if (TextUtils.isEmpty(MyAppUtils.getUserToken())) {
            startActivityForResult(new Intent(QdzApplication.mContext,
                    LoginActivity.class).putExtra("code", 5), 0);
            return false;
        }
        return true;
    }

    /*初始化视频*/
    private void initVideo() {
        mmediaController = new CulturalMediaController(this)
                .setPlayerParent(rl_video)
                .setPlayer(videoView)
                .build();
        mmediaController.setCloseListener(new CulturalMediaController.CloseListener() {
            @Override
            public void videoPlay() {
                // On play the icon is hidden, the screen is kept on, and the header hide is
                // scheduled if the header is in view.
                iv_cultural_video_play.setVisibility(View.GONE);
                wakeLock();
                if (isShowFloatImage) { /*设置倒计时收回悬浮窗*/
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    timer.schedule(new FloatTask(), 1000);
                }
            }

            @Override
            public void videoComplete() {
                // Restarts the video on completion, so it plays in a loop.
                videoView.start();
            }

            @Override
            public void videoClose() {
            }

            @Override
            public void videoPause() {
                // On pause the play icon returns, the wake lock is released, any pending hide is
                // cancelled, and the header slides back if it was hidden.
                iv_cultural_video_play.setVisibility(View.VISIBLE);
                unWakeLock();
                if (timer != null) {
                    timer.cancel();
                }
                if (!isShowFloatImage) {
                    showFloatImage(ivHeader.getHeight());
                }
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // This is the player half of the playback gate. If the detail is already in,
                // playback starts now.
                isReadyToPlay = true;
                if (isReadyToStart) {
                    ReadyToPlay();
                }
                Log.i("tag", "--------------视频准备完毕,可以进行播放.......");
                mVideoWidth = mp.getVideoWidth();
                mVideoHeight = mp.getVideoHeight();
                int screenWidth = rl_video.getWidth();
                int screenHeight = rl_video.getHeight();
                Log.d("视频", "视频尺寸：" + mVideoWidth + "x" + mVideoHeight + "   容器:" + screenWidth + "x" + screenHeight);
                // Scales the video up by the smaller of the two container ratios and centres it.
                // For example, a 640×360 video in a 1080×608 container gives f = min(1.6875,
                // 1.6889) = 1.6875, so the view becomes 1080×608 after rounding up.
                if (mVideoWidth <= screenWidth && mVideoWidth <= screenHeight) {
                    //视频真实尺寸小于容器尺寸，将其放大
                    float f = Math.min((float) screenWidth / mVideoWidth, (float) screenHeight / mVideoHeight);
                    mVideoWidth = (int) Math.ceil(mVideoWidth * f);
                    mVideoHeight = (int) Math.ceil(mVideoHeight * f);

                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mVideoWidth, mVideoHeight);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    Log.d("视频", "视频放大尺寸：" + mVideoWidth + "x" + mVideoHeight + "   容器:" + screenWidth + "x" + screenHeight);
                    videoView.setLayoutParams(params);
                } else {
                    // Scales the video down by the larger of the two ratios, so both sides fit.
                    // For example, a 1920×1080 video in a 1080×608 container gives f = max(1.7778,
                    // 1.7763), so the view becomes 1080×608.
                    float f = Math.max((float) mVideoWidth / screenWidth, (float) mVideoHeight / screenHeight);
                    mVideoWidth = (int) Math.ceil((float) mVideoWidth / f);
                    mVideoHeight = (int) Math.ceil((float) mVideoHeight / f);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mVideoWidth, mVideoHeight);
                    Log.d("视频", "视频压缩尺寸：" + mVideoWidth + "x" + mVideoHeight + "   容器:" + screenWidth + "x" + screenHeight);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    videoView.setLayoutParams(params);
                }
            }
        });
        // Without a URL the view waits until the detail callback sets one.
        if (!TextUtils.isEmpty(videoUrl))
            videoView.setVideoURI(Uri.parse(videoUrl));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView.isPlaying()) {
            videoView.pause();
            isPause = true;
            unWakeLock();
        }
    }

    @Override
    protected void onResume() {
        // Restarts playback only if onPause stopped it, and keeps the screen on again.
        super.onResume();
        if (isPause) {
            videoView.start();
            isPause = false;
            wakeLock();
        }
    }

    /**
     * 保持屏幕唤醒
     */
    private void wakeLock() {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        unWakeLock();
        // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness. ON_AFTER_RELEASE
        // restarts the screen timeout when the lock is released, instead of turning the screen off
        // at once.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, TAG);
        wakeLock.acquire();
    }

    /**
     * Releases the lock only while it is held, so calls from onPause, videoPause and onDestroy can
     * repeat without error.
     */
    private void unWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }


    /*定时收起顶部栏*/
    private class FloatTask extends TimerTask {

        /**
         * Runs on the Timer thread, so the header animation is posted to the UI thread.
         */
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again on the UI thread, because the header may have been shown or
                    // hidden since the task was scheduled.
                    if (isShowFloatImage) {
                        hideFloatImage(ivHeader.getHeight());
                    }
                }
            });
        }
    }
}
