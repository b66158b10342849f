/*
 * Binds the fragment's refresh layout and its RecyclerView content list from the inflated view on
 * construction, and clears both references on unbind. Each lookup is required, so a layout missing
 * either id fails at bind time rather than on first use.
 */
package com.shop.hsz88.ui.cultural.frgament;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;

public class CulturalThemeColumnFragment_ViewBinding implements Unbinder {
    private CulturalThemeColumnFragment target;

    public CulturalThemeColumnFragment_ViewBinding(CulturalThemeColumnFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPager'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CulturalThemeColumnFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.mViewPager = null;
    }
}
