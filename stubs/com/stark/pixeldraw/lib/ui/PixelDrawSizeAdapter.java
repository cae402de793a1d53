// Stand-in for the maker's pixel drawing library (com.stark.pixeldraw.lib, not served): the sizes
// a picture can be turned into, as "n x n", the selected one highlighted.
package com.stark.pixeldraw.lib.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PixelDrawSizeAdapter extends StkProviderMultiAdapter<Integer> {
    public int selectedPosition;

    public PixelDrawSizeAdapter() {
        addItemProvider(new SizeProvider());
    }

    public int getSelectedSize() {
        return getItem(selectedPosition);
    }

    private class SizeProvider extends BaseItemProvider<Integer> {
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
            TextView view = new TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad / 2, pad, pad / 2);
            view.setGravity(Gravity.CENTER);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(view);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Integer item) {
            boolean selected = getData().indexOf(item) == selectedPosition;
            TextView view = (TextView) holder.itemView;
            view.setText(item + "x" + item);
            view.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
            view.setBackgroundColor(selected ? 0xFF3F51B5 : Color.TRANSPARENT);
            view.setSelected(selected);
        }
    }
}
