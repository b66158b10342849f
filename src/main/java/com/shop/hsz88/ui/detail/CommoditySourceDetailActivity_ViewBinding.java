/*
 * Connects CommoditySourceDetailActivity to the views of its layout through ButterKnife's Unbinder
 * contract. The constructor finds each view by resource id under a root view and stores it in the
 * activity's package-visible fields. For eight clickable views it also attaches a debouncing
 * listener that forwards every click to the activity's single OnClick method. Those eight views
 * are kept in fields here as well, so that unbind can later detach their listeners. unbind is
 * meant to run once, after the views are no longer used: it nulls every field it filled and
 * removes the listeners, and a second call throws.
 */
package com.shop.hsz88.ui.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.SquareLayout;
import com.shop.hsz88.widgets.banner.BannerView;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * already released.
 */
public class CommoditySourceDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills. It is set in the constructor and cleared first in
     * unbind, which is what makes a repeated unbind fail.
     */
    private CommoditySourceDetailActivity target;

    /**
     * Views that carry a click listener are kept apart from the activity's fields because three of
     * them (rl_supplier, tv_save_share, iv_share) have no activity field at all, and unbind needs
     * every one of them to remove its listener.
     */
    private View rlFangweiView;
    private View tvOperationalPhoneView;
    private View tvExclusivePhoneView;
    private View ivSuyuanQrcodeView;
    private View ivBackView;
    private View rlSupplierView;
    private View tvSaveShareView;
    private View ivShareView;

    /**
     * Searches the window's decor view, so every id below is looked up across the whole activity
     * window. The content view must already be set, or the required lookups fail.
     */
    @UiThread
    public CommoditySourceDetailActivity_ViewBinding(CommoditySourceDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root for all lookups. Each findRequired call throws IllegalStateException,
     * quoting the description string, when the id is missing under source or when the view is not
     * of the requested class, so the layout has to contain every id used here.
     */
    @UiThread
    public CommoditySourceDetailActivity_ViewBinding(final CommoditySourceDetailActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view between its lookup, its cast and its
        // listener registration.
        View view;
        // Each plain field needs one typed lookup. A failure stops binding at the first missing
        // id, so every field after it stays unset.
        target.statusBarFix = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'statusBarFix'", LinearLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerView.class);
        target.llSuyuanPoster = Utils.findRequiredViewAsType(source, R.id.rl_suyuan_poster, "field 'llSuyuanPoster'", RelativeLayout.class);
        target.slBanner = Utils.findRequiredViewAsType(source, R.id.sl_banner, "field 'slBanner'", SquareLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        target.tvCounty = Utils.findRequiredViewAsType(source, R.id.tv_county, "field 'tvCounty'", TextView.class);
        target.cvBasic = Utils.findRequiredViewAsType(source, R.id.cv_basic, "field 'cvBasic'", CardView.class);
        target.tvCardCode = Utils.findRequiredViewAsType(source, R.id.tv_card_code, "field 'tvCardCode'", TextView.class);
        target.tvTransactionHash = Utils.findRequiredViewAsType(source, R.id.tv_transaction_hash, "field 'tvTransactionHash'", TextView.class);
        target.tvTimestamp = Utils.findRequiredViewAsType(source, R.id.tv_timestamp, "field 'tvTimestamp'", TextView.class);
        target.ivInto = Utils.findRequiredViewAsType(source, R.id.iv_into, "field 'ivInto'", ImageView.class);
        // Clickable views are fetched untyped first so that the same instance can be cast into the
        // activity field and also stored for unbind. The description names both uses so that a
        // failure message points at each of them.
        view = Utils.findRequiredView(source, R.id.rl_fangwei, "field 'rlFangwei' and method 'OnClick'");
        target.rlFangwei = Utils.castView(view, R.id.rl_fangwei, "field 'rlFangwei'", RelativeLayout.class);
        rlFangweiView = view;
        // Debounced listener: a tap that arrives while another debounced click is still being
        // handled in the same main-thread pass is dropped, so a quick double tap fires once. Every
        // clickable view routes to the same OnClick and passes itself, so the activity can branch
        // on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.cvId = Utils.findRequiredViewAsType(source, R.id.cv_id, "field 'cvId'", CardView.class);
        target.ivSupplier = Utils.findRequiredViewAsType(source, R.id.iv_supplier, "field 'ivSupplier'", ImageView.class);
        target.tvBrandCompany = Utils.findRequiredViewAsType(source, R.id.tv_brand_company, "field 'tvBrandCompany'", TextView.class);
        target.tvCompanyDescription = Utils.findRequiredViewAsType(source, R.id.tv_company_description, "field 'tvCompanyDescription'", TextView.class);
        target.ivGoto = Utils.findRequiredViewAsType(source, R.id.iv_goto, "field 'ivGoto'", ImageView.class);
        target.tvSupplierAddress = Utils.findRequiredViewAsType(source, R.id.tv_supplier_address, "field 'tvSupplierAddress'", TextView.class);
        target.tvOperationalName = Utils.findRequiredViewAsType(source, R.id.tv_operational_name, "field 'tvOperationalName'", TextView.class);
        // Same three steps as the rl_fangwei row: a typed field, a stored view and a forwarding
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_operational_phone, "field 'tvOperationalPhone' and method 'OnClick'");
        target.tvOperationalPhone = Utils.castView(view, R.id.tv_operational_phone, "field 'tvOperationalPhone'", TextView.class);
        tvOperationalPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvExclusiveName = Utils.findRequiredViewAsType(source, R.id.tv_exclusive_name, "field 'tvExclusiveName'", TextView.class);
        // The exclusive phone view is wired the same way as the operational phone view. Both reach
        // the same OnClick and are told apart only by their ids.
        view = Utils.findRequiredView(source, R.id.tv_exclusive_phone, "field 'tvExclusivePhone' and method 'OnClick'");
        target.tvExclusivePhone = Utils.castView(view, R.id.tv_exclusive_phone, "field 'tvExclusivePhone'", TextView.class);
        tvExclusivePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.cvSupplier = Utils.findRequiredViewAsType(source, R.id.cv_supplier, "field 'cvSupplier'", CardView.class);
        target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
        target.tvBrandAddress = Utils.findRequiredViewAsType(source, R.id.tv_brand_address, "field 'tvBrandAddress'", TextView.class);
        target.cvBrand = Utils.findRequiredViewAsType(source, R.id.cv_brand, "field 'cvBrand'", CardView.class);
        target.tvTitleHaibao = Utils.findRequiredViewAsType(source, R.id.tv_title_haibao, "field 'tvTitleHaibao'", TextView.class);
        target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
        target.tvShelfTime = Utils.findRequiredViewAsType(source, R.id.tv_shelf_time, "field 'tvShelfTime'", TextView.class);
        target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
        target.llSuyuanMessage = Utils.findRequiredViewAsType(source, R.id.ll_suyuan_message, "field 'llSuyuanMessage'", LinearLayout.class);
        // The QR code image is both bound to a field and clickable, so it is stored here for
        // unbind as well.
        view = Utils.findRequiredView(source, R.id.iv_suyuan_qrcode, "field 'ivSuyuanQrcode' and method 'OnClick'");
        target.ivSuyuanQrcode = Utils.castView(view, R.id.iv_suyuan_qrcode, "field 'ivSuyuanQrcode'", ImageView.class);
        ivSuyuanQrcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.rlSuyuanQrcode = Utils.findRequiredViewAsType(source, R.id.rl_suyuan_qrcode, "field 'rlSuyuanQrcode'", RelativeLayout.class);
        target.tvSuyuanId = Utils.findRequiredViewAsType(source, R.id.tv_suyuan_id, "field 'tvSuyuanId'", TextView.class);
        target.llSuyuanId = Utils.findRequiredViewAsType(source, R.id.ll_suyuan_id, "field 'llSuyuanId'", LinearLayout.class);
        target.rlHaibao = Utils.findRequiredViewAsType(source, R.id.rl_haibao, "field 'rlHaibao'", RelativeLayout.class);
        target.rlQrcode = Utils.findRequiredViewAsType(source, R.id.rl_qrcode, "field 'rlQrcode'", RelativeLayout.class);
        // The cast check uses the class given here, not the field's name, so the view with this id
        // must be a ScrollView or a subclass of it; the same holds for iv_header, which must be a
        // LinearLayout.
        target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'rvCommodity'", ScrollView.class);
        // The back button is bound to the activity field and also clickable. Its click goes
        // through the shared OnClick like the others.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvGoodsDetail = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail, "field 'tvGoodsDetail'", TextView.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", LinearLayout.class);
        target.rcWarehouse = Utils.findRequiredViewAsType(source, R.id.rc_warehouse, "field 'rcWarehouse'", RecyclerView.class);
        // The supplier row is wired for clicks only. The activity has no field for it, so the
        // description names just the method, and only this binding keeps the view.
        view = Utils.findRequiredView(source, R.id.rl_supplier, "method 'OnClick'");
        rlSupplierView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The save-share button is also click-only, and the description again names only the
        // method.
        view = Utils.findRequiredView(source, R.id.tv_save_share, "method 'OnClick'");
        tvSaveShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The share icon is the last click-only view. Its reference lives solely in ivShareView.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'OnClick'");
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    /**
     * Releases everything the constructor set up. Overrides must call super. The target is read
     * into a local and the field is nulled before any other work, so a second call hits the null
     * check and throws IllegalStateException instead of clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        CommoditySourceDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every activity field filled in the constructor, so the activity no longer holds
        // views after unbind. There are no lines for the rl_supplier, tv_save_share or iv_share
        // fields because the constructor set none.
        target.statusBarFix = null;
        target.bannerView = null;
        target.llSuyuanPoster = null;
        target.slBanner = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvCode = null;
        target.tvBrand = null;
        target.tvCounty = null;
        target.cvBasic = null;
        target.tvCardCode = null;
        target.tvTransactionHash = null;
        target.tvTimestamp = null;
        target.ivInto = null;
        target.rlFangwei = null;
        target.cvId = null;
        target.ivSupplier = null;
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
        target.rlHaibao = null;
        target.rlQrcode = null;
        target.rvCommodity = null;
        target.ivBack = null;
        target.tvGoodsDetail = null;
        target.ivHeader = null;
        target.rcWarehouse = null;

        // Each anonymous listener captured the final target, so removing it breaks the link from
        // the view back to the activity. Without this, the view tree would keep the activity
        // reachable and later clicks would still reach OnClick.
        rlFangweiView.setOnClickListener(null);
        rlFangweiView = null;
        tvOperationalPhoneView.setOnClickListener(null);
        tvOperationalPhoneView = null;
        tvExclusivePhoneView.setOnClickListener(null);
        tvExclusivePhoneView = null;
        ivSuyuanQrcodeView.setOnClickListener(null);
        ivSuyuanQrcodeView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rlSupplierView.setOnClickListener(null);
        rlSupplierView = null;
        tvSaveShareView.setOnClickListener(null);
        tvSaveShareView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
    }
}
