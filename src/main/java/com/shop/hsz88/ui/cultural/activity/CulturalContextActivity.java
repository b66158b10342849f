/*
 * Shows one cultural article, identified by the contentId extra: title, author, region, topic tag,
 * HTML body, image banner, recommended goods or a link image, and a paged two-level comment list
 * with likes, collecting and sharing. Every server call goes through the presenter, and each
 * result comes back through a CulturalContextView callback that updates the fields and views held
 * here. Sending a comment or a like attaches a small key/value tag string, and the matching
 * callback parses it back from temStr to find which comment row to change. Commenting, liking,
 * collecting and sharing need a user token; without one the login screen opens, and a result code
 * of 5 reloads the page. Keyboard state is tracked twice: one listener toggles the masking view
 * and resets reply targets, and a global layout listener pads the content so it sits above the
 * keyboard.
 */
package com.shop.hsz88.ui.cultural.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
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
import com.shop.hsz88.ui.cultural.adapter.CulturalContextRecommendGoodsAdapter;
import com.shop.hsz88.ui.cultural.adapter.CulturalImageAdapter;
import com.shop.hsz88.ui.cultural.bean.CulturalCommentBean;
import com.shop.hsz88.ui.cultural.bean.CulturalContentGiveLikeBean;
import com.shop.hsz88.ui.cultural.bean.CulturalContextBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeContextCommentBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeContextCommentListBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeContextCommentReplayListBean;
import com.shop.hsz88.ui.cultural.dialog.CulturalContextShareDialog;
import com.shop.hsz88.ui.cultural.dialog.NoAllowCommentDialog;
import com.shop.hsz88.ui.cultural.present.CulturalContextPresent;
import com.shop.hsz88.ui.cultural.view.CulturalContextView;
import com.shop.hsz88.ui.detail.CommodityDetailActivity;
import com.shop.hsz88.ui.mine.bean.UserMessageBean;
import com.shop.hsz88.utils.DensityUtil;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.utils.SaveBitmapUtils;
import com.shop.hsz88.utils.SoftKeyBoardListener;
import com.shop.hsz88.utils.StatusBarUtils;
import com.shop.hsz88.utils.UrlUtils;
import com.shop.hsz88.widgets.InputEditText;
import com.shop.hsz88.widgets.MyExpandableListView;
import com.shop.hsz88.widgets.RichTextView;
import com.shop.hsz88.widgets.ShareDialog1;
import com.shop.hsz88.widgets.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.misano.permission.annotation.NeedPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 文化馆正文详情页
 */
