/*
 * Shows at most the first three PdRecord items as image-only rows. One provider is registered in
 * the constructor, and the overridden item count limits how many data positions the list binds.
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

public class PixelDrawRecordAdapter2 extends StkProviderMultiAdapter<PdRecord> {

    public PixelDrawRecordAdapter2() {
        addItemProvider(new CompactRecordItemProvider());
    }

    @Override
    public int getDefItemCount() {
        // Caps the rows at three whatever the data size: five records give 3 rows, two give 2, and
        // an empty list gives 0.
        return Math.min(getData().size(), 3);
    }

    public class CompactRecordItemProvider extends BaseItemProvider<PdRecord> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pixel_draw_record2;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, PdRecord item) {
            // Only the image is bound because the compact layout shows no name.
            ImageView ivImg = helper.getView(R.id.ivImg);
            Glide.with(ivImg).load(item.getImgPath()).into(ivImg);
        }
    }
}
