/*
 * ButterKnife binder for TraceFragment: the constructor looks up the required status_bar_fix view
 * in the inflated layout and assigns it to the fragment, and unbind clears that reference.
 */
package com.shop.hsz88.ui.trace;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class TraceFragment_ViewBinding implements Unbinder {
    private TraceFragment target;

    public TraceFragment_ViewBinding(TraceFragment target, View source) {
        this.target = target;
        target.statusBarFix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusBarFix'");
    }

    @Override
    public void unbind() {
        TraceFragment target = this.target;
        // A second unbind call fails here because the target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.statusBarFix = null;
    }
}
