/*
 * Shows a bottom sheet where the user picks one value in each spec group, sets a quantity and buys
 * the matching SKU. create supplies the spec groups, the SKU list and the sale status. setPicture,
 * setDefaultStore and setDefaultPrice must run before the view is bound. SkuAdapter calls
 * changeCommodityInfo on each pick, and computeData then maps the chosen value ids to a SKU,
 * refreshes the stock and tells IBuyCommodityListener. The overridden dismiss only hides the
 * window, and show brings back a dialog already registered under the tag instead of adding a new
 * one.
 */
package com.shop.hsz88.ui.actives.spokesperson.dialog;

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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.hsz88.R;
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

public class SpokePersonGoodsSkuDialog extends BaseBottomDialog implements SkuAdapter.IChangeCommodityInfoListener{

    private static final String KEY_LAYOUT_RES = "sku_layout_res";
    private static final String KEY_HEIGHT = "sku_height";
    private static final String KEY_DIM = "sku_dim";
    private static final String KEY_CANCEL_OUTSIDE = "sku_cancel_outside";

    private int mLayoutRes;
    private FragmentManager mFragmentManager;

    private BottomDialog.ViewListener mViewListener;
    private IBuyCommodityListener mBuyCommodityListener;
    /**
     * These four display settings start from the base dialog's defaults. The getter overrides
     * below return these fields, so the chained setters change what the base dialog uses.
     */
    private int mHeight = super.getHeight();
    private boolean mIsCancelOutside = super.getCancelOutside();
    private String mTag = super.getFragmentTag();
    private float mDimAmount = super.getDimAmount();
    private SkuAdapter mSkuAdapter;
    private ImageView mPortrait;
    private TextView mPrice,mStore;
    private EditText mCommodityNum;
    private TextView mMinus;
    private TextView mAdd;
    /**
     * Ids of the chosen values, comma-joined in ascending order and passed as the second argument
     * of skuBuyCommodity. computeData fills it once the number of chosen values reaches the number
     * of groups, whether or not a SKU matches.
     */
    private String gspId="";
    /**
     * Stock of the current SKU, used both as the quantity limit and as the stock text. It starts
     * from setDefaultStore and is replaced by computeData on each match.
     */
    private int mDefaultNum;
    private String mPicture;
    private String mDefaultPrice;
    private List<CommodityGoodsBean.GoodsAttrSkuBean> attrSku;
    private List<CommodityGoodsBean.GoodsListBean> skuList;
    /**
     * The SKU matched by the current choice, or null; the buy button and the getters stop with a
     * toast while it is null.
     */
    private CommodityGoodsBean.GoodsListBean mGoodBean;
    private Button shopBuy;
    private TextView mAddShopCart;
    private String saleStatus;

