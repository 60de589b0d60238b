/*
 * RecyclerView adapter for the gift grid. GiftListUpdater fills the shared gifts list and notifies
 * the adapter, which pads its count to full rows. Each cell is bound to its gift, or to null for
 * padding. Each new holder gets the view model as its handler plus a GiftItemClickListener that
 * writes selections back to the view model.
 */
package app.gift.progress;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.bora.api.client.model.GiftProductInfo;
import com.obbetra.bora.R;

import app.animation2.ObservableAdapter;
import app.ui.binding.GiftProductBinding;

import java.util.ArrayList;

public final class GiftListAdapter extends ObservableAdapter {
    /**
     * Cells per row; it must be positive, since getItemCount divides by it.
     */
    public final int spanCount;
    public final GiftViewModel viewModel;
    public final ArrayList<GiftProductInfo> gifts;

    public GiftListAdapter(int spanCount, GiftViewModel viewModel) {
        super();
        this.spanCount = spanCount;
        this.viewModel = viewModel;
        gifts = new ArrayList<>();
    }

    // Rounds the item count up to a whole number of rows
    @Override
    public int getItemCount() {
        int size = gifts.size();
        int spanCount = this.spanCount;
        // With 5 gifts and spanCount 4: (5 + 3) / 4 * 4 = 8 cells, 3 of them empty. With no gifts
        // the count is 0.
        return (size + spanCount - 1) / spanCount * spanCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GiftViewHolder holder = (GiftViewHolder) viewHolder;
        GiftProductBinding binding = holder.binding;
        // Padding positions get a null product, so the cell layout must accept a null binding
        // value.
        binding.setGiftProduct(position < gifts.size() ? gifts.get(position) : null);
        // Pending bindings are applied at once, so the cell shows its new gift before layout
        // rather than on a later frame.
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GiftViewHolder holder = new GiftViewHolder(DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_gift_list, parent, false));
        // The listener is attached once per holder and reads the position only at click time, so
        // recycled holders need no new listener.
        holder.binding.setHandler(viewModel);
        holder.binding.container.setOnClickListener(new GiftItemClickListener(holder, this));
        return holder;
    }

    public static final class GiftViewHolder extends RecyclerView.ViewHolder {
        public final GiftProductBinding binding;

        public GiftViewHolder(GiftProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
