/*
 * Shows one level of an address hierarchy as a lettered list with a hot-city header, and reports
 * picks through three listeners set by the host. initData reads the parent area id and the
 * preselected id from the arguments and asks the presenter for the area list. It then builds the
 * adapter and its click handler. The reply arrives in onAreaListSuccess, which fills mList, the
 * header and the letter index. pitchUp remembers the selected row so the list can scroll back to
 * it.
 */
package com.shop.hsz88.addresspicker.view;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.hsz88.R;
import com.shop.hsz88.addresspicker.adapter.AddressListAdapter2;
import com.shop.hsz88.addresspicker.adapter.HotCityListAdapter;
import com.shop.hsz88.addresspicker.interfaces.AddressListClickListener;
import com.shop.hsz88.addresspicker.interfaces.HotCityListClickListener;
import com.shop.hsz88.addresspicker.interfaces.InitialClickListener;
import com.shop.hsz88.addresspicker.interfaces.OnAddressItemClickListener;
import com.shop.hsz88.addresspicker.model.AddressListBean;
import com.shop.hsz88.addresspicker.model.AreaListBean;
import com.shop.hsz88.addresspicker.person.AddressListPresent;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpFragment;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.base.QdzApplication;

import java.util.ArrayList;
import java.util.List;

public class AddressListFragment extends BaseMvpFragment<AddressListPresent> implements AddressListView {

    private RecyclerView rv_hot_city_list;
    /**
     * This list is handed to AddressListAdapter2 in initView. Each selection change updates the
     * flags on its items before the adapter is refreshed.
     */
    private List<AddressListBean> mList = new ArrayList<>();
    /**
     * Parent area id sent with the request. It is also the id given to the placeholder entry when
     * the reply has no entries.
     */
    private String id = "";
    /**
     * Holds the id of the entry to preselect; setAddressData compares it with each entry's id.
     */
    private String type;
    private View viewModule;
    @BindView(R.id.rvAddress)
    RecyclerView rvAddress;
    @BindView(R.id.side_bar)
    WaveSideBar side_bar;
    private AddressListAdapter2 addressListAdapter2;
    private AddressListClickListener mAddressListClickListener;//地址点击监听
    private InitialClickListener initialClickListener;//初始选中地址监听
    private HotCityListClickListener hotCityListClickListener;//热门地址点击监听
    /**
     * Index in mList of the selected entry, or -1 before anything is selected. The list row is
     * this value plus one, because the hot-city header takes row 0.
     */
    private int pitchUp = -1;


    public AddressListFragment() {

    }


    public void setHotCityListClickListener(HotCityListClickListener hotCityListClickListener) {
        this.hotCityListClickListener = hotCityListClickListener;
    }

    public void setAddressListClickListener(AddressListClickListener addressListClickListener) {
        this.mAddressListClickListener = addressListClickListener;
    }
    public void setInitialClickListener(InitialClickListener initialClickListener) {
        this.initialClickListener = initialClickListener;
    }

    @Override
    protected AddressListPresent createPresenter() {
        return new AddressListPresent(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.lib_frag_address_list;
    }


    @Override
    protected void initData() {
        // Without arguments no request is sent and the list stays empty, but the adapter and click
        // handling are still set up.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            id = bundle.getString("id");
            type = bundle.getString("type");
            setLoadDataPage();
        }

        initView();
        // Must run after initView, since it registers on the adapter that initView creates.
        setListener();
    }

