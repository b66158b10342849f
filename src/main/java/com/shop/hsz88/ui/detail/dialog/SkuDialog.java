/*
 * Bottom-sheet dialog where a shopper picks one value in each spec group of a product and a
 * quantity, then hands the matched SKU to the host screen through IBuyCommodityListener. The host
 * builds it with create, fills in display defaults and mode flags (pin, health, contribution,
 * coupon count) through the setters, and then calls show. Those values must be set before bindView
 * runs, because bindView reads them once to choose the button layout and the first labels.
 * SkuAdapter reports each spec tap back through changeCommodityInfo, which re-runs computeData to
 * match the sorted chosen value ids against skuList and refresh price, stock and the quantity
 * limit. The buy, cart and pin buttons read the matched mGoodBean, gspId and the quantity field,
 * and forward them to the listener.
 */
package com.shop.hsz88.ui.detail.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.hsz88.R;
import com.shop.hsz88.constant.Constant;
import com.shop.hsz88.ui.detail.adapter.SkuAdapter;
import com.shop.hsz88.ui.detail.bean.CommodityGoodsBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.MyLog;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.widgets.BaseBottomDialog;
import com.shop.hsz88.widgets.BottomDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 规格选择弹框
 */
public class SkuDialog extends BaseBottomDialog implements SkuAdapter.IChangeCommodityInfoListener {

    /**
     * Set by dismiss and cleared by show; onStart checks it so that a dialog closed through
     * dismiss closes again if the fragment restarts.
     */
    boolean isDismiss = false;
    private static final String KEY_LAYOUT_RES = "sku_layout_res";
    private static final String KEY_HEIGHT = "sku_height";
    private static final String KEY_DIM = "sku_dim";
    private static final String KEY_CANCEL_OUTSIDE = "sku_cancel_outside";
    /**
     * These defaults come from the base class when the instance is built; the setters below
     * override them, and the overridden getters return these copies.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    private String mTag = super.getFragmentTag();
    private float mDimAmount = super.getDimAmount();
    private int mHeight = super.getHeight();
    private int mLayoutRes;
    private BottomDialog.ViewListener mViewListener;
    private FragmentManager mFragmentManager;
    private SkuAdapter mSkuAdapter;
    /**
     * Spec groups shown by the adapter; computeData reads each group's value entries for their
     * choose flag and value id.
     */
    private List<CommodityGoodsBean.GoodsAttrSkuBean> attrSku;
    /**
     * All purchasable combinations; each entry's gspId is compared with the chosen value ids
     * joined in ascending order with no separator.
     */
    private List<CommodityGoodsBean.GoodsListBean> skuList;
    /**
     * Only "0" leaves buy and cart enabled; it must be non-null because bindView calls equals on
     * it.
     */
    private String saleStatus;
    /**
     * Null until computeData finds a match; every button and getter checks it and shows the
     * choose-spec toast while it is null.
     */
    private CommodityGoodsBean.GoodsListBean mGoodBean;
    private ImageView mPortrait; // 商品图片
    private TextView mPrice; // 价格
    private TextView mStore; // 库存
    private String mPicture; // 图片
    private Button shopCar; // 购物车
    private Button shopBuy; // 购买
    private Button shopPin; // 拼购买
    private EditText mCommodityNum; // 商品数量
    /**
     * Upper limit for the quantity field: it starts as the value given to setDefaultStore and is
     * replaced by the matched SKU's stock or contribution stock.
     */
    private int mDefaultNum;
    private double defaultPricePinPrice;
    /**
     * Chosen value ids in ascending order joined by commas; computeData resets it to empty on
     * every call.
     */
    private String gspId = "";//组合ID
    /**
     * A value of 1 selects the group-buy layout, but only when neither contribution nor coupons
     * apply.
     */
    private int mPin;
    private int healthStatus;
    private boolean contribution;
    private int couponCount;//优惠券数量
    private TextView mAdd;//添加数量
    private TextView mMinus;//减少数量
    private String mDefaultPrice; // 默认显示的价格

