/*
 * Shows one commodity's detail page and turns the user's choices into cart, purchase, group-buy,
 * combo and share requests. initData reads the goods id, store id, ownSale flag and contribution
 * mode from the intent and asks the presenter for the details. The presenter answers through
 * updateCommodityDetail, which stores the CommodityGoodsBean and then lets replaceData bind each
 * section by its item type. Most purchase paths open a SkuDialog, whose callbacks (skuAddShopCart,
 * skuBuyCommodity, skuPinCommodity, skuConversionCommodity) build a form map for the presenter.
 * Scroll, touch and a Timer share flags that slide a floating panel of outside store links in and
 * out.
 */
package com.shop.hsz88.ui.detail;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.constant.Constant;
import com.shop.hsz88.holder.ShareBean;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.detail.adapter.CommodityCombinationComboAdapter;
import com.shop.hsz88.ui.detail.adapter.CommodityCombinationMountingsAdapter;
import com.shop.hsz88.ui.detail.adapter.groupbuying.Center;
import com.shop.hsz88.ui.detail.adapter.groupbuying.CommodityGroupBuyingAdapter;
import com.shop.hsz88.ui.detail.adapter.groupbuying.ICountDownCenter;
import com.shop.hsz88.ui.detail.bean.CommodityBannerBean;
import com.shop.hsz88.ui.detail.bean.CommodityBasicBean;
import com.shop.hsz88.ui.detail.bean.CommodityGoodsBean;
import com.shop.hsz88.ui.detail.bean.CommodityGroupBuyingBean;
import com.shop.hsz88.ui.detail.bean.CommodityImageBean;
import com.shop.hsz88.ui.detail.bean.CommodityParamBean;
import com.shop.hsz88.ui.detail.bean.CommoditySourceGoodsBean;
import com.shop.hsz88.ui.detail.bean.CustomerBean;
import com.shop.hsz88.ui.detail.bean.ParamBean;
import com.shop.hsz88.ui.detail.dialog.CommodityFullReductionDialog;
import com.shop.hsz88.ui.detail.dialog.CommodityParamDialog;
import com.shop.hsz88.ui.detail.dialog.CommoditySendFullDialog;
import com.shop.hsz88.ui.detail.dialog.GroupBuyingDialog;
import com.shop.hsz88.ui.detail.dialog.GroupBuyingMoreDialog;
import com.shop.hsz88.ui.detail.dialog.OpenAppFro3Dialog;
import com.shop.hsz88.ui.detail.dialog.SkuDialog;
import com.shop.hsz88.ui.detail.dialog.SourcePosterDetailDialog;
import com.shop.hsz88.ui.detail.presenter.CommodityDetailPresenter;
import com.shop.hsz88.ui.mine.activity.AdvisoryWedActivity;
import com.shop.hsz88.ui.mine.activity.HealthAmbassadorActivity;
import com.shop.hsz88.ui.mine.bean.UserMessageBean;
import com.shop.hsz88.ui.order.OrderActivity;
import com.shop.hsz88.ui.shop.ShopHomeActivity;
import com.shop.hsz88.ui.wedview.HomeScanWedActivity;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.utils.MyDensityUtils;
import com.shop.hsz88.utils.MyLog;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.utils.SaveBitmapUtils;
import com.shop.hsz88.utils.StatusBarUtils;
import com.shop.hsz88.utils.StringUtils;
import com.shop.hsz88.widgets.AutoPollRecyclerView;
import com.shop.hsz88.widgets.MyScrollView;
import com.shop.hsz88.widgets.PosterDetailDialog;
import com.shop.hsz88.widgets.RichTextView;
import com.shop.hsz88.widgets.ShareDialog1;
import com.shop.hsz88.widgets.ShareUtils;
import com.shop.hsz88.widgets.SpacesItemDecoration;
import com.shop.hsz88.widgets.banner.BannerView;
import com.shop.hsz88.widgets.banner.CirclePageIndicator;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.misano.permission.annotation.NeedPermission;
import com.misano.permission.aspect.PermissionMethodAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The activity is its own SkuDialog.IBuyCommodityListener, so every SKU dialog opened here reports
 * the user's pick back through the sku* methods below, and the presenter reports results through
 * the CommodityDetailView methods.
 */
public class CommodityDetailActivity extends BaseMvpActivity<CommodityDetailPresenter> implements CommodityDetailView, SkuDialog.IBuyCommodityListener {
    // 权限切面所需的连接点信息
    private static final JoinPoint.StaticPart shareDialogJoinPoint = new Factory("CommodityDetailActivity.java", CommodityDetailActivity.class)
            .makeSJP("method-execution", new Factory("CommodityDetailActivity.java", CommodityDetailActivity.class)
                    .makeMethodSig("2", "showBuyOrAddCartDialog", "com.shop.hsz88.ui.detail.CommodityDetailActivity",
                            "java.lang.String:java.lang.String:java.lang.String", "userName:shareUserName:photo", "", "void"), 1745);

    private static final String OWN_SALE = "-1";//自营标记
    /**
     * Read from the "contribution" extra, which only startContribution sets to true; it switches
     * the bottom bar to the conversion layout in replaceData and changes what buyCommodity does.
     */
    private boolean contribution;//是否为贡献值兑换
    private String uncollectId;//收藏成功后，返回取消收藏的ID
    private String mCommodityId;//商品ID
    private String storeId;//商店ID
    private String mSellerId = OWN_SALE;//卖家ID
    private String mOwnSale;//是否是自营的服务
    /**
     * Overwritten by both customerServiceSuccess and the ll_service click, so it only holds
     * whichever chat address was opened last.
     */
    private String mCustantUrl;//在线客服URL
    private String title;//标题
    private List<CommodityGoodsBean.GoodsAttrSkuBean> attrSku;//规格
    private List<CommodityGoodsBean.GoodsListBean> skuList;//SKU
    private List<ParamBean> mParamList;//详情参数
    private CommodityParamDialog mParamDialog;//参数弹框
    private SkuDialog mSkuDialog;//规格弹框
    private PosterDetailDialog mDialog;//海报分享框
    private String mDefaultPhoto;//默认显示的图片
    private String mDefaultPrice;//默认显示的价格
    private int mStoreNum;//默认显示的库存
    private double mWeight;//默认显示的重量
    private String mSharePhoto;//分享时显示的图片
    private String mShareTitle;//分享时显示的标题
    private String mSharePrice;//分享时显示的价格
    private String mSupplierName;//供应商名称，用作客服页面标题

    /**
     * Starts false and is set to true only by hideShop; its value is handed to every SkuDialog
     * through setisUrlFor3.
     */
    private boolean isUrlFor3;
    /**
     * Only element 0 is ever read; the link icons that dereference it become visible only after
     * setGoodsUrlFor3 finds a usable URL there, so their click handlers can assume a non-empty
     * list.
     */
    private List<CommodityGoodsBean.goodsUrlFor3> goodsUrlFor3;

    /**
     * The page's section list, replaced wholesale by replaceData; the item types handled are 1
     * banner, 2 basic info, 3 parameters, 5 shop and 6 rich-text images, and other types are
     * ignored.
     */
    private List<MultiItemEntity> dataList = new ArrayList<>();
    /**
     * Created lazily on the first ll_full_reduction click and reused; its data is refreshed before
     * every show.
     */
    private CommodityFullReductionDialog fullReductionDialog;//满减弹框

    /**
     * A null StoreId becomes "" and a null ownSale becomes "0", so initData always reads non-null
     * strings from these extras. FLAG_ACTIVITY_NEW_TASK lets callers start the page from a context
     * that is not an activity.
     */
    public static void start(Context context, String commodityId, String ownSale, String StoreId) {
        Intent intent = new Intent(context, CommodityDetailActivity.class);
        intent.putExtra("goodsId", commodityId);
        if (null != StoreId) {
            intent.putExtra("storeId", StoreId);
        } else {
            intent.putExtra("storeId", "");
        }
        Log.d("ownSale传值", "ownSale:" + ownSale);
        if (null != ownSale) {
            intent.putExtra("ownSale", ownSale);
        } else {
            intent.putExtra("ownSale", "0");
        }


        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same extras as start plus contribution=true, which makes replaceData show the conversion row
     * and buyCommodity check the conversion switch.
     */
    public static void startContribution(Context context, String commodityId, String ownSale, String StoreId) {
        Intent intent = new Intent(context, CommodityDetailActivity.class);
        intent.putExtra("contribution", true);
        intent.putExtra("goodsId", commodityId);
        if (null != StoreId) {
            intent.putExtra("storeId", StoreId);
        } else {
            intent.putExtra("storeId", "");
        }
        Log.d("ownSale传值", "ownSale:" + ownSale);
        if (null != ownSale) {
            intent.putExtra("ownSale", ownSale);
        } else {
            intent.putExtra("ownSale", "0");
        }


        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The base activity calls this to build the presenter that receives this activity as its view.
     */
    @Override
    protected CommodityDetailPresenter createPresenter() {
        return new CommodityDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_detail_new;
    }

    @BindView(R.id.rv_commodity)
    MyScrollView bounceScrollView;

    @BindView(R.id.ll_status)
    LinearLayout statusBarFix;

    @BindView(R.id.iv_header)
    LinearLayout headLayout;
    @BindView(R.id.iv_back)
    ImageView top_view_back;

    @BindView(R.id.tv_goods_detail)
    TextView tv_goods_detail;
    @BindView(R.id.tv_sold_out)
    TextView tv_sold_out;

    @BindView(R.id.ll_labels)
    LinearLayout ll_labels;

    @BindView(R.id.rl_health_price)
    RelativeLayout rl_health_price;
    @BindView(R.id.rl_suyuan_type)
    RelativeLayout rl_suyuan_type;
    @BindView(R.id.iv_suyuan_type)
    ImageView iv_suyuan_type;
    @BindView(R.id.tv_health_price)
    TextView tv_health_price;
    @BindView(R.id.tv_suyuan_id)
    TextView tv_suyuan_id;
    @BindView(R.id.ll_normal_price)
    LinearLayout ll_normal_price;
    @BindView(R.id.ll_health_price_identity)
    LinearLayout ll_health_price_identity;
    @BindView(R.id.tv_health_price_identity)
    TextView tv_health_price_identity;
    @BindView(R.id.tv_normal_price_identity)
    TextView tv_normal_price_identity;


    @BindView(R.id.banner_view)
    BannerView<String> bannerView;

    @BindView(R.id.ll_origin)
    LinearLayout ll_origin;
    @BindView(R.id.ll_param)
    LinearLayout ll_param;
    @BindView(R.id.cl_shop)
    RelativeLayout cl_shop;
    @BindView(R.id.ll_specification)
    LinearLayout ll_specification;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_origin)
    TextView tv_origin;

    @BindView(R.id.iv_portrait)
    ImageView iv_portrait;

    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;

    @BindView(R.id.tv_specification)
    TextView tv_specification;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;

    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;
    @BindView(R.id.ll_shop_cart)
    LinearLayout ll_shop_cart;

    @BindView(R.id.btn_buy)
    Button btn_buy;

    @BindView(R.id.ll_conversion)
    LinearLayout ll_conversion;
    @BindView(R.id.btn_add_cart)
    Button btn_add_cart;
    @BindView(R.id.btn_conversion)
    Button btn_conversion;
    @BindView(R.id.iv_goto)
    ImageView iv_goto;

    @BindView(R.id.tv_contribution_value)
    TextView tv_contribution_value;

    @BindView(R.id.tv_param)
    TextView tv_param;
    @BindView(R.id.tv_collect)
    TextView tv_collect;

    @BindView(R.id.tv_commodity_num)
    TextView tv_commodity_num;
    @BindView(R.id.richTextView)
    RichTextView richTextView;

    @BindView(R.id.iv_back_to_top)
    ImageView iv_back_to_top;
    @BindView(R.id.ll_bottom)
    RelativeLayout ll_bottom;
    /**
     * Measured in initData; the back-to-top button shows once the scroll offset passes twice this
     * height, for example beyond 3840 px on a 1920 px tall screen.
     */
    private int screenHeight;//屏幕高度

    @BindView(R.id.ll_full_reduction)
    LinearLayout ll_full_reduction;
    @BindView(R.id.tv_full_reduction)
    TextView tv_full_reduction;

    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    /**
     * A ViewStub inflates its layout the first time it is made visible; recyclerView_group_buying
     * is looked up only after that, so it stays null until initGroupBuying runs with at least one
     * record.
     */
    @BindView(R.id.view_stub_group_buying)
    ViewStub view_stub_group_buying;
    AutoPollRecyclerView recyclerView_group_buying;
    @BindView(R.id.ll_send_full)
    LinearLayout ll_send_full;
    private SourcePosterDetailDialog sourcePosterDetailDialog;

    @BindView(R.id.tv_send_full)
    TextView tv_send_full;

    /**
     * Created in initGroupBuying and shared by the group-buying adapter and its RecyclerView;
     * onDestroy detaches its observers.
     */
    private ICountDownCenter countDownCenter;

    /**
     * The two combination stubs follow the same pattern: the RecyclerView and price TextView
     * fields below them are found with findViewById only after the stub is made visible.
     */
    @BindView(R.id.view_stub_combination_combo)
    ViewStub view_stub_combination_combo;
    RecyclerView recyclerView_combination_combo;
    TextView tv_combination_combo_price;

    @BindView(R.id.view_stub_combination_mountings)
    ViewStub view_stub_combination_mountings;
    RecyclerView recyclerView_combination_mountings;
    TextView tv_combination_mountings;

    @BindView(R.id.ll_float_buy)
    LinearLayout ll_float_buy;
    @BindView(R.id.layout_float_buy)
    RelativeLayout layout_float_buy;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_income)
    TextView tv_income;

