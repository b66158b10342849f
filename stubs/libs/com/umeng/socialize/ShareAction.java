/* Stand-in for the UMeng social share SDK's ShareAction: shares through Android's ACTION_SEND (to the platform's app when installed, else the system chooser). */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {

    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private SHARE_MEDIA[] mDisplayList = new SHARE_MEDIA[0];
    private BaseMediaObject mMedia;
    private UMShareListener mListener;
    private ShareBoardlistener mBoardListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    /** The platforms the share board offers. */
    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        mDisplayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        mBoardListener = listener;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        mMedia = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    /** Opens the share board; the picked platform goes to the board listener. */
    public void open() {
        String[] names = new String[mDisplayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = mDisplayList[i].showWord;
        }
        new AlertDialog.Builder(mActivity)
                .setTitle("分享到")
                .setItems(names, (dialog, which) -> {
                    if (mBoardListener != null) {
                        mBoardListener.onclick(new SnsPlatform(mDisplayList[which]), mDisplayList[which]);
                    }
                })
                .show();
    }

    /** onResult once the share intent has been handed over; onError when it cannot be built or started. */
    public void share() {
        if (mListener != null) {
            mListener.onStart(mPlatform);
        }
        try {
            Intent send = mMedia.toSendIntent(mActivity);
            Intent target;
            if (UMShareAPI.isInstalled(mActivity, mPlatform)) {
                send.setPackage(mPlatform.packageName);
                target = send;
            } else {
                target = Intent.createChooser(send, "分享到");
            }
            mActivity.startActivity(target);
            if (mListener != null) {
                mListener.onResult(mPlatform);
            }
        } catch (Exception e) {
            if (mListener != null) {
                mListener.onError(mPlatform, e);
            }
        }
    }

    public interface ShareBoardlistener {
        void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media);
    }

    /** A platform as shown on the share board. */
    public static class SnsPlatform {
        public final SHARE_MEDIA mPlatform;
        public final String mShowWord;

        SnsPlatform(SHARE_MEDIA platform) {
            mPlatform = platform;
            mShowWord = platform.showWord;
        }
    }
}
