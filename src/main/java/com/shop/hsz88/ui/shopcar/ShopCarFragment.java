/*
 * Shows the logged-in user's shopping cart as shop groups of item rows, and drives selection,
 * quantity changes, deletion and checkout through ShopCarPresent. Loading starts in setReloadPage
 * or a pull-down refresh: it checks the stored token, then either shows a login prompt or asks the
 * presenter for the cart, and onShopCartSuccess fills list, bean.data and the adapter. Adapter
 * callbacks and the bottom bar change the choosed and showDelete flags on items in list. Each
 * change ends in calulate, which rebuilds the price and count in the bar. The flag field switches
 * between buying mode and edit mode, and the presenter callbacks for settle and delete open the
 * order screen or reload the cart.
 */
package com.shop.hsz88.ui.shopcar;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpFragment;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.order.OrderActivity;
import com.shop.hsz88.ui.shopcar.adapter.ShopCarAdapter;
import com.shop.hsz88.ui.shopcar.bean.CartBean;
import com.shop.hsz88.ui.shopcar.bean.ShopCarSettlementBean;
import com.shop.hsz88.ui.shopcar.itemclick.OnClickListenterSpModel;
import com.shop.hsz88.ui.shopcar.present.ShopCarPresent;
import com.shop.hsz88.ui.shopcar.view.ShopCarView;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.utils.MyLog;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.utils.ResourUtils;
import com.shop.hsz88.utils.StatusBarUtils;
import com.shop.hsz88.widgets.LoadingDialog;
import com.shop.hsz88.widgets.MyDialog;
import com.shop.hsz88.widgets.PageLoadLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Presenter results arrive through the ShopCarView callbacks below, and pull-down refresh comes in
 * through onRefresh.
 */
public class ShopCarFragment extends BaseMvpFragment<ShopCarPresent> implements ShopCarView , OnRefreshListener{
    @BindView(R.id.ll_status) LinearLayout         statusBarFix;
    @BindView(R.id.actionBar_edit) TextView         actionBarEdit;
    @BindView(R.id.refreshLayout) SmartRefreshLayout  refreshLayout;
    @BindView(R.id.page_load_layout) PageLoadLayout  pageLoadLayout;
    @BindView(R.id.tv_title) TextView             tvTitle;
    @BindView(R.id.shop_recyclerView) RecyclerView       rvContent;
    @BindView(R.id.cb_shopcar_select_all) CheckBox cbSelectAll;
    @BindView(R.id.del_goods)      TextView       delGoods;
    @BindView(R.id.tv_shopcar_settlement) TextView tvShopcarSettlement;
    @BindView(R.id.tv_shopcar_money) TextView tvShopcarMoney;
    @BindView(R.id.tv_shopcar_select_all) TextView tvShopcarSelectAll;
    @BindView(R.id.tv_number) TextView tvNumber;
    @BindView(R.id.tv_freight_money) TextView tvFreightMoney;
    @BindView(R.id.ll_freight_money) LinearLayout llFreightMoney;
    @BindView(R.id.ll_all_price) LinearLayout llAllPrice;
    @BindView(R.id.ll_shopcar_pay_result) LinearLayout llShopcarPayResult;

    private static ShopCarFragment shopCarFragment;
    /**
     * Item row most recently touched by a quantity control, read fresh from the adapter on each
     * callback.
     */
    private CartBean.CartListBean.CartItemBean cartsBean;
    /**
     * Quantity field most recently touched; it is only written in this class.
     */
    private TextView showView;
    private int count;
    /**
     * Passed unchanged to the settlement request.
     */
    private String referenceId;
    /**
     * True while in edit mode, where rows show delete state and the bar offers delete instead of
     * settle.
     */
    private boolean flag = false;
    /**
     * Totals rebuilt by calulate; mtotalCount gates both settle and delete, so they must be
     * recomputed after any selection change.
     */
    private double mtotalPrice = 0;
    private int mtotalCount = 0;
    private ShopCarAdapter mShopCarAdapter;
    /**
     * Shop groups from the last cart load; selection, totals and the id lists for settle and
     * delete are all read from here.
     */
    private List<CartBean.CartListBean> list = new ArrayList<>();
    /**
     * Holds bean.data, which is the same list object as list after a load, plus the select-all
     * state; isCheckAll and isAll read it.
     */
    private CartBean bean = new CartBean();
    private LoadingDialog loadingDialog;
    private View viewModule;

