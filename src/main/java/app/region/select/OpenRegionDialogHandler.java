/*
 * Click callback for the region selection fragment that opens the region selection dialog, but
 * only when the fragment's view model holds a selected region; with no selection a click does
 * nothing and the View argument is never read.
 */
package app.region.select;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.ui.region.RegionSelectionDialogFragment;
import com.obbetra.bora.ui.region.RegionSelectionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OpenRegionDialogHandler extends Lambda<Unit> implements Function1<View, Unit> {
	public final RegionSelectionFragment fragment;

	public OpenRegionDialogHandler(RegionSelectionFragment fragment) {
		super(1);
		this.fragment = fragment;
	}

	@NotNull
	@Override
	public final Unit invoke(@Nullable View it) {
		if (RegionSelectionFragment.viewModelOf(this.fragment).getSelectedRegion() != null) {
			BaseDialogFragment dialog = new RegionSelectionDialogFragment();
			// The child fragment manager ties the dialog to this fragment rather than to the
			// activity, and the tag lets the dialog be looked up again by that name.
			FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
			dialog.show(fragmentManager, "RegionSelectionDialogFragment");
		}

		return Unit.INSTANCE;
	}
}
