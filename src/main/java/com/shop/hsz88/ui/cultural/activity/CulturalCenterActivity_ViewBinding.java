/*
 * Connects CulturalCenterActivity's annotated fields and click handler to views in the layout. The
 * constructor looks up each view by id, failing if it is absent or of the wrong type, and gives
 * the back and share views debounced listeners that call onViewClicked. unbind clears the fields
 * and listeners and may run only once.
 */
package com.shop.hsz88.ui.cultural.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.shop.hsz88.R;

public class CulturalCenterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that as the already-unbound marker.
     */
    private CulturalCenterActivity target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View view7f08049f;
    private View view7f08049d;

    public CulturalCenterActivity_ViewBinding(CulturalCenterActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public CulturalCenterActivity_ViewBinding(final CulturalCenterActivity target, View source) {
        this.target = target;

        View view;
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tab'", TabLayout.class);
        target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
        // The share view is both a field and a click source, so it is found once and then cast to
        // ImageView.
        view = Utils.findRequiredView(source, R.id.top_view_share, "field 'top_imageView' and method 'onViewClicked'");
        target.top_imageView = Utils.castView(view, R.id.top_view_share, "field 'top_imageView'", ImageView.class);
        view7f08049f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rv_cultural = Utils.findRequiredViewAsType(source, R.id.rv_cultural, "field 'rv_cultural'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
        view7f08049d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CulturalCenterActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpContent = null;
        target.tab = null;
        target.topViewText = null;
        target.top_imageView = null;
        target.rv_cultural = null;

        view7f08049f.setOnClickListener(null);
        view7f08049f = null;
        view7f08049d.setOnClickListener(null);
        view7f08049d = null;
    }
}
