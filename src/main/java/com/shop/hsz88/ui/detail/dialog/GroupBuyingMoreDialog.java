/*
 * Shows group-buying entries in a vertical RecyclerView, and the adapter and the list share one
 * countdown center. Tapping a row opens a GroupBuyingDialog for that entry and closes this dialog
 * at once. If the user then confirms in that dialog, the row's position goes to the listener given
 * to the constructor. Every dismissal also calls deleteObservers on the countdown center.
 */
package com.shop.hsz88.ui.detail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.hsz88.R;
import com.shop.hsz88.ui.detail.adapter.groupbuying.Center;
import com.shop.hsz88.ui.detail.adapter.groupbuying.CommodityGroupBuyingMoreAdapter;
import com.shop.hsz88.ui.detail.adapter.groupbuying.ICountDownCenter;
import com.shop.hsz88.ui.detail.bean.CommodityGroupBuyingBean;

import java.util.List;

public class GroupBuyingMoreDialog extends Dialog {
    private Context mContext;
    /**
     * Called from the inner GroupBuyingDialog's callback, which can fire after this dialog is
     * already dismissed; when it is null, the confirmation is dropped.
     */
    GroupBuyingMoreDialogListener groupBuyingMoreDialogListener;

    private CommodityGroupBuyingMoreAdapter moreAdapter;
    private RecyclerView recyclerView_group_buying2;
    /**
     * The adapter gets this same list reference, so a clicked position indexes the list the rows
     * were drawn from.
     */
    private List<CommodityGroupBuyingBean.GroupBuyingBean> commodityGroupBuyingBeanList;
    private ICountDownCenter countDownCenter;

    public GroupBuyingMoreDialog(Context context, List<CommodityGroupBuyingBean.GroupBuyingBean> commodityGroupBuyingBeans, GroupBuyingMoreDialogListener groupBuyingMoreDialogListener) {
        super(context, R.style.dialog);

        this.mContext = context;
        this.commodityGroupBuyingBeanList = commodityGroupBuyingBeans;
        this.groupBuyingMoreDialogListener = groupBuyingMoreDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_group_buying_more);

        recyclerView_group_buying2 = findViewById(R.id.recyclerView_group_buying2);

        // Handed to the adapter and bound to the RecyclerView below, so the rows and the list
        // share one countdown source.
        countDownCenter = new Center(100, false);

        LinearLayoutManager groupBuyingRecyclerViewLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView_group_buying2.setLayoutManager(groupBuyingRecyclerViewLinearLayoutManager);
        moreAdapter = new CommodityGroupBuyingMoreAdapter(mContext, commodityGroupBuyingBeanList, countDownCenter);
        recyclerView_group_buying2.setAdapter(moreAdapter);
        countDownCenter.bindRecyclerView(recyclerView_group_buying2);


        // The lambda receives the clicked position and passes that entry's pin user and elapsed
        // realtime to the per-entry dialog.
        moreAdapter.setClickListener(i -> {
            new GroupBuyingDialog(mContext, commodityGroupBuyingBeanList.get(i).getPinUser(), commodityGroupBuyingBeanList.get(i).getElapsedRealtime(),
                    new GroupBuyingDialog.GroupBuyingDialogListener() {
                        @Override
                        public void GroupBuying() {
                            if (groupBuyingMoreDialogListener != null) {
                                groupBuyingMoreDialogListener.GroupBuying(i);
                            }
                        }
                    }
            ).show();
            // Closes the list right after showing the per-entry dialog; the captured position i
            // still reaches the listener later.
            this.dismiss();
        });

        findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
    }


    @Override
    public void dismiss() {
        super.dismiss();
        Log.d("Handler", "removeCallbacks");
        countDownCenter.deleteObservers();
    }

    public interface GroupBuyingMoreDialogListener {
        void GroupBuying(int position);
    }
}
