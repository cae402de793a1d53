// Stand-in for the picture selector's screen (not served): shows the device's images in a grid;
// each tap picks one, and at the options' maxCount the picked images go to options.callback and
// the screen closes.
package com.stark.picselect.activity;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

import selector.SelectOptions;
import selector.SelectorBuilder;

public class PictureSelectActivity extends Activity {
    private final List<String> mPaths = new ArrayList<>();
    private final List<SelectMediaEntity> mSelected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                mPaths.add(cursor.getString(0));
            }
        }
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView view = new ImageView(parent.getContext());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        parent.getWidth() / 4));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                String path = mPaths.get(position);
                Glide.with(holder.itemView).load(path).into((ImageView) holder.itemView);
                holder.itemView.setOnClickListener(v -> onPick(path));
            }

            @Override
            public int getItemCount() {
                return mPaths.size();
            }
        });
        setContentView(grid);
    }

    private void onPick(String path) {
        SelectOptions options = SelectorBuilder.getCurrentOptions();
        mSelected.add(new SelectMediaEntity(path));
        if (mSelected.size() >= options.maxCount) {
            options.callback.onResult(new ArrayList<>(mSelected));
            finish();
        }
    }
}
