/*
 * Shows a share dialog that counts a remaining time down to zero and hands a filled ShareBean to a
 * listener. The constructor only stores the ids, the count and the starting time. onCreate binds
 * the views, shows the count and posts mCounter to mHander, which reposts itself every 100 ms.
 * Either share card or the close icon ends in dismiss(), as does reaching zero. dismiss() also
 * removes mCounter, so the ticking stops however the dialog closes.
 */
package com.shop.hsz88.ui.order.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.ToastUtils;
import com.shop.hsz88.R;
import com.shop.hsz88.holder.ShareBean;
import com.shop.hsz88.utils.TimeUtil;

public class SharePinDialog extends Dialog {
    private int id;
    private int count;
    private int goods_id;
    private int ownSale;
    private String store_id;
    private CardView cv_icon1;
    private CardView cv_icon2;
    private TextView tv_time;
    private TextView tv_count;
    /**
     * Remaining time. Each tick removes 100 from it and is posted 100 ms apart, so it is counted
     * in milliseconds. For example, 250 becomes 150, then 50, then -50, so the dialog closes on
     * the third tick.
     */
    private long time = 0;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the dialog, and mCounter
     * runs there. That thread must be the UI thread, because each tick writes to tv_time.
     */
    private Handler mHander = new Handler();
    private SharePinDialogListener sharePinDialogListener;

    public SharePinDialog(Context context, int id, int count, long time, int goods_id, int ownSale, String store_id, SharePinDialogListener sharePinDialogListener) {
        super(context, R.style.dialog);
        this.time = time;
        this.count = count;
        this.id = id;
        this.goods_id = goods_id;
        this.ownSale = ownSale;
        this.store_id = store_id;
        this.sharePinDialogListener = sharePinDialogListener;
        this.time = time;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_pin);
        cv_icon1 = findViewById(R.id.cv_icon1);
        cv_icon2 = findViewById(R.id.cv_icon2);
        tv_time = findViewById(R.id.tv_time);
        tv_count = findViewById(R.id.tv_count);
        tv_count.setText(count + "");
        // The first tick runs at once and already subtracts 100, so the first time shown is 100 ms
        // below the starting value.
        mHander.post(mCounter);

        // Both cards build the same bean and differ only in the type passed to shareType (1 here,
        // 2 below). The dialog is dismissed even when no listener is set.
        cv_icon1.setOnClickListener(v -> {
            if (sharePinDialogListener != null) {
                ShareBean shareBean = new ShareBean();
                shareBean.img = "";
                shareBean.title = "1县1特-拼一拼";
                shareBean.text = "还差" + count + "个人就拼单成功啦！";
                // The link's query carries goods_id, ownSale, store_id and the dialog id as pid.
                shareBean.URL = "https://shop.example/#/pages/goods/detail?goods_id=" + goods_id + "&ownSale=" + ownSale + "&storeId=" + store_id + "&pid=" + id;
                sharePinDialogListener.shareType(shareBean, 1);
            }
            dismiss();
        });
        cv_icon2.setOnClickListener(v -> {
            if (sharePinDialogListener != null) {
                ShareBean shareBean = new ShareBean();
                shareBean.img = "";
                shareBean.title = "1县1特-拼一拼";
                shareBean.text = "还差" + count + "个人就拼单成功啦！";
                shareBean.URL = "https://shop.example/#/pages/goods/detail?goods_id=" + goods_id + "&ownSale=" + ownSale + "&storeId=" + store_id + "&pid=" + id;
                sharePinDialogListener.shareType(shareBean, 2);
            }
            dismiss();
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        Log.d("Handler", "removeCallbacks");
        // Without this, mCounter would keep reposting itself and keep updating tv_time after the
        // dialog closed.
        mHander.removeCallbacks(mCounter);
    }

    private Runnable mCounter = new Runnable() {
        @Override
        public void run() {
            time -= 100;
            // Using <= rather than == also ends the countdown when the time is not a multiple of
            // 100 and steps past zero.
            if (time <= 0) {
                tv_time.setText("00:00:00.0");
                mHander.removeCallbacks(mCounter);
                ToastUtils.showShort("当前拼单已结束");
                dismiss();
            } else {
                tv_time.setText(TimeUtil.transferTime(time));
                mHander.postDelayed(this, 100);
            }
        }
    };

    public interface SharePinDialogListener {
        /**
         * shareWx receives 1 from cv_icon1 or 2 from cv_icon2.
         */
        void shareType(ShareBean shareBean, int shareWx);
    }
}
