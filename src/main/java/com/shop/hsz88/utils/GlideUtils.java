/*
 * Static wrappers around Glide that load an image from a URL or resource id into an ImageView, a
 * View background, or a returned Bitmap or Drawable. Each view method builds one request chain
 * (context, source, options, target) and differs only in placeholder and error images, scaling
 * transformation, cache use and decode size. Many take the decode size from the view's current
 * width and height. The three methods that return or set a result without an ImageView call
 * submit().get(), which blocks the calling thread, and they swallow every exception. No state is
 * kept between calls.
 */
package com.shop.hsz88.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.shop.hsz88.R;

/**
 * Glide 图片加载工具类
 */
public class GlideUtils {


    /**
     * 加载  有缓存加载方式
     */

    public static void loadHadCache(Context mContext, final String imgUrl, ImageView ivUrl) {


        // One default image shows while the request is pending and takes its place if the load
        // fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_no)
                .error(R.mipmap.default_no);

        // The listener only adds logging. Both callbacks return false, so Glide still puts the
        // image or the error image into the view as usual.
        Glide.with(mContext)
                .load(imgUrl)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    // When Glide passes no exception, the logged message carries the URL instead,
                    // so the failure still leaves a trace of what was requested.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        MyLog.e("qdz_error", "加载图片失败" + " errorMsg:" + (e != null ? e.getMessage() : "null---ImgUrl:" + imgUrl), true);
                        // Returning true would tell Glide the listener dealt with the target
                        // itself, and the error image would not be set.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(ivUrl);

    }


    /**
     * 加载圆形或者圆圈图片
     *
     * @param mContext
     * @param url
     * @param imageView
     */
    public static void loadRingImg(Context mContext, String url, ImageView imageView) {
        // dontTransform also stops Glide from choosing a transformation from the view's scaleType,
        // so nothing in this request crops the image round.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_no)
                .dontTransform()
                .error(R.mipmap.default_no);
        // The crossfade animates from the placeholder to the loaded image instead of swapping it
        // in at once.
        Glide.with(mContext)
                .load(url)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView) {
        // Before layout, getWidth and getHeight read 0, and this log shows which case the caller
        // hit.
        Log.d("加载图片", "图片尺寸：" + imageView.getWidth() + " " + imageView.getHeight() + "   最大尺寸：" + imageView.getMaxWidth() + " " + imageView.getMaxHeight());
        // Center-crops to the view's present pixel size. If the view is not measured yet, the size
        // is 0, which Glide treats as no usable override, and it waits to measure the view
        // instead.
        Glide.with(context)
                .load(url)
                .centerCrop()
                .override(imageView.getWidth(), imageView.getHeight())
                .into(imageView);
    }

    /**
     * 不裁剪
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadNoCenterCrop(Context context, String url, ImageView imageView) {
        // With no explicit transformation, Glide picks one from the ImageView's scaleType, so the
        // view's own setting decides the fit.
        Glide.with(context)
                .load(url)
                .override(imageView.getWidth(), imageView.getHeight())
                .into(imageView);
    }

    public static void loadAsGif(Context context, String url, ImageView imageView) {
        Log.d("加载图片", "图片尺寸：" + imageView.getWidth() + " " + imageView.getHeight() + "   最大尺寸：" + imageView.getMaxWidth() + " " + imageView.getMaxHeight());
        // asGif makes Glide decode the source as an animated GIF, so a URL that is not a GIF ends
        // on the failure path rather than showing a still image.
        Glide.with(context)
                .asGif()
                .load(url)
                .centerCrop()
                .override(imageView.getWidth(), imageView.getHeight())
                .into(imageView);
    }

    public static void loadHeadPortrait(Context context, String url, ImageView imageView) {
        Log.d("加载图片", "图片尺寸：" + imageView.getWidth() + " " + imageView.getHeight() + "   最大尺寸：" + imageView.getMaxWidth() + " " + imageView.getMaxHeight());
        // centerInside only scales an image down so that it fits inside the view without cropping.
        // An image smaller than the view is not enlarged.
        Glide.with(context)
                .load(url)
                .centerInside()
                .override(imageView.getWidth(), imageView.getHeight())
                .into(imageView);
    }

    public static void loadHeadPortraitIsError(Context context, String url, ImageView imageView, int errorId) {
        Log.d("加载图片", "图片尺寸：" + imageView.getWidth() + " " + imageView.getHeight() + "   最大尺寸：" + imageView.getMaxWidth() + " " + imageView.getMaxHeight());
        // The caller's drawable id serves as both the placeholder and the error image, so the same
        // picture shows while loading and after a failure.
        RequestOptions options = new RequestOptions()
                .placeholder(errorId)
                .dontTransform()
                .error(errorId);
        Glide.with(context)
                .load(url)
                .apply(options)
                .centerInside()
                .override(imageView.getWidth(), imageView.getHeight())
                .into(imageView);
    }


    /**
     * Takes explicit pixel sizes, so it does not depend on layout, e.g. 200 and 100 decode and
     * center-crop the image to 200×100.
     */
    public static void load(Context context, String url, ImageView imageView, int width, int height) {
        Glide.with(context)
                .load(url)
                .centerCrop()
                .override(width, height)
                .into(imageView);
    }