    /**
     * 对外的一些接口
     */
    public interface IBuyCommodityListener {

        void skuBuyCommodity(String skuId, String gspId, String shopGoodPrice, String shopGoodNum);

        /**
         * The group-buy price is passed as a double, unlike the string prices of the other calls.
         */
        void skuPinCommodity(String skuId, String gspId, double shopGoodPrice, String shopGoodNum);

        void skuAddShopCart(String skuId, String gspId, String shopGoodPrice, String shopGoodNum);

        /**
         * Receives one "key:value" line per chosen value, built only after a user tap.
         */
        void changeCommodityInfo(String specId);

        /**
         * state 2 is sent in contribution mode with the contribution value as bag; state 1 is sent
         * in coupon mode with the market price as bag.
         */
        void skuConversionCommodity(int state, String skuId, String gspId, String bag, String shopGoodNum);

    }

    private IBuyCommodityListener mBuyCommodityListener;

    public SkuDialog() {
    }

    public void setPicture(String picture) {
        this.mPicture = picture;
    }

    public void setPin(int pin) {
        this.mPin = pin;
    }

    public void setHealthStatus(int healthStatus) {
        this.healthStatus = healthStatus;
    }

    /**
     * Contribution mode takes priority over coupons and pin, both in the layout chosen by bindView
     * and in the pin button action.
     */
    public void isContribution(boolean contribution) {
        this.contribution = contribution;
    }

    /**
     * A count above zero selects coupon exchange mode and leaves out the quantity row, unless
     * contribution is also set.
     */
    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public void setDefaultPinPrice(double defaultPinPrice) {
        this.defaultPricePinPrice = defaultPinPrice;
    }

    public void setDefaultStore(int defaultStore) {
        this.mDefaultNum = defaultStore;
    }

    public void setDefaultPrice(String price) {
        this.mDefaultPrice = price;
    }

    public void setisUrlFor3(boolean isUrlFor3) {
    }

