/*
 * Reads colours and strings from resources and converts any Drawable to a Bitmap. Each read goes
 * through either a given Context or the application-wide QdzApplication.mContext. The overloads
 * without a Context need QdzApplication.mContext to be set before they are called.
 */
package com.shop.hsz88.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.shop.hsz88.base.QdzApplication;

/**
 * 资源读取。没有传 Context 的版本使用 QdzApplication.mContext。
 */
public class ResourUtils {

    private ResourUtils() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int getColor(int colorRes) {
        return getColor(QdzApplication.mContext, colorRes);
    }

    public static String getString(int stringRes) {
        return QdzApplication.mContext.getString(stringRes);
    }

    /**
     * Drawable 转 Bitmap：BitmapDrawable 直接取出位图，其它按固有大小画到一张新位图上
     * （没有固有大小的，如纯色，画成 1x1）
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned, not a copy, so drawing into or recycling the
        // result also affects the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // getIntrinsicWidth and getIntrinsicHeight return -1 for drawables without a size, such as
        // a plain colour. Taking the max with 1 keeps createBitmap from being called with a
        // non-positive size.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
