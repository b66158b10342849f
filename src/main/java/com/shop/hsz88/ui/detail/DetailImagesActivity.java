/*
 * Full-screen image viewer: start() puts a URL list and a start position in the intent, and
 * initView reads them back into a ViewPager through ImagePagerAdapter. Position -1 hides the
 * "n/total" indicator and adds no page listener; any other position selects that page, and
 * onPageSelected keeps the indicator current. A single tap reported by the adapter closes the
 * screen. A long press stores the URL in mImageUrl and opens a bottom dialog whose save button
 * loads that URL as a bitmap with Glide and passes it to saveImage, which writes a JPEG and
 * triggers a media scan.
 */
package com.shop.hsz88.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseActivity;
import com.shop.hsz88.ui.detail.adapter.ImagePagerAdapter;
import com.shop.hsz88.widgets.BottomDialog;
import com.shop.hsz88.widgets.ViewPagerFixed;

import java.io.File;
import java.util.ArrayList;

public class DetailImagesActivity extends BaseActivity implements ViewPager.OnPageChangeListener, BottomDialog.ViewListener, ImagePagerAdapter.OnLongClickListener {
    private static final String TAG = DetailImagesActivity.class.getSimpleName();

    @BindView(R.id.vp_photo)
    ViewPagerFixed mPhotoViewPager;
    @BindView(R.id.tv_indicator)
    TextView mIndicator;

    //图片长度
    private int mMax;
    /**
     * Intent extra key for the ArrayList<String> of image URLs that initView reads.
     */
    public static final String PHOTO_LIST = "photo_list";
    /**
     * Intent extra key for the start page; the value -1 selects the mode without the indicator.
     */
    public static final String PHOTO_POSITION = "photo_position";
    /**
     * URL of the last long-pressed image, set in onLongLick and read when the dialog's save button
     * is tapped.
     */
    private String mImageUrl;
    /**
     * Dialog created by onLongLick; both of its buttons dismiss it through this reference.
     */
    private BottomDialog mSaveImageDialog;


    /**
     * 要在起始activity调用此方法才能启动DetailImagesActivity
     *
     * @param list     存放所有图片的URL字符串list集合
     * @param position 被选中图片的位置
     */

