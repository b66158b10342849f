/*
 * Builds a playback control bar in code and lays it over the RelativeLayout that holds a
 * MyVideoView. The constructor only creates the views; build attaches the bottom bar and the close
 * button to the parent and then wires the listeners, so setPlayer and setPlayerParent must come
 * before build. Progress comes from the player's periodic playing callback. Its start, pause, stop
 * and completion callbacks switch the play icon and show the bar. While the video plays, the bar
 * hides itself HIDE_DELAY ms after the last interaction through a runnable posted on the parent.
 */
package com.shop.hsz88.widgets.video.utils.view.widgets;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * 视频播放控制条：叠在 MyVideoView 所在的 RelativeLayout 上，
 * 底部一行为 播放/暂停、当前时间、进度条、总时长，右上角一个关闭按钮。
 * 点击画面显示或隐藏控制条；点关闭先停下播放，再通过 CloseListener 通知页面。
 * 用法：new MmediaController(activity).setPlayerParent(父布局).setPlayer(播放器).build()
 */
public class MmediaController {

    /**
     * Milliseconds of playback without interaction before the bar hides.
     */
    private static final long HIDE_DELAY = 3000;

    private final Activity activity;
    private MyVideoView player;
    private RelativeLayout playerParent;
    private CloseListener closeListener;

    private LinearLayout bottomBar;
    private ImageView ivPlay;
    private ImageView ivClose;
    private TextView tvCurrent;
    private TextView tvDuration;
    private SeekBar seekBar;
    /**
     * True while the user drags the seek bar; updateProgress skips its refresh then, so the thumb
     * is not pulled back under the finger.
     */
    private boolean isSeeking;

    /**
     * A single instance, so removeCallbacks cancels exactly the pending hide before a new one is
     * posted.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            setControllerVisible(false);
        }
    };

    public interface CloseListener {
        void videoClose();
    }

    public MmediaController(Activity activity) {
        this.activity = activity;
        initView();
    }

    public MmediaController setPlayer(MyVideoView player) {
        this.player = player;
        return this;
    }

    public MmediaController setPlayerParent(RelativeLayout playerParent) {
        this.playerParent = playerParent;
        return this;
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }

    /**
     * Nothing is attached here. The close button stays outside the bar and is placed on its own in
     * build.
     */
    private void initView() {
        bottomBar = new LinearLayout(activity);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(Color.parseColor("#66000000"));
        bottomBar.setPadding(dp(8), dp(4), dp(8), dp(4));

        ivPlay = new ImageView(activity);
        ivPlay.setImageResource(android.R.drawable.ic_media_play);
        bottomBar.addView(ivPlay, new LinearLayout.LayoutParams(dp(32), dp(32)));

        tvCurrent = createTimeView();
        bottomBar.addView(tvCurrent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        seekBar = new SeekBar(activity);
        // Zero width with weight 1 gives the seek bar all the width that the icon and the two time
        // labels leave.
        bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        tvDuration = createTimeView();
        bottomBar.addView(tvDuration, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ivClose = new ImageView(activity);
        ivClose.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        ivClose.setPadding(dp(6), dp(6), dp(6), dp(6));
    }

    private TextView createTimeView() {
        TextView textView = new TextView(activity);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setPadding(dp(6), 0, dp(6), 0);
        textView.setText(formatTime(0));
        return textView;
    }

    /**
     * Adds the bar and the close button to the player's parent and wires the listeners.
     * setPlayer and setPlayerParent must have been called.
     */
    public MmediaController build() {
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        playerParent.addView(bottomBar, barParams);

        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(dp(36), dp(36));
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeParams.topMargin = dp(8);
        closeParams.rightMargin = dp(8);
        playerParent.addView(ivClose, closeParams);

        // Wired only after the views are in the parent; every listener below dereferences player
        // and playerParent.
        initListener();
        return this;
    }

    private void initListener() {
        ivPlay.setOnClickListener(v -> {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
            // After a pause the player is not playing, so this call only cancels a pending hide
            // and the bar stays up.
            scheduleHide();
        });

        ivClose.setOnClickListener(v -> {
            // Playback is paused before the page is told, so the video stops even when no
            // CloseListener is set.
            player.pause();
            if (closeListener != null) {
                closeListener.videoClose();
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    tvCurrent.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
                // Cancels the pending hide so the bar cannot vanish in the middle of a drag.
                playerParent.removeCallbacks(hideRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeeking = false;
                // Seeks only when the finger lifts. The progress is in milliseconds because the
                // bar's max is set to the duration.
                player.seekTo(seekBar.getProgress());
                scheduleHide();
            }
        });

        player.setOnPlayingListener(this::updateProgress);

        player.setMediaControllListener(new MyVideoView.MediaControllListener() {
            @Override
            public void onStart() {
                ivPlay.setImageResource(android.R.drawable.ic_media_pause);
                setControllerVisible(true);
                scheduleHide();
            }

            @Override
            public void onPause() {
                ivPlay.setImageResource(android.R.drawable.ic_media_play);
                setControllerVisible(true);
                // A paused, stopped or finished video keeps the bar visible with no hide pending.
                playerParent.removeCallbacks(hideRunnable);
            }

            @Override
            public void onStop() {
                ivPlay.setImageResource(android.R.drawable.ic_media_play);
                setControllerVisible(true);
                playerParent.removeCallbacks(hideRunnable);
            }

            @Override
            public void onComplete() {
                ivPlay.setImageResource(android.R.drawable.ic_media_play);
                setControllerVisible(true);
                playerParent.removeCallbacks(hideRunnable);
            }
        });

        // 点击画面：显示 / 隐藏控制条
        playerParent.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Each tap toggles the bar; after showing it, the hide is armed only while the
                // video plays.
                boolean show = bottomBar.getVisibility() != View.VISIBLE;
                setControllerVisible(show);
                if (show && player.isPlaying()) {
                    scheduleHide();
                }
            }
            // Returning true from ACTION_DOWN on keeps the touch stream coming to this listener,
            // so the later ACTION_UP arrives.
            return true;
        });
    }

    private void updateProgress() {
        if (isSeeking) {
            return;
        }
        int duration = player.getDuration();
        int current = player.getCurrentPosition();
        if (duration > 0) {
            // Bar and total update only for a known positive duration; the current time is updated
            // in any case. The long cast keeps percentage × duration within range, since the int
            // product would pass Integer.MAX_VALUE for videos longer than about six hours.
            seekBar.setMax(duration);
            seekBar.setProgress(current);
            // Buffered part, as a share of the duration.
            seekBar.setSecondaryProgress((int) ((long) player.getBufferPercentage() * duration / 100));
            tvDuration.setText(formatTime(duration));
        }
        tvCurrent.setText(formatTime(current));
    }

    private void setControllerVisible(boolean visible) {
        bottomBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void scheduleHide() {
        playerParent.removeCallbacks(hideRunnable);
        // Arms the hide only while playing; when paused, the bar stays up.
        if (player.isPlaying()) {
            playerParent.postDelayed(hideRunnable, HIDE_DELAY);
        }
    }

    /**
     * Milliseconds as mm:ss, or h:mm:ss from one hour on.
     */
    private static String formatTime(int millis) {
        // Negative input counts as zero. 3725000 ms is 3725 s, giving 1:02:05; 65000 ms gives
        // 01:05.
        int totalSeconds = Math.max(0, millis) / 1000;
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds / 60 % 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
