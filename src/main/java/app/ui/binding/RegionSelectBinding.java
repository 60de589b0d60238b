/*
 * Shows the selected region's localized name in descriptionText, taken from a
 * RegionSelectionViewModel. setItem observes the model as local field 0 and sets bit 0x1. A change
 * event from the model sets 0x1 or 0x2, and invalidateAll sets 0x4. Any of the three bits makes
 * executeBindings call getSelectedRegion again and rewrite the text. The other views are only
 * looked up and never written.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galtedor.bora.api.client.model.RegionInfo;
import com.obbetra.bora.R;

import app.region.select.RegionSelectionViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RegionSelectBinding extends ButtonTextBinding {

	/**
	 * Maps the ids of views that have no binding expression to their slots (2 to 7) in the
	 * bindings array, so mapBindings can still hand them to the superclass.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.title_layout, 2);
		sViewsWithIds.put(R.id.region_greeting, 3);
		sViewsWithIds.put(R.id.layout_region, 4);
		sViewsWithIds.put(R.id.region_description, 5);
		sViewsWithIds.put(R.id.region_change, 6);
		sViewsWithIds.put(R.id.ok, 7);
	}

	public final ConstraintLayout rootLayout;
	public long mDirtyFlags = -1L;

	public RegionSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View base) {
		// Eight slots in all: the root at 0, the bound text view at 1 and the six id-mapped views.
		this(bindingComponent, base, ViewDataBinding.mapBindings(bindingComponent, base, 8, null,
				sViewsWithIds));
	}

	private RegionSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View base, Object[] bindings) {
		super(bindingComponent, base, 1,
				(LinearLayout) bindings[4],
				(Button) bindings[7],
				(TextView) bindings[6],
				(TextView) bindings[1],
				(TextView) bindings[5],
				(TextView) bindings[3],
				(TextView) bindings[2]);
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		descriptionText.setTag(null);
		base.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void setItem(RegionSelectionViewModel item) {
		// Registers the model as local field 0, so its property changes reach onFieldChangeItem1.
		updateRegistration(0, item);
		this.mItem = item;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(292);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String itemSelectedRegion2LocalizedName = null;
		RegionSelectionViewModel item = this.mItem;
		RegionInfo itemSelectedRegion2 = null;

		if ((dirtyFlags & 0x7L) != 0) {

			if ((dirtyFlags & 0x7L) != 0) {
				if (item != null) {
					itemSelectedRegion2 = item.getSelectedRegion();
				}
			}

			if ((dirtyFlags & 0x7L) != 0) {
				if (itemSelectedRegion2 != null) {
					// A null item or a null selected region leaves the name null, and that null is
					// still passed on to descriptionText.
					itemSelectedRegion2LocalizedName = itemSelectedRegion2.getLocalizedName();
				}
			}
		}
		if ((dirtyFlags & 0x7L) != 0) {
			TextViewBindingAdapter.setText(descriptionText, itemSelectedRegion2LocalizedName);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Set to 0x4 so the first pass after construction writes descriptionText even before an
			// item is set.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int mLocalFieldId, Object object,
			int fieldId) {
		switch (mLocalFieldId) {
			case 0 :
				return onFieldChangeItem1((RegionSelectionViewModel) object, fieldId);
		}
		return false;
	}

	private boolean onFieldChangeItem1(RegionSelectionViewModel object, int fieldId) {
		// Field id 0 sets the setter's bit, and field 227 sets 0x2. Both fall inside mask 0x7, so
		// either one leads to the same re-read of the selected region.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		} else if (fieldId == 227) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (292 == variableId) {
			setItem((RegionSelectionViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
