/*
 * Shows a traceable product's detail page from a product bean that arrives as JSON in the
 * launching intent, and initData fills the banner, price, origin, chain record, supplier, contact,
 * poster and warehouse views. A scroll listener fades the header in as the page moves through its
 * first screen width. Dialing a contact number and opening the share dialog both go through
 * PermissionMethodAspect: each wrapper builds a join point from a static part made when the class
 * loads, then hands the aspect a closure whose run() calls the matching static Impl method.
 * Sharing needs a stored user token, or the login screen opens instead; the presenter's user-data
 * callbacks then open the share dialogs.
 */
package com.shop.hsz88.ui.detail;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.holder.ShareBean;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.detail.adapter.CommodityWareHouseAdapter;
import com.shop.hsz88.ui.detail.bean.CommoditySourceGoodsBean;
import com.shop.hsz88.ui.detail.dialog.CallDialog;
import com.shop.hsz88.ui.detail.dialog.ShareSourceDetailDialog;
import com.shop.hsz88.ui.detail.dialog.SourceShareDialog;
import com.shop.hsz88.ui.detail.presenter.SourceDetailPresenter;
import com.shop.hsz88.ui.mine.bean.UserCenter;
import com.shop.hsz88.ui.mine.bean.UserMessageBean;
import com.shop.hsz88.utils.DensityUtil;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.utils.MyLog;
import com.shop.hsz88.utils.SaveBitmapUtils;
import com.shop.hsz88.utils.StatusBarUtils;
import com.shop.hsz88.utils.StringUtils;
import com.shop.hsz88.widgets.ShareUtils;
import com.shop.hsz88.widgets.SquareLayout;
import com.shop.hsz88.widgets.banner.BannerView;
import com.shop.hsz88.widgets.banner.CirclePageIndicator;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.misano.permission.annotation.NeedPermission;
import com.misano.permission.aspect.PermissionMethodAspect;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CommoditySourceDetailActivity extends BaseMvpActivity<SourceDetailPresenter> implements CommoditySourceDetailView {

    /**
     * Intent extra key: start() stores the bean under it as JSON, and initView reads it back.
     */
    public static final String SOURCE_GOODS = "SourceGoods";

    /**
     * 权限切面使用的连接点
     */
    private static JoinPoint.StaticPart callPhoneJoinPoint;
    /**
     * Static part for showBuyOrAddCartDialog. Both static parts are filled once by initJoinPoints,
     * and Factory.makeJP reads them on every wrapped call.
     */
    private static JoinPoint.StaticPart shareDialogJoinPoint;

    static {
        // Runs at class load, so both static parts exist before any instance can call callPhone or
        // showBuyOrAddCartDialog.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CommoditySourceDetailActivity.java", CommoditySourceDetailActivity.class);
        // Each static part records a method-execution signature: the declaring type, one String
        // parameter with its name, and a void return. These match the two wrapper methods below.
        callPhoneJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "callPhone", "com.shop.hsz88.ui.detail.CommoditySourceDetailActivity",
                        "java.lang.String", "nub", "", "void"), 350);
        shareDialogJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showBuyOrAddCartDialog",
                        "com.shop.hsz88.ui.detail.CommoditySourceDetailActivity", "java.lang.String", "nickName", "", "void"),
                444);
    }

    @BindView(R.id.ll_status)
    LinearLayout statusBarFix;

    @BindView(R.id.iv_back)
    ImageView ivBack; //返回
    @BindView(R.id.iv_header)
    LinearLayout ivHeader; //头部
    @BindView(R.id.tv_goods_detail)
    TextView tvGoodsDetail; //商品详情

    @BindView(R.id.rv_commodity)
    ScrollView rvCommodity;

    /**
     * 商品图片
     */
    @BindView(R.id.sl_banner)
    SquareLayout slBanner;

    /**
     * Swipeable product image banner; initData gives it the picture URL list and an indicator
     * sized by the picture count.
     */
    @BindView(R.id.banner_view)
    BannerView<String> bannerView;


    @BindView(R.id.tv_title)
    TextView tvTitle; //商品名称

    @BindView(R.id.tv_price)
    TextView tvPrice; //商品价格

    @BindView(R.id.tv_code)
    TextView tvCode; //商品编号

    @BindView(R.id.tv_brand)
    TextView tvBrand; //商品品牌

    @BindView(R.id.tv_county)
    TextView tvCounty; //商品产地

    @BindView(R.id.tv_card_code)
    TextView tvCardCode; //商品身份证号

    @BindView(R.id.tv_transaction_hash)
    TextView tvTransactionHash; //商品区块链交易哈希

    @BindView(R.id.tv_timestamp)
    TextView tvTimestamp; //商品区块链交易时间


    @BindView(R.id.cv_basic)
    CardView cvBasic; //基本信息
    /**
     * 品牌
     */

    @BindView(R.id.cv_brand)
    CardView cvBrand; //品牌

    @BindView(R.id.tv_brand_name)
    TextView tvBrandName; //品牌名称

    @BindView(R.id.tv_brand_address)
    TextView tvBrandAddress; //品牌地址


    @BindView(R.id.cv_supplier)
    CardView cvSupplier; //供应商

    @BindView(R.id.iv_supplier)
    ImageView ivSupplier; //供应商头像

    @BindView(R.id.tv_operational_name)
    TextView tvOperationalName; //供应商运营姓名

    @BindView(R.id.tv_operational_phone)
    TextView tvOperationalPhone; //供应商运营电话

    @BindView(R.id.tv_brand_company)
    TextView tvBrandCompany; //供应商名称

    @BindView(R.id.tv_company_description)
    TextView tvCompanyDescription; //供应商公司描述

    @BindView(R.id.tv_supplier_address)
    TextView tvSupplierAddress; //供应商公司地址

    @BindView(R.id.cv_id)
    CardView cvId; //溯源数据上链存证完整溯源信息请长按复制，并自动查找解析

    @BindView(R.id.ll_suyuan_id)
    LinearLayout llSuyuanId; //溯源ID 背景

    @BindView(R.id.tv_suyuan_id)
    TextView tvSuyuanId; //溯源ID

    @BindView(R.id.ll_suyuan_message)
    LinearLayout llSuyuanMessage; //长按溯源ID复制整个溯源信息

    @BindView(R.id.rl_fangwei)
    RelativeLayout rlFangwei; //防伪

    @BindView(R.id.rc_warehouse)
    RecyclerView rcWarehouse; //仓库列表

    @BindView(R.id.iv_into)
    ImageView ivInto; //进入

    @BindView(R.id.rl_qrcode)
    RelativeLayout rlQrcode; //二维码

    @BindView(R.id.iv_goto)
    ImageView ivGoto; //去看看

    @BindView(R.id.rl_haibao)
    RelativeLayout rlHaibao; //长按保存分享海报

    @BindView(R.id.tv_title_haibao)
    TextView tvTitleHaibao; //商品名称

    @BindView(R.id.tv_place)
    TextView tvPlace; //商品产地

    @BindView(R.id.tv_shelf_time)
    TextView tvShelfTime; //商品上架

    @BindView(R.id.tv_exclusive_name)
    TextView tvExclusiveName; //服务对接名称

    @BindView(R.id.tv_exclusive_phone)
    TextView tvExclusivePhone; //服务对接电话

    @BindView(R.id.tv_supplier_name)
    TextView tvSupplierName; //服务对接企业

    /**
     * Poster container; initView sets its size from the screen width.
     */
    @BindView(R.id.rl_suyuan_poster)
    RelativeLayout llSuyuanPoster; //溯源海报

    @BindView(R.id.rl_suyuan_qrcode)
    RelativeLayout rlSuyuanQrcode; //溯源二维码

    @BindView(R.id.iv_suyuan_qrcode)
    ImageView ivSuyuanQrcode; //二维码


    /**
     * Passes the bean as a JSON string. initView parses it into a new instance, so changes made on
     * this page never reach the caller's object.
     */
    public static void start(Context context, CommoditySourceGoodsBean sourceGoodsBean) {
        Intent intent = new Intent(context, CommoditySourceDetailActivity.class);
        intent.putExtra(SOURCE_GOODS, new Gson().toJson(sourceGoodsBean));
        context.startActivity(intent);
    }

    /**
     * Parsed product data. It stays null when the extra is missing, and initData then returns
     * before binding any view.
     */
    private CommoditySourceGoodsBean commoditySourceGoodsBean;
    /**
     * Screen width in pixels, set by initView. It sizes the poster and sets the scroll distance
     * over which the header fades in.
     */
    private int sreenWidth;

    @Override
    protected SourceDetailPresenter createPresenter() {
        return new SourceDetailPresenter(CommoditySourceDetailActivity.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_source_detail;
    }


    /**
     * Must run before any binding, because it parses the bean and sets sreenWidth; initData and
     * the scroll listener both use these later.
     */
    private void initView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setStatusBarColor(true, true, R.color.transparent);
        setReloadStateColor();
        String sourceGoodsBean = getIntent().getStringExtra(SOURCE_GOODS);
        // Gson returns null for a null string, which is how a missing extra reaches the early
        // return in initData.
        commoditySourceGoodsBean = new Gson().fromJson(sourceGoodsBean, CommoditySourceGoodsBean.class);

        /**
         * 海报图片 因为图片是1309*1160的比例。所以转换
         */
        WindowManager wm = (WindowManager) QdzApplication.getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        sreenWidth = wm.getDefaultDisplay().getWidth();
        // Poster width is the screen width minus the dp_15 dimension, and the height keeps the
        // 1309:1160 ratio using integer division. For example, a 1080 px screen and a 45 px
        // dimension give width 1035 and height 1035*1160/1309 = 917.
        int with = sreenWidth - QdzApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_15);
        ViewGroup.LayoutParams layoutParams = llSuyuanPoster.getLayoutParams();
        layoutParams.width = with;
        layoutParams.height = with * 1160 / 1309;
        llSuyuanPoster.setLayoutParams(layoutParams);
    }

    /**
     * 状态栏占位高度设为状态栏高度
     */
    private void setReloadStateColor() {
        // The spacer takes the status bar height from StatusBarUtils, reserving that space at the
        // top. The cast requires the spacer's parent to be a LinearLayout.
        if (statusBarFix != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBarFix.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusBarHeight(QdzApplication.getContext());
            statusBarFix.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void initData() {

        // Runs first, because every step below reads the bean it parses.
        initView();

        /**
         * 如果传过来的数据为空，直接返回
         */
        if (commoditySourceGoodsBean == null) {
            return;
        }

        /**
         * 设置商品图片
         */
        bannerView.setData(commoditySourceGoodsBean.getPictureList());
        // setData receives the list even when it is null; the indicator is built only when a list
        // exists, sized by its picture count.
        if (commoditySourceGoodsBean.getPictureList() != null) {
            bannerView.setIndicator(new CirclePageIndicator(this, commoditySourceGoodsBean.getPictureList().size()));
        }
        // Clicking page n opens the image viewer at n. The cast relies on Gson deserialising List
        // fields as ArrayList.
        bannerView.setOnPageClickListener(position -> {
            // 跳转商品详情图片界面
            DetailImagesActivity.start(CommoditySourceDetailActivity.this,
                    (ArrayList<String>) commoditySourceGoodsBean.getPictureList(), position);
        });


        /**设置商品名称
         */
        tvTitle.setText(commoditySourceGoodsBean.getTitle());

        /**设置商品价格
         */
        if (commoditySourceGoodsBean.getLowPrice() == commoditySourceGoodsBean.getTopPrice()) {
            // Equal low and top prices show one formatted value; otherwise the label reads
            // low~top, with both ends formatted by MathUtil.
            tvPrice.setText(MathUtil.priceForAppWithOutSign(commoditySourceGoodsBean.getLowPrice()));
        } else {
            tvPrice.setText(MathUtil.priceForAppWithOutSign(commoditySourceGoodsBean.getLowPrice()) + "~" + MathUtil.priceForAppWithOutSign(commoditySourceGoodsBean.getTopPrice()));
        }

        /**设置商品编号
         */
        tvCode.setText(commoditySourceGoodsBean.getCode());

        /**
         * 设置商品品牌
         */
        tvBrand.setText(commoditySourceGoodsBean.getBrandName());

        /**
         * 设置商品产地
         */
        tvCounty.setText(StringUtils.ReplaceCity(commoditySourceGoodsBean.getProvinceName(), commoditySourceGoodsBean.getCityName(), commoditySourceGoodsBean.getCountyName()));

        /**
         * 设置商品身份证
         */
        tvCardCode.setText(commoditySourceGoodsBean.getIdCardCode());

        /**设置商品哈希值
         */
        if (commoditySourceGoodsBean.getSourceData() != null && !commoditySourceGoodsBean.getSourceData().isEmpty() && commoditySourceGoodsBean.getSourceData().get(0) != null) {
            // Only the first source-data entry is shown. The guard skips a null list, an empty
            // list or a null first entry, and the label then keeps its layout text.
            tvTransactionHash.setText(commoditySourceGoodsBean.getSourceData().get(0).getTransactionHash());
        }

        /**
         * 设置商品时间戳
         */
        if (commoditySourceGoodsBean.getSourceData() != null && !commoditySourceGoodsBean.getSourceData().isEmpty() && commoditySourceGoodsBean.getSourceData().get(0) != null) {
            tvTimestamp.setText(commoditySourceGoodsBean.getSourceData().get(0).getTimestamp());
        }

        /**
         * 设置供应商头像
         */
        GlideUtils.loadHeadPortraitIsError(this, commoditySourceGoodsBean.getSupplierLogo(), ivSupplier, R.mipmap.ic_store_source_default_avatar);

        /**
         * 设置供应商名称
         */
        tvBrandCompany.setText(commoditySourceGoodsBean.getSupplierName());

        /**
         * 设置供应商公司描述
         */
        tvCompanyDescription.setText(commoditySourceGoodsBean.getCompanyDescription());


        /**
         * 设置供应商地址
         */
        tvSupplierAddress.setText(commoditySourceGoodsBean.getSupplierAddress());

        /**
         * 设置供应商运营
         */
        if (commoditySourceGoodsBean.getOperational() != null && !commoditySourceGoodsBean.getOperational().isEmpty() && commoditySourceGoodsBean.getOperational().get(0) != null) {
            // The operational contact's name and phone both come from the first entry, guarded the
            // same way as the source data.
            tvOperationalName.setText(commoditySourceGoodsBean.getOperational().get(0).getName());
        }


        if (commoditySourceGoodsBean.getOperational() != null && !commoditySourceGoodsBean.getOperational().isEmpty() && commoditySourceGoodsBean.getOperational().get(0) != null) {
            tvOperationalPhone.setText(commoditySourceGoodsBean.getOperational().get(0).getIphone());
        }

        /**
         * 设置品牌名称
         */
        tvBrandName.setText(commoditySourceGoodsBean.getBrandCompany());

        /**
         * 设置品牌地址
         */
        tvBrandAddress.setText(commoditySourceGoodsBean.getBrandAddress());

        /**
         * 设置海报商品名称
         */
        tvTitleHaibao.setText(commoditySourceGoodsBean.getTitle());

        /**
         * 设置商品产地
         */
        tvPlace.setText(StringUtils.ReplaceCity(commoditySourceGoodsBean.getProvinceName(), commoditySourceGoodsBean.getCityName(), commoditySourceGoodsBean.getCountyName()));

        /**
         * 设置商品上架时间
         */
        if (commoditySourceGoodsBean.getShelfTime() != null && commoditySourceGoodsBean.getShelfTime().length() > 10) {
            // A shelf time longer than ten characters keeps only its first ten; for example, a
            // 19-character value shows characters 0 to 9. Shorter or null values are passed on
            // unchanged.
            tvShelfTime.setText(commoditySourceGoodsBean.getShelfTime().substring(0, 10));
        } else {
            tvShelfTime.setText(commoditySourceGoodsBean.getShelfTime());
        }

        /**
         * 设置服务信息对接名称
         */
        if (commoditySourceGoodsBean.getExclusive() != null && !commoditySourceGoodsBean.getExclusive().isEmpty() && commoditySourceGoodsBean.getExclusive().get(0) != null) {
            // The service contact's name and phone come from the first exclusive entry only, under
            // the same three-part guard.
            tvExclusiveName.setText(commoditySourceGoodsBean.getExclusive().get(0).getName());
        }

        /**
         * 设置服务信息对接电话
         */
        if (commoditySourceGoodsBean.getExclusive() != null && !commoditySourceGoodsBean.getExclusive().isEmpty() && commoditySourceGoodsBean.getExclusive().get(0) != null) {
            tvExclusivePhone.setText(commoditySourceGoodsBean.getExclusive().get(0).getIphone());
        }

        /**
         * 设置服务信息对接企业
         */
        tvSupplierName.setText(commoditySourceGoodsBean.getSupplierName());

        /**
         * 设置溯源id
         */
        tvSuyuanId.setText(commoditySourceGoodsBean.getIdCardCode());


        /**
         * 设置二维码
         */
        Glide.with(this)
                .load("https://static.shop.example/" + commoditySourceGoodsBean.getQrCode())
                .centerCrop()
                .override(800, 800)
                .into(ivSuyuanQrcode);

        /**
         * 设置仓库
         */
        if (commoditySourceGoodsBean.getWarehouseList() != null) {
            // The warehouse list is bound only when present; otherwise the RecyclerView gets no
            // adapter and shows nothing.
            rcWarehouse.setLayoutManager(new LinearLayoutManager(QdzApplication.getContext()));
            CommodityWareHouseAdapter commodityWareHouseAdapter = new CommodityWareHouseAdapter();
            commodityWareHouseAdapter.replaceData(commoditySourceGoodsBean.getWarehouseList());
            rcWarehouse.setAdapter(commodityWareHouseAdapter);
        }


        // The listener is attached last, and only when a bean exists, because the early return
        // above skips it.
        initListener();

    }

    private void initListener() {
        /**
         * 上下滑动的时候标题栏会有变化的动画效果
         */
        rvCommodity.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY falls into three bands. At or above the top, the header is fully
                // transparent; within one screen width, it fades in linearly; beyond that, it is
                // opaque.
                if (scrollY <= 0) {   //设置标题的背景颜色
                    ivHeader.setBackgroundColor(Color.argb(0, 248, 249, 249));
                    tvGoodsDetail.setTextColor(Color.TRANSPARENT);

                } else if (scrollY > 0 && scrollY <= sreenWidth) {   //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
                    // For example, scrollY 540 on a 1080 px screen gives scale 0.5 and alpha
                    // 127.5. That is truncated to 127 and used for both the header background and
                    // the title text.
                    float scale = (float) scrollY / sreenWidth;
                    float alpha = (255 * scale);

                    ivHeader.setBackgroundColor(Color.argb((int) alpha, 248, 249, 249));

                    tvGoodsDetail.setTextColor(Color.argb((int) alpha, 1, 24, 28));

                } else {    //滑动到banner下面设置普通颜色
                    // The opaque colours use the same RGB values the fade ends on, so the switch
                    // at sreenWidth shows no jump in hue.
                    ivHeader.setBackgroundColor(Color.parseColor("#FFF8F9F9"));

                    tvGoodsDetail.setTextColor(Color.parseColor("#FF000000"));

                }
            }
        });


    }

    @OnClick({R.id.iv_back, R.id.rl_fangwei, R.id.iv_share,R.id.iv_suyuan_qrcode,
            R.id.tv_save_share, R.id.tv_operational_phone, R.id.tv_exclusive_phone,R.id.rl_supplier})
    void OnClick(View view) {
        // Each case handles one view id listed in the annotation; other ids never reach this
        // method.
        switch (view.getId()) {
            case R.id.iv_share://弹窗 分享
                /**
                 * 判断是否登录
                 */
                if (!isHadToken()) {
                    // isHadToken returns true after opening login, so user data is requested only
                    // when a token already exists. onUserInfoSuccess is the callback that opens
                    // the link-share dialog.
                    mPresenter.getUserInfo();
                }
                break;
            case R.id.tv_save_share://弹窗分享海报
                /**
                 * 判断是否登录
                 */
                if (!isHadToken()) {
                    // Same token gate. getUserMessage pairs with onUserMessageSuccess, which opens
                    // the poster dialog.
                    mPresenter.getUserMessage();
                }
                break;
            case R.id.iv_back: //关闭
                finish();
                break;
            case R.id.iv_suyuan_qrcode: //查看二维码大图
                // Wraps the QR image address in a one-item list for the image viewer, using the
                // same static prefix as the thumbnail.
                ArrayList<String> list=new ArrayList<>();
                list.add("https://static.shop.example/"+commoditySourceGoodsBean.getQrCode());
                DetailImagesActivity.start(this,list,-1);
                break;
            case R.id.rl_fangwei://点击防伪 区块链
                CommoditySourceDetailCheckActivity.start(CommoditySourceDetailActivity.this, commoditySourceGoodsBean);
                break;
            case R.id.rl_supplier://公司信息
                CommoditySourceDetailCompanyActivity.start(CommoditySourceDetailActivity.this, commoditySourceGoodsBean);
                break;
            case R.id.tv_operational_phone://供应商联系电话
                // Dials only when the first operational contact and its phone exist; otherwise the
                // click does nothing.
                if (commoditySourceGoodsBean.getOperational() != null && !commoditySourceGoodsBean.getOperational().isEmpty() && commoditySourceGoodsBean.getOperational().get(0) != null && commoditySourceGoodsBean.getOperational().get(0).getIphone() != null) {
                    callPhone(commoditySourceGoodsBean.getOperational().get(0).getIphone());
                }
                break;
            case R.id.tv_exclusive_phone://服务对接电话
                if (commoditySourceGoodsBean.getExclusive() != null && !commoditySourceGoodsBean.getExclusive().isEmpty() && commoditySourceGoodsBean.getExclusive().get(0) != null && commoditySourceGoodsBean.getExclusive().get(0).getIphone() != null) {
                    callPhone(commoditySourceGoodsBean.getExclusive().get(0).getIphone());

                }
                break;
        }

    }


    /**
     * The annotation names CALL_PHONE for both the request and the denial; the body itself does
     * not dial but routes through the aspect.
     */
    @NeedPermission(permissionDenied = Manifest.permission.CALL_PHONE, value = Manifest.permission.CALL_PHONE)
    private void callPhone(String nub) {
        // The join point carries this as both this and target, with the number as its single
        // argument, matching the static part's signature.
        JoinPoint joinPoint = Factory.makeJP(callPhoneJoinPoint, this, this, nub);
        PermissionMethodAspect aspect = PermissionMethodAspect.aspectOf();
        // The array order is a contract with CallPhoneClosure.run, which reads index 0 as the
        // activity, 1 as the number and 2 as the join point.
        Object[] state = {this, nub, joinPoint};
        // The aspect's around advice decides whether run() is reached; only then does
        // callPhoneImpl show the dialog.
        aspect.requestPermissionAround(new CallPhoneClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * 获得拨号权限后弹出拨号弹窗
     */
    static final void callPhoneImpl(CommoditySourceDetailActivity activity, String nub, JoinPoint joinPoint) {
        // Static, with the activity passed in explicitly, so it reaches fields through that
        // instance. The dialog is created once and reused, and the number is replaced on every
        // call.
        if (activity.callDialog == null) {
            activity.callDialog = CallDialog.create(activity.getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_call_layout)
                    .setCancelOutside(true);
        }

        activity.callDialog.setNub(nub);
        activity.callDialog.show();
        // The listener is set after show and replaced on each call, so a tap always dials the
        // latest number.
        activity.callDialog.setListener(new CallDialog.OnClickListener() {
            @Override
            public void OnCallClick() {

                // ACTION_DIAL opens the dialer prefilled with the tel: URI; the user still places
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + nub);
                intent.setData(data);
                activity.startActivity(intent);
            }
        });

    }

    /**
     * Lazily created dialogs, one of each kind, kept for the activity's life and reused on later
     * clicks.
     */
    private CallDialog callDialog;
    private ShareSourceDetailDialog mDialog;

    /**
     * 未登录时跳转登录页
     */

    private boolean isHadToken() {
        // Returns true when no token is stored, after starting LoginActivity with extra code 5 and
        // request code 0. Callers go ahead only when it returns false.
        if (TextUtils.isEmpty(MyAppUtils.getUserToken())) {
            Intent intent=new Intent(QdzApplication.mContext, LoginActivity.class);
            intent.putExtra("code",5);
            startActivityForResult(intent,0);
            return true;
        }
        return false;
    }

    @Override
    public void onUserMessageSuccess(BaseModel<UserCenter> userCenter) {
        String nick_name = null;
        String user_tou = null;
        // Name and photo are filled only for result code 10000; any other code still opens the
        // dialog with both set to null.
        if (userCenter.getCode() == 10000) {



            // An empty nickname falls back to the vip id.
            nick_name = !TextUtils.isEmpty(userCenter.getData().getUser().getNickName()) ? userCenter.getData().getUser().getNickName() : userCenter.getData().getUser().getVipId();

            //用户头像
            if (userCenter.getData().getUser().getPhoto() != null && userCenter.getData().getUser().getPhoto().getPath() != null && userCenter.getData().getUser().getPhoto().getName() != null) {

                // A photo with both path and name becomes static prefix + path + "/" + name; for
                // example, path a/b and name c.png end in a/b/c.png. A name without a path is used
                // as it is, and any other case leaves the photo null.
                user_tou = "https://static.shop.example/" + userCenter.getData().getUser().getPhoto().getPath() + "/" + userCenter.getData().getUser().getPhoto().getName();
            } else if (userCenter.getData().getUser().getPhoto() != null && userCenter.getData().getUser().getPhoto().getPath() == null && userCenter.getData().getUser().getPhoto().getName() != null) {

                user_tou = userCenter.getData().getUser().getPhoto().getName();
            }

        }

        /**
         * 弹窗
         */
        if (mDialog == null) {
            // The goods bean is set only when the dialog is first created; name and photo are
            // refreshed on every success.
            mDialog = ShareSourceDetailDialog.create(getSupportFragmentManager());
            mDialog.setSourceGoodsBean(commoditySourceGoodsBean);
        }
        mDialog.setNickName(nick_name);
        mDialog.setUserPhoto(user_tou);
        mDialog.show();
        mDialog.setListener(new ShareSourceDetailDialog.PosterListener() {
            @Override
            public void PosterSave(RelativeLayout llSuyuanPoster) {
                // Each callback receives the dialog's own poster layout. Save stores it as an
                // image through SaveBitmapUtils, while the two share callbacks render it to a
                // Bitmap and send it to WEIXIN or WEIXIN_CIRCLE.
                SaveBitmapUtils.SaveBitmapByView(CommoditySourceDetailActivity.this, llSuyuanPoster);
            }

            @Override
            public void ShareSourcePicToWEIXIN(RelativeLayout llSuyuanPoster) {
                Bitmap bitmap = SaveBitmapUtils.getBitmap(CommoditySourceDetailActivity.this, llSuyuanPoster);
                ShareUtils.WxBitmapShare(CommoditySourceDetailActivity.this, bitmap, SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void ShareSourcePicToWEIXIN_CIRCLE(RelativeLayout llSuyuanPoster) {

                Bitmap bitmap = SaveBitmapUtils.getBitmap(CommoditySourceDetailActivity.this, llSuyuanPoster);
                ShareUtils.WxBitmapShare(CommoditySourceDetailActivity.this, bitmap, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
    }



    @Override
    public void onUserInfoSuccess(UserMessageBean bean) {
        if (bean != null) {


            String text;
            // The share sentence starts with the nickname, or with the invite code when the
            // nickname is empty. A null bean shows nothing.
            if (!TextUtils.isEmpty(bean.getNickName())) {
                text=bean.getNickName()+"分享了一个1县1特溯源商品给你，快来看看吧~!";
            } else {
                text=bean.getInvite_code()+"分享了一个1县1特溯源商品给你，快来看看吧~!";

            }
            // The whole sentence is passed as the nickName argument and becomes the share text.
            showBuyOrAddCartDialog(text);
        }
    }


    /**
     * Requests read and write external storage; denial is tied to the write permission.
     */
    @NeedPermission(permissionDenied = Manifest.permission.WRITE_EXTERNAL_STORAGE, value = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void showBuyOrAddCartDialog(String nickName) {
        JoinPoint joinPoint = Factory.makeJP(shareDialogJoinPoint, this, this, nickName);
        PermissionMethodAspect aspect = PermissionMethodAspect.aspectOf();
        // Same contract as callPhone: the index order must match ShareDialogClosure.run.
        Object[] state = {this, nickName, joinPoint};
        aspect.requestPermissionAround(new ShareDialogClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * 获得存储权限后弹出分享弹窗
     */
    static final void showBuyOrAddCartDialogImpl(CommoditySourceDetailActivity activity, String nickName, JoinPoint joinPoint) {
        // Reached from ShareDialogClosure.run. The dialog is built once, while the share bean and
        // the listener are rebuilt on each call.
        if (activity.dialog == null) {
            activity.dialog = SourceShareDialog.create(activity.getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_source_share_layout)
                    .setCancelOutside(true);
        }
        activity.dialog.show();
        ShareBean bean = new ShareBean();
        // The image is the first picture URL, so this expects a non-empty picture list.
        bean.img = activity.commoditySourceGoodsBean.getPictureList().get(0);
        bean.text = nickName;
        bean.title = "1县1特-商品溯源";
        /*推广连接*/
        bean.URL = "https://m.shop.example/#/pages/goods/source?id=" + activity.commoditySourceGoodsBean.getId() + "&referrerId=" + MyAppUtils.getVipId();
        // The link combines the goods id with the current user's vip id as referrerId, and is
        // logged under the tag 测试.
        MyLog.e("测试", "==URL==" + bean.URL);

        // Type 1 shares to WEIXIN and 2 to WEIXIN_CIRCLE; any other value is ignored.
        activity.dialog.setListener(type -> {
            switch (type) {
                case 1:
                    ShareUtils.showShare(activity, SHARE_MEDIA.WEIXIN, bean);
                    break;
                case 2:
                    ShareUtils.showShare(activity, SHARE_MEDIA.WEIXIN_CIRCLE, bean);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Link-share dialog created by showBuyOrAddCartDialogImpl; it is separate from mDialog, which
     * holds the poster dialog.
     */
    private SourceShareDialog dialog;
}