    /**
     * 默认的一个实例
     */
    public static SkuDialog create(FragmentManager fragmentManager, List<CommodityGoodsBean.GoodsAttrSkuBean> attrSku, List<CommodityGoodsBean.GoodsListBean> skuList, String saleStatus) {
        // The manager is kept for show, which uses it to look up an existing fragment by tag or to
        // add this one.
        SkuDialog dialog = new SkuDialog();
        dialog.setFragmentManager(fragmentManager);
        dialog.attrSku = attrSku;
        dialog.skuList = skuList;
        dialog.saleStatus = saleStatus;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only layout, height, dim and cancel-outside come back from saved state. Lists, status,
        // tag and listeners are supplied through create and the setters, so a dialog that the
        // system recreates closes at once; the screen opens a new one when it is tapped again.
        if (savedInstanceState != null) {
            mLayoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);
            mHeight = savedInstanceState.getInt(KEY_HEIGHT);
            mDimAmount = savedInstanceState.getFloat(KEY_DIM);
            mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
            dismissAllowingStateLoss();
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_sku;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back in onCreate under the same keys.
        outState.putInt(KEY_LAYOUT_RES, mLayoutRes);
        outState.putInt(KEY_HEIGHT, mHeight);
        outState.putFloat(KEY_DIM, mDimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Keeps a dialog that was closed through dismiss from reappearing when the fragment starts
        // again.
        if (isDismiss) {
            dismiss();
        }
    }

    @Override
    public void bindView(View v) {
        Log.d("Dialog", "SkuDialog");
        View close = v.findViewById(R.id.iv_close);
        // The close icon dismisses only the Dialog and does not set isDismiss.
        close.setOnClickListener(view -> getDialog().dismiss());
        RecyclerView skuRecyclerView = v.findViewById(R.id.rv_sku);
        skuRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSkuAdapter = new SkuAdapter();
        // Footer row holding the quantity controls; the parent is passed only for layout params,
        // since attachToRoot is false.
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.item_sku_num, (ViewGroup) skuRecyclerView.getParent().getParent(), false);
        mCommodityNum = footerView.findViewById(R.id.et_number);
        mCommodityNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String num = mCommodityNum.getText().toString();
                if (!TextUtils.isEmpty(num)) {
                    // Caps typed input at mDefaultNum: with a limit of 5, typing "12" becomes "5"
                    // and the cursor moves to the end. The setText call re-enters this watcher,
                    // but the new value equals the limit, so it stops there. Text that starts with
                    // "0" is left as typed.
                    if (Integer.parseInt(num) > mDefaultNum && !num.startsWith("0")) {
                        mCommodityNum.setText(String.valueOf(mDefaultNum));
                        mCommodityNum.setSelection(mCommodityNum.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        mMinus = footerView.findViewById(R.id.tv_minus);   //减少商品
        mAdd = footerView.findViewById(R.id.tv_add);

        mMinus.setOnClickListener(view -> {
            String num = mCommodityNum.getText().toString();
            // An empty field counts as 1, and decrementing stops at 1, so the minus button never
            // takes the value below 1.
            if (num == null || num.equals("")) {
                num = "1";
            }
            int i = Integer.parseInt(num);
            if (i > 1) {
                i--;
                mCommodityNum.setText(String.valueOf(i));
            }
        });//添加商品

        mAdd.setOnClickListener(view -> {
            String num = mCommodityNum.getText().toString();
            if (num == null || num.equals("")) {
                num = "1";
            }
            int i = Integer.parseInt(num);
            // Increments only while the value is below the stock limit: with a limit of 3, a value
            // of 3 stays 3.
            if (i < mDefaultNum) {
                i++;
                mCommodityNum.setText(String.valueOf(i));
            }
        });
        // The quantity row is shown in contribution mode or when there are no coupons. In
        // coupon-only mode it is left out, and the buttons read whatever text the unattached field
        // holds.
        if (contribution || couponCount == 0) {
            mSkuAdapter.addFooterView(footerView);
        }
        mSkuAdapter.setListener(this);
        skuRecyclerView.setAdapter(mSkuAdapter);

        mPortrait = (ImageView) v.findViewById(R.id.iv_pic);
        mPrice = (TextView) v.findViewById(R.id.tv_money);
        mStore = (TextView) v.findViewById(R.id.tv_repertory);
        MyLog.e("测试", "===" + mPicture);
        GlideUtils.load(getContext(), mPicture, mPortrait);
        mPrice.setText(MathUtil.priceForAppWithSign(mDefaultPrice));
        mStore.setText(String.format(getString(R.string.format_store), String.valueOf(mDefaultNum)));

        shopBuy = v.findViewById(R.id.btn_buy); // 立即购买
        shopPin = v.findViewById(R.id.btn_pin); // 发起拼团
        shopCar = v.findViewById(R.id.btn_add_cart); // 加入购物车
        // Contribution, coupon and pin==1 modes, checked in that order, swap the buy/cart row for
        // the single pin button; otherwise the layout's own visibility stays.
        if (contribution) {
            LinearLayout mn = v.findViewById(R.id.ll_bottom);
            LinearLayout pin = v.findViewById(R.id.ll_pin);
            pin.setVisibility(View.VISIBLE);
            mn.setVisibility(View.GONE);
            shopPin.setText("立即兑换");
        } else if (couponCount > 0) {
            LinearLayout mn = v.findViewById(R.id.ll_bottom);
            LinearLayout pin = v.findViewById(R.id.ll_pin);
            pin.setVisibility(View.VISIBLE);
            mn.setVisibility(View.GONE);
            shopPin.setText("立即兑换");
        } else if (mPin == 1) {
            LinearLayout mn = v.findViewById(R.id.ll_bottom);
            LinearLayout pin = v.findViewById(R.id.ll_pin);
            pin.setVisibility(View.VISIBLE);
            mn.setVisibility(View.GONE);
            // Before any SKU matches, the pin button shows the default group-buy price set through
            // setDefaultPinPrice.
            shopPin.setText(MathUtil.priceForAppWithOutSign(defaultPricePinPrice) + "\n" + "发起拼单");
        }
        shopCar.setOnClickListener(view -> {  // 加入购物车
            if (mGoodBean == null) {
                MyToast.showShort(getContext(), R.string.toast_choose_spec);
                return;
            }
            String skuId = mGoodBean.getSkuId();
            String shopGoodPrice = mGoodBean.getMarketPrice();
            // The health price replaces the market price only when the product has health status 1
            // and the global ambassador flag is set.
            if (healthStatus == 1 && Constant.isAmbassador) {
                shopGoodPrice = String.valueOf(mGoodBean.getHealthPrice());
            }
            String shopGoodNum = mCommodityNum.getText().toString();
            if (mBuyCommodityListener != null) {
                mBuyCommodityListener.skuAddShopCart(skuId, gspId, shopGoodPrice, shopGoodNum);
            }
        });

        shopBuy.setOnClickListener(view -> {   // 立即购买
            if (mGoodBean == null) {
                MyToast.showShort(getContext(), R.string.toast_choose_spec);
                return;
            }
            String skuId = mGoodBean.getSkuId();
            String shopGoodPrice = mGoodBean.getMarketPrice();
            if (healthStatus == 1 && Constant.isAmbassador) {
                shopGoodPrice = String.valueOf(mGoodBean.getHealthPrice());
            }
            String shopGoodNum = mCommodityNum.getText().toString();
            if (mBuyCommodityListener != null) {
                mBuyCommodityListener.skuBuyCommodity(skuId, gspId, shopGoodPrice, shopGoodNum);
            }
        });

        shopPin.setOnClickListener(view -> {  // 发起拼团
            if (mGoodBean == null) {
                MyToast.showShort(getContext(), R.string.toast_choose_spec);
                return;
            }
            String skuId = mGoodBean.getSkuId();
            String shopGoodNum = mCommodityNum.getText().toString();
            // Contribution is checked first, then coupons, and anything else is treated as a
            // group-buy purchase at the SKU's activity price.
            if (contribution) {
                String bag = mGoodBean.getContributionValue();
                if (mBuyCommodityListener != null) {
                    mBuyCommodityListener.skuConversionCommodity(2, skuId, gspId, bag, shopGoodNum);
                }
            } else if (couponCount > 0) {
                String shopGoodPrice = mGoodBean.getMarketPrice();
                if (mBuyCommodityListener != null) {
                    mBuyCommodityListener.skuConversionCommodity(1, skuId, gspId, shopGoodPrice, shopGoodNum);
                }
            } else {
                if (mBuyCommodityListener != null) {
                    double shopGoodPrice = mGoodBean.getPinActivityPrice();
                    mBuyCommodityListener.skuPinCommodity(skuId, gspId, shopGoodPrice, shopGoodNum);
                }
            }
        });

        // Runs after the dialog's own listeners are set, so the host's ViewListener can replace
        // them.
        if (mViewListener != null) {
            mViewListener.bindView(v);
        }
        // computeData writes to mPrice, mStore and the quantity field, so it must run after those
        // views are found. Passing change=false applies values that were preselected without
        // calling changeCommodityInfo.
        if (attrSku != null && attrSku.size() > 0) {
            mSkuAdapter.replaceData(attrSku);
            computeData(false);
        }
        // setClickable(false) comes after setOnClickListener because setting a click listener
        // makes a view clickable again.
        if (!saleStatus.equals("0")) {
            shopBuy.setBackgroundResource(R.drawable.bg_shop_buy_out);
            shopBuy.setClickable(false);
            shopCar.setBackgroundResource(R.drawable.bg_shop_cart_out);
            shopCar.setClickable(false);
        }
    }

    /**
     * Collects the value ids of chosen entries across all groups and, when change is true, one
     * "key:value" line per entry. The SKU lookup runs only when at least as many ids as groups are
     * chosen.
     */
    private void computeData(boolean change) {
        gspId = "";
        List<Integer> integerList = new ArrayList<>();
        String specificationInfo = "";
        for (int oneIndex = 0; oneIndex < attrSku.size(); oneIndex++) {
            for (int towIndex = 0; towIndex < attrSku.get(oneIndex).getGoodsSpecsAttrs().size(); towIndex++) {
                if (attrSku.get(oneIndex).getGoodsSpecsAttrs().get(towIndex).isChoose()) {
                    integerList.add(attrSku.get(oneIndex).getGoodsSpecsAttrs().get(towIndex).getValueId());
                    if (change) {
                        specificationInfo += attrSku.get(oneIndex).getAttrKey() + ":" + attrSku.get(oneIndex).getGoodsSpecsAttrs().get(towIndex).getAttrValue() + "\n";
                    }
                }
            }
        }
        if (integerList.size() >= attrSku.size()) {
            String specId = "";
            // Example: chosen ids 12 and 3 sort to [3, 12], which gives specId "312" for the
            // skuList match and gspId "3,12" for the listener calls.
            Collections.sort(integerList);
            for (int i = 0; i < integerList.size(); i++) {
                specId += integerList.get(i);
                if (gspId.equals("")) {
                    gspId = integerList.get(i) + "";
                } else {
                    gspId += "," + integerList.get(i);
                }
            }
            // The first skuList entry whose gspId equals specId becomes mGoodBean; if none
            // matches, mGoodBean and the labels keep their earlier values.
            for (int i = 0; i < skuList.size(); i++) {
                if (skuList.get(i).getGspId().equals(specId)) {
                    mGoodBean = skuList.get(i);
                    // Each mode sets its price label, replaces mDefaultNum with the stock it
                    // counts against, and then trims a quantity already above that stock; for
                    // example, quantity 8 with stock 5 becomes 5.
                    if (healthStatus == 1 && Constant.isAmbassador) {
                        mPrice.setText(MathUtil.priceForAppWithSign(mGoodBean.getHealthPrice()));
                        mStore.setText(String.format(getString(R.string.format_store), mGoodBean.getStore()));
                        mDefaultNum = Integer.parseInt(mGoodBean.getStore());
                        if (!TextUtils.isEmpty(mCommodityNum.getText()) && Integer.valueOf(mCommodityNum.getText().toString()) > Integer.valueOf(mGoodBean.getStore())) {
                            mCommodityNum.setText(mGoodBean.getStore());
                        }
                    } else if (contribution) {
                        mPrice.setText(mGoodBean.getContributionValue() + "贡献值");
                        mDefaultNum = Integer.parseInt(mGoodBean.getContributionStock());
                        mStore.setText(String.format(getString(R.string.format_store), mGoodBean.getContributionStock()));
                        if (!TextUtils.isEmpty(mCommodityNum.getText()) && Integer.valueOf(mCommodityNum.getText().toString()) > Integer.valueOf(mGoodBean.getContributionStock())) {
                            mCommodityNum.setText(mGoodBean.getContributionStock());
                        }
                    } else {
                        mPrice.setText(MathUtil.priceForAppWithSign(mGoodBean.getMarketPrice()));
                        mStore.setText(String.format(getString(R.string.format_store), mGoodBean.getStore()));
                        mDefaultNum = Integer.parseInt(mGoodBean.getStore());
                        if (!TextUtils.isEmpty(mCommodityNum.getText()) && Integer.valueOf(mCommodityNum.getText().toString()) > Integer.valueOf(mGoodBean.getStore())) {
                            mCommodityNum.setText(mGoodBean.getStore());
                        }
                    }

                    // After a match, the group-buy label switches from the default price to this
                    // SKU's activity price.
                    if (contribution) {
                        shopPin.setText("立即兑换");
                    } else if (couponCount > 0) {
                        shopPin.setText("立即兑换");
                    } else {
                        shopPin.setText(MathUtil.priceForAppWithOutSign(mGoodBean.getPinActivityPrice()) + "\n" + "发起拼单");
                    }
                    // Only user taps (change=true) notify the host; the first call from bindView
                    // does not.
                    if (change && mBuyCommodityListener != null) {
                        mBuyCommodityListener.changeCommodityInfo(specificationInfo);
                    }
                    break;
                }
            }
        }
    }

    private SkuDialog setFragmentManager(FragmentManager manager) {
        this.mFragmentManager = manager;
        return this;
    }

    /**
     * 和点击事件等有关的
     */
    public SkuDialog setViewListener(BottomDialog.ViewListener listener) {
        this.mViewListener = listener;
        return this;
    }

    public void setBuyCommodityListener(IBuyCommodityListener listener) {
        this.mBuyCommodityListener = listener;
    }

    public SkuDialog setCancelOutside(boolean cancel) {
        mIsCancelOutside = cancel;
        return this;
    }

    public SkuDialog setTag(String tag) {
        mTag = tag;
        return this;
    }

    public SkuDialog setDimAmount(float dim) {
        mDimAmount = dim;
        return this;
    }

    public SkuDialog setHeight(int height) {
        mHeight = height;
        return this;
    }

    @Override
    public float getDimAmount() {
        return mDimAmount;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }

    @Override
    public String getFragmentTag() {
        return mTag;
    }

    @Override
    public void dismiss() {
        // Hides the Dialog rather than calling DialogFragment.dismiss, and records the closed
        // state for onStart.
        if (getDialog() != null) {
            getDialog().dismiss();
        }
        isDismiss = true;
    }

    public SkuDialog show() {
        isDismiss = false;
        // If a dialog is already registered under mTag, its Dialog is shown again; otherwise this
        // fragment is added through the base show.
        DialogFragment dialogFragment = (DialogFragment) mFragmentManager.findFragmentByTag(mTag);
        if (dialogFragment != null) {
            dialogFragment.getDialog().show();
        } else {
            show(mFragmentManager);
        }
        return this;
    }

    @Override
    public void changeCommodityInfo(int position) {
        computeData(true);
    }

    public String getNumber() {
        String num = mCommodityNum.getText().toString();
        // Returns "" with a toast when no SKU is matched, and "" without a toast for an empty or
        // zero quantity; otherwise returns the field's text.
        if (mGoodBean == null) {
            MyToast.showShort(getContext(), R.string.toast_choose_spec);
            return "";
        } else if (TextUtils.isEmpty(num) || Integer.parseInt(num) == 0) {
            return "";
        } else {
            return mCommodityNum.getText().toString();
        }
    }

    public String getSkuId() {
        // getSkuId, getStore and getPrice follow the same rule: they show a toast and return ""
        // until computeData has matched a SKU.
        if (mGoodBean == null) {
            MyToast.showShort(getContext(), R.string.toast_choose_spec);
            return "";
        } else {
            return mGoodBean.getSkuId();
        }
    }

    public String getStore() {
        if (mGoodBean == null) {
            MyToast.showShort(getContext(), R.string.toast_choose_spec);
            return "";
        } else {
            return mGoodBean.getStore();
        }
    }

    public String getPrice() {
        if (mGoodBean == null) {
            MyToast.showShort(getContext(), R.string.toast_choose_spec);
            return "";
        } else {
            return mGoodBean.getMarketPrice();
        }
    }
}
