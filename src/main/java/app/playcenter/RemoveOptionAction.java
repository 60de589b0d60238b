/*
 * Click callback that removes the option at the holder's current position from the adapter's list.
 * It clears the input's focus first, then notifies the adapter of the removal and of a range
 * change over all remaining items.
 */
package app.playcenter;

import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.RouletteCreateBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RemoveOptionAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final RouletteCreateBinding binding;
    public final RouletteOptionAdapter.RouletteOptionViewHolder holder;
    public final RouletteOptionAdapter adapter;

    public RemoveOptionAction(RouletteCreateBinding binding, RouletteOptionAdapter.RouletteOptionViewHolder holder, RouletteOptionAdapter adapter, ViewGroup parent) {
        super(1);
        this.binding = binding;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public Unit invoke(View v) {
        // The last remaining option cannot be removed.
        if (adapter.options.size() == 1) {
            return Unit.INSTANCE;
        }

        Integer pos = this.holder.getAdapterPosition();
        // -1 means the holder has no adapter position, and then nothing is removed.
        pos = pos != -1 ? pos : null;
        if (pos != null) {
            int position = pos.intValue();
            RouletteCreateBinding binding = this.binding;
            // Focus is cleared before the list is changed.
            if (binding.inputView.hasFocus()) {
                binding.inputView.clearFocus();
            }
            timber.log.Timber.Tree l = timber.log.Timber.asTree();
            adapter.options.get(position);
            adapter.options.remove(position);
            adapter.notifyItemRemoved(position);
            // Every remaining row is rebound, because each row's number (position + 1),
            // remove-button state and keyboard action depend on its position and on the list size.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            adapter.notifyChangedAt(21);
            adapter.notifyChangedAt(287);
        }
        return Unit.INSTANCE;
    }
}
