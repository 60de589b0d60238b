/*
 * Binds a list screen's title, list and progress bar from four variables: a title string, a
 * ResultState, a SearchViewModel and a UserListAdapter. Each setter stores its value, sets one
 * dirty bit and requests a rebind. executeBindings then takes and clears those bits under the lock
 * and updates only the views whose input bits are set. The state and the adapter are also
 * observed, so onFieldChange can set more bits between passes. The progress bar shows only when
 * the navigator is retryable and the search query is non-empty, and the title only when the list
 * is empty, the navigator is not retryable and the query is non-empty.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.BindingAdapters;
import app.data.ResultState;
import app.ui.search.SearchViewModel;
import app.ui.search.UserListAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ChannelListBinding extends ListProgressBinding {

	public final ConstraintLayout rootLayout;
	/**
	 * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x40,
	 * which every mask in executeBindings includes, so the first pass binds all views.
	 */
	public long mDirtyFlags = -1L;

	public ChannelListBinding(androidx.databinding.DataBindingComponent bindingComponent, View base) {
		this(bindingComponent, base, ViewDataBinding.mapBindings(bindingComponent, base, 4, null, null));
	}

	private ChannelListBinding(androidx.databinding.DataBindingComponent bindingComponent, View base, Object[] bindings) {
		super(bindingComponent, base, 2,
				(TextView) bindings[2],
				(RecyclerView) bindings[1],
				(ProgressBar) bindings[3]);
		titleText.setTag(null);
		recyclerView.setTag(null);
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		progressBar.setTag(null);
		base.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void setListModel(UserListAdapter listModel) {
		// Registers the adapter as local field 1, so its change events reach
		// onFieldChangeListModel1.
		updateRegistration(1, listModel);
		this.mListModel = listModel;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	public void setTitle(String title) {
		this.mTitle = title;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(182);
		super.requestRebind();
	}

	@Override
	public void setNavigator(ResultState navigator) {
		this.mNavigator = navigator;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(251);
		super.requestRebind();
	}

	@Override
	public void setState(SearchViewModel state) {
		updateRegistration(0, state);
		this.mState = state;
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
		String title = this.mTitle;
		ResultState navigator = this.mNavigator;
		SearchViewModel state = this.mState;
		UserListAdapter listModel = this.mListModel;
		boolean titleTextGone = false;
		boolean navigatorRetryable;
		boolean navigatorRetryableNot;

		// Mask 0x59 covers the navigator, the state, the state's field 221 and full invalidation.
		// A null navigator counts as not retryable.
		if ((dirtyFlags & 0x59L) != 0) {
			if (navigator != null) {
				navigatorRetryable = navigator.retryable;
			} else {
				navigatorRetryable = false;
			}
			navigatorRetryableNot = !navigatorRetryable;
			if (navigatorRetryableNot) {
				dirtyFlags |= 0x100L;
			} else {
				dirtyFlags |= 0x80L;
			}
		} else {
			navigatorRetryable = false;
			navigatorRetryableNot = false;
		}

		boolean listModelNotEmpty;
		if ((dirtyFlags & 0x7bL) != 0) {
			// A null adapter counts as non-empty here, so with no adapter the title stays hidden.
			listModelNotEmpty = !(listModel != null ? listModel.items.isEmpty() : false);
			if (listModelNotEmpty) {
				dirtyFlags |= 0x1000L;
			} else {
				dirtyFlags |= 0x800L;
			}
		} else {
			listModelNotEmpty = false;
		}

		// The title rule needs the navigator only for an empty list, so it is read again here in
		// case the earlier block was skipped.
		if ((dirtyFlags & 0x800L) != 0 && navigator != null) {
			navigatorRetryable = navigator.retryable;
		}

		String stateSearchQuery2;
		boolean stateSearchQueryEmpty;
		// The query is read only for a retryable navigator, because a navigator that is not
		// retryable hides the progress bar whatever the query is.
		if ((dirtyFlags & 0x80L) != 0) {
			if (state != null) {
				stateSearchQuery2 = state.getSearchQuery();
			} else {
				stateSearchQuery2 = null;
			}
			stateSearchQueryEmpty = TextUtils.isEmpty(stateSearchQuery2);
		} else {
			stateSearchQueryEmpty = false;
			stateSearchQuery2 = null;
		}
		boolean progressBarGone = (dirtyFlags & 0x59L) != 0
				? (navigatorRetryableNot ? true : stateSearchQueryEmpty) : false;

		// A non-empty list forces the flag to true, which then means "hide the title". Example:
		// empty list, navigator not retryable, query "abc": bit 0x200 is set, the query is not
		// empty, titleTextGone is false, and the title shows.
		if ((dirtyFlags & 0x7bL) != 0) {
			if (listModelNotEmpty) {
				navigatorRetryable = true;
			}
			if (navigatorRetryable) {
				dirtyFlags |= 0x400L;
			} else {
				dirtyFlags |= 0x200L;
			}
		} else {
			navigatorRetryable = false;
		}
		if ((dirtyFlags & 0x200L) != 0) {
			stateSearchQueryEmpty = TextUtils.isEmpty(state != null ? state.getSearchQuery() : stateSearchQuery2);
		}
		long listDirtyFlags = dirtyFlags & 0x7bL;
		if (listDirtyFlags != 0) {
			titleTextGone = navigatorRetryable ? true : stateSearchQueryEmpty;
		}
		if ((dirtyFlags & 0x44L) != 0) {
			TextViewBindingAdapter.setText(titleText, title);
		}

		if (listDirtyFlags != 0) {
			BindingAdapters.setGone(titleText, titleTextGone);
		}

		// The adapter is reattached only when it is swapped (0x2) or on full invalidation, not on
		// its field 50 change (0x20), which affects only title visibility.
		if ((dirtyFlags & 0x42L) != 0) {
			BindingAdapters.setAdapter(recyclerView, listModel);
		}

		if ((dirtyFlags & 0x59L) != 0) {
			BindingAdapters.setGone(progressBar, progressBarGone);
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
			mDirtyFlags = 0x40L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int mLocalFieldId, Object object,
			int fieldId) {
		switch (mLocalFieldId) {
			case 0 :
				return onFieldChangeState1((SearchViewModel) object, fieldId);
			case 1 :
				return onFieldChangeListModel1((UserListAdapter) object, fieldId);
		}
		return false;
	}

	private boolean onFieldChangeState1(SearchViewModel object, int fieldId) {
		// Field id 0 sets the same bit as setState, so everything that depends on the state
		// recomputes. Field 221 sets 0x10, which only the progress and title masks include.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		} else if (fieldId == 221) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onFieldChangeListModel1(UserListAdapter object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		} else if (fieldId == 50) {
			synchronized(this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (182 == variableId) {
			setTitle((String) variable);
		} else if (251 == variableId) {
			setNavigator((ResultState) variable);
		} else if (292 == variableId) {
			setState((SearchViewModel) variable);
		} else if (4 == variableId) {
			setListModel((UserListAdapter) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
