// Stand-in for the maker's pixel drawing library (com.stark.pixeldraw.lib, not served): a drawing's
// colours, each a swatch with its number, and its cell count.
package com.stark.pixeldraw.lib.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.pixeldraw.lib.view.PixelColorMaterial;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PixelDrawMaterialAdapter extends StkProviderMultiAdapter<PixelColorMaterial> {

    public PixelDrawMaterialAdapter() {
        addItemProvider(new MaterialProvider());
    }

    private static class MaterialProvider extends BaseItemProvider<PixelColorMaterial> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return 0;
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int size = (int) (28 * parent.getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(size / 4, size / 4, size / 4, size / 4);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView swatch = new TextView(parent.getContext());
            swatch.setGravity(Gravity.CENTER);
            row.addView(swatch, new LinearLayout.LayoutParams(size, size));
            TextView count = new TextView(parent.getContext());
            count.setPadding(size / 4, 0, 0, 0);
            row.addView(count);
            return new BaseViewHolder(row);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, PixelColorMaterial item) {
            LinearLayout row = (LinearLayout) holder.itemView;
            TextView swatch = (TextView) row.getChildAt(0);
            swatch.setBackgroundColor(item.getColor());
            swatch.setTextColor(Color.luminance(item.getColor()) > 0.5f ? Color.BLACK : Color.WHITE);
            swatch.setText(String.valueOf(item.getNum()));
            ((TextView) row.getChildAt(1)).setText("x" + item.getCount());
        }
    }
}