    public static void start(Context context, ArrayList<String> list, int position) {
        // The position is passed through unchanged: initView treats -1 as the no-indicator mode
        // and any other value as the page to open, shown as position+1 in the counter.
        Intent intent = new Intent(context, DetailImagesActivity.class);
        //将参数以键值的方式放入intent中 传到被调用的activity中
        intent.putExtra(PHOTO_LIST, list);
        intent.putExtra(PHOTO_POSITION, position);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_image;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setStatusBarColor(true, true,0);
        //从intent中获取键为photo_list的数据,得到所有图片数据
        ArrayList<String> sourceImgList = getIntent().getStringArrayListExtra(PHOTO_LIST);
        // Without the list extra nothing is bound, so the pager stays empty and the indicator
        // keeps its layout text.
        if (sourceImgList != null) {
            mMax = sourceImgList.size();
            //获取被选中的图片位置,默认0
            int position = getIntent().getIntExtra(PHOTO_POSITION, 0);
            // -1 marks the single-image view: the adapter is set, but setCurrentItem and the page
            // listener are skipped, so the pager opens on page 0 and the indicator is gone.
            if (position == -1) {
                ImagePagerAdapter adapter = new ImagePagerAdapter(this, sourceImgList);
                adapter.setListener(this);
                mPhotoViewPager.setAdapter(adapter);
                mIndicator.setVisibility(View.GONE);
            } else {
                ImagePagerAdapter adapter = new ImagePagerAdapter(this, sourceImgList);
                adapter.setListener(this);
                mPhotoViewPager.setAdapter(adapter);
                //设置当前页
                mPhotoViewPager.setCurrentItem(position);
                //添加监听
                mPhotoViewPager.addOnPageChangeListener(this);
                // The counter is one-based, so opening at position 2 of 5 images shows "3/5".
                mIndicator.setText(String.valueOf(position + 1).concat("/").concat(String.valueOf(mMax)));
            }
        }

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Same one-based format as initView; this is only registered when the position was not -1,
        // so the hidden indicator is never updated.
        mIndicator.setText(String.valueOf(position + 1).concat("/").concat(String.valueOf(mMax)));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onLongLick(String url) {
        // A new dialog is built on every long press and replaces the previous reference. mImageUrl
        // is stored after show(), but the save button only reads it after a user tap, and by then
        // it holds this URL.
        mSaveImageDialog = BottomDialog.create(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_image_save)
                .setViewListener(this);
        mSaveImageDialog.show();
        mImageUrl = url;
    }

    @Override
    public void onClick() {
        // A single tap on a page closes the viewer.
        finish();
    }


    @Override
    public void bindView(View v) {
        // Called with the inflated dialog_image_save layout, which must contain tv_save and
        // iv_close or the setOnClickListener calls below fail.
        View save = v.findViewById(R.id.tv_save);
        View close = v.findViewById(R.id.iv_close);
        save.setOnClickListener(v1 -> {
            // The load is asynchronous: the dialog is dismissed right away, and saveImage runs
            // later when Glide delivers the bitmap. If the load fails, saveImage is never called.
            Glide.with(DetailImagesActivity.this).asBitmap().load(mImageUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    saveImage(resource);
                }
            });
            mSaveImageDialog.dismiss();


        });
        close.setOnClickListener(v1 -> mSaveImageDialog.dismiss());
    }


    final void saveImage(Bitmap bitmap) {
        // A null bitmap or unmounted external storage returns silently, without any toast.
        if (bitmap == null) {
            return;
        }

        //判断是否可以对SDcard进行读写操作
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        //获取SDCard指定目录下
        String sdCardDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        // Images go into an hsz88 folder at the root of external storage, which is created on the
        // first save.
        File bmpFile = new File(sdCardDir, "hsz88");
        // 目录不存在，则创建目录
        if (!bmpFile.exists()) {
            bmpFile.mkdir();
        }

        //以当前系统时间戳作为文件名称
        String fileName = System.currentTimeMillis() + ".jpg";
        // Each save gets a new file named by the current time in milliseconds, so earlier saves
        // are kept.
        File file = new File(bmpFile, fileName);
        // 保存文件
        boolean result = ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG);
        // ImageUtils.save compresses the bitmap to JPEG and returns false on failure, which shows
        // the fail toast instead.
        if (result) {
            // The success toast appends the folder path, not the file name.
            Toast.makeText(this, getString(R.string.text_save_success) + bmpFile, Toast.LENGTH_SHORT).show();
            // 通知图库更新
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From Marshmallow up the file is indexed through MediaScannerConnection; older
                // versions use a broadcast instead.
                MediaScannerConnection.scanFile(DetailImagesActivity.this
                        , new String[]{file.getAbsolutePath()}, null, null);
            } else {
                Intent mediaScanIntent = null;
                // A directory path rescans all of external storage through the media provider's
                // receiver; a file path asks for a scan of only that file.
                if (file.isDirectory()) { //扫描文件夹
                    mediaScanIntent = new Intent(Intent.ACTION_MEDIA_MOUNTED);
                    mediaScanIntent.setClassName("com.android.providers.media", "com.android.providers.media.MediaScannerReceiver");
                    mediaScanIntent.setData(Uri.fromFile(Environment.getExternalStorageDirectory()));
                } else { //扫描文件
                    mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(Uri.fromFile(file));
                }
                sendBroadcast(mediaScanIntent);
            }
        } else {
            Toast.makeText(this, R.string.text_save_fail, Toast.LENGTH_SHORT).show();
        }

    }

}
