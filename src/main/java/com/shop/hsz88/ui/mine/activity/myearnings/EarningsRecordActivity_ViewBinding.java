/*
 * Connects an EarningsRecordActivity to its inflated views. The constructor looks up seven
 * required views by id, stores them in the activity's fields, and routes clicks on the back
 * button, the option card and the date row to onViewClicked. The three clickable views are kept in
 * fields so that unbind can detach their listeners. unbind clears the activity's view fields and
 * these references, and it may run only once; a second call throws IllegalStateException.
 */
package com.shop.hsz88.ui.mine.activity.myearnings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;

public class EarningsRecordActivity_ViewBinding implements Unbinder {
    private EarningsRecordActivity target;

    private View view7f090076;
    private View view7f090053;
    private View view7f090063;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or the required lookups fail.
     */
    public EarningsRecordActivity_ViewBinding(EarningsRecordActivity target){
        this(target,target.getWindow().getDecorView());
    }

    public EarningsRecordActivity_ViewBinding(final EarningsRecordActivity target, View source){
        this.target=target;
        // findRequiredViewAsType fails when the id is absent or the view has another type; the
        // quoted string names the field in that error.
        target.statusBarFix=Utils.findRequiredViewAsType(source,R.id.ll_status,"field 'statusBarFix'", LinearLayout.class);
        target.tv_option=Utils.findRequiredViewAsType(source,R.id.tv_option,"field 'tv_option'", TextView.class);
        target.tv_date=Utils.findRequiredViewAsType(source,R.id.tv_date,"field 'tv_date'", TextView.class);
        target.rvEarningsList=Utils.findRequiredViewAsType(source, R.id.rv_earnings,"field 'rvEarningsList'", RecyclerView.class);
        target.refreshLayout=Utils.findRequiredViewAsType(source, R.id.refreshLayout,"field 'refreshLayout'", SmartRefreshLayout.class);
        target.ll_page_empty=Utils.findRequiredViewAsType(source, R.id.ll_page_empty,"field 'll_page_empty'", RelativeLayout.class);
        target.ll_RecyclerView=Utils.findRequiredViewAsType(source, R.id.ll_RecyclerView,"field 'll_RecyclerView'", CardView.class);
        View view;
        view=Utils.findRequiredView(source,R.id.top_view_back,"method 'onViewClicked'");
        this.view7f090076=view;
        // Debouncing drops a click that comes too soon after another, so a double tap does not
        // finish the activity or open a dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view=Utils.findRequiredView(source,R.id.cv_option,"method 'onViewClicked'");
        this.view7f090053=view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view=Utils.findRequiredView(source,R.id.ll_date_pick,"method 'onViewClicked'");
        this.view7f090063=view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }
    @Override
    public void unbind() {
        EarningsRecordActivity target = this.target;
        // target also works as the bound flag: null means unbind has already run.
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;
        target.statusBarFix=null;
        target.tv_option=null;
        target.tv_date=null;
        target.rvEarningsList=null;
        target.refreshLayout=null;
        target.ll_page_empty=null;
        target.ll_RecyclerView=null;
        // Removing the listeners stops these views from holding the activity through their click
        // callbacks.
        view7f090076.setOnClickListener(null);
        this.view7f090076=null;
        view7f090053.setOnClickListener(null);
        this.view7f090053=null;
        view7f090063.setOnClickListener(null);
        this.view7f090063=null;
    }
}
