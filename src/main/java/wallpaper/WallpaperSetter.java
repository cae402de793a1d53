package wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import java.io.InputStream;

import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.utils.RxUtil;

/**
 * Sets the picture at a Uri as the system wallpaper in the background (handed to RxUtil.create)
 * and tells the listener how it went.
 */
public class WallpaperSetter implements RxUtil.Callback<Boolean> {
    private final Uri mUri;
    private final SetWallpaperListener mListener;

    public WallpaperSetter(Uri uri, SetWallpaperListener listener) {
        mUri = uri;
        mListener = listener;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        Context context = Utils.getApp();
        try (InputStream in = context.getContentResolver().openInputStream(mUri)) {
            WallpaperManager.getInstance(context).setStream(in);
            emitter.onNext(true);
        } catch (Exception e) {
            LogUtils.e(e);
            emitter.onNext(false);
        }
    }

    @Override
    public void accept(Boolean success) {
        mListener.onResult(success);
    }
}
