/*
 * Binds ShipDetailActivity's annotated fields to views in its layout using ButterKnife, and wires
 * the back button to onViewClicked. The constructor looks up every view and stores it on the
 * activity. unbind reverses this: it clears those fields and the click listener so the activity's
 * views are no longer held. unbind may run only once per binding.
 */
package com.shop.hsz88.ui.mine.activity.ship;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class ShipDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; set to null by unbind, which lets a repeated unbind call be detected.
     */
    private ShipDetailActivity target;

    /**
     * Kept so that unbind can remove the click listener it attached.
     */
    private View topViewBackView;

    public ShipDetailActivity_ViewBinding(ShipDetailActivity target) {
        // Without an explicit root, views are searched from the window's decor view, which covers
        // the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public ShipDetailActivity_ViewBinding(final ShipDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing or the view has a different type, so
        // layout mismatches show up on screen creation.
        target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
        target.mShipGoodRcy = Utils.findRequiredViewAsType(source, R.id.rcy_ship_good, "field 'mShipGoodRcy'", RecyclerView.class);
        target.mShipStatus = Utils.findRequiredViewAsType(source, R.id.tv_ship_status, "field 'mShipStatus'", TextView.class);
        target.mShipCompany = Utils.findRequiredViewAsType(source, R.id.tv_ship_company, "field 'mShipCompany'", TextView.class);
        target.mShipNumber = Utils.findRequiredViewAsType(source, R.id.tv_ship_number, "field 'mShipNumber'", TextView.class);
        target.mShipTime = Utils.findRequiredViewAsType(source, R.id.tv_ship_time, "field 'mShipTime'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
        topViewBackView = view;
        // ButterKnife's debouncing listener drops clicks that arrive right after a previous one,
        // so a double tap calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ShipDetailActivity target = this.target;
        // A second unbind throws instead of silently clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topViewText = null;
        target.topLayout = null;
        target.mShipGoodRcy = null;
        target.mShipStatus = null;
        target.mShipCompany = null;
        target.mShipNumber = null;
        target.mShipTime = null;
        target.recycler = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        topViewBackView.setOnClickListener(null);
        topViewBackView = null;
    }
}
