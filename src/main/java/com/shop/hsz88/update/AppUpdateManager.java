/*
 * Shows an update dialog and, on request, downloads the new package and hands it to the system
 * installer. Builder collects the settings, and build() creates the manager and adds an
 * UpdateDialog fragment under a fixed tag unless the activity is finishing. The dialog keeps its
 * settings in its arguments, builds its own layout, and takes over the positive button so a click
 * starts a download thread instead of dismissing. That thread streams the file into the cache
 * directory and posts progress, success and failure back through a main-thread handler;
 * mDownloading and mApkFile are read and written only in those main-thread callbacks and the click
 * listener.
 */
package com.shop.hsz88.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 应用内更新：弹出新版本说明，用户点"立即更新"后下载安装包并调起系统安装。
 * <p>
 * 用法：new AppUpdateManager.Builder(activity, fragmentManager).apkUrl(url).updateForce(force)
 * .updateContent(lines).newVerName(name).build()，build() 即弹出更新对话框。
 * 强制更新时对话框不能关闭，也没有"以后再说"。
 * <p>
 * 安装包下载到 cacheDir/update/，通过 {@link CustomProvider}（授权名 包名 + {@link #PROVIDER_SUFFIX}，
 * 路径配置 &lt;cache-path path="update/"&gt;）交给安装程序；清单需要声明该 provider 和
 * REQUEST_INSTALL_PACKAGES 权限。
 */
public class AppUpdateManager {

    /**
     * install appends this to getPackageName(); the provider authority declared for the app must
     * equal that sum or getUriForFile fails.
     */
    public static final String PROVIDER_SUFFIX = ".update.fileprovider";

    /**
     * Used both to add the dialog and to look it up, which is how show() detects one already on
     * screen.
     */
    private static final String DIALOG_TAG = "AppUpdateDialog";

    private final FragmentManager mFragmentManager;
    private final String mApkUrl;
    private final boolean mUpdateForce;
    private final String[] mUpdateContent;
    private final String mNewVerName;

    private AppUpdateManager(Builder builder) {
        mFragmentManager = builder.fragmentManager;
        mApkUrl = builder.apkUrl;
        mUpdateForce = builder.updateForce;
        mUpdateContent = builder.updateContent;
        mNewVerName = builder.newVerName;
    }

    /**
     * 弹出更新对话框（已经在显示时不重复弹出）
     */
    private void show() {
        // A second build() while the dialog is still attached returns here without adding another.
        if (mFragmentManager.findFragmentByTag(DIALOG_TAG) != null) {
            return;
        }
        UpdateDialog dialog = UpdateDialog.newInstance(mApkUrl, mUpdateForce, mUpdateContent, mNewVerName);
        // 版本信息是网络回调里拿到的，页面可能已保存状态，所以允许丢失状态提交
        mFragmentManager.beginTransaction().add(dialog, DIALOG_TAG).commitAllowingStateLoss();
    }

    public static class Builder {
        /**
         * Only consulted in build(), to skip showing for a finishing activity.
         */
        private final Activity activity;
        private final FragmentManager fragmentManager;
        private String apkUrl;
        private boolean updateForce;
        private String[] updateContent;
        private String newVerName;

        public Builder(Activity activity, FragmentManager fragmentManager) {
            this.activity = activity;
            this.fragmentManager = fragmentManager;
        }

        /**
         * 安装包下载地址
         */
        public Builder apkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
            return this;
        }

        /**
         * 是否强制更新
         */
        public Builder updateForce(boolean updateForce) {
            this.updateForce = updateForce;
            return this;
        }

        /**
         * 更新说明，每项一行
         */
        public Builder updateContent(String[] updateContent) {
            this.updateContent = updateContent;
            return this;
        }

        /**
         * 新版本名，如 "2.1.0"
         */
        public Builder newVerName(String newVerName) {
            this.newVerName = newVerName;
            return this;
        }

        /**
         * 生成并弹出更新对话框
         */
        public AppUpdateManager build() {
            // show() is private, so a manager built for a finishing activity never shows its
            // dialog.
            AppUpdateManager manager = new AppUpdateManager(this);
            if (!activity.isFinishing()) {
                manager.show();
            }
            return manager;
        }
    }

    /**
     * 更新对话框：版本说明 + 下载进度。参数放在 arguments 里，页面重建后仍能恢复。
     */
    public static class UpdateDialog extends DialogFragment {

        private static final String ARG_URL = "apk_url";
        private static final String ARG_FORCE = "force";
        private static final String ARG_CONTENT = "content";
        private static final String ARG_VERSION = "version";

        /**
         * Bound to the main looper so the download thread can hand view updates back to the UI
         * thread.
         */
        private final Handler mMainHandler = new Handler(Looper.getMainLooper());
        private ProgressBar mProgressBar;
        private TextView mProgressText;
        /**
         * Set when a download starts and cleared when it ends either way; the click listener
         * ignores taps while it is true.
         */
        private boolean mDownloading;
        /**
         * 已下载完成的安装包，强制更新时再点按钮直接安装
         */
        private File mApkFile;

        static UpdateDialog newInstance(String apkUrl, boolean force, String[] content, String versionName) {
            Bundle args = new Bundle();
            args.putString(ARG_URL, apkUrl);
            args.putBoolean(ARG_FORCE, force);
            args.putStringArray(ARG_CONTENT, content);
            args.putString(ARG_VERSION, versionName);
            UpdateDialog dialog = new UpdateDialog();
            dialog.setArguments(args);
            return dialog;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Context context = requireContext();
            Bundle args = requireArguments();
            final boolean force = args.getBoolean(ARG_FORCE);
            // A forced update cannot be closed with the back key; setCanceledOnTouchOutside below
            // covers outside taps.
            setCancelable(!force);

            // 24dp in pixels; at density 3 this gives 72px left and right and 36px on top.
            int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setPadding(padding, padding / 2, padding, 0);

            TextView message = new TextView(context);
            message.setText(joinLines(args.getStringArray(ARG_CONTENT)));
            message.setLineSpacing(0, 1.3f);
            content.addView(message);

            // Horizontal style gives a determinate bar, whose range of 0 to 100 matches the
            // percent that download() posts.
            mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            mProgressBar.setMax(100);
            mProgressBar.setVisibility(View.GONE);
            content.addView(mProgressBar, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            mProgressText = new TextView(context);
            mProgressText.setVisibility(View.GONE);
            content.addView(mProgressText);

            String versionName = args.getString(ARG_VERSION);
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(TextUtils.isEmpty(versionName) ? "发现新版本" : "发现新版本 " + versionName)
                    .setView(content)
                    .setPositiveButton("立即更新", null);
            if (!force) {
                builder.setNegativeButton("以后再说", null);
            }
            final AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(!force);
            // 点"立即更新"后对话框不关闭，改为显示下载进度
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    // getButton returns the button only once the dialog is shown, which is why
                    // this runs in onShow; replacing its click listener bypasses AlertDialog's
                    // built-in dismiss-on-click.
                    final Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    positive.setOnClickListener(v -> {
                        // A finished package is installed again without downloading; while a
                        // download runs, taps are ignored; otherwise a new download starts. For a
                        // forced update whose installer was cancelled, the next tap lands in the
                        // first branch.
                        if (mApkFile != null) {
                            install(requireContext().getApplicationContext(), mApkFile);
                        } else if (!mDownloading) {
                            // Stays disabled until the download ends; the callbacks re-enable it
                            // only in the forced and retry cases.
                            positive.setEnabled(false);
                            startDownload(positive);
                        }
                    });
                }
            });
            return dialog;
        }

        /**
         * Joins items with newlines, e.g. {"a","b"} gives "a\nb"; a null array gives an empty
         * message, and a null item is appended as "null".
         */
        private static String joinLines(String[] lines) {
            if (lines == null) {
                return "";
            }
            StringBuilder text = new StringBuilder();
            for (String line : lines) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(line);
            }
            return text.toString();
        }

        private void startDownload(final Button positive) {
            mDownloading = true;
            mProgressBar.setProgress(0);
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressText.setVisibility(View.VISIBLE);
            mProgressText.setText("正在下载 0%");

            // Context, URL and flag are read here on the main thread because requireContext and
            // requireArguments throw once the fragment is detached, which can happen before the
            // thread finishes.
            final Context appContext = requireContext().getApplicationContext();
            final String apkUrl = requireArguments().getString(ARG_URL);
            final boolean force = requireArguments().getBoolean(ARG_FORCE);
            // Fixed name, so each download overwrites the last package.
            final File apkFile = new File(new File(appContext.getCacheDir(), "update"), "update.apk");
            // Network access runs off the main thread, where Android rejects it with
            // NetworkOnMainThreadException.
            new Thread(() -> {
                try {
                    download(apkUrl, apkFile);
                    mMainHandler.post(() -> {
                        mDownloading = false;
                        mApkFile = apkFile;
                        // install runs before the branch, so the installer opens in both modes.
                        install(appContext, apkFile);
                        if (force) {
                            // 强制更新：对话框留着，用户取消安装后还能再点
                            positive.setEnabled(true);
                            positive.setText("安装");
                            mProgressText.setText("下载完成");
                        } else if (isAdded()) {
                            dismissAllowingStateLoss();
                        }
                    });
                } catch (IOException e) {
                    mMainHandler.post(() -> {
                        mDownloading = false;
                        positive.setEnabled(true);
                        positive.setText("重新下载");
                        mProgressText.setText("下载失败，请检查网络后重试");
                    });
                }
            }, "app-update-download").start();
        }

        private void download(String apkUrl, File apkFile) throws IOException {
            File dir = apkFile.getParentFile();
            // A directory that cannot be created is reported as IOException, so it takes the retry
            // path.
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
            connection.setConnectTimeout(15000);
            // The read timeout limits each wait for data, not the whole download.
            connection.setReadTimeout(30000);
            try {
                int code = connection.getResponseCode();
                // Any other status, such as 404, becomes an IOException and shows the retry text.
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + code);
                }
                // This is -1 when the server sends no length; progress is then never posted, and
                // the bar stays at 0 until the download ends.
                long total = connection.getContentLength();
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(apkFile)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    // Starting at -1 lets the first 0 percent through; afterwards only changed
                    // values are posted, at most 101 messages.
                    int lastPercent = -1;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        if (total > 0) {
                            // Long arithmetic keeps done * 100 from overflowing; e.g. total
                            // 50,000,000 and done 500,000 give 1.
                            final int percent = (int) (done * 100 / total);
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                mMainHandler.post(() -> {
                                    mProgressBar.setProgress(percent);
                                    mProgressText.setText("正在下载 " + percent + "%");
                                });
                            }
                        }
                    }
                }
            } finally {
                // Runs on success and on every exception, after the streams above are closed.
                connection.disconnect();
            }
        }

        /**
         * 调起系统安装程序。Android 7.0 起必须通过 FileProvider 给出 content:// 地址
         */
        private static void install(Context context, File apkFile) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            // N is API level 24.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + PROVIDER_SUFFIX, apkFile);
                // Lets the installer read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                // 7.0 以前安装程序直接读取文件，需让其他应用可读
                File dir = apkFile.getParentFile();
                if (dir != null) {
                    // Other apps need execute on the directory to reach the file and read on the
                    // file itself; false applies the change to everyone, not just the owner.
                    dir.setExecutable(true, false);
                }
                apkFile.setReadable(true, false);
                uri = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // Needed because callers pass an application context, not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