    public static SpokePersonGoodsSkuDialog create(FragmentManager fragmentManager,List<CommodityGoodsBean.GoodsAttrSkuBean> attrSku,List<CommodityGoodsBean.GoodsListBean> skuList,String saleStatus) {
        SpokePersonGoodsSkuDialog spokePersonGoodsSkuDialog = new SpokePersonGoodsSkuDialog();
        spokePersonGoodsSkuDialog.setFragmentManager(fragmentManager);
        spokePersonGoodsSkuDialog.attrSku = attrSku;
        spokePersonGoodsSkuDialog.skuList = skuList;
        spokePersonGoodsSkuDialog.saleStatus = saleStatus;
        return spokePersonGoodsSkuDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only these four values are kept in the bundle; attrSku, skuList, saleStatus and the
        // listeners are set through create and the setters and are not stored in it, so a dialog
        // that the system recreates closes at once; the screen opens a new one when it is tapped
        // again.
        if (savedInstanceState != null) {
            mLayoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);
            mHeight = savedInstanceState.getInt(KEY_HEIGHT);
            mDimAmount = savedInstanceState.getFloat(KEY_DIM);
            mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
            dismissAllowingStateLoss();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_LAYOUT_RES, mLayoutRes);
        outState.putInt(KEY_HEIGHT, mHeight);
        outState.putFloat(KEY_DIM, mDimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    /**
     * Set by the overridden dismiss and cleared by show; onStart reads it to keep a hidden dialog
     * hidden.
     */
    boolean isDismiss= false;

    @Override
    public void onStart() {
        super.onStart();
        // DialogFragment.onStart shows the dialog window again, so a dialog hidden through
        // dismiss() is hidden once more when its fragment restarts.
        if (isDismiss) {
            dismiss();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_spoke_person_goods_sku;
    }
    @Override
    public void bindView(View view) {
        Log.d("Dialog", "SkuDialog");
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            // Calls the window's own dismiss rather than the overridden one, so isDismiss stays
            // false and the window is dismissed instead of only hidden.
            getDialog().dismiss();
        });
        RecyclerView recyclerView = view.findViewById(R.id.rv_sku);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //适配器
        mSkuAdapter = new SkuAdapter();

        //尾部布局
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.item_sku_num, (ViewGroup) recyclerView.getParent().getParent(), false);
        mCommodityNum = footerView.findViewById(R.id.et_number);
        mCommodityNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A quantity above the stock snaps back to the stock: with mDefaultNum 5, typing
                // "12" sets the text to "5" and moves the cursor to the end. The setText call
                // re-enters this watcher, but the new value is not above the stock, so it stops
                // there. Text starting with "0" is left as typed.
                String str = mCommodityNum.getText().toString();
                //判断库存
                if (!TextUtils.isEmpty(str) && Integer.parseInt(str) > mDefaultNum
                        && !str.startsWith("0")) {
                    mCommodityNum.setText(String.valueOf(mDefaultNum));
                    mCommodityNum.setSelection(mCommodityNum.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mSkuAdapter.addFooterView(footerView);

        mSkuAdapter.setListener(this);
        recyclerView.setAdapter(mSkuAdapter);

        //商品图片，价格，库存
        mPortrait = view.findViewById(R.id.iv_pic);
        mPrice = view.findViewById(R.id.tv_money);
        mStore = view.findViewById(R.id.tv_repertory);
        MyLog.e("测试","==="+mPicture);
        //填充控件内容
        GlideUtils.load(getContext(),mPicture,mPortrait);
        mPrice.setText(MathUtil.priceForAppWithOutSign(mDefaultPrice));
        String store = String.format(getString(R.string.format_store), String.valueOf(mDefaultNum));
        mStore.setText(store);

        //立即购买
        shopBuy = view.findViewById(R.id.btn_buy);
        // Needs a matched SKU; the listener gets the SKU id, the comma-joined value ids, the SKU's
        // market price and the quantity text as typed.
        shopBuy.setOnClickListener(v -> {
            if (mGoodBean == null) {
                MyToast.showShort(getContext(), R.string.toast_choose_spec);
                return;
            }
            String gsp_id = mGoodBean.getSkuId();
            String number = mGoodBean.getMarketPrice();
            String quantity =mCommodityNum.getText().toString();
            if(mBuyCommodityListener != null){
                mBuyCommodityListener.skuBuyCommodity(gsp_id,gspId,number,quantity);
            }
        });
        //调用监听器
        if (mViewListener != null) {
            mViewListener.bindView(view);
        }

        // Restores choices already marked in the groups; computeData(false) builds no key:value
        // text and skips the listener.
        if (attrSku!=null && attrSku.size()>0){
            //填充数据，计算已选规格
            mSkuAdapter.replaceData(attrSku);
            computeData(false);
        }

        // Any sale status other than "0" greys the button out. setClickable(false) has to follow
        // setOnClickListener, which makes the view clickable again. saleStatus must not be null
        // here.
        if(!saleStatus.equals("0")){
            shopBuy.setBackgroundResource(R.drawable.bg_shop_buy_out);
            shopBuy.setClickable(false);
        }

    }

    @Override
    public void changeCommodityInfo(int position) {
        computeData(true);
    }

    /**
     * Collects each chosen value id in group order. When their count reaches the number of groups,
     * it sorts them, joins them with no separator and matches that key against each SKU's
     * getGspId; only the first match is taken. Example: chosen ids 12 and 3 sort to [3, 12],
     * giving the key "312" and gspId "3,12". With isNotify true, a match also sends the listener
     * one "key:value" line per chosen value.
     */
    private void computeData(boolean isNotify){
        List<Integer> choose = new ArrayList<>();
        String attrKeyValue = "";
        // gspId and mGoodBean are cleared on every call, so an incomplete or unmatched selection
        // leaves them empty. The stock keeps the last match.
        gspId="";
        mGoodBean = null;
        for(int p = 0;p<attrSku.size();p++){
            //得到属性子项的值和key
            for(int k = 0 ;k < attrSku.get(p).getGoodsSpecsAttrs().size();k++){
                if(attrSku.get(p).getGoodsSpecsAttrs().get(k).isChoose()){
                    choose.add(attrSku.get(p).getGoodsSpecsAttrs().get(k).getValueId());
                    if (isNotify)
                        attrKeyValue += attrSku.get(p).getAttrKey() +":"+ attrSku.get(p).getGoodsSpecsAttrs().get(k).getAttrValue() + "\n";
                }
            }
        }
        if (choose.size() >= attrSku.size()){
            Collections.sort(choose);
            String s = "";
            for(int i = 0;i<choose.size();i++) {
                s+=choose.get(i);
                if (gspId.equals("")){
                    gspId = choose.get(i)+"";
                }else {
                    gspId+="," + choose.get(i);
                }
            }
            for(int h=0;h<skuList.size();h++){
                if(skuList.get(h).getGspId().equals(s)){
                    mGoodBean = skuList.get(h);
                    //更新库存
                    mDefaultNum = Integer.parseInt(mGoodBean.getStore());
                    String store = String.format(getString(R.string.format_store), mGoodBean.getStore());
                    mStore.setText(store);

                    if (isNotify && mBuyCommodityListener!=null){
                        mBuyCommodityListener.changeCommodityInfo(attrKeyValue);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Read once by bindView to fill the header, so these three setters must run before it; later
     * calls do not refresh the header.
     */
    public void setPicture(String picture){
        mPicture = picture;
    }

    public void setDefaultStore(int store){
        mDefaultNum = store;
    }

    public void setDefaultPrice(String dofaultPrice){
        mDefaultPrice = dofaultPrice;
    }

    private SpokePersonGoodsSkuDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public SpokePersonGoodsSkuDialog setViewListener(BottomDialog.ViewListener viewListener) {
        mViewListener = viewListener;
        return this;
    }

    public void setBuyCommodityListener(IBuyCommodityListener iBuyCommodityListener) {
        this.mBuyCommodityListener = iBuyCommodityListener;
    }

    public SpokePersonGoodsSkuDialog setCancelOutside(boolean cancel) {
        mIsCancelOutside = cancel;
        return this;
    }

    public SpokePersonGoodsSkuDialog setTag(String tag) {
        mTag = tag;
        return this;
    }

    public SpokePersonGoodsSkuDialog setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public SpokePersonGoodsSkuDialog setHeight(int height) {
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

    /**
     * Hides the window but keeps the fragment, so show can bring back the same dialog with its
     * choices intact.
     */
    @Override
    public void dismiss() {
        if (getDialog() != null) {
            getDialog().hide();
        }
        isDismiss = true;
    }

    /**
     * Looks up an existing dialog by mTag and shows its window again; only when none is registered
     * does it add this one through show(mFragmentManager).
     */
    public SpokePersonGoodsSkuDialog show() {
        isDismiss = false;
        DialogFragment dialogFragment = (DialogFragment) mFragmentManager.findFragmentByTag(mTag);
        if (dialogFragment != null) {
            dialogFragment.getDialog().show();
        } else {
            show(mFragmentManager);
        }
        return this;
    }



    /**
     * Returns "" with a toast when no SKU is matched, and "" without one when the field is empty
     * or parses to 0. Otherwise it returns the text as typed, so "05" comes back as "05".
     */
    public String getNumber(){
        String number = mCommodityNum.getText().toString();
        if(mGoodBean == null){
            MyToast.showShort(getContext(),R.string.toast_choose_spec);
            return "";
        }
        if(TextUtils.isEmpty(number) || Integer.parseInt(number) == 0){
            return "";
        }
        return mCommodityNum.getText().toString();
    }

    /**
     * getSkuId, getStore and getPrice all return "" and show the choose-spec toast while no SKU is
     * matched.
     */
    public String getSkuId(){
        if(mGoodBean == null){
            MyToast.showShort(getContext(),R.string.toast_choose_spec);
            return "";
        }
        return mGoodBean.getSkuId();
    }
    public String getStore(){
        if(mGoodBean == null){
            MyToast.showShort(getContext(),R.string.toast_choose_spec);
            return "";
        }
        return mGoodBean.getStore();
    }

    public String getPrice(){
        if(mGoodBean == null){
            MyToast.showShort(getContext(),R.string.toast_choose_spec);
            return "";
        }
        return mGoodBean.getMarketPrice();

    }

    public interface IBuyCommodityListener {

        /**
         * Receives one "key:value" line per chosen value, each ending in a newline.
         */
        void changeCommodityInfo(String attrKeyValue);

        void skuAddShopCart(String sku_id,String skuId, String price, String number);

        /**
         * Called from the buy button with the SKU id, the comma-joined value ids, the market price
         * and the quantity text.
         */
        void skuBuyCommodity(String sku_id,String skuId, String price, String number);
    }

}