    @BindView(R.id.tv_float_t)
    TextView tv_float_t;
    @BindView(R.id.ll_float_t)
    LinearLayout ll_float_t;
    @BindView(R.id.ll_float_go)
    LinearLayout ll_float_go;

    @BindView(R.id.iv_jd)
    ImageView iv_jd;
    @BindView(R.id.iv_tmall)
    ImageView iv_tmall;
    @BindView(R.id.iv_pdd)
    ImageView iv_pdd;
    @BindView(R.id.iv_tiktok)
    ImageView iv_tiktok;
    @BindView(R.id.iv_cart)
    ImageView mIvCart;


    /**
     * True between MyScrollView's onScrollStart and onScrollEnd; while it is set, lifting the
     * finger does not schedule the panel's return.
     */
    private boolean isScroll;
    /**
     * True from finger down or move until finger up; while it is set, the end of a scroll does not
     * schedule the panel's return.
     */
    private boolean isTouch;
    private CommoditySendFullDialog sendFullDialog;
    /**
     * Tracks whether the floating panel is slid in; it flips as soon as an animation starts, not
     * when it ends, and the scroll and touch logic reads it to avoid repeating the same slide.
     */
    private boolean isShowFloatImage = true;
    /**
     * True while the panel's link row is expanded; while it is set, scrolling does not hide the
     * panel and FloatTask does not slide it back in.
     */
    private boolean isShowGo;
    /**
     * Holds the single pending "show panel" task; each new schedule cancels the old Timer first,
     * so at most one delayed show is queued.
     */
    private Timer timer;

    /**
     * Shared by the first three link icons; each click sets a new app type and replaces the
     * listener, so the dialog always acts for the icon that opened it.
     */
    private OpenAppFro3Dialog openAppFro3Dialog;

    /**
     * The cart button's endless pulse, once started by initShotAnim.
     */
    private AnimatorSet shotAnimator;

    /**
     * Detaches the countdown observers registered by initGroupBuying and stops the pulse.
     */
    @Override
    protected void onDestroy() {
        // Cancelling the Timer drops a pending FloatTask that would otherwise post a panel
        // animation to a destroyed activity.
        super.onDestroy();
        if (countDownCenter != null) {
            countDownCenter.deleteObservers();
        }
        if (timer != null) {
            timer.cancel();
        }
        if (shotAnimator != null) {
            shotAnimator.cancel();
        }
    }


    private float startY;//手指按下时的y坐标
    /**
     * Width of ll_float_t in pixels, measured once by the layout listener in initFloatShopping; it
     * is the slide distance, so while it is still 0 the hide and show animations move nothing.
     */
    private int moveDistance;  //移动的距离


