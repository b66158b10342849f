/*
 * Binds the fragment's rvContent field to the rcv_content view inside the given root and clears it
 * on unbind; the target reference is dropped first, so a second unbind throws.
 */
package com.shop.hsz88.ui.venue.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.MyRecyclerView;

public class VenueHomePageFragment_ViewBinding implements Unbinder {
    private VenueHomePageFragment target;

    public VenueHomePageFragment_ViewBinding(VenueHomePageFragment target, View source) {
        this.target = target;

        // Fails if rcv_content is missing or is not a MyRecyclerView, and names the field in the
        // error.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rvContent'", MyRecyclerView.class);
    }

    @Override
    public void unbind() {
        VenueHomePageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
    }
}
