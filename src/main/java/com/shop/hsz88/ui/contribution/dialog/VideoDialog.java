/*
 * Shows a full-screen dialog that plays one video from a URL inside a container kept at a 16:9
 * ratio. create keeps the FragmentManager, and setVideoUrl keeps the address. show either reshows
 * a dialog already registered under the same tag or shows this one. bindView then wires the
 * player, a controller whose close button dismisses the dialog, and a prepared listener that
 * resizes the video view to fit the container.
 */
package com.shop.hsz88.ui.contribution.dialog;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.FullDialog;
import com.shop.hsz88.widgets.video.utils.view.widgets.MmediaController;
import com.shop.hsz88.widgets.video.utils.view.widgets.MyVideoView;

/**
 * 视频播放的dialog
 */

public class VideoDialog extends FullDialog {

    private MyVideoView videoView;
    private RelativeLayout rl_video;
    private MmediaController mmediaController;

    /**
     * Filled from the player once it is prepared, then overwritten with the scaled size given to
     * the video view.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * Must be set before bindView runs, because bindView parses it and starts playback at once.
     */
    private String videoUrl;

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * The manager is kept so that show() can find and attach the dialog later; the URL still has
     * to be set separately.
     */
    public static VideoDialog create(FragmentManager manager) {
        VideoDialog dialogFragment = new VideoDialog();
        dialogFragment.setFragmentManager(manager);
        return dialogFragment;
    }

    @Override
    public void bindView(View v) {

        videoView = (MyVideoView) v.findViewById(R.id.videoView);
        rl_video = (RelativeLayout) v.findViewById(R.id.rl_video);

        // Sets the container height to 9/16 of its measured width, e.g. 1080 wide gives 1080 * 9 /
        // 16 = 607 with integer division. The listener removes itself after the first pass because
        // setLayoutParams starts another layout pass, which would otherwise call it again.
        rl_video.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_video.getLayoutParams();
                params.height = rl_video.getWidth() * 9 / 16;
                rl_video.setLayoutParams(params);
                rl_video.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        mmediaController = new MmediaController(getActivity()).setPlayerParent(rl_video).setPlayer(videoView).build();

        mmediaController.setCloseListener(new MmediaController.CloseListener() {
            @Override
            public void videoClose() {
                dismiss();
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                Log.i("tag", "--------------视频准备完毕,可以进行播放.......");
                //视频宽高
                mVideoWidth = mp.getVideoWidth();
                mVideoHeight = mp.getVideoHeight();
                //容器宽高
                int rlVideoWidth = rl_video.getWidth();
                int rlVideoHeight = rl_video.getHeight();
                Log.d("视频", "视频尺寸：" + mVideoWidth + "x" + mVideoHeight + "   容器:" + rlVideoWidth + "x" + rlVideoHeight);
                // The enlarge branch runs when the video width fits within both the container
                // width and its height. Both sides are scaled by the smaller ratio, so a 400x200
                // video in a 1200x900 container gets ratios 3 and 4.5 and becomes 1200x600.
                if (mVideoWidth <= rlVideoWidth && mVideoWidth <= rlVideoHeight) {
                    //如果视频尺寸小于容器，则将视频的宽高放大
                    float wRatio = (float) rlVideoWidth / (float) mVideoWidth;
                    float hRatio = (float) rlVideoHeight / (float) mVideoHeight;
                    //选择小的一个进行缩放
                    float ratio = Math.min(wRatio, hRatio);//获取到最合适的比例

                    mVideoWidth = (int) Math.ceil((float) mVideoWidth * ratio);
                    mVideoHeight = (int) Math.ceil((float) mVideoHeight * ratio);
                    //设置视频view的宽高
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mVideoWidth, mVideoHeight);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);//居中显示
                    Log.d("视频", "视频放大尺寸：" + mVideoWidth + "x" + mVideoHeight + "   容器:" + rlVideoWidth + "x" + rlVideoHeight);
                    videoView.setLayoutParams(params);

                } else {
                    //如果视频的宽或者高超出了容器的宽高，则按照缩小后的尺寸显示
                    float wRatio = (float) mVideoWidth / (float) rlVideoWidth;
                    float hRatio = (float) mVideoHeight / (float) rlVideoHeight;
                    //选择大的一个进行缩放
                    float ratio = Math.max(wRatio, hRatio);//获取到最合适的比例

                    // Divides by the larger ratio so that neither side exceeds the container. A
                    // 640x360 video in a 1080x600 container gives ratios 0.593 and 0.6, hence
                    // 1067x600, so this branch can also grow a video.
                    mVideoWidth = (int) Math.ceil((float) mVideoWidth / ratio);
                    mVideoHeight = (int) Math.ceil((float) mVideoHeight / ratio);
                    //设置视频view的宽高
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mVideoWidth, mVideoHeight);
                    Log.d("视频", "视频压缩尺寸：" + mVideoWidth + "x" + mVideoHeight + "   容器:" + rlVideoWidth + "x" + rlVideoHeight);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);//居中显示
                    videoView.setLayoutParams(params);
                }
            }
        });

        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.start();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Read from FullDialog while the object is constructed, so these start as its defaults until
     * the setters below change them.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    private float mDimAmount = super.getDimAmount();
    private FragmentManager mFragmentManager;

    public VideoDialog setFragmentManager(FragmentManager fm) {
        mFragmentManager = fm;
        return this;
    }

    public VideoDialog setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    @Override
    public float getDimAmount() {
        return mDimAmount;
    }

    public VideoDialog setCancelOutside(boolean outSide) {
        mIsCancelOutside = outSide;
        return this;
    }

    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_video_layout;
    }

    /**
     * A fragment already registered under this tag has its dialog shown again, and no second copy
     * is added. Otherwise this instance is shown through the stored manager, so create or
     * setFragmentManager must run first.
     */
    public FullDialog show() {
        DialogFragment fragment = (DialogFragment) mFragmentManager.findFragmentByTag(getFragmentTag());
        if (fragment != null) {
            fragment.getDialog().show();
        } else {
            show(mFragmentManager);
        }
        return this;
    }


}
