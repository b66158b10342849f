/*
 * Opens the uCrop cropper from an activity with JPEG output at quality 20, black bars, hidden
 * bottom controls and free-style cropping. The rectangle and square helpers pass fixed aspect
 * ratios to startUcrop. startUcrop writes to a new cache file and starts cropping for the caller's
 * requestCode.
 */
package com.shop.picture.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

import com.shop.picture.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;

public class UcropUtils {

    /**
     * * 头像设置(以修剪成比例1.7好看点)
     *
     * @param uri
     * @param activity
     * @param aspectX
     * @param aspectY
     * @param requestCode
     */
    public static void startUcrop(Uri uri, Activity activity, int aspectX, int aspectY, int requestCode) {
        UCrop.Options options = new UCrop.Options();
        //設置裁剪圖片格式
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        //設置裁剪圖片質量 範圍1-100
        options.setCompressionQuality(20);
        //設置允許操作的手勢
        options.setAllowedGestures(UCropActivity.ALL, UCropActivity.ALL, UCropActivity.ALL);
        //設置上方工具欄颜色
        options.setToolbarColor(ActivityCompat.getColor(activity, android.R.color.black));
        // 標題
        String stringTitle = activity.getString(R.string.text_ucrop_title);
        //設置上方工具欄標題
        options.setToolbarTitle(stringTitle);
        //設置上方狀態欄背景色
        options.setStatusBarColor(ActivityCompat.getColor(activity, android.R.color.black));
        //隱藏裁剪底部工具欄
        options.setHideBottomControls(true);
        //是否允許拖動圖片修剪。
        options.setFreeStyleCropEnabled(true);
        //设置裁剪保存圖標臨时存储地址
        UCrop uCrop = UCrop.of(uri, getCropUri(activity));
        //是否修剪图片的比例，如16：9。
        uCrop.withAspectRatio(aspectX, aspectY);
        //设置修剪图片选项
        uCrop.withOptions(options);
        // Opens the crop screen for a result, so the caller matches requestCode in its result
        // handling to get the output Uri.
        uCrop.start(activity, requestCode);
    }

    /**
     * * 横向矩形
     *
     * @param uri
     * @param activity
     * @param requestCode
     */
    public static void startRectUcrop(Uri uri, Activity activity, int requestCode) {
        // 17:12 gives a landscape frame about 1.42 units wide per unit of height.
        startUcrop(uri, activity, 17, 12, requestCode);
    }

    /**
     * * 正方形
     *
     * @param uri
     * @param activity
     * @param requestCode
     */
    public static void startSquareUcrop(Uri uri, Activity activity, int requestCode) {
        // 8:8 reduces to 1:1, a square.
        startUcrop(uri, activity, 8, 8, requestCode);
    }

    /**
     * * 获取裁剪后圖標保存地址
     *
     * @param context
     * @return
     */
    private static Uri getCropUri(Context context) {
        // Names the file from the current time in milliseconds, e.g. cropped_1700.jpg at time
        // 1700, so crops made at different times go to separate files in the cache directory.
        return Uri.fromFile(new File(context.getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg"));
    }

}
