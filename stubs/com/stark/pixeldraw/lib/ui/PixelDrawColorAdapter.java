// Stand-in for the maker's pixel drawing library (com.stark.pixeldraw.lib, not served): the palette,
// one swatch a colour, the selected one with a thick frame.
package com.stark.pixeldraw.lib.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.pixeldraw.lib.model.PdColorBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PixelDrawColorAdapter extends StkProviderMultiAdapter<PdColorBean> {
    public int selectedPosition;

    public PixelDrawColorAdapter() {
        addItemProvider(new ColorProvider());
    }

    public int getSelectedColor() {
        return getItem(selectedPosition).getColor();
    }

    private class ColorProvider extends BaseItemProvider<PdColorBean> {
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
            View view = new View(parent.getContext());
            int size = (int) (32 * parent.getResources().getDisplayMetrics().density);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            return new BaseViewHolder(view);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, PdColorBean item) {
            boolean selected = getData().indexOf(item) == selectedPosition;
            GradientDrawable swatch = new GradientDrawable();
            swatch.setColor(item.getColor());
            float density = holder.itemView.getResources().getDisplayMetrics().density;
            swatch.setStroke((int) ((selected ? 3 : 1) * density), selected ? Color.DKGRAY : Color.LTGRAY);
            holder.itemView.setBackground(swatch);
            holder.itemView.setSelected(selected);
        }
    }
}
