/*
 * Counts down the remaining time of an activity once a second, and on cancel lets the caller move
 * on only while time is left. time falls by 1000 on each one-second tick, so it is in
 * milliseconds, and the cancel handler reads the same field. dismiss stops the ticks.
 */
package com.shop.hsz88.ui.actives.spokesperson.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.shop.hsz88.R;
import com.shop.hsz88.utils.TimeUtil;

public class SpokePersonTimeDialog extends Dialog {

    private TextView tv_time;
    private long time;
    private TimeDialogListener dialogListener;

    public SpokePersonTimeDialog(Context context, long time) {
        super(context, R.style.dialog);
        this.time = time;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_active_spoke_person_time);
        tv_time = findViewById(R.id.tv_time);
        // The first tick runs at once and subtracts before displaying, so a time of 3000 shows
        // 2000 straight away, 1000 a second later, then the ended text.
        mHander.post(mCounter);

        findViewById(R.id.ll_cancel).setOnClickListener(view -> {
            // IntoNext fires only while time is above 0; once the countdown ends, the button just
            // closes.
            if(time>0){
                if(dialogListener!=null){
                    dialogListener.IntoNext();
                }
            }
            dismiss();
        });
    }
    public void setDialogListener(TimeDialogListener dialogListener){
        this.dialogListener = dialogListener;
    }

    private Runnable mCounter = new Runnable() {
        @Override
        public void run() {
            SpokePersonTimeDialog.this.time -= 1000;
            if (SpokePersonTimeDialog.this.time <= 0) {
                tv_time.setText("活动已结束");
                mHander.removeCallbacks(mCounter);
                return;
            } else {
                tv_time.setText(TimeUtil.timeCount(time));
            }
            mHander.postDelayed(this, 1000);
        }
    };
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the dialog must be
     * built on a thread that has one.
     */
    private Handler mHander = new Handler();

    @Override
    public void dismiss() {
        super.dismiss();
        Log.d("Handler", "removeCallbacks");
        // Removing the callback stops further ticks once the dialog closes.
        mHander.removeCallbacks(mCounter);
    }

    public interface TimeDialogListener{
        void IntoNext();
    }
}
