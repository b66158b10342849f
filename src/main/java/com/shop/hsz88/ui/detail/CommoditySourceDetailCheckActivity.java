/*
 * Shows the detail page of one product, rebuilt from a JSON extra that start writes, and handles
 * the calling and sharing actions on it. initData first calls initView, which parses the bean and
 * sizes the poster. It then fills the banner, price, source-data, supplier, contact, poster and
 * warehouse views from the commoditySourceGoodsBean field, which the click handler and both
 * dialogs read later. Share clicks first go through isHadToken, which sends users without a token
 * to LoginActivity. For logged-in users the activity asks the presenter for data, and
 * onUserMessageSuccess or onUserInfoSuccess opens the poster dialog or the link-share dialog.
 */
package com.shop.hsz88.ui.detail;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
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
import com.shop.hsz88.adapter.CommonAdapter;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.holder.ShareBean;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.detail.adapter.CommodityWareHouseAdapter;
import com.shop.hsz88.ui.detail.bean.CommoditySourceGoodsBean;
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
import com.shop.hsz88.utils.StringUtils;
import com.shop.hsz88.widgets.ShareUtils;
import com.shop.hsz88.widgets.banner.BannerView;
import com.shop.hsz88.widgets.banner.CirclePageIndicator;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.misano.permission.annotation.NeedPermission;

import java.util.ArrayList;

