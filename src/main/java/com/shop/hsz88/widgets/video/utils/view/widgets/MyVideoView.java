/*
 * Adds a ticker and state callbacks to VideoView for the custom control bar. start posts a
 * runnable that calls OnPlayingListener every PLAYING_INTERVAL ms while isPlaying is true and then
 * reposts itself. pause, stopPlayback, completion and detaching from the window remove it. Start,
 * pause, stop and completion each notify MediaControllListener. Completion is handled internally
 * and then passed on to any listener given through setOnCompletionListener.
 */
package com.shop.hsz88.widgets.video.utils.view.widgets;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 在系统 VideoView 上加两个回调，供自定义的播放控制条使用：
 * OnPlayingListener 在播放期间每 PLAYING_INTERVAL 毫秒回调一次（刷新进度条）；
 * MediaControllListener 报告开始、暂停、停止和播放完成。
 */
public class MyVideoView extends VideoView {

    private static final long PLAYING_INTERVAL = 500;

    private OnPlayingListener mOnPlayingListener;
    private MediaControllListener mMediaControllListener;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;

    private final Runnable mPlayingTicker = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                if (mOnPlayingListener != null) {
                    mOnPlayingListener.onPlaying();
                }
            }
            // Keeps ticking while started: during buffering isPlaying() may be false for a moment.
            postDelayed(this, PLAYING_INTERVAL);
        }
    };

    public MyVideoView(Context context) {
        super(context);
        init();
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Calls the superclass method directly because this class's override only stores the
        // listener; the wrapper installed here is the one VideoView uses.
        super.setOnCompletionListener(mp -> {
            // Stops the ticker first, then fires progress, controller and external callbacks in
            // that order.
            removeCallbacks(mPlayingTicker);
            // One last tick so the progress bar reaches the end.
            if (mOnPlayingListener != null) {
                mOnPlayingListener.onPlaying();
            }
            if (mMediaControllListener != null) {
                mMediaControllListener.onComplete();
            }
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mp);
            }
        });
    }

    public void setOnPlayingListener(OnPlayingListener onPlayingListener) {
        this.mOnPlayingListener = onPlayingListener;
    }

    public void setMediaControllListener(MediaControllListener mediaControllListener) {
        this.mMediaControllListener = mediaControllListener;
    }

    /**
     * The completion callback is chained after this view's own handling, not replaced.
     */
    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        this.mOnCompletionListener = l;
    }

    @Override
    public void start() {
        super.start();
        // Removing before posting keeps repeated start calls from running two tickers at once,
        // which would double the update rate.
        removeCallbacks(mPlayingTicker);
        post(mPlayingTicker);
        if (mMediaControllListener != null) {
            mMediaControllListener.onStart();
        }
    }

    @Override
    public void pause() {
        super.pause();
        removeCallbacks(mPlayingTicker);
        if (mMediaControllListener != null) {
            mMediaControllListener.onPause();
        }
    }

    @Override
    public void stopPlayback() {
        super.stopPlayback();
        removeCallbacks(mPlayingTicker);
        if (mMediaControllListener != null) {
            mMediaControllListener.onStop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting ticker when the view leaves the window.
        removeCallbacks(mPlayingTicker);
        super.onDetachedFromWindow();
    }

    public interface OnPlayingListener {
        void onPlaying();
    }

    public interface MediaControllListener {
        void onStart();

        void onPause();

        void onStop();

        void onComplete();
    }
}
