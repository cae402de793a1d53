/*
 * Shows each StkResBean of a tag as its picture. The single item provider, with view type 1,
 * inflates item_home and has Glide load the bean's url into ivImage.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import gzwym.wdzt.wdztk.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResBean;

/**
 * The resources of a tag, each shown as its image.
 */
public class HomeAdapter extends StkProviderMultiAdapter<StkResBean> {

    public HomeAdapter() {
        addItemProvider(new ImageProvider());
    }

    private static class ImageProvider extends BaseItemProvider<StkResBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, StkResBean item) {
            // The image is requested anew each time a row is bound, so a recycled ImageView is
            // given the new item's picture.
            Glide.with(getContext()).load(item.getUrl()).into((ImageView) helper.getView(R.id.ivImage));
        }
    }
}