    /**
     * dontTransform also turns off Glide's scaleType-based choice, so the decoded image goes in
     * without any Glide scaling.
     */
    public static void loadImg(Context mContext, String url, ImageView imageView) {
        Glide.with(mContext)
                .load(url)
                .dontTransform()//无变换
                .into(imageView);
    }

    public static void loadRadiusImg(Context mContext, int radius, String url, ImageView imageView) {
        Log.d("加载图片", "图片尺寸：" + imageView.getWidth() + " " + imageView.getHeight() + "   最大尺寸：" + imageView.getMaxWidth() + " " + imageView.getMaxHeight());
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_no)
                .dontTransform()
                .error(R.mipmap.default_no);
        // transform replaces the dontTransform setting above. The image is center-cropped first
        // and its corners are rounded afterwards; rounding first would let the crop cut the
        // rounded corners away. radius is in pixels, e.g. 20 gives each corner a 20-pixel radius.
        options = options.transform(new CenterCrop(), new RoundedCorners(radius));
        Glide.with(mContext)
                .load(url)
                .apply(options)
                .override(imageView.getWidth(), imageView.getHeight())
                .into(imageView);
    }

    public static void loadIsError(Context context, String url, ImageView imageView) {
        Log.d("加载图片", "图片尺寸：" + imageView.getWidth() + " " + imageView.getHeight() + "   最大尺寸：" + imageView.getMaxWidth() + " " + imageView.getMaxHeight());
        // Same default image for loading and failure. dontTransform keeps Glide from applying a
        // scaleType-based transformation, while override still sets the decode size.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_no)
                .dontTransform()
                .error(R.mipmap.default_no);
        Glide.with(context)
                .load(url)
                .apply(options)
                .override(imageView.getWidth(), imageView.getHeight())
                .into(imageView);
    }

    public static void loadIsError(Context context, String url, ImageView imageView,
            int errorId) {
        Log.d("加载图片", "图片尺寸：" + imageView.getWidth() + " " + imageView.getHeight() + "   最大尺寸：" + imageView.getMaxWidth() + " " + imageView.getMaxHeight());
        // Same as the three-argument loadIsError, except that the caller's drawable id stands in
        // for the default image.
        RequestOptions options = new RequestOptions()
                .placeholder(errorId)
                .dontTransform()
                .error(errorId);
        Glide.with(context)
                .load(url)
                .apply(options)
                .override(imageView.getWidth(), imageView.getHeight())
                .into(imageView);
    }

    /**
     * 加载矩形
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadRectangle(Context context, String url, ImageView imageView) {
        // A bare request with no placeholder and no error image. The ImageView's scaleType decides
        // the transformation.
        Glide.with(context).load(url).into(imageView);
    }

    //没有缓存加载
    public static void loadNoCache(Context mContext, final String imgUrl, ImageView ivUrl) {
        // With both the disk cache and the memory cache off, every call fetches and decodes the
        // URL again, so a changed image behind an unchanged URL is shown. No placeholder is set,
        // so the view keeps its old content until the load ends.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);

        Glide.with(mContext)
                .load(imgUrl)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        MyLog.e("qdz_error", "加载图片失败" + " errorMsg:" + (e != null ? e.getMessage() : "null---ImgUrl:" + imgUrl), true);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(ivUrl);
    }

    public static void load(Context context, String url, ImageView imageView, int place) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void load(Context context, int id, ImageView imageView) {
        // Loads an app resource by its int id through Glide instead of a URL.
        Glide.with(context).load(id).into(imageView);
    }

    /**
     * 加载首页轮播
     *
     * @param mContext
     * @param url
     * @param imageView
     */
    public static void loadHomeLocation(Context mContext, String url, ImageView imageView) {
        // Each home-page loader below builds the same placeholder-and-error options as
        // loadHadCache, without the logging listener.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_no)
                .error(R.mipmap.default_no);
        Glide.with(mContext).load(url).apply(options).into(imageView);
    }

    /**
     * 加载首页搜索
     *
     * @param mContext
     * @param url
     * @param imageView
     */
    public static void loadHomeSearch(Context mContext, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_no)
                .error(R.mipmap.default_no);
        Glide.with(mContext).load(url).apply(options).into(imageView);
    }

    /**
     * 加载首页扫一扫
     *
     * @param mContext
     * @param url
     * @param imageView
     */
    public static void loadHomeScan(Context mContext, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_no)
                .error(R.mipmap.default_no);
        Glide.with(mContext).load(url).apply(options).into(imageView);
    }

    /**
     * 加载首页公告
     *
     * @param mContext
     * @param url
     * @param imageView
     */
    public static void loadHomeNotice(Context mContext, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_no)
                .error(R.mipmap.default_no);
        Glide.with(mContext).load(url).apply(options).into(imageView);
    }

    /**
     * 加载首页九宫格、专题、限时折扣、限时购
     *
     * @param mContext
     * @param url
     * @param imageView
     */
    public static void loadHomeModule(Context mContext, String url, ImageView imageView) {
        // Like the other home loaders, failures fall back to default_no with no logging.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_no)
                .error(R.mipmap.default_no);
        Glide.with(mContext).load(url).apply(options).into(imageView);
    }


    public static void loadAdjustViewBounds(Context mContext, String url, ImageView imageView) {
        // SIZE_ORIGINAL makes Glide decode at the image's own pixel size rather than the view's,
        // e.g. a 1080×400 banner is decoded at 1080×400 whatever size the view has.
        RequestOptions options = new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        Glide.with(mContext).load(url).apply(options).into(imageView);
    }

    /**
     * Blocks the calling thread until Glide has fetched and decoded the full-size image, so it
     * belongs off the main thread.
     */
    public static Bitmap load(Context context, String ImgUrl) {
        Bitmap resource = null;
        try {
            Drawable drawable = Glide.with(context).
                    load(ImgUrl).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            // The conversion sits inside the try, so a failure there also ends with null.
            resource = ResourUtils.drawableToBitmap(drawable);
        } catch (Exception e) {
            // Any failure only prints a stack trace. The caller sees it as a null return.
            e.printStackTrace();
        }
        return resource;
    }

    /**
     * The same blocking full-size fetch as the Bitmap load, but it returns Glide's Drawable
     * unconverted, or null after any exception.
     */
    public static Drawable loadDrawable(Context context, String ImgUrl) {
        Drawable drawable = null;
        try {
            drawable = Glide.with(context).
                    load(ImgUrl).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }

    public static void loadViewBg(Context context, String ImgUrl, View view) {
        Drawable drawable = null;
        try {
            // The fetch blocks whichever thread calls this. Only the background update is handed
            // to the view's thread.
            drawable = Glide.with(context).
                    load(ImgUrl).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            // The background changes only on success, on the view's own thread; on failure the
            // view keeps its old background.
            if (drawable != null) {
                Drawable background = drawable;
                view.post(() -> view.setBackground(background));
            }
        } catch (Exception e) {
            // Failures are printed only, and the caller gets no signal.
            e.printStackTrace();
        }
    }

}
