/*
 * Finds the fragment's RecyclerView and SmartRefreshLayout in the inflated layout and assigns them
 * to its fields. unbind clears both fields and may run only once.
 */
package com.shop.hsz88.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;

public class VenueCollectionFragment_ViewBinding implements Unbinder {
    private VenueCollectionFragment target;

    public VenueCollectionFragment_ViewBinding(VenueCollectionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

    }

    @Override
    public void unbind() {
        VenueCollectionFragment target = this.target;
        // A second unbind throws because target is cleared after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;

    }
}
