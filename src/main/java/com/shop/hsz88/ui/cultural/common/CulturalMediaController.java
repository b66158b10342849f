/*
 * Builds a playback control bar, a seek bar inflated from a layout, and attaches it to a
 * MyVideoView's RelativeLayout parent. The constructor inflates the bar. setPlayer and
 * setPlayerParent must both be called before build, because build and initListener use both.
 * Dragging the seek bar pauses the player, seeks while the finger is down and resumes on release.
 * The player's playing callback keeps progress, buffered progress and max in step. Single taps
 * anywhere on the parent toggle play and pause, and CloseListener hears about pause, play and
 * completion. The bar stays hidden until the player reports onStart.
 */
package com.shop.hsz88.ui.cultural.common;

import android.app.Activity;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.video.utils.view.widgets.MyVideoView;

public class CulturalMediaController {
    private MyVideoView player;
    private RelativeLayout playerParent;
    private final Activity activity;
    private SeekBar seekBar;
    private View controllerView;
    private CloseListener closeListener;
    private boolean isPlay;
    /**
     * Receives every touch that lands on playerParent (see the touch listener in initListener);
     * only a confirmed single tap triggers anything.
     */
    private GestureDetector mGesde = new GestureDetector(new MSimpleGestureDectListener());

    //自定义监听器
    public interface CloseListener {
        void videoClose();

        void videoPause();

        void videoPlay();

        void videoComplete();
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }


    /**
     * Chooses by the player's live state rather than a stored flag, so a tap always flips whatever
     * is actually happening and then tells the listener which way it went.
     */
    private class MSimpleGestureDectListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (player.isPlaying()) {
                player.pause();
                if (closeListener != null) {
                    closeListener.videoPause();
                }
            } else {
                player.start();
                if (closeListener != null) {
                    closeListener.videoPlay();
                }
            }
            return true;
        }
    }

    public CulturalMediaController(Activity activity) {
        this.activity = activity;
        initView();
    }

    private void initView() {
        controllerView = LayoutInflater.from(activity).inflate(R.layout.include_cultural_play_control, null, false);
        seekBar = (SeekBar) controllerView.findViewById(R.id.timeline);
    }

    public CulturalMediaController setPlayer(MyVideoView player) {
        this.player = player;
        return this;
    }

    public CulturalMediaController setPlayerParent(RelativeLayout playerParent) {
        this.playerParent = playerParent;
        return this;
    }

    public CulturalMediaController build() {
        initListener();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_BOTTOM pins the bar to the bottom edge of playerParent. The player's id
        // only serves as the rule's value, so the bar is not positioned relative to the player
        // view.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, player.getId());
        controllerView.setLayoutParams(params);
        playerParent.addView(controllerView);
        // Added to the layout but hidden. onStart in the media-control listener makes it visible
        // once playback begins.
        controllerView.setVisibility(View.GONE);
        return this;
    }

    private void initListener() {
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            //是否触发滑动条
            boolean isTouch = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (isTouch) {
                    player.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTouch = true;
                player.pause();
                if (closeListener != null) {
                    closeListener.videoPause();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTouch = false;
                player.start();
                if (closeListener != null) {
                    closeListener.videoPlay();
                }
            }
        };

        seekBar.setOnSeekBarChangeListener(listener);

        player.setOnPlayingListener(new MyVideoView.OnPlayingListener() {
            @Override
            public void onPlaying() {
                int mCurrentBufferPercentage = player.getBufferPercentage();

                int current = player.getCurrentPosition();
                int duration = player.getDuration();
                Log.d("视频", "current: " + current + " duration: " + duration +
                        " mCurrentBufferPercentage: " + mCurrentBufferPercentage);

                seekBar.setProgress(current);
                // The buffered percentage is scaled into the same units as duration. For example,
                // 40 percent of 120000 gives 48000. The multiplication is done in long because
                // percent times a long duration can exceed the int range before the divide.
                int secondaryProgress = (int) ((long) mCurrentBufferPercentage * duration / 100);
                seekBar.setSecondaryProgress(secondaryProgress);
                seekBar.setMax(duration);
            }
        });

        player.setMediaControllListener(new MyVideoView.MediaControllListener() {
            @Override
            public void onStart() {
                // Playback start is the only event that reveals the bar. Pause, stop and
                // completion leave its visibility unchanged.
                controllerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onComplete() {
                if (closeListener != null) {
                    closeListener.videoComplete();
                }
            }
        });


        // Returns true so the parent keeps receiving the whole gesture sequence, which the
        // detector needs to recognise a confirmed single tap.
        playerParent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mGesde.onTouchEvent(event);
                return true;
            }
        });
    }

}
