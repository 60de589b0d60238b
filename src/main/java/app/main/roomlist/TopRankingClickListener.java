/*
 * Click handler for a top-ranking card that reads the holder's current adapter position and passes
 * that item's category to the adapter's listener.
 */
package app.main.roomlist;

import android.view.View;

public final class TopRankingClickListener implements View.OnClickListener {
  public final TopRankingAdapter.TopRankingViewHolder holder;
  public final TopRankingAdapter adapter;

  public TopRankingClickListener(TopRankingAdapter.TopRankingViewHolder holder, TopRankingAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view) {

    Integer rank = this.holder.getAdapterPosition();

    Integer num = rank;
    // -1 is RecyclerView.NO_POSITION, e.g. while the holder is being removed; such clicks are
    // dropped.
    if (rank.intValue() == -1) {
      num = null;
    }
    if (num != null) {
      int index = num.intValue();
      this.adapter.listener.onItemClick(this.adapter.items.get(index).type);
    }
  }
}
