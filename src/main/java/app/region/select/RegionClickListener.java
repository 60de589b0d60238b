/*
 * Handles a tap on one region row: it records that row's region as the adapter's selection,
 * reports it through the adapter's callback and redraws the whole list.
 */
package app.region.select;

import android.view.View;

import com.galtedor.bora.api.client.model.RegionInfo;

public final class RegionClickListener implements View.OnClickListener {
	public final RegionListAdapter adapter;
	public final RegionListAdapter.RegionViewHolder holder;

	public RegionClickListener(RegionListAdapter.RegionViewHolder holder, RegionListAdapter adapter) {
      this.holder = holder;
      this.adapter = adapter;
   }

	@Override
   public final void onClick(View view) {
		Integer position = this.holder.getAdapterPosition();
		// -1 is RecyclerView's NO_POSITION, returned when the holder has no current position, for
		// example while its row is being removed, so such a tap is ignored.
		boolean hasPosition = position.intValue() != -1;

		if(hasPosition) {
			RegionInfo regionInfo = this.adapter.regions.get(position.intValue());
			this.adapter.selectedRegion = regionInfo;
			this.adapter.onRegionSelected.invoke(this.adapter.regions.get(position.intValue()));
			// Rebinds every row, so the previously marked row loses its mark and the tapped one
			// gains it.
			this.adapter.notifyDataSetChanged();
		}

   }
}