public class CulturalContextActivity extends BaseMvpActivity<CulturalContextPresent> implements CulturalContextView, OnPageChangeListener {
    /**
     * Used only for loading more comment pages; initData turns pull-to-refresh off and load-more
     * on.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_label_name)
    LinearLayout ll_label_name;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_label_name)
    TextView tv_label_name;
    /**
     * Placeholder at the top of the layout. setReloadStateColor gives it the status bar height so
     * content starts below the transparent status bar.
     */
    @BindView(R.id.ll_status)
    LinearLayout statusBarFix;
    @BindView(R.id.iv_authorLogo)
    ImageView iv_authorLogo;
    @BindView(R.id.ll_region)
    LinearLayout ll_region;
    @BindView(R.id.tv_author_name)
    TextView tv_author_name;
    @BindView(R.id.tv_region)
    TextView tv_region;
    @BindView(R.id.item_banner)
    Banner mBanner;
    /**
     * Top bar whose white background and title colour fade in as the body scrolls. See
     * setScrollChangeListener.
     */
    @BindView(R.id.top_layout)
    LinearLayout ivHeader;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.richTextView)
    RichTextView richTextView;
    /**
     * Shown while the soft keyboard is up. Tapping it hides the keyboard, which in turn clears the
     * reply target.
     */
    @BindView(R.id.view_masking)
    View view_masking;
    /**
     * Rebuilt on each detail result, with every picture path turned into an absolute URL before it
     * goes to the banner.
     */
    private List<String> bannerList;
    /**
     * contentId comes from the launching intent and keys every request. shareBeanContext holds the
     * title and stays null until the detail arrives, so it gates the share button. topicName,
     * topicId and contextBrief feed the topic screen and the poster.
     */
    private String contentId, topicName, shareBeanContext, contextBrief, topicId;
    @BindView(R.id.et_edit)
    InputEditText et_edit;
    /**
     * Scroll container for the whole article. Its scrollY drives the header fade.
     */
    @BindView(R.id.rv_commodity)
    NestedScrollView rvCommodity;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.tv_collectNumber)
    TextView tv_collectNumber;
    @BindView(R.id.tv_likeNumber)
    TextView tv_likeNumber;
    @BindView(R.id.tv_commentNumber)
    TextView tv_commentNumber;
    /**
     * Dimmed layer behind the comment panel. Tapping it closes the panel the same way
     * iv_comment_back does.
     */
    @BindView(R.id.ll_masked)
    LinearLayout ll_masked;
    /**
     * Bottom action row. It swaps places with et_edit and tv_send whenever the comment panel opens
     * or closes.
     */
    @BindView(R.id.ll_active)
    LinearLayout ll_button;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.tv_comment_title)
    TextView tv_comment_title;
    @BindView(R.id.rl_comment_bg)
    RelativeLayout rl_comment_bg;
    @BindView(R.id.ll_comment_bg)
    LinearLayout ll_comment_bg;
    @BindView(R.id.ll_comment_like)
    LinearLayout ll_comment_like;
    /**
     * Each group is a top-level comment and each child is a reply. Group and child positions
     * travel in view tags and request tags.
     */
    @BindView(R.id.detail_page_lv_comment)
    MyExpandableListView expandableListView;
    @BindView(R.id.ll_recommend_goods)
    LinearLayout ll_recommend_goods;
    @BindView(R.id.rc_features)
    RecyclerView rc_features;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    /**
     * Shown only when the detail's recommendType is 3. Tapping it opens recommendLink.
     */
    @BindView(R.id.iv_recommendLinkImg)
    ImageView iv_recommendLinkImg;
    /**
     * Comment paging state. currentPage starts at 1, and totalPage is taken from each page
     * response.
     */
    private int currentPage = 1;
    private int totalPage;
    /**
     * Backing list shared with commentExpandAdapter. Its indices are the group positions stored in
     * view tags and request tags, so rows must not be reordered while a request that carries a
     * position is pending.
     */
    List<CulturalRecommendThemeContextCommentBean> culturalRecommendLabelBeanList = new ArrayList<>();
    private CommentExpandAdapter commentExpandAdapter;
    private CulturalContextRecommendGoodsAdapter culturalContextRecommendGoodsAdapter;
    /**
     * Counters mirrored from the detail response and then adjusted locally after each like,
     * collect or comment. contentIsLike is 1 when the article is liked.
     */
    private int contentIsLike = 0, contentLikeNumber = 0, collectNumber = 0, commentNumber = 0;
    /**
     * Reply target for the next send. parentId "0" means a new top-level comment. replayParentId
     * and replayChildId hold the group and child indices as strings, and are empty when not
     * replying to that level.
     */
    private String parentId = "0", childId = "0", replayParentId = "", replayChildId = "";
    /**
     * Ids of comments posted in this session. Later pages are filtered against these lists,
     * because the posted comments were already inserted locally.
     */
    private List<String> newCommentId = new ArrayList<>();
    private List<String> newChildCommentId = new ArrayList<>();
    /**
     * True while the comment panel is open. Back handling and keyboard-hide handling depend on it.
     */
    private boolean isShowComment;
    /**
     * -1 until the detail arrives, 0 when commenting is disabled. Any other value lets the panel
     * open.
     */
    private int isAllowComment = -1;
    /**
     * Navigation bar detection for the global layout listener. It runs only on the first layout
     * pass, and navigation keeps the measured bar height.
     */
    private boolean isGetNavigation;
    private boolean isNavigation;
    private int navigation = 0;
    /**
     * Built from the detail response and reused by the share dialog. Its img stays null when the
     * article has no thumbnail.
     */
    private ShareBean shareBean;
    /**
     * Both dialogs are created lazily on first share and then reused.
     */
    private ShareDialog1 dialog;
    private CulturalContextShareDialog posterDialog;
    private String recommendLink;
    /**
     * Half the screen width in pixels. This is the scroll distance over which the header goes from
     * transparent to opaque.
     */
    private int sreenWidth;

    /**
     * Launch entry point. The only extra read by this screen is contentId.
     */
    public static void start(Context context, String contentId) {
        Intent intent = new Intent(context, CulturalContextActivity.class);
        intent.putExtra("contentId", contentId);
        context.startActivity(intent);
    }

    @Override
    protected CulturalContextPresent createPresenter() {
        return new CulturalContextPresent(this);
    }

    /**
     * Sizes the status bar placeholder to the real status bar height. It is skipped if binding
     * left the view null.
     */
    private void setReloadStateColor() {
        if (statusBarFix != null) {
            ViewGroup.LayoutParams layoutParams;
            layoutParams = statusBarFix.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusBarHeight(QdzApplication.getContext());
            statusBarFix.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void initData() {
        setStatusBarColor(true, true, R.color.transparent);
        setReloadStateColor();
        Intent intent = getIntent();
        if (intent != null) {
            contentId = intent.getStringExtra("contentId");
            // Detail and first comment page are requested together. Neither waits for the other,
            // and comments always start from page 1.
            mPresenter.getCulturalContentDetail(contentId);
            mPresenter.getCulturalContentComments(contentId, currentPage);
        }
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // Pages are 1-based. For example, with totalPage 3 and currentPage 1 a
                    // load-more asks for page 2, and at page 3 load-more is switched off instead.
                    if (totalPage > currentPage) {
                        currentPage++;
                        mPresenter.getCulturalContentComments(contentId, currentPage);
                    } else {
                        refreshlayout.setEnableLoadMore(false);
                    }
                }
            });
        }
        // 监听键盘点击完成按钮发送消息
        et_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action is handled. Returning false for other actions leaves
                // them to the default editor behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // The login check comes first; without a token the login screen is opened and
                    // nothing is sent.
                    if (isHadToken()) {
                        KeyboardUtils.hideSoftInput(CulturalContextActivity.this);
                        String content = et_edit.getText().toString().trim();
                        if (content.length() > 0) {
                            comment(content);
                        } else {
                            ToastUtils.showShort("表达你的态度再评论吧");
                        }
                    }
                    // The send action is consumed even when the text is empty or the user is not
                    // logged in, so the IME does not act on it again.
                    return true;
                }
                return false;
            }
        });

        // On hide, the reply target is reset to a new top-level comment, so a half-started reply
        // is dropped when the keyboard closes.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.d("键盘", "展开");
                view_masking.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                Log.d("键盘", "隐藏");
                view_masking.setVisibility(View.GONE);
                et_edit.setText("");
                et_edit.setHint("评论一下吧～");
                // childId is left as is. comment only reads it when replayChildId is non-empty,
                // and that is cleared here.
                parentId = "0";
                replayParentId = "";
                replayChildId = "";
                // When the panel is not open, the input row is swapped back to the action buttons.
                // With the panel open, the editor stays visible.
                if (!isShowComment) {
                    et_edit.setVisibility(View.GONE);
                    ll_button.setVisibility(View.VISIBLE);
                    tv_send.setVisibility(View.GONE);
                }
            }
        });

        final View decorView = getWindow().getDecorView();
        final View contentView = findViewById(android.R.id.content);

        // Needed because the content view gets a bottom padding equal to the keyboard height. See
        // getGlobalLayoutListener.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView, contentView));

        // Both stops share one colour, so the fill is flat. Alpha 25 of 255 makes it a faint tint
        // behind the topic label.
        int[] colors = {  Color.parseColor("#BBA16E"), Color.parseColor("#BBA16E")};
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,colors);
        gd.setAlpha(25);
        int px= (int) getResources().getDimension(R.dimen.dp_5);
        // The radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the top-left and bottom-right corners are rounded.
        gd.setCornerRadii(new float[]{px, px,0,0,px, px,0,0 });
        //设置按钮的样式
        if (Build.VERSION.SDK_INT < 16) {
            ll_label_name.setBackgroundDrawable(gd);
        } else {
            ll_label_name.setBackground(gd);
        }
        // Transparent, so the page background shows through the HTML body.
        richTextView.setBackgroundColor(0);
        WindowManager wm = (WindowManager) QdzApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        // For example, a 1080 px wide display gives 540, so the header is fully opaque after 540
        // px of scroll.
        sreenWidth = wm.getDefaultDisplay().getWidth() / 2;
        initExpandableListView();
        // Ties the banner's auto-loop to this activity's lifecycle.
        mBanner.addBannerLifecycleObserver(this);
        setScrollChangeListener();
    }

    /**
     * Called only for recommendType 1 with a non-empty goods list. Each call makes a new
     * two-column staggered grid adapter and shows the goods section.
     */
    private void intGoodsList(List<CulturalContextBean.goodsVOSBean> goodsVOS) {
        ll_recommend_goods.setVisibility(View.VISIBLE);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        rc_features.setLayoutManager(manager);
        culturalContextRecommendGoodsAdapter = new CulturalContextRecommendGoodsAdapter();
        rc_features.setAdapter(culturalContextRecommendGoodsAdapter);
        culturalContextRecommendGoodsAdapter.replaceData(goodsVOS);
        //跳转商品详情
        culturalContextRecommendGoodsAdapter.setOnItemClickListener((adapter, view, position) -> CommodityDetailActivity.start(CulturalContextActivity.this, String.valueOf(culturalContextRecommendGoodsAdapter.getData().get(position).getId()), culturalContextRecommendGoodsAdapter.getData().get(position).getOwnSale(), culturalContextRecommendGoodsAdapter.getData().get(position).getStoreId()));
    }

    /**
     * Picks the comment kind from the reply state. parentId "0" gives type 1, a new top-level
     * comment. A group index alone gives type 2, a reply to a top-level comment. A group and child
     * index give type 3, a reply to a reply. The tag string built from the map lets
     * onSuccessCulturalComment find where to insert the result.
     */
    private void comment(String content) {
        if (parentId.equals("0")) {
            Map<String, String> map = new HashMap<>();
            map.put("commentType", "1");
            mPresenter.getCulturalComment(contentId, content, parentId, "", "", map.toString());
        } else if (!replayParentId.equals("") && replayChildId.equals("")) {
            Map<String, String> map = new HashMap<>();
            map.put("commentType", "2");
            map.put("groupPosition", replayParentId);
            String replyUserId = culturalRecommendLabelBeanList.get(Integer.valueOf(replayParentId)).getUserId();
            // Type 2 sends parentId as the parent comment, with empty child and reply-user fields.
            mPresenter.getCulturalComment(contentId, content, parentId, "", "", map.toString());
        } else if (!replayParentId.equals("") && !replayChildId.equals("")) {
            Map<String, String> map = new HashMap<>();
            map.put("commentType", "3");
            map.put("groupPosition", replayParentId);
            map.put("childPosition", replayChildId);
            String replyUserId = culturalRecommendLabelBeanList.get(Integer.valueOf(replayParentId)).getCommentList().get(Integer.valueOf(replayChildId)).getUserId();
            // Type 3 also sends the replied-to child's id and that child's user id.
            mPresenter.getCulturalComment(contentId, content, parentId, childId, replyUserId, map.toString());
        }
        // The editor is cleared right after the request is issued. The new comment only appears
        // when the success callback runs.
        et_edit.setText("");
        et_edit.setHint("");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setScrollChangeListener() {
        rvCommodity.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha grows linearly with scroll. For example, with sreenWidth 540 and scrollY
                // 270, scale is 0.5 and alpha is 127.5, cast to 127. At scrollY 0 or less the bar
                // is fully transparent.
                if (scrollY <= 0) {
                    ivHeader.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    topViewText.setTextColor(0);
                } else if (scrollY > 0 && scrollY <= sreenWidth) {
                    float scale = (float) scrollY / sreenWidth;
                    float alpha = (255 * scale);
                    ivHeader.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    topViewText.setTextColor(Color.argb((int) alpha, 1, 24, 28));
                } else {
                    // Past the fade distance, the bar is solid white and the title solid black.
                    ivHeader.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    topViewText.setTextColor(Color.BLACK);
                }
            }
        });
    }

    /**
     * Keeps the content above the soft keyboard by setting the content view's bottom padding to
     * the height the keyboard covers.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);

                int height = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                int diff = 0;
                int paddingBottom = contentView.getPaddingBottom();

                // Runs once. If the display height differs from the visible bottom, the gap is
                // treated as a navigation bar. For example, a decor height of 2340 and r.bottom of
                // 2214 give navigation 126.
                if (!isGetNavigation) {
                    isGetNavigation = true;
                    if (height != r.bottom) {
                        navigation = decorView.getHeight() - r.bottom;
                        isNavigation = true;
                        Log.d("输入法", "  isNavigation: " + isNavigation + "  navigation: " + navigation);
                    }
                }

                // With a navigation bar, its height is added back before measuring. For example,
                // keyboard up with r.bottom 1400 gives diff = 2340 - (1400 + 126) = 814. With the
                // keyboard down, diff is 0.
                if (isNavigation) {
                    diff = decorView.getHeight() - (r.bottom + navigation);
                } else {
                    diff = height - r.bottom;
                }

                Log.d("输入法", "decorView: " + decorView.getHeight() + "  height: " + height + " navigation: " + navigation + "  diff: " + diff + "  r.bottom: " + r.bottom + "  r.top: " + r.top + "  r.left: " + r.left + "  r.right: " + r.right);

                // Padding is changed only when it differs from the current value, so a layout pass
                // that yields the same diff leaves the view untouched.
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

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Builds a new adapter from the given URLs and registers this activity as the page listener.
     * The banner auto-loops every 3000 ms with a translucent circle indicator.
     */
    private void setBannerData(List<String> imageList) {
        CulturalImageAdapter versatileBannerAdapter = new CulturalImageAdapter(imageList);
        mBanner.setIndicator(new CircleIndicator(this));
        mBanner.setAdapter(versatileBannerAdapter);

        //添加banner滚动监听
        mBanner.addOnPageChangeListener(this);
        //banner循环滚动
        mBanner.isAutoLoop(true);
        //设置循环时间
        mBanner.setLoopTime(3000);
        // 指示器默认颜色
        mBanner.setIndicatorNormalColor(Color.parseColor("#33283347"));
        // 指示器选中颜色
        mBanner.setIndicatorSelectedColor(Color.parseColor("#CC283347"));
        //开始滚动
        mBanner.start();
    }

    private void initExpandableListView() {
        // Removes the default expand arrow; the adapter draws its own rows.
        expandableListView.setGroupIndicator(null);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Consuming group clicks stops taps from collapsing or expanding groups. Groups
                // are opened only by expandGroup after replies load or a reply is posted.
                return true;
            }
        });
        // One click listener serves every tappable view in the adapter. Each view carries its
        // group and child positions as tags.
        commentExpandAdapter = new CommentExpandAdapter(this, expandableListView, culturalRecommendLabelBeanList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both tags are cast to int. This relies on the adapter setting both tags on every
                // view that uses this listener.
                int groupPosition = (int) v.getTag(R.id.tag_group);
                int childPosition = (int) v.getTag(R.id.tag_child);
                switch (v.getId()) {
                    case R.id.tv_child_more_comment:
                    case R.id.tv_more_comment:
                        // Asks for the next reply page of this group (refreshCount + 1). The group
                        // position is sent as a string and comes back as temStr in
                        // onSuccessCulturalContentCommentsReplay.
                        mPresenter.getCulturalContentCommentsReplay(culturalRecommendLabelBeanList.get(groupPosition).getId(), culturalRecommendLabelBeanList.get(groupPosition).getRefreshCount() + 1, String.valueOf(groupPosition));
                        break;
                    // Sets the reply target to this top-level comment. The editor hint shows the
                    // author's nickname, and the keyboard opens so the next send becomes a type 2
                    // reply.
                    case R.id.rl_comment_fa:
                        if (isHadToken()) {
                            et_edit.setHint("回复" + culturalRecommendLabelBeanList.get(groupPosition).getNickname() + ":");
                            et_edit.setFocusable(true);
                            et_edit.setFocusableInTouchMode(true);
                            et_edit.requestFocus();
                            parentId = culturalRecommendLabelBeanList.get(groupPosition).getId();
                            replayParentId = String.valueOf(groupPosition);
                            KeyboardUtils.showSoftInput(CulturalContextActivity.this);
                        }
                        break;
                    // Sets the reply target to a reply. parentId stays the group's id while
                    // childId and both indices point at the child, so the next send becomes type
                    // 3.
                    case R.id.rl_comment_child:
                        if (isHadToken()) {
                            et_edit.setHint("回复" + culturalRecommendLabelBeanList.get(groupPosition).getCommentList().get(childPosition).getNickname() + ":");
                            et_edit.setFocusable(true);
                            et_edit.setFocusableInTouchMode(true);
                            et_edit.requestFocus();
                            parentId = culturalRecommendLabelBeanList.get(groupPosition).getId();
                            childId = culturalRecommendLabelBeanList.get(groupPosition).getCommentList().get(childPosition).getId();
                            replayParentId = String.valueOf(groupPosition);
                            replayChildId = String.valueOf(childPosition);
                            KeyboardUtils.showSoftInput(CulturalContextActivity.this);
                        }
                        break;
                    // Toggles the like. The requested operation is 0 (unlike) when isLike is 1,
                    // otherwise 1. likeType 1 marks a comment like in the tag, and the tag also
                    // carries the group position.
                    case R.id.iv_comment_like:
                        if (isHadToken()) {
                            Map<String, String> map = new HashMap<>();
                            map.put("likeType", "1");
                            map.put("groupPosition", String.valueOf(groupPosition));
                            mPresenter.getCulturalContentGiveLike(culturalRecommendLabelBeanList.get(groupPosition).getId(), 1, culturalRecommendLabelBeanList.get(groupPosition).getIsLike() == 1 ? 0 : 1, map.toString());
                        }
                        break;
                    // Same as a group like, but the tag also carries childPosition, so the
                    // callback updates the child row.
                    case R.id.iv_child_comment_like:
                        if (isHadToken()) {
                            Map<String, String> map = new HashMap<>();
                            map.put("likeType", "1");
                            map.put("groupPosition", String.valueOf(groupPosition));
                            map.put("childPosition", String.valueOf(childPosition));
                            mPresenter.getCulturalContentGiveLike(culturalRecommendLabelBeanList.get(groupPosition).getCommentList().get(childPosition).getId(), 1, culturalRecommendLabelBeanList.get(groupPosition).getCommentList().get(childPosition).getIsLike() == 1 ? 0 : 1, map.toString());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        expandableListView.setAdapter(commentExpandAdapter);
    }

    @Override
    public void onSuccessCulturalContentDetail(BaseModel<CulturalContextBean> model) {
        if (model.getData() != null) {
            contextBrief = model.getData().getBrief();
            isAllowComment = model.getData().getAllowComment();
            topViewText.setText(model.getData().getTitle());
            // Once this is set, sharing is possible.
            shareBeanContext = model.getData().getTitle();
            tv_title.setText(model.getData().getTitle());
            tv_author_name.setText(model.getData().getAuthorName());
            // Paths that do not contain "http" are treated as relative and prefixed with a fixed
            // static host. The banner, thumbnail and link image use the same rule.
            if (model.getData().getAuthorLogo() != null) {
                if (model.getData().getAuthorLogo().contains("http")) {
                    GlideUtils.loadIsError(this, model.getData().getAuthorLogo(), iv_authorLogo, R.mipmap.qdz_logo);
                } else {
                    GlideUtils.loadIsError(this, "https://static.example/" + model.getData().getAuthorLogo(), iv_authorLogo, R.mipmap.qdz_logo);

                }
            }

            // The default name and bundled logo are used only when both the author name and the
            // logo are missing. Missing includes null, empty and the literal strings "null" and
            // "null/null".
            if ((model.getData().getAuthorName() == null || model.getData().getAuthorName().equals("null") || model.getData().getAuthorName().equals("")) && (model.getData().getAuthorLogo() == null || model.getData().getAuthorLogo().equals("null") || model.getData().getAuthorLogo().equals("") || model.getData().getAuthorLogo().equals("null/null"))) {
                tv_author_name.setText("一县一特");
                GlideUtils.load(this, R.mipmap.qdz_logo, iv_authorLogo);
            }
            // The region shows only when both province and city are non-empty, as province
            // followed by city. Otherwise the whole region row is hidden.
            if (model.getData().getProvinceName() != null && !model.getData().getProvinceName().equals("") && model.getData().getCityName() != null && !model.getData().getCityName().equals("")) {
                String region = "";
                if (model.getData().getProvinceName() != null) {
                    region = model.getData().getProvinceName();
                }
                if (model.getData().getCityName() != null) {
                    region = region + model.getData().getCityName();
                }
                tv_region.setText(region);
            } else {
                ll_region.setVisibility(View.GONE);
            }
            topicName = model.getData().getTopicName();
            topicId = model.getData().getTopicId();
            if (model.getData().getTopicName() != null && !model.getData().getTopicName().equals("")) {
                tv_label_name.setText(model.getData().getTopicName());
            } else {
                ll_label_name.setVisibility(View.GONE);
            }

            richTextView.setHtml(model.getData().getContent());
            // A new ShareBean replaces any previous one on every detail load. img is set only when
            // a thumbnail exists.
            shareBean = new ShareBean();
            if (model.getData().getThumbnail() != null) {
                if (model.getData().getThumbnail().contains("http")) {
                    shareBean.img = model.getData().getThumbnail();
                } else {
                    shareBean.img = "https://static.example/" + model.getData().getThumbnail();
                }
            }
            // A non-null picture list always builds a banner, even when it is empty.
            if (model.getData().getPicList() != null) {
                bannerList = new ArrayList<>();
                for (int i = 0; i < model.getData().getPicList().size(); i++) {
                    if (model.getData().getPicList().get(i).contains("http")) {
                        bannerList.add(model.getData().getPicList().get(i));
                    } else {
                        bannerList.add("https://static.example/" + model.getData().getPicList().get(i));
                    }
                }
                setBannerData(bannerList);
            }
            contentLikeNumber = model.getData().getLikeNumber();
            changeContentLikeNumber();
            // A like state of 1 shows the liked icon. Any other value shows the plain icon.
            contentIsLike = model.getData().getIsLike();
            if (contentIsLike == 1) {
                iv_like.setBackgroundResource(R.drawable.ic_comment_liked);
            } else {
                iv_like.setBackgroundResource(R.drawable.ic_cultural_context_like);
            }
            if (model.getData().getIsCollect() == 1) {
                iv_collect.setBackgroundResource(R.drawable.ic_cultural_context_collected);
            } else {
                iv_collect.setBackgroundResource(R.drawable.ic_cultural_context_collect);
            }
            collectNumber = model.getData().getCollectNumber();
            changeCollectNumber();
            commentNumber = model.getData().getCommentNumber();
            changeCommentNumber();
            // recommendType 1 shows the goods grid, and only if goods exist. Type 3 shows the link
            // image. Other values show neither.
            if (model.getData().getRecommendType() == 1) {
                if (model.getData().getGoodsVOS() != null && model.getData().getGoodsVOS().size() > 0) {
                    intGoodsList(model.getData().getGoodsVOS());
                }
            }else if (model.getData().getRecommendType() == 3){
                iv_recommendLinkImg.setVisibility(View.VISIBLE);
                recommendLink = model.getData().getRecommendLink();
                if(model.getData().getRecommendLinkImg()!=null){
                    if (model.getData().getRecommendLinkImg().contains("http")) {
                        GlideUtils.loadAdjustViewBounds(this, model.getData().getRecommendLinkImg(),iv_recommendLinkImg);
                    } else {
                        GlideUtils.loadAdjustViewBounds(this, "https://static.example/" + model.getData().getRecommendLinkImg(),iv_recommendLinkImg);
                    }
                }
            }
        }
    }

    /**
     * Shortens the like count for display. For example, 1500 gives 1.5 passed to keep1decimal plus
     * "k", and 25000 gives 2.5 plus "w" because 25000 / 1000 is at least 10. Values up to 999 show
     * as is, and 0 or less shows empty text.
     */
    private void changeContentLikeNumber() {
        if (contentLikeNumber > 999) {
            float number = ((float) contentLikeNumber / 1000);
            if (number >= 10) {
                tv_likeNumber.setText(MathUtil.keep1decimal((float) contentLikeNumber / 10000) + "w");
            } else {
                tv_likeNumber.setText(MathUtil.keep1decimal(number) + "k");
            }
        } else if (contentLikeNumber <= 0) {
            tv_likeNumber.setText("");
        } else {
            tv_likeNumber.setText(contentLikeNumber + "");
        }
    }

    /**
     * Same display rules as the like count, applied to the collect count.
     */
    private void changeCollectNumber() {
        if (collectNumber > 999) {
            float number = ((float) collectNumber / 1000);
            if (number >= 10) {
                tv_collectNumber.setText(MathUtil.keep1decimal((float) collectNumber / 10000) + "w");
            } else {
                tv_collectNumber.setText(MathUtil.keep1decimal(number) + "k");
            }
        } else if (collectNumber <= 0) {
            tv_collectNumber.setText("");
        } else {
            tv_collectNumber.setText(collectNumber + "");
        }
    }

    /**
     * Same shortening for the badge. The panel title always shows the full count, or a "no
     * comments" text when the count is 0 or less.
     */
    private void changeCommentNumber() {
        if (commentNumber > 999) {
            tv_comment_title.setText("共" + commentNumber + "条评论");
            float number = ((float) commentNumber / 1000);
            if (number >= 10) {
                tv_commentNumber.setText(MathUtil.keep1decimal((float) commentNumber / 10000) + "w");
            } else {
                tv_commentNumber.setText(MathUtil.keep1decimal(number) + "k");
            }
        } else if (commentNumber <= 0) {
            tv_commentNumber.setText("");
            tv_comment_title.setText("暂无评论");
        } else {
            tv_commentNumber.setText(commentNumber + "");
            tv_comment_title.setText("共" + commentNumber + "条评论");
        }
    }

    /**
     * Appends one comment page. totalPage is refreshed from every response, and load-more is
     * re-enabled or disabled from it even when the list is null.
     */
    @Override
    public void onSuccessCulturalContentComments(BaseModel<CulturalRecommendThemeContextCommentListBean> model) {
        if (model.getData() != null) {
            totalPage = model.getData().getPages();
            if (model.getData().getList() != null) {
                // Ends the load-more spinner only when a list arrived.
                refreshLayout.finishLoadMore();
                // Comments posted locally this session are removed before appending, so they are
                // not shown twice.
                culturalRecommendLabelBeanList.addAll(ContentCommentsRemoveRepeat(model.getData().getList()));
                commentExpandAdapter.notifyDataSetChanged();
            }
            if (totalPage <= currentPage) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        }
    }

    /**
     * Removes entries whose id is in newCommentId by mutating the given list in place, and returns
     * that same list.
     */
    private List<CulturalRecommendThemeContextCommentBean> ContentCommentsRemoveRepeat(List<CulturalRecommendThemeContextCommentBean> culturalRecommendLabelBeanList2) {
        for (int i = 0; i < culturalRecommendLabelBeanList2.size(); i++) {
            if (newCommentId.indexOf(culturalRecommendLabelBeanList2.get(i).getId()) >= 0) {
                culturalRecommendLabelBeanList2.remove(i);
                // Stepping back after a removal keeps the next element from being skipped. For
                // example, removing index 2 shifts the old index 3 down to 2, and the loop checks
                // index 2 again.
                i--;
            }
        }
        return culturalRecommendLabelBeanList2;
    }

    /**
     * Same in-place filtering for reply pages, checked against ids of replies posted this session.
     */
    private List<CulturalRecommendThemeContextCommentBean.CommentBean> ContentCommentsChildRemoveRepeat(List<CulturalRecommendThemeContextCommentBean.CommentBean> culturalCommentLabelBeanList2) {
        for (int i = 0; i < culturalCommentLabelBeanList2.size(); i++) {
            if (newChildCommentId.indexOf(culturalCommentLabelBeanList2.get(i).getId()) >= 0) {
                culturalCommentLabelBeanList2.remove(i);
                i--;
            }
        }
        return culturalCommentLabelBeanList2;
    }

    /**
     * Ignores empty responses. temStr carries the group position that was sent with the request.
     */
    @Override
    public void onSuccessCulturalContentCommentsReplay(BaseModel<CulturalRecommendThemeContextCommentReplayListBean> model) {
        if (model.getData() != null && model.getData().getList() != null && model.getData().getList().size() > 0) {
            if (model.getData().getTemStr() != null) {
                try {
                    int groupPosition = Integer.valueOf(model.getData().getTemStr());
                    // Filtered replies are added to that group, the group is expanded, and the
                    // returned pageNum is saved as refreshCount, so the next "more" tap asks for
                    // the following page.
                    commentExpandAdapter.addReplyList(ContentCommentsChildRemoveRepeat(model.getData().getList()), groupPosition);
                    expandableListView.expandGroup(groupPosition);
                    culturalRecommendLabelBeanList.get(groupPosition).setRefreshCount(model.getData().getPageNum());
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Applies the server's like result to the row named in the tag string. operationType 0 means
     * unliked, anything else means liked.
     */
    @Override
    public void onSuccessCulturalContentGiveLike(BaseModel<CulturalContentGiveLikeBean> model) {
        if (model.getData() != null) {
            if (model.getData().getTemStr() != null) {
                Gson gson = new Gson();
                Map<String, Object> parData = new HashMap<>();
                // Gson reads the tag into an untyped map, so numbers arrive as Double, such as
                // 2.0. That is why likeType is compared as a double and positions have ".0"
                // stripped before Integer.valueOf.
                parData = gson.fromJson(model.getData().getTemStr(), parData.getClass());
                if (parData.get("likeType") != null) {
                    // likeType 1 is a comment or reply like and updates the list. likeType 2 is
                    // the article like and updates the bottom bar.
                    if (Double.valueOf(parData.get("likeType").toString()) == 1) {
                        if (parData.get("groupPosition") != null) {
                            if (parData.get("childPosition") != null) {
                                int number = culturalRecommendLabelBeanList.get(Integer.valueOf(parData.get("groupPosition").toString().replace(".0", ""))).getCommentList().get(Integer.valueOf(parData.get("childPosition").toString().replace(".0", ""))).getLikeNumber();
                                // After an unlike, isLike becomes 2 rather than 0. The adapter and
                                // the toggle at iv_child_comment_like only test for 1, so 2 counts
                                // as not liked.
                                culturalRecommendLabelBeanList.get(Integer.valueOf(parData.get("groupPosition").toString().replace(".0", ""))).getCommentList().get(Integer.valueOf(parData.get("childPosition").toString().replace(".0", ""))).setIsLike(model.getData().getOperationType() == 0 ? 2 : 1);
                                if (model.getData().getOperationType() == 0) {
                                    // The count never goes below 0 on unlike. For example, 0 stays
                                    // 0, while 3 becomes 2.
                                    if (number > 0) {
                                        number = number - 1;
                                    }
                                } else {
                                    number = number + 1;
                                }
                                culturalRecommendLabelBeanList.get(Integer.valueOf(parData.get("groupPosition").toString().replace(".0", ""))).getCommentList().get(Integer.valueOf(parData.get("childPosition").toString().replace(".0", ""))).setLikeNumber(number);
                                commentExpandAdapter.notifyDataSetChanged();
                            } else {
                                int number = culturalRecommendLabelBeanList.get(Integer.valueOf(parData.get("groupPosition").toString().replace(".0", ""))).getLikeNumber();
                                culturalRecommendLabelBeanList.get(Integer.valueOf(parData.get("groupPosition").toString().replace(".0", ""))).setIsLike(model.getData().getOperationType() == 0 ? 2 : 1);
                                if (model.getData().getOperationType() == 0) {
                                    if (number > 0) {
                                        number = number - 1;
                                    }
                                } else {
                                    number = number + 1;
                                }
                                culturalRecommendLabelBeanList.get(Integer.valueOf(parData.get("groupPosition").toString().replace(".0", ""))).setLikeNumber(number);
                                commentExpandAdapter.notifyDataSetChanged();
                            }
                        }
                    } else if (Double.valueOf(parData.get("likeType").toString()) == 2) {
                        // For the article, operationType is stored directly as contentIsLike, so
                        // the next tap on iv_like sends the opposite value.
                        contentIsLike = model.getData().getOperationType();
                        if (contentIsLike == 1) {
                            iv_like.setBackgroundResource(R.drawable.ic_comment_liked);
                        } else {
                            iv_like.setBackgroundResource(R.drawable.ic_cultural_context_like);
                        }
                        if (contentIsLike == 1) {
                            // The article count moves by one without a lower bound.
                            // changeContentLikeNumber shows empty text for 0 or less.
                            contentLikeNumber = contentLikeNumber + 1;
                        } else {
                            contentLikeNumber = contentLikeNumber - 1;
                        }
                        changeContentLikeNumber();
                    }
                }
            }
        }
    }

    /**
     * Inserts the newly posted comment locally instead of reloading. The tag's commentType chooses
     * a new group, a reply to a group, or a reply to a reply.
     */
    @Override
    public void onSuccessCulturalComment(BaseModel<CulturalCommentBean> model) {
        if (model.getData() != null) {
            if (model.getData().getTemStr() != null) {
                Gson gson = new Gson();
                Map<String, Object> parData = new HashMap<>();
                parData = gson.fromJson(model.getData().getTemStr(), parData.getClass());
                if (parData.get("commentType") != null) {
                    if (Double.valueOf(parData.get("commentType").toString()) == 1) {
                        CulturalRecommendThemeContextCommentBean newComment = new CulturalRecommendThemeContextCommentBean();
                        newComment.setContent(model.getData().getContent());
                        newComment.setCreateTime(model.getData().getCreateTime());
                        newComment.setId(model.getData().getId());
                        newComment.setIsLike(model.getData().getIsLike());
                        newComment.setLikeNumber(model.getData().getLikeNumber());
                        newComment.setNickname(model.getData().getNickname());
                        newComment.setReplyNickname(model.getData().getReplyNickname());
                        newComment.setReplyNum(model.getData().getReplyNum());
                        newComment.setReplyUserLogo(model.getData().getReplyUserLogo());
                        newComment.setUserLogo(model.getData().getUserLogo());
                        newComment.setUserId(model.getData().getUserId());
                        // Remembers the id so later pages drop the server copy of this comment.
                        newCommentId.add(String.valueOf(model.getData().getId()));
                        // New top-level comments go first, and the list scrolls back to the top so
                        // they are visible.
                        culturalRecommendLabelBeanList.add(0, newComment);
                        commentExpandAdapter.notifyDataSetChanged();
                        expandableListView.scroll(0, 0);
                    } else if (Double.valueOf(parData.get("commentType").toString()) == 2) {
                        CulturalRecommendThemeContextCommentBean.CommentBean newComment = new CulturalRecommendThemeContextCommentBean.CommentBean();
                        newComment.setContent(model.getData().getContent());
                        newComment.setCreateTime(model.getData().getCreateTime());
                        newComment.setId(model.getData().getId());
                        newComment.setIsLike(model.getData().getIsLike());
                        newComment.setLikeNumber(model.getData().getLikeNumber());
                        newComment.setNickname(model.getData().getNickname());
                        newComment.setReplyNickname(model.getData().getReplyNickname());
                        newComment.setReplyUserLogo(model.getData().getReplyUserLogo());
                        newComment.setUserLogo(model.getData().getUserLogo());
                        newComment.setUserId(model.getData().getUserId());
                        // The reply id goes into newChildCommentId, so reply pages loaded later
                        // skip it.
                        newChildCommentId.add(String.valueOf(model.getData().getId()));
                        if (parData.get("groupPosition") != null) {
                            int groupPosition = Integer.valueOf(parData.get("groupPosition").toString().replace(".0", ""));
                            // The group's reply count goes up by one, and the reply is appended. A
                            // new child list is created when the group had none.
                            culturalRecommendLabelBeanList.get(groupPosition).setReplyNum(culturalRecommendLabelBeanList.get(groupPosition).getReplyNum() + 1);
                            if (culturalRecommendLabelBeanList.get(groupPosition).getCommentList() != null) {
                                culturalRecommendLabelBeanList.get(groupPosition).getCommentList().add(newComment);
                            } else {
                                List<CulturalRecommendThemeContextCommentBean.CommentBean> commentBeans = new ArrayList<>();
                                commentBeans.add(newComment);
                                culturalRecommendLabelBeanList.get(groupPosition).setCommentList(commentBeans);
                            }
                            commentExpandAdapter.notifyDataSetChanged();
                            expandableListView.expandGroup(groupPosition);
                        }
                    } else if (Double.valueOf(parData.get("commentType").toString()) == 3) {
                        CulturalRecommendThemeContextCommentBean.CommentBean newComment = new CulturalRecommendThemeContextCommentBean.CommentBean();
                        newComment.setContent(model.getData().getContent());
                        newComment.setCreateTime(model.getData().getCreateTime());
                        newComment.setId(model.getData().getId());
                        newComment.setIsLike(model.getData().getIsLike());
                        newComment.setLikeNumber(model.getData().getLikeNumber());
                        newComment.setNickname(model.getData().getNickname());
                        newComment.setReplyNickname(model.getData().getReplyNickname());
                        newComment.setReplyUserLogo(model.getData().getReplyUserLogo());
                        // The replied-to user is read from the child that was answered, using both
                        // positions in the tag.
                        newComment.setReplyUserId(culturalRecommendLabelBeanList.get(Integer.valueOf(parData.get("groupPosition").toString().replace(".0", ""))).getCommentList().get(Integer.valueOf(parData.get("childPosition").toString().replace(".0", ""))).getUserId());
                        newComment.setUserLogo(model.getData().getUserLogo());
                        newComment.setUserId(model.getData().getUserId());
                        newChildCommentId.add(String.valueOf(model.getData().getId()));
                        if (parData.get("groupPosition") != null) {
                            int groupPosition = Integer.valueOf(parData.get("groupPosition").toString().replace(".0", ""));
                            culturalRecommendLabelBeanList.get(groupPosition).setReplyNum(culturalRecommendLabelBeanList.get(groupPosition).getReplyNum() + 1);
                            if (culturalRecommendLabelBeanList.get(groupPosition).getCommentList() != null) {
                                culturalRecommendLabelBeanList.get(groupPosition).getCommentList().add(newComment);
                            } else {
                                List<CulturalRecommendThemeContextCommentBean.CommentBean> commentBeans = new ArrayList<>();
                                commentBeans.add(newComment);
                                culturalRecommendLabelBeanList.get(groupPosition).setCommentList(commentBeans);
                            }
                            commentExpandAdapter.notifyDataSetChanged();
                            expandableListView.expandGroup(groupPosition);
                        }
                    }
                }
                // Counts every successful post of any type, as long as a tag came back.
                commentNumber = commentNumber + 1;
                changeCommentNumber();
            }
        }
    }

    /**
     * A returned "1" means the article is now collected. Any other value means it was uncollected,
     * and the count moves one way or the other.
     */
    @Override
    public void onSuccessCulturalAttention(BaseModel<String> model) {
        if (model.getData() != null) {
            if (model.getData().equals("1")) {
                iv_collect.setBackgroundResource(R.drawable.ic_cultural_context_collected);
                collectNumber++;
            } else {
                iv_collect.setBackgroundResource(R.drawable.ic_cultural_context_collect);
                collectNumber--;
            }
            changeCollectNumber();
        }
    }

    @Override
    public void onUserMessageSuccess(UserMessageBean data) {
        // The poster title uses the nickname, or the invite code when there is no nickname. The
        // photo gets the same relative-path prefix rule as other images.
        if (data != null) {
            String photo = null;
            if (!TextUtils.isEmpty(data.getPhoto())) {
                photo = data.getPhoto().startsWith("http") ? data.getPhoto() : "https://static.example/" + data.getPhoto();
            }
            String name = "";
            if (!TextUtils.isEmpty(data.getNickName())) {
                name = data.getNickName();
            } else {
                name = data.getInvite_code();
            }
            // shareBean is non-null here, because sharing starts only after shareBeanContext is
            // set, and that happens in the same method that creates shareBean.
            CulturalContextActivity.this.showBuyOrAddCartDialog(name + "分享了一篇文章给你",name,photo,tv_title.getText().toString(),contextBrief,shareBean.img,topicName);
        }
    }

    @OnClick({R.id.top_view_back, R.id.top_view_share, R.id.ll_label_name, R.id.iv_comment_back, R.id.view_masking, R.id.iv_like, R.id.iv_collect, R.id.ll_comment_like, R.id.tv_edit, R.id.tv_send, R.id.ll_masked,R.id.iv_recommendLinkImg})
    public void onViewClicked(View view) {
        // One handler serves every bound click target.
        switch (view.getId()) {
            case R.id.top_view_back:
                // Back first closes an open comment panel. It finishes the activity only when the
                // panel is already closed.
                if (isShowComment == true) {
                    rl_comment_bg.setVisibility(View.GONE);
                    Animation dialogAnim = AnimationUtils.loadAnimation(this, R.anim.dialog_out_anim);
                    dialogAnim.setDuration(400);
                    ll_comment_bg.setVisibility(View.GONE);
                    ll_comment_bg.startAnimation(dialogAnim);
                    ll_masked.setVisibility(View.GONE);
                    et_edit.setVisibility(View.GONE);
                    ll_button.setVisibility(View.VISIBLE);
                    tv_send.setVisibility(View.GONE);
                    isShowComment = false;
                } else {
                    finish();
                }
                break;
            case R.id.top_view_share:
                // Requests the user profile. The share dialog opens later from
                // onUserMessageSuccess.
                if (shareBeanContext != null) {
                    if (isHadToken()){
                        mPresenter.getUserMessage();
                    }
                }
                break;
            case R.id.ll_label_name:
                // Opens the topic screen for this article's topic.
                CulturalTopicActivity.start(this, topicName,topicId);
                break;
            case R.id.iv_collect:
                if (isHadToken()) {
                    // Toggles collect. The result arrives in onSuccessCulturalAttention.
                    mPresenter.getCulturalAttention(contentId, "3");
                }
                break;
            case R.id.iv_like:
                if (isHadToken()) {
                    // likeType 2 tags the article like. The map's toString yields the tag string
                    // that onSuccessCulturalContentGiveLike parses.
                    Map<String, Object> map = new HashMap<>();
                    map.put("likeType", 2);
                    mPresenter.getCulturalContentGiveLike(contentId, 2, contentIsLike == 1 ? 0 : 1, map.toString());
                }
                break;
            case R.id.view_masking:
                KeyboardUtils.hideSoftInput(CulturalContextActivity.this);
                break;
            case R.id.ll_comment_like:
                // Before the detail arrives, comment permission is unknown and the tap is ignored.
                // A value of 0 shows the not-allowed dialog instead of the panel.
                if (isAllowComment == -1) {
                    return;
                }
                if (isAllowComment == 0) {
                    new NoAllowCommentDialog(this).show();
                    return;
                }
                // Opens the comment panel with an animation and focuses the editor, but does not
                // raise the keyboard.
                rl_comment_bg.setVisibility(View.VISIBLE);
                Animation dialogAnim = AnimationUtils.loadAnimation(this, R.anim.dialog_in_anim);
                dialogAnim.setDuration(400);
                ll_comment_bg.setVisibility(View.VISIBLE);
                ll_comment_bg.startAnimation(dialogAnim);
                ll_masked.setVisibility(View.VISIBLE);
                et_edit.setVisibility(View.VISIBLE);
                ll_button.setVisibility(View.GONE);
                tv_send.setVisibility(View.VISIBLE);
                et_edit.setFocusable(true);
                et_edit.setFocusableInTouchMode(true);
                et_edit.requestFocus();
                isShowComment = true;
                break;
            case R.id.iv_recommendLinkImg:
                UrlUtils.disposeUrl(this,recommendLink,"1县1特-文化馆");
                break;
            // Same permission checks as ll_comment_like, but this path also raises the keyboard
            // right away.
            case R.id.tv_edit:
                if (isAllowComment == -1) {
                    return;
                }
                if (isAllowComment == 0) {
                    new NoAllowCommentDialog(this).show();
                    return;
                }
                rl_comment_bg.setVisibility(View.VISIBLE);
                Animation dialogAnim1 = AnimationUtils.loadAnimation(this, R.anim.dialog_in_anim);
                dialogAnim1.setDuration(400);
                ll_comment_bg.setVisibility(View.VISIBLE);
                ll_comment_bg.startAnimation(dialogAnim1);
                ll_masked.setVisibility(View.VISIBLE);
                et_edit.setVisibility(View.VISIBLE);
                ll_button.setVisibility(View.GONE);
                tv_send.setVisibility(View.VISIBLE);
                isShowComment = true;
                et_edit.setVisibility(View.VISIBLE);
                ll_button.setVisibility(View.GONE);
                tv_send.setVisibility(View.VISIBLE);
                et_edit.setFocusable(true);
                et_edit.setFocusableInTouchMode(true);
                et_edit.requestFocus();
                KeyboardUtils.showSoftInput(CulturalContextActivity.this);
                break;
            // Sends the trimmed text as a comment or reply to the current target. Blank text only
            // shows a toast.
            case R.id.tv_send:
                if (isHadToken()) {
                    String string = et_edit.getText().toString().trim();
                    if (string.length() > 0) {
                        comment(string);
                    }else {
                        ToastUtils.showShort("表达你的态度再评论吧");
                    }
                }
                break;
            // Both the close icon and the dimmed layer close the panel with the out animation.
            case R.id.iv_comment_back:
            case R.id.ll_masked:
                rl_comment_bg.setVisibility(View.GONE);
                Animation dialogAnim2 = AnimationUtils.loadAnimation(this, R.anim.dialog_out_anim);
                dialogAnim2.setDuration(400);
                ll_comment_bg.setVisibility(View.GONE);
                ll_comment_bg.startAnimation(dialogAnim2);
                ll_masked.setVisibility(View.GONE);
                et_edit.setVisibility(View.GONE);
                ll_button.setVisibility(View.VISIBLE);
                tv_send.setVisibility(View.GONE);
                isShowComment = false;
                break;
            default:
                break;
        }
    }

    /**
     * Delete with an empty editor is consumed, so it never reaches the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DEL:
                if (et_edit.getText().toString().length() == 0) {
                    return true;
                }
                break;
            default:
                // Any key other than delete closes the comment panel when it is open and consumes
                // the event. With the panel closed the back key finishes the activity.
                if(isShowComment==true){
                    rl_comment_bg.setVisibility(View.GONE);
                    Animation dialogAnim2 = AnimationUtils.loadAnimation(this, R.anim.dialog_out_anim);
                    dialogAnim2.setDuration(400);
                    ll_comment_bg.setVisibility(View.GONE);
                    ll_comment_bg.startAnimation(dialogAnim2);
                    ll_masked.setVisibility(View.GONE);
                    et_edit.setVisibility(View.GONE);
                    ll_button.setVisibility(View.VISIBLE);
                    tv_send.setVisibility(View.GONE);
                    isShowComment = false;
                    return true;
                }else if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                    break;
                }
        }
        // Anything not consumed above, including back after finish, goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * @NeedPermission 由 AspectJ 织入，执行前先申请存储读写权限
     */

    @NeedPermission(value = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
            permissionDenied = Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private void showBuyOrAddCartDialog(String title, String nickName, String userLogo, String contextName, String contextBrief, String contextPhoto,String contextTopic) {
        // Runs only after the storage permission grant described above. shareBean is created here
        // if no detail has loaded yet.
        if (shareBean == null) {
            shareBean = new ShareBean();
        }
        shareBean.title = "1县1特-文化馆";
        shareBean.text = title + "\n" + shareBeanContext;
        // The share link joins a fixed page address with contentId and the user's vip id as the
        // referrer. The poster QR code uses the same link.
        shareBean.URL = "https://share.example/#/pages/cultural/theme/themeDetail?contentId=" + contentId + "&referrerId=" + MyAppUtils.getVipId();
        // The share dialog is built once and reused. A new listener is set on every show, so it
        // always uses the latest arguments.
        if (dialog == null) {
            dialog = ShareDialog1.create(getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_share_layout)
                    .setCancelOutside(true);
        }
        dialog.show();
        dialog.setListener(type -> {
            switch (type) {
                case 1://微信
                    // Types 1 and 2 share the link card to the WEIXIN and WEIXIN_CIRCLE targets.
                    // Type 3 opens the poster dialog.
                    ShareUtils.showShare(CulturalContextActivity.this, SHARE_MEDIA.WEIXIN, shareBean);
                    break;
                case 2://微信朋友圈
                    ShareUtils.showShare(CulturalContextActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, shareBean);
                    break;
                case 3://海报分享
                    // The poster dialog is cached too. All of its fields are set again each time,
                    // so it never shows an earlier article or user.
                    if (posterDialog == null) {
                        posterDialog = CulturalContextShareDialog
                                .create(getSupportFragmentManager())
                                .setCancelOutside(true);
                    }
                    posterDialog.setUserLogo(userLogo);
                    posterDialog.setUserName(nickName);
                    posterDialog.setContextName(contextName);
                    posterDialog.setContextBrief(contextBrief);
                    posterDialog.setContextPhoto(contextPhoto);
                    posterDialog.setContextTopic(contextTopic);
                    posterDialog.setQrCode(shareBean.URL);
                    posterDialog.show();
                    posterDialog.setListener(new CulturalContextShareDialog.PosterListener() {

                        @Override
                        public void PosterSave(RelativeLayout layout) {
                            // Saves the rendered poster layout as an image.
                            SaveBitmapUtils.SaveBitmapByView(CulturalContextActivity.this, layout);

                        }

                        @Override
                        public void ShareSourcePicToWEIXIN(RelativeLayout layout) {
                            // Renders the poster layout to a bitmap and shares that image, not the
                            // link.
                            Bitmap bitmap = SaveBitmapUtils.getBitmap(CulturalContextActivity.this, layout);
                            ShareUtils.WxBitmapShare(CulturalContextActivity.this, bitmap, SHARE_MEDIA.WEIXIN);
                        }

                        @Override
                        public void ShareSourcePicToWEIXIN_CIRCLE(RelativeLayout layout) {
                            Bitmap bitmap = SaveBitmapUtils.getBitmap(CulturalContextActivity.this, layout);
                            ShareUtils.WxBitmapShare(CulturalContextActivity.this, bitmap, SHARE_MEDIA.WEIXIN_CIRCLE);
                        }
                    });
                    break;
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // isHadToken starts login with result code 5. After login, the detail and the comment list
        // are reloaded from page 1, so like and collect states match the signed-in user.
        if (resultCode == 5) {
            mPresenter.getCulturalContentDetail(contentId);
            currentPage = 1;
            culturalRecommendLabelBeanList.clear();
            mPresenter.getCulturalContentComments(contentId, currentPage);
        }
    }

    /**
     * 判断是否登录
     */
    private boolean isHadToken() {
        // An empty token means not logged in. Login is then opened for a result and the caller's
        // action is skipped.
        if (TextUtils.isEmpty(MyAppUtils.getUserToken())) {
            startActivityForResult(new Intent(QdzApplication.mContext, LoginActivity.class)
                    .putExtra("code", 5), 0);
            return false;
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cultural_context;
    }
}
