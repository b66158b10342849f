/*
 * Turns a string such as "data:image/png;base64,..." into a Bitmap by Base64-decoding the text
 * after its first comma.
 */
package com.shop.hsz88.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class Base64Imager {


    public static Bitmap stringToBitmap(String qrcode) {
        Bitmap bitmap = null;
        try {
            // A null or comma-free input throws here, and any failure is caught, so the method
            // returns null.
            byte[] imageByte = Base64.decode(qrcode.split(",")[1],Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
