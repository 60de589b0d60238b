/*
 * Binds a roulette options dialog: a fee view, an option list, a divider, a container and an
 * included header. Three inputs drive it: a RouletteViewModel play item and a
 * RouletteOptionAdapter fee state, observed as local fields 1 and 2, and a showFee flag. Setters
 * and change events set dirty bits, and executeBindings computes values per mask: the fee
 * constraints and label from the play item, whether the option count has reached its maximum, and
 * whether every option is non-blank. The header shows only when all options are non-blank and
 * either no fee is needed or showFee is true. The included layout is rebound at the end of every
 * pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.bora.api.client.model.RouletteCreationConstraintsInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.playcenter.PlayItemOptionFeeView;

import app.data.BindingAdapters;
import app.live.room.RouletteViewModel;
import app.playcenter.PlayItemConstraintsInfo;
import app.playcenter.RouletteOptionAdapter;

public class RouletteOptionFeeBinding extends PlayItemOptionBinding {

	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;

	static {
		// The root at slot 0 includes layout_title_dialog at slot 5. scroll_view at slot 6 has no
		// expressions and is only looked up.
		ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
		sIncludes = includes;
		includes.setIncludes(0, new String[]{"layout_title_dialog"}, new int[]{5}, new int[]{R.layout.layout_title_dialog});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.scroll_view, 6);
	}

	public final ConstraintLayout rootLayout2;
	public long mDirtyFlags = -1L;

	public RouletteOptionFeeBinding(androidx.databinding.DataBindingComponent bindingComponent, View base) {
		this(bindingComponent, base, ViewDataBinding.mapBindings(bindingComponent, base, 7, sIncludes,
				sViewsWithIds));
	}

	private RouletteOptionFeeBinding(androidx.databinding.DataBindingComponent bindingComponent, View base, Object[] bindings) {
		// Three local fields: 0 is the included header binding, 1 the play item and 2 the fee
		// state, matching the dispatch in onFieldChange.
		super(bindingComponent, base, 3,
				(FrameLayout) bindings[4],
				(PlayItemOptionFeeView) bindings[1],
				(RecyclerView) bindings[3],
				(View) bindings[2],
				(NestedScrollView) bindings[6],
				(ItemTextBinding) bindings[5]);
		container.setTag(null);
		rootLayout2 = (ConstraintLayout) bindings[0];
		rootLayout2.setTag(null);
		feeView.setTag(null);
		optionList.setTag(null);
		divider.setTag(null);
		base.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void setFeeState(RouletteOptionAdapter feeState) {
		updateRegistration(2, feeState);
		this.mFeeState = feeState;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	public void setShowFee(boolean showFee) {
		this.mShowFee = showFee;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(126);
		super.requestRebind();
	}

	@Override
	public void setPlayItem(RouletteViewModel playItem) {
		updateRegistration(1, playItem);
		this.mPlayItem = playItem;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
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
		RouletteViewModel playItem = this.mPlayItem;
		RouletteOptionAdapter feeState = this.mFeeState;
		boolean viewModelShowFee = this.mShowFee;
		PlayItemConstraintsInfo playItemConstraintsInfo = null;
		String optionFeeContainerGiftLabelVar = null;
		boolean viewModelNeedRouletteOptionFeeBoolean = false;
		boolean viewModelNeedRouletteOptionFeeNot = false;
		boolean optionsMax = false;
		boolean optionsValid = false;

		// Bit meanings: 0x2 play item swapped, 0x4 fee state swapped, 0x10 showFee, 0x20 and 0x40
		// play item fields 164 and 31, 0x80 and 0x100 fee state fields 287 and 21, and 0x200 full
		// invalidation.
		if ((dirtyFlags & 0x262L) != 0) {

			if ((dirtyFlags & 0x242L) != 0) {
				RouletteCreationConstraintsInfo playFeeConstraints = null;
				if (playItem != null) {
					playFeeConstraints = (RouletteCreationConstraintsInfo) playItem.constraintsProp.getValue(playItem,
							RouletteViewModel.$$delegatedProperties[3]);
				}
				long maxPlayFee;
				long minPlayFee;
				// Without constraints the label is formatted with 0 and 0, and the fee view gets
				// null constraints info.
				if (playFeeConstraints != null) {
					maxPlayFee = playFeeConstraints.getMaxPlayFee();
					minPlayFee = playFeeConstraints.getMinPlayFee();
				} else {
					minPlayFee = 0;
					maxPlayFee = 0;
				}
				if (playFeeConstraints != null) {
					playItemConstraintsInfo = new PlayItemConstraintsInfo(playFeeConstraints.getMinPlayFee(),
							playFeeConstraints.getMaxPlayFee());
				}
				optionFeeContainerGiftLabelVar = feeView.getResources().getString(
						R.string.roulette_option_fee_gift_label,
						minPlayFee, maxPlayFee);
			}
			if ((dirtyFlags & 0x222L) != 0) {
				if (playItem != null) {
					viewModelNeedRouletteOptionFeeBoolean = playItem.isNeedRouletteOptionFee();
				}
				viewModelNeedRouletteOptionFeeNot = !viewModelNeedRouletteOptionFeeBoolean;
				if ((dirtyFlags & 0x800L) != 0) {
					if (viewModelNeedRouletteOptionFeeNot) {
						dirtyFlags |= 0x2000L;
					} else {
						dirtyFlags |= 0x1000L;
					}
				}
			}
		}
		if ((dirtyFlags & 0x3b6L) != 0) {

			if ((dirtyFlags & 0x304L) != 0) {
				// True when there is no fee state or the list has reached maxOptionCount. For
				// example, 5 options with a maximum of 5 gives true, and the container is hidden.
				optionsMax = !(feeState != null
						&& feeState.options.size() < feeState.constraintsInfo.getMaxOptionCount());
			}
			if ((dirtyFlags & 0x2b6L) != 0) {
				// true only when no option text is blank
				if (feeState != null) {
					optionsValid = true;
					for (String option : feeState.options) {
						if (kotlin.text.StringsKt.isBlank(option)) {
							optionsValid = false;
							break;
						}
					}
				}
				if (optionsValid) {
					dirtyFlags |= 0x800L;
				}
				else {
					dirtyFlags |= 0x400L;
				}
			}
		}
		// Bit 0x800 (all options non-blank) is known only after the options check, so the need-fee
		// flag is computed again here for that case.
		if ((dirtyFlags & 0x800L) != 0) {
			if (playItem != null) {
				viewModelNeedRouletteOptionFeeBoolean = playItem.isNeedRouletteOptionFee();
			}
			viewModelNeedRouletteOptionFeeNot = !viewModelNeedRouletteOptionFeeBoolean;
			if (viewModelNeedRouletteOptionFeeNot) {
				dirtyFlags |= 0x2000L;
			} else {
				dirtyFlags |= 0x1000L;
			}
		}
		// Folds the header rule into viewModelShowFee. If all options are non-blank and the play
		// item needs no fee, it is forced to true; otherwise mShowFee stands. A blank option makes
		// it false. Example: options "a" and "b", no fee needed, mShowFee false: the header is
		// visible. Options "a" and " ": hidden.
		if ((dirtyFlags & 0x800L) != 0) {
			if (viewModelNeedRouletteOptionFeeNot) {
				viewModelShowFee = true;
			}
		} else {
			viewModelShowFee = false;
		}
		long optionsDirtyFlags = dirtyFlags & 0x2b6L;
		boolean headerViewModelVisible = optionsDirtyFlags != 0 ? (optionsValid ? viewModelShowFee : false) : false;
		if ((dirtyFlags & 0x304L) != 0) {
			BindingAdapters.setGoneWhen(container, optionsMax);
		}

		// The fee view expands and the divider shows only when the play item needs an option fee.
		// A null play item counts as not needing one.
		if ((dirtyFlags & 0x222L) != 0) {
			feeView.setExpanded(viewModelNeedRouletteOptionFeeBoolean);
			BindingAdapters.setGone(divider, viewModelNeedRouletteOptionFeeNot);
		}

		if ((dirtyFlags & 0x242L) != 0) {
			feeView.setFeeLabel(optionFeeContainerGiftLabelVar);
			feeView.setPlayItemConstraintInfo(playItemConstraintsInfo);
		}

		// These fixed labels are written only on full invalidation, since no variable feeds them.
		if ((dirtyFlags & 0x200L) != 0) {
			feeView.setToggleLabel(feeView.getResources().getString(R.string.roulette_option_gift));
			includedLayout.setText(getRoot().getResources().getString(R.string.title_roulette));
		}

		if ((dirtyFlags & 0x204L) != 0) {
			BindingAdapters.setAdapter(optionList, feeState);
		}

		if (optionsDirtyFlags != 0) {
			includedLayout.setVisible(headerViewModelVisible);
		}
		// Runs the included header's pending bindings in this same pass, after its visibility has
		// been set.
		executeBindingsOn(includedLayout);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included header counts as pending for this binding too.
		if (includedLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x200L;
		}
		// Invalidates the included header as well, so both rebind fully on the next pass.
		includedLayout.invalidateAll();

		requestRebind();
	}

	@Override
	public boolean onFieldChange(int mLocalFieldId, Object object,
			int fieldId) {
		switch (mLocalFieldId) {
			case 0 :
				return onFieldChangeHeaderBinding1((ItemTextBinding) object, fieldId);
			case 1 :
				return onFieldChangePlayItem1((RouletteViewModel) object, fieldId);
			case 2 :
				return onFieldChangeFeeState1((RouletteOptionAdapter) object, fieldId);
		}
		return false;
	}

	private boolean onFieldChangeHeaderBinding1(ItemTextBinding object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onFieldChangePlayItem1(RouletteViewModel object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		} else if (fieldId == 164) {
			synchronized(this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		} else if (fieldId == 31) {
			synchronized(this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	private boolean onFieldChangeFeeState1(RouletteOptionAdapter object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		} else if (fieldId == 287) {
			synchronized(this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		} else if (fieldId == 21) {
			synchronized(this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (175 == variableId) {
			((Boolean) variable).booleanValue();
		} else if (292 == variableId) {
			setPlayItem((RouletteViewModel) variable);
		} else if (4 == variableId) {
			setFeeState((RouletteOptionAdapter) variable);
		} else if (126 == variableId) {
			setShowFee((Boolean) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
