/*
 * Encodes text into a square QR bitmap with zxing. The public overloads fill in black-on-white
 * colours and an error correction level, then call encode, which builds a BitMatrix and copies it
 * pixel by pixel into an ARGB_8888 bitmap. The logo variants encode at level H and then draw the
 * logo over the centre fifth of that same bitmap. This means the modules under the logo have to be
 * recovered from the code's redundancy when it is scanned.
 */
package com.shop.hsz88.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 生成二维码位图（zxing core 编码）。
 * <p>
 * 生成的是 size x size 的正方形位图，内容为空或编码失败时返回 null。
 * 带 logo 的版本使用最高容错级别，logo 缩放到二维码边长的 1/5 画在正中。
 */
public class QRCodeUtil {

    private QRCodeUtil() {
    }

    /**
     * 黑码白底
     */
    public static Bitmap createQRCode(String content, int size) {
        return createQRCode(content, size, Color.BLACK, Color.WHITE);
    }

    /**
     * @param color      码点颜色（ARGB）
     * @param background 背景颜色（ARGB）
     */
    public static Bitmap createQRCode(String content, int size, int color, int background) {
        // Plain codes use level M; only the logo variants ask for level H.
        return encode(content, size, color, background, ErrorCorrectionLevel.M);
    }

    /**
     * 黑码白底，中间放 logo
     */
    public static Bitmap createQRCodeWithLogo(String content, int size, Bitmap logo) {
        return createQRCodeWithLogo(content, size, logo, Color.BLACK, Color.WHITE);
    }

    public static Bitmap createQRCodeWithLogo(String content, int size, Bitmap logo, int color, int background) {
        Bitmap qrCode = encode(content, size, color, background, ErrorCorrectionLevel.H);
        if (qrCode == null || logo == null) {
            return qrCode;
        }
        // Example: size 500 gives a 100 px logo whose top-left corner is at (200, 200). For size
        // 501 the logo is still 100 px at left 200, so the right margin is 201 and integer
        // division leaves it one pixel off centre.
        int logoSize = size / 5;
        int left = (size - logoSize) / 2;
        int top = (size - logoSize) / 2;
        Canvas canvas = new Canvas(qrCode);
        // A null source rect draws the whole logo, stretched into the square destination whatever
        // its aspect ratio.
        canvas.drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
        return qrCode;
    }

    private static Bitmap encode(String content, int size, int color, int background, ErrorCorrectionLevel level) {
        // Null or empty content, or a size of zero or less, returns null without calling zxing.
        if (TextUtils.isEmpty(content) || size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        // A margin of 1 keeps the white border around the modules narrow.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            return null;
        }
        // zxing can return a matrix larger than size when the code needs more modules than size
        // pixels, so the bitmap takes the matrix's own dimensions.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major index: pixel (x, y) is stored at y * width + x, the layout setPixels
                // expects with stride width.
                pixels[y * width + x] = matrix.get(x, y) ? color : background;
            }
        }
        // mutable，带 logo 的版本要在上面再画
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
