/*
 * Feeds a pager in which each page holds one BeautyEffectAdapter. Every created page inflates a
 * layout with an inner RecyclerView. Binding a page hands that page's adapter to the layout as its
 * view model. The inner list's layout manager is set once per created page, so a recycled page
 * keeps it and only its adapter changes.
 */
package app.beauty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.obbetra.bora.R;

import app.ui.binding.ItemListBinding;

import java.util.List;

public final class BeautyPagerAdapter extends RecyclerView.Adapter {
    /**
     * One entry per page, in page order; the page count is the size of this list.
     */
    public final List<BeautyEffectAdapter> innerAdapters;

    @Override
    public int getItemCount() {
        return this.innerAdapters.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ItemListBinding binding = holder.binding;
        BeautyEffectAdapter adapter = this.innerAdapters.get(position);
        // The layout decides how the view model is attached to its inner list.
        binding.setViewModel(adapter);
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemListBinding binding = (ItemListBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_beauty_effect_pager, parent, false);
        RecyclerView recyclerView = binding.list;
        Context context = parent.getContext();

        // Row direction with wrapping.
        recyclerView.setLayoutManager(new FlexboxLayoutManager(context, 0, 1));
        // Tells the RecyclerView that its own size does not depend on its contents, so changes to
        // its items do not trigger a relayout of the list itself.
        binding.list.setHasFixedSize(true);
        return new ViewHolder(binding);
    }

    public BeautyPagerAdapter(List<BeautyEffectAdapter> innerAdapters) {
        super();
        this.innerAdapters = innerAdapters;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemListBinding binding;

        public ViewHolder(ItemListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
