/*
 * Maps a layout resource id to the binding object for the view inflated from it. getDataBinder
 * compares the id with each bound layout in turn and builds the matching BindingImpl on the given
 * component and root view. A new bound layout needs its own line here, with a BindingImpl that
 * takes the same (component, view) pair. The order of the checks does not matter, since resource
 * ids are distinct.
 */
package androidx.databinding;

import android.view.View;

import flc.ast.databinding.*;

import gzwym.wdzt.wdztk.R;

/**
 * What the data-binding compiler generates for this app: each bound layout id to its BindingImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_home_list) return new FragmentHomeListBindingImpl(component, view);
        if (layoutId == R.layout.fragment_calendar) return new FragmentCalendarBindingImpl(component, view);
        if (layoutId == R.layout.activity_add_plan) return new ActivityAddPlanBindingImpl(component, view);
        if (layoutId == R.layout.item_plan) return new ItemPlanBindingImpl(component, view);
        if (layoutId == R.layout.activity_more) return new ActivityMoreBindingImpl(component, view);
        if (layoutId == R.layout.activity_wallpaper) return new ActivityWallpaperBindingImpl(component, view);
        if (layoutId == R.layout.activity_pixel_draw_edit) return new ActivityPixelDrawEditBindingImpl(component, view);
        if (layoutId == R.layout.activity_pixel_draw_import_img) return new ActivityPixelDrawImportImgBindingImpl(component, view);
        if (layoutId == R.layout.activity_pixel_draw_preview) return new ActivityPixelDrawPreviewBindingImpl(component, view);
        if (layoutId == R.layout.activity_pixel_draw_ret) return new ActivityPixelDrawRetBindingImpl(component, view);
        if (layoutId == R.layout.activity_pixel_draw_record) return new ActivityPixelDrawRecordBindingImpl(component, view);
        if (layoutId == R.layout.fragment_pixel_painting) return new FragmentPixelPaintingBindingImpl(component, view);
        if (layoutId == R.layout.item_pixel_draw_record) return new ItemPixelDrawRecordBindingImpl(component, view);
        if (layoutId == R.layout.item_pixel_draw_record2) return new ItemPixelDrawRecord2BindingImpl(component, view);
        // A layout not in the list gets null. activity_home is one such layout: HomeActivity sets
        // it with plain setContentView.
        return null;
    }
}
