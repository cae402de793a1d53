/*
 * Shows a single wallpaper image and lets the user download it to the public gallery or set it as
 * the wallpaper. Both actions share one downloader callback. The mIsSet flag, set just before each
 * download starts, tells onComplete whether to pass the file to WallpaperSetter or only confirm
 * the save. Downloading asks for storage permission first, but setting the wallpaper downloads
 * without asking. sBean must be assigned before launch, because initData loads its url.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityWallpaperBinding;

import gzwym.wdzt.wdztk.R;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.bean.StkResBean;

import wallpaper.SetWallpaperListener;
import wallpaper.WallpaperSetter;

public class WallpaperActivity extends BaseAc<ActivityWallpaperBinding> {

    /**
     * Must be assigned before the activity starts; initData and both download paths read its url.
     */
    public static StkResBean sBean;
    /**
     * Read only when a download completes, so it reflects the most recent tap, not necessarily the
     * tap that started that download.
     */
    private boolean mIsSet;

    @Override
    public int onCreate() {
        return R.layout.activity_wallpaper;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.tvSetWp.setOnClickListener(this);
        mDataBinding.tvPreview.setOnClickListener(this);
        mDataBinding.tvDownload.setOnClickListener(this);
        mDataBinding.ivForeground.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Glide.with(this).load(sBean.getUrl()).into(mDataBinding.ivImage);
    }

    private void checkPermissions() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.req_storage_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                download();
            }
        }).request();
    }

    private void download() {
        showDialog(getString(R.string.saving));
        // Saves to public storage under a name made from the current millisecond time, so repeated
        // downloads get distinct names.
        Downloader.newTask(this).url(sBean.getUrl()).saveToPublic(true).fileName(System.currentTimeMillis() + ".jpg").start(mCallback);
    }

    private void saveToPrivate() {
        showDialog(getString(R.string.handling));
        // Sets neither public storage nor a file name, so the downloader's defaults decide where
        // the file goes.
        Downloader.newTask(this).url(sBean.getUrl()).start(mCallback);
    }

    private final Downloader.ICallback mCallback = new Downloader.ICallback() {
        @Override
        public void onStart(int taskId) {

        }

        @Override
        public void onProgress(long soFarBytes, long totalBytes, int progress) {
        }

        @Override
        public void onComplete(@NonNull Uri uri) {
            // On the set path, a new dialog replaces the progress one and is dismissed only by the
            // listener once setting finishes.
            if (mIsSet) {
                SetWallpaperListener listener = new SetWallpaperListener() {
                    @Override
                    public void onResult(boolean success) {
                        dismissDialog();
                        ToastUtils.showShort(success ? R.string.set_wallpaper_success : R.string.set_wallpaper_failure);
                    }
                };
                showDialog("设置壁纸中...");
                WallpaperSetter setter = new WallpaperSetter(uri, listener);
                // The setter runs through RxUtil like the save tasks, and its listener reports
                // success or failure with a toast.
                RxUtil.create(setter);
            } else {
                dismissDialog();
                ToastUtils.showShort(getText(R.string.save_sys_gallery_tip));
            }
        }

        @Override
        public void onFail(FailCause cause) {
            dismissDialog();
            // Any download failure closes the dialog and shows the cause's text.
            ToastUtils.showShort(cause.toString());
        }
    };

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // Tapping the foreground shows tvPreview and tvDownload and hides ivForeground.
            // tvPreview does the reverse, so only the image and ivForeground remain visible.
            case R.id.ivForeground:
                mDataBinding.tvPreview.setVisibility(View.VISIBLE);
                mDataBinding.tvDownload.setVisibility(View.VISIBLE);
                findViewById(R.id.tvPreviewWord).setVisibility(View.VISIBLE);
                findViewById(R.id.tvDownloadWord).setVisibility(View.VISIBLE);
                mDataBinding.ivForeground.setVisibility(View.INVISIBLE);
                break;
            case R.id.tvDownload:
                mIsSet = false;
                // The download starts only after permission is granted, while tvSetWp downloads
                // straight away.
                checkPermissions();
                break;
            case R.id.tvPreview:
                mDataBinding.tvPreview.setVisibility(View.INVISIBLE);
                mDataBinding.tvDownload.setVisibility(View.INVISIBLE);
                findViewById(R.id.tvPreviewWord).setVisibility(View.INVISIBLE);
                findViewById(R.id.tvDownloadWord).setVisibility(View.INVISIBLE);
                mDataBinding.ivForeground.setVisibility(View.VISIBLE);
                break;
            case R.id.tvSetWp:
                mIsSet = true;
                saveToPrivate();
                break;
            default:
                break;
        }
    }
}
