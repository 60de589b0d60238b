/*
 * Shows beauty effects as RecyclerView rows through data binding and marks the one held in
 * selected. A tap on a row goes to ItemClickListener, which hands the effect and a callback to the
 * outside listener. The selection moves, and the old and new rows redraw, only when that callback
 * runs. selected is compared by reference, so it must be the same instance as an entry of items to
 * be marked.
 */
package app.beauty;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.animation2.ObservableAdapter;
import app.face.BeautyEffect;
import app.ui.binding.PollItemBinding;

import com.obbetra.bora.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BeautyEffectAdapter extends ObservableAdapter {
    public final BeautyEffectType type;
    public final List<BeautyEffect> items;
    public final OnBeautyEffectClickListener listener;
    /**
     * Set at construction and replaced by the click callback; null marks no row.
     */
    public BeautyEffect selected;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        PollItemBinding binding = holder.binding;
        BeautyEffect item = this.items.get(position);
        binding.setPollItem(item);
        // The selected row is shown through the loading flag of the binding.
        binding.setLoading(this.selected == item);
        // Applies the new values now rather than on the next frame, so a recycled row never
        // briefly shows its previous item.
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PollItemBinding binding = (PollItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_beauty_effect, parent, false);
        ViewHolder vh = new ViewHolder(binding);
        ImageView imageView = vh.binding.iconView;
        // Clips the icon's content to the view's outline.
        imageView.setClipToOutline(true);
        // Each holder gets its own listener, which reads the holder's position at tap time, so it
        // stays correct after rows move.
        vh.binding.getRoot().setOnClickListener(new ItemClickListener(vh, this));
        return vh;
    }

    @SuppressWarnings("unchecked")
    public BeautyEffectAdapter(BeautyEffectType type, List<? extends BeautyEffect> items, BeautyEffect selected, OnBeautyEffectClickListener onBeautyEffectInfoClickListener) {
        super();
        this.type = type;
        // The caller's list is kept as is, so later changes to it show up on the next bind.
        this.items = (List<BeautyEffect>) items;
        this.listener = onBeautyEffectInfoClickListener;
        this.selected = selected;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final PollItemBinding binding;

        public ViewHolder(PollItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnBeautyEffectClickListener {
        /**
         * The receiver runs onSelect to confirm the choice; until then the adapter's selection
         * stays as it was.
         */
        void onEffectClick(BeautyEffect effect, Function0<Unit> onSelect);
    }
}
