package app.animation2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obbetra.bora.R;

import app.ui.binding.TextBinding;

import java.util.List;

/**
 * One text row per item. The clicked row's position goes to onItemClick.
 */
public final class BottomSheetListAdapter extends ObservableAdapter<RecyclerView.a0> {

    public final List<CharSequence> items;
    public final j2.y.c.l<Integer, j2.r> onItemClick;

    public BottomSheetListAdapter(List<? extends CharSequence> items, j2.y.c.l<? super Integer, j2.r> onItemClick) {
        super();
        if (items == null) {
            j2.y.d.i.j("items");
            throw null;
        }
        List<? extends CharSequence> list = items;
        // Stored as passed, not copied, so changes to the caller's list change what is bound.
        this.items = (List<CharSequence>) list;
        this.onItemClick = (j2.y.c.l<Integer, j2.r>) onItemClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.a0 holder, int position) {
        if (holder == null) {
            j2.y.d.i.j("holder");
            throw null;
        }
        ((ItemViewHolder) holder).binding.setText(items.get(position));
    }

    @Override
    public RecyclerView.a0 onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            j2.y.d.i.j("parent");
            throw null;
        }
        Context context = parent.getContext();
        j2.y.d.i.b(context, "parent.context");
        LayoutInflater inflater = LayoutInflater.from(context);
        j2.y.d.i.b(inflater, "LayoutInflater.from(this)");
        // false because RecyclerView attaches the row itself.
        ViewDataBinding inflate = l3.m.g.d(inflater, R.layout.item_bottom_sheet_list, parent, false);
        j2.y.d.i.b(inflate, "DataBindingUtil.inflate(…heet_list, parent, false)");
        TextBinding textBinding = (TextBinding) inflate;
        ItemViewHolder holder = new ItemViewHolder(textBinding);
        // The listener reads the position at click time, so a recycled row reports its current
        // position.
        holder.binding.k_2.setOnClickListener(new ItemClickListener(holder, this));
        return holder;
    }

    public static final class ItemViewHolder extends RecyclerView.a0 {

        public final TextBinding binding;

        public ItemViewHolder(TextBinding binding) {
            super(binding.k_2);
            this.binding = binding;
        }
    }
}
