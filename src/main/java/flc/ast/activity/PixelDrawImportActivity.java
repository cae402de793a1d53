/*
 * Lets the user choose and adjust a source picture before pixelizing it. startWithImgUri puts the
 * picture's Uri under the "url" extra, and initView reads it back and loads it into the image view
 * through updateImage. A later pick from the gallery replaces the Uri and reloads the image. The
 * zoom and rotate buttons act on the image view directly, and the preview button hands the bitmap
 * then held by that view to PixelDrawPreviewActivity.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.databinding.ActivityPixelDrawImportImgBinding;

import gzwym.wdzt.wdztk.R;

import util.ImageViewBitmapHelper;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StatusBarUtils;

public class PixelDrawImportActivity extends BaseNoModelActivity<ActivityPixelDrawImportImgBinding> {

    /**
     * Request code passed to the image picker when the pick button is tapped.
     */
    private static final int REQ_IMAGE = 1;
    private Uri mImgUri;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Null if the activity was started without the "url" extra that startWithImgUri puts.
        mImgUri = getIntent().getParcelableExtra("url");

        mDataBinding.ivBack.setOnClickListener(view -> onBackPressed());
        mDataBinding.tvPreview.setOnClickListener(this);
        updateImage();
        mDataBinding.tvPickImage.setOnClickListener(this);
        mDataBinding.ivZoomIn.setOnClickListener(this);
        mDataBinding.ivZoomOut.setOnClickListener(this);
        mDataBinding.ivRotateLeft.setOnClickListener(this);
        mDataBinding.ivRotateRight.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the image already shown; only an OK result that carries data
        // swaps the Uri and reloads.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data != null) {
            mImgUri = data.getData();
            updateImage();
        }
    }

    @Override
    public void onClickCallback(View v) {
        // One listener serves every toolbar button, so the branch is chosen by comparing the
        // clicked view with each binding view.
        if (v == mDataBinding.tvPreview) {
            // 预览图片
            PixelDrawPreviewActivity.start(this, ImageViewBitmapHelper.getBitmap(mDataBinding.ivImage));
        } else if (v == mDataBinding.tvPickImage) {
            // 选择图片
            IntentUtil.pickImage(this, REQ_IMAGE);
        } else if (v == mDataBinding.ivZoomIn) {
            // 放大
            mDataBinding.ivImage.makeScale(1.1f);
        } else if (v == mDataBinding.ivZoomOut) {
            // 缩小
            mDataBinding.ivImage.makeScale(0.9f);
        } else if (v == mDataBinding.ivRotateLeft) {
            // 左旋转
            mDataBinding.ivImage.makeRotation(-90f);
        } else if (v == mDataBinding.ivRotateRight) {
            // 右旋转
            mDataBinding.ivImage.makeRotation(90f);
        }
    }

    private void updateImage() {
        // Glide.with(this) ties the load to this activity's lifecycle, so a pending load is
        // dropped once the activity is destroyed.
        Glide.with(this)
                .load(mImgUri)
                .into(mDataBinding.ivImage);
    }

    /**
     * Entry point for this page: the Uri travels as a Parcelable extra under the same "url" key
     * that initView reads.
     */
    public static void startWithImgUri(Activity act, Uri imgUri) {
        Intent intent = IntentUtil.getIntent(act, PixelDrawImportActivity.class);
        intent.putExtra("url", imgUri);
        act.startActivity(intent);
    }

    @Override
    public int onCreate() {
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);
        // The returned id is the layout this page shows, after the status bar has been made
        // translucent.
        return R.layout.activity_pixel_draw_import_img;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }
}
