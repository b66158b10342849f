/*
 * Renders a View into a white-backed bitmap and can store it as a JPEG in the shared Pictures
 * collection through MediaStore. getBitmap draws the view at its current size, laying it out first
 * if it has none, and does not save. getBitmapByView re-measures the view at its full content
 * height, so parts outside the screen are included. Both use draw, and the saving paths end in
 * saveToGallery, which reports the outcome with a toast.
 */
package com.shop.hsz88.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.OutputStream;

/**
 * 海报：把控件画成位图，保存到系统相册。
 */
public class SaveBitmapUtils {

    private SaveBitmapUtils() {
    }

    /**
     * 把控件当前显示的样子画成位图（白底），控件还没布局过时先按内容大小测量、布局
     */
    public static Bitmap getBitmap(Context context, View view) {
        // A view that has not been laid out has width or height 0. Measuring with UNSPECIFIED lets
        // it take its content size, and the layout that follows makes getWidth and getHeight
        // return that size.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return draw(view, view.getWidth(), view.getHeight());
    }

    /**
     * 把控件画成位图并保存到相册，提示保存结果
     */
    public static void SaveBitmapByView(Context context, View view) {
        saveToGallery(context, getBitmap(context, view));
    }

    /**
     * 按控件的宽度重新测量完整内容的高度（超出屏幕、被滚动遮住的部分也画进去），画成位图保存到相册，
     * 提示保存结果，返回画出的位图
     */
    public static Bitmap getBitmapByView(Context context, View view) {
        // Falls back to the screen width when the view has no width yet.
        int width = view.getWidth() > 0 ? view.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
        // An EXACTLY width with an UNSPECIFIED height makes the view report the full height its
        // content needs at that width.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Taking the larger of the measured and current height means the bitmap is never shorter
        // than what is on screen.
        int height = Math.max(view.getMeasuredHeight(), view.getHeight());
        // This resizes the live view itself, keeping its left and top; the next layout pass from
        // its parent sets its size again.
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + width, view.getTop() + height);
        Bitmap bitmap = draw(view, width, height);
        saveToGallery(context, bitmap);
        return bitmap;
    }

    private static Bitmap draw(View view, int width, int height) {
        // createBitmap rejects a zero width or height, so each side is at least 1 px.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // 海报背景可能是透明的，保存成 JPEG 前先铺白底
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 以 JPEG 写入系统相册（Pictures 目录）
     */
    private static void saveToGallery(Context context, Bitmap bitmap) {
        // A millisecond timestamp keeps the names of separate saves distinct.
        String fileName = "poster_" + System.currentTimeMillis() + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // From Android 10 (API 29) the location is given as a RELATIVE_PATH inside shared storage.
        // Older versions need an absolute DATA path, so the Pictures directory is created first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            values.put(MediaStore.Images.Media.DATA, new File(dir, fileName).getAbsolutePath());
        }
        ContentResolver resolver = context.getContentResolver();
        boolean saved = false;
        try {
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    // saved stays false if insert returns null, the stream cannot be opened,
                    // compress fails or an exception is logged, and the toast then reports
                    // failure. Quality 100 is the highest JPEG quality.
                    saved = out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            }
        } catch (Exception e) {
            MyLog.e("SaveBitmapUtils", "保存图片失败: " + e, true);
        }
        // MyToast is used so that a save started off the main thread still shows its toast on the
        // main thread.
        MyToast.showShort(context, saved ? "图片已保存到相册" : "图片保存失败");
    }
}