    /**
     * Order matters here: the status bar spacer and scroll listeners are set up before the
     * request, and the float panel's measuring listener is added before the first layout pass.
     * Without an intent the method returns before any request, so the page stays empty.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initData() {
        setReloadStateColor();
        setStatusBarColor(true, true, R.color.transparent);
        initListener();
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }
        contribution = intent.getBooleanExtra("contribution", false);
        mCommodityId = intent.getStringExtra("goodsId");
        storeId = intent.getStringExtra("storeId");
        mOwnSale = intent.getStringExtra("ownSale");
        String userId = MyAppUtils.getUserId();
        // The presenter answers through updateCommodityDetail, which fills commodityGoodsBean; the
        // click handlers that dereference it without a check rely on that answer having arrived.
        mPresenter.requestCommodityDetail(userId, mCommodityId, mOwnSale, storeId);

        initFloatShopping();

        WindowManager wm = (WindowManager) QdzApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        // The height is in pixels and is taken from the application context's WindowManager, so it
        // is the whole display height rather than this window's height.
        screenHeight = wm.getDefaultDisplay().getHeight();

    }

    /**
     * Resizes the statusBarFix spacer to the system status bar height so the header below it is
     * not drawn under the transparent status bar; it does nothing if the view is not bound.
     */
    private void setReloadStateColor() {
        if (statusBarFix != null) {
            LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) statusBarFix.getLayoutParams();

            lps.height = StatusBarUtils.getStatusBarHeight(QdzApplication.getContext());
            statusBarFix.setLayoutParams(lps);
        }
    }

    /**
     * Three listeners on the same scroll view share state: scrolling hides the floating panel at
     * once, and either lifting the finger after the scroll has ended or the scroll ending after
     * the finger has lifted schedules the panel to slide back one second later.
     */
    private void initListener() {

        bounceScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false at the end leaves the event to the scroll view, so this listener
                // only observes touches and never blocks scrolling.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        isTouch = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        isTouch = false;
                        // The panel's return is scheduled on finger up only if no fling is still
                        // running and the panel is currently hidden; otherwise onScrollEnd or
                        // nothing handles it.
                        if (!isScroll && !isShowFloatImage) {
                            if (timer != null) {
                                timer.cancel();
                            }
                            // A cancelled java.util.Timer cannot schedule again, so a fresh Timer
                            // is created for every delay.
                            timer = new Timer();
                            timer.schedule(new FloatTask(), 1000);
                        }
                        break;
                }
                return false;
            }
        });

        bounceScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.d(TAG, "totalDy:-------->scrollX：" + scrollX + "   scrollY:" + scrollY + "   oldScrollX:" + oldScrollX + "    oldScrollY:" + oldScrollY);

                // The header fades in over the first 590 px: for scrollY 295 the scale is 0.5 and
                // the alpha 127.5, cast to 127. Past 590 it is fully opaque, and the back icon
                // changes only then, not at exactly 590.
                if (scrollY <= 0) {
                    headLayout.setBackgroundColor(Color.argb(0, 0xf8, 0xF9, 0xF9));
                    tv_goods_detail.setTextColor(0);
                    top_view_back.setImageResource(R.drawable.ic_goods_back);
                } else if (scrollY > 0 && scrollY <= 590) {
                    float scale = (float) scrollY / 590;
                    float alpha = (255 * scale);
                    headLayout.setBackgroundColor(Color.argb((int) alpha, 0xf8, 0xF9, 0xF9));
                    tv_goods_detail.setTextColor(Color.argb((int) alpha, 0x01, 0x18, 0x1C));

                } else {
                    headLayout.setBackgroundColor(Color.parseColor("#FFF8F9F9"));
                    tv_goods_detail.setTextColor(Color.BLACK);
                    top_view_back.setImageResource(R.drawable.icon_back);
                }

                // The panel hides only when at least one outside link exists and the link row is
                // collapsed; any pending show is cancelled first so a queued FloatTask cannot undo
                // the hide.
                if (countUrlFor3 > 0) {
                    if (!isShowGo) {
                        if (timer != null) {
                            timer.cancel();
                        }
                        if (isShowFloatImage) {
                            Log.d(TAG, "开始隐藏！");
                            hideFloatImage(moveDistance);
                        }
                    }
                }

                // Uses the strict "greater than": at exactly twice the screen height the button
                // stays hidden.
                if (scrollY > screenHeight*2) {
                    iv_back_to_top.setVisibility(View.VISIBLE);
                } else {
                    iv_back_to_top.setVisibility(View.GONE);
                }

            }
        });

        bounceScrollView.setScrollListener(new MyScrollView.ScrollListener() {
            @Override
            public void onScrollEnd() {
                Log.d(TAG, "停止滑动！");
                isScroll = false;
                if (!isTouch && !isShowFloatImage) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    timer.schedule(new FloatTask(), 1000);
                }
            }

            @Override
            public void onScrollStart() {
                Log.d(TAG, "开始滑动！");
                isScroll = true;
            }
        });
    }

    /**
     * Timer tasks run on the Timer's own thread, so the slide is posted to the UI thread. isShowGo
     * is read again at that moment because the user may have expanded the link row during the
     * one-second delay.
     */
    private class FloatTask extends TimerTask {
        @Override
        public void run() {
            CommodityDetailActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (!isShowGo) {
                        showFloatImage(moveDistance);
                    }
                }
            });

        }
    }

    /**
     * Set in onPause and cleared in onResume; getSourceGoodsSuccess reads it so a late response
     * does not open the trace poster while the page is in the background.
     */
    private boolean isOnPause;

    @Override
    public void onPause() {
        Log.d("CommodityDetailActivity", "onPause");
        isOnPause = true;
        super.onPause();
    }


    /**
     * The health price block is laid out again here so that a change to Constant.isAmbassador made
     * while the page was hidden shows on return; this only happens once detail data exists and the
     * health status is 1.
     */
    @Override
    public void onResume() {
        super.onResume();

        Log.d("CommodityDetailActivity", "onResume");
        isOnPause = false;

        if (commodityGoodsBean != null) {
            if (commodityGoodsBean.getHealthStatus() == 1) {
                if (Constant.isAmbassador) {
                    ll_normal_price.setVisibility(View.GONE);
                    rl_health_price.setVisibility(View.GONE);
                    ll_health_price_identity.setVisibility(View.VISIBLE);
                    tv_health_price_identity.setText(MathUtil.priceForAppWithOutSign(commodityGoodsBean.getHealthPrice()));
                    tv_normal_price_identity.setText(MathUtil.priceForAppWithSign(commodityGoodsBean.getDefaultPrice()));
                } else {
                    ll_normal_price.setVisibility(View.VISIBLE);
                    rl_health_price.setVisibility(View.VISIBLE);
                    ll_health_price_identity.setVisibility(View.GONE);
                    tv_health_price.setText(MathUtil.priceForAppWithOutSign(commodityGoodsBean.getHealthPrice()));
                }
            }
        }

        // Any SKU dialog still showing when the page comes back is closed, so the user reopens it
        // with fresh state.
        if (mSkuDialog != null && mSkuDialog.isVisible()) {
            mSkuDialog.dismiss();
        }
    }

    /**
     * 是否存在TOKEN，如果没有则跳转到登录界面
     *
     * @return 是否存在
     */
    private boolean isHadToken() {

        // The method returns true when the token is empty, after it has opened the login screen;
        // every caller treats true as "stop here". Login is started with request code 0 and extra
        // code 5, and onActivityResult reloads the details when the result code is 5.
        if (TextUtils.isEmpty(MyAppUtils.getUserToken())) {
            Intent i = new Intent(QdzApplication.mContext, LoginActivity.class);
            i.putExtra("code", 5);
            startActivityForResult(i, 0);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否已经收藏
     *
     * @return 是否收藏
     */
    public boolean isCollect() {
        // Reads the flag from the first type-2 section only and returns false if there is none, so
        // the collect button treats missing basic info as "not collected".
        for (MultiItemEntity multiItemEntity : dataList) {
            if (multiItemEntity.getItemType() == 2) {
                CommodityBasicBean commodityBasicBean = (CommodityBasicBean) multiItemEntity;
                return commodityBasicBean.isCollect();
            }
        }
        return false;
    }

    /**
     * 改变收藏状态
     *
     * @param collect 改变后的收藏状态
     */
    private void changeCollect(boolean collect) {
        // Unlike isCollect there is no break, so every type-2 item is updated and each one shows
        // its own toast; with the usual single basic-info item this is one toast.
        for (int position = 0; position < dataList.size(); position++) {
            MultiItemEntity multiItemEntity = dataList.get(position);
            if (multiItemEntity.getItemType() == 2) {
                CommodityBasicBean commodityBasicBean = (CommodityBasicBean) multiItemEntity;
                commodityBasicBean.setCollect(collect);
                if (commodityBasicBean.isCollect()) {
                    GlideUtils.load(this, R.drawable.icon_collect,iv_collect);
                    tv_collect.setText("已收藏");
                    Toast.makeText(CommodityDetailActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                } else {
                    GlideUtils.load(this, R.drawable.icon_uncollect,iv_collect);
                    tv_collect.setText("收藏");
                    Toast.makeText(CommodityDetailActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 选择规格，刷新参数信息
     *
     * @param sku 选择的规格
     */
    private void changeParam(String sku) {
        // Stops at the first type-3 item, so only one parameter section is updated and its SKU
        // text is copied to tv_specification.
        for (int position = 0; position < dataList.size(); position++) {
            MultiItemEntity multiItemEntity = dataList.get(position);
            if (multiItemEntity.getItemType() == 3) {
                CommodityParamBean commodityParamBean = (CommodityParamBean) multiItemEntity;
                commodityParamBean.setSku(sku);
                tv_specification.setText(commodityParamBean.getSku());
                break;
            }
        }
    }

    /**
     * Besides hiding the shop row, this sets isUrlFor3, which is passed to every SKU dialog opened
     * afterwards.
     */
    private void hideShop() {
        cl_shop.setVisibility(View.GONE);
        isUrlFor3 = true;
    }

    /**
     * Set by updateCommodityDetail before replaceData runs, since the shop section and everything
     * after the section loop read it directly.
     */
    private CommodityGoodsBean commodityGoodsBean;

    /**
     * Binds the sections first, then chooses the bottom bar from contribution mode, sale status,
     * coupon count and store name, then adds the group-buy, gift, reduction and combination
     * blocks, and finally the health price. It requires commodityGoodsBean to be set already.
     */
    private void replaceData(List<MultiItemEntity> list) {
        // The old list is cleared before the field is pointed at the new one, so anything still
        // holding the previous list sees it empty.
        dataList.clear();
        dataList = list;
        for (MultiItemEntity multiItemEntity : dataList) {
            switch (multiItemEntity.getItemType()) {
                case 1:
                    CommodityBannerBean commodityBannerBean = (CommodityBannerBean) multiItemEntity;
                    bannerView.setData(commodityBannerBean.getImages());
                    bannerView.setIndicator(new CirclePageIndicator(this, commodityBannerBean.getImages().size()));
                    bannerView.setOnPageClickListener(new BannerView.OnPageClickListener() {
                        @Override
                        public void onPageClick(int position) {
                            // The images list is cast to ArrayList to pass it to
                            // DetailImagesActivity, so the bean must return an ArrayList here;
                            // position is the banner page the user tapped.
                            DetailImagesActivity.start(CommodityDetailActivity.this, (ArrayList<String>) commodityBannerBean.getImages(), position);
                        }
                    });
                    // Items with source flag 1 show the trace badge; the badge icon is chosen by
                    // the first matching keyword group in the order checked, and a tag name
                    // matching none of the groups leaves the default background.
                    if (commodityBannerBean.getSourceFlag() == 1) {
                        rl_suyuan_type.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(commodityBannerBean.getGoodsTagName())) {
                            if (commodityBannerBean.getGoodsTagName().trim().contains("一县一特") || commodityBannerBean.getGoodsTagName().trim().contains("1县1特")) {
                                iv_suyuan_type.setBackgroundResource(R.mipmap.ic_suyuan_ts);
                            } else if (commodityBannerBean.getGoodsTagName().trim().contains("生态食材")) {
                                iv_suyuan_type.setBackgroundResource(R.mipmap.ic_suyuan_st);
                            } else if (commodityBannerBean.getGoodsTagName().trim().contains("消费扶贫")) {
                                iv_suyuan_type.setBackgroundResource(R.mipmap.ic_suyuan_fp);
                            }
                        }


                    }
                    break;
                case 2:
                    CommodityBasicBean commodityBasicBean = (CommodityBasicBean) multiItemEntity;
                    tv_goods_name.setText(commodityBasicBean.getTitle());
                    tv_money.setText(MathUtil.priceForAppWithOutSign(commodityBasicBean.getPrice()));
                    if (commodityBasicBean.isCollect()) {
                        GlideUtils.load(this, R.drawable.icon_collect,iv_collect);
                        tv_collect.setText("已收藏");
                    } else {
                        GlideUtils.load(this, R.drawable.icon_uncollect,iv_collect);
                        tv_collect.setText("收藏");
                    }

                    // The literal text "null" is treated like a missing tag, since the server can
                    // send it as a string.
                    if (commodityBasicBean.getGoodsTagName() != null && !commodityBasicBean.getGoodsTagName().equals("") && !commodityBasicBean.getGoodsTagName().equals("null")) {

                        // Old labels are removed first so that a reload, for example after login,
                        // does not add a second set.
                        ll_labels.removeAllViews();

                        List<String> mtags = new ArrayList<>();

                        // Tags are split on "/" and placed in a fixed order: the first tag with
                        // the county keyword, then the first with the ecological keyword, then the
                        // first with the poverty keyword, then the rest in server order. For
                        // "X/生态食材A/一县一特B" the result is 一县一特, 生态, X. Each loop removes its match
                        // and breaks at once, so no index shifts under it.
                        String[] tags = commodityBasicBean.getGoodsTagName().split("/");
                        for (int i = 0; i < tags.length; i++) {
                            mtags.add(tags[i]);
                        }

                        for (int i = 0; i < mtags.size(); i++) {
                            if (mtags.get(i).contains("一县一特") || mtags.get(i).contains("1县1特")) {
                                addLabel(ll_labels, mtags.get(i));
                                mtags.remove(i);
                                break;
                            }
                        }

                        for (int i = 0; i < mtags.size(); i++) {
                            if (mtags.get(i).contains("生态食材")) {
                                addLabel(ll_labels, mtags.get(i));
                                mtags.remove(i);
                                break;
                            }
                        }

                        for (int i = 0; i < mtags.size(); i++) {
                            if (mtags.get(i).contains("消费扶贫")) {
                                addLabel(ll_labels, mtags.get(i));
                                mtags.remove(i);
                                break;
                            }
                        }

                        for (int i = 0; i < mtags.size(); i++) {
                            addLabel(ll_labels, mtags.get(i));
                        }
                    }

                    break;
                case 3:
                    CommodityParamBean commodityParamBean = (CommodityParamBean) multiItemEntity;
                    // replaceBlank strips whitespace before the empty test, so a value of only
                    // spaces also hides the origin row, and likewise the parameter row below.
                    if (commodityParamBean.getOriginPlace() != null && !StringUtils.replaceBlank(commodityParamBean.getOriginPlace()).equals("")) {
                        tv_origin.setText(commodityParamBean.getOriginPlace());
                    } else {
                        ll_origin.setVisibility(View.GONE);
                    }

                    if (commodityParamBean.getCommodityParam() != null && !StringUtils.replaceBlank(commodityParamBean.getCommodityParam()).equals("")) {
                        tv_param.setText(commodityParamBean.getCommodityParam());
                    } else {
                        ll_param.setVisibility(View.GONE);
                    }
                    tv_specification.setText(commodityParamBean.getSku());
                    break;
                case 5:

                    // For ownSale "0" the shop card shows store name, item count and logo only
                    // when storeId is a real id, meaning not empty, "null", "Null" or "-1";
                    // otherwise it shows the supplier name, hides the count and arrow, and makes
                    // the card unclickable. Any other ownSale always shows the store.
                    if (mOwnSale.equals("0")) {
                        if (commodityGoodsBean.getStoreId() != null && !commodityGoodsBean.getStoreId().equals("") && !commodityGoodsBean.getStoreId().equals("null") && !commodityGoodsBean.getStoreId().equals("Null") && !commodityGoodsBean.getStoreId().equals("-1")) {
                            tv_shop_name.setText(commodityGoodsBean.getStoreName());
                            String commodityNumber = String.format(QdzApplication.getContext().getString(R.string.format_commodity_num), commodityGoodsBean.getGoodsOnSaleCount());
                            tv_commodity_num.setText(commodityNumber);
                            if (commodityGoodsBean.getStoreLogoUrl() != null) {
                                // A logo path without "http" is treated as relative and prefixed
                                // with a fixed static host; a null logo falls back to the default
                                // avatar.
                                GlideUtils.load(this, commodityGoodsBean.getStoreLogoUrl().contains("http") ? commodityGoodsBean.getStoreLogoUrl() : "https://static01.shop.example/" + commodityGoodsBean.getStoreLogoUrl(), iv_portrait);
                            } else {
                                iv_portrait.setImageResource(R.mipmap.ic_store_default_avatar);
                            }

                        } else {
                            tv_shop_name.setText(commodityGoodsBean.getSupplyName());
                            tv_commodity_num.setVisibility(View.GONE);
                            iv_portrait.setImageResource(R.mipmap.ic_store_default_avatar);
                            iv_goto.setVisibility(View.GONE);
                            cl_shop.setClickable(false);
                        }

                    } else {
                        tv_shop_name.setText(commodityGoodsBean.getStoreName());
                        String commodityNumber = String.format(QdzApplication.getContext().getString(R.string.format_commodity_num), commodityGoodsBean.getGoodsOnSaleCount());
                        tv_commodity_num.setText(commodityNumber);
                        if (commodityGoodsBean.getStoreLogoUrl() != null) {
                            GlideUtils.load(this, commodityGoodsBean.getStoreLogoUrl().contains("http") ? commodityGoodsBean.getStoreLogoUrl() : "https://static01.shop.example/" + commodityGoodsBean.getStoreLogoUrl(), iv_portrait);
                        } else {
                            iv_portrait.setImageResource(R.mipmap.ic_store_default_avatar);
                        }
                    }


                    break;
                case 6:
                    CommodityImageBean commodityImageBean = (CommodityImageBean) multiItemEntity;
                    richTextView.setHtml(commodityImageBean.getImageUrl());
                    // A tap on an image in the rich text opens a one-image gallery; position -1 is
                    // passed because the tapped URL is not part of an indexed list.
                    richTextView.setOnImageClickListener(new CommodityDetailImage() {
                        @Override
                        public void ImageClickListener(String imgsUrl) {
                            Log.d("商品详情页", "url: " + imgsUrl);

                            ArrayList<String> urlList = new ArrayList<>();
                            urlList.add(imgsUrl);
                            DetailImagesActivity.start(CommodityDetailActivity.this, urlList, -1);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
        // In contribution mode only convert values 1 and 0 show the conversion row; 0 also greys
        // the buy button, and buyCommodity then answers with a maintenance toast instead of a
        // dialog.
        if (contribution) {
            if (commodityGoodsBean.getContributionOpenConvert() == 1 || commodityGoodsBean.getContributionOpenConvert() == 0) {
                ll_conversion.setVisibility(View.VISIBLE);
                tv_contribution_value.setText(commodityGoodsBean.getDefaultContributionValue() + "");
                btn_buy.setText("贡献值兑换");
                btn_add_cart.setText("原价购买");

                if (commodityGoodsBean.getContributionOpenConvert() == 0) {
                    btn_buy.setBackgroundResource(R.drawable.bg_shop_buy_out);
                }

            }

        } else {
            // A sale status other than "0" shows the sold-out marker. Items with coupons, or sold
            // by the store whose name is "1县1特兑换专营店", show the coupon row with its conversion
            // button disabled; all other items disable both buy and add-to-cart.
            if (!commodityGoodsBean.getSaleStatus().equals("0")) {
                tv_sold_out.setVisibility(View.VISIBLE);

                if (commodityGoodsBean.getCouponCount() > 0) {
                    ll_coupon.setVisibility(View.VISIBLE);
                    ll_buy.setVisibility(View.GONE);
                    btn_conversion.setBackgroundResource(R.drawable.bg_shop_conversion_out);
                    btn_conversion.setClickable(false);
                } else {
                    if (commodityGoodsBean.getStoreName() != null && commodityGoodsBean.getStoreName().equals("1县1特兑换专营店")) {
                        ll_coupon.setVisibility(View.VISIBLE);
                        ll_buy.setVisibility(View.GONE);
                        btn_conversion.setBackgroundResource(R.drawable.bg_shop_conversion_out);
                        btn_conversion.setClickable(false);
                    } else {
                        btn_buy.setBackgroundResource(R.drawable.bg_shop_buy_out);
                        btn_buy.setClickable(false);
                        btn_add_cart.setBackgroundResource(R.drawable.bg_shop_cart_out);
                        btn_add_cart.setClickable(false);
                    }
                }

            } else {
                // For items on sale the coupon row replaces the buy row when there are coupons or
                // the store name matches; only the store-name case also disables the specification
                // row and the conversion button.
                if (commodityGoodsBean.getCouponCount() > 0) {
                    ll_coupon.setVisibility(View.VISIBLE);
                    ll_buy.setVisibility(View.GONE);
                } else {
                    if (commodityGoodsBean.getStoreName() != null && commodityGoodsBean.getStoreName().equals("1县1特兑换专营店")) {
                        ll_coupon.setVisibility(View.VISIBLE);
                        ll_buy.setVisibility(View.GONE);
                        ll_specification.setClickable(false);
                        btn_conversion.setBackgroundResource(R.drawable.bg_shop_conversion_out);
                        btn_conversion.setClickable(false);
                    }
                }

            }
            // Group-buy goods ask for page 1 with 10 records of open groups; the answer arrives in
            // getPayRecordListSuccess. initPin relabels the buttons right away without waiting for
            // it.
            if (commodityGoodsBean.getPin() == 1) {
                mPresenter.getPayRecordList(1, 10, mCommodityId);

                initPin();
            }

            // The gift line needs both the order-level switch and the rule's gift state to be 1;
            // the amount is shown with at most two decimals.
            if (commodityGoodsBean.getOrderEnoughGiveStatus() == 1) {
                if (commodityGoodsBean.getBuyGiftRule().getGiftState() == 1) {
                    ll_send_full.setVisibility(View.VISIBLE);
                    tv_send_full.setText("消费满" + MathUtil.keepMost2Decimal(commodityGoodsBean.getBuyGiftAmount()) + "元立送礼品");
                }
            }

            if (commodityGoodsBean.getEnoughReduce() == 1) {
                ll_full_reduction.setVisibility(View.VISIBLE);
                tv_full_reduction.setText(commodityGoodsBean.getEnoughReduceMap().getTitle());
            }

            // Every combination result goes through judgeCombination, whether the list has one
            // entry or several; an empty or null list adds no section.
            if (commodityGoodsBean.getCombinStatus() == 1) {
                if (commodityGoodsBean.getCombinResult() != null) {
                    if (commodityGoodsBean.getCombinResult().size() > 1) {
                        for (int i  = 0;i < commodityGoodsBean.getCombinResult().size();i++){
                            judgeCombination(commodityGoodsBean.getCombinResult().get(i));
                        }
                    } else if (commodityGoodsBean.getCombinResult().size() > 0) {
                        CommodityGoodsBean.CombinationBean combinationBean = commodityGoodsBean.getCombinResult().get(0);
                        judgeCombination(combinationBean);
                    }
                }
            }
        }
        // With health status 1, ambassadors see the health price as the main price with the normal
        // price beside it, and everyone else sees the normal price plus a separate health price
        // row.
        if (commodityGoodsBean.getHealthStatus() == 1) {
            if (Constant.isAmbassador) {
                ll_normal_price.setVisibility(View.GONE);
                ll_health_price_identity.setVisibility(View.VISIBLE);
                tv_health_price_identity.setText(MathUtil.priceForAppWithOutSign(commodityGoodsBean.getHealthPrice()));
                tv_normal_price_identity.setText(MathUtil.priceForAppWithSign(commodityGoodsBean.getDefaultPrice()));
            } else {
                rl_health_price.setVisibility(View.VISIBLE);
                tv_health_price.setText(MathUtil.priceForAppWithOutSign(commodityGoodsBean.getHealthPrice()));
            }
        }
    }

    private String referenceId;//分享者的ID

    /**
     * Group-buy goods hide the cart shortcut and turn the two buttons into "own price, line break,
     * label" pairs: the default price for a single purchase and the pin price for starting a
     * group.
     */
    private void initPin() {
        ll_shop_cart.setVisibility(View.GONE);
        btn_add_cart.setText(MathUtil.priceForAppWithOutSign(commodityGoodsBean.getDefaultPrice()) + "\n" + "单独购买");
        btn_buy.setText(MathUtil.priceForAppWithOutSign(commodityGoodsBean.getDefaultPricePinPrice()) + "\n" + "发起拼单");
    }

    /**
     * 0 means the next group-buy order starts a new group; a list click stores an existing group's
     * id before opening the SKU dialog, and buyCommodity resets it to 0. skuPinCommodity sends it
     * only when non-zero.
     */
    private int PinId;

    /**
     * Returns early on an empty list, leaving the stub uninflated; otherwise it inflates the
     * block, shows the group count, wires the "more" dialog and builds the auto-scrolling list.
     * onDestroy cleans up the countdown center created here.
     */
    private void initGroupBuying(CommodityGroupBuyingBean commodityGroupBuyingBean) {
        if (commodityGroupBuyingBean.getResult().size() < 1) {
            return;
        }
        view_stub_group_buying.setVisibility(View.VISIBLE);
        recyclerView_group_buying = (AutoPollRecyclerView) findViewById(R.id.recyclerView_group_buying);
        TextView tv_group_buyer_count = (TextView) findViewById(R.id.tv_group_buyer_count);
        tv_group_buyer_count.setText(commodityGroupBuyingBean.getRowCount() + "人在拼单，可直接参与");
        LinearLayout ll_more = (LinearLayout) findViewById(R.id.ll_more);
        ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupBuyingMoreDialog groupBuyingMoreDialog = new GroupBuyingMoreDialog(CommodityDetailActivity.this, commodityGroupBuyingBean.getResult(), new GroupBuyingMoreDialog.GroupBuyingMoreDialogListener() {
                    @Override
                    public void GroupBuying(int pinId) {
                        // The "more" dialog reports a list index, which is turned into the group's
                        // record id here; the adapter's click below already passes the id itself.
                        PinId = commodityGroupBuyingBean.getResult().get(pinId).getId();
                        String saleStatus = "0";

                        if (commodityGoodsBean != null) {
                            if (commodityGoodsBean.getSaleStatus() != null) {
                                saleStatus = commodityGoodsBean.getSaleStatus();
                            }
                        }
                        mSkuDialog = SkuDialog.create(getSupportFragmentManager(), attrSku, skuList, saleStatus);
                        mSkuDialog.setBuyCommodityListener(CommodityDetailActivity.this);
                        mSkuDialog.setDefaultPrice(mDefaultPrice);
                        mSkuDialog.setDefaultStore(mStoreNum);
                        mSkuDialog.setPicture(mDefaultPhoto);
                        mSkuDialog.setPin(commodityGoodsBean.getPin());
                        mSkuDialog.setDefaultPinPrice(commodityGoodsBean.getDefaultPricePinPrice());
                        mSkuDialog.setisUrlFor3(isUrlFor3);
                        mSkuDialog.show();
                    }
                });
                groupBuyingMoreDialog.show();
            }
        });

        // The countdown center is created before the adapter because the adapter takes it as a
        // constructor argument, and it is bound to the RecyclerView once the adapter is attached.
        countDownCenter = new Center(100, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView_group_buying.setLayoutManager(linearLayoutManager);
        CommodityGroupBuyingAdapter commodityGroupBuyingAdapter = new CommodityGroupBuyingAdapter(this, commodityGroupBuyingBean.getResult(), countDownCenter);
        recyclerView_group_buying.setAdapter(commodityGroupBuyingAdapter);
        countDownCenter.bindRecyclerView(recyclerView_group_buying);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(0);
        recyclerView_group_buying.addItemDecoration(spacesItemDecoration);

        // More than two groups start the auto-scroll with a step of dp_106 and 3000 as the second
        // argument; exactly one group shrinks the list to dp_53; two groups keep the layout height
        // unchanged.
        if (commodityGroupBuyingBean.getResult().size() > 2) {
            int height = (int) getResources().getDimension(R.dimen.dp_106);
            recyclerView_group_buying.start(height, 3000);
        } else if (commodityGroupBuyingBean.getResult().size() == 1) {
            ViewGroup.LayoutParams layoutParams = recyclerView_group_buying.getLayoutParams();
            int height = (int) getResources().getDimension(R.dimen.dp_53);
            layoutParams.height = height;
            recyclerView_group_buying.setLayoutParams(layoutParams);
        }

        commodityGroupBuyingAdapter.setClickListener((pinId, groupBuyingBean, count) -> {
            GroupBuyingDialog groupBuyingDialog = new GroupBuyingDialog(CommodityDetailActivity.this, groupBuyingBean, count, () -> {
                PinId = pinId;
                String saleStatus = "0";

                if (commodityGoodsBean != null) {
                    if (commodityGoodsBean.getSaleStatus() != null) {
                        saleStatus = commodityGoodsBean.getSaleStatus();
                    }
                }
                mSkuDialog = SkuDialog.create(getSupportFragmentManager(), attrSku, skuList, saleStatus);
                mSkuDialog.setBuyCommodityListener(CommodityDetailActivity.this);
                mSkuDialog.setDefaultPrice(mDefaultPrice);
                mSkuDialog.setDefaultStore(mStoreNum);
                mSkuDialog.setPicture(mDefaultPhoto);
                mSkuDialog.setPin(commodityGoodsBean.getPin());
                mSkuDialog.setDefaultPinPrice(commodityGoodsBean.getDefaultPricePinPrice());
                mSkuDialog.setisUrlFor3(isUrlFor3);
                mSkuDialog.show();
            });
            groupBuyingDialog.show();
        });
    }

    /**
     * Type 1 becomes the accessory block and type 0 the add-on combo block; any other type is
     * ignored.
     */
    private void judgeCombination(CommodityGoodsBean.CombinationBean combinationBean) {
        if (combinationBean.getType() == 1) {
            initCombinationMountings(combinationBean);
        } else if (combinationBean.getType() == 0) {
            initCombinationCombo(combinationBean);
        }
    }

    /**
     * Only plan 0 is shown inline; with more than one plan a "more" row opens
     * CommodityCombinationActivity with the whole bean as JSON, and the plan picked there comes
     * back through onActivityResult.
     */
    private void initCombinationCombo(CommodityGoodsBean.CombinationBean combinationBean) {
        if (combinationBean.getCombinPlanGoodsSkuInfo() == null) {
            return;
        }
        if (combinationBean.getCombinPlanGoodsSkuInfo().size() > 0) {

            view_stub_combination_combo.setVisibility(View.VISIBLE);
            recyclerView_combination_combo = (RecyclerView) findViewById(R.id.recyclerView_combination_combo);
            tv_combination_combo_price = (TextView) findViewById(R.id.tv_combination_combo_price);
            if (combinationBean.getCombinPlanGoodsSkuInfo().size() > 1) {
                RelativeLayout rl_more = (RelativeLayout) findViewById(R.id.rl_more);
                rl_more.setVisibility(View.VISIBLE);
                LinearLayout ll_more = (LinearLayout) findViewById(R.id.ll_more);
                ll_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Started with request code 88, but onActivityResult branches on the
                        // result code, so the other screen must finish with result 88 for the
                        // purchase to go on.
                        startActivityForResult(new Intent(QdzApplication.mContext, CommodityCombinationActivity.class).putExtra("CombinationBean", new Gson().toJson(combinationBean)), 88);
                    }
                });

            }
            tv_combination_combo_price.setText(MathUtil.keep2decimal(combinationBean.getCombinPlanGoodsSkuInfo().get(0).getPlan_goods_price()));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            recyclerView_combination_combo.setLayoutManager(linearLayoutManager);
            CommodityCombinationComboAdapter adapter = new CommodityCombinationComboAdapter();
            recyclerView_combination_combo.setAdapter(adapter);
            SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(0);
            recyclerView_combination_combo.addItemDecoration(spacesItemDecoration);

            adapter.replaceData(combinationBean.getCombinPlanGoodsSkuInfo().get(0).getGoods_list());

            View ll_purchase = findViewById(R.id.ll_combination_combo_purchase);
            ll_purchase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The combo purchase sends plan 0's price and index and an empty goodsinfoIds,
                    // since a combo has no per-item choice.
                    AddGoodsCartCombo(String.valueOf(combinationBean.getGoodsId()), String.valueOf(combinationBean.getType()), String.valueOf(combinationBean.getCombinPlanGoodsSkuInfo().get(0).getPlan_goods_price()), combinationBean.getMainGoodsSkuId(), String.valueOf(combinationBean.getCombinPlanGoodsSkuInfo().get(0).getIndex()), "");
                }
            });

        }
    }

    /**
     * Shows plan 0's goods with checkboxes; the displayed total starts at the price of item 0 and
     * moves as items are checked or unchecked.
     */
    private void initCombinationMountings(CommodityGoodsBean.CombinationBean combinationBean) {
        if (combinationBean.getCombinPlanGoodsSkuInfo() == null) {
            return;
        }
        if (combinationBean.getCombinPlanGoodsSkuInfo().size() > 0) {
            view_stub_combination_mountings.setVisibility(View.VISIBLE);
            recyclerView_combination_mountings = (RecyclerView) findViewById(R.id.recyclerView_combination_mountings);
            tv_combination_mountings = (TextView) findViewById(R.id.tv_combination_mountings);
            if (combinationBean.getCombinPlanGoodsSkuInfo().size() > 1) {
                RelativeLayout rl_more = (RelativeLayout) findViewById(R.id.rl_more);
                rl_more.setVisibility(View.VISIBLE);
                LinearLayout ll_more = (LinearLayout) findViewById(R.id.ll_more);
                ll_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivityForResult(new Intent(QdzApplication.mContext, CommodityCombinationActivity.class).putExtra("CombinationBean", new Gson().toJson(combinationBean)), 88);
                    }
                });
            }


            // stringKeep2Decimal formats the server's price string, and the later parse reads this
            // label back as a number.
            tv_combination_mountings.setText(MathUtil.stringKeep2Decimal(combinationBean.getCombinPlanGoodsSkuInfo().get(0).getGoods_list().get(0).getPrice()));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            recyclerView_combination_mountings.setLayoutManager(linearLayoutManager);
            CommodityCombinationMountingsAdapter adapter = new CommodityCombinationMountingsAdapter();
            recyclerView_combination_mountings.setAdapter(adapter);

            SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(0);
            recyclerView_combination_mountings.addItemDecoration(spacesItemDecoration);
            adapter.setOnClickListenterSpModel(new CommodityCombinationMountingsAdapter.OnClickListenterSpModel() {
                @Override
                public void GoodsCheck(int position, boolean Check) {
                    // The running total is parsed back from the label, so the label must always
                    // hold a plain number. For example 10.00 plus a checked item of 5.5 gives
                    // 15.50; unchecking it subtracts the same price again.
                    double totalSum = Double.valueOf(tv_combination_mountings.getText().toString());
                    if (Check) {
                        totalSum += Double.valueOf(adapter.getData().get(position).getPrice());
                    } else {
                        totalSum -= Double.valueOf(adapter.getData().get(position).getPrice());
                    }
                    tv_combination_mountings.setText(MathUtil.keep2decimal(totalSum));
                }
            });
            adapter.replaceData(combinationBean.getCombinPlanGoodsSkuInfo().get(0).getGoods_list());

            View ll_purchase = findViewById(R.id.ll_purchase);
            ll_purchase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked item ids are joined with commas, e.g. "12,15"; with none checked a
                    // toast is shown and nothing is sent. The label's current total is used as the
                    // price.
                    int size = 0;
                    String goodsinfoIds = "";
                    for (int position = 0; position < combinationBean.getCombinPlanGoodsSkuInfo().get(0).getGoods_list().size(); position++) {
                        if (combinationBean.getCombinPlanGoodsSkuInfo().get(0).getGoods_list().get(position).isChecked()) {
                            size++;
                            if (goodsinfoIds.equals("")) {
                                goodsinfoIds = goodsinfoIds + combinationBean.getCombinPlanGoodsSkuInfo().get(0).getGoods_list().get(position).getId();
                            } else {
                                goodsinfoIds = goodsinfoIds + "," + combinationBean.getCombinPlanGoodsSkuInfo().get(0).getGoods_list().get(position).getId();
                            }
                        }
                    }
                    if (size == 0) {
                        ToastUtils.showShort("至少选择一个配件！");
                        return;
                    }
                    AddGoodsCartCombo(String.valueOf(combinationBean.getGoodsId()), String.valueOf(combinationBean.getType()), tv_combination_mountings.getText().toString(), combinationBean.getMainGoodsSkuId(), String.valueOf(combinationBean.getCombinPlanGoodsSkuInfo().get(0).getIndex()), goodsinfoIds);
                }
            });
        }

    }

    /**
     * The bean is stored before replaceData because the binding reads it; the SKU, parameter and
     * default fields are assigned after it, and setGoodsUrlFor3 runs last so the float panel
     * reflects the new links.
     */
    @Override
    public void updateCommodityDetail(List<MultiItemEntity> list, List<CommodityGoodsBean.GoodsAttrSkuBean> attrSku, List<CommodityGoodsBean.GoodsListBean> skuList, List<ParamBean> mParamList, String mDefaultPhoto, String mDefaultPrice, int mStoreNum, double mWeight, String mCommodityId, String mSupplierName,List<CommodityGoodsBean.goodsUrlFor3> goodsUrl, String title, CommodityGoodsBean commodityGoodsBean) {

        this.commodityGoodsBean = commodityGoodsBean;
        replaceData(list);
        this.title = title;
        this.attrSku = attrSku;
        this.skuList = skuList;
        this.mParamList = mParamList;
        this.mDefaultPhoto = mDefaultPhoto;
        this.mDefaultPrice = mDefaultPrice;
        this.mStoreNum = mStoreNum;
        this.mWeight = mWeight;
        this.mCommodityId = mCommodityId;
        this.mSupplierName = mSupplierName;

        setGoodsUrlFor3(goodsUrl);

    }

    /**
     * Also overwrites mCommodityId with goodsId, so later collect and share actions use the id
     * sent here.
     */
    @Override
    public void ShareDetail(String photo, String title, String price, String goodsId) {
        mSharePhoto = photo;
        mShareTitle = title;
        mSharePrice = price;
        mCommodityId = goodsId;
    }

    /**
     * The returned id is kept in uncollectId; the uncollect request later sends mCommodityId
     * instead.
     */
    @Override
    public void collectCommoditySuccess(String uncollectId) {
        hideLoading();
        this.uncollectId = uncollectId;
        changeCollect(true);
    }

    @Override
    public void unCollectCommoditySuccess() {
        hideLoading();
        changeCollect(false);
    }

    /**
     * The SKU dialog was already dismissed when the request was sent; dismissing it again here
     * closes a dialog the user may have reopened in the meantime.
     */
    @Override
    public void addShopCartSuccess() {
        MyToast.showShort(CommodityDetailActivity.this, getString(R.string.text_add_cart_success));
        mSkuDialog.dismiss();
    }

    @Override
    public void commoditySettlementSuccess(String photo) {
        OrderActivity.start(this, photo);
    }

    /**
     * The chat address is built by appending the returned company id, config id, info and remark
     * as query parameters, and the supplier name becomes the web page's title.
     */
    @Override
    public void customerServiceSuccess(CustomerBean customerBean) {
        mCustantUrl = "https://care60.live800.com/live800/chatClient/chatbox.jsp?companyID=" + customerBean.getCusInfo().getCompanyID() + "&configID=" + customerBean.getCusInfo().getConfigID() + "&info=" + customerBean.getInfo() + "&remark=" + customerBean.getRemark();
        Intent intent = new Intent(this, AdvisoryWedActivity.class);
        intent.putExtra("url", mCustantUrl);
        intent.putExtra("title", mSupplierName);
        startActivity(intent);
    }

    /**
     * 获取用户信息成功
     *
     * @param userMessageBean 用户信息
     */
    @Override
    public void onUserMessageSuccess(UserMessageBean userMessageBean) {
        // The share title uses the nickname, or the invite code when the nickname is empty; the
        // poster's user name is always the nickname, even if empty.
        if (userMessageBean != null) {
            if (!TextUtils.isEmpty(userMessageBean.getNickName())) {
                showBuyOrAddCartDialog(userMessageBean.getNickName() + "分享了一个商品给你", userMessageBean.getNickName(), userMessageBean.getPhoto());
            } else {
                showBuyOrAddCartDialog(userMessageBean.getInvite_code() + "分享了一个商品给你", userMessageBean.getNickName(), userMessageBean.getPhoto());
            }
        }
    }

    /**
     * The trace poster opens only while the page is in the foreground; a response that arrives
     * after onPause is dropped.
     */
    @Override
    public void getSourceGoodsSuccess(CommoditySourceGoodsBean commoditySourceGoodsBean) {

        if (!isOnPause) {
            SourcePosterDetailDialog(commoditySourceGoodsBean);
        }

    }

    /**
     * 获取拼单列表成功
     */
    @Override
    public void getPayRecordListSuccess(CommodityGroupBuyingBean commodityGroupBuyingBean) {
        // A null result list is ignored here; an empty one is filtered out by initGroupBuying
        // itself.
        if (commodityGroupBuyingBean.getResult() != null) {
            initGroupBuying(commodityGroupBuyingBean);
        }
    }

    /**
     * Called by the SKU dialog when the user's selection changes, so the specification row follows
     * the dialog.
     */
    @Override
    public void changeCommodityInfo(String sku) {
        changeParam(sku);
    }


    /**
     * 加入购物车
     *
     * @param skuId 规格ID
     * @param count 数量
     */
    @Override
    public void skuAddShopCart(String skuId, String cartGsp, String price, String count) {
        // Add-to-cart and buy-now send the same fields except isSettlement, "1" here and "0" for
        // buy-now. storeId is included only when the bean has a non-empty one. The dialog is
        // dismissed when the request is sent, before any answer.
        if (isHadToken()) {
            return;
        }
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("cart_gsp", cartGsp);
        map.put("count", count);
        map.put("goods_id", commodityGoodsBean.getId());
        map.put("isSettlement", "1");
        map.put("onePin", "0");
        map.put("ownSale", mOwnSale);
        map.put("price", price);
        map.put("skuId", skuId);
        if (commodityGoodsBean.getStoreId() != null && !commodityGoodsBean.getStoreId().equals("")) {
            map.put("storeId", commodityGoodsBean.getStoreId());
        }
        mPresenter.addShopCart(map);
        mSkuDialog.dismiss();
    }

    /**
     * 立即购买
     *
     * @param skuId 规格ID
     * @param count 数量
     */
    @Override
    public void skuBuyCommodity(String skuId, String cartGsp, String price, String count) {
        // Same form as skuAddShopCart with isSettlement "0"; the result arrives through one of the
        // presenter's view callbacks.
        if (isHadToken()) {
            return;
        }
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("cart_gsp", cartGsp);
        map.put("count", count);
        map.put("goods_id", commodityGoodsBean.getId());
        map.put("isSettlement", "0");
        map.put("onePin", "0");
        map.put("price", price);
        map.put("ownSale", mOwnSale);
        map.put("skuId", skuId);
        if (commodityGoodsBean.getStoreId() != null && !commodityGoodsBean.getStoreId().equals("")) {
            map.put("storeId", commodityGoodsBean.getStoreId());
        }
        mPresenter.addShopCart(map);
        mSkuDialog.dismiss();
    }

    /**
     * Marks the order as a group-buy with activityType "3" and the pin rule's id; the double price
     * is turned into text with String.valueOf, so 9.9 becomes "9.9".
     */
    @Override
    public void skuPinCommodity(String skuId, String cartGsp, double price, String count) {
        if (isHadToken()) {
            return;
        }
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("cart_gsp", cartGsp);
        map.put("count", count);
        map.put("goods_id", commodityGoodsBean.getId());
        map.put("isSettlement", "0");
        map.put("onePin", "0");
        map.put("price", String.valueOf(price));
        map.put("ownSale", mOwnSale);
        map.put("skuId", skuId);
        if (commodityGoodsBean.getStoreId() != null && !commodityGoodsBean.getStoreId().equals("")) {
            map.put("storeId", commodityGoodsBean.getStoreId());
        }
        map.put("activityType", "3");
        map.put("activityId", String.valueOf(commodityGoodsBean.getPinRule().getId()));
        // 参与已有拼单时才带上拼单ID
        if (PinId != 0) {
            map.put("helpDetailsId", String.valueOf(PinId));
        }
        mPresenter.addShopCart(map);
        mSkuDialog.dismiss();
    }

    /**
     * Conversion type 1 sends activityType "7" and type 2 sends "8"; any other type sends no
     * activity type.
     */
    @Override
    public void skuConversionCommodity(int type, String skuId, String cartGsp, String price, String count) {
        if (isHadToken()) {
            return;
        }
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("cart_gsp", cartGsp);
        map.put("count", count);
        map.put("goods_id", commodityGoodsBean.getId());
        map.put("isSettlement", "0");
        map.put("onePin", "0");
        map.put("price", price);
        map.put("ownSale", mOwnSale);
        if (type == 1) {
            map.put("activityType", "7");
        } else if (type == 2) {
            map.put("activityType", "8");
        }


        map.put("skuId", skuId);
        if (commodityGoodsBean.getStoreId() != null && !commodityGoodsBean.getStoreId().equals("")) {
            map.put("storeId", commodityGoodsBean.getStoreId());
        }
        mPresenter.addShopCart(map);
        mSkuDialog.dismiss();
    }


    /**
     * Unlike the SKU paths, an empty storeId is sent as "" rather than left out, and the request
     * goes to getAddShopCombin, not addShopCart.
     */
    private void AddGoodsCartCombo(String goodsId, String type, String price, String skuId, String index, String goodsinfoIds) {
        if (isHadToken()) {
            return;
        }
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("goods_id", goodsId);//父商品id
        map.put("combinType", type);//0 组合加价购 //1 组合配件购
        map.put("isSettlement", "0");
        if (commodityGoodsBean.getStoreId() != null && !commodityGoodsBean.getStoreId().equals("")) {
            map.put("storeId", commodityGoodsBean.getStoreId());
        } else {
            map.put("storeId", "");
        }
        map.put("price", price);//购买价格
        map.put("skuId", skuId);//父商品缺省sku
        map.put("index", index);//第几组组合
        map.put("goodsinfoIds", goodsinfoIds);//多个id以逗号分开
        map.put("ownSale", mOwnSale);
        mPresenter.getAddShopCombin(map);
    }

    /**
     * Branches on resultCode only: 5 comes back from login and reloads the details, 88 comes back
     * from the combination screen and must carry all six extras, because data is read without a
     * null check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 5) {
            String userId = MyAppUtils.getUserId();
            mPresenter.requestCommodityDetail(userId, mCommodityId, mOwnSale, storeId);
        } else if (resultCode == 88) {
            AddGoodsCartCombo(data.getStringExtra("goods_id"), data.getStringExtra("combinType"), data.getStringExtra("price"), data.getStringExtra("skuId"), data.getStringExtra("index"), data.getStringExtra("goodsinfoIds"));
        }
    }

    /**
     * 加入购物车
     */
    @OnClick(R.id.btn_add_cart)
    void addShopCart() {
        // Unlike buyCommodity, this dialog is given no pin price, contribution mode or coupon
        // count, so it opens as a plain SKU picker.
        String saleStatus = "0";

        if (commodityGoodsBean != null) {
            if (commodityGoodsBean.getSaleStatus() != null) {
                saleStatus = commodityGoodsBean.getSaleStatus();
            }
        }
        mSkuDialog = SkuDialog.create(getSupportFragmentManager(), attrSku, skuList, saleStatus);
        mSkuDialog.setBuyCommodityListener(this);
        mSkuDialog.setDefaultPrice(mDefaultPrice);
        mSkuDialog.setDefaultStore(mStoreNum);
        mSkuDialog.setHealthStatus(commodityGoodsBean.getHealthStatus());
        mSkuDialog.setPicture(mDefaultPhoto);
        mSkuDialog.setisUrlFor3(isUrlFor3);
        mSkuDialog.show();
    }

    /**
     * 立即购买
     */
    @OnClick({R.id.btn_buy, R.id.btn_conversion})
    void buyCommodity() {

        // Both the buy and the conversion button land here. In contribution mode a convert switch
        // of 0 shows a maintenance toast; otherwise both branches open the same fully configured
        // dialog, and PinId is reset so a new order never joins an old group.
        if (commodityGoodsBean == null) {
            return;
        }


        if (contribution) {
            if (commodityGoodsBean.getContributionOpenConvert() == 0) {
                ToastUtils.showShort("目前正在维护中，不支持兑换");

            } else {
                PinId = 0;
                String saleStatus = "0";

                if (commodityGoodsBean != null) {
                    if (commodityGoodsBean.getSaleStatus() != null) {
                        saleStatus = commodityGoodsBean.getSaleStatus();
                    }
                }
                mSkuDialog = SkuDialog.create(getSupportFragmentManager(), attrSku, skuList, saleStatus);
                mSkuDialog.setBuyCommodityListener(this);
                mSkuDialog.setDefaultPrice(mDefaultPrice);
                mSkuDialog.setDefaultStore(mStoreNum);
                mSkuDialog.setHealthStatus(commodityGoodsBean.getHealthStatus());
                mSkuDialog.setPicture(mDefaultPhoto);
                mSkuDialog.setPin(commodityGoodsBean.getPin());
                mSkuDialog.isContribution(contribution);
                mSkuDialog.setCouponCount(commodityGoodsBean.getCouponCount());
                mSkuDialog.setDefaultPinPrice(commodityGoodsBean.getDefaultPricePinPrice());
                mSkuDialog.setisUrlFor3(isUrlFor3);
                mSkuDialog.show();
            }


        } else {
            PinId = 0;
            String saleStatus = "0";

            if (commodityGoodsBean != null) {
                if (commodityGoodsBean.getSaleStatus() != null) {
                    saleStatus = commodityGoodsBean.getSaleStatus();
                }
            }
            mSkuDialog = SkuDialog.create(getSupportFragmentManager(), attrSku, skuList, saleStatus);
            mSkuDialog.setBuyCommodityListener(this);
            mSkuDialog.setDefaultPrice(mDefaultPrice);
            mSkuDialog.setDefaultStore(mStoreNum);
            mSkuDialog.setHealthStatus(commodityGoodsBean.getHealthStatus());
            mSkuDialog.setPicture(mDefaultPhoto);
            mSkuDialog.setPin(commodityGoodsBean.getPin());
            mSkuDialog.isContribution(contribution);
            mSkuDialog.setCouponCount(commodityGoodsBean.getCouponCount());
            mSkuDialog.setDefaultPinPrice(commodityGoodsBean.getDefaultPricePinPrice());
            mSkuDialog.setisUrlFor3(isUrlFor3);
            mSkuDialog.show();
        }
    }

    /**
     * 跳转至购物车
     */
    @OnClick(R.id.ll_shop_cart)
    void startShopCart() {
        // Opens the cart through MainActivity instead of starting a cart screen directly.
        MainActivity.startShopCart(this);
    }


    /**
     * One handler serves ten views. The collect, service and "open" actions require a login first,
     * and several branches read commodityGoodsBean without a null check, so they assume the
     * details have loaded.
     */
    @OnClick({R.id.ll_specification, R.id.ll_param, R.id.rl_suyuan_type, R.id.tv_open, R.id.cl_shop, R.id.iv_collect, R.id.ll_send_full, R.id.iv_back_to_top, R.id.ll_service, R.id.ll_full_reduction})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_specification:
                String saleStatus = "0";


                if (commodityGoodsBean != null) {
                    if (commodityGoodsBean.getSaleStatus() != null) {
                        saleStatus = commodityGoodsBean.getSaleStatus();
                    }
                }
                mSkuDialog = SkuDialog.create(getSupportFragmentManager(), attrSku, skuList, saleStatus);
                mSkuDialog.setBuyCommodityListener(this);
                mSkuDialog.setDefaultPrice(mDefaultPrice);
                mSkuDialog.setDefaultStore(mStoreNum);
                mSkuDialog.setHealthStatus(commodityGoodsBean.getHealthStatus());
                mSkuDialog.setPicture(mDefaultPhoto);
                mSkuDialog.setCouponCount(commodityGoodsBean.getCouponCount());
                mSkuDialog.setisUrlFor3(isUrlFor3);
                mSkuDialog.show();
                break;
            case R.id.ll_full_reduction:
                if (fullReductionDialog == null) {
                    // Created once and set to close on an outside touch; the reduction data is
                    // reassigned on every click, so a reload shows new rules.
                    fullReductionDialog = CommodityFullReductionDialog.create(getSupportFragmentManager()).setCancelOutside(true);
                }
                fullReductionDialog.setEnoughReduceMapBean(commodityGoodsBean.getEnoughReduceMap());
                fullReductionDialog.show();
                break;
            case R.id.ll_param:
                if (mParamDialog == null) {
                    // Created once with a fixed height of 297 dp; the parameter list is set again
                    // on every click.
                    mParamDialog = CommodityParamDialog.create(getSupportFragmentManager()).setLayoutRes(R.layout.dialog_commodity_param).setHeight(MyDensityUtils.dp2px(297));
                }
                mParamDialog.setParamList(mParamList);
                mParamDialog.show();
                break;
            case R.id.rl_suyuan_type:
                // Requests trace data for the cloud goods id; getSourceGoodsSuccess shows the
                // poster.
                mPresenter.getSourceGoods(commodityGoodsBean.getCloudGoodsId());
                break;

            case R.id.tv_open:
                if (isHadToken()) {
                    return;
                }
                startActivity(HealthAmbassadorActivity.class);
                break;

            case R.id.iv_back_to_top:
                bounceScrollView.smoothScrollTo(0, 0);
                break;
            case R.id.cl_shop:
                // Any ownSale other than "0" opens the shop home with storeId as given; for "0"
                // the storeId must be a real id, otherwise a toast says that there is no shop
                // home.
                if (!mOwnSale.equals("0")) {
                    ShopHomeActivity.start(CommodityDetailActivity.this, storeId);
                } else {
                    if (storeId != null && !storeId.equals("-1") && !storeId.equals("") && !storeId.equals("null") && !storeId.equals("Null")) {
                        ShopHomeActivity.start(CommodityDetailActivity.this, storeId);
                    } else {
                        MyToast.showShort(CommodityDetailActivity.this,R.string.text_own_sale_no_shop_home);
                    }
                }
                break;
            case R.id.ll_service:
                if (isHadToken()) {
                    return;
                }
                // This path opens a fixed chat address in the web activity with the title "在线客服";
                // it does not use customerServiceSuccess.
                mCustantUrl = "https://bj-v3.ntalker.com/downt/t2d/chat.php?v=2020.04.30&siteid=YOUR_SITE_ID&sellerid=YOUR_SELLER_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fb2b%2F&mobile=1&ref=https%3A%2F%2Fm.seller.example%2Fjewelry%2Fdetail%2F%3Fid%3D3610&iframechat=0&header=1&orderid=%5B%5D&rnd=1604472165175";
                HomeScanWedActivity.createWed(this, mCustantUrl, "在线客服");
                break;
            case R.id.iv_collect:
                if (isHadToken()) {
                    return;
                }
                // The request is chosen from the current flag, and the loading view shown here is
                // hidden by the collect or uncollect success callback.
                boolean isCollect = isCollect();
                showLoading();
                if (isCollect) {
                    mPresenter.unCollectCommodity(mCommodityId);
                } else {
                    mPresenter.collectCommodity(mCommodityId, mOwnSale, storeId);
                }

                break;
            case R.id.ll_send_full:
                if (sendFullDialog == null) {
                    sendFullDialog = CommoditySendFullDialog.create(getSupportFragmentManager()).setCancelOutside(true);
                }
                sendFullDialog.setGiftRuleBean(commodityGoodsBean.getBuyGiftRule());
                sendFullDialog.show();
                break;

        }
    }


    /**
     * The three keyword groups get short labels with their own background and colour; any other
     * tag is shown as is on the normal background in blue. The view is inflated with a null
     * parent, so it takes the container's default layout params.
     */
    private void addLabel(LinearLayout linearLayout, String name) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_goods_label_layout, null, false);
        TextView tv_label = (TextView) inflate.findViewById(R.id.tv_label);
        if (name.contains("一县一特") || name.contains("1县1特")) {
            tv_label.setText("一县一特");
            tv_label.setBackgroundResource(R.drawable.item_tc_content);
            tv_label.setTextColor(Color.parseColor("#67C23A"));
        } else if (name.contains("生态食材")) {
            tv_label.setText("生态");
            tv_label.setBackgroundResource(R.drawable.item_ye_content);
            tv_label.setTextColor(Color.parseColor("#03C343"));
        } else if (name.contains("消费扶贫")) {
            tv_label.setText("扶贫");
            tv_label.setBackgroundResource(R.drawable.item_fp_content);
            tv_label.setTextColor(Color.parseColor("#ffff7328"));

        } else {
            tv_label.setText(name);
            tv_label.setBackgroundResource(R.drawable.item_normal_content);
            tv_label.setTextColor(Color.parseColor("#049AFC"));

        }
        linearLayout.addView(inflate);
    }

    /**
     * 分享
     */

    @OnClick(R.id.ll_share)
    void share() {
        // Sharing first needs a login, then fetches the user's profile; onUserMessageSuccess
        // continues to showBuyOrAddCartDialog with the names built from it.
        if (isHadToken()) {
            return;
        }
        mPresenter.getUserMessage();

    }

    /**
     * 返回
     */
    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    /**
     * A new dialog is created on every call; the listener that opens CommoditySourceDetailActivity
     * is set after show.
     */
    private void SourcePosterDetailDialog(CommoditySourceGoodsBean data) {
        sourcePosterDetailDialog = SourcePosterDetailDialog.create(getSupportFragmentManager());
        sourcePosterDetailDialog.setCancelOutside(false);
        sourcePosterDetailDialog.setSourceGoodsBean(data);
        sourcePosterDetailDialog.setNewHander();
        sourcePosterDetailDialog.show();
        sourcePosterDetailDialog.setListener(new SourcePosterDetailDialog.PosterListener() {
            @Override
            public void PosterIntoNext() {
                CommoditySourceDetailActivity.start(CommodityDetailActivity.this, data);
            }
        });

    }

    /**
     * Created on the first share and reused; its listener is replaced on every share so that the
     * callbacks use the newest ShareBean.
     */
    private ShareDialog1 dialog;

    /**
     * 发起分享
     */
    @NeedPermission(
            value = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            },
            permissionDenied = Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    private void showBuyOrAddCartDialog(String userName, String shareUserName, String photo) {
        // 先经权限切面检查，再执行分享弹窗
        JoinPoint joinPoint = Factory.makeJP(shareDialogJoinPoint, this, this, new Object[]{userName, shareUserName, photo});
        // The arguments and JoinPoint are packed together with the activity and handed to
        // PermissionMethodAspect's around advice, which deals with the storage permissions named
        // in @NeedPermission before the dialog can show.
        Object[] args = {this, userName, shareUserName, photo, joinPoint};
        PermissionMethodAspect.aspectOf().requestPermissionAround(new CommodityShareDialogClosure(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static entry that takes the activity as a parameter and forwards the three values to the
     * dialog body; the JoinPoint argument is not used.
     */
    static final void showBuyOrAddCartDialogImpl(CommodityDetailActivity activity, String userName, String shareUserName, String photo, JoinPoint joinPoint) {
        activity.showBuyOrAddCartDialogBody(userName, shareUserName, photo);
    }

    /**
     * show is skipped when the dialog is already added, so a second share while it is open only
     * refreshes the listener and its ShareBean.
     */
    private void showBuyOrAddCartDialogBody(String userName, String shareUserName, String photo) {
        if (dialog == null) {
            dialog = ShareDialog1.create(getSupportFragmentManager()).setLayoutRes(R.layout.dialog_share_layout).setCancelOutside(true);
        }

        if (!dialog.isAdded()) {
            dialog.show();
        }
        ShareBean shareBean = new ShareBean();
        shareBean.img = mSharePhoto;
        shareBean.text = mShareTitle;
        shareBean.title = userName;
        shareBean.price = mSharePrice;
        // The share link carries goods id, ownSale, storeId and the user's vip id as referrer, and
        // relies on ShareDetail having set mCommodityId and the share photo, title and price
        // before.
        shareBean.URL = "https://m.shop.example/#/pages/goods/detail?goods_id=" + mCommodityId + "&ownSale=" + mOwnSale + "&storeId=" + storeId + "&referrerId=" + MyAppUtils.getVipId();
        MyLog.e("测试", "==URL==" + shareBean.URL);
        dialog.setListener(new ShareDialog1.IShareListener() {
            @Override
            public void shareType(int index) {

                // Indexes 1 and 2 share the link through SHARE_MEDIA.WEIXIN and WEIXIN_CIRCLE;
                // index 3 builds a poster image; other indexes do nothing.
                switch (index) {
                    case 1:
                        ShareUtils.showShare(CommodityDetailActivity.this, SHARE_MEDIA.WEIXIN, shareBean);
                        break;
                    case 2:
                        ShareUtils.showShare(CommodityDetailActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, shareBean);
                        break;
                    case 3:

                        // The poster dialog gets its ShareBean only when it is first created; user
                        // name, photo and recommendation are set again on every open, and the
                        // listener saves the poster layout as a bitmap.
                        if (mDialog == null) {
                            mDialog = PosterDetailDialog.create(getSupportFragmentManager());
                            mDialog.setCancelOutside(true);
                            mDialog.setShareBean(shareBean);
                        }
                        mDialog.setUserName(shareUserName);
                        mDialog.setPhoto(photo);
                        mDialog.setRecommend(commodityGoodsBean.getRecommend());
                        mDialog.show();
                        mDialog.setListener(new PosterDetailDialog.ShareListener() {
                            @Override
                            public void shareLinearLayout(LinearLayout linearLayout) {
                                SaveBitmapUtils.getBitmapByView(CommodityDetailActivity.this, linearLayout);
                            }
                        });
                        break;
                }
            }


        });
    }

    /**
     * How many of the four outside links passed setGoodsUrlFor3's checks; any value above 0 turns
     * on the panel and lets scrolling hide it.
     */
    private int countUrlFor3;
    /**
     * The layout listener runs once, after the first layout pass: it stores the width of
     * ll_float_t as the slide distance, removes itself and hides the panel, which setGoodsUrlFor3
     * later shows if links exist.
     */
    private void initFloatShopping() {

        ll_float_t.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {

                        int width = ll_float_t.getWidth();
                        moveDistance = width;
                        ll_float_t.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        layout_float_buy.setVisibility(View.GONE);
                    }
                });

        // The panel and the cart icon do the same toggle: expanding slides the panel in if hidden,
        // shows the link row and turns the icon 0 to 180 degrees; collapsing shows the text again
        // and turns it back.
        layout_float_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowGo) {
                    tv_float_t.setVisibility(View.VISIBLE);
                    ll_float_go.setVisibility(View.GONE);
                    isShowGo = false;
                    setHideRotate(mIvCart);
                } else {
                    if (!isShowFloatImage) {
                        showFloatImage(moveDistance);
                    }
                    tv_float_t.setVisibility(View.GONE);
                    ll_float_go.setVisibility(View.VISIBLE);
                    isShowGo = true;
                    setShowRotate(mIvCart);
                }
            }
        });

        mIvCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowGo) {
                    tv_float_t.setVisibility(View.VISIBLE);
                    ll_float_go.setVisibility(View.GONE);
                    isShowGo = false;
                    setHideRotate(mIvCart);
                } else {
                    if (!isShowFloatImage) {
                        showFloatImage(moveDistance);
                    }
                    tv_float_t.setVisibility(View.GONE);
                    ll_float_go.setVisibility(View.VISIBLE);
                    isShowGo = true;
                    setShowRotate(mIvCart);
                }
            }
        });


        // Chooses how to open the link from which apps are installed, checking three packages in
        // order; the dialog's app type tells it which choices to show (6, 5 or 1), and cancelling
        // always falls back to the in-app web page. With no matching app the web page opens
        // directly.
        iv_tmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tmallUrl = goodsUrlFor3.get(0).getTmallUrl();

                if (checkApplication("com.tmall.wireless") && checkApplication("com.jingdong.app.mall")) {
                    if (openAppFro3Dialog == null) {
                        openAppFro3Dialog = OpenAppFro3Dialog.create(getSupportFragmentManager()).setLayoutRes(R.layout.dialog_open_app_layout).setCancelOutside(true);
                    }
                    openAppFro3Dialog.setAppType(6);
                    openAppFro3Dialog.show();
                    openAppFro3Dialog.setListener(new OpenAppFro3Dialog.OnClickListener() {
                        @Override
                        public void OnCancelClick() {
                            HomeScanWedActivity.createWed(CommodityDetailActivity.this, tmallUrl, "1县1特");
                        }

                        @Override
                        public void OnAppClick(int type) {
                            // In the two-app case, choice 2 opens the link in an explicitly named
                            // detail activity of another package, and any other choice uses the
                            // launch intent of the first package with the link as data.
                            if (type == 2) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(tmallUrl));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                                startActivity(intent);
                            } else {
                                Intent intent1 = new Intent();
                                Intent intent = getPackageManager().getLaunchIntentForPackage("com.tmall.wireless");
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(tmallUrl));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);

                            }
                        }
                    });

                } else if (checkApplication("com.tmall.wireless")) {
                    if (openAppFro3Dialog == null) {
                        openAppFro3Dialog = OpenAppFro3Dialog.create(getSupportFragmentManager()).setLayoutRes(R.layout.dialog_open_app_layout).setCancelOutside(true);
                    }
                    openAppFro3Dialog.setAppType(5);
                    openAppFro3Dialog.show();
                    openAppFro3Dialog.setListener(new OpenAppFro3Dialog.OnClickListener() {
                        @Override
                        public void OnCancelClick() {
                            HomeScanWedActivity.createWed(CommodityDetailActivity.this, tmallUrl, "1县1特");
                        }

                        @Override
                        public void OnAppClick(int type) {
                            Intent intent1 = new Intent();
                            Intent intent = getPackageManager().getLaunchIntentForPackage("com.tmall.wireless");
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(tmallUrl));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });
                } else if (checkApplication("com.taobao.taobao")) {
                    if (openAppFro3Dialog == null) {
                        openAppFro3Dialog = OpenAppFro3Dialog.create(getSupportFragmentManager()).setLayoutRes(R.layout.dialog_open_app_layout).setCancelOutside(true);
                    }
                    openAppFro3Dialog.setAppType(1);
                    openAppFro3Dialog.show();
                    openAppFro3Dialog.setListener(new OpenAppFro3Dialog.OnClickListener() {
                        @Override
                        public void OnCancelClick() {
                            HomeScanWedActivity.createWed(CommodityDetailActivity.this, tmallUrl, "1县1特");
                        }

                        @Override
                        public void OnAppClick(int type) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(tmallUrl));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                            startActivity(intent);
                        }
                    });

                } else {
                    HomeScanWedActivity.createWed(CommodityDetailActivity.this, tmallUrl, "1县1特");
                }

            }
        });
        // This link has no app path and always opens in the in-app web page.
        iv_pdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pddUrl = goodsUrlFor3.get(0).getPddUrl();
                HomeScanWedActivity.createWed(CommodityDetailActivity.this, pddUrl, "1县1特");
            }
        });
        iv_jd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String jdUrl = goodsUrlFor3.get(0).getJdUrl();
                // The product id is the last path segment before ".html", taken by getValueByName,
                // so the link must contain ".html".
                String id = getValueByName(jdUrl);

                try {
                    // 只有数字形式的商品ID才能用京东App打开
                    Float.parseFloat(id);
                    if (checkApplication("com.jingdong.app.mall")) {
                        if (openAppFro3Dialog == null) {
                            openAppFro3Dialog = OpenAppFro3Dialog.create(getSupportFragmentManager()).setLayoutRes(R.layout.dialog_open_app_layout).setCancelOutside(true);
                        }
                        openAppFro3Dialog.setAppType(3);
                        openAppFro3Dialog.show();
                        openAppFro3Dialog.setListener(new OpenAppFro3Dialog.OnClickListener() {
                            @Override
                            public void OnCancelClick() {
                                HomeScanWedActivity.createWed(CommodityDetailActivity.this, jdUrl, "1县1特");

                            }

                            @Override
                            public void OnAppClick(int type) {
                                // The id is inserted into the app's deep-link parameters, which
                                // are already percent-encoded, and the deep link is started as a
                                // VIEW intent.
                                String url = "openapp.jdmobile://virtual?params=%7B%22sourceValue%22:%220_productDetail_97%22,%22des%22:%22productDetail%22,%22skuId%22:%22"+id+"%22,%22category%22:%22jump%22,%22sourceType%22:%22PCUBE_CHANNEL%22%7D";
                                Intent intent=new Intent();  //创建一个意向对象
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));  //设置意向的数据
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        });


                    } else {
                        // With a numeric id but no app installed, the link opens in the web page
                        // just as it does for a non-numeric id below.
                        HomeScanWedActivity.createWed(CommodityDetailActivity.this, jdUrl, "1县1特");

                    }

                } catch (NumberFormatException e) {
                    HomeScanWedActivity.createWed(CommodityDetailActivity.this, jdUrl, "1县1特");

                }

            }
        });
        iv_tiktok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the other web-only link, this opens in the in-app web page with the same
                // title.
                String tiktokUrl = goodsUrlFor3.get(0).getTiktokUrl();
                HomeScanWedActivity.createWed(CommodityDetailActivity.this, tiktokUrl, "1县1特");
            }
        });
    }


    /**
     * Turns the icon from 0 to 180 degrees over 200 ms at constant speed; setHideRotate runs -180
     * to 0, which looks the same to the eye as turning back.
     */
    private void setShowRotate(ImageView iv) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(iv, "rotation", 0, 180);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setDuration(200);
        objectAnimator.start();
    }

    private void setHideRotate(ImageView iv) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(iv, "rotation", -180, 0);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setDuration(200);
        objectAnimator.start();
    }

    /**
     * Pulses the icon endlessly: scale 1 to 1.1 to 1 and alpha 1 to 0.5 to 1, each cycle 2000 ms,
     * with repeat count -1 meaning infinite. The set is kept in shotAnimator so onDestroy can stop
     * it.
     */
    private void initShotAnim(ImageView iv) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(iv, "scaleX", 1.0f, 1.1f, 1.0f);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(iv, "scaleY", 1.0f, 1.1f, 1.0f);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(iv, "alpha", 1.0f, 0.5f, 1.0f);
        animatorScaleX.setRepeatCount(-1);
        animatorScaleY.setRepeatCount(-1);
        animatorAlpha.setRepeatCount(-1);
        animatorSet.play(animatorScaleX).with(animatorScaleY).with(animatorAlpha);
        animatorSet.setDuration(2000).start();
        shotAnimator = animatorSet;
    }

    /**
     * Slides the panel left by its measured width over 300 ms; fillAfter keeps it at the end
     * position. The flag changes at the start, so a second scroll event during the slide does not
     * start the animation again.
     */
    private void hideFloatImage(int moveDistance) {
        isShowFloatImage = false;
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, -moveDistance,
                0f, 0f);
        translateAnimation.setDuration(300);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);

        if (layout_float_buy != null) {
            layout_float_buy.startAnimation(animationSet);
        }

    }

    /**
     * The mirror of hideFloatImage: it starts moveDistance to the left and ends at the laid-out
     * position, again with fillAfter.
     */
    private void showFloatImage(int moveDistance) {
        isShowFloatImage = true;
        TranslateAnimation translateAnimation = new TranslateAnimation(-moveDistance, 0f,
                0f, 0f);
        translateAnimation.setDuration(300);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);

        if (layout_float_buy != null) {
            layout_float_buy.startAnimation(animationSet);
        }

    }


    /**
     * Resets the count, then checks the four links of element 0 only, and only when it has a goods
     * id; a link counts if it is non-null, non-empty and matches isHttpUrl. For example valid
     * links for two stores give a count of 2 and two visible icons. Icons are only ever made
     * visible here, never hidden.
     */
    private void setGoodsUrlFor3(List<CommodityGoodsBean.goodsUrlFor3> goodsUrlFor3) {
        countUrlFor3 = 0;
        this.goodsUrlFor3 = goodsUrlFor3;
        if (goodsUrlFor3 != null) {
            if (goodsUrlFor3.size() > 0) {
                if (goodsUrlFor3.get(0).getGoodsId() != null) {
                    if (goodsUrlFor3.get(0).getTmallUrl() != null && goodsUrlFor3.get(0).getTmallUrl().length() > 0 && isHttpUrl(goodsUrlFor3.get(0).getTmallUrl())) {
                        countUrlFor3++;
                        iv_tmall.setVisibility(View.VISIBLE);
                    }

                    if (goodsUrlFor3.get(0).getPddUrl() != null && goodsUrlFor3.get(0).getPddUrl().length() > 0 && isHttpUrl(goodsUrlFor3.get(0).getPddUrl())) {
                        countUrlFor3++;
                        iv_pdd.setVisibility(View.VISIBLE);
                    }
                    if (goodsUrlFor3.get(0).getJdUrl() != null && goodsUrlFor3.get(0).getJdUrl().length() > 0 && isHttpUrl(goodsUrlFor3.get(0).getJdUrl())) {
                        countUrlFor3++;
                        iv_jd.setVisibility(View.VISIBLE);
                    }
                    if (goodsUrlFor3.get(0).getTiktokUrl() != null && goodsUrlFor3.get(0).getTiktokUrl().length() > 0 && isHttpUrl(goodsUrlFor3.get(0).getTiktokUrl())) {
                        countUrlFor3++;
                        iv_tiktok.setVisibility(View.VISIBLE);
                    }
                }

            }


        }
        // The panel and the cart pulse start only when at least one link passed the checks.
        if (countUrlFor3 > 0) {
            layout_float_buy.setVisibility(View.VISIBLE);
            initShotAnim(mIvCart);
        }


    }

    /**
     * Cuts the URL at ".html" and collects characters backward until the last "/", so
     * "a/item/100123.html" yields "100123". Without a slash the whole part before ".html" is
     * returned.
     */
    private static String getValueByName(String url) {
        url = url.substring(0, url.indexOf(".html"));
        StringBuilder sb = new StringBuilder();
        for (int i = url.length(); i >= 1; i--) {
            if ((url.substring(i - 1, i)).equals("/")) {
                return sb.reverse().toString();
            } else {
                sb.append(url.substring(i - 1, i));
            }
        }

        return url;
    }

    public static boolean isHttpUrl(String urls) {
        Pattern WEB_URL = Pattern.compile("(((https|http)?://)?([a-z0-9]+[.])|(www.))"
                + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)");//设置正则表达式
        Matcher matcher = WEB_URL.matcher(urls.trim());//比对
        return matcher.matches();//判断是否匹配
    }


    /**
     * 检测某应用是否已安装
     *
     * @param packageName 应用包名
     * @return 是否已安装
     */
    private boolean checkApplication(String packageName) {
        // Returns false for a null or empty name; otherwise getApplicationInfo throws
        // NameNotFoundException for unknown packages, which is turned into false.
        // GET_UNINSTALLED_PACKAGES also counts packages that were removed but kept their data.
        Logger.d(TAG, "Test,run");
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(TAG, "Test:" + e.toString());
            return false;
        }
    }


}
