/*
 * Connects the views of the commodity detail screen to fields of CommodityDetailActivity and
 * attaches its click handlers, then detaches both in unbind. The constructor finds each required
 * view by id under a root view, casts it to the field's type and stores it on the activity. A view
 * that also takes clicks is kept in a view7f… field of this class, so unbind can remove its
 * listener later. Each listener debounces rapid repeat taps, then calls one activity method:
 * OnClick(v), back, addShopCart, buyCommodity, startShopCart or share. Binding has to happen after
 * the layout is set, and unbind can run only once.
 */
package com.shop.hsz88.ui.detail;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.MyScrollView;
import com.shop.hsz88.widgets.RichTextView;
import com.shop.hsz88.widgets.banner.BannerView;

public class CommodityDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it back to null, and that null is the
     * only sign that the bindings are already cleared.
     */
    private CommodityDetailActivity target;

    /**
     * These fields keep every view that was given a click listener, so unbind can detach it. For
     * ll_share, ll_service and tv_open they are the only reference, because those three have no
     * matching field on the activity.
     */
    private View view7f08047a;
    private View view7f0801db;
    private View view7f08033f;
    private View view7f0800ce;
    private View view7f080360;
    private View view7f080303;
    private View view7f0801c4;
    private View view7f0801c3;
    private View view7f08008e;
    private View view7f080091;
    private View view7f080094;
    private View view7f080368;
    private View view7f08036d;
    private View view7f080365;
    private View view7f080362;
    private View view7f0806d2;

    /**
     * Uses the window's decor view as the search root, so ids are looked up across the whole
     * window. If it is called before the activity's content view is set, the required lookups find
     * nothing and throw.
     */
    public CommodityDetailActivity_ViewBinding(CommodityDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fills each field in declaration order. The first id that is missing, or that has the wrong
     * view type, stops binding with an exception, and the fields after it stay unset.
     */
    public CommodityDetailActivity_ViewBinding(final CommodityDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the id under source and casts the result. The quoted
        // description is used only in the error message when the view is absent or has another
        // type.
        target.statusBarFix = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'statusBarFix'", LinearLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerView.class);
        // A field name does not have to match its id. headLayout is found through R.id.iv_header
        // and is typed as a LinearLayout.
        target.headLayout = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'headLayout'", LinearLayout.class);
        target.ll_normal_price = Utils.findRequiredViewAsType(source, R.id.ll_normal_price, "field 'll_normal_price'", LinearLayout.class);
        target.ll_health_price_identity = Utils.findRequiredViewAsType(source, R.id.ll_health_price_identity, "field 'll_health_price_identity'", LinearLayout.class);
        target.tv_health_price_identity = Utils.findRequiredViewAsType(source, R.id.tv_health_price_identity, "field 'tv_health_price_identity'", TextView.class);
        target.tv_normal_price_identity = Utils.findRequiredViewAsType(source, R.id.tv_normal_price_identity, "field 'tv_normal_price_identity'", TextView.class);
        target.tv_health_price = Utils.findRequiredViewAsType(source, R.id.tv_health_price, "field 'tv_health_price'", TextView.class);
        target.rl_health_price = Utils.findRequiredViewAsType(source, R.id.rl_health_price, "field 'rl_health_price'", RelativeLayout.class);
        target.tv_goods_detail = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail, "field 'tv_goods_detail'", TextView.class);
        target.mIvCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'mIvCart'", ImageView.class);
        target.layout_float_buy = Utils.findRequiredViewAsType(source, R.id.layout_float_buy, "field 'layout_float_buy'", RelativeLayout.class);
        target.ll_float_t = Utils.findRequiredViewAsType(source, R.id.ll_float_t, "field 'll_float_t'", LinearLayout.class);
        target.tv_float_t = Utils.findRequiredViewAsType(source, R.id.tv_float_t, "field 'tv_float_t'", TextView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", RelativeLayout.class);
        target.ll_float_buy = Utils.findRequiredViewAsType(source, R.id.ll_float_buy, "field 'll_float_buy'", LinearLayout.class);
        target.ll_float_go = Utils.findRequiredViewAsType(source, R.id.ll_float_go, "field 'll_float_go'", LinearLayout.class);
        target.iv_tmall = Utils.findRequiredViewAsType(source, R.id.iv_tmall, "field 'iv_tmall'", ImageView.class);
        target.iv_pdd = Utils.findRequiredViewAsType(source, R.id.iv_pdd, "field 'iv_pdd'", ImageView.class);
        target.iv_jd = Utils.findRequiredViewAsType(source, R.id.iv_jd, "field 'iv_jd'", ImageView.class);
        target.iv_tiktok = Utils.findRequiredViewAsType(source, R.id.iv_tiktok, "field 'iv_tiktok'", ImageView.class);
        target.tv_suyuan_id = Utils.findRequiredViewAsType(source, R.id.tv_suyuan_id, "field 'tv_suyuan_id'", TextView.class);
        // Views that both fill a field and take clicks are found once with findRequiredView, then
        // cast with castView. This way the same instance lands in the activity field and in
        // view7f08047a, and unbind can reach it.
        view7f08047a = Utils.findRequiredView(source, R.id.rl_suyuan_type, "field 'rl_suyuan_type' and method 'OnClick'");
        target.rl_suyuan_type = Utils.castView(view7f08047a, R.id.rl_suyuan_type, "field 'rl_suyuan_type'", RelativeLayout.class);
        // The anonymous listener captures the final constructor parameter target, not this.target.
        // It keeps a reference to the activity for as long as it stays attached to the view.
        view7f08047a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view v is passed through. It is the only argument OnClick can use to
                // tell apart the many views that all route to it.
                target.OnClick(v);
            }
        });
        target.iv_suyuan_type = Utils.findRequiredViewAsType(source, R.id.iv_suyuan_type, "field 'iv_suyuan_type'", ImageView.class);
        target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
        target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        // The collect icon goes to the same shared OnClick handler as the other detail rows.
        // Telling them apart depends entirely on v.
        view7f0801db = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'OnClick'");
        target.iv_collect = Utils.castView(view7f0801db, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
        view7f0801db.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", TextView.class);
        target.tv_origin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tv_origin'", TextView.class);
        target.ll_labels = Utils.findRequiredViewAsType(source, R.id.ll_labels, "field 'll_labels'", LinearLayout.class);
        target.ll_origin = Utils.findRequiredViewAsType(source, R.id.ll_origin, "field 'll_origin'", LinearLayout.class);
        view7f08033f = Utils.findRequiredView(source, R.id.ll_param, "field 'll_param' and method 'OnClick'");
        target.ll_param = Utils.castView(view7f08033f, R.id.ll_param, "field 'll_param'", LinearLayout.class);
        view7f08033f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tv_param = Utils.findRequiredViewAsType(source, R.id.tv_param, "field 'tv_param'", TextView.class);
        target.tv_specification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tv_specification'", TextView.class);
        view7f0800ce = Utils.findRequiredView(source, R.id.cl_shop, "field 'cl_shop' and method 'OnClick'");
        target.cl_shop = Utils.castView(view7f0800ce, R.id.cl_shop, "field 'cl_shop'", RelativeLayout.class);
        view7f0800ce.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view7f080360 = Utils.findRequiredView(source, R.id.ll_send_full, "field 'll_send_full' and method 'OnClick'");
        target.ll_send_full = Utils.castView(view7f080360, R.id.ll_send_full, "field 'll_send_full'", LinearLayout.class);
        view7f080360.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tv_send_full = Utils.findRequiredViewAsType(source, R.id.tv_send_full, "field 'tv_send_full'", TextView.class);
        view7f080303 = Utils.findRequiredView(source, R.id.ll_full_reduction, "field 'll_full_reduction' and method 'OnClick'");
        target.ll_full_reduction = Utils.castView(view7f080303, R.id.ll_full_reduction, "field 'll_full_reduction'", LinearLayout.class);
        view7f080303.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tv_full_reduction = Utils.findRequiredViewAsType(source, R.id.tv_full_reduction, "field 'tv_full_reduction'", TextView.class);
        view7f0801c4 = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'iv_back_to_top' and method 'OnClick'");
        target.iv_back_to_top = Utils.castView(view7f0801c4, R.id.iv_back_to_top, "field 'iv_back_to_top'", ImageView.class);
        view7f0801c4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The view with id iv_back is stored as top_view_back. Its listener calls back() with no
        // arguments, so the view itself is not passed on.
        view7f0801c3 = Utils.findRequiredView(source, R.id.iv_back, "field 'top_view_back' and method 'back'");
        target.top_view_back = Utils.castView(view7f0801c3, R.id.iv_back, "field 'top_view_back'", ImageView.class);
        view7f0801c3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
        target.tv_commodity_num = Utils.findRequiredViewAsType(source, R.id.tv_commodity_num, "field 'tv_commodity_num'", TextView.class);
        target.iv_portrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'iv_portrait'", ImageView.class);
        target.iv_goto = Utils.findRequiredViewAsType(source, R.id.iv_goto, "field 'iv_goto'", ImageView.class);
        target.richTextView = Utils.findRequiredViewAsType(source, R.id.richTextView, "field 'richTextView'", RichTextView.class);
        // bounceScrollView is bound from R.id.rv_commodity and has to be a MyScrollView. Any other
        // view type under that id makes the cast fail.
        target.bounceScrollView = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'bounceScrollView'", MyScrollView.class);
        target.tv_sold_out = Utils.findRequiredViewAsType(source, R.id.tv_sold_out, "field 'tv_sold_out'", TextView.class);
        // The add-to-cart button calls addShopCart() without the view, unlike the rows that share
        // OnClick.
        view7f08008e = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btn_add_cart' and method 'addShopCart'");
        target.btn_add_cart = Utils.castView(view7f08008e, R.id.btn_add_cart, "field 'btn_add_cart'", Button.class);
        view7f08008e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addShopCart();
            }
        });
        view7f080091 = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'buyCommodity'");
        target.btn_buy = Utils.castView(view7f080091, R.id.btn_buy, "field 'btn_buy'", Button.class);
        view7f080091.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buyCommodity();
            }
        });
        // btn_conversion calls buyCommodity(), the same method as btn_buy. The two buttons
        // therefore start the same handler and cannot be told apart there.
        view7f080094 = Utils.findRequiredView(source, R.id.btn_conversion, "field 'btn_conversion' and method 'buyCommodity'");
        target.btn_conversion = Utils.castView(view7f080094, R.id.btn_conversion, "field 'btn_conversion'", Button.class);
        view7f080094.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buyCommodity();
            }
        });
        // The cart entry calls startShopCart().
        view7f080368 = Utils.findRequiredView(source, R.id.ll_shop_cart, "field 'll_shop_cart' and method 'startShopCart'");
        target.ll_shop_cart = Utils.castView(view7f080368, R.id.ll_shop_cart, "field 'll_shop_cart'", LinearLayout.class);
        view7f080368.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startShopCart();
            }
        });
        target.ll_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
        target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
        view7f08036d = Utils.findRequiredView(source, R.id.ll_specification, "field 'll_specification' and method 'OnClick'");
        target.ll_specification = Utils.castView(view7f08036d, R.id.ll_specification, "field 'll_specification'", LinearLayout.class);
        view7f08036d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.ll_conversion = Utils.findRequiredViewAsType(source, R.id.ll_conversion, "field 'll_conversion'", LinearLayout.class);
        target.tv_contribution_value = Utils.findRequiredViewAsType(source, R.id.tv_contribution_value, "field 'tv_contribution_value'", TextView.class);
        // The three ViewStub fields keep the stub objects themselves. Inflating a ViewStub
        // replaces it in the hierarchy with its layout, so these fields never point at the
        // inflated content.
        target.view_stub_group_buying = Utils.findRequiredViewAsType(source, R.id.view_stub_group_buying, "field 'view_stub_group_buying'", ViewStub.class);
        target.view_stub_combination_mountings = Utils.findRequiredViewAsType(source, R.id.view_stub_combination_mountings, "field 'view_stub_combination_mountings'", ViewStub.class);
        target.view_stub_combination_combo = Utils.findRequiredViewAsType(source, R.id.view_stub_combination_combo, "field 'view_stub_combination_combo'", ViewStub.class);
        // ll_share is only given a listener that calls share(). No activity field is set for it,
        // which is why the description names only the method.
        view7f080365 = Utils.findRequiredView(source, R.id.ll_share, "method 'share'");
        view7f080365.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.share();
            }
        });
        // ll_service has no activity field either. Its clicks reach OnClick(v) like the other
        // routed views.
        view7f080362 = Utils.findRequiredView(source, R.id.ll_service, "method 'OnClick'");
        view7f080362.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // tv_open is the last listener-only view. Its reference lives only in view7f0806d2.
        view7f0806d2 = Utils.findRequiredView(source, R.id.tv_open, "method 'OnClick'");
        view7f0806d2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CommodityDetailActivity target = this.target;
        // Calling unbind twice ends here with IllegalStateException("Bindings already cleared.").
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field that the constructor set on the activity is set back to null. After
        // this the activity holds no reference to the views of this layout.
        target.statusBarFix = null;
        target.bannerView = null;
        target.headLayout = null;
        target.ll_normal_price = null;
        target.ll_health_price_identity = null;
        target.tv_health_price_identity = null;
        target.tv_normal_price_identity = null;
        target.tv_health_price = null;
        target.rl_health_price = null;
        target.tv_goods_detail = null;
        target.mIvCart = null;
        target.layout_float_buy = null;
        target.ll_float_t = null;
        target.tv_float_t = null;
        target.ll_bottom = null;
        target.ll_float_buy = null;
        target.ll_float_go = null;
        target.iv_tmall = null;
        target.iv_pdd = null;
        target.iv_jd = null;
        target.iv_tiktok = null;
        target.tv_suyuan_id = null;
        target.rl_suyuan_type = null;
        target.iv_suyuan_type = null;
        target.tv_income = null;
        target.tv_goods_name = null;
        target.tv_money = null;
        target.iv_collect = null;
        target.tv_collect = null;
        target.tv_origin = null;
        target.ll_labels = null;
        target.ll_origin = null;
        target.ll_param = null;
        target.tv_param = null;
        target.tv_specification = null;
        target.cl_shop = null;
        target.ll_send_full = null;
        target.tv_send_full = null;
        target.ll_full_reduction = null;
        target.tv_full_reduction = null;
        target.iv_back_to_top = null;
        target.top_view_back = null;
        target.tv_shop_name = null;
        target.tv_commodity_num = null;
        target.iv_portrait = null;
        target.iv_goto = null;
        target.richTextView = null;
        target.bounceScrollView = null;
        target.tv_sold_out = null;
        target.btn_add_cart = null;
        target.btn_buy = null;
        target.btn_conversion = null;
        target.ll_shop_cart = null;
        target.ll_buy = null;
        target.ll_coupon = null;
        target.ll_specification = null;
        target.ll_conversion = null;
        target.tv_contribution_value = null;
        target.view_stub_group_buying = null;
        target.view_stub_combination_mountings = null;
        target.view_stub_combination_combo = null;

        // Each listener is removed before its view reference is dropped. Each listener holds the
        // activity, so if one stayed attached, the view would keep the activity reachable after
        // unbind.
        view7f08047a.setOnClickListener(null);
        view7f08047a = null;
        view7f0801db.setOnClickListener(null);
        view7f0801db = null;
        view7f08033f.setOnClickListener(null);
        view7f08033f = null;
        view7f0800ce.setOnClickListener(null);
        view7f0800ce = null;
        view7f080360.setOnClickListener(null);
        view7f080360 = null;
        view7f080303.setOnClickListener(null);
        view7f080303 = null;
        view7f0801c4.setOnClickListener(null);
        view7f0801c4 = null;
        view7f0801c3.setOnClickListener(null);
        view7f0801c3 = null;
        view7f08008e.setOnClickListener(null);
        view7f08008e = null;
        view7f080091.setOnClickListener(null);
        view7f080091 = null;
        view7f080094.setOnClickListener(null);
        view7f080094 = null;
        view7f080368.setOnClickListener(null);
        view7f080368 = null;
        view7f08036d.setOnClickListener(null);
        view7f08036d = null;
        view7f080365.setOnClickListener(null);
        view7f080365 = null;
        view7f080362.setOnClickListener(null);
        view7f080362 = null;
        view7f0806d2.setOnClickListener(null);
        view7f0806d2 = null;
    }
}
