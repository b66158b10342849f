/*
 * Connects CommoditySourceDetailCheckActivity's view fields and click handling to its inflated
 * layout through ButterKnife's Unbinder contract. The constructor looks up each required id under
 * a root view, casts it to the field's declared type and stores it on the activity. It also hooks
 * six views to the activity's single OnClick(View) method through debouncing listeners. The
 * binding keeps the activity reference and those six clickable views as its own state, so that
 * unbind() can later null the activity's fields and detach every listener, after which this
 * instance cannot be unbound again.
 */
package com.shop.hsz88.ui.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.banner.BannerView;

public class CommoditySourceDetailCheckActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind() sets it to null, which is how a second unbind()
     * call is detected.
     */
    private CommoditySourceDetailCheckActivity target;

    /**
     * Each of these six holds a view that received a click listener, kept only so unbind() can
     * remove that listener. Three of them (rl_supplier, tv_save_share, iv_share) are never stored
     * on the activity itself.
     */
    private View ivBackClick;
    private View tvBlockChainClick;
    private View ivSuyuanQrcodeClick;
    private View rlSupplierClick;
    private View tvSaveShareClick;
    private View ivShareClick;

    /**
     * Uses the window's decor view as the search root, so lookups cover the whole activity window.
     * The activity's content view must already be set, or the first required lookup throws.
     */
    public CommoditySourceDetailCheckActivity_ViewBinding(CommoditySourceDetailCheckActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root so the same binding can search any view tree; target is final because
     * the anonymous listeners below capture it. Each required lookup throws IllegalStateException,
     * naming the field or method in its message string, when the id is absent or the view is of
     * another type. A layout change that drops or retypes one of these ids therefore fails here
     * rather than later.
     */
    public CommoditySourceDetailCheckActivity_ViewBinding(final CommoditySourceDetailCheckActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each view that needs a listener, with or without a field.
        View view;
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerView.class);
        // For views that are both a field and a click target, the view is found once and cast into
        // the field, and the same reference is kept for the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClick = view;
        // Every listener forwards the clicked view to the activity's one OnClick method, so that
        // handler must tell sources apart by the view it receives. DebouncingOnClickListener
        // ignores further clicks that arrive before the main thread has run the re-enable step it
        // posts after the first click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tvGoodsDetail = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail, "field 'tvGoodsDetail'", TextView.class);
        // ivHeader is bound as a RelativeLayout, so the layout's iv_header must be a
        // RelativeLayout or a subclass for the cast to pass.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RelativeLayout.class);
        target.layoutCheck1 = Utils.findRequiredViewAsType(source, R.id.layout_check_1, "field 'layoutCheck1'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCardCode = Utils.findRequiredViewAsType(source, R.id.tv_card_code, "field 'tvCardCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_block_chain, "field 'tvBlockChain' and method 'OnClick'");
        target.tvBlockChain = Utils.castView(view, R.id.tv_block_chain, "field 'tvBlockChain'", TextView.class);
        tvBlockChainClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tvTransactionHash = Utils.findRequiredViewAsType(source, R.id.tv_transaction_hash, "field 'tvTransactionHash'", TextView.class);
        target.tvTimestamp = Utils.findRequiredViewAsType(source, R.id.tv_timestamp, "field 'tvTimestamp'", TextView.class);
        target.cvId = Utils.findRequiredViewAsType(source, R.id.cv_id, "field 'cvId'", CardView.class);
        target.cvCheckId = Utils.findRequiredViewAsType(source, R.id.cv_check_id, "field 'cvCheckId'", CardView.class);
        target.slBanner = Utils.findRequiredViewAsType(source, R.id.sl_banner, "field 'slBanner'", CardView.class);
        target.tvBasicTitle = Utils.findRequiredViewAsType(source, R.id.tv_basic_title, "field 'tvBasicTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        target.tvCounty = Utils.findRequiredViewAsType(source, R.id.tv_county, "field 'tvCounty'", TextView.class);
        target.cvBasic = Utils.findRequiredViewAsType(source, R.id.cv_basic, "field 'cvBasic'", CardView.class);
        target.tvCheckCardCode = Utils.findRequiredViewAsType(source, R.id.tv_check_card_code, "field 'tvCheckCardCode'", TextView.class);
        target.tvCheckTransactionHash = Utils.findRequiredViewAsType(source, R.id.tv_check_transaction_hash, "field 'tvCheckTransactionHash'", TextView.class);
        target.tvCheckTimestamp = Utils.findRequiredViewAsType(source, R.id.tv_check_timestamp, "field 'tvCheckTimestamp'", TextView.class);
        target.rlFangwei = Utils.findRequiredViewAsType(source, R.id.rl_fangwei, "field 'rlFangwei'", RelativeLayout.class);
        target.ivSupplier = Utils.findRequiredViewAsType(source, R.id.iv_supplier, "field 'ivSupplier'", ImageView.class);
        target.cvIvSupplier = Utils.findRequiredViewAsType(source, R.id.cv_iv_supplier, "field 'cvIvSupplier'", CardView.class);
        target.tvBrandCompany = Utils.findRequiredViewAsType(source, R.id.tv_brand_company, "field 'tvBrandCompany'", TextView.class);
        target.tvCompanyDescription = Utils.findRequiredViewAsType(source, R.id.tv_company_description, "field 'tvCompanyDescription'", TextView.class);
        target.ivGoto = Utils.findRequiredViewAsType(source, R.id.iv_goto, "field 'ivGoto'", ImageView.class);
        target.tvSupplierAddress = Utils.findRequiredViewAsType(source, R.id.tv_supplier_address, "field 'tvSupplierAddress'", TextView.class);
        target.tvOperationalName = Utils.findRequiredViewAsType(source, R.id.tv_operational_name, "field 'tvOperationalName'", TextView.class);
        target.tvOperationalPhone = Utils.findRequiredViewAsType(source, R.id.tv_operational_phone, "field 'tvOperationalPhone'", TextView.class);
        target.tvExclusiveName = Utils.findRequiredViewAsType(source, R.id.tv_exclusive_name, "field 'tvExclusiveName'", TextView.class);
        target.tvExclusivePhone = Utils.findRequiredViewAsType(source, R.id.tv_exclusive_phone, "field 'tvExclusivePhone'", TextView.class);
        target.cvSupplier = Utils.findRequiredViewAsType(source, R.id.cv_supplier, "field 'cvSupplier'", CardView.class);
        target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
        target.tvBrandAddress = Utils.findRequiredViewAsType(source, R.id.tv_brand_address, "field 'tvBrandAddress'", TextView.class);
        target.cvBrand = Utils.findRequiredViewAsType(source, R.id.cv_brand, "field 'cvBrand'", CardView.class);
        target.tvTitleHaibao = Utils.findRequiredViewAsType(source, R.id.tv_title_haibao, "field 'tvTitleHaibao'", TextView.class);
        target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
        target.tvShelfTime = Utils.findRequiredViewAsType(source, R.id.tv_shelf_time, "field 'tvShelfTime'", TextView.class);
        target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
        target.llSuyuanMessage = Utils.findRequiredViewAsType(source, R.id.ll_suyuan_message, "field 'llSuyuanMessage'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_suyuan_qrcode, "field 'ivSuyuanQrcode' and method 'OnClick'");
        target.ivSuyuanQrcode = Utils.castView(view, R.id.iv_suyuan_qrcode, "field 'ivSuyuanQrcode'", ImageView.class);
        ivSuyuanQrcodeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.rlSuyuanQrcode = Utils.findRequiredViewAsType(source, R.id.rl_suyuan_qrcode, "field 'rlSuyuanQrcode'", RelativeLayout.class);
        target.tvSuyuanId = Utils.findRequiredViewAsType(source, R.id.tv_suyuan_id, "field 'tvSuyuanId'", TextView.class);
        target.llSuyuanId = Utils.findRequiredViewAsType(source, R.id.ll_suyuan_id, "field 'llSuyuanId'", LinearLayout.class);
        target.rlSuyuanPoster = Utils.findRequiredViewAsType(source, R.id.rl_suyuan_poster, "field 'rlSuyuanPoster'", RelativeLayout.class);
        target.rlHaibao = Utils.findRequiredViewAsType(source, R.id.rl_haibao, "field 'rlHaibao'", RelativeLayout.class);
        target.rlQrcode = Utils.findRequiredViewAsType(source, R.id.rl_qrcode, "field 'rlQrcode'", RelativeLayout.class);
        // rv_commodity must be a ScrollView and rc_warehouse a RecyclerView. The casts follow the
        // classes given here, not the field names.
        target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'rvCommodity'", ScrollView.class);
        target.rcWarehouse = Utils.findRequiredViewAsType(source, R.id.rc_warehouse, "field 'rcWarehouse'", RecyclerView.class);
        // rl_supplier, tv_save_share and iv_share get listeners only, so the activity has no field
        // for them and the description string mentions just the method.
        view = Utils.findRequiredView(source, R.id.rl_supplier, "method 'OnClick'");
        rlSupplierClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save_share, "method 'OnClick'");
        tvSaveShareClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'OnClick'");
        ivShareClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    /**
     * Releases the activity's view references and the listeners this binding attached. It can
     * succeed only once per binding.
     */
    @Override
    public void unbind() {
        CommoditySourceDetailCheckActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field loop, so the instance is marked as used even if a later step
        // fails.
        this.target = null;

        // Every field assigned in the constructor is reset here. A field added to the binding must
        // also be cleared here, or the activity keeps a reference to its old view.
        target.bannerView = null;
        target.ivBack = null;
        target.tvGoodsDetail = null;
        target.ivHeader = null;
        target.layoutCheck1 = null;
        target.tvTitle = null;
        target.tvCardCode = null;
        target.tvBlockChain = null;
        target.tvTransactionHash = null;
        target.tvTimestamp = null;
        target.cvId = null;
        target.cvCheckId = null;
        target.slBanner = null;
        target.tvBasicTitle = null;
        target.tvPrice = null;
        target.tvCode = null;
        target.tvBrand = null;
        target.tvCounty = null;
        target.cvBasic = null;
        target.tvCheckCardCode = null;
        target.tvCheckTransactionHash = null;
        target.tvCheckTimestamp = null;
        target.rlFangwei = null;
        target.ivSupplier = null;
        target.cvIvSupplier = null;
        target.tvBrandCompany = null;
        target.tvCompanyDescription = null;
        target.ivGoto = null;
        target.tvSupplierAddress = null;
        target.tvOperationalName = null;
        target.tvOperationalPhone = null;
        target.tvExclusiveName = null;
        target.tvExclusivePhone = null;
        target.cvSupplier = null;
        target.tvBrandName = null;
        target.tvBrandAddress = null;
        target.cvBrand = null;
        target.tvTitleHaibao = null;
        target.tvPlace = null;
        target.tvShelfTime = null;
        target.tvSupplierName = null;
        target.llSuyuanMessage = null;
        target.ivSuyuanQrcode = null;
        target.rlSuyuanQrcode = null;
        target.tvSuyuanId = null;
        target.llSuyuanId = null;
        target.rlSuyuanPoster = null;
        target.rlHaibao = null;
        target.rlQrcode = null;
        target.rvCommodity = null;
        target.rcWarehouse = null;

        // Listeners are removed from the stored views, which also drops each anonymous listener's
        // captured reference to the activity; then the stored views themselves are released.
        ivBackClick.setOnClickListener(null);
        ivBackClick = null;
        tvBlockChainClick.setOnClickListener(null);
        tvBlockChainClick = null;
        ivSuyuanQrcodeClick.setOnClickListener(null);
        ivSuyuanQrcodeClick = null;
        rlSupplierClick.setOnClickListener(null);
        rlSupplierClick = null;
        tvSaveShareClick.setOnClickListener(null);
        tvSaveShareClick = null;
        ivShareClick.setOnClickListener(null);
        ivShareClick = null;
    }
}
