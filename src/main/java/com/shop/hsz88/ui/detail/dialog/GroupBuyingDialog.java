/*
 * Shows a popup for joining another user's group purchase, with a live countdown and a one-row
 * grid of filled and open slots. The constructor takes the group leader data, the remaining time
 * in milliseconds and a confirm callback. onCreate fills the texts, builds the slot list and
 * starts a Handler runnable that subtracts 100 ms per tick and reformats the time through
 * transferTime. The countdown closes the dialog at zero, and dismiss removes the pending tick.
 */
package com.shop.hsz88.ui.detail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.detail.adapter.groupbuying.CommodityGroupBuyingPersonAdapter;
import com.shop.hsz88.ui.detail.bean.CommodityGroupBuyingBean;
import com.shop.hsz88.ui.detail.bean.GroupBuyingHelpBean;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyingDialog extends Dialog {

    /**
     * 倒计时取消时间
     **/
    private TextView tv_time, tv_fewCount;
    private RecyclerView recyclerView_group_buyer;
    private List<GroupBuyingHelpBean> spokePersonHelpBeanList;
    private CommodityGroupBuyingPersonAdapter personAdapter;
    /**
     * Remaining time in milliseconds, lowered by 100 on each countdown tick.
     */
    private long time = 0;
    private CommodityGroupBuyingBean.GroupBuyingBean.PinUserBean pinUserBean;
    private GroupBuyingDialogListener groupBuyingDialogListener;

    public GroupBuyingDialog(@NonNull Context context, CommodityGroupBuyingBean.GroupBuyingBean.PinUserBean pinUserBean, long time, GroupBuyingDialogListener groupBuyingDialogListener) {
        super(context, R.style.dialog);
        this.pinUserBean = pinUserBean;
        this.groupBuyingDialogListener = groupBuyingDialogListener;
        this.time = time;
    }

    /**
     * The no-argument constructor ties it to the looper of the thread that builds the dialog;
     * since the ticks change views, that has to be the UI thread.
     */
    private Handler mHander = new Handler();
    private Runnable mCounter = new Runnable() {

        @Override
        public void run() {

            // 这里控制时间，每隔100ms发送一个runnable，计算剩余时间
            time -= 100;

            // The first tick runs right after onCreate posts it, so the shown time starts 100 ms
            // below the value passed in. At zero or below, the zero text is shown, a toast says
            // the group order has ended and the dialog closes.
            if (time <= 0) {
                tv_time.setText("00:00:00.0");
                mHander.removeCallbacks(mCounter);
                ToastUtils.showShort("当前拼单已结束");
                dismiss();
            } else {
                // "后结束" means "ends after" the shown time; postDelayed queues the next tick, so
                // only one tick is pending at a time.
                tv_time.setText(transferTime(time) + "后结束");
                // 每100ms调用一次
                mHander.postDelayed(this, 100);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_group_buying);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_time = findViewById(R.id.tv_time);
        tv_fewCount = findViewById(R.id.tv_fewCount);
        recyclerView_group_buyer = findViewById(R.id.recyclerView_group_buyer);
        tv_title.setText("参与" + pinUserBean.getUserName() + "的拼单");
        tv_fewCount.setText("仅剩" + pinUserBean.getFewCount() + "个名额，");
        mHander.post(mCounter);
        // Slots are the joined users plus the open places; for example, 2 joined and fewCount 3
        // give 5. With no user list, only the open places count.
        int allCount = 0;
        if (pinUserBean.getUserList() != null) {
            allCount = pinUserBean.getUserList().size() + pinUserBean.getFewCount();
        } else {
            allCount = pinUserBean.getFewCount();
        }
        initPersonList(allCount);
        personAdapter = new CommodityGroupBuyingPersonAdapter();
        // The span count equals the slot count, so the vertical staggered grid lays out all slots
        // on one row.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(allCount, StaggeredGridLayoutManager.VERTICAL);
        recyclerView_group_buyer.setLayoutManager(staggeredGridLayoutManager);
        recyclerView_group_buyer.setAdapter(personAdapter);
        personAdapter.replaceData(spokePersonHelpBeanList);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (groupBuyingDialogListener != null) {
                groupBuyingDialogListener.GroupBuying();
            }
            dismiss();
        });
    }

    private void initPersonList(int count) {
        spokePersonHelpBeanList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            GroupBuyingHelpBean spokePersonHelpBean = new GroupBuyingHelpBean();
            spokePersonHelpBean.setId(count);
            // Users fill the first slots in list order; later slots keep a null user and show as
            // open.
            if (pinUserBean.getUserList() != null && pinUserBean.getUserList().size() >= (i + 1)) {
                spokePersonHelpBean.setPinUserBean(pinUserBean.getUserList().get(i));
            }
            spokePersonHelpBeanList.add(spokePersonHelpBean);
        }
    }

    /**
     * Formats milliseconds as hours:minutes:seconds.tenth. For 3725400 ms the parts are day 0,
     * hour 1, minute 2 and second 5, and the third digit from the right is 4, giving "01:02:05.4".
     * From one day up, the hours are the total hour count, so 90000000 ms gives "25:00:00.0".
     */
    private static String transferTime(long duration) {
        String time = null;
        Log.d("倒计时2", "time:" + duration);
        long day = Math.abs(duration / (24 * 60 * 60 * 1000));
        long hour = Math.abs((duration - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000));
        long minute = Math.abs((duration - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000));
        long second = Math.abs((duration / 1000 - day * (24 * 60 * 60) - hour * 60 * 60 - minute * 60));
        String sms = String.valueOf(duration);
        String groupDuration;
        // The tenth is the hundreds digit of the millisecond value; below 100 ms there is no such
        // digit, so "0" is used.
        if (sms.length() > 2) {
            groupDuration = sms.substring(sms.length() - 3, sms.length() - 2);
        } else {
            groupDuration = "0";
        }

        //小时
        String hourText = hour > 9 ? "" + hour : "0" + hour;

        //分钟
        String minuteText;
        if (minute > 9) {
            minuteText = "" + minute;
        } else {
            minuteText = "0" + minute;
        }
        //秒
        String secondText;
        if (second > 9) {
            secondText = "" + second;
        } else {
            secondText = "0" + second;
        }

        if (day > 0) {
            time = (hour + (24 * day)) + ":" + minuteText + ":" + secondText + "." + groupDuration;
        } else {
            if (hour > 0) {
                time = hourText + ":" + minuteText + ":" + secondText + "." + groupDuration;
            } else if (minute > 0) {
                time = "00:" + minuteText + ":" + secondText + "." + groupDuration;
            } else if (second > 0) {
                time = "00:00:" + secondText + "." + groupDuration;
            } else {
                time = "00:00:00.0";
            }

        }

        Log.d("倒计时2", "Time:" + time);

        return time;
    }

    public interface GroupBuyingDialogListener {
        void GroupBuying();
    }

    public void setGroupBuyingDialogListener(GroupBuyingDialogListener groupBuyingDialogListener) {
        this.groupBuyingDialogListener = groupBuyingDialogListener;
    }

    @Override
    public void dismiss() {
        // Every close in this class goes through here, so removing the pending tick leaves nothing
        // queued to update or dismiss a dialog that is already closed.
        super.dismiss();
        Log.d("Handler", "removeCallbacks");
        mHander.removeCallbacks(mCounter);
    }
}
