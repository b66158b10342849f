/*
 * Plays one video inside a container and fits the video to the container's size once the player is
 * prepared. A caller hands in the URL through setNewDate, which normalizes it and then builds the
 * media controller and the player listeners. Preparation starts playback and resizes the view.
 * Controller callbacks toggle the play icon and hold a screen wake lock while playing, and the
 * lock is dropped on pause and on destroy. The presenter-view callbacks are all empty here.
 */
package com.shop.hsz88.ui.cultural.frgament;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpFragment;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.ui.cultural.bean.CulturalCommentBean;
import com.shop.hsz88.ui.cultural.bean.CulturalContentGiveLikeBean;
import com.shop.hsz88.ui.cultural.bean.CulturalContextBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeContextCommentListBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeContextCommentReplayListBean;
import com.shop.hsz88.ui.cultural.common.CulturalMediaController;
import com.shop.hsz88.ui.cultural.present.CulturalContextPresent;
import com.shop.hsz88.ui.cultural.view.CulturalContextView;
import com.shop.hsz88.ui.mine.bean.UserMessageBean;
import com.shop.hsz88.widgets.video.utils.view.widgets.MyVideoView;

import java.util.Timer;

public class CulturalVideoPlayFragment extends BaseMvpFragment<CulturalContextPresent> implements CulturalContextView{

    /**
     * Used as the wake-lock tag; getClass() gives the runtime class, so a subclass gets its own
     * name.
     */
    protected final String TAG = getClass().getSimpleName();

    @BindView(R.id.videoView)
    MyVideoView videoView;//自定义的videoView
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    @BindView(R.id.iv_cultural_video_play)
    ImageView iv_cultural_video_play;

    private Timer timer;

    /**
     * Holds the full URL once setNewDate has run, since relative paths are prefixed there before
     * initVideo reads this field.
     */
    public String videoUrl; //视频URL

    private CulturalMediaController mmediaController;

    private boolean isReadyToPlay;//是否已准备好
    private boolean isReadyToStart;//是否已准备好开始播放

    /**
     * onPrepared overwrites these with the scaled size applied to the view, not the source size.
     */
    private int mVideoWidth, mVideoHeight;//视频尺寸

    private boolean isGetNavigation;
    private boolean isSpread;
    private boolean isNavigation;
    private PowerManager.WakeLock wakeLock;
    private boolean isShowFloatImage = true;
    private int navigation = 0;


