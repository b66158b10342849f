/*
 * Shows one activity-priced goods item and lets the user pick a specification and buy it. The
 * launch extras name the activity, the activity type and the sharer. initData reads them and asks
 * the presenter for the goods. onSpokePersonGoodsSuccess fills the banner, prices, shop block,
 * rich-text detail and sold-out badge, and keeps the goods bean and SKU lists in fields. Buy taps
 * open the SKU dialog only while saleStatus is "0". Through the listener interface the dialog
 * calls skuBuyCommodity, which builds a parameter map from the stored ids and sends it through the
 * presenter, and commoditySettlementSuccess opens the order screen with the result.
 */
package com.shop.hsz88.ui.actives.spokesperson;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.actives.bean.SpokePersonBean;
import com.shop.hsz88.ui.actives.bean.SpokePersonGoodsBean;
import com.shop.hsz88.ui.actives.bean.SpokePersonShareBean;
import com.shop.hsz88.ui.actives.present.ActiveSpokePerson;
import com.shop.hsz88.ui.actives.spokesperson.dialog.SpokePersonGoodsSkuDialog;
import com.shop.hsz88.ui.actives.view.ActiveSpokePersonView;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.detail.CommodityDetailImage;
import com.shop.hsz88.ui.detail.DetailImagesActivity;
import com.shop.hsz88.ui.detail.bean.CommodityGoodsBean;
import com.shop.hsz88.ui.order.OrderActivity;
import com.shop.hsz88.ui.shop.ShopHomeActivity;
import com.shop.hsz88.ui.wedview.HomeScanWedActivity;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.utils.StatusBarUtils;
import com.shop.hsz88.widgets.MyScrollView;
import com.shop.hsz88.widgets.RichTextView;
import com.shop.hsz88.widgets.banner.BannerView;
import com.shop.hsz88.widgets.banner.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpokePersonGoodsActivity extends BaseMvpActivity<ActiveSpokePerson> implements ActiveSpokePersonView, SpokePersonGoodsSkuDialog.IBuyCommodityListener {

    @BindView(R.id.ll_status)
    LinearLayout statusBarFix;

    @BindView(R.id.iv_header)
    LinearLayout headLayout;

    @BindView(R.id.rv_commodity)
    MyScrollView bounceScrollView;

    @BindView(R.id.tv_goods_detail)
    TextView tv_goods_detail;

    @BindView(R.id.banner_view)
    BannerView<String> bannerView;

    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;

    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.tv_old_money)
    TextView tv_old_money;

    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;

    @BindView(R.id.tv_commodity_num)
    TextView tv_commodity_num;

    @BindView(R.id.iv_portrait)
    ImageView iv_portrait;

    @BindView(R.id.iv_goto)
    ImageView iv_goto;

    @BindView(R.id.cl_shop)
    RelativeLayout cl_shop;

    @BindView(R.id.ll_shop)
    LinearLayout ll_shop;

    @BindView(R.id.richTextView)
    RichTextView richTextView;

    @BindView(R.id.tv_specification)
    TextView tv_specification;

    @BindView(R.id.tv_sold_out)
    TextView tv_sold_out;

    /**
     * These four hold data from onSpokePersonGoodsSuccess and stay null until that succeeds;
     * buyCommodity and skuBuyCommodity read them without null checks.
     */
    private List<CommodityGoodsBean.GoodsAttrSkuBean> attrSku;
    private List<CommodityGoodsBean.GoodsListBean> skuList;
    private SpokePersonGoodsSkuDialog mSkuDialog;
    private SpokePersonGoodsBean spokePersonGoodsBean;

    private String helpDetailsId;
    private String sharerId;

    /**
     * Starts empty so that before any data arrives saleStatus.equals("0") is false and the buy and
     * specification taps do nothing.
     */
    private String saleStatus = "";
    /**
     * An own-sale flag from the goods data; 0 or another value picks how the shop block is filled
     * and how a shop tap is handled, and it is sent as "ownSale" when buying.
     */
    private int mOwnSale;
    private String storeId;//店铺id
    private int activityId;
    private int activityType;

    /**
     * Packs the four extras that initData reads back; sharerId and helpDetailsId may be null, and
     * skuBuyCommodity handles that.
     */
    public static void start(Context context, int activityId, int activityType, String sharerId, String helpDetailsId) {
        Intent intent = new Intent(context, SpokePersonGoodsActivity.class);
        intent.putExtra("activityId", activityId);
        intent.putExtra("activityType", activityType);
        intent.putExtra("sharerId", sharerId);
        intent.putExtra("helpDetailsId", helpDetailsId);
        context.startActivity(intent);
    }

    @Override
    protected ActiveSpokePerson createPresenter() {
        return new ActiveSpokePerson(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spoke_person_goods;
    }

    @Override
    protected void initData() {
        setReloadStateColor();
        setStatusBarColor(true, true, R.color.transparent);
        Intent intent = getIntent();
        if (intent != null) {
            // Missing int extras fall back to 0.
            activityId = intent.getIntExtra("activityId", 0);
            activityType = intent.getIntExtra("activityType", 0);
            sharerId = intent.getStringExtra("sharerId");
            helpDetailsId = intent.getStringExtra("helpDetailsId");

            // The reply arrives in onSpokePersonGoodsSuccess, which fills every data field the
            // click handlers use.
            mPresenter.getSpokePersonGoods(activityId, activityType, sharerId);
        }
        // The scroll listener is registered even when there is no intent.
        initListener();
    }

    @Override
    public void onNewSpokePersonBeanSuccess(BaseModel<SpokePersonBean> model) {

    }

    @Override
    public void onSpokePersonHelpSuccess(BaseModel<SpokePersonBean> model) {

    }

    /**
     * Sets the ll_status spacer to the status bar height so content starts below the transparent
     * status bar; the cast needs the spacer's parent to be a LinearLayout.
     */
    private void setReloadStateColor() {
        if (statusBarFix != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBarFix.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusBarHeight(QdzApplication.getContext());
            statusBarFix.setLayoutParams(layoutParams);
        }
    }

    private void initListener() {

        bounceScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.d(TAG, "totalDy:-------->scrollX：" + scrollX + "   scrollY:" + scrollY + "   oldScrollX:" + oldScrollX + "    oldScrollY:" + oldScrollY);
                // Fades the header and title in with scroll: at scrollY 295, scale is 0.5 and
                // alpha is (int) 127.5 = 127; past 590 both are fully opaque.
                if (scrollY <= 0) {   //设置标题的背景颜色
                    headLayout.setBackgroundColor(Color.argb(0, 248, 249, 249));
                    tv_goods_detail.setTextColor(Color.argb(0, 0, 0, 0));
                } else if (scrollY > 0 && scrollY <= 590) { //滑动距离在590以内时，背景和字体颜色透明度渐变
                    float scale = (float) scrollY / 590;
                    float alpha = (255 * scale);
                    headLayout.setBackgroundColor(Color.argb((int) alpha, 248, 249, 249));
                    tv_goods_detail.setTextColor(Color.argb((int) alpha, 1, 24, 28));
                } else {    //超过590后设置不透明颜色
                    headLayout.setBackgroundColor(Color.parseColor("#FFF8F9F9"));
                    tv_goods_detail.setTextColor(Color.parseColor("#000000"));
                }
            }
        });
    }

    @Override
    public void onSpokePersonGoodsSuccess(BaseModel<SpokePersonGoodsBean> baseModel) {
        // With a null model or null data nothing is shown and the data fields stay null.
        if (baseModel != null && baseModel.getData() != null) {
            spokePersonGoodsBean = baseModel.getData();
            bannerView.setData(baseModel.getData().getPictureList());
            // One indicator dot per picture; the picture list must not be null.
            bannerView.setIndicator(new CirclePageIndicator(this, baseModel.getData().getPictureList().size()));
            bannerView.setOnPageClickListener(new BannerView.OnPageClickListener() {
                @Override
                public void onPageClick(int position) {
                    // The cast needs the picture list to really be an ArrayList at runtime.
                    DetailImagesActivity.start(SpokePersonGoodsActivity.this, (ArrayList<String>) baseModel.getData().getPictureList(), position);
                }
            });

            tv_goods_name.setText(baseModel.getData().getGoodsName());

            tv_money.setText(MathUtil.keep2decimal(baseModel.getData().getActivityPrice()));

            // The struck-through old price is shown only when the default price differs from the
            // activity price; otherwise tv_old_money keeps its layout visibility.
            if (baseModel.getData().getDefaultPrice() != baseModel.getData().getActivityPrice()) {
                tv_old_money.setText("¥" + MathUtil.keep2decimal(baseModel.getData().getDefaultPrice()));
                tv_old_money.getPaint().setFlags(tv_old_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tv_old_money.setVisibility(View.VISIBLE);
            }

            mOwnSale = baseModel.getData().getOwnSale();
            storeId = baseModel.getData().getStoreId();

            // When ownSale is 0 and the store id is null, "", "null", "Null" or "-1", there is no
            // shop to show: the supply name is used, the count, arrow and ll_shop are hidden, and
            // cl_shop is made unclickable. Every other case shows the store name, the on-sale
            // count and the logo.
            if (baseModel.getData().getOwnSale() == 0) {
                if (baseModel.getData().getStoreId() == null || baseModel.getData().getStoreId().equals("") || baseModel.getData().getStoreId().equals("null") || baseModel.getData().getStoreId().equals("Null") || baseModel.getData().getStoreId().equals("-1")) {
                    tv_shop_name.setText(baseModel.getData().getSupplyName());
                    tv_commodity_num.setVisibility(View.GONE);
                    iv_portrait.setImageResource(R.mipmap.ic_store_default_avatar);
                    iv_goto.setVisibility(View.GONE);
                    cl_shop.setClickable(false);
                    ll_shop.setVisibility(View.GONE);
                } else {
                    tv_shop_name.setText(baseModel.getData().getStoreName());
                    String num = String.format(QdzApplication.getContext().getString(R.string.format_commodity_num), baseModel.getData().getGoodsOnSaleCount());
                    tv_commodity_num.setText(num);
                    if (baseModel.getData().getStoreLogoUrl() != null) {
                        String logoUrl;
                        // A logo path that contains "http" anywhere is used as is; otherwise it is
                        // appended to the fixed static host prefix.
                        if (baseModel.getData().getStoreLogoUrl().contains("http")) {
                            logoUrl = baseModel.getData().getStoreLogoUrl();
                        } else {
                            logoUrl = "https://static01.store.example/" + baseModel.getData().getStoreLogoUrl();
                        }
                        GlideUtils.load(this, logoUrl, iv_portrait);
                    } else {
                        iv_portrait.setImageResource(R.mipmap.ic_store_default_avatar);
                    }
                }
            } else {
                tv_shop_name.setText(baseModel.getData().getStoreName());
                String num = String.format(QdzApplication.getContext().getString(R.string.format_commodity_num), baseModel.getData().getGoodsOnSaleCount());
                tv_commodity_num.setText(num);
                if (baseModel.getData().getStoreLogoUrl() != null) {
                    String logoUrl;
                    if (baseModel.getData().getStoreLogoUrl().contains("http")) {
                        logoUrl = baseModel.getData().getStoreLogoUrl();
                    } else {
                        logoUrl = "https://static01.store.example/" + baseModel.getData().getStoreLogoUrl();
                    }
                    GlideUtils.load(this, logoUrl, iv_portrait);
                } else {
                    iv_portrait.setImageResource(R.mipmap.ic_store_default_avatar);
                }
            }

            richTextView.setHtml(baseModel.getData().getParamDetail());

            // Tapping an image in the detail HTML opens the viewer with that single image and
            // position -1.
            richTextView.setOnImageClickListener(new CommodityDetailImage() {
                @Override
                public void ImageClickListener(String imageUrl) {
                    Log.d("商品详情页", "url: " + imageUrl);
                    ArrayList<String> images = new ArrayList<>();
                    images.add(imageUrl);
                    DetailImagesActivity.start(SpokePersonGoodsActivity.this, images, -1);
                }
            });

            //0为在售中，为空时按在售处理，其他值显示下架标识
            if (baseModel.getData().getSaleStatus() == null) {
                saleStatus = "0";
            } else {
                saleStatus = baseModel.getData().getSaleStatus();
            }

            // Any value other than "0" shows the sold-out badge, and onViewClicked then ignores
            // buy taps.
            if (!saleStatus.equals("0")) {
                tv_sold_out.setVisibility(View.VISIBLE);
            }

            //默认规格
            attrSku = baseModel.getData().getAttrSku();
            // When there is exactly one attribute with exactly one value, that value is
            // preselected and shown as "key:value" plus a newline; attrSku must not be null.
            if (attrSku.size() == 1 && attrSku.get(0).getGoodsSpecsAttrs().size() == 1) {
                attrSku.get(0).getGoodsSpecsAttrs().get(0).setChoose(true);
                tv_specification.setText(attrSku.get(0).getAttrKey() + ":" + attrSku.get(0).getGoodsSpecsAttrs().get(0).getAttrValue() + "\n");
            }

            skuList = baseModel.getData().getSkuList();
        }

    }

    //点击事件
    @OnClick({R.id.iv_back, R.id.ll_service, R.id.btn_buy, R.id.ll_specification, R.id.cl_shop, R.id.ll_shop})
    public void onViewClicked(View view) {
        // Dispatches the six ids bound in SpokePersonGoodsActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.ll_service:
                // isHadToken opens login and returns true when there is no token, so the chat page
                // opens only for a logged-in user.
                if (!isHadToken()) {
                    HomeScanWedActivity.createWed(this, "https://bj-v3.ntalker.com/downt/t2d/chat.php?v=2020.04.30&siteid=YOUR_SITE_ID&sellerid=YOUR_SELLER_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fb2b%2F&mobile=1&ref=https%3A%2F%2Fm.store.example%2Fjewelry%2Fdetail%2F%3Fid%3D3610&iframechat=0&header=1&orderid=%5B%5D&rnd=1604472165175", "在线客服");
                }
                break;

            case R.id.cl_shop:
            case R.id.ll_shop:  //查看店铺
                // With ownSale 0 the shop is opened directly; the no-store case was made
                // unreachable in onSpokePersonGoodsSuccess by hiding ll_shop and disabling
                // cl_shop. Otherwise the same placeholder ids are checked and a toast is shown.
                if (mOwnSale == 0) {
                    ShopHomeActivity.start(this, storeId);
                } else {
                    if (storeId == null || storeId.equals("-1") || storeId.equals("") || storeId.equals("null") || storeId.equals("Null")) {
                        MyToast.showShort(this, R.string.text_own_sale_no_shop_home);
                    } else {
                        ShopHomeActivity.start(this, storeId);
                    }
                }
                break;

            case R.id.btn_buy:
            case R.id.ll_specification:
                if (saleStatus.equals("0")) {
                    buyCommodity();
                }
                break;
        }
    }

    //选择规格弹框
    private void buyCommodity() {
        // Needs the goods data loaded; the first picture is the dialog thumbnail, so an empty
        // picture list throws here.
        mSkuDialog = SpokePersonGoodsSkuDialog.create(getSupportFragmentManager(), attrSku, skuList, saleStatus);
        mSkuDialog.setBuyCommodityListener(this);
        mSkuDialog.setDefaultPrice(String.valueOf(spokePersonGoodsBean.getActivityPrice()));
        mSkuDialog.setDefaultStore(spokePersonGoodsBean.getNumStore());
        mSkuDialog.setPicture(spokePersonGoodsBean.getPictureList().get(0));

        mSkuDialog.show();
    }

    @Override
    public void commoditySettlementSuccess(String settlementData) {
        // The settlement string from the dialog flow is passed straight to the order screen.
        OrderActivity.start(this, settlementData);
    }

    /**
     * Returns true, after starting LoginActivity with extra code 5 and request code 0, when the
     * stored token is null or empty; callers go ahead only on false.
     */
    private boolean isHadToken() {
        if (TextUtils.isEmpty(MyAppUtils.getUserToken())) {
            final Intent intent = new Intent(QdzApplication.mContext, LoginActivity.class);
            startActivityForResult(intent.putExtra("code", 5), 0);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void skuAddShopCart(String skuId, String cartGsp, String price, String count) {

    }

    @Override
    public void skuBuyCommodity(String skuId, String cartGsp, String price, String count) {
        // Runs only when a token exists; otherwise login is started and the dialog stays open.
        if (!isHadToken()) {
            showLoading();
            HashMap<String, String> params = new HashMap<>();

            params.put("cart_gsp", cartGsp);

            //购买的数量
            params.put("count", count);

            //购买的商品id
            params.put("goods_id", String.valueOf(spokePersonGoodsBean.getGoodsId()));

            params.put("isSettlement", "0");

            params.put("onePin", "0");

            //商品销售价
            params.put("price", price);

            params.put("ownSale", String.valueOf(mOwnSale));

            //该商品下的某个具体款式id
            params.put("skuId", skuId);

            //店铺id
            if (storeId != null && !storeId.equals("")) {
                params.put("storeId", storeId);
            }

            //活动类型
            params.put("activityType", String.valueOf(activityType));
            //活动id
            params.put("activityId", String.valueOf(activityId));

            //分享人id
            if (sharerId != null) {
                // shareId is always sent, as an empty string when there is no sharer, while
                // helpDetailsId is left out when null.
                params.put("shareId", sharerId);
            } else {
                params.put("shareId", "");
            }

            if (helpDetailsId != null) {
                params.put("helpDetailsId", helpDetailsId);
            }

            // mSkuDialog was set by buyCommodity, which is how this callback gets reached.
            mPresenter.addShopCart(params);
            mSkuDialog.dismiss();
        }
    }

    @Override
    public void onSharePostersSuccess(BaseModel<SpokePersonShareBean> model) {

    }

    @Override
    public void changeCommodityInfo(String result) {
        // The dialog reports the chosen specification text, which replaces the default set in
        // onSpokePersonGoodsSuccess.
        tv_specification.setText(result);
    }
}
