/*
 * Shows a finished pixel drawing with toggles for grid lines and color numbers, a three-column
 * list of the colors it uses, and its size. From here the user can share the rendered image as a
 * JPEG, save it to the gallery and record it in the database, save a snapshot of the color list,
 * or close to a chosen activity or the launcher. The drawing is handed over through a static field
 * set by start, so start must run before the activity is created because initView reads that field
 * directly. Both save actions first ask for storage permission, encode the JPEG on a background
 * thread, and report the outcome with a toast.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.pixeldraw.lib.db.PdDbUtil;
import com.stark.pixeldraw.lib.db.PdRecord;
import com.stark.pixeldraw.lib.ui.PixelDrawMaterialAdapter;
import com.stark.pixeldraw.lib.view.PixelColorMaterial;
import com.stark.pixeldraw.lib.view.PixelDrawRetInfo;

import flc.ast.HomeActivity;
import flc.ast.databinding.ActivityPixelDrawRetBinding;

import gzwym.wdzt.wdztk.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import util.AppIntentUtil;
import util.FileUtil;
import util.ImageViewBitmapHelper;
import util.StorageUtil;
import util.StreamUtil;
import util.UriUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.WorkPathUtil;

public class PixelDrawRetActivity extends BaseNoModelActivity<ActivityPixelDrawRetBinding> {
    /**
     * Activity the close button returns to; when null, clickClose falls back to the app's launch
     * intent.
     */
    public static Class<? extends Activity> activityWhenClose;

    /**
     * Passed from start to initView through a static field rather than the intent, so every
     * instance shares it and a later start call replaces it.
     */
    private static PixelDrawRetInfo sRetInfo;

    /**
     * Stores info before launching so the new activity's initView finds it already set.
     */
    public static void start(Activity activity, PixelDrawRetInfo info) {
        sRetInfo = info;
        activity.startActivity(IntentUtil.getIntent(activity, PixelDrawRetActivity.class));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.ivShare.setOnClickListener(this);
        mDataBinding.ivClose.setOnClickListener(this);

        // Each checkbox starts from the view's current state, so a listener call always reflects a
        // real change the user made.
        mDataBinding.cbShowGrid.setChecked(mDataBinding.pixelDrawView.isShowGridLine());
        mDataBinding.cbShowGrid.setOnCheckedChangeListener((buttonView, isChecked) ->
                mDataBinding.pixelDrawView.setShowGridLine(isChecked));

        mDataBinding.cbShowColor.setChecked(mDataBinding.pixelDrawView.isShowColorNum());
        mDataBinding.cbShowColor.setOnCheckedChangeListener((buttonView, isChecked) ->
                mDataBinding.pixelDrawView.setShowColorNum(isChecked));

        // The view gets the drawing before the color list and size label are built from the same
        // object.
        mDataBinding.pixelDrawView.setPixelDrawRetInfo(sRetInfo);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mDataBinding.rvColors.setLayoutManager(gridLayoutManager);
        List<PixelColorMaterial> data = sRetInfo.getColorMaterialList();
        StkProviderMultiAdapter<PixelColorMaterial> adapter = new PixelDrawMaterialAdapter();
        adapter.setNewInstance(data);
        mDataBinding.rvColors.setAdapter(adapter);

        mDataBinding.tvSave.setOnClickListener(this);
        mDataBinding.tvSaveMaterial.setOnClickListener(this);
        // Appends columns x rows to the label's existing text, with rows derived from the cell
        // count. For example, 400 cells at 20 per row shows 20x20. Integer division drops a
        // partial last row, and a row width of zero would throw ArithmeticException.
        mDataBinding.tvSize.setText(mDataBinding.tvSize.getText() + "" + sRetInfo.pixelCountOneRow + "x" + sRetInfo.pixelCells.length / sRetInfo.pixelCountOneRow);
    }

    private void clickClose() {
        Intent intent;
        if (activityWhenClose != null) {
            intent = new Intent(this, activityWhenClose);
        } else {
            intent = AppIntentUtil.getLaunchIntent(getPackageName());
        }
        // CLEAR_TOP finishes activities above the target if it is already in the task; finish()
        // also ends this screen when the target was not there.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * The callback passed in runs only after the permission is granted, so each save action is
     * deferred until then.
     */
    private void reqStoragePermission(StkPermissionHelper.ACallback callback) {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.pd_req_storage_per_tip))
                .callback(callback)
                .request();
    }

    @Override
    public void onClickCallback(View view) {
        if (view == mDataBinding.ivClose) {
            clickClose();
        } else if (view == mDataBinding.ivShare) {
            share();
        } else if (view == mDataBinding.tvSave) {
            reqStoragePermission(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    saveDrawRet();
                }
            });
        } else if (view == mDataBinding.tvSaveMaterial) {
            reqStoragePermission(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    saveDrawMaterial();
                }
            });
        }
    }

    private String getShareFilePath() {
        String sdcardPath = StorageUtil.getSdcardPath();
        // Falls back to the app data path when no external storage path is available.
        String appDataPath = TextUtils.isEmpty(sdcardPath) ? StorageUtil.getAppDataPath() : sdcardPath;
        return appDataPath + "/pixelDraw/share.jpg";
    }

    private void share() {
        String sharePath = getShareFilePath();
        // The path is fixed, so each share replaces the previous share image.
        FileUtil.clearFile(sharePath);
        // Unlike the two save actions, this encoding runs on the main thread before the share
        // sheet opens.
        ImageViewBitmapHelper.saveBitmap(mDataBinding.pixelDrawView.getDrawRetBitmap(), sharePath, Bitmap.CompressFormat.JPEG);
        IntentUtil.shareImage(this, "", sharePath);
    }

    private void saveDrawRet() {
        showDialog(getString(R.string.saving));
        // The bitmap is taken from the view on the UI thread; only the JPEG encoding runs in the
        // background.
        Bitmap bitmap = mDataBinding.pixelDrawView.getDrawRetBitmap();
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                // The result is handed to accept, which treats a null uri as failure.
                Uri uri = FileP2pUtil.saveBitmap2Jpg(PixelDrawRetActivity.this, bitmap);
                emitter.onNext(uri);
            }

            @Override
            public void accept(Uri uri) {
                dismissDialog();
                if (uri != null) {
                    // A second copy goes into the work directory, and the database record stores
                    // this path rather than the gallery uri.
                    String newPath = WorkPathUtil.generateJpgFilePath();
                    File savedFile = UriUtil.getFileFromUri(uri);
                    if (savedFile == null) {
                        // no direct file for the uri: copy its content into the cache dir
                        Log.d("UriUtils", "copyUri2Cache() called");
                        InputStream inputStream = null;
                        try {
                            inputStream = Utils.getApp().getContentResolver().openInputStream(uri);
                            // When the uri has no backing file, its content is copied into the
                            // cache under a millisecond-timestamp name.
                            savedFile = new File(Utils.getApp().getCacheDir(), "" + System.currentTimeMillis());
                            StreamUtil.writeFileFromStream(savedFile.getAbsolutePath(), inputStream);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            savedFile = null;
                        } finally {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    File oldFile = FileUtil.getFileByPath(savedFile.getPath());
                    File newFile = FileUtil.getFileByPath(newPath);
                    // A directory is copied as a tree and a single file is copied directly; if the
                    // source path resolves to nothing, no copy is made.
                    if (oldFile != null) {
                        if (oldFile.isDirectory()) {
                            FileUtil.copyDir(oldFile, newFile, null, false);
                        } else {
                            FileUtil.copyFile(oldFile, newFile, null, false);
                        }
                    }

                    // The record pairs the copied image's path and file name with the drawing's
                    // save JSON.
                    PdRecord pdRecord = new PdRecord();
                    pdRecord.setImgPath(newPath);
                    pdRecord.setName(FileUtil.getFileName(newPath));
                    pdRecord.setDataJson(mDataBinding.pixelDrawView.getPixelDrawRetInfo().getSaveJson());
                    PdDbUtil.insert(pdRecord);
                }

                // Shows the outcome, then opens HomeActivity whether the save succeeded or failed.
                ToastUtils.showShort(uri != null ? getString(R.string.save_success) : getString(R.string.save_failure));
                startActivity(HomeActivity.class);
            }
        });
    }

    private void saveDrawMaterial() {
        showDialog(getString(R.string.saving));
        // Captures the color list view as a bitmap on the UI thread; unlike saveDrawRet, nothing
        // is copied or recorded afterwards.
        Bitmap bitmap = ImageViewBitmapHelper.getBitmap(mDataBinding.rvColors);
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                Uri uri = FileP2pUtil.saveBitmap2Jpg(PixelDrawRetActivity.this, bitmap);
                emitter.onNext(uri);
            }

            @Override
            public void accept(Uri uri) {
                dismissDialog();
                ToastUtils.showShort(uri != null ? getString(R.string.save_success) : getString(R.string.save_failure));
            }
        });
    }

    @Override
    public int onCreate() {
        // Makes the status bar translucent with dark text, then returns the layout the base class
        // inflates.
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return R.layout.activity_pixel_draw_ret;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }
}
