/*
 * Binds a web page screen to a WebPageState: the page title goes into an included title layout,
 * the URL into a WebView and the loading flag into a progress bar. The state is observed as local
 * field 0. Its change events for fields 269, 280 and 143 set separate bits, so executeBindings
 * reads only the delegated property that changed. invalidateAll sets 0x20, which every mask
 * includes, and also invalidates the title layout. Each pass ends by running the title layout's
 * own bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.data.BindingAdapters;
import app.ui.fullscreen.GalleryNavIcon;
import app.chat.webview.WebPageState;

import com.obbetra.bora.R;

public class WebPageBinding5 extends WebViewBinding2 {

	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;

	static {
		ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
		sIncludes = includes;
		// The root at slot 0 includes layout_title at slot 3. With sViewsWithIds null, the four
		// slots hold the root, the web view, the progress bar and the include.
		includes.setIncludes(0, new String[]{"layout_title"}, new int[]{3}, new int[]{R.layout.layout_title});
		sViewsWithIds = null;
	}

	public final ConstraintLayout rootLayout;
	/**
	 * Declared here rather than in the superclass, and read from slot 2.
	 */
	public final ProgressBar progressBar;
	public long mDirtyFlags = -1L;

	public WebPageBinding5(androidx.databinding.DataBindingComponent bindingComponent, View base) {
		this(bindingComponent, base, ViewDataBinding.mapBindings(bindingComponent, base, 4, sIncludes,
				sViewsWithIds));
	}

	private WebPageBinding5(androidx.databinding.DataBindingComponent bindingComponent, View base, Object[] bindings) {
		super(bindingComponent, base, 2,
				(TitleLayoutBinding) bindings[3],
				(WebView) bindings[1]);
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		progressBar = (ProgressBar) bindings[2];
		progressBar.setTag(null);
		webView.setTag(null);
		base.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void setViewModel(WebPageState viewModel) {
		updateRegistration(0, viewModel);
		this.mViewModel = viewModel;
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
		String titleTitle = null;
		String viewModelUrl = null;
		boolean viewModelLoadingNot = false;
		WebPageState viewModel = this.mViewModel;

		if ((dirtyFlags & 0x3dL) != 0) {

			// Mask 0x25 covers a new view model, its field 269 and full invalidation. A null view
			// model leaves the title null.
			if ((dirtyFlags & 0x25L) != 0) {
				if (viewModel != null) {
					titleTitle = (String) viewModel.titleDelegate.getValue(viewModel, WebPageState.PROPERTIES[1]);
				}
			}

			if ((dirtyFlags & 0x29L) != 0) {
				if (viewModel != null) {
					viewModelUrl = (String) viewModel.urlDelegate.getValue(viewModel, WebPageState.PROPERTIES[0]);
				}
			}
			if ((dirtyFlags & 0x31L) != 0) {
				boolean viewModelLoading = false;
				if (viewModel != null) {
					// A null view model counts as not loading, so the progress bar is hidden.
					viewModelLoading = (Boolean) viewModel.loadingDelegate.getValue(viewModel, WebPageState.PROPERTIES[2]);
				}
				viewModelLoadingNot = !viewModelLoading;
			}
		}
		if ((dirtyFlags & 0x31L) != 0) {
			BindingAdapters.setGone(progressBar, viewModelLoadingNot);
		}

		if ((dirtyFlags & 0x25L) != 0) {
			titleLayout.setTitle(titleTitle);
		}

		// The close icon is set only on full invalidation, since no variable feeds it.
		if ((dirtyFlags & 0x20L) != 0) {
			titleLayout.setNavigationType(GalleryNavIcon.CLOSE);
		}
		// The URL has its own bits (0x1, 0x8 and 0x20), so a title or loading change does not call
		// loadUrl again.
		if ((dirtyFlags & 0x29L) != 0) {
			BindingAdapters.loadUrl(webView, viewModelUrl);
		}
		executeBindingsOn(titleLayout);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (titleLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x20L;
		}
		titleLayout.invalidateAll();

		requestRebind();
	}

	@Override
	public boolean onFieldChange(int mLocalFieldId, Object object,
			int fieldId) {
		switch (mLocalFieldId) {
			case 0 :
				return onFieldChange1((WebPageState) object, fieldId);
			case 1 :
				return onFieldChangeTitleLayout1((TitleLayoutBinding) object, fieldId);
		}
		return false;
	}

	private boolean onFieldChange1(WebPageState object, int fieldId) {
		// Field id 0 sets the setter's bit. Fields 269, 280 and 143 feed the title, URL and
		// loading masks respectively.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		} else if (fieldId == 269) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		} else if (fieldId == 280) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		} else if (fieldId == 143) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onFieldChangeTitleLayout1(TitleLayoutBinding object, int fieldId) {
		// A change reported by the title layout sets 0x2, which no mask in executeBindings
		// includes.
		if (fieldId == 0) {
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
			setViewModel((WebPageState) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
