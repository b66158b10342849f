/*
 * Shows a venue's brand story. start() puts the venue id into the Intent under "id", and
 * initData() reads it back and asks the presenter for that brand. The presenter answers through
 * onVenueBrandStorySuccess, which fills in the logo, the brand name and the HTML body. The back
 * icon closes the screen.
 */
package com.shop.hsz88.ui.venue.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.ui.venue.bean.VenueBrandStoryBean;
import com.shop.hsz88.ui.venue.present.VenueBrandStoryPresent;
import com.shop.hsz88.ui.venue.view.VenueBrandStoryView;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.widgets.RichTextView;

import java.util.List;

//场馆品牌故事
public class VenueBrandStoryActivity extends BaseMvpActivity<VenueBrandStoryPresent> implements VenueBrandStoryView {

    @BindView(R.id.iv_supplier)
    ImageView ivSupplier;
    @BindView(R.id.tv_brand_company)
    TextView tvBrandCompany;
    @BindView(R.id.richTextView)
    RichTextView richTextView;
    @BindView(R.id.tv_infringement_slogans)
    TextView tv_infringement_slogans;
    private VenueBrandStoryBean venueBrandStoryBean;
    /**
     * The key "id" must match the one initData reads; with another key getStringExtra returns null
     * and the request goes out without an id.
     */
    public static void start(Context mContext, String id) {
        Intent intent = new Intent(mContext, VenueBrandStoryActivity.class);
        intent.putExtra("id",id);
        mContext.startActivity(intent);
    }

    @Override
    protected VenueBrandStoryPresent createPresenter() {
        return new VenueBrandStoryPresent(this);
    }

    @Override
    protected void initData() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        String id = getIntent().getStringExtra("id");
        mPresenter.getBrandById(id);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_venue_brand_story;
    }


    @OnClick(R.id.iv_back)
    void OnClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }


    /**
     * This callback belongs to the shared view interface, but this screen has no use for the list
     * result, so it is left empty.
     */
    @Override
    public void onVenueCultureAndEcologyBeanSuccess(BaseModel<List<VenueBrandStoryBean>> model) {

    }

    @Override
    public void onVenueBrandStorySuccess(BaseModel<VenueBrandStoryBean> venueBrandStoryBeanBaseModel) {
        // Only the response wrapper is checked before the views are filled. The infringement
        // notice is made visible here, only after the content has been set.
        if (venueBrandStoryBeanBaseModel != null) {
            venueBrandStoryBean = venueBrandStoryBeanBaseModel.getData();
            GlideUtils.loadHeadPortrait(this, venueBrandStoryBean.getBrandLogoUrl(), ivSupplier);
            tvBrandCompany.setText(venueBrandStoryBean.getBrandName());
            // Colour int 0 is fully transparent, so the layout's own background shows behind the
            // HTML body.
            richTextView.setBackgroundColor(0);
            richTextView.setHtml(venueBrandStoryBean.getContent());
            tv_infringement_slogans.setVisibility(View.VISIBLE);
        }

    }
}
