/*
 * Shows one hometown product with its comment thread, and lets the user buy it, share it, post
 * comments and replies, and like comments. `initData` reads `goodsId` from the launching intent
 * and asks the presenter for the detail and for comment page 1. The presenter answers through the
 * view callbacks, which fill the header, price block and comment list.
 * `culturalRecommendLabelBeanList` is the list behind `commentExpandAdapter`, so every callback
 * that changes a comment edits that list and then notifies the adapter. Tapping a comment stores
 * the reply target in `parentId`/`childId`/`replayParentId`/`replayChildId`, and `comment()` reads
 * it when sending. Like and post responses carry a `temStr` that the handlers parse to find which
 * group or child row to update.
 */
package com.shop.hsz88.ui.contribution.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.constant.Constant;
import com.shop.hsz88.holder.ShareBean;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.contribution.bean.HometownGoodsInfoBean;
import com.shop.hsz88.ui.contribution.present.HometownGoodsInfoPresent;
import com.shop.hsz88.ui.contribution.view.HometownGoodsInfoView;
import com.shop.hsz88.ui.cultural.adapter.CommentExpandAdapter;
import com.shop.hsz88.ui.cultural.bean.CulturalCommentBean;
import com.shop.hsz88.ui.cultural.bean.CulturalContentGiveLikeBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeContextCommentBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeContextCommentListBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeContextCommentReplayListBean;
import com.shop.hsz88.ui.detail.CommodityDetailActivity;
import com.shop.hsz88.ui.mine.dialog.ShareOptionDialog;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.utils.MyLog;
import com.shop.hsz88.utils.SoftKeyBoardListener;
import com.shop.hsz88.utils.StatusBarUtils;
import com.shop.hsz88.widgets.MyHometownExpandableListView;
import com.shop.hsz88.widgets.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HometownGoodsInfoActivity extends BaseMvpActivity<HometownGoodsInfoPresent> implements HometownGoodsInfoView {
    @BindView(R.id.iv_goods_logo)
    ImageView iv_goods_logo;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;
    @BindView(R.id.tv_comment_count_2)
    TextView tv_comment_count_2;
    @BindView(R.id.detail_page_lv_comment)
    MyHometownExpandableListView expandableListView;
    @BindView(R.id.ll_page_empty)
    LinearLayout ll_page_empty;
    @BindView(R.id.tv_comment_more)
    TextView tv_comment_more;
    @BindView(R.id.ll_normal_price)
    LinearLayout ll_normal_price;
    @BindView(R.id.ll_health_price_identity)
    LinearLayout ll_health_price_identity;
    @BindView(R.id.tv_health_price_identity)
    TextView tv_health_price_identity;
    @BindView(R.id.tv_normal_price_identity)
    TextView tv_normal_price_identity;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_conversion)
    LinearLayout ll_conversion;
    @BindView(R.id.tv_contributionValue)
    TextView tv_contributionValue;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.spin_kit)
    SpinKitView spin_kit;
    @BindView(R.id.sv_theme_context)
    ScrollView sv_theme_context;
    @BindView(R.id.ll_menu)
    LinearLayout ll_menu;
    @BindView(R.id.top_layout)
    LinearLayout top_layout;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.ll_suspend_menu)
    LinearLayout ll_suspend_menu;
    @BindView(R.id.view_masking)
    View view_masking;
    @BindView(R.id.et_edit)
    EditText et_edit;
    @BindView(R.id.rl_functional)
    RelativeLayout rl_functional;
    @BindView(R.id.ll_status)
    LinearLayout statusBarFix;
    /**
     * Built in `initExpandableListView` over `culturalRecommendLabelBeanList`, so it must exist
     * before any comment callback calls `notifyDataSetChanged` or `addReplyList`.
     */
    private CommentExpandAdapter commentExpandAdapter;
    private String goodsId;
    private String ownSale;
    private String storeId;
    private ShareOptionDialog shareOptionDialog;
    /**
     * Shown comment total: set from the detail response and raised by one after each successful
     * post.
     */
    private int commentCount;
    /**
     * Comment page last requested; starts at 1 to match the first fetch in `initData` and only
     * grows when "more" is tapped.
     */
    private int currentPage = 1;
    private int totalPage;
    /**
     * Id of the top-level comment being replied to; "0" means the next send is a new top-level
     * comment.
     */
    private String parentId = "0";
    private String childId = "0";
    /**
     * Group and child row indexes, kept as strings, of the reply target; an empty string means
     * none, and `comment()` uses these two to choose between reply to a comment and reply to a
     * reply.
     */
    private String replayParentId = "";
    private String replayChildId = "";
    /**
     * Set on the first global layout so the navigation-bar check runs only once.
     */
    private boolean isGetNavigation;
    private boolean isNavigation;
    /**
     * Navigation bar height in pixels found on that first layout, later subtracted when measuring
     * the keyboard.
     */
    private int navigation = 0;
    /**
     * Ids of comments and replies posted from this screen, used to drop their server copies when
     * later pages arrive.
     */
    private List<String> newCommentId = new ArrayList<>();
    private List<String> newChildCommentId = new ArrayList<>();
    /**
     * Top-level comments in display order, each holding its reply list; positions in this list are
     * the group positions used throughout.
     */
    List<CulturalRecommendThemeContextCommentBean> culturalRecommendLabelBeanList = new ArrayList<>();

    /**
     * Launch helper; the "goodsId" extra key must match the one read in `initData`.
     */
    public static void start(Context context, String goodsId) {
        Intent intent = new Intent(context, HometownGoodsInfoActivity.class);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    @Override
    protected HometownGoodsInfoPresent createPresenter() {
        return new HometownGoodsInfoPresent(this);
    }

    @Override
    protected void initData() {
        // Makes the status bar transparent, then sizes the placeholder below it so the header
        // starts under the bar instead of behind it.
        setStatusBarColor(true, true, R.color.transparent);
        setReloadStateColor();
        Intent intent = getIntent();
        // With no intent, no detail or comments are requested and the page stays empty.
        if (intent != null) {
            goodsId = intent.getStringExtra("goodsId");
            mPresenter.getHomeGoodsDetailInfo(goodsId);
            // The detail and page-1 requests are sent together, so either callback may run first.
            mPresenter.getHometownGoodsComments(goodsId, currentPage);
        }
        initExpandableListView();
        initListener();
        showLoading();
    }

    /**
     * Sets the status-bar placeholder height to the real status bar height, as the transparent bar
     * set in `initData` no longer reserves that space.
     */
    private void setReloadStateColor() {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) statusBarFix.getLayoutParams(); //取状态栏占位控件当前的布局参数
        linearParams.height = StatusBarUtils.getStatusBarHeight(QdzApplication.getContext());// 高度设为状态栏高度
        statusBarFix.setLayoutParams(linearParams); //使设置好的布局参数应用到占位控件
    }

    private void initListener() {
        sv_theme_context.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Despite its name, this is the scroll distance at which `ll_menu` reaches the
                // bottom of the top bar; e.g. menu Y 800 and bar height 200 give 600.
                float sreenWidth = ll_menu.getY() - top_layout.getHeight();
                Log.d("主题", "sreenWidth: " + sreenWidth + "  scrollY: " + scrollY);

                //顶部渐变
                if (scrollY <= 0) {
                    top_layout.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    topViewText.setTextColor(Color.argb(0, 0, 0, 0));
                } else if (scrollY > 0) {
                    // Fades the bar in over the first half of that distance: with 600, scrollY 150
                    // gives scale 150/300 = 0.5 and alpha 127 after the int cast; from 300 on, the
                    // bar is opaque white.
                    if (scrollY <= sreenWidth / 2) {
                        float scale = (float) scrollY / (sreenWidth / 2);
                        float alpha = (255 * scale);
                        top_layout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                        topViewText.setTextColor(Color.argb((int) alpha, 1, 24, 28));
                    } else {
                        top_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        topViewText.setTextColor(Color.BLACK);
                    }
                } else {
                    top_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    topViewText.setTextColor(Color.BLACK);
                }
                // Once the inline menu has scrolled under the top bar, the pinned copy is shown in
                // its place; scrolling back above it hides the copy again.
                if (scrollY >= sreenWidth) {
                    ll_suspend_menu.setVisibility(View.VISIBLE);
                } else {
                    ll_suspend_menu.setVisibility(View.GONE);
                }
            }
        });
        //监听键盘事件
        et_edit.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME send action is handled; returning true consumes it, so the keyboard
            // does not run its own default action, and other actions return false to keep default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // Without a login token, `isHadToken` opens the login screen and nothing is sent.
                if (isHadToken()) {
                    if (et_edit.getText().toString().trim().length() <= 0) {
                        ToastUtils.showShort("表达你的态度再评论吧");
                    } else {
                        // Hides the keyboard before sending; `comment()` hides it again, which has
                        // no further effect.
                        KeyboardUtils.hideSoftInput(this);
                        comment(et_edit.getText().toString().trim());
                    }
                }
                return true;
            }
            return false;
        });
        //监听键盘显示隐藏
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.d("键盘", "展开");
                // The mask covers the page while typing; tapping it hides the keyboard through
                // `onViewClicked`.
                view_masking.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                Log.d("键盘", "隐藏");
                view_masking.setVisibility(View.GONE);

                // Closing the keyboard cancels any reply in progress: the text is cleared and
                // `parentId`/`replayParentId`/`replayChildId` are reset, so the next send is a
                // top-level comment. `childId` is left as is, but it is read only when
                // `replayChildId` is non-empty.
                et_edit.setText("");
                et_edit.setHint("评论一下吧～");
                parentId = "0";
                replayParentId = "";
                replayChildId = "";
                rl_functional.setVisibility(View.GONE);
            }
        });
        //计算输入法键盘高度
        View decorView = getWindow().getDecorView();
        View contentView = findViewById(android.R.id.content);
        // Runs on every layout of the window and pads the content by the keyboard height, keeping
        // the input row above the keyboard.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView, contentView));
    }

    /**
     * Measures the visible window frame against the screen and decor heights to find how much of
     * the window the keyboard covers, and pads the content by that amount.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int height = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                int diff = 0;
                int recorderHeight = contentView.getPaddingBottom();
                // On the first layout, a gap between the screen height and the visible bottom is
                // taken as the navigation bar; e.g. decor height 2340 and `r.bottom` 2200 give
                // `navigation` 140.
                if (!isGetNavigation) {
                    isGetNavigation = true;
                    if (height != r.bottom) {
                        navigation = decorView.getHeight() - r.bottom;//导航栏高度
                        isNavigation = true;
                        Log.d("输入法", "  isNavigation: " + isNavigation + "  navigation: " + navigation);
                    }
                }
                // With a navigation bar, the keyboard height is what remains after the bar:
                // `r.bottom` 1300 gives 2340 - (1300 + 140) = 900. Without one it is the screen
                // height minus `r.bottom`.
                if (isNavigation == true) {
                    diff = decorView.getHeight() - (r.bottom + navigation);
                } else {
                    diff = height - r.bottom;
                }
                Log.d("输入法", "decorView: " + decorView.getHeight() + "  height: " + height + " navigation: " + navigation + "  diff: " + diff
                        + "  r.bottom: " + r.bottom + "  r.top: " + r.top + "  r.left: " + r.left + "  r.right: " + r.right);
                // Padding is set only when it changes, because `setPadding` triggers another
                // layout and so another call to this listener; setting it each time would keep
                // re-laying out the window.
                if (diff != 0) {
                    if (contentView.getPaddingBottom() != diff) {
                        contentView.setPadding(0, 0, 0, diff);
                    }
                } else {
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    private void initExpandableListView() {
        // Group headers are drawn by the adapter, so the default expand arrow is removed.
        expandableListView.setGroupIndicator(null);
        //拦截分组点击，点击时不展开收起
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning true consumes the tap, so tapping a top-level comment never collapses
                // the replies under it.
                return true;
            }
        });
        commentExpandAdapter = new CommentExpandAdapter(this, expandableListView, culturalRecommendLabelBeanList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter puts the row's group and child positions on each clickable view as
                // tags; for top-level rows the child tag is also read, so the adapter must set it
                // there too or the int cast fails.
                int groupPosition = (int) v.getTag(R.id.tag_group);
                int childPosition = (int) v.getTag(R.id.tag_child);
                switch (v.getId()) {
                    case R.id.rl_comment_fa://回复一级评论
                        et_edit.setHint("评论" + culturalRecommendLabelBeanList.get(groupPosition).getNickname() + ":");
                        et_edit.setFocusable(true);
                        et_edit.setFocusableInTouchMode(true);
                        et_edit.requestFocus();
                        // Stores both the server id (sent as the parent) and the row index (used
                        // later to place the reply), and clears nothing else; `keyBoardHide` is
                        // what clears `replayChildId` between replies.
                        parentId = culturalRecommendLabelBeanList.get(groupPosition).getId();
                        replayParentId = String.valueOf(groupPosition);
                        rl_functional.setVisibility(View.VISIBLE);
                        KeyboardUtils.showSoftInput(HometownGoodsInfoActivity.this);
                        break;
                    case R.id.rl_comment_child://评论子评论
                        et_edit.setHint("回复" + culturalRecommendLabelBeanList.get(groupPosition).getCommentList().get(childPosition).getNickname() + ":");
                        et_edit.setFocusable(true);
                        et_edit.setFocusableInTouchMode(true);
                        et_edit.requestFocus();
                        parentId = culturalRecommendLabelBeanList.get(groupPosition).getId();
                        // A reply to a reply keeps the top-level comment as the parent and adds
                        // the child's id, so the server nests it under the same thread.
                        childId = culturalRecommendLabelBeanList.get(groupPosition).getCommentList().get(childPosition).getId();
                        replayParentId = String.valueOf(groupPosition);
                        replayChildId = String.valueOf(childPosition);
                        rl_functional.setVisibility(View.VISIBLE);
                        KeyboardUtils.showSoftInput(HometownGoodsInfoActivity.this);
                        break;
                    case R.id.iv_comment_like:
                        // Like requests carry a tag string with the row position, which
                        // `onSuccessCulturalContentGiveLike` reads back from `temStr` to find the
                        // row to update.
                        Map<String, String> parmasPraise = new HashMap<>();
                        parmasPraise.put("likeType", "1");
                        parmasPraise.put("groupPosition", String.valueOf(groupPosition));
                        mPresenter.getHometownGoodsCommentsGiveLike(culturalRecommendLabelBeanList.get(groupPosition).getId(),
                                1,
                                (culturalRecommendLabelBeanList.get(groupPosition).getIsLike() != 1) ? 1 : 0, parmasPraise.toString());
                        break;
                    case R.id.iv_child_comment_like:
                        Map<String, String> parmasPraise1 = new HashMap<>();
                        parmasPraise1.put("likeType", "1");
                        parmasPraise1.put("groupPosition", String.valueOf(groupPosition));
                        parmasPraise1.put("childPosition", String.valueOf(childPosition));
                        mPresenter.getHometownGoodsCommentsGiveLike(culturalRecommendLabelBeanList.get(groupPosition).getCommentList().get(childPosition).getId(),
                                1,
                                (culturalRecommendLabelBeanList.get(groupPosition).getCommentList().get(childPosition).getIsLike() != 1) ? 1 : 0, parmasPraise1.toString());
                        break;
                    case R.id.tv_more_comment:
                    case R.id.tv_child_more_comment://加载更多回复
                        // Asks for the next reply page of this thread, one past its
                        // `refreshCount`, and passes the group index as a string;
                        // `onSuccessCulturalContentCommentsReplay` turns that index back into an
                        // int.
                        mPresenter.getHometownGoodsCommentsReplay(culturalRecommendLabelBeanList.get(groupPosition).getId(), culturalRecommendLabelBeanList.get(groupPosition).getRefreshCount() + 1, groupPosition + "");
                        break;
                }
            }
        });
        expandableListView.setAdapter(commentExpandAdapter);
    }

    //发送评论
    private void comment(String content) {
        // `parentId` alone picks top-level versus reply; the row indexes only split the two reply
        // kinds. If `parentId` is set but `replayParentId` is empty, neither branch runs and no
        // request is made, though the input is still cleared below.
        if (parentId.equals("0")) {//一级评论
            Map<String, String> parmas = new HashMap<>();
            parmas.put("commentType", "1");
            mPresenter.getHometownGoodsComment(goodsId, content, parentId, "", "", parmas.toString());
        } else {//回复
            if (!replayParentId.equals("") && replayChildId.equals("")) {//回复一级评论
                Map<String, String> parmas = new HashMap<>();
                parmas.put("commentType", "2");
                // The group index travels in the tag string so the success callback knows which
                // thread gets the new reply.
                parmas.put("groupPosition", replayParentId);

                culturalRecommendLabelBeanList.get(Integer.valueOf(replayParentId)).getUserId();

                mPresenter.getHometownGoodsComment(goodsId, content, parentId, "", "", parmas.toString());
            } else if (!replayParentId.equals("") && !replayChildId.equals("")) {//评论子评论回复
                Map<String, String> parmas = new HashMap<>();
                parmas.put("commentType", "3");
                parmas.put("groupPosition", replayParentId);
                parmas.put("childPosition", replayChildId);

                // Row indexes are stored as strings and parsed back here; they index the current
                // list, so they assume no rows were added or removed since the tap.
                String replayUserId = culturalRecommendLabelBeanList.get(Integer.valueOf(replayParentId)).getCommentList().get(Integer.valueOf(replayChildId)).getUserId();

                mPresenter.getHometownGoodsComment(goodsId, content, parentId, childId, replayUserId, parmas.toString());
            }
        }
        // Hiding the keyboard here also lets `keyBoardHide` reset the reply target and restore the
        // default hint.
        et_edit.setText("");
        et_edit.setHint("");
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void onSuccessGetHomeGoodsDetailInfo(BaseModel<HometownGoodsInfoBean> obj) {
        if (obj.getData() != null) {
            // Relative picture paths are prefixed with the static file host; a path that already
            // contains "http" is used as is. The result is kept in `goodsPic` for sharing.
            if (obj.getData().getPictureUrl() != null) {
                if (obj.getData().getPictureUrl().contains("http")) {
                    GlideUtils.load(this, obj.getData().getPictureUrl(), iv_goods_logo);
                    goodsPic = obj.getData().getPictureUrl();
                } else {
                    GlideUtils.load(this, "https://static.shop.example/" + obj.getData().getPictureUrl(), iv_goods_logo);
                    goodsPic = "https://static.shop.example/" + obj.getData().getPictureUrl();
                }
            }
            // `ownSale` and `storeId` are kept only for the buy button's launch of the commodity
            // page, and stay null until this response arrives.
            ownSale = obj.getData().getOwnSale();
            storeId = obj.getData().getStoreId();
            tv_goods_name.setText(obj.getData().getGoodsName());
            tv_income.setText("可赚" + MathUtil.priceForAppWithSign(obj.getData().getIncome()));
            commentCount = obj.getData().getCommentCount();
            tv_comment_count.setText("（" + commentCount + "）");
            tv_comment_count_2.setText("（" + commentCount + "）");
            // With no comments, the empty view replaces the list and the "more" control and
            // spinner are hidden.
            if (obj.getData().getCommentCount() == 0) {
                ll_page_empty.setVisibility(View.VISIBLE);
                tv_comment_more.setVisibility(View.GONE);
                spin_kit.setVisibility(View.GONE);
            } else {
                ll_page_empty.setVisibility(View.GONE);
            }
            // Health goods show ambassadors both the health price and the normal price; everyone
            // else, and all other goods, see only the normal price.
            if (obj.getData().getHealthStatus() == 1) {
                if (Constant.isAmbassador) {
                    ll_normal_price.setVisibility(View.GONE);
                    ll_health_price_identity.setVisibility(View.VISIBLE);
                    tv_health_price_identity.setText(MathUtil.priceForAppWithOutSign(obj.getData().getHealthPrice()));
                    tv_normal_price_identity.setText(MathUtil.priceForAppWithSign(obj.getData().getPrice()));
                } else {
                    tv_money.setText(MathUtil.priceForAppWithOutSign(obj.getData().getPrice()));
                    ll_normal_price.setVisibility(View.VISIBLE);
                    ll_health_price_identity.setVisibility(View.GONE);
                }
            } else {
                tv_money.setText(MathUtil.priceForAppWithOutSign(obj.getData().getPrice()));
            }
        }
    }

    /**
     * Full picture URL for the share card; null until the detail response sets it.
     */
    private String goodsPic;

    @Override
    public void onSuccessCulturalContentComments(BaseModel<CulturalRecommendThemeContextCommentListBean> obj) {
        if (obj.getData() != null) {
            totalPage = obj.getData().getPages();
            if (obj.getData().getList() != null) {
                // The server page may repeat comments already inserted locally after posting, so
                // those are removed first; e.g. a posted comment with id 57 sits at the top and is
                // dropped if page 2 returns it again.
                culturalRecommendLabelBeanList.addAll(ContentCommentsRemoveRepeat(obj.getData().getList()));
                commentExpandAdapter.notifyDataSetChanged();
            }
            // When the last page has been loaded, the "more" control and spinner are hidden.
            // Otherwise "more" is shown and the spinner set INVISIBLE, so it keeps its space
            // without showing.
            if (totalPage <= currentPage) {//数据全部加载完，不显示"点击加载"
                tv_comment_more.setVisibility(View.GONE);
                spin_kit.setVisibility(View.GONE);
            } else {
                tv_comment_more.setVisibility(View.VISIBLE);
                spin_kit.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onFailureCulturalContentComments() {
        // Only the spinner is hidden; the "more" control stays hidden, as set when the request was
        // made.
        spin_kit.setVisibility(View.GONE);
    }

    @Override
    public void onSuccessCulturalContentGiveLike(BaseModel<CulturalContentGiveLikeBean> obj) {
        // Applies a like or unlike locally instead of reloading the list, using the group and
        // optional child position read back from `temStr`.
        if (obj.getData() != null && obj.getData().getTemStr() != null) {
            String temStr = obj.getData().getTemStr();
            Gson gson = new Gson();
            Map<String, Object> parmasPraise = new HashMap<>();
            // Gson maps JSON numbers in an untyped map to Double, so position 3 comes back as 3.0;
            // its text "3.0" has ".0" removed before `Integer.valueOf`, and `likeType` is compared
            // as a double.
            parmasPraise = gson.fromJson(temStr, parmasPraise.getClass());
            if (parmasPraise.get("likeType") != null && Double.valueOf(parmasPraise.get("likeType").toString()) == 1) {//点赞评论
                if (parmasPraise.get("groupPosition") != null) {
                    if (parmasPraise.get("childPosition") != null) {//点赞子评论
                        int likeNumber = culturalRecommendLabelBeanList.get(Integer.valueOf(parmasPraise.get("groupPosition").toString().replace(".0", ""))).getCommentList()
                                .get(Integer.valueOf(parmasPraise.get("childPosition").toString().replace(".0", ""))).getLikeNumber();
                        // `operationType` 0 means the like was removed, which sets `isLike` to 2;
                        // any other value sets 1.
                        culturalRecommendLabelBeanList.get(Integer.valueOf(parmasPraise.get("groupPosition").toString().replace(".0", ""))).getCommentList()
                                .get(Integer.valueOf(parmasPraise.get("childPosition").toString().replace(".0", ""))).setIsLike((obj.getData().getOperationType() != 0) ? 1 : 2);
                        if (obj.getData().getOperationType() == 0) {//取消点赞
                            // The count is never lowered below zero, so an unlike at 0 keeps it at
                            // 0.
                            if (likeNumber > 0) {
                                likeNumber--;
                            }
                        } else {//点赞
                            likeNumber++;
                        }
                        culturalRecommendLabelBeanList.get(Integer.valueOf(parmasPraise.get("groupPosition").toString().replace(".0", ""))).getCommentList()
                                .get(Integer.valueOf(parmasPraise.get("childPosition").toString().replace(".0", ""))).setLikeNumber(likeNumber);
                        commentExpandAdapter.notifyDataSetChanged();
                    } else {//点赞一级评论
                        int likeNumber = culturalRecommendLabelBeanList.get(Integer.valueOf(parmasPraise.get("groupPosition").toString().replace(".0", ""))).getLikeNumber();
                        culturalRecommendLabelBeanList.get(Integer.valueOf(parmasPraise.get("groupPosition").toString().replace(".0", ""))).setIsLike((obj.getData().getOperationType() != 0) ? 1 : 2);
                        if (obj.getData().getOperationType() == 0) {//取消点赞
                            if (likeNumber > 0) {
                                likeNumber--;
                            }
                        } else {//点赞
                            likeNumber++;
                        }
                        culturalRecommendLabelBeanList.get(Integer.valueOf(parmasPraise.get("groupPosition").toString().replace(".0", ""))).setLikeNumber(likeNumber);
                        commentExpandAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onSuccessCulturalContentCommentsReplay(BaseModel<CulturalRecommendThemeContextCommentReplayListBean> obj) {
        if (obj.getData() != null) {
            if (obj.getData().getList() != null && obj.getData().getList().size() > 0 && obj.getData().getTemStr() != null) {
                try {
                    int groupPosition = Integer.valueOf(obj.getData().getTemStr());
                    // Drops replies already added locally after posting before appending, then
                    // expands the thread so the new replies show.
                    commentExpandAdapter.addReplyList(ContentCommentsChildRemoveRepeat(obj.getData().getList()), groupPosition);
                    expandableListView.expandGroup(groupPosition);
                    // Storing the returned page number makes the next "more replies" tap request
                    // the page after it.
                    culturalRecommendLabelBeanList.get(groupPosition).setRefreshCount(obj.getData().getPageNum());
                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    public void onSuccessCulturalComment(BaseModel<CulturalCommentBean> obj) {
        // The empty view is hidden as soon as any post succeeds, even one whose type is not
        // recognised below.
        ll_page_empty.setVisibility(View.GONE);
        if (obj.getData() != null) {
            if (obj.getData() != null && obj.getData().getTemStr() != null) {
                String temStr = obj.getData().getTemStr();
                Gson gson = new Gson();
                Map<String, Object> parmas = new HashMap<>();
                parmas = gson.fromJson(temStr, parmas.getClass());
                if (parmas.get("commentType") != null && Double.valueOf(parmas.get("commentType").toString()) == 1) {//发送一级评论

                    CulturalRecommendThemeContextCommentBean culturalRecommendLabelBean = new CulturalRecommendThemeContextCommentBean();
                    culturalRecommendLabelBean.setContent(obj.getData().getContent());
                    culturalRecommendLabelBean.setCreateTime(obj.getData().getCreateTime());
                    culturalRecommendLabelBean.setId(obj.getData().getId());
                    culturalRecommendLabelBean.setIsLike(obj.getData().getIsLike());
                    culturalRecommendLabelBean.setLikeNumber(obj.getData().getLikeNumber());
                    culturalRecommendLabelBean.setNickname(obj.getData().getNickname());
                    culturalRecommendLabelBean.setReplyNickname(obj.getData().getReplyNickname());
                    culturalRecommendLabelBean.setReplyNum(obj.getData().getReplyNum());
                    culturalRecommendLabelBean.setReplyUserLogo(obj.getData().getReplyUserLogo());
                    culturalRecommendLabelBean.setUserLogo(obj.getData().getUserLogo());
                    culturalRecommendLabelBean.setUserId(obj.getData().getUserId());
                    // The new id is recorded so the same comment is dropped from later server
                    // pages.
                    newCommentId.add(String.valueOf(obj.getData().getId()));
                    // A new top-level comment goes first and the list scrolls to the top so the
                    // user sees it.
                    culturalRecommendLabelBeanList.add(0, culturalRecommendLabelBean);
                    commentExpandAdapter.notifyDataSetChanged();
                    expandableListView.scroll(0, 0);

                } else if (parmas.get("commentType") != null && Double.valueOf(parmas.get("commentType").toString()) == 2) {//发送二级评论

                    CulturalRecommendThemeContextCommentBean.CommentBean culturalRecommendLabelBeanReplay = new CulturalRecommendThemeContextCommentBean.CommentBean();
                    culturalRecommendLabelBeanReplay.setContent(obj.getData().getContent());
                    culturalRecommendLabelBeanReplay.setCreateTime(obj.getData().getCreateTime());
                    culturalRecommendLabelBeanReplay.setId(obj.getData().getId());
                    culturalRecommendLabelBeanReplay.setIsLike(obj.getData().getIsLike());
                    culturalRecommendLabelBeanReplay.setLikeNumber(obj.getData().getLikeNumber());
                    culturalRecommendLabelBeanReplay.setNickname(obj.getData().getNickname());
                    culturalRecommendLabelBeanReplay.setReplyNickname(obj.getData().getReplyNickname());
                    culturalRecommendLabelBeanReplay.setReplyUserLogo(obj.getData().getReplyUserLogo());
                    culturalRecommendLabelBeanReplay.setUserLogo(obj.getData().getUserLogo());
                    culturalRecommendLabelBeanReplay.setUserId(obj.getData().getUserId());
                    newChildCommentId.add(String.valueOf(obj.getData().getId()));

                    if (parmas.get("groupPosition") != null) {
                        int groupPosition = Integer.valueOf(parmas.get("groupPosition").toString().replace(".0", ""));
                        // Raises the thread's reply count and appends the reply at the end of its
                        // list, creating the list if the thread had none yet.
                        culturalRecommendLabelBeanList.get(groupPosition).setReplyNum(culturalRecommendLabelBeanList.get(groupPosition).getReplyNum() + 1);
                        if (culturalRecommendLabelBeanList.get(groupPosition).getCommentList() != null) {
                            culturalRecommendLabelBeanList.get(groupPosition).getCommentList().add(culturalRecommendLabelBeanReplay);
                        } else {
                            List<CulturalRecommendThemeContextCommentBean.CommentBean> commentBeans = new ArrayList<>();
                            commentBeans.add(culturalRecommendLabelBeanReplay);
                            culturalRecommendLabelBeanList.get(groupPosition).setCommentList(commentBeans);
                        }
                        commentExpandAdapter.notifyDataSetChanged();
                        // Expands the thread so the reply just posted is visible.
                        expandableListView.expandGroup(groupPosition);
                    }

                } else if (parmas.get("commentType") != null && Double.valueOf(parmas.get("commentType").toString()) == 3) {//发送子评论 回复子评论
                    CulturalRecommendThemeContextCommentBean.CommentBean culturalRecommendLabelBeanReplay = new CulturalRecommendThemeContextCommentBean.CommentBean();
                    culturalRecommendLabelBeanReplay.setContent(obj.getData().getContent());
                    culturalRecommendLabelBeanReplay.setCreateTime(obj.getData().getCreateTime());
                    culturalRecommendLabelBeanReplay.setId(obj.getData().getId());
                    culturalRecommendLabelBeanReplay.setIsLike(obj.getData().getIsLike());
                    culturalRecommendLabelBeanReplay.setLikeNumber(obj.getData().getLikeNumber());
                    culturalRecommendLabelBeanReplay.setNickname(obj.getData().getNickname());
                    culturalRecommendLabelBeanReplay.setReplyNickname(obj.getData().getReplyNickname());
                    culturalRecommendLabelBeanReplay.setReplyUserLogo(obj.getData().getReplyUserLogo());
                    culturalRecommendLabelBeanReplay.setReplyUserId(obj.getData().getUserId());
                    culturalRecommendLabelBeanReplay.setUserLogo(obj.getData().getUserLogo());
                    culturalRecommendLabelBeanReplay.setUserId(obj.getData().getUserId());
                    newChildCommentId.add(String.valueOf(obj.getData().getId()));

                    if (parmas.get("groupPosition") != null) {
                        int groupPosition = Integer.valueOf(parmas.get("groupPosition").toString().replace(".0", ""));
                        culturalRecommendLabelBeanList.get(groupPosition).setReplyNum(culturalRecommendLabelBeanList.get(groupPosition).getReplyNum() + 1);
                        if (culturalRecommendLabelBeanList.get(groupPosition).getCommentList() != null) {
                            culturalRecommendLabelBeanList.get(groupPosition).getCommentList().add(culturalRecommendLabelBeanReplay);
                        } else {
                            List<CulturalRecommendThemeContextCommentBean.CommentBean> commentBeans = new ArrayList<>();
                            commentBeans.add(culturalRecommendLabelBeanReplay);
                            culturalRecommendLabelBeanList.get(groupPosition).setCommentList(commentBeans);
                        }
                        commentExpandAdapter.notifyDataSetChanged();
                        expandableListView.expandGroup(groupPosition);
                    }
                }

                //刷新评论数
                commentCount++;
                tv_comment_count.setText("（" + commentCount + "）");
                tv_comment_count_2.setText("（" + commentCount + "）");
            }
        }
    }

    //判断一级评论是否有刷新重复的评论
    private List<CulturalRecommendThemeContextCommentBean> ContentCommentsRemoveRepeat(List<CulturalRecommendThemeContextCommentBean> list) {
        // `copyStr` is the same list object as `newCommentId`, not a copy.
        List<String> copyStr = newCommentId;
        for (int i = 0; i < list.size(); i++) {
            // Removes matching items from the passed list in place; stepping `i` back rechecks the
            // index that the next item moved into. E.g. [a, b, c] with b posted removes b, sets
            // `i` to 0, and the next pass checks c at index 1.
            if (copyStr.indexOf(list.get(i).getId()) >= 0) {
                list.remove(i);
                i--;
            }
        }
        // The same list object is returned, now without locally posted comments.
        return list;
    }

    //判断子评论是否有刷新重复的评论
    private List<CulturalRecommendThemeContextCommentBean.CommentBean> ContentCommentsChildRemoveRepeat(List<CulturalRecommendThemeContextCommentBean.CommentBean> list) {
        // Same in-place filter as for top-level comments, checked against the ids of replies
        // posted here.
        List<String> copyStr = newChildCommentId;
        for (int i = 0; i < list.size(); i++) {
            if (copyStr.indexOf(list.get(i).getId()) >= 0) {
                list.remove(i);
                i--;
            }
        }
        return list;
    }

    /**
     * Handles taps on the fixed controls: back, share, opening the input, send, load more, the
     * keyboard mask and buy.
     */
    @OnClick({R.id.top_view_back, R.id.ll_out_share, R.id.tv_comment, R.id.tv_comment_more, R.id.view_masking, R.id.tv_buy, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back://返回
                finish();
                break;
            case R.id.ll_out_share://分享
                showShareDialog();
                break;
            case R.id.tv_comment://评论
                // Opens the input with no reply target, so a send from here is a top-level comment
                // unless a comment row was tapped first.
                rl_functional.setVisibility(View.VISIBLE);
                et_edit.setFocusable(true);
                et_edit.setFocusableInTouchMode(true);
                et_edit.requestFocus();
                KeyboardUtils.showSoftInput(this);
                break;
            case R.id.tv_send: //发送
                if (isHadToken()) {
                    String content = et_edit.getText().toString().trim();
                    if (content.length() <= 0) {
                        ToastUtils.showShort("表达你的态度再评论吧");
                    } else {
                        comment(content);
                    }
                }
                break;
            case R.id.tv_comment_more://更多评论
                // The page number is raised before the request and the "more" control replaced by
                // the spinner; `onSuccessCulturalContentComments` then decides whether "more"
                // comes back.
                if (totalPage > currentPage) {
                    currentPage++;
                    mPresenter.getHometownGoodsComments(goodsId, currentPage);
                    tv_comment_more.setVisibility(View.GONE);
                    spin_kit.setVisibility(View.VISIBLE);
                } else {
                    tv_comment_more.setVisibility(View.GONE);
                }
                break;
            case R.id.view_masking://蒙版
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.tv_buy://购买
                // Passes the values from the detail response; before that response arrives,
                // `ownSale` and `storeId` are null.
                CommodityDetailActivity.start(this, goodsId, ownSale, storeId);
                break;

        }
    }

    private void showShareDialog() {
        // The dialog is created once and reused, but the share data and listener are rebuilt on
        // every call, so they always use the current `goodsPic` and id.
        if (shareOptionDialog == null) {
            shareOptionDialog = ShareOptionDialog.create(getSupportFragmentManager())
                    .setCancelOutside(true);
        }
        shareOptionDialog.show();
        ShareBean shareBean = new ShareBean();
        shareBean.img = goodsPic;
        shareBean.text = "推荐你聊评价一下这款家乡特产";
        shareBean.title = "你觉得这个特产怎么样？";
        // The link carries the goods id and the current user's vip id as referrer.
        shareBean.URL = "https://h5.shop.example/#/pages/contribution/goodsDetail" + "?goods_id=" + goodsId + "&referrerId=" + MyAppUtils.getVipId();
        MyLog.e("测试", "==URL==" + shareBean.URL);
        shareOptionDialog.setListener(type -> {
            // Type 1 shares to WeChat chat, type 2 to WeChat Moments; any other type does nothing.
            switch (type) {
                case 1:
                    ShareUtils.showShare(this, SHARE_MEDIA.WEIXIN, shareBean);
                    break;
                case 2:
                    ShareUtils.showShare(this, SHARE_MEDIA.WEIXIN_CIRCLE, shareBean);
                    break;
            }
        });
    }

    private boolean isHadToken() {
        // With no stored token, the login screen is opened for a result (request code 0, extra
        // "code" 5) and false is returned, so the caller sends nothing for this tap.
        if (TextUtils.isEmpty(MyAppUtils.getUserToken())) {
            startActivityForResult(
                    new Intent(QdzApplication.mContext, LoginActivity.class)
                            .putExtra("code", 5)
                    , 0);
            return false;
        } else {
            return true;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hometown_goods_info;
    }

}