    @Override
    protected ShopCarPresent createPresenter() {
        return new ShopCarPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopcar;
    }

    @Override
    protected void initData() {

        // The spacer is sized to the status bar height so the title bar sits below it.
        ViewGroup.LayoutParams layoutParamsStatus = statusBarFix.getLayoutParams();
        layoutParamsStatus.height = StatusBarUtils.getStatusBarHeight(QdzApplication.getContext());
        statusBarFix.setLayoutParams(layoutParamsStatus);
        statusBarFix.setBackgroundColor(ResourUtils.getColor(QdzApplication.mContext, R.color.mine_bg));

        // Neither setup step loads data; the first request comes from setReloadPage when the page
        // is shown.
        iView();

        initAdapter();


    }

    /**
     * 检查登录状态和重新刷新页面
     */
    public void setReloadPage(){
        // A missing token reads as an empty string, which takes the logged-out branch.
        String loginState = SPStaticUtils.getString("token", "");
        if(TextUtils.isEmpty(loginState)){
            if(rvContent!=null) rvContent.setVisibility(View.GONE);
            if (pageLoadLayout != null) {
                pageLoadLayout.hideAll();
                pageLoadLayout.showShopNoLogin();
                pageLoadLayout.mTvToLogin.setOnClickListener(v -> {
                    // Login opens for a result with request code 0 and extra "code" set to 3.
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class).putExtra("code", 3), 0);
                });
            }
            if(actionBarEdit!=null) actionBarEdit.setVisibility(View.GONE);
            if(refreshLayout!=null) refreshLayout.setEnableRefresh(false);//是否关闭下拉刷新
            if(llShopcarPayResult!=null) llShopcarPayResult.setVisibility(View.GONE);
            if(mShopCarAdapter!=null) mShopCarAdapter.notifyDataSetChanged();
        }else{
            // Logged in: the presenter fetches the cart, and the reply lands in onShopCartSuccess.
            if (mPresenter != null) mPresenter.getShopCat();
            if(mShopCarAdapter!=null) mShopCarAdapter.notifyDataSetChanged();
        }
    }

    private void iView() {
        tvTitle.setText(R.string.str_shopcar);
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//列表不满一页时候是否可以上拉加载
        ClassicsHeader mClassicsFooter = new ClassicsHeader(getActivity());
        refreshLayout.setRefreshHeader(mClassicsFooter);
        refreshLayout.setOnRefreshListener(this);
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(QdzApplication.mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(layoutManager);
        //让recyclerView停滑
        rvContent.setNestedScrollingEnabled(false);

        mShopCarAdapter = new ShopCarAdapter();
        rvContent.setAdapter(mShopCarAdapter);
        mShopCarAdapter.bindToRecyclerView(rvContent);
        mShopCarAdapter.disableLoadMoreIfNotFullPage();
        // The empty view sits in the RecyclerView's parent and appears while the adapter has no
        // data, as after emptyData.
        mShopCarAdapter.setEmptyView(R.layout.item_shopcar_entry,(ViewGroup) rvContent.getParent());
        Button  btn= mShopCarAdapter.getEmptyView().findViewById(R.id.btn_go);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.startHome(getActivity());
            }
        });

        // In each callback, positon is the item index inside group parentPosition.
        mShopCarAdapter.setOnClickListenterSpModel(new OnClickListenterSpModel() {
            @Override
            public void doIncrease(int positon, int parentPosition, View view) {
                MyLog.d("测试", "==点击了===" + positon + "====" + parentPosition, new Object[0]);
                cartsBean = mShopCarAdapter.getData().get(parentPosition).cartResponseVos.get(positon);
                int count = cartsBean.batchQuantity;
                // Only asks the server for one more while below store. For example, store 5 with
                // quantity 4 requests 5, and at 5 nothing happens. The local quantity is not
                // changed here.
                if (count < cartsBean.store) {
                    mPresenter.getGoodsCount(bean, positon, parentPosition, cartsBean.skuId, count + 1);
                    showView = (TextView) view;
                }
            }

            @Override
            public void doDecrease(int positon, int parentPosition, View view) {
                cartsBean = mShopCarAdapter.getData().get(parentPosition).cartResponseVos.get(positon);
                int count = cartsBean.batchQuantity;
                // The quantity never goes below 1 from this control; 3 requests 2, and 1 does
                // nothing.
                if (count == 1) return;
                mPresenter.getGoodsCount(bean, positon, parentPosition, cartsBean.skuId, count - 1);
                showView = (TextView) view;
            }

            @Override
            public void doUpdate(int positon, int parentPosition, View view) {
                cartsBean = mShopCarAdapter.getData().get(parentPosition).cartResponseVos.get(positon);
                // Rows whose quantity is 0 ignore typed input.
                if (cartsBean.batchQuantity == 0) return;
                TextView textView = (TextView) view;
                // Text that is not a whole number puts the old quantity back in the field.
                int va;
                try {
                    va = Integer.parseInt(textView.getText().toString().trim());
                } catch (NumberFormatException e) {
                    textView.setText("" + cartsBean.batchQuantity);
                    showView = textView;
                    return;
                }
                // A typed quantity is kept only if it is at least 1 and below store. For example, with store 10,
                // typing 12 puts the old quantity back in the field. This changes only the local
                // item and sends nothing to the server.
                if (va >= 1 && va < cartsBean.store) {
                    textView.setText("" + va);
                    cartsBean.batchQuantity = va;
                } else {
                    textView.setText("" + cartsBean.batchQuantity);
                }
                showView = textView;
            }


            @Override
            public void checkGroup(int groupPosition, boolean isChecked) {
                // Reads groups from list, not from the adapter data.
                List<CartBean.CartListBean.CartItemBean> childList = list.get(groupPosition).cartResponseVos;
                for (int j = 0; j < childList.size(); j++) {
                    // In edit mode every row follows the group box. In buying mode only rows with
                    // saleStatus "0" and deleteFlag "0" do, so rows that are off sale or deleted
                    // stay as they were.
                    if (childList.get(j).isShowDelete()) {
                        childList.get(j).setChoosed(isChecked);
                    }
                    if ("0".equals(childList.get(j).saleStatus) && "0".equals(childList.get(j).deleteFlag)) {
                        childList.get(j).setChoosed(isChecked);
                    }
                }

                // Select-all turns on only when every group in bean.data is choosed.
                if (isCheckAll()) {
                    bean.setCheckAll(true);
                } else {
                    bean.setCheckAll(false);
                }

                // isAll pushes the select-all state to the checkbox before calulate rebuilds the
                // totals.
                isAll();
                calulate();
                if (mShopCarAdapter != null) mShopCarAdapter.notifyDataSetChanged();
            }

            @Override
            public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
                CartBean.CartListBean groupItem = list.get(groupPosition);
                List<CartBean.CartListBean.CartItemBean> childList = list.get(groupPosition).cartResponseVos;
                // If every row now matches isChecked the group takes that value, otherwise it is
                // cleared. For example, ticking one of two rows while the other stays unticked
                // leaves the group unticked.
                boolean allChildSame = true;
                for (int i = 0; i < childList.size(); i++) {
                    if (childList.get(i).isChoosed() != isChecked) {
                        allChildSame = false;
                        break;
                    }
                }

                if (allChildSame) {
                    groupItem.setChoosed(isChecked);
                } else {
                    groupItem.setChoosed(false);
                }
                MyLog.e("测试", "==是否全选====" + isCheckAll(), new Object[0]);
                if (isCheckAll()) {
                    bean.setCheckAll(true);
                } else {
                    bean.setCheckAll(false);
                }
                mShopCarAdapter.notifyDataSetChanged();
                isAll();
                calulate();
            }
        });
   }

    @Override
    protected void setPageIsHint() {
        // The cast assumes the fragment is hosted by MainActivity.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setStatusBarColor(true);
        }
        // Each time the page is shown, the login state is checked again and the cart is reloaded.
        setReloadPage();
        Log.d("看看怎么走","购物车");

    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ((MainActivity)getActivity()).setStatusBarColor(true);
        }
    }

    @OnClick({R.id.actionBar_edit, R.id.del_goods,R.id.cb_shopcar_select_all,R.id.tv_shopcar_settlement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_shopcar_select_all:
                //全选
                doCheckAll();
                break;
            case R.id.actionBar_edit:
                // setVisiable clears every selection in both directions, so switching mode always
                // starts from nothing chosen.
                flag = !flag;
                setVisiable();
                break;
            case R.id.tv_shopcar_settlement:
                //结算
                if (mtotalCount == 0) {
                    MyToast.showShort(getActivity(), "请选择结算的商品");
                    return;
                }
                MyLog.e("qdz", "=====" + MyAppUtils.getPublicId(), new Object[0]);
                MyLog.e("测试", "==结算数据=" + getSetData(), new Object[0]);
                // Sends one JSON string per chosen row. On success, onSettlementSuccess opens the
                // order screen.
                mPresenter.getSettlementGood(MyAppUtils.getPublicId(), referenceId, "0", getSetData());
                break;
            case R.id.del_goods:
                if (mtotalCount == 0) {
                    MyToast.showShort(getActivity(), "请选择要删除的商品");
                    return;
                }
                MyDialog myDialog = new MyDialog(mContext, "确认要删除该商品吗?", "再想想", "删除");
                myDialog.show();
                // Only the confirm button sends the row ids; onRemoveGoodSuccess then reloads the
                // cart.
                myDialog.positive.setOnClickListener(view1 -> {
                        myDialog.dismiss();
                        MyLog.e("测试", "==删除数据=" + getSkuIdData(), new Object[0]);
                        mPresenter.getRemoveGood(getSkuIdData());
                });
                myDialog.negative.setOnClickListener(view1 -> {
                    myDialog.dismiss();
                });
                break;
        }

    }

    @Override
    public void onShopCartSuccess(BaseModel<List<CartBean.CartListBean>> data) {
        // Closes the refresh header as successful before the 30-second fallback set in onRefresh
        // fires.
        refreshLayout.finishRefresh(true);//传入false表示刷新失败
        rvContent.setVisibility(View.VISIBLE);
        pageLoadLayout.hideAll();
        if(data.getData() != null) {
            // An empty group list is handled the same as a null one: the cart shows its empty
            // state.
            if (data == null || data.getData().size() <= 0) {
                emptyData();
                return;
            }
            // list and bean.data share one list, so changes made through list are what isCheckAll
            // reads.
            list = data.getData();
            bean.data = data.getData();
            bean.setCheckAll(false);
            mShopCarAdapter.replaceData(bean.data);
            // Totals are zeroed, select-all is turned off, and then callData leaves edit mode and
            // recomputes.
            mtotalPrice = 0;
            mtotalCount = 0;
            isAll();
            callData();
        }else {
            emptyData();
        }
    }

    /**
     * 去结算的数据
     */
    private List<String> getGoPayData() {
        // Collects goodsId as a string for each chosen row, in group order.
        List<String> goodShopCarIdData = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            List<CartBean.CartListBean.CartItemBean> childItems = list.get(i).cartResponseVos;
            for (CartBean.CartListBean.CartItemBean bean : childItems) {
                List<String> idAry = new ArrayList<>();
                if (bean.isChoosed()) {
                    idAry.add(String.valueOf(bean.goodsId));
                }
                goodShopCarIdData.addAll(idAry);
            }
        }
        return goodShopCarIdData;
    }

    /**
     * 删除数据
     */
    private long[] getSkuIdData() {
        // Collects each chosen row's id field, not its skuId, in group order. With nothing chosen
        // it returns an empty array.
        List<Long> goodShopCarIdData = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            List<CartBean.CartListBean.CartItemBean> childItems = list.get(i).cartResponseVos;
            for (CartBean.CartListBean.CartItemBean bean : childItems) {
                List<Long> idAry = new ArrayList<>();
                if (bean.isChoosed()) {
                    idAry.add(bean.id);
                }
                goodShopCarIdData.addAll(idAry);
            }
        }

        // The boxed list is turned into a primitive long array for the remove request.
        return ArrayUtils.toPrimitive(goodShopCarIdData.stream().toArray(Long[]::new));
    }

    /**
     * 设置结算数据
     */
    private ArrayList<String> getSetData() {
        // Each chosen row becomes its own JSON object string. For example, skuId 7, quantity 2 and
        // id 15 give an object with goodsSkuId 7, count 2 and id "15", with the id as text.
        ArrayList<String> goodShopCarIdData = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CartBean.CartListBean bean1 = list.get(i);
            List<CartBean.CartListBean.CartItemBean> childItems = list.get(i).cartResponseVos;
            for (CartBean.CartListBean.CartItemBean bean : childItems) {
                ArrayList<String> idAry = new ArrayList<>();
                if (bean.isChoosed()) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("goodsSkuId", bean.skuId);
                    map.put("count", bean.batchQuantity);
                    map.put("id", String.valueOf(bean.id));
                    idAry.add(JSON.toJSONString(map));
                }
                goodShopCarIdData.addAll(idAry);
            }
        }
        return goodShopCarIdData;
    }

    private void callData() {
        // flag is cleared before setVisiable, so the buying-mode branch runs, clearing all
        // selections, and calulate shows a count of 0.
        flag = false;
        actionBarEdit.setText("编辑");
        llShopcarPayResult.setVisibility(View.VISIBLE);
        actionBarEdit.setVisibility(View.VISIBLE);
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        setVisiable();
        calulate();
    }

    private void emptyData() {
        if (mShopCarAdapter != null) {
            // Empty adapter data lets the empty view with its go-shopping button appear.
            mShopCarAdapter.replaceData(new ArrayList<>());
            mShopCarAdapter.notifyDataSetChanged();
        }
        actionBarEdit.setVisibility(View.GONE);
        llShopcarPayResult.setVisibility(View.GONE);
        // Zero totals make settle and delete refuse until the cart is loaded again.
        mtotalPrice = 0;
        mtotalCount = 0;
    }

    @Override
    public void onGoodsCountSuccess(CartBean data) {
        // The server's CartBean replaces bean, but the totals are still rebuilt from list.
        bean = data;
        mShopCarAdapter.notifyDataSetChanged();
        calulate();
    }

    @Override
    public void onRemoveGoodSuccess(BaseModel<Object> data) {
        // The whole cart is fetched again after a delete, so the deleted rows vanish and edit mode
        // resets in callData.
        setReloadPage();
    }

    @Override
    public void onSettlementSuccess(ShopCarSettlementBean data) {
        Log.d("購物車", "開始結算");
        ArrayList<ShopCarSettlementBean.ListEntity> list = new ArrayList<>(data.getCartList());
        String sliceId = null;
        // The returned ids are joined with commas: ids a, b and c give "a,b,c". With an empty cart
        // list sliceId stays null.
        for (int i = 0; i < list.size(); i++) {
            if (sliceId != null) {
                sliceId += "," + list.get(i).getId();
            } else {
                sliceId = list.get(i).getId();
            }
        }

        data.getDefaultAddress();
         OrderActivity.start(getActivity(), sliceId);
    }

    //计算总价
    private void calulate() {
        // With no groups loaded, the totals and their labels are left as they were.
        if (list.size() > 0) {
            mtotalPrice = 0;
            mtotalCount = 0;
            for (int i = 0; i < list.size(); i++) {
                List<CartBean.CartListBean.CartItemBean> childItems = list.get(i).cartResponseVos;
                for (int j = 0; j < childItems.size(); j++) {
                    CartBean.CartListBean.CartItemBean bean = childItems.get(j);
                    if (bean.isChoosed()) {
                        // In edit mode any chosen row adds its quantity to the count. A chosen row
                        // with deleteFlag "0" and saleStatus "0" adds its quantity and batchPrice
                        // times quantity. For example, price 2.5 and quantity 4 add 4 to the count
                        // and 10.0 to the price.
                        if (bean.isShowDelete()) {
                            mtotalCount += bean.batchQuantity;
                        }
                        if (bean.deleteFlag.equals("0") && bean.saleStatus.equals("0")) {
                            mtotalCount += bean.batchQuantity;
                            mtotalPrice += (bean.batchPrice * bean.batchQuantity);
                        }
                    }
                }
            }
            tvShopcarMoney.setText(MathUtil.priceForAppWithSign(mtotalPrice));
            tvShopcarSettlement.setText("结算(" + mtotalCount + ")");
            // A zero count hands over to setCartNum, which empties the page if the groups hold no
            // rows.
            if (mtotalCount == 0) {
                setCartNum();
            }
        }
    }


    //设置购物车数量
    private void setCartNum() {
        // Sets every group's choosed to match the select-all checkbox, then counts the rows across
        // all groups. If there are none, for example groups with empty item lists, the cart shows
        // its empty state.
        if (list.size() > 0) {
            int count = 0;
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setChoosed(cbSelectAll.isChecked());
                List<CartBean.CartListBean.CartItemBean> childItems = list.get(i).cartResponseVos;
                for (CartBean.CartListBean.CartItemBean bean : childItems) {
                    count++;
                }
            }
            if (count == 0) {
                emptyData();
            }
        }
    }

    //编辑和非编辑状态
    private void setVisiable() {
        // Edit mode hides the price and settle button, shows delete, and marks every row
        // showDelete. Both branches clear all group and row selections.
        if (flag) {
            llAllPrice.setVisibility(View.GONE);
            tvShopcarSettlement.setVisibility(View.GONE);
            delGoods.setVisibility(View.VISIBLE);
            actionBarEdit.setText("完成");
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setChoosed(false);
                List<CartBean.CartListBean.CartItemBean> childItems = list.get(i).cartResponseVos;
                for (int j = 0; j < childItems.size(); j++) {
                    childItems.get(j).setShowDelete(true);
                    childItems.get(j).setChoosed(false);
                }
            }
            cbSelectAll.setChecked(false);
            // Recomputing with nothing chosen gives a count of 0, and replaceData then redraws the
            // rows with their new showDelete state.
            calulate();
            mShopCarAdapter.replaceData(list);
        } else {
            llAllPrice.setVisibility(View.VISIBLE);
            tvShopcarSettlement.setVisibility(View.VISIBLE);
            delGoods.setVisibility(View.GONE);
            actionBarEdit.setText("编辑");
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setChoosed(false);
                List<CartBean.CartListBean.CartItemBean> childItems = list.get(i).cartResponseVos;
                for (int j = 0; j < childItems.size(); j++) {
                    childItems.get(j).setShowDelete(false);
                    childItems.get(j).setChoosed(false);
                }
            }
            cbSelectAll.setChecked(false);
            calulate();
            mShopCarAdapter.replaceData(list);
        }
    }

    //选择和反选
    private void doCheckAll() {
        // The checkbox has already toggled by the time this click handler runs, so isChecked is
        // the new state for every group and every eligible row.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChoosed(cbSelectAll.isChecked());
            List<CartBean.CartListBean.CartItemBean> childItems = list.get(i).cartResponseVos;
            for (int j = 0; j < childItems.size(); j++) {
                //编辑状态下全选
                if (childItems.get(j).isShowDelete()) {
                    childItems.get(j).setChoosed(cbSelectAll.isChecked());
                }
                if ("0".equals(childItems.get(j).saleStatus) && "0".equals(childItems.get(j).deleteFlag)) {
                    childItems.get(j).setChoosed(cbSelectAll.isChecked());
                }
            }
        }
        // bean's select-all flag is not touched here; only the checkbox and the row flags change.
        mShopCarAdapter.replaceData(list);
        calulate();
    }

    //循环判断所有选项是否都被选中
    private boolean isCheckAll() {
        // If bean.data has no groups, the loop never runs and this returns true.
        for (CartBean.CartListBean group : bean.data) {
            if (!group.isChoosed()) {
                return false;
            }
        }
        return true;
    }

    //是否全选
    private void isAll() {
        // Mirrors bean's select-all flag onto the checkbox, which doCheckAll and setCartNum read
        // afterwards.
        if (bean.isCheckAll()) {
            cbSelectAll.setChecked(true);
        } else {
            cbSelectAll.setChecked(false);
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dissMissDialog();
    }

    @Override
    public void showBusinessError(ErrorBean data) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any loading dialog still showing is dismissed when the fragment is destroyed.
        dissMissDialog();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (mPresenter != null) mPresenter.getShopCat();
        // Schedules the header to close after 30000 ms as a failure, with no-more-data set. A
        // successful load in onShopCartSuccess closes it sooner as a success.
        refreshLayout.finishRefresh(30000, false, true);//传入false表示刷新失败
    }
}
