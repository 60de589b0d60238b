/*
 * Backs a RecyclerView of text rows. Each row inflates item_bottom_sheet_list as a TextBinding and
 * shows the string at its position. A click on the row root goes through ItemClickListener, which
 * passes the row's current adapter position to onItemClick. The item list is stored by reference,
 * and its size decides the row count.
 */
package app.animation2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obbetra.bora.R;

import app.ui.binding.TextBinding;

import java.util.List;

public final class BottomSheetListAdapter extends ObservableAdapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list itself; the cast only fixes the element type used for reads.
     */
    public final List<CharSequence> items;
    /**
     * Called by ItemClickListener with the clicked row's adapter position; the constructor does
     * not null-check it.
     */
    public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onItemClick;

    public BottomSheetListAdapter(List<? extends CharSequence> items, kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onItemClick) {
        super();
        // A null items list fails here with an exception naming items, before any field is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "items");
        List<? extends CharSequence> list = items;
        this.items = (List<CharSequence>) list;
        this.onItemClick = (kotlin.jvm.functions.Function1<Integer, kotlin.Unit>) onItemClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Every holder comes from onCreateViewHolder as an ItemViewHolder, so the cast holds; position
     * must be in 0 to items.size() - 1.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        ((ItemViewHolder) holder).binding.setText(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        LayoutInflater inflater = LayoutInflater.from(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflater, "LayoutInflater.from(this)");
        // attachToParent is false because RecyclerView attaches rows itself; parent is still
        // passed so the root's layout params are resolved against it.
        ViewDataBinding inflate = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_bottom_sheet_list, parent, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "DataBindingUtil.inflate(…heet_list, parent, false)");
        TextBinding textBinding = (TextBinding) inflate;
        ItemViewHolder holder = new ItemViewHolder(textBinding);
        // Attached once per holder rather than per bind; the position is looked up at click time,
        // so a recycled holder reports the row it currently shows.
        holder.binding.getRoot().setOnClickListener(new ItemClickListener(holder, this));
        return holder;
    }

    /**
     * Keeps the binding so onBindViewHolder can set text without looking up views.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        public final TextBinding binding;

        public ItemViewHolder(TextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
