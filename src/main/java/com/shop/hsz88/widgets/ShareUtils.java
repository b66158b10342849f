/*
 * Shares web pages and bitmaps through the Umeng share SDK. Each web overload builds a UMWeb from
 * a ShareBean's URL, title and text, adds a thumbnail taken from the bean's image path or from a
 * drawable resource, and sends it to one platform through ShareAction. The first overload instead
 * opens the Umeng share board and sends to whichever of the four listed platforms the user picks.
 * Overloads without a listener argument share the static no-op umShareListener, while the others
 * pass the caller's listener.
 */
package com.shop.hsz88.widgets;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.DrawableRes;

import com.shop.hsz88.holder.ShareBean;
import com.shop.hsz88.utils.RegexUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * @describe:UM分享
 */

public class ShareUtils {

    /**
     * Every callback is empty, so the overloads that use it ignore start, success, error and
     * cancel events.
     */
    private static UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }

    };

    /**
     * 分享一个网页
     *
     * @param activity
     */
    public static void showShare(Activity activity, ShareBean shareBean) {
        // The thumbnail comes from a path in the bean, passed through RegexUtil.getImagePath().
        // The drawable overloads use a resource id instead.
        UMImage thumb = new UMImage(activity, RegexUtil.getImagePath(shareBean.img));
        // The page link also goes through getImagePath(), in the same way as the image path.
        UMWeb web = new UMWeb(RegexUtil.getImagePath(shareBean.URL));
        web.setTitle(shareBean.title);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(shareBean.text);//描述
        // Only the four platforms set here appear on the board. The callback starts a second
        // ShareAction for the chosen one, so no share happens until the user picks.
        new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback((snsPlatform, share_media) -> {
                    // Each branch sends the same UMWeb object. A board entry not matched by any
                    // branch would share nothing.
                    if (share_media == SHARE_MEDIA.QQ) {
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(web)
                                .setCallback(umShareListener)
                                .share();
                    } else if (share_media == SHARE_MEDIA.WEIXIN) {
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(web)
                                .setCallback(umShareListener)
                                .share();
                    } else if (share_media == SHARE_MEDIA.QZONE) {
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)
                                .withMedia(web)
                                .setCallback(umShareListener)
                                .share();
                    } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(web)
                                .setCallback(umShareListener)
                                .share();
                    }
                })
                .open();
    }

    /**
     * 分享一个网页
     *
     * @param activity
     */
    public static void showShare(Activity activity, SHARE_MEDIA platform, ShareBean shareBean, @DrawableRes int img) {
        // The wait dialog is shown before the content is built and dismissed right after share()
        // returns.
        WaitDialog dialog = new WaitDialog(activity).showDialog("");
        // The thumbnail is a local drawable resource, so this overload needs no thumbnail path
        // from the bean.
        UMImage thumb = new UMImage(activity, img);
        UMWeb web = new UMWeb(RegexUtil.getImagePath(shareBean.URL));
        web.setTitle(shareBean.title);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(shareBean.text);//描述
        new ShareAction(activity).setPlatform(platform)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
        // Runs as soon as share() returns, not from a share callback.
        dialog.dismiss();
    }

    /**
     * 分享一个网页
     *
     * @param activity
     */
    public static void showShare(Activity activity, SHARE_MEDIA platform, ShareBean shareBean, @DrawableRes int img, UMShareListener umShareListener) {
        // Same steps as the previous overload, except that the caller's listener receives the
        // share events.
        WaitDialog dialog = new WaitDialog(activity).showDialog("");
        UMImage thumb = new UMImage(activity, img);
        UMWeb web = new UMWeb(RegexUtil.getImagePath(shareBean.URL));
        web.setTitle(shareBean.title);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(shareBean.text);//描述
        // The umShareListener parameter hides the static field, so the caller's callbacks are used
        // here.
        new ShareAction(activity).setPlatform(platform)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
        dialog.dismiss();
    }

    /**
     * Sends the bean to one fixed platform without the share board, with the thumbnail taken from
     * bean.img and the static no-op listener.
     */
    public static void showShare(Activity activity, SHARE_MEDIA platform, ShareBean shareBean) {
        WaitDialog dialog = new WaitDialog(activity).showDialog("");
        UMImage thumb = new UMImage(activity, RegexUtil.getImagePath(shareBean.img));
        UMWeb web = new UMWeb(RegexUtil.getImagePath(shareBean.URL));
        web.setTitle(shareBean.title);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(shareBean.text);//描述
        new ShareAction(activity).setPlatform(platform)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
        dialog.dismiss();
    }

    /**
     * 分享一个网页
     *
     * @param activity
     */
    public static void showShare(Activity activity, SHARE_MEDIA platform, ShareBean shareBean, UMShareListener umShareListener) {
        // Combines a thumbnail from bean.img with the caller's listener.
        WaitDialog dialog = new WaitDialog(activity).showDialog("");
        UMImage thumb = new UMImage(activity, RegexUtil.getImagePath(shareBean.img));
        UMWeb web = new UMWeb(RegexUtil.getImagePath(shareBean.URL));
        web.setTitle(shareBean.title);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(shareBean.text);//描述
        new ShareAction(activity).setPlatform(platform)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
        dialog.dismiss();
    }


    /**
     * Shares a bitmap as a plain image instead of a web page, to whichever platform is passed in.
     */
    public static void WxBitmapShare(Activity activity, Bitmap bitmap, SHARE_MEDIA platform) {
        UMImage image = new UMImage(activity, bitmap);
        // The image serves as its own thumbnail, so one bitmap supplies both.
        image.setThumb(image);
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(image)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    // Errors are only logged, and only when a throwable is present. Success and
                    // cancel are ignored.
                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (throwable != null) {
                            Log.d("throw", "throw:" + throwable.getMessage());
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .share();
    }
}
