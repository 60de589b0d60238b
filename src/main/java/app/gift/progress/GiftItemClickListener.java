/*
 * Click listener for one gift cell. It turns the holder's current adapter position into the
 * matching gift and stores that gift as the selected item in the view model.
 */
package app.gift.progress;

import android.view.View;

import com.galtedor.bora.api.client.model.GiftProductInfo;

import timber.log.Timber;

public final class GiftItemClickListener implements View.OnClickListener {
    public final GiftListAdapter.GiftViewHolder holder;
    public final GiftListAdapter adapter;

    @Override
    public final void onClick(View view) {
        int position = holder.getAdapterPosition();
        // -1 means the holder has no bound position. Positions at or past the list size are the
        // blank padding cells the adapter adds to fill a row, so neither case selects anything.
        if (position != -1 && position < adapter.gifts.size()) {
            GiftProductInfo info = adapter.gifts.get(position);
            Timber.d("clicked item: %s", info);
            adapter.viewModel.setSelectedItem(info);
        }
    }

    public GiftItemClickListener(GiftListAdapter.GiftViewHolder holder, GiftListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
}
