/*
 * A list video player that stacks a VideoView, a cover image and a centred play button. setUp only
 * records the URL; startVideo sets the URI the first time and starts playback. A tap starts,
 * pauses or resumes, depending on mStarted and the VideoView's state. A static reference keeps one
 * player active: starting one releases the previous player, and releaseAllVideos releases
 * whichever is current, showing its cover and play button again.
 */
package com.shop.hsz88.widgets.video.utils.view.widgets;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

/**
 * 短视频列表里的播放器：一个视频画面、一张封面图（thumbImageView，由页面用 Glide 填充）和一个播放按钮。
 * setUp 只记下地址，startVideo 才开始播放；点画面暂停 / 继续。
 * 同一时间只有一个播放器在播：releaseAllVideos 停掉正在播的那个并恢复它的封面。
 */
public class MyVideoPlayer extends FrameLayout {

    /** 当前在播（或已准备播）的播放器 */
    private static MyVideoPlayer sCurrentPlayer;

    /**
     * Public so the page can load the cover straight into it. It lies above the video until
     * preparation hides it.
     */
    public ImageView thumbImageView;
    private final VideoView mVideoView;
    private final ImageView mStartButton;
    private String mUrl;
    /**
     * True from the moment a URI is set until release or an error.
     */
    private boolean mStarted;

    public MyVideoPlayer(Context context) {
        this(context, null);
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new VideoView(context);
        LayoutParams videoParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        videoParams.gravity = Gravity.CENTER;
        addView(mVideoView, videoParams);

        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(thumbImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        LayoutParams buttonParams = new LayoutParams(size, size);
        buttonParams.gravity = Gravity.CENTER;
        addView(mStartButton, buttonParams);

        // The cover stays until the first frame can be shown.
        mVideoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            thumbImageView.setVisibility(View.GONE);
        });
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            mStarted = false;
            thumbImageView.setVisibility(View.VISIBLE);
            mStartButton.setVisibility(View.VISIBLE);
            // Returning true marks the error as handled. With mStarted false, the next tap goes
            // through startVideo and sets the URI again.
            return true;
        });

        setOnClickListener(v -> {
            if (!mStarted) {
                startVideo();
            } else if (mVideoView.isPlaying()) {
                videoPause();
            } else {
                mVideoView.start();
                mStartButton.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Remembers the video; nothing plays until startVideo().
     *
     * @param url    视频地址
     * @param title  标题
     * @param screen 显示方式（列表内为 0，只有这一种）
     */
    public void setUp(String url, String title, int screen) {
        // A started player given a different address stops the old video first; the same address
        // leaves playback alone.
        if (mStarted && !TextUtils.equals(url, mUrl)) {
            release();
        }
        mUrl = url;
        // The title is not drawn; it is what accessibility services read for the player.
        setContentDescription(title);
    }

    /**
     * Starts this video; any other player that is playing is released first.
     */
    public void startVideo() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        // The check skips the current player, so calling startVideo on it again resumes rather
        // than releasing it.
        if (sCurrentPlayer != null && sCurrentPlayer != this) {
            sCurrentPlayer.release();
        }
        sCurrentPlayer = this;
        // The URI is set only on the first start, so resuming after a pause continues instead of
        // reloading.
        if (!mStarted) {
            mVideoView.setVideoURI(Uri.parse(mUrl));
            mStarted = true;
        }
        mVideoView.start();
        mStartButton.setVisibility(View.GONE);
    }

    public boolean isPlay() {
        return mStarted && mVideoView.isPlaying();
    }

    public void videoPause() {
        // mStarted stays true, so the next tap resumes from the paused position.
        mVideoView.pause();
        mStartButton.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the player and shows the cover and play button again.
     */
    private void release() {
        mVideoView.stopPlayback();
        mStarted = false;
        thumbImageView.setVisibility(View.VISIBLE);
        mStartButton.setVisibility(View.VISIBLE);
        // Clears the static reference only when it points here, so releasing another player leaves
        // the current one registered.
        if (sCurrentPlayer == this) {
            sCurrentPlayer = null;
        }
    }

    /**
     * 停止并释放正在播放的视频
     */
    public static void releaseAllVideos() {
        if (sCurrentPlayer != null) {
            sCurrentPlayer.release();
        }
    }
}