public class CommoditySourceDetailCheckActivity extends BaseMvpActivity<SourceDetailPresenter> implements CommoditySourceDetailView {
    /**
     * Intent extra key under which start stores the bean as a JSON string and initView reads it
     * back.
     */
    public static final String SOURCE_GOODS = "SourceGoods";
    /**
     * Set once in initView and read by initData, the click handler and both dialog builders; it
     * stays null when the extra is missing.
     */
    private CommoditySourceGoodsBean commoditySourceGoodsBean; //详情数据
    @BindView(R.id.rc_warehouse)
    RecyclerView rcWarehouse; //仓库地址
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_block_chain)
    TextView tvBlockChain;
    @BindView(R.id.iv_goto)
    ImageView ivGoto;

    //Banner商品图片
    @BindView(R.id.banner_view)
    BannerView<String> bannerView;
    @BindView(R.id.iv_header)
    RelativeLayout ivHeader;


    @BindView(R.id.tv_title)
    TextView tvTitle; //标题
    @BindView(R.id.tv_price)
    TextView tvPrice; //价格
    @BindView(R.id.tv_code)
    TextView tvCode; //一品一码

    @BindView(R.id.tv_brand)
    TextView tvBrand; //品牌
    @BindView(R.id.tv_county)
    TextView tvCounty; //产地

    //hash+时间
    @BindView(R.id.tv_transaction_hash)
    TextView tvTransactionHash;
    @BindView(R.id.tv_check_transaction_hash)
    TextView tvCheckTransactionHash;
    @BindView(R.id.tv_timestamp)
    TextView tvTimestamp;
    @BindView(R.id.tv_check_timestamp)
    TextView tvCheckTimestamp;

    @BindView(R.id.tv_card_code)
    TextView tvCardCode;
    @BindView(R.id.tv_check_card_code)
    TextView tvCheckCardCode;

    //供应商
    @BindView(R.id.iv_supplier)
    ImageView ivSupplier;
    @BindView(R.id.cv_iv_supplier)
    CardView cvIvSupplier;
    @BindView(R.id.tv_brand_company)
    TextView tvBrandCompany;
    @BindView(R.id.tv_company_description)
    TextView tvCompanyDescription;
    @BindView(R.id.tv_supplier_address)
    TextView tvSupplierAddress;

    //联系人
    @BindView(R.id.tv_operational_name)
    TextView tvOperationalName;
    @BindView(R.id.tv_operational_phone)
    TextView tvOperationalPhone;


    @BindView(R.id.tv_brand_name)
    TextView tvBrandName; //品牌公司名称
    @BindView(R.id.tv_brand_address)
    TextView tvBrandAddress;//品牌公司地址


    @BindView(R.id.cv_basic)
    CardView cvBasic;

    @BindView(R.id.tv_basic_title)
    TextView tvBasicTitle; //商品标题


    @BindView(R.id.cv_brand)
    CardView cvBrand;

    @BindView(R.id.rv_commodity)
    ScrollView rvCommodity;//详情

    @BindView(R.id.cv_check_id)
    CardView cvCheckId;
    @BindView(R.id.cv_id)
    CardView cvId;
    @BindView(R.id.layout_check_1)
    LinearLayout layoutCheck1;


    @BindView(R.id.cv_supplier)
    CardView cvSupplier; //供应商公司部分

    @BindView(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @BindView(R.id.ll_suyuan_id)
    LinearLayout llSuyuanId;


    @BindView(R.id.tv_suyuan_id)
    TextView tvSuyuanId; //溯源码

    @BindView(R.id.iv_suyuan_qrcode)
    ImageView ivSuyuanQrcode;
    @BindView(R.id.rl_suyuan_qrcode)
    RelativeLayout rlSuyuanQrcode;


    @BindView(R.id.sl_banner)
    CardView slBanner;


    @BindView(R.id.rl_suyuan_poster)
    RelativeLayout rlSuyuanPoster; //溯源海报
    @BindView(R.id.tv_title_haibao)
    TextView tvTitleHaibao;//商品名称

    @BindView(R.id.tv_place)
    TextView tvPlace;  //产地

    @BindView(R.id.tv_shelf_time)
    TextView tvShelfTime;
    @BindView(R.id.tv_exclusive_name)
    TextView tvExclusiveName; //专属人
    @BindView(R.id.tv_exclusive_phone)
    TextView tvExclusivePhone; //专属电话
    @BindView(R.id.ll_suyuan_message)
    LinearLayout llSuyuanMessage; //溯源信息
    @BindView(R.id.rl_qrcode)
    RelativeLayout rlQrcode;//二维码
    @BindView(R.id.rl_fangwei)
    RelativeLayout rlFangwei;//防伪
    @BindView(R.id.rl_haibao)
    RelativeLayout rlHaibao;//海报
    @BindView(R.id.tv_goods_detail)
    TextView tvGoodsDetail;
    private View viewModule;
    private CommonAdapter mCommonAdapter;
    private SourceShareDialog dialog;
    private ShareSourceDetailDialog mDialog;


    /**
     * Serializes the whole bean with Gson so it can travel as one String extra; initView reverses
     * this with the same key.
     */
    public static void start(Context context, CommoditySourceGoodsBean commoditySourceGoodsBeans) {
        Intent intent = new Intent(context, CommoditySourceDetailCheckActivity.class);
        intent.putExtra(SOURCE_GOODS, new Gson().toJson(commoditySourceGoodsBeans));
        context.startActivity(intent);
    }

    @Override
    protected SourceDetailPresenter createPresenter() {
        return new SourceDetailPresenter(this);
    }

    /**
     * Not an override; initData calls it before touching any view data, so the bean must be parsed
     * here first.
     */
    protected void initView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        String sourceGoods = getIntent().getStringExtra(SOURCE_GOODS);
        // Gson returns null for a null string, so a missing extra leaves the field null and
        // initData stops early.
        commoditySourceGoodsBean = new Gson().fromJson(sourceGoods, CommoditySourceGoodsBean.class);

        // Uses the application context's WindowManager to read the full display width in pixels.
        int mScreenWidth = ((WindowManager) QdzApplication.getContext().getSystemService(QdzApplication.getContext().WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();
        // The poster width is the screen width minus the dp_15 dimension. The height keeps a
        // 1309:1160 ratio, multiplied before dividing so integer math loses little. For example, a
        // width of 1065 gives 1065 * 1160 / 1309 = 943.
        int width = mScreenWidth - (int) QdzApplication.getContext().getResources().getDimension(R.dimen.dp_15);
        ViewGroup.LayoutParams layoutParams = rlSuyuanPoster.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width * 1160 / 1309;
        rlSuyuanPoster.setLayoutParams(layoutParams);
    }

    @Override
    protected void initData() {
        // initView must run first because it fills commoditySourceGoodsBean; without it the null
        // check below would always return.
        initView();

        if (commoditySourceGoodsBean == null) {
            return;
        }

        // The banner gets the picture list even if it is null. An indicator with one dot per
        // picture is added only when the list exists.
        bannerView.setData(commoditySourceGoodsBean.getPictureList());
        if (commoditySourceGoodsBean.getPictureList() != null) {
            bannerView.setIndicator(new CirclePageIndicator(this, commoditySourceGoodsBean.getPictureList().size()));
        }
        bannerView.setOnPageClickListener(new BannerView.OnPageClickListener() {
            @Override
            public void onPageClick(int position) {
                // Opens the full-screen image viewer on the tapped page, passing the same picture
                // list and the clicked position.
                DetailImagesActivity.start(CommoditySourceDetailCheckActivity.this, (ArrayList<String>) commoditySourceGoodsBean.getPictureList(), position);
            }
        });

        tvTitle.setText(commoditySourceGoodsBean.getTitle());
        tvBasicTitle.setText(commoditySourceGoodsBean.getTitle()); //标题

        //价格
        if (commoditySourceGoodsBean.getLowPrice() == commoditySourceGoodsBean.getTopPrice()) {
            // When the low and top prices compare equal, a single formatted price is shown.
            // Otherwise a range such as low~top is built from the two formatted values.
            tvPrice.setText(MathUtil.priceForAppWithOutSign(commoditySourceGoodsBean.getLowPrice()));
        } else {
            String value = MathUtil.priceForAppWithOutSign(commoditySourceGoodsBean.getLowPrice()) + "~" + MathUtil.priceForAppWithOutSign(commoditySourceGoodsBean.getTopPrice());
            tvPrice.setText(value);
        }


        //基本信息
        tvCode.setText(commoditySourceGoodsBean.getCode());
        tvBrand.setText(commoditySourceGoodsBean.getBrandName());

        // The place text is built from the province, city and county names by
        // StringUtils.ReplaceCity. The poster's tvPlace uses the same call.
        tvCounty.setText(StringUtils.ReplaceCity(commoditySourceGoodsBean.getProvinceName(), commoditySourceGoodsBean.getCityName(), commoditySourceGoodsBean.getCountyName()));
        // The ID-card code fills both the plain and the check-section fields, and later tvSuyuanId
        // as well.
        tvCardCode.setText(commoditySourceGoodsBean.getIdCardCode());
        tvCheckCardCode.setText(commoditySourceGoodsBean.getIdCardCode());

        // Only the first source-data entry is shown, and only after checking that the list is
        // non-null, non-empty and that its first element is non-null. Otherwise the hash and
        // timestamp views keep their layout defaults.
        if (commoditySourceGoodsBean.getSourceData() != null && !commoditySourceGoodsBean.getSourceData().isEmpty() && commoditySourceGoodsBean.getSourceData().get(0) != null) {
            tvTransactionHash.setText(commoditySourceGoodsBean.getSourceData().get(0).getTransactionHash());
            tvCheckTransactionHash.setText(commoditySourceGoodsBean.getSourceData().get(0).getTransactionHash());
            tvTimestamp.setText(commoditySourceGoodsBean.getSourceData().get(0).getTimestamp());
            tvCheckTimestamp.setText(commoditySourceGoodsBean.getSourceData().get(0).getTimestamp());
        }

        //供应商logo
        GlideUtils.loadHeadPortraitIsError(this, commoditySourceGoodsBean.getSupplierLogo(), ivSupplier, R.mipmap.ic_store_source_default_avatar);
        tvBrandCompany.setText(commoditySourceGoodsBean.getSupplierName());
        //供应商简介
        tvCompanyDescription.setText(commoditySourceGoodsBean.getCompanyDescription());
        //供应商地址
        tvSupplierAddress.setText(commoditySourceGoodsBean.getSupplierAddress());


        //联系人
        if (commoditySourceGoodsBean.getOperational() != null && !commoditySourceGoodsBean.getOperational().isEmpty() && commoditySourceGoodsBean.getOperational().get(0) != null) {
            // As with source data, only the first operational contact is used. The same
            // first-entry guard applies, and the click handler repeats it before dialing.
            tvOperationalName.setText(commoditySourceGoodsBean.getOperational().get(0).getName());
            tvOperationalPhone.setText(commoditySourceGoodsBean.getOperational().get(0).getIphone());
        }


        //品牌公司
        tvBrandName.setText(commoditySourceGoodsBean.getBrandCompany());
        tvBrandAddress.setText(commoditySourceGoodsBean.getBrandAddress());


        //供应商名称
        tvSupplierName.setText(commoditySourceGoodsBean.getSupplierName());
        //溯源码id
        tvSuyuanId.setText(commoditySourceGoodsBean.getIdCardCode());


        //二维码
        Glide.with(this).load("https://static.shop.example/" + commoditySourceGoodsBean.getQrCode()).centerCrop().override(800, 800).into(ivSuyuanQrcode);
        //海报
        tvTitleHaibao.setText(commoditySourceGoodsBean.getTitle());
        tvPlace.setText(StringUtils.ReplaceCity(commoditySourceGoodsBean.getProvinceName(), commoditySourceGoodsBean.getCityName(), commoditySourceGoodsBean.getCountyName()));
        //只显示日期部分
        if (commoditySourceGoodsBean.getShelfTime() != null && commoditySourceGoodsBean.getShelfTime().length() > 10) {
            tvShelfTime.setText(commoditySourceGoodsBean.getShelfTime().substring(0, 10));
        } else {
            tvShelfTime.setText(commoditySourceGoodsBean.getShelfTime());
        }

        //专属

        if (commoditySourceGoodsBean.getExclusive() != null && !commoditySourceGoodsBean.getExclusive().isEmpty() && commoditySourceGoodsBean.getExclusive().get(0) != null) {
            tvExclusiveName.setText(commoditySourceGoodsBean.getExclusive().get(0).getName());
            tvExclusivePhone.setText(commoditySourceGoodsBean.getExclusive().get(0).getIphone());
        }


        //仓库
        if (commoditySourceGoodsBean.getWarehouseList() != null) {
            rcWarehouse.setLayoutManager(new LinearLayoutManager(QdzApplication.getContext()));
            CommodityWareHouseAdapter commodityWareHouseAdapter = new CommodityWareHouseAdapter();
            commodityWareHouseAdapter.replaceData(commoditySourceGoodsBean.getWarehouseList());
            rcWarehouse.setAdapter(commodityWareHouseAdapter);
        }

        // The block-chain link is hidden when there is no usable first source-data entry or its
        // transaction hash is null or empty. INVISIBLE keeps its space in the layout. Nothing here
        // makes it visible again, so its shown state comes from the layout.
        if (commoditySourceGoodsBean.getSourceData() == null || commoditySourceGoodsBean.getSourceData().isEmpty() || commoditySourceGoodsBean.getSourceData().get(0) == null || commoditySourceGoodsBean.getSourceData().get(0).getTransactionHash() == null
                || commoditySourceGoodsBean.getSourceData().get(0).getTransactionHash().equals("")) {
            tvBlockChain.setVisibility(View.INVISIBLE);
        }


    }


    /**
     * One Butter Knife handler for all clickable views, dispatched on the view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_suyuan_qrcode, R.id.rl_supplier, R.id.tv_block_chain, R.id.tv_save_share, R.id.tv_operational_phone, R.id.tv_exclusive_phone})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_operational_phone:
                // Dials only when the first operational entry exists and has a non-null phone,
                // mirroring the guard used when the text was filled.
                if (commoditySourceGoodsBean.getOperational() != null && !commoditySourceGoodsBean.getOperational().isEmpty() && commoditySourceGoodsBean.getOperational().get(0) != null && commoditySourceGoodsBean.getOperational().get(0).getIphone() != null) {
                    callPhone(commoditySourceGoodsBean.getOperational().get(0).getIphone());
                }
                break;

            case R.id.tv_exclusive_phone:
                if (commoditySourceGoodsBean.getExclusive() != null && !commoditySourceGoodsBean.getExclusive().isEmpty() && commoditySourceGoodsBean.getExclusive().get(0) != null && commoditySourceGoodsBean.getExclusive().get(0).getIphone() != null) {
                    callPhone(commoditySourceGoodsBean.getExclusive().get(0).getIphone());
                }
                break;
            case R.id.tv_save_share:
                // isHadToken returns true when the user is not logged in, after starting
                // LoginActivity. So the presenter's getUserMessage request runs only with a stored
                // token. The poster dialog is opened in onUserMessageSuccess.
                if (!isHadToken()) {
                    mPresenter.getUserMessage();
                }
                break;
            case R.id.iv_suyuan_qrcode:
                // The viewer takes a list, so the single QR URL is wrapped in a one-item list and
                // passed with position -1.
                ArrayList<String> webs = new ArrayList<>();
                webs.add("https://static.shop.example/" + commoditySourceGoodsBean.getQrCode());
                DetailImagesActivity.start(CommoditySourceDetailCheckActivity.this, webs, -1);
                break;
            case R.id.rl_supplier: //跳转到公司详情
                CommoditySourceDetailCompanyActivity.start(this, commoditySourceGoodsBean);
                break;
            case R.id.tv_block_chain:
                CommoditySourceDetailBlockChainActivity.start(this, commoditySourceGoodsBean);
                break;
            case R.id.iv_share:
                // Same login gate as the save-share button, but it calls getUserInfo. The
                // link-share dialog is opened from onUserInfoSuccess.
                if (!isHadToken()) {
                    mPresenter.getUserInfo();
                }
                break;
        }
    }

    /**
     * Annotated to require CALL_PHONE. ACTION_DIAL with a tel: URI opens the dialer with the
     * number filled in rather than placing the call.
     */
    @NeedPermission(value = {Manifest.permission.CALL_PHONE}, permissionDenied = Manifest.permission.CALL_PHONE)
    private void callPhone(String nub) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + nub);
        intent.setData(data);
        this.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_source_detail_check;
    }

    /**
     * 未登录时跳转登录页并返回true
     */
    private boolean isHadToken() {
        // An empty or null token counts as logged out. LoginActivity is started for result with
        // request code 0 and a "code" extra of 5.
        String token = MyAppUtils.getUserToken();
        if (TextUtils.isEmpty(token)) {
            startActivityForResult(new Intent(QdzApplication.mContext, LoginActivity.class).putExtra("code", 5), 0);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Name and photo stay null unless the response code is 10000, yet the dialog is still shown,
     * so a failed lookup opens the poster without user details.
     */
    @Override
    public void onUserMessageSuccess(BaseModel<UserCenter> bean) {
        String imgUrl = null;
        String name = null;
        if (bean.getCode() == 10000) {
            // The display name falls back to the VIP id when the nickname is empty or null.
            name = !TextUtils.isEmpty(bean.getData().getUser().getNickName()) ? bean.getData().getUser().getNickName() : bean.getData().getUser().getVipId();

            // With both a path and a file name, the avatar URL is the static prefix, then the
            // path, then "/", then the name. With no path but a name, the name is used as a
            // complete URL. Any other shape leaves imgUrl null.
            if (bean.getData().getUser().getPhoto() != null && bean.getData().getUser().getPhoto().getPath() != null && bean.getData().getUser().getPhoto().getName() != null) {
                imgUrl = "https://static.shop.example/" + bean.getData().getUser().getPhoto().getPath() + "/" + bean.getData().getUser().getPhoto().getName();
            } else if (bean.getData().getUser().getPhoto() != null && bean.getData().getUser().getPhoto().getPath() == null && bean.getData().getUser().getPhoto().getName() != null) {
                imgUrl = bean.getData().getUser().getPhoto().getName();
            }
        }

        // The poster dialog is created once and reused, so the goods bean is attached only on
        // first creation. The name and photo are refreshed on every call.
        if (mDialog == null) {
            mDialog = ShareSourceDetailDialog.create(getSupportFragmentManager());
            mDialog.setSourceGoodsBean(commoditySourceGoodsBean);

        }
        mDialog.setNickName(name);
        mDialog.setUserPhoto(imgUrl);
        mDialog.show();

        // The listener is replaced after each show. Saving renders the passed poster layout
        // through SaveBitmapUtils, and the two share callbacks render it to a bitmap for the
        // WEIXIN or WEIXIN_CIRCLE target.
        mDialog.setListener(new ShareSourceDetailDialog.PosterListener() {
            @Override
            public void PosterSave(RelativeLayout rlBigPoster) {
                SaveBitmapUtils.SaveBitmapByView(CommoditySourceDetailCheckActivity.this, rlBigPoster);
            }

            @Override
            public void ShareSourcePicToWEIXIN(RelativeLayout view) {
                Bitmap bitmapView = SaveBitmapUtils.getBitmap(CommoditySourceDetailCheckActivity.this, view);
                ShareUtils.WxBitmapShare(CommoditySourceDetailCheckActivity.this, bitmapView, SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void ShareSourcePicToWEIXIN_CIRCLE(RelativeLayout view) {
                Bitmap bitmapView = SaveBitmapUtils.getBitmap(CommoditySourceDetailCheckActivity.this, view);
                ShareUtils.WxBitmapShare(CommoditySourceDetailCheckActivity.this, bitmapView, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });


    }

    @Override
    public void onUserInfoSuccess(UserMessageBean bean) {
        // A null bean opens nothing. Otherwise the share text starts with the nickname, or the
        // invite code when the nickname is empty, followed by a fixed sentence.
        if (bean != null) {
            String title = !TextUtils.isEmpty(bean.getNickName()) ? bean.getNickName() + "分享了一个1县1特溯源商品给你，快来看看吧~!" : bean.getInvite_code() + "分享了一个1县1特溯源商品给你，快来看看吧~!";
            showBuyOrAddCartDialog(title);
        }
    }

    /**
     * Annotated to require external storage read and write permissions before the share dialog
     * opens.
     */
    @NeedPermission(value = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionDenied = Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private void showBuyOrAddCartDialog(String title) {
        // The share dialog is built once with its layout and outside-touch cancel, then reused on
        // later clicks.
        if (dialog == null) {
            dialog = SourceShareDialog.create(getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_source_share_layout)
                    .setCancelOutside(true);
        }
        dialog.show();
        ShareBean shareBean = new ShareBean();
        //商品图片
        shareBean.img = commoditySourceGoodsBean.getPictureList() != null && !commoditySourceGoodsBean.getPictureList().isEmpty() ? commoditySourceGoodsBean.getPictureList().get(0) : null;
        shareBean.text = title;
        shareBean.title = "1县1特-防伪校验";
        // The share link carries the product id and the current user's VIP id as the referrer, and
        // is logged for inspection.
        shareBean.URL = "https://m.shop.example/#/pages/goods/sourceAntiFake?id=" + commoditySourceGoodsBean.getId() + "&referrerId=" + MyAppUtils.getVipId();
        MyLog.e("测试", "==URL==" + shareBean.URL);
        // The dialog reports a type: 1 shares the link to WEIXIN, 2 to WEIXIN_CIRCLE, and any
        // other value does nothing.
        dialog.setListener(type -> {
            switch (type) {
                case 1:
                    ShareUtils.showShare(CommoditySourceDetailCheckActivity.this, SHARE_MEDIA.WEIXIN, shareBean);
                    break;
                case 2:
                    ShareUtils.showShare(CommoditySourceDetailCheckActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, shareBean);
                    break;
            }
        });
    }


}