    /**
     * Only logs the current URL and visibility, and does not start or pause playback.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.d("VideoPlay", "videoUrl:" + videoUrl+ "  isVisibleToUser:" + isVisibleToUser);
    }

    @Override
    protected int  getLayoutId() {
        return R.layout.fragment_cultural_video_paly;
    }

    @Override
    protected CulturalContextPresent createPresenter() {
        return new CulturalContextPresent(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showBusinessError(ErrorBean error) {

    }

    @Override
    public void onUserMessageSuccess(UserMessageBean bean) {

    }

    @Override
    public void onSuccessCulturalContentComments(BaseModel<CulturalRecommendThemeContextCommentListBean> data) {

    }

    @Override
    public void onSuccessCulturalContentCommentsReplay(BaseModel<CulturalRecommendThemeContextCommentReplayListBean> data) {

    }

    @Override
    public void onSuccessCulturalContentDetail(BaseModel<CulturalContextBean> data) {

    }

    @Override
    public void onSuccessCulturalContentGiveLike(BaseModel<CulturalContentGiveLikeBean> data) {

    }

    @Override
    public void onSuccessCulturalComment(BaseModel<CulturalCommentBean> data) {

    }

    @Override
    public void onSuccessCulturalAttention(BaseModel<String> data) {

    }

    @Override
    protected void setPageIsHint() {

    }

    @Override
    protected void initData() {
        getArguments();
    }

    /**
     * Reads the bound views, so it must run after the view is created. Each call builds a fresh
     * controller and replaces the player listeners. The URI is set last, so the prepared listener
     * is already attached when preparation finishes.
     */
    private void initVideo() {
        mmediaController = new CulturalMediaController(getActivity())
                .setPlayerParent(rl_video)
                .setPlayer(videoView)
                .build();
        mmediaController.setCloseListener(new CulturalMediaController.CloseListener() {
            @Override
            public void videoPlay() {
                iv_cultural_video_play.setVisibility(View.GONE);
                wakeLock();
            }

            // Restarting on completion loops the video until it is paused.
            @Override
            public void videoComplete() {
                videoView.start();
            }

            @Override
            public void videoPause() {
                // Shows the play icon again and releases the screen lock, so the display can turn
                // off while paused.
                iv_cultural_video_play.setVisibility(View.VISIBLE);
                unWakeLock();
                if (!isShowFloatImage && timer != null) {
                    timer.cancel();

                }
            }

            @Override
            public void videoClose() {

            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts as soon as the player is prepared, and the sizing below runs
                // after start, using the dimensions the player reports.
                isReadyToPlay = true;
                ReadyToPlay();
                Log.i("tag", "--------------视频准备完毕,可以进行播放.......");
                //当视频准备就绪时获取宽高
                mVideoWidth = mp.getVideoWidth();
                mVideoHeight = mp.getVideoHeight();
                int cwidth = rl_video.getWidth();
                int cheight = rl_video.getHeight();
                Log.d("视频", "视频尺寸：" + mVideoWidth + "x" + mVideoHeight +
                        "   容器:" + cwidth + "x" + cheight);

                if (mVideoWidth <= cwidth && mVideoWidth <= cheight ){
                    //如果视频尺寸不大于容器尺寸，放大
                    float wScale = cwidth / (float) mVideoWidth;
                    float hScale = cheight/ (float) mVideoHeight;
                    float scale = Math.min(wScale,hScale);

                    // ceil rounds up, so a fractional product can exceed the container by one
                    // pixel.
                    mVideoWidth = (int)Math.ceil(mVideoWidth * scale);
                    mVideoHeight = (int)Math.ceil(mVideoHeight * scale);
                    RelativeLayout.LayoutParams params= new RelativeLayout.LayoutParams(
                            mVideoWidth, mVideoHeight);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    Log.d("视频", "视频放大尺寸：" + mVideoWidth + "x" + mVideoHeight +
                            "   容器:" + cwidth + "x" + cheight);
                    videoView.setLayoutParams(params);
                }else{
                    //  如果视频尺寸大于容器，缩小
                    float wScale =  (float) mVideoWidth / cwidth ;
                    float hScale =  (float) mVideoHeight / cheight;
                    float scale = Math.max(wScale,hScale);

                    mVideoWidth = (int)Math.ceil(mVideoWidth / scale);
                    mVideoHeight = (int)Math.ceil(mVideoHeight / scale);
                    RelativeLayout.LayoutParams params= new RelativeLayout.LayoutParams(
                            mVideoWidth, mVideoHeight);
                    Log.d("视频", "视频压缩尺寸：" + mVideoWidth + "x" + mVideoHeight +
                            "   容器:" + cwidth + "x" + cheight);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    videoView.setLayoutParams(params);
                }

            }
        });
        // An empty URL sets no source, so no preparation or playback is started.
        if (!TextUtils.isEmpty(videoUrl)){
            videoView.setVideoURI(Uri.parse(videoUrl));
        }
    }

    /**
     * Stores the URL, and puts the fixed CDN base in front of it when it lacks "http", so
     * "a/b.mp4" becomes the base followed by "a/b.mp4". Any URL that contains "http" anywhere,
     * https included, is kept unchanged.
     */
    public void setNewDate(String videoUrl) {
        this.videoUrl = videoUrl;
        if (!TextUtils.isEmpty(videoUrl) && !videoUrl.contains("http")){
            this.videoUrl = "https://cdn.example/" + videoUrl;
        }
        initVideo();
    }

    private void ReadyToPlay(){
        if(videoView!=null){
            videoView.start();
        }
    }

    private void wakeLock(){
        // Releases any lock still held first, so repeated play callbacks replace the lock instead
        // of stacking holds.
        unWakeLock();
        PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        //点亮屏幕，释放后屏幕再保持一会儿
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                TAG);
        // Acquired without a timeout, so it stays held until videoPause, the next wakeLock call or
        // onDestroy releases it.
        wakeLock.acquire();
    }
    private void unWakeLock(){
        // The isHeld check avoids releasing a lock that was never acquired or was already
        // released, which the platform rejects with an exception.
        if(wakeLock!=null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public void onDestroy() {
        // Released before the superclass teardown, so a destroyed page does not keep the screen
        // lit.
        unWakeLock();
        super.onDestroy();
    }



}
