/*
 * Binds PlanBean items to a row showing time and name. Each row switches between a delete icon and
 * a selection icon according to the shared editMode flag.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.PlanBean;

import gzwym.wdzt.wdztk.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PlanAdapter extends StkProviderMultiAdapter<PlanBean> {

    /**
     * Read only while a row is being bound, so visible rows change icons only after the list is
     * refreshed.
     */
    public boolean editMode = false;

    public PlanAdapter() {
        addItemProvider(new BaseItemProvider<PlanBean>() {

            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_plan;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, PlanBean item) {
                // The time and name are joined by a tab into one text view.
                helper.setText(R.id.tvContent, item.getTime() + "\t" + item.getName());
                // Exactly one icon shows: edit mode hides ivDel and shows ivSel, and normal mode
                // does the reverse.
                helper.setGone(R.id.ivDel, !editMode);
                helper.setGone(R.id.ivSel, editMode);
                helper.getView(R.id.ivSel).setSelected(item.isSelected());
            }
        });
    }
}
