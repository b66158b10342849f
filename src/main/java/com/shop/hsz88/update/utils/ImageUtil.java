/*
 * Takes a bitmap snapshot of a view from its drawing cache, and blurs bitmaps with RenderScript's
 * intrinsic blur. Because a snapshot is a Bitmap, it can be fed straight into blur.
 */
package com.shop.hsz88.update.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

/**
 * 模糊背景图片工具
 */

public class ImageUtil {

    /**
     * 对一个View快照
     *
     * @param view
     * @return
     */
    public static Bitmap screenShotView(View view) {
        // The drawing cache must be enabled and built before getDrawingCache returns the rendered
        // content.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        return Bitmap.createBitmap(view.getDrawingCache());
    }

    /**
     * 对一张图片用RenderScript进行模糊处理
     *
     * @param context
     * @param source
     * @param width
     * @param height
     * @return
     */
    public static Bitmap blur(Context context, Bitmap source, int width, int height) {
        // The blur then runs at width by height, so a smaller target size means fewer pixels to
        // process.
        source = Bitmap.createScaledBitmap(source, width, height, false);

        // This bitmap is the output target that receives the blurred pixels.
        Bitmap blurredBitmap = source.createBitmap(source);

        RenderScript renderScript = RenderScript.create(context);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

        Allocation input = Allocation.createFromBitmap(renderScript, source);
        Allocation output = Allocation.createFromBitmap(renderScript, blurredBitmap);

        // 25 is the largest radius ScriptIntrinsicBlur accepts.
        blurScript.setRadius(25f);

        blurScript.setInput(input);
        blurScript.forEach(output);
        // Results must be copied out before the allocations and context are destroyed below.
        output.copyTo(blurredBitmap);
        input.destroy();
        output.destroy();
        blurScript.destroy();
        renderScript.destroy();

        return blurredBitmap;
    }
}
