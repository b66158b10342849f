/*
 * Binds CommoditySourceDetailCompanyActivity's four @BindView fields and its back button through
 * ButterKnife. The constructor finds each id under the root and casts it into the activity's
 * fields. It then attaches a debouncing listener on iv_back that calls the activity's OnClick.
 * unbind() nulls those fields, detaches the listener and marks the binding as spent.
 */
package com.shop.hsz88.ui.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class CommoditySourceDetailCompanyActivity_ViewBinding implements Unbinder {
    private CommoditySourceDetailCompanyActivity target;

    private View ivBackClick;

    /**
     * Searches from the window's decor view, so it must run after the content view is set.
     */
    public CommoditySourceDetailCompanyActivity_ViewBinding(CommoditySourceDetailCompanyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommoditySourceDetailCompanyActivity_ViewBinding(final CommoditySourceDetailCompanyActivity target, View source) {
        this.target = target;

        View view;
        target.ivSupplier = Utils.findRequiredViewAsType(source, R.id.iv_supplier, "field 'ivSupplier'", ImageView.class);
        target.tvBrandCompany = Utils.findRequiredViewAsType(source, R.id.tv_brand_company, "field 'tvBrandCompany'", TextView.class);
        target.tvCompanyDescription = Utils.findRequiredViewAsType(source, R.id.tv_company_description, "field 'tvCompanyDescription'", TextView.class);
        target.tvCompanyLocation = Utils.findRequiredViewAsType(source, R.id.tv_company_location, "field 'tvCompanyLocation'", TextView.class);
        // iv_back has no field on the activity. Only its listener is bound, and the view is kept
        // so unbind() can detach it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
        ivBackClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CommoditySourceDetailCompanyActivity target = this.target;
        // A second unbind() call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSupplier = null;
        target.tvBrandCompany = null;
        target.tvCompanyDescription = null;
        target.tvCompanyLocation = null;

        ivBackClick.setOnClickListener(null);
        ivBackClick = null;
    }
}
