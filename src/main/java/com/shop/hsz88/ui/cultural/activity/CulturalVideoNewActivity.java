/*
 * Shows a vertically paged feed of cultural videos, one full-screen page each, with like, collect,
 * comment and share actions for the page in view. initData requests the list for contentId;
 * onSuccessGetVideoList either builds the RecyclerView with a PagerSnapHelper or splices
 * neighbours into urlList. Each settled swipe stops players, starts the snapped holder, resets
 * comment state and requests the list for the new contentId. Comment and like requests carry a
 * temStr map string that the onSuccess callbacks parse back to find the row to update, and
 * currentHolder is the shared pointer they use for the page on screen.
 */
package com.shop.hsz88.ui.cultural.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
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
import com.shop.hsz88.ui.cultural.common.BaseRecAdapter;
import com.shop.hsz88.ui.cultural.common.BaseRecViewHolder;
import com.shop.hsz88.ui.cultural.dialog.CulturalContextShareDialog;
import com.shop.hsz88.ui.cultural.dialog.CulturalVideoGoodsRecommendDialog;
import com.shop.hsz88.ui.cultural.dialog.NoAllowCommentDialog;
import com.shop.hsz88.ui.cultural.present.CulturalVideoPresent;
import com.shop.hsz88.ui.cultural.view.CulturalVideoView;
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
import com.shop.hsz88.widgets.video.utils.view.widgets.MyVideoPlayer;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.misano.permission.annotation.NeedPermission;
import com.misano.permission.aspect.PermissionMethodAspect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CulturalVideoNewActivity extends BaseMvpActivity<CulturalVideoPresent> implements CulturalVideoView {
    /**
     * Static description of showBuyOrAddCartDialog, built once in the static block and passed to
     * Factory.makeJP on every call so the permission aspect receives the method signature together
     * with the actual arguments.
     */
    private static JoinPoint.StaticPart showBuyOrAddCartDialogPart;

    static {
        initJoinPointParts();
    }

    // 为 showBuyOrAddCartDialog 的权限切面准备连接点信息
    private static void initJoinPointParts() {
        // The signature strings must agree with showBuyOrAddCartDialog: "2" is the private
        // modifier flag, followed by its name, the seven String parameter types and their names,
        // in the same order as the argument array built for each call.
        Factory factory = new Factory("CulturalVideoNewActivity.java", CulturalVideoNewActivity.class);
        showBuyOrAddCartDialogPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showBuyOrAddCartDialog",
                        "com.shop.hsz88.ui.cultural.activity.CulturalVideoNewActivity",
                        "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String",
                        "nickName:userName:userLogo:contextName:contextBrief:contextPhoto:contextTopic", "", "void"), 503);
    }

    @Override
    protected CulturalVideoPresent createPresenter() {
        // Supplies the object behind mPresenter, with this activity passed as its view, so the
        // onSuccess methods below are where its results land.
        return new CulturalVideoPresent(this);
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.detail_page_lv_comment)
    MyExpandableListView expandableListView;
    @BindView(R.id.spin_kit)
    SpinKitView spin_kit;
    @BindView(R.id.et_edit)
    InputEditText et_edit;
    @BindView(R.id.ll_comment_bg)
    LinearLayout ll_comment_bg;
    @BindView(R.id.tv_comment_title)
    TextView tv_comment_title;
    @BindView(R.id.rl_comment_bg)
    RelativeLayout rl_comment_bg;
    @BindView(R.id.rl_functional)
    RelativeLayout rl_functional;
    @BindView(R.id.ll_masked)
    LinearLayout ll_masked;
    @BindView(R.id.view_masking)
    View view_masking;
    @BindView(R.id.ll_active)
    LinearLayout ll_button;
    @BindView(R.id.ll_status)
    LinearLayout statusBarFix;
    private CulturalContextShareDialog posterDialog;
    private CulturalVideoGoodsRecommendDialog goodsRecommendDialog;
    @BindView(R.id.rv_page2)
    RecyclerView rvPage2;
    private int navigation = 0;// 底部导航栏高度
    private boolean isNavigation = false;// 是否存在导航栏
    private boolean isGetNavigation = false;// 是否获取过导航栏数据
    private PagerSnapHelper snapHelper;
    private LinearLayoutManager layoutManager;
    private ListVideoAdapter videoAdapter;
    /**
     * Backing list of videoAdapter. It is taken from the first list response and afterwards edited
     * in place, so each insert or removal must be paired with the matching notifyItem call to keep
     * the pager's positions in step.
     */
    private List<CulturalContextBean> urlList;
    /**
     * Holder of the page on screen. It is set when the item at playPosition is bound or when a
     * swipe settles, and the like, collect, comment and share callbacks all write through it; it
     * stays null until one of those happens.
     */
    private VideoViewHolder currentHolder;
    /**
     * Adapter index that starts playing as soon as it is bound; set to -1 once the list has been
     * spliced, so that rebinding no longer auto-starts any item.
     */
    private int playPosition;
    /**
     * Adapter index of the last settled page. The scroll listener compares it with the snapped
     * position to detect a page change, and onSuccessGetVideoList shifts it whenever items are
     * inserted or removed before it.
     */
    private int currentPosition = 0;
    /**
     * True when the last page change moved to a higher index; onSuccessGetVideoList uses it to
     * decide which end of urlList to trim.
     */
    private boolean isSlideDown;
    private String contentId;
    private String columnId;
    /**
     * "0" means the next comment is top-level. Otherwise it holds the id of the comment being
     * replied to, while replayParentId and replayChildId hold that row's group and child positions
     * as strings, or "" when unset.
     */
    private String parentId = "0";
    private String childId = "0";
    private String replayParentId = "";
    private String replayChildId = "";
    /**
     * Ids of comments posted during this visit. Later pages are filtered against these lists,
     * because the local copy was already inserted when the post succeeded.
     */
    private List<String> newCommentId = new ArrayList<>();
    private List<String> newChildCommentId = new ArrayList<>();
    /**
     * True while the comment panel is open; the back key and the keyboard-hide handler check it
     * before changing which bar is visible.
     */
    private boolean isShowComment;
    private ShareDialog1 dialog;
    private ShareBean shareBean;
    private CommentExpandAdapter commentExpandAdapter;
    /**
     * One-based page of top-level comments loaded so far; totalPage is the page count from the
     * last response, and 0 before any response.
     */
    private int currentPage = 1;
    private int totalPage;
    /**
     * The comment groups shown by commentExpandAdapter. The adapter is built with this list
     * object, so it is only ever cleared or mutated, never reassigned.
     */
    List<CulturalRecommendThemeContextCommentBean> culturalRecommendLabelBeanList = new ArrayList<>();

    public static void start(Context context, String contentId, String columnId) {
        Intent starter = new Intent(context, CulturalVideoNewActivity.class);
        // The extra keys here are the same ones initData reads back.
        starter.putExtra("contentId", contentId);
        starter.putExtra("columnId", columnId);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
        // The order matters: contentId must be read before getVideoList is called, and initView
        // creates commentExpandAdapter, which initializeVariable later needs.
        setStatusBarColor(true, false, R.color.transparent);
        setReloadStateColor();
        Intent intent = getIntent();
        if (intent != null) {
            contentId = intent.getStringExtra("contentId");
            columnId = intent.getStringExtra("columnId");
            // With no intent nothing is requested, and the pager stays empty.
            mPresenter.getVideoList(contentId, columnId);
        }
        initView();
        addListener();
    }

    private void initView() {
        if (refreshLayout != null) {
            // Pull-to-refresh is off; the load-more gesture is used only to page through top-level
            // comments.
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // Example: with totalPage 3 and currentPage 1 this requests page 2; once
                    // currentPage is 3, load-more is switched off without another request.
                    if (totalPage > currentPage) {
                        currentPage++;
                        mPresenter.getCulturalContentComments(contentId, currentPage);
                    } else {
                        refreshlayout.setEnableLoadMore(false);
                    }
                }
            });
        }
        // The IME send action only hides the keyboard, and only when logged in; the comment itself
        // is posted from tv_send. Returning true consumes the action in both cases.
        et_edit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (isHadToken()) {
                    KeyboardUtils.hideSoftInput(CulturalVideoNewActivity.this);
                }
                return true;
            }
            return false;
        });
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.d("键盘", "展开");
                // While the keyboard is up, view_masking covers the page, so a tap on it hides the
                // keyboard through the view_masking case below.
                view_masking.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                Log.d("键盘", "隐藏");
                view_masking.setVisibility(View.GONE);
                // Hiding the keyboard drops any half-typed reply and points the next comment back
                // at top level; when the panel is closed, the action buttons replace the input
                // bar.
                et_edit.setText("");
                et_edit.setHint("评论一下吧～");
                parentId = "0";
                replayParentId = "";
                replayChildId = "";
                if (!isShowComment) {
                    rl_functional.setVisibility(View.GONE);
                    ll_button.setVisibility(View.VISIBLE);
                }
            }
        });

        // The listener on the decor view runs on every layout pass and pads the content's bottom
        // by the keyboard height, so the input bar stays above the keyboard.
        View decorView = getWindow().getDecorView();
        final View contentView = findViewById(android.R.id.content);
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = getGlobalLayoutListener(decorView, contentView);
        // 获取View树观察者
        ViewTreeObserver observer = decorView.getViewTreeObserver();
        // 添加OnGlobalLayout监听器
        observer.addOnGlobalLayoutListener(globalLayoutListener);

        initExpandableListView();
    }

    @NonNull
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Compares the visible window frame with the screen and the decor view to find how
                // much of the bottom is covered, then applies that as bottom padding of the
                // content view.
                Rect r = new Rect();
                // 获取当前界面可视部分
                decorView.getWindowVisibleDisplayFrame(r);
                // 获取屏幕的高度
                int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;

                // 内容布局底部与屏幕底部的高度差
                int heightDifference = screenHeight - r.bottom + contentView.getPaddingBottom();

                // 计算底部导航栏高度
                if (!isGetNavigation) {
                    // Only the first pass measures the navigation bar, and that pass is taken to
                    // have the keyboard hidden: any gap between the visible frame and the screen
                    // height is then stored as decor height minus r.bottom.
                    isGetNavigation = true;
                    if (screenHeight != r.bottom) {
                        navigation = decorView.getHeight() - r.bottom;
                        isNavigation = true;
                        Log.d("输入法", "  isNavigation: " + isNavigation + "  navigation: " + navigation);
                    }
                }

                // 输入法弹起状态，内容布局底部与屏幕底部的高度差，即输入法弹起的高度。平时记录值为导航栏的高度 值可能为0，也可能是导航栏的高度
                if (isNavigation) {
                    // Example: decor height 2340 and navigation 132. With the keyboard hidden
                    // r.bottom is 2208, so the difference is 0; with a 900-pixel keyboard r.bottom
                    // is 1308, so 2340 − (1308 + 132) = 900.
                    heightDifference = decorView.getHeight() - (r.bottom + navigation);
                } else {
                    // Without a navigation bar the screen height alone is the reference, e.g. 2340
                    // − 1440 = 900 for a keyboard covering 900 pixels.
                    heightDifference = screenHeight - r.bottom;
                }

                Log.d("输入法", "decorView: " + decorView.getHeight() + "  height: " + screenHeight + " navigation: " + navigation + "  diff: " + heightDifference
                        + "  r.bottom: " + r.bottom
                        + "  r.top: " + r.top
                        + "  r.left: " + r.left
                        + "  r.right: " + r.right
                );

                // Padding is written only when it differs, because setPadding triggers a new
                // layout pass and so another call to this listener.
                if (heightDifference != 0) {
                    if (contentView.getPaddingBottom() != heightDifference) {
                        contentView.setPadding(0, 0, 0, heightDifference);
                    }
                } else {
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the page on screen only if it is playing; nothing here resumes it in onResume.
        if (currentHolder != null) {
            if (currentHolder.videoView.isPlay()) {
                currentHolder.videoView.videoPause();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releaseAllVideos is static and stops every player, not only currentHolder's.
        MyVideoPlayer.releaseAllVideos();
    }

    private void addListener() {
        rvPage2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The listener acts only once scrolling has settled, when the snap helper has
                // brought exactly one page into place.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View view = snapHelper.findSnapView(layoutManager);
                    // getChildAdapterPosition yields -1 when the view has no adapter position, and
                    // that case is skipped below.
                    int position = recyclerView.getChildAdapterPosition(view);
                    Log.d("VideoNewActivity", "currentPosition" + currentPosition + "  position:" + position);

                    if (urlList.size() > 0 && position > -1) {
                        // Only a real page change resets state; settling back on the same page
                        // leaves the player and comments alone.
                        if (currentPosition != position) {
                            if (position > currentPosition) {
                                isSlideDown = true;
                            } else {
                                isSlideDown = false;
                            }
                            // Every player is stopped before the new page starts, so that at most
                            // one video plays.
                            MyVideoPlayer.releaseAllVideos();
                            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                            if (holder != null && holder instanceof VideoViewHolder) {
                                currentHolder = (VideoViewHolder) holder;
                                currentHolder.videoView.startVideo();
                            }

                            //初始化变量
                            initializeVariable();

                            // The snapped page becomes the current content. Requesting the list
                            // again with its id makes onSuccessGetVideoList splice the neighbours
                            // around it.
                            contentId = String.valueOf(urlList.get(position).getId());
                            mPresenter.getVideoList(contentId, columnId);
                        }
                        // Recorded at once, before the list response arrives, so that the response
                        // can shift it when items are spliced before the current page.
                        currentPosition = position;
                    }

                }
            }
        });
    }

    private void setReloadStateColor() {
        if (statusBarFix != null) {
            // Sets the spacer's height to the status bar height, so that content laid out below it
            // starts beneath the transparent status bar set in initData.
            LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) statusBarFix.getLayoutParams();
            layout.height = StatusBarUtils.getStatusBarHeight(QdzApplication.getContext());
            statusBarFix.setLayoutParams(layout);
        }
    }

    /**
     * Chooses one of three comment types from parentId and the reply positions, and sends the type
     * and row positions as temStr, e.g. {commentType=2, groupPosition=3}. onSuccessCulturalComment
     * parses that string back to decide where to insert the new comment.
     */
    private void comment(String commentText) {
        // parentId "0" means a top-level comment: type 1, with no reply positions.
        if (parentId.equals("0")) {
            Map<String, Object> temStr = new HashMap<>();
            temStr.put("commentType", "1");
            mPresenter.getCulturalComment(contentId, commentText, parentId, "", "", temStr.toString());
        } else {
            // A reply to a group: the group's position is sent so the response can append the
            // reply under it.
            if (!replayParentId.equals("") && replayChildId.equals("")) {
                Map<String, Object> temStr = new HashMap<>();
                temStr.put("commentType", "2");
                temStr.put("groupPosition", replayParentId);
                CulturalRecommendThemeContextCommentBean commentBean = culturalRecommendLabelBeanList.get(Integer.valueOf(replayParentId));
                String replyUserId = commentBean.getUserId();
                mPresenter.getCulturalComment(contentId, commentText, parentId, "", "", temStr.toString());
            } else {
                // A reply to a reply: the child's position, childId and that child's user id are
                // also sent.
                if (!replayParentId.equals("") && !replayChildId.equals("")) {
                    Map<String, Object> temStr = new HashMap<>();
                    temStr.put("commentType", "3");
                    temStr.put("groupPosition", replayParentId);
                    temStr.put("childPosition", replayChildId);
                    CulturalRecommendThemeContextCommentBean.CommentBean commentBean = culturalRecommendLabelBeanList.get(Integer.valueOf(replayParentId)).getCommentList().get(Integer.valueOf(replayChildId));
                    String replyUserId = commentBean.getUserId();
                    mPresenter.getCulturalComment(contentId, commentText, parentId, childId, replyUserId, temStr.toString());
                }
            }
        }
        // The input is cleared right after sending, before any response arrives.
        et_edit.setText("");
        et_edit.setHint("");
    }

    private void initExpandableListView() {
        //去掉组item前面自带的箭头
        expandableListView.setGroupIndicator(null);

        // Returning true consumes group taps, so groups never toggle by touch; they are expanded
        // only through expandGroup calls in the callbacks.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                        long id) {
                return true;//设置成true后，item不能展开
            }
        });

        commentExpandAdapter = new CommentExpandAdapter(
                CulturalVideoNewActivity.this, expandableListView,
                culturalRecommendLabelBeanList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's positions are read from tags on the clicked view under R.id.tag_group
                // and R.id.tag_child; the int casts need both tags to be present.
                int groupPosition = (int) v.getTag(R.id.tag_group);
                int childPosition = (int) v.getTag(R.id.tag_child);
                switch (v.getId()) {
                    case R.id.iv_comment_like: {
                        if (isHadToken()) {
                            Map<String, Object> temStr = new HashMap<>();
                            // likeType "1" marks a comment like, so
                            // onSuccessCulturalContentGiveLike updates a list row rather than the
                            // video's counter. The third argument toggles: a row with isLike 1
                            // sends 0, any other value sends 1.
                            temStr.put("likeType", "1");
                            temStr.put("groupPosition", String.valueOf(groupPosition));
                            mPresenter.getCulturalContentGiveLike(culturalRecommendLabelBeanList.get(groupPosition).getId(),
                                    1, culturalRecommendLabelBeanList.get(groupPosition).getIsLike() == 1 ? 0 : 1, temStr.toString());
                        }
                        break;
                    }
                    case R.id.tv_more_comment: {
                        // Requests reply page refreshCount + 1 and passes the group position as
                        // temStr. Because refreshCount is set from the reply response's pageNum,
                        // each tap fetches the next page.
                        mPresenter.getCulturalContentCommentsReplay(culturalRecommendLabelBeanList.get(groupPosition).getId(),
                                culturalRecommendLabelBeanList.get(groupPosition).getRefreshCount() + 1, String.valueOf(groupPosition));
                        break;
                    }
                    case R.id.iv_child_comment_like: {
                        if (isHadToken()) {
                            Map<String, Object> temStr = new HashMap<>();
                            temStr.put("likeType", "1");
                            temStr.put("groupPosition", String.valueOf(groupPosition));
                            temStr.put("childPosition", String.valueOf(childPosition));
                            mPresenter.getCulturalContentGiveLike(culturalRecommendLabelBeanList.get(groupPosition).getCommentList().get(childPosition).getId(),
                                    1, culturalRecommendLabelBeanList.get(groupPosition).getCommentList().get(childPosition).getIsLike() == 1 ? 0 : 1, temStr.toString());
                        }
                        break;
                    }
                    case R.id.tv_child_more_comment: {
                        mPresenter.getCulturalContentCommentsReplay(culturalRecommendLabelBeanList.get(groupPosition).getId(),
                                culturalRecommendLabelBeanList.get(groupPosition).getRefreshCount() + 1, String.valueOf(groupPosition));
                        break;
                    }
                    case R.id.rl_comment_fa: {
                        if (isHadToken()) {
                            // Points the next comment at this group: parentId becomes the group's
                            // comment id and replayParentId its position, which makes comment()
                            // send type 2.
                            et_edit.setHint("回复" + culturalRecommendLabelBeanList.get(groupPosition).getNickname() + ":");
                            et_edit.setFocusable(true);
                            et_edit.setFocusableInTouchMode(true);
                            et_edit.requestFocus();
                            parentId = culturalRecommendLabelBeanList.get(groupPosition).getId();
                            replayParentId = String.valueOf(groupPosition);
                            KeyboardUtils.showSoftInput(CulturalVideoNewActivity.this);
                        }
                        break;
                    }
                    case R.id.rl_comment_child: {
                        if (isHadToken()) {
                            // Also setting childId and replayChildId makes comment() choose type 3
                            // for this reply.
                            et_edit.setHint("回复" + culturalRecommendLabelBeanList.get(groupPosition).getCommentList().get(childPosition).getNickname() + ":");
                            et_edit.setFocusable(true);
                            et_edit.setFocusableInTouchMode(true);
                            et_edit.requestFocus();
                            parentId = culturalRecommendLabelBeanList.get(groupPosition).getId();
                            childId = culturalRecommendLabelBeanList.get(groupPosition).getCommentList().get(childPosition).getId();
                            replayParentId = String.valueOf(groupPosition);
                            replayChildId = String.valueOf(childPosition);
                            KeyboardUtils.showSoftInput(CulturalVideoNewActivity.this);
                        }
                        break;
                    }
                }
            }
        });

        expandableListView.setAdapter(commentExpandAdapter);
    }

    private void initializeVariable() {
        // Resets all comment state for a newly settled page. It reads currentHolder.commentNumber,
        // so it must run after currentHolder has been updated, and it needs commentExpandAdapter
        // from initView.
        parentId = "0";
        childId = "0";
        replayParentId = "";
        replayChildId = "";
        newCommentId.clear();
        newChildCommentId.clear();
        currentPage = 1;
        totalPage = 0;
        isShowComment = false;
        culturalRecommendLabelBeanList.clear();
        commentExpandAdapter.notifyDataSetChanged();
        if (currentHolder.commentNumber > 0) {
            tv_comment_title.setText("共" + currentHolder.commentNumber + "条评论");
        } else {
            tv_comment_title.setText("暂无评论");
        }
    }

    /**
     * 评论去重
     *
     * @param list 新刷新第数据
     */
    private List<CulturalRecommendThemeContextCommentBean> ContentCommentsRemoveRepeat(List<CulturalRecommendThemeContextCommentBean> list) {
        // Removes, in place, each fetched comment whose id was posted in this visit. The i-- keeps
        // the loop on the element that shifted into the freed slot: for ids [a, b, c] with b
        // posted, b is removed at index 1 and c is then checked at index 1.
        for (int i = 0; i < list.size(); i++) {
            int index = newCommentId.indexOf(list.get(i).getId());
            if (index >= 0) {
                list.remove(i);
                i--;
            }
        }
        return list;
    }

    /**
     * 评论去重
     *
     * @param list 新刷新第数据
     */
    private List<CulturalRecommendThemeContextCommentBean.CommentBean> ContentCommentsChildRemoveRepeat(List<CulturalRecommendThemeContextCommentBean.CommentBean> list) {
        // Same filtering for replies, against newChildCommentId.
        for (int i = 0; i < list.size(); i++) {
            int index = newChildCommentId.indexOf(list.get(i).getId());
            if (index >= 0) {
                list.remove(i);
                i--;
            }
        }
        return list;
    }

    @NeedPermission(value = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionDenied = Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private void showBuyOrAddCartDialog(String title, String name, String photo, String contextName, String brief, String coverPicUrl, String topicName) {
        // 由权限切面检查存储权限，通过后再执行 showBuyOrAddCartDialogBody
        JoinPoint joinPoint = Factory.makeJP(showBuyOrAddCartDialogPart, this, this, new Object[]{title, name, photo, contextName, brief, coverPicUrl, topicName});
        // The method shows nothing itself: it packs its arguments and a join point for the aspect,
        // and the dialog is built only in showBuyOrAddCartDialogBody.
        PermissionMethodAspect aspect = PermissionMethodAspect.aspectOf();
        // The order of this array is fixed: VideoShareDialogClosure reads index 0 as
        // the activity, 1 to 7 as the strings and 8 as the join point.
        Object[] state = {this, title, name, photo, contextName, brief, coverPicUrl, topicName, joinPoint};
        // The closure linked to the join point is what the aspect runs in order to reach the body.
        aspect.requestPermissionAround(new VideoShareDialogClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void showBuyOrAddCartDialogBody(CulturalVideoNewActivity activity, String title, String name, String photo, String contextName, String brief, String coverPicUrl, String topicName, JoinPoint joinPoint) {
        // The body is static and takes the activity as a parameter, so the closure can call it
        // with the values stored in its state array. It reads currentHolder, which the share click
        // already requires to be non-null.
        if (activity.shareBean == null) {
            activity.shareBean = new ShareBean();
        }
        // videoUrl holds the item's thumbnail address, so the shared image is the thumbnail.
        activity.shareBean.img = activity.currentHolder.videoUrl;
        activity.shareBean.title = "1县1特-文化馆";
        activity.shareBean.text = title + "\n" + contextName;
        // The share link carries the current contentId and the user's VIP id as referrer, and the
        // poster's QR code reuses it.
        activity.shareBean.URL = "https://h5.shop.example/#/pages/videoPage/index?contentId=" + activity.contentId + "&referrerId=" + MyAppUtils.getVipId();
        // The dialog is created once and reused, but its listener is replaced on every call so
        // that it captures this call's arguments.
        if (activity.dialog == null) {
            activity.dialog = ShareDialog1.create(activity.getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_share_layout)
                    .setCancelOutside(true);
        }
        activity.dialog.show();

        activity.dialog.setListener(type -> {
            switch (type) {
                // Types 1 and 2 share the link to WEIXIN or WEIXIN_CIRCLE; type 3 opens the poster
                // dialog.
                case 1:
                    ShareUtils.showShare(activity, SHARE_MEDIA.WEIXIN, activity.shareBean, R.mipmap.ic_share_video);
                    break;
                case 2:
                    ShareUtils.showShare(activity, SHARE_MEDIA.WEIXIN_CIRCLE, activity.shareBean, R.mipmap.ic_share_video);
                    break;
                case 3:
                    // The poster dialog is also cached, and all of its fields are set again each
                    // time, so a previous share leaves nothing behind.
                    if (activity.posterDialog == null) {
                        activity.posterDialog = CulturalContextShareDialog.create(activity.getSupportFragmentManager())
                                .setCancelOutside(true);
                    }
                    activity.posterDialog.setUserLogo(photo);
                    activity.posterDialog.setUserName(name);
                    activity.posterDialog.setContextName(contextName);
                    activity.posterDialog.setContextBrief(brief);
                    activity.posterDialog.setContextPhoto(coverPicUrl);
                    activity.posterDialog.setContextTopic(topicName);
                    activity.posterDialog.setQrCode(activity.shareBean.URL);
                    activity.posterDialog.show();
                    activity.posterDialog.setListener(new CulturalContextShareDialog.PosterListener() {
                        @Override
                        public void PosterSave(RelativeLayout part_shot_view) {
                            // Saves the poster view as an image, while the two share callbacks
                            // below turn the same view into a bitmap and send it as a picture.
                            SaveBitmapUtils.SaveBitmapByView(activity, part_shot_view);
                        }

                        @Override
                        public void ShareSourcePicToWEIXIN(RelativeLayout part_shot_view) {
                            Bitmap bitmap = SaveBitmapUtils.getBitmap(activity, part_shot_view);
                            ShareUtils.WxBitmapShare(activity, bitmap, SHARE_MEDIA.WEIXIN);
                        }

                        @Override
                        public void ShareSourcePicToWEIXIN_CIRCLE(RelativeLayout part_shot_view) {
                            Bitmap bitmap = SaveBitmapUtils.getBitmap(activity, part_shot_view);
                            ShareUtils.WxBitmapShare(activity, bitmap, SHARE_MEDIA.WEIXIN_CIRCLE);
                        }
                    });
                    break;
            }
        });
    }

    @Override
    public void onSuccessGetVideoList(BaseModel<List<CulturalContextBean>> VideoInfoBean) {
        if (VideoInfoBean.getData() != null) {
            // First response: the whole list becomes urlList, and the item whose id equals
            // contentId becomes both playPosition and currentPosition. If several match, the last
            // one wins; if none match, both stay 0.
            if (videoAdapter == null) {

                urlList = VideoInfoBean.getData();
                for (int i = 0; i < urlList.size(); i++) {
                    if (String.valueOf(urlList.get(i).getId()).equals(contentId)) {
                        playPosition = i;
                        currentPosition = i;
                    }
                }
                snapHelper = new PagerSnapHelper();
                // The snap helper makes each fling settle on one full-height page; the scroll
                // listener uses it to find that page.
                snapHelper.attachToRecyclerView(rvPage2);
                videoAdapter = new ListVideoAdapter(urlList);
                layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                rvPage2.setLayoutManager(layoutManager);
                rvPage2.setAdapter(videoAdapter);
                /**
                 * 设置默认选中的播放位置
                 */
                rvPage2.scrollToPosition(playPosition);
            } else {
                // Later responses are a short window around contentId. Only the first two entries
                // are checked for the current id, and urlList is spliced so the neighbours match
                // the response. playPosition is set to -1 so that rebinding starts nothing.
                for (int i = 0; i < VideoInfoBean.getData().size(); i++) {
                    if (i == 0) {
                        // The current item is the response's first: urlList entries 1 and 2 are
                        // dropped and response item 1 is inserted at 1. Example: [A, B, C] at A
                        // with response [A, D] gives [A, D]. This needs at least three entries in
                        // urlList.
                        if (contentId.equals(String.valueOf(VideoInfoBean.getData().get(0).getId()))) {
                            playPosition = -1;
                            urlList.remove(1);
                            videoAdapter.notifyItemRemoved(1);
                            urlList.remove(1);
                            videoAdapter.notifyItemRemoved(1);
                            urlList.add(1, VideoInfoBean.getData().get(1));
                            videoAdapter.notifyItemInserted(1);
                        }
                    } else if (i == 1) {
                        if (contentId.equals(String.valueOf(VideoInfoBean.getData().get(1).getId()))) {
                            playPosition = -1;
                            if (isSlideDown) {
                                // Swiped down with a next item in the response. Example: [A, B, C]
                                // settled at C (currentPosition 2), response [B, C, D]: A is
                                // dropped, D is appended, giving [B, C, D], and currentPosition
                                // becomes 1.
                                if (VideoInfoBean.getData().size() > 2) {
                                    if (urlList.size() > 2) {
                                        urlList.remove(0);
                                        videoAdapter.notifyItemRemoved(0);
                                        urlList.add(2, VideoInfoBean.getData().get(2));
                                        videoAdapter.notifyItemInserted(2);
                                        currentPosition--;
                                    } else {
                                        // With only two pages, e.g. [A, B] settled at B, response
                                        // [A, B, C]: C is appended and the indices are unchanged.
                                        urlList.add(2, VideoInfoBean.getData().get(2));
                                        videoAdapter.notifyItemInserted(2);
                                    }

                                } else {
                                    // No next item in the response. Example: [A, B, C] at C,
                                    // response [B, C]: the first two are dropped, B is inserted at
                                    // 0, giving [B, C], and currentPosition goes from 2 to 1.
                                    urlList.remove(0);
                                    videoAdapter.notifyItemRemoved(0);
                                    urlList.remove(0);
                                    videoAdapter.notifyItemRemoved(0);
                                    urlList.add(0, VideoInfoBean.getData().get(0));
                                    videoAdapter.notifyItemInserted(0);
                                    currentPosition--;
                                }

                            } else {
                                // Swiped up. Example: [A, B, C] at A (currentPosition 0), response
                                // [Z, A, B]: C is dropped and Z is inserted at 0, giving [Z, A,
                                // B], and currentPosition becomes 1.
                                if (urlList.size() > 2) {
                                    urlList.remove(2);
                                    videoAdapter.notifyItemRemoved(2);
                                }
                                urlList.add(0, VideoInfoBean.getData().get(0));
                                videoAdapter.notifyItemInserted(0);
                                currentPosition++;
                            }

                        }
                    }

                }

            }
        }
    }

    @Override
    public void onSuccessCulturalContentGiveLike(BaseModel<CulturalContentGiveLikeBean> baseModel) {
        if (baseModel.getData() != null && baseModel.getData().getTemStr() != null) {
            Gson gson = new Gson();
            Map<String, Object> basePara = new HashMap<String, Object>();
            // temStr is a HashMap's toString, such as {likeType=1, groupPosition=3}. Gson reads it
            // leniently, accepting unquoted names and "=" as separator, and bare numbers arrive as
            // Double. Hence the Double comparisons, and replace(".0", "") before Integer.valueOf:
            // 3 becomes "3.0", then "3".
            basePara = gson.fromJson(baseModel.getData().getTemStr(), basePara.getClass());
            if (basePara.get("likeType") != null) {
                // likeType 1 is a comment or reply in the list, located by the positions in
                // temStr; likeType 2 is the video itself.
                if (Double.valueOf(basePara.get("likeType").toString()) == 1) {
                    if (basePara.get("groupPosition") != null) {
                        if (basePara.get("childPosition") != null) {
                            int likeNumber = culturalRecommendLabelBeanList
                                    .get(Integer.valueOf(basePara.get("groupPosition").toString().replace(".0", "")))
                                    .getCommentList().get(Integer.valueOf(basePara.get("childPosition").toString().replace(".0", ""))).getLikeNumber();

                            // operationType 0 is stored as isLike 2, not 0; the click handler
                            // sends a like for any value other than 1, so 2 still reads as not
                            // liked.
                            culturalRecommendLabelBeanList
                                    .get(Integer.valueOf(basePara.get("groupPosition").toString().replace(".0", "")))
                                    .getCommentList().get(Integer.valueOf(basePara.get("childPosition").toString().replace(".0", ""))).setIsLike(baseModel.getData().getOperationType() == 0 ? 2 : 1);

                            // A comment's count never drops below zero: with likeNumber 0 an
                            // unlike leaves it at 0.
                            if (baseModel.getData().getOperationType() == 0) {
                                //减少点赞
                                if (likeNumber > 0) {
                                    likeNumber--;
                                }
                            } else {
                                //增加点赞
                                likeNumber++;
                            }

                            culturalRecommendLabelBeanList
                                    .get(Integer.valueOf(basePara.get("groupPosition").toString().replace(".0", "")))
                                    .getCommentList().get(Integer.valueOf(basePara.get("childPosition").toString().replace(".0", ""))).setLikeNumber(likeNumber);
                            commentExpandAdapter.notifyDataSetChanged();
                        } else {
                            int likeNumber = culturalRecommendLabelBeanList
                                    .get(Integer.valueOf(basePara.get("groupPosition").toString().replace(".0", ""))).getLikeNumber();
                            culturalRecommendLabelBeanList
                                    .get(Integer.valueOf(basePara.get("groupPosition").toString().replace(".0", ""))).setIsLike(baseModel.getData().getOperationType() == 0 ? 2 : 1);
                            if (baseModel.getData().getOperationType() == 0) {
                                //减少点赞
                                if (likeNumber > 0) {
                                    likeNumber--;
                                }
                            } else {
                                //增加点赞
                                likeNumber++;
                            }
                            culturalRecommendLabelBeanList
                                    .get(Integer.valueOf(basePara.get("groupPosition").toString().replace(".0", ""))).setLikeNumber(likeNumber);
                            commentExpandAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (Double.valueOf(basePara.get("likeType").toString()) == 2) {
                    // For the video, operationType is stored directly: 1 shows the liked icon and
                    // adds one, any other value removes one.
                    currentHolder.contentIsLike = baseModel.getData().getOperationType();
                    currentHolder.iv_like.setBackgroundResource(currentHolder.contentIsLike == 1 ? R.drawable.ic_comment_liked : R.drawable.ic_cultural_context_video_like);
                    if (currentHolder.contentIsLike == 1) {
                        //增加点赞
                        currentHolder.contentLikeNumber++;
                    } else {
                        //减少点赞
                        currentHolder.contentLikeNumber--;
                    }
                    changeContentNumber(currentHolder.tv_likeNumber, currentHolder.contentLikeNumber);
                }
            }
        }
    }

    @Override
    public void onSuccessCulturalComment(BaseModel<CulturalCommentBean> baseModel) {
        // Rebuilds the posted comment from the response and inserts it according to the
        // commentType sent by comment(). Whenever temStr is present, the video's comment counter
        // also goes up by one at the end, whatever the type.
        if (baseModel.getData() != null && baseModel.getData().getTemStr() != null) {
            Gson gson = new Gson();
            Map<String, Object> basePara = new HashMap<String, Object>();
            basePara = gson.fromJson(baseModel.getData().getTemStr(), basePara.getClass());
            if (basePara.get("commentType") != null) {
                if (Double.valueOf(basePara.get("commentType").toString()) == 1) {
                    //主评论
                    CulturalRecommendThemeContextCommentBean culturalRecommendLabelBean = new CulturalRecommendThemeContextCommentBean();
                    culturalRecommendLabelBean.setContent(baseModel.getData().getContent());
                    culturalRecommendLabelBean.setCreateTime(baseModel.getData().getCreateTime());
                    culturalRecommendLabelBean.setId(baseModel.getData().getId());
                    culturalRecommendLabelBean.setIsLike(baseModel.getData().getIsLike());
                    culturalRecommendLabelBean.setLikeNumber(baseModel.getData().getLikeNumber());
                    culturalRecommendLabelBean.setNickname(baseModel.getData().getNickname());
                    culturalRecommendLabelBean.setReplyNickname(baseModel.getData().getReplyNickname());
                    culturalRecommendLabelBean.setReplyNum(baseModel.getData().getReplyNum());
                    culturalRecommendLabelBean.setReplyUserLogo(baseModel.getData().getReplyUserLogo());
                    culturalRecommendLabelBean.setUserLogo(baseModel.getData().getUserLogo());
                    culturalRecommendLabelBean.setUserId(baseModel.getData().getUserId());

                    // Recording the id lets ContentCommentsRemoveRepeat drop this comment when a
                    // later page brings it again, since it is already shown at the top.
                    newCommentId.add(String.valueOf(baseModel.getData().getId()));
                    culturalRecommendLabelBeanList.add(0, culturalRecommendLabelBean);
                    commentExpandAdapter.notifyDataSetChanged();
                    // The new top-level comment goes in at index 0, and the list is scrolled to
                    // the top so it is visible.
                    expandableListView.scroll(0, 0);


                } else if (Double.valueOf(basePara.get("commentType").toString()) == 2) {
                    //子评论
                    CulturalRecommendThemeContextCommentBean.CommentBean culturalRecommendLabelBeanChild = new CulturalRecommendThemeContextCommentBean.CommentBean();
                    culturalRecommendLabelBeanChild.setContent(baseModel.getData().getContent());
                    culturalRecommendLabelBeanChild.setCreateTime(baseModel.getData().getCreateTime());
                    culturalRecommendLabelBeanChild.setId(baseModel.getData().getId());
                    culturalRecommendLabelBeanChild.setIsLike(baseModel.getData().getIsLike());
                    culturalRecommendLabelBeanChild.setLikeNumber(baseModel.getData().getLikeNumber());
                    culturalRecommendLabelBeanChild.setNickname(baseModel.getData().getNickname());
                    culturalRecommendLabelBeanChild.setReplyNickname(baseModel.getData().getReplyNickname());
                    culturalRecommendLabelBeanChild.setReplyUserLogo(baseModel.getData().getReplyUserLogo());
                    culturalRecommendLabelBeanChild.setUserLogo(baseModel.getData().getUserLogo());
                    culturalRecommendLabelBeanChild.setUserId(baseModel.getData().getUserId());
                    newChildCommentId.add(String.valueOf(baseModel.getData().getId()));
                    if (basePara.get("groupPosition") != null) {
                        int groupPosition = Integer.valueOf(basePara.get("groupPosition").toString().replace(".0", ""));

                        // The group's reply count goes up together with the appended row, and the
                        // list is created when the group had no replies yet.
                        culturalRecommendLabelBeanList.get(groupPosition).setReplyNum(culturalRecommendLabelBeanList.get(groupPosition).getReplyNum() + 1);

                        if (culturalRecommendLabelBeanList.get(groupPosition).getCommentList() != null) {
                            culturalRecommendLabelBeanList.get(groupPosition).getCommentList().add(culturalRecommendLabelBeanChild);
                        } else {
                            List<CulturalRecommendThemeContextCommentBean.CommentBean> commentListBeans = new ArrayList<>();
                            commentListBeans.add(culturalRecommendLabelBeanChild);
                            culturalRecommendLabelBeanList.get(groupPosition).setCommentList(commentListBeans);
                        }

                        commentExpandAdapter.notifyDataSetChanged();

                        expandableListView.expandGroup(groupPosition);
                        // The second argument is the group's reply count minus 2, e.g. 3 after a
                        // fifth reply is added.
                        expandableListView.scroll(groupPosition, culturalRecommendLabelBeanList.get(groupPosition).getCommentList().size() - 2);
                        if (culturalRecommendLabelBeanList.get(groupPosition).getCommentList().size() > 2) {
                        } else {
                        }

                    }
                } else if (Double.valueOf(basePara.get("commentType").toString()) == 3) {
                    //子评论
                    CulturalRecommendThemeContextCommentBean.CommentBean culturalRecommendLabelBeanChild = new CulturalRecommendThemeContextCommentBean.CommentBean();
                    culturalRecommendLabelBeanChild.setContent(baseModel.getData().getContent());
                    culturalRecommendLabelBeanChild.setCreateTime(baseModel.getData().getCreateTime());
                    culturalRecommendLabelBeanChild.setId(baseModel.getData().getId());
                    culturalRecommendLabelBeanChild.setIsLike(baseModel.getData().getIsLike());
                    culturalRecommendLabelBeanChild.setLikeNumber(baseModel.getData().getLikeNumber());
                    culturalRecommendLabelBeanChild.setNickname(baseModel.getData().getNickname());
                    culturalRecommendLabelBeanChild.setReplyNickname(baseModel.getData().getReplyNickname());
                    culturalRecommendLabelBeanChild.setReplyUserLogo(baseModel.getData().getReplyUserLogo());
                    // A reply to a reply also records the response's userId as replyUserId.
                    culturalRecommendLabelBeanChild.setReplyUserId(baseModel.getData().getUserId());
                    culturalRecommendLabelBeanChild.setUserLogo(baseModel.getData().getUserLogo());
                    culturalRecommendLabelBeanChild.setUserId(baseModel.getData().getUserId());
                    newChildCommentId.add(String.valueOf(baseModel.getData().getId()));
                    if (basePara.get("groupPosition") != null) {
                        int groupPosition = Integer.valueOf(basePara.get("groupPosition").toString().replace(".0", ""));

                        culturalRecommendLabelBeanList.get(groupPosition).setReplyNum(culturalRecommendLabelBeanList.get(groupPosition).getReplyNum() + 1);

                        if (culturalRecommendLabelBeanList.get(groupPosition).getCommentList() != null) {
                            culturalRecommendLabelBeanList.get(groupPosition).getCommentList().add(culturalRecommendLabelBeanChild);
                        } else {
                            List<CulturalRecommendThemeContextCommentBean.CommentBean> commentListBeans = new ArrayList<>();
                            commentListBeans.add(culturalRecommendLabelBeanChild);
                            culturalRecommendLabelBeanList.get(groupPosition).setCommentList(commentListBeans);
                        }

                        commentExpandAdapter.notifyDataSetChanged();

                        expandableListView.expandGroup(groupPosition);
                        expandableListView.scroll(groupPosition, culturalRecommendLabelBeanList.get(groupPosition).getCommentList().size() - 2);
                        if (culturalRecommendLabelBeanList.get(groupPosition).getCommentList().size() > 2) {
                        } else {
                        }

                    }
                }
            }
            currentHolder.commentNumber++;
            changeContentNumber(currentHolder.tv_commentNumber, currentHolder.commentNumber);
        }
    }

    @Override
    public void onSuccessCulturalContentCommentsReplay
            (BaseModel<CulturalRecommendThemeContextCommentReplayListBean> baseModel) {
        // Here temStr is the plain group position string sent by the "more replies" taps, not a
        // map. A non-numeric value is swallowed by the catch, and an empty page changes nothing,
        // so refreshCount stays and the next tap asks for the same page.
        if (baseModel.getData() != null && baseModel.getData().getList() != null && baseModel.getData().getList().size() > 0) {

            if (baseModel.getData().getTemStr() != null) {
                try {
                    int position = Integer.valueOf(baseModel.getData().getTemStr());
                    commentExpandAdapter.addReplyList(ContentCommentsChildRemoveRepeat(baseModel.getData().getList()), position);
                    //展开二级节点
                    expandableListView.expandGroup(position);
                    // Storing the returned pageNum is what moves the next request on by one page.
                    culturalRecommendLabelBeanList.get(position).setRefreshCount(baseModel.getData().getPageNum());
                } catch (Exception e) {
                    //否则非数字
                }
            }
        }
    }

    @Override
    public void onSuccessCulturalContentComments(BaseModel<CulturalRecommendThemeContextCommentListBean> culturalCommentGroupBeanBaseModel) {

        if (culturalCommentGroupBeanBaseModel.getData() != null) {
            // totalPage is taken from every response, so a changed page count on the server
            // adjusts the load-more limit.
            totalPage = culturalCommentGroupBeanBaseModel.getData().getPages();

            if (culturalCommentGroupBeanBaseModel.getData().getList() != null) {
                refreshLayout.finishLoadMore();
                // Fetched comments are filtered against locally posted ones before being appended,
                // so a new comment is not listed twice; finishLoadMore runs only when a list came
                // back.
                culturalRecommendLabelBeanList.addAll(ContentCommentsRemoveRepeat(culturalCommentGroupBeanBaseModel.getData().getList()));
                commentExpandAdapter.notifyDataSetChanged();
            }

            // Load-more stays on until currentPage reaches totalPage.
            if (totalPage <= currentPage) {
                // Example: with a single page, load-more is switched off right after the first
                // load.
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void onSuccessCulturalAttention(BaseModel<String> baseModel) {
        if (baseModel.getData() != null) {
            // A result of "1" means collected: filled icon and one more. Any other non-null result
            // shows the outline icon and removes one.
            if (baseModel.getData().equals("1")) {
                currentHolder.iv_collect.setBackgroundResource(R.drawable.ic_cultural_context_collected);
                currentHolder.collectNumber++;
            } else {
                currentHolder.iv_collect.setBackgroundResource(R.drawable.ic_cultural_context_video_collect);
                currentHolder.collectNumber--;
            }
            changeContentNumber(currentHolder.tv_collectNumber, currentHolder.collectNumber);
        }
    }

    @Override
    public void onUserMessageSuccess(UserMessageBean userMessage) {
        if (userMessage != null) {
            String nickName = null;
            String url = null;
            // A photo path without "http" is given the static file host as prefix; with no
            // nickname, the invite code stands in as the display name.
            if (!TextUtils.isEmpty(userMessage.getPhoto())) {
                url = userMessage.getPhoto().startsWith("http") ? userMessage.getPhoto() : "https://static.shop.example/" + userMessage.getPhoto();
            }
            if (!TextUtils.isEmpty(userMessage.getNickName())) {
                nickName = userMessage.getNickName();
            } else {
                nickName = userMessage.getInvite_code();
            }
            //分享
            if (!TextUtils.isEmpty(currentHolder.coverPicUrl)) {
                showBuyOrAddCartDialog(nickName + "分享了一个视频给你", nickName, url
                        , currentHolder.tv_title.getText().toString(), currentHolder.tv_brief.getText().toString()
                        , currentHolder.coverPicUrl, currentHolder.topicName);
            } else {
                showBuyOrAddCartDialog(nickName + "分享了一个视频给你", nickName, url
                        , currentHolder.tv_title.getText().toString(), currentHolder.tv_brief.getText().toString()
                        , currentHolder.videoUrl, currentHolder.topicName);
            }
        }
    }

    private void changeContentNumber(TextView textView, int number) {
        // Examples: 0 or below shows empty text and 999 shows "999"; 1500 gives k = 1.5 and "k"
        // after keep1decimal(1.5); 25000 gives k = 25, so 2.5 is passed with "w". The switch to
        // "w" happens at exactly 10000.
        if (number > 999) {
            float num = (float) number;
            double k = num / 1000.0F;
            if (k >= 10) {
                //大于10000用w
                textView.setText(MathUtil.keep1decimal(num / 10000) + "w");
            } else {
                //大于999用k
                textView.setText(MathUtil.keep1decimal(k) + "k");
            }
        } else {
            if (number <= 0) {
                textView.setText("");
            } else {
                textView.setText("" + number);
            }

        }
    }

    /**
     * Binds each CulturalContextBean to a VideoViewHolder; every page is stretched to full height
     * so the snap helper shows one video per screen.
     */
    class ListVideoAdapter extends BaseRecAdapter<CulturalContextBean, VideoViewHolder> {

        public ListVideoAdapter(List<CulturalContextBean> dataList) {
            super(dataList);
        }

        @Override
        public void onHolder(VideoViewHolder holder, CulturalContextBean itemData, int position) {
            //设置控件高度
            holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            // initViewData writes every value the holder's click handlers and the activity
            // callbacks later read.
            initViewData(holder, itemData, position);
        }

        @Override
        public VideoViewHolder onCreateHolder() {
            //返回填充View
            return new VideoViewHolder(getViewByRes(R.layout.item_video_play));
        }

        private void initViewData(VideoViewHolder holder, CulturalContextBean itemData, int position) {


            holder.tv_title.setText(itemData.getTitle());
            // These holder fields are filled on every bind, because holders are recycled between
            // items.
            holder.isAllowComment = itemData.getAllowComment();
            holder.videoUrl = itemData.getThumbnail();
            // The "http" test looks anywhere in the string; an address without it is treated as a
            // relative path on the static file host.
            if (!TextUtils.isEmpty(holder.videoUrl) && !holder.videoUrl.contains("http")) {
                holder.videoUrl = "https://static.shop.example/" + holder.videoUrl;
            }
            holder.coverPicUrl = itemData.getCoverPicUrl();
            holder.videoView.setUp(holder.videoUrl, itemData.getTitle(), 0);
            //启动视频播放
            if (position == playPosition) {
                holder.videoView.startVideo();
                currentHolder = holder;
            }

            Glide.with(context)
                    .load(holder.videoUrl)
                    .into(holder.videoView.thumbImageView);


            holder.tv_author_name.setText(itemData.getAuthorName());

            ViewTreeObserver vto = holder.tv_brief.getViewTreeObserver();

            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on the first layout pass and has no other
                    // effect.
                    holder.tv_brief.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

            if (itemData.getBrief() != null) {
                holder.tv_brief.setVisibility(View.VISIBLE);
                holder.tv_brief.setText(itemData.getBrief());
                // The brief always starts collapsed, because a recycled holder may still be
                // expanded from another item.
                holder.tv_brief.setMaxLines(1);
                holder.isSpread = false;
                holder.tv_intro_spread.setText("展开");

                // Posting defers the check until after layout, when getLayout is available; the
                // expand button appears only if the last laid-out line reports ellipsized
                // characters.
                holder.tv_brief.post(new Runnable() {
                    @Override
                    public void run() {
                        Layout layout = holder.tv_brief.getLayout();
                        if (layout != null) {
                            int line = layout.getLineCount() - 1;
                            int count = layout.getEllipsisCount(line);
                            if (count > 0) {
                                holder.tv_intro_spread.setVisibility(View.VISIBLE);
                            } else {
                                holder.tv_intro_spread.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            } else {
                holder.tv_brief.setVisibility(View.GONE);
                holder.tv_intro_spread.setVisibility(View.GONE);
            }

            // A logo without "http" gets the static host prefix, and qdz_logo is the error
            // fallback. With no logo, the default logo is shown, and when the author name is also
            // unusable it is replaced by default text.
            if (itemData.getAuthorLogo() != null) {
                if (itemData.getAuthorLogo().contains("http")) {
                    //设置头像
                    GlideUtils.loadIsError(CulturalVideoNewActivity.this, itemData.getAuthorLogo(), holder.iv_authorLogo, R.mipmap.qdz_logo);
                } else {
                    GlideUtils.loadIsError(CulturalVideoNewActivity.this, "https://static.shop.example/" + itemData.getAuthorLogo(), holder.iv_authorLogo, R.mipmap.qdz_logo);
                }
            } else if ((itemData.getAuthorName() != null && !itemData.getAuthorName().equals("null") && !itemData.getAuthorName().equals("")) ||
                    (itemData.getAuthorLogo() != null && !itemData.getAuthorLogo().equals("null") && !itemData.getAuthorLogo().equals("") && !itemData.getAuthorLogo().equals("null/null"))) {
                GlideUtils.load(CulturalVideoNewActivity.this
                        , R.mipmap.qdz_logo
                        , holder.iv_authorLogo);
            } else {
                holder.tv_author_name.setText("一县一特");
                GlideUtils.load(CulturalVideoNewActivity.this
                        , R.mipmap.qdz_logo
                        , holder.iv_authorLogo);
            }

            holder.topicName = itemData.getTopicName();
            holder.topicId = itemData.getTopicId();

            // The topic chip is hidden for a null or empty topic name.
            if (itemData.getTopicName() == null || itemData.getTopicName().equals("")) {
                holder.ll_label_name.setVisibility(View.GONE);
            } else {
                holder.tv_label_name.setText(itemData.getTopicName());
                holder.ll_label_name.setVisibility(View.VISIBLE);
            }

            holder.tv_label_name.setText(itemData.getTopicName());

            // The region row is shown only when both province and city are non-null, and its text
            // is the two joined with no separator.
            if (itemData.getProvinceName() == null || itemData.getCityName() == null) {
                holder.ll_region.setVisibility(View.GONE);
            } else {
                holder.ll_region.setVisibility(View.VISIBLE);
                String address = "";
                if (itemData.getProvinceName() != null) {
                    address = itemData.getProvinceName();
                }
                if (itemData.getCityName() != null) {
                    address += itemData.getCityName();
                }
                holder.tv_region.setText(address);
            }
            //“1”表示显示
            if (itemData.getRecommendType() == 1) {
                if (itemData.getGoodsVOS() != null && itemData.getGoodsVOS().size() > 0) {
                    holder.iv_goods_recommend.setVisibility(View.VISIBLE);
                    holder.goodsVOSBeanList = itemData.getGoodsVOS();
                } else {
                    holder.iv_goods_recommend.setVisibility(View.GONE);
                }
            } else {
                holder.iv_goods_recommend.setVisibility(View.GONE);
            }


            // Counts and like state are cached on the holder, so the like, collect and comment
            // callbacks can adjust them without another request.
            holder.contentLikeNumber = itemData.getLikeNumber();
            changeContentNumber(holder.tv_likeNumber, holder.contentLikeNumber);

            holder.contentIsLike = itemData.getIsLike();
            if (holder.contentIsLike == 1) {
                holder.iv_like.setBackgroundResource(R.drawable.ic_comment_liked);
            } else {
                holder.iv_like.setBackgroundResource(R.drawable.ic_cultural_context_video_like);
            }

            if (itemData.getIsCollect() == 1) {
                holder.iv_collect.setBackgroundResource(R.drawable.ic_cultural_context_collected);
            } else {
                holder.iv_collect.setBackgroundResource(R.drawable.ic_cultural_context_video_collect);
            }

            holder.collectNumber = itemData.getCollectNumber();
            changeContentNumber(holder.tv_collectNumber, holder.collectNumber);

            holder.commentNumber = itemData.getCommentNumber();
            changeContentNumber(holder.tv_commentNumber, holder.commentNumber);
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cultural_video_new;
    }

    /**
     * 每一个item的ViewHolder
     */
    public class VideoViewHolder extends BaseRecViewHolder {
        public View rootView;
        @BindView(R.id.rl_video)
        RelativeLayout rl_video;
        @BindView(R.id.videoView)
        MyVideoPlayer videoView;//播放器
        @BindView(R.id.tv_title)
        TextView tv_title;//标题
        @BindView(R.id.iv_authorLogo)
        ImageView iv_authorLogo;//用户头像
        @BindView(R.id.tv_author_name)
        TextView tv_author_name;//用户名
        @BindView(R.id.tv_brief)
        TextView tv_brief;//影像简介
        @BindView(R.id.tv_intro_spread)
        TextView tv_intro_spread;//展开
        @BindView(R.id.tv_label_name)
        TextView tv_label_name;//二级栏目
        @BindView(R.id.ll_label_name)
        CardView ll_label_name;//二级栏目
        @BindView(R.id.tv_region)
        TextView tv_region;//产地
        @BindView(R.id.ll_region)
        LinearLayout ll_region;//产地
        @BindView(R.id.iv_goods_recommend)
        ImageView iv_goods_recommend;//商品推荐
        @BindView(R.id.iv_like)
        ImageView iv_like;//点赞按钮
        @BindView(R.id.iv_collect)
        ImageView iv_collect;//收藏
        @BindView(R.id.tv_likeNumber)
        TextView tv_likeNumber;//点赞数
        @BindView(R.id.tv_collectNumber)
        TextView tv_collectNumber;//收藏数
        @BindView(R.id.tv_commentNumber)
        TextView tv_commentNumber;//评论数
        private boolean isSpread;//是否展开
        /**
         * The like toggle sends 0 when this is 1 and 1 otherwise; the like callback overwrites it
         * with the server's operationType.
         */
        private int contentIsLike = 0;  //0：未点赞，1：已点赞
        private int contentLikeNumber = 0;  //点赞数
        private int collectNumber = 0;  //收藏数
        private int commentNumber = 0;  //评论数
        /**
         * -1 makes comment taps do nothing and 0 shows the no-comment dialog; any other value
         * opens the comment panel.
         */
        private int isAllowComment = -1;  //评论权限
        private String videoUrl;
        private String coverPicUrl;
        private List<CulturalContextBean.goodsVOSBean> goodsVOSBeanList;
        private String topicId;
        private String topicName;


        public VideoViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind uses CulturalVideoNewActivity$VideoViewHolder_ViewBinding to fill
            // the @BindView fields and click listeners; the returned Unbinder is not kept.
            rootView = itemView;
            ButterKnife.bind(this, rootView);
        }


        @OnClick({R.id.ll_like, R.id.ll_collect, R.id.ll_comment, R.id.tv_edit, R.id.tv_intro_spread, R.id.iv_goods_recommend, R.id.ll_label_name})
        public void onViewClicked(View view) {
            // Collect, like and comments use the activity's contentId, which is the settled page's
            // id, rather than an id stored on this holder.
            switch (view.getId()) {
                case R.id.ll_collect:
                    if (isHadToken()) {
                        mPresenter.getCulturalAttention(contentId, "3");
                    }
                    break;
                case R.id.ll_like:
                    if (isHadToken()) {
                        Map<String, Object> temStr = new HashMap<>();
                        // likeType 2 tells onSuccessCulturalContentGiveLike to update this video's
                        // counter rather than a comment row.
                        temStr.put("likeType", 2);
                        mPresenter.getCulturalContentGiveLike(contentId, 2, contentIsLike == 1 ? 0 : 1, temStr.toString());
                    }
                    break;
                case R.id.ll_comment:
                    if (isAllowComment == -1) {
                        return;
                    } else if (isAllowComment == 0) {
                        new NoAllowCommentDialog(CulturalVideoNewActivity.this).show();
                    } else {
                        if (isHadToken()) {
                            // Comments are fetched only when the list is empty. initializeVariable
                            // clears it on every page change, so reopening the panel on the same
                            // video reuses the loaded comments.
                            if (culturalRecommendLabelBeanList.size() == 0) {
                                currentPage = 1;
                                culturalRecommendLabelBeanList.clear();
                                mPresenter.getCulturalContentComments(contentId, currentPage);
                            }
                            rl_comment_bg.setVisibility(View.VISIBLE);
                            Animation anim = AnimationUtils.loadAnimation(CulturalVideoNewActivity.this, R.anim.dialog_in_anim);
                            anim.setDuration(400);
                            ll_comment_bg.setVisibility(View.VISIBLE);
                            ll_comment_bg.startAnimation(anim);
                            ll_masked.setVisibility(View.VISIBLE);
                            rl_functional.setVisibility(View.VISIBLE);
                            ll_button.setVisibility(View.GONE);
                            et_edit.setFocusable(true);
                            et_edit.setFocusableInTouchMode(true);
                            et_edit.requestFocus();
                            // Marks the panel open, so the back key and the keyboard-hide handler
                            // close the panel instead of leaving or restoring the buttons.
                            isShowComment = true;
                            break;
                        }
                    }
                    break;
                case R.id.tv_edit:
                    if (isAllowComment == -1) {
                        return;
                    } else if (isAllowComment == 0) {
                        new NoAllowCommentDialog(CulturalVideoNewActivity.this).show();
                    } else {
                        if (isHadToken()) {
                            if (culturalRecommendLabelBeanList.size() == 0) {
                                currentPage = 1;
                                culturalRecommendLabelBeanList.clear();
                                mPresenter.getCulturalContentComments(contentId, currentPage);
                            }
                            rl_comment_bg.setVisibility(View.VISIBLE);
                            Animation anim = AnimationUtils.loadAnimation(CulturalVideoNewActivity.this, R.anim.dialog_in_anim);
                            anim.setDuration(400);
                            ll_comment_bg.setVisibility(View.VISIBLE);
                            ll_comment_bg.startAnimation(anim);
                            ll_masked.setVisibility(View.VISIBLE);
                            rl_functional.setVisibility(View.VISIBLE);
                            ll_button.setVisibility(View.GONE);
                            et_edit.setFocusable(true);
                            et_edit.setFocusableInTouchMode(true);
                            et_edit.requestFocus();
                            isShowComment = true;
                            et_edit.setVisibility(View.VISIBLE);
                            ll_button.setVisibility(View.GONE);
                            // Unlike ll_comment, tv_edit also raises the keyboard for typing
                            // straight away.
                            KeyboardUtils.showSoftInput(CulturalVideoNewActivity.this);
                            break;
                        }
                    }
                    break;
                case R.id.tv_intro_spread:
                    if (isSpread) {
                        tv_intro_spread.setText("展开");
                        tv_brief.setMaxLines(1);
                        isSpread = false;
                    } else {
                        tv_intro_spread.setText("收起");
                        // 100 lines acts as an effectively unlimited height for the expanded
                        // brief.
                        tv_brief.setMaxLines(100);
                        isSpread = true;
                    }
                    break;
                case R.id.iv_goods_recommend:
                    // A new dialog is created on every tap, holding this holder's goods list.
                    goodsRecommendDialog = CulturalVideoGoodsRecommendDialog.create(getSupportFragmentManager(), goodsVOSBeanList)
                            .setCancelOutside(true);
                    goodsRecommendDialog.show();
                    break;
                case R.id.ll_label_name:
                    CulturalTopicActivity.start(CulturalVideoNewActivity.this, topicName, topicId);
                    break;
            }
        }

    }

    @OnClick({R.id.view_masking, R.id.tv_send, R.id.top_view_back, R.id.ll_masked, R.id.top_view_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                // Back in the top bar closes an open comment panel first, and leaves the screen
                // only when it is closed.
                if (isShowComment) {
                    rl_comment_bg.setVisibility(View.GONE);
                    Animation anim = AnimationUtils.loadAnimation(CulturalVideoNewActivity.this, R.anim.dialog_out_anim);
                    anim.setDuration(400);
                    ll_comment_bg.setVisibility(View.GONE);
                    ll_comment_bg.startAnimation(anim);
                    ll_masked.setVisibility(View.GONE);
                    rl_functional.setVisibility(View.GONE);
                    ll_button.setVisibility(View.VISIBLE);
                    isShowComment = false;
                } else {
                    finish();
                }
                break;
            case R.id.top_view_share:
                // Sharing needs a page on screen and a login. The user profile is fetched first,
                // and onUserMessageSuccess then builds the share dialog.
                if (currentHolder != null) {
                    if (isHadToken()) {
                        mPresenter.getUserMessage();
                    }
                }
                break;
            case R.id.iv_comment_back:
            case R.id.ll_masked:
                // Closes the panel, but keeps the loaded comments for the same video.
                rl_comment_bg.setVisibility(View.GONE);
                Animation anim = AnimationUtils.loadAnimation(CulturalVideoNewActivity.this, R.anim.dialog_out_anim);
                anim.setDuration(400);
                ll_comment_bg.setVisibility(View.GONE);
                ll_comment_bg.startAnimation(anim);
                ll_masked.setVisibility(View.GONE);
                ll_button.setVisibility(View.VISIBLE);
                rl_functional.setVisibility(View.GONE);
                isShowComment = false;
                break;
            case R.id.tv_send:
                if (isHadToken()) {
                    String commentText = et_edit.getText().toString().trim();
                    // Text that is empty after trimming shows a toast, and nothing is sent.
                    if (commentText.length() <= 0) {
                        ToastUtils.showShort("表达你的态度再评论吧");
                        return;
                    }
                    comment(commentText);
                }
                break;
            case R.id.view_masking:
                // Hiding the keyboard fires keyBoardHide, which also resets the reply target and
                // clears the input.
                KeyboardUtils.hideSoftInput(this);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key closes an open panel and consumes the event. Otherwise the activity
            // finishes, and the key is then passed on to the superclass.
            if (isShowComment) {
                rl_comment_bg.setVisibility(View.GONE);
                Animation anim = AnimationUtils.loadAnimation(CulturalVideoNewActivity.this, R.anim.dialog_out_anim);
                anim.setDuration(400);
                ll_comment_bg.setVisibility(View.GONE);
                ll_comment_bg.startAnimation(anim);
                ll_masked.setVisibility(View.GONE);
                ll_button.setVisibility(View.VISIBLE);
                rl_functional.setVisibility(View.GONE);
                isShowComment = false;
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 判断是否登录
     */
    private boolean isHadToken() {
        // With no token, the login screen is started with request code 0 and extra "code" 5, and
        // false is returned so the caller skips its action; nothing here repeats the action after
        // login.
        if (TextUtils.isEmpty(MyAppUtils.getUserToken())) {
            startActivityForResult(new Intent(QdzApplication.mContext, LoginActivity.class).putExtra("code", 5), 0);
            return false;
        } else {
            return true;
        }

    }
}
