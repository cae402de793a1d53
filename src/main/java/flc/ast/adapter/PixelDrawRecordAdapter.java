/*
 * Lists PdRecord items in a RecyclerView with one row layout that shows each record's image and
 * name. The constructor registers a single item provider. The adapter asks that provider for view
 * type 1 and its row layout, then calls convert for each visible row, which loads the record's
 * image path with Glide and sets the name text.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.pixeldraw.lib.db.PdRecord;

import gzwym.wdzt.wdztk.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PixelDrawRecordAdapter extends StkProviderMultiAdapter<PdRecord> {

    public PixelDrawRecordAdapter() {
        addItemProvider(new RecordItemProvider());
    }


    public class RecordItemProvider extends BaseItemProvider<PdRecord> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pixel_draw_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, PdRecord item) {
            ImageView ivImg = helper.getView(R.id.ivImg);
            // Glide is bound to this ImageView, so a recycled row's new load replaces the request
            // that view had before.
            Glide.with(ivImg).load(item.getImgPath()).into(ivImg);
            helper.setText(R.id.tvName, item.getName());
        }
    }
}
