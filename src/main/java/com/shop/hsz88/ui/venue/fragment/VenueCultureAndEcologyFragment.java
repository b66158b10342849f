/*
 * Shows one venue's culture or ecology text as rendered HTML inside the header row of an otherwise
 * empty list. initData reads the content type and venue id from the arguments. initAdapter then
 * sets up the list, inflates the header, looks up its rich text, empty-page and slogan views, and
 * finally asks the presenter for the content. When data arrives, the HTML is rendered, the empty
 * placeholder is hidden and the slogan line is shown.
 */
package com.shop.hsz88.ui.venue.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.shop.hsz88.R;
import com.shop.hsz88.adapter.CommonAdapter;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpFragment;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.ui.venue.bean.VenueCultureAndEcologyBean;
import com.shop.hsz88.ui.venue.present.VenueCultureAndEcologyPresent;
import com.shop.hsz88.ui.venue.view.VenueCultureAndEcologyView;
import com.shop.hsz88.widgets.MyRecyclerView;
import com.shop.hsz88.widgets.RichTextView;

import java.util.ArrayList;

public class VenueCultureAndEcologyFragment extends BaseMvpFragment<VenueCultureAndEcologyPresent> implements VenueCultureAndEcologyView {
    @BindView(R.id.rcv_content)
    MyRecyclerView rvContent;
    private CommonAdapter mCommonAdapter;
    private String venueId;
    /**
     * Bundle.getInt falls back to 0 when the key is missing, so 0 is sent as the type in that
     * case.
     */
    private int contentType;
    private View viewModule;
    private RichTextView richTextView;
    private RelativeLayout ll_page_empty;
    private TextView tv_infringement_slogans;

    @Override
    protected VenueCultureAndEcologyPresent createPresenter() {
        return new VenueCultureAndEcologyPresent(this);
    }

    @Override
    protected void setPageIsHint() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_venue_fragment;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            contentType = arguments.getInt("contentType");
            venueId = arguments.getString("venueId");

        }
        initAdapter();
    }


    private void initAdapter() {
        //纵向线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvContent.setLayoutManager(layoutManager);
        // The adapter starts with no items; the header added below is its only content.
        mCommonAdapter = new CommonAdapter(new ArrayList());
        rvContent.setAdapter(mCommonAdapter);
        // Inflated without a parent, so the root element's layout attributes are not applied at
        // this point.
        viewModule = LayoutInflater.from(mContext).inflate(R.layout.item_venue_model, null, false);
        mCommonAdapter.addHeaderView(viewModule,0);
        richTextView = (RichTextView) viewModule.findViewById(R.id.richTextView);
        ll_page_empty = (RelativeLayout) viewModule.findViewById(R.id.ll_page_empty);
        tv_infringement_slogans = (TextView) viewModule.findViewById(R.id.tv_infringement_slogans);
        // Colour 0 is fully transparent, so whatever lies behind the header shows through the rich
        // text.
        richTextView.setBackgroundColor(0);
        // The request is sent only after every header view has been looked up, because the success
        // callback writes into those views.
        mPresenter.GoodsListByVenueId(contentType,venueId);
    }

    @Override
    public void onVenueCultureAndEcologyBeanSuccess(BaseModel<VenueCultureAndEcologyBean> data) {
        // With null data, the empty placeholder and the slogan keep the visibility they have in
        // the layout.
        if (data.getData() != null){
            richTextView.setHtml(data.getData().getContent());
            ll_page_empty.setVisibility(View.GONE);
            tv_infringement_slogans.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showBusinessError(ErrorBean error) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        dissMissDialog();
    }
}