    @Override
    protected void setPageIsHint() {
        // Restores the scroll to the selected entry, using the same header offset of one as
        // setLetter.
        if (pitchUp != -1) {
            rvAddress.scrollToPosition(pitchUp + 1);
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) rvAddress.getLayoutManager();
            // scrollToPosition only brings the row into view; the offset call then pins the row's
            // top to the list's top edge.
            mLayoutManager.scrollToPositionWithOffset(pitchUp + 1, 0);
        }
    }

    private void setLoadDataPage() {
        mPresenter.getAreaList(id);
    }

    private void initView() {
        addressListAdapter2 = new AddressListAdapter2(mList);
        rvAddress.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvAddress.setAdapter(addressListAdapter2);
        side_bar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                setLetter(index);
            }
        });
    }

    private void setLetter(String letter) {
        if (addressListAdapter2 == null) {
            return;
        }
        if (letter != null) {
            // getPositionForSection gives -1 when no entry matches the letter, and then the scroll
            // is skipped. A match at data index 3 scrolls to row 4, since row 0 is the hot-city
            // header.
            int position = addressListAdapter2.getPositionForSection(letter);
            Log.d("滑动动", position + "");
            if (position != -1) {
                rvAddress.scrollToPosition(position + 1);
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) rvAddress.getLayoutManager();
                mLayoutManager.scrollToPositionWithOffset(position + 1, 0);
            }
        }
    }


    private void setListener() {
        addressListAdapter2.setOnAddressItemClickListener(new OnAddressItemClickListener() {
            @Override
            public void onClick(AddressListBean addressListBean) {
                // With no listener set, a click changes nothing, not even the selection.
                if (mAddressListClickListener != null) {
                    // The placeholder entry built by setAddressData is reported with an empty
                    // name. Its name then stays blank in the list.
                    if (addressListBean.getAreaName().equals("暂不选择")){
                        addressListBean.setAreaName("");
                    }
                    mAddressListClickListener.onClick(addressListBean);
                    // Marks the clicked entry selected and all others unselected, matching by id.
                    // The index of the match is recorded in pitchUp for later scrolling.
                    for (int i = 0; i < mList.size(); i++) {
                        if (addressListBean.getId().equals(mList.get(i).getId())) {
                            addressListBean.setSelect(true);
                            pitchUp = i;
                        } else {
                            mList.get(i).setSelect(false);
                        }
                    }
                    addressListAdapter2.notifyDataSetChanged();
                }
            }
        });
    }


    private void setAddressData(List<AddressListBean> addressListBeans) {

        // An empty reply gets one placeholder entry that carries the parent id and the letter Z,
        // and the side index is cut to that one letter. The placeholder is also added to the list
        // passed in, and mList is appended to without being cleared first.
        if (addressListBeans.size() <= 0) {
            AddressListBean addressListBean = new AddressListBean();
            addressListBean.setAreaName("暂不选择");
            addressListBean.setId(id);
            addressListBean.setFirstWord("Z");

            addressListBeans.add(addressListBean);
            mList.addAll(addressListBeans);

            String[] strings = {"Z"};
            side_bar.setIndexItems(strings);
        } else {
            mList.clear();
            mList.addAll(addressListBeans);
        }
        // Each entry whose id matches the preselected id is marked and reported to
        // initialClickListener, and pitchUp ends on the last match. With no preselected id, all
        // entries are unselected and pitchUp keeps its earlier value.
        if (type != null) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getId().equals(type)) {
                    mList.get(i).setSelect(true);
                    pitchUp = i;
                    if (initialClickListener!=null){
                        initialClickListener.onClick(mList.get(i));
                    }
                } else {
                    mList.get(i).setSelect(false);
                }
            }
        } else {
            for (AddressListBean list : mList) {
                list.setSelect(false);
            }
        }
        if (addressListAdapter2 != null) {
            addressListAdapter2.replaceData(mList);
        }
        if (pitchUp != -1) {
            rvAddress.scrollToPosition(pitchUp + 1);
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) rvAddress.getLayoutManager();
            mLayoutManager.scrollToPositionWithOffset(pitchUp + 1, 0);
        }
    }

    private void setHeaderView(List<AddressListBean> addressListBeanList) {
        // Each call inflates a new header and inserts it at adapter position 0, above the address
        // rows.
        viewModule = LayoutInflater.from(mContext).inflate(R.layout.item_hot_city_layout, null, false);
        addressListAdapter2.addHeaderView(viewModule,0);
        rv_hot_city_list = viewModule.findViewById(R.id.rv_hot_city_list);
        RelativeLayout rl_hot = viewModule.findViewById(R.id.rl_hot);
        // The hot-city block is made visible only when there are hot cities; otherwise it keeps
        // the visibility set in the layout.
        if (addressListBeanList.size()>0){
            rl_hot.setVisibility(View.VISIBLE);
        }
        HotCityListAdapter hotCityListAdapter = new HotCityListAdapter();
        // Four hot cities per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(QdzApplication.mContext, 4);
        rv_hot_city_list.setLayoutManager(gridLayoutManager);
        rv_hot_city_list.setAdapter(hotCityListAdapter);

        hotCityListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A hot city without a parent id is handled like a direct pick from this list. One
                // with a parent id selects its parent here and reports parent and child together.
                if (hotCityListAdapter.getData().get(position).getParentId() == null) {
                    if (mAddressListClickListener != null) {
                        mAddressListClickListener.onClick(hotCityListAdapter.getData().get(position));
                        for (int i = 0; i < mList.size(); i++) {
                            if (hotCityListAdapter.getData().get(position).getId().equals(mList.get(i).getId())) {
                                mList.get(i).setSelect(true);
                                pitchUp = i;
                            } else {
                                mList.get(i).setSelect(false);
                            }
                        }
                        if (addressListAdapter2 != null) {
                            addressListAdapter2.replaceData(mList);
                        }
                    }
                } else {
                    for (int i = 0; i < mList.size(); i++) {
                        // If no entry in mList matches the parent id, nothing is reported, but
                        // every entry is still unselected.
                        if (hotCityListAdapter.getData().get(position).getParentId().equals(mList.get(i).getId())) {
                            mList.get(i).setSelect(true);
                            pitchUp = i;
                            if (hotCityListClickListener != null) {
                                hotCityListClickListener.onClick(mList.get(i), hotCityListAdapter.getData().get(position));
                            }
                        } else {
                            mList.get(i).setSelect(false);
                        }
                    }
                    if (addressListAdapter2 != null) {
                        addressListAdapter2.replaceData(mList);
                    }
                }
            }
        });
        hotCityListAdapter.replaceData(addressListBeanList);
    }

    @Override
    public void onAreaListSuccess(BaseModel<AreaListBean> t) {
        // Each part of the reply is handled only when present. The address entries are applied
        // before the letters, so a non-empty letter list replaces the single Z index set for an
        // empty reply.
        if (t.getData() != null) {
            if (t.getData().getProvinceCityList()!=null){//地址列表
                setAddressData(t.getData().getProvinceCityList());
            }

            if (t.getData().getFavouriteCityList()!=null){//热门地址
                setHeaderView(t.getData().getFavouriteCityList());
            }

            if (t.getData().getFirstWords()!=null){//指示器
                if (t.getData().getFirstWords().size()>0){
                    // Copies the letters into an array in their order, since the side bar takes an
                    // array.
                    String[] strings = new String[t.getData().getFirstWords().size()];
                    for (int i=0;i<t.getData().getFirstWords().size();i++){
                        strings[i] = t.getData().getFirstWords().get(i);
                    }
                    side_bar.setIndexItems(strings);
                }
            }
        }
    }

    @Override
    public void showBusinessError(ErrorBean error) {

    }
}
