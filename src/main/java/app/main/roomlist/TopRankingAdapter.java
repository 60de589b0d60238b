/*
 * RecyclerView adapter for the top-ranking row. It binds each GuestItem in its list to an avatar
 * card, and a card's click is routed through TopRankingClickListener to the listener with that
 * item's ranking category.
 */
package app.main.roomlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obbetra.bora.R;

import app.animation2.ObservableAdapter;
import app.ui.binding.AvatarCardBinding;
import app.ui.slot.GuestItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TopRankingAdapter extends ObservableAdapter {

  public final OnItemClickListener listener;

  /**
   * Backing list for the rows; the count and the binding both read it, so a change to it shows
   * only after the adapter is notified.
   */
  public final ArrayList<GuestItem> items = new ArrayList<GuestItem>();

  public static final class TopRankingViewHolder extends RecyclerView.ViewHolder {

    public final AvatarCardBinding binding;

    public TopRankingViewHolder(AvatarCardBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  public interface OnItemClickListener {

    /**
     * Receives the category of the clicked item, not its position.
     */
    void onItemClick(RankingType category);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    TopRankingViewHolder viewHolder = (TopRankingViewHolder) holder;
    Intrinsics.checkNotNullParameter(viewHolder, "holder");

    AvatarCardBinding binding = viewHolder.binding;
    binding.setAvatarModel(this.items.get(position));
    // Applies the new model right away, so a recycled card does not keep showing the previous
    // item's data.
    binding.executePendingBindings();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");

    AvatarCardBinding binding = (AvatarCardBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_room_list_top_ranking_item, parent, false);
    TopRankingViewHolder holder = new TopRankingViewHolder(binding);
    // The click listener is attached once per holder and resolves the item at click time, so it
    // stays correct after the holder is rebound to another position.
    holder.binding.rootLayout.setOnClickListener(new TopRankingClickListener(holder, this));

    return holder;
  }

  public TopRankingAdapter(OnItemClickListener listener) {
    this.listener = listener;
  }
}
