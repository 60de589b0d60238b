/*
 * Recycler adapter that shows regions as rows and marks the selected one. Rows come from the
 * public regions list, which starts empty and is filled by callers. The selection is held in
 * selectedRegion and set by the row click listener, which then calls onRegionSelected and asks for
 * a full rebind.
 */
package app.region.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.animation2.ObservableAdapter;
import app.ui.binding.ImageStateBinding;

import com.galtedor.bora.api.client.model.RegionInfo;
import com.obbetra.bora.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class RegionListAdapter extends ObservableAdapter {

	public final List<RegionInfo> regions;
	public final Function1<RegionInfo, Unit> onRegionSelected;

	@Nullable
	public RegionInfo selectedRegion;

	public RegionListAdapter(@NotNull Function1<? super RegionInfo, Unit> onRegionSelected) {
		// The cast narrows the wildcard type so the callback can be stored; calling it with a
		// RegionInfo always stays within the bound it was declared with.
		this.onRegionSelected = (Function1<RegionInfo, Unit>) onRegionSelected;
		this.regions = new ArrayList<>();
	}

	@Override
	public int getItemCount() {
		return regions.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		RegionViewHolder regionViewHolder = (RegionViewHolder)holder;

		ImageStateBinding binding = regionViewHolder.binding;
		RegionInfo regionInfo = regions.get(position);

		// marks the row of the currently selected region
		binding.setSelected(Intrinsics.areEqual(regionInfo.getName(), selectedRegion != null ? selectedRegion.getName() : null));

		TextView regionTitle = binding.stateText;
		regionTitle.setText(regionInfo.getLocalizedName());

		// Applies the binding changes at once, so a recycled row does not briefly show the state
		// of the row it last held.
		binding.executePendingBindings();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Context context = parent.getContext();
		LayoutInflater inflater = LayoutInflater.from(context);
		// attachToRoot is false because RecyclerView attaches the row view itself.
		ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_select_region, parent, false);

		ImageStateBinding imageBinding = (ImageStateBinding)binding;
		RegionViewHolder viewHolder = new RegionViewHolder(imageBinding);

		// There is one listener per holder, and it reads the holder's position at click time, so
		// it stays correct after the row is recycled or moved.
		viewHolder.binding.getRoot().setOnClickListener(new RegionClickListener(viewHolder, this));

		return viewHolder;
	}

	public static final class RegionViewHolder extends RecyclerView.ViewHolder {
		@NotNull
		public final ImageStateBinding binding;

		public RegionViewHolder(ImageStateBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}
}
