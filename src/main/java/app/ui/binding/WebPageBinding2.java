/*
 * Binds a web page screen, made of a WebView, a progress bar, an included title bar and an error
 * view stub, to an observable WebPageViewModel. Its delegated properties supply title, URL, token,
 * progress, loading and error state, and each observed property maps to its own dirtyFlags bit.
 * executeBindings applies only the views whose masks match. Before the error stub inflates only
 * its visibility is set; after inflation the error flag is passed as a variable to the inflated
 * binding. The included title binding and the inflated error binding run their pending bindings at
 * the end of each pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.chat.webview.WebPageViewModel;
import app.data.BindingAdapters;
import com.obbetra.bora.R;

public class WebPageBinding2 extends WebContentBinding2
{
	public static final ViewDataBinding.IncludedLayouts includes;
	public static final SparseIntArray viewIds;
	// dirty bits of the bindings still to be executed
	public long dirtyFlags = -1L;
	public final ConstraintLayout rootLayout;
	public final ProgressBar progressBar;

	static
	{includes = new ViewDataBinding.IncludedLayouts(5);includes.setIncludes(0, new String[]{"layout_title"}, new int[]{4}, new int[]{R.layout.layout_title});viewIds = new SparseIntArray();viewIds.put(R.id.error_stub, 3);}

	public WebPageBinding2(final DataBindingComponent bindingComponent, final View root)
	{
		this(bindingComponent, root, (Object[])ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
	}

	private WebPageBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] objs)
	{
		super(bindingComponent, root, 2, new ViewStubProxy((ViewStub)objs[3]), (TitleLayoutBinding)objs[4], (WebView)objs[1]);
		// setContainingBinding lets the stub proxy bind its layout through this binding once it
		// inflates.
		super.titleBinding.setContainingBinding(this);this.rootLayout = (ConstraintLayout)objs[0];this.rootLayout.setTag((Object)null);this.progressBar = (ProgressBar)objs[2];this.progressBar.setTag((Object)null);this.webView.setTag((Object)null);root.setTag(androidx.databinding.library.R.id.dataBinding, this);this.invalidateAll();
	}

	@Override
	public void setViewModel(final WebPageViewModel viewModel)
	{
		this.updateRegistration(1, viewModel);super.viewModel = viewModel;synchronized (this){this.dirtyFlags |= 2L;}this.notifyPropertyChanged(292);super.requestRebind();
	}

	@Override
	public void executeBindings()
	{
		long flags;
		synchronized (this)
		{
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final WebPageViewModel viewModel = super.viewModel;
		String url = null;
		boolean error = false;
		String title;
		String pageData;
		int errorVisibility;
		int progress;
		boolean progressGone;
		// Bits: 0x2 is a new model, 0x4 to 0x80 are the six observed properties in onFieldChange
		// order, and 0x100 is a full refresh. 0x1FE is their union, so a header-only change (0x1)
		// skips every read.
		if ((flags & 0x1FEL) != 0L)
		{
			title = (flags & 0x106L) != 0L && viewModel != null ? (String)viewModel.title$delegate.getValue(viewModel, WebPageViewModel.$$delegatedProperties[2]) : null;
			if ((flags & 0x11AL) != 0L && viewModel != null)
			{
				// The value from token$delegate goes into url and the one from url$delegate into
				// pageData; they reach setAuthCookiesAndLoad as pageData, then url.
				url = (String)viewModel.token$delegate.getValue(viewModel, WebPageViewModel.$$delegatedProperties[0]);
				pageData = (String)viewModel.url$delegate.getValue(viewModel, WebPageViewModel.$$delegatedProperties[1]);
			}
			else
			{
				pageData = null;
			}
			final long errorFlags = flags & 0x182L;
			boolean hasError;
			if (errorFlags != 0L)
			{
				if (viewModel != null)
				{
					hasError = (Boolean)viewModel.error$delegate.getValue(viewModel, WebPageViewModel.$$delegatedProperties[5]);
				}
				else
				{
					hasError = false;
				}
				if (errorFlags != 0L)
				{
					flags |= hasError ? 1024L : 512L;
				}
				// the error stub is VISIBLE on error, GONE otherwise
				errorVisibility = hasError ? 0 : 8;
			}
			else
			{
				errorVisibility = 0;
				hasError = false;
			}
			// A null model gives progress 0 and, through loading false, progressGone true.
			progress = (flags & 0x122L) != 0L && viewModel != null ? ((Number)viewModel.progress$delegate.getValue(viewModel, WebPageViewModel.$$delegatedProperties[4])).intValue() : 0;
			if ((flags & 0x142L) != 0L)
			{
				boolean loading = false;
				if (viewModel != null)
				{
					loading = (Boolean)viewModel.loading$delegate.getValue(viewModel, WebPageViewModel.$$delegatedProperties[3]);
				}
				progressGone = !loading;
				error = hasError;
			}
			else
			{
				error = hasError;
				progressGone = false;
			}
		}
		else
		{
			url = null;
			title = null;
			pageData = null;
			progressGone = false;
			errorVisibility = 0;
			progress = 0;
		}
		if ((flags & 0x182L) != 0L)
		{
			if (!super.titleBinding.isInflated())
			{
				super.titleBinding.getViewStub().setVisibility(errorVisibility);
			}
			if (super.titleBinding.isInflated())
			{
				super.titleBinding.getBinding().setVariable(58, error);
			}
		}
		if ((flags & 0x122L) != 0L)
		{
			this.progressBar.setProgress(progress);
		}
		if ((flags & 0x142L) != 0L)
		{
			BindingAdapters.setGone(this.progressBar, progressGone);
		}
		if ((flags & 0x106L) != 0L)
		{
			super.headerBinding.setTitle(title);
		}
		if ((flags & 0x11AL) != 0L)
		{
			BindingAdapters.setAuthCookiesAndLoad(this.webView, pageData, url);
		}
		// The title layout is rebound on every pass, even when none of this binding's bits
		// matched.
		executeBindingsOn(super.headerBinding);
		final ViewDataBinding errorBinding = super.titleBinding.getBinding();
		if (errorBinding != null)
		{
			// getBinding returns null until the stub has inflated, so nothing runs before then.
			errorBinding.executePendingBindings();
		}
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this){if (this.dirtyFlags != 0x0L){return true;}}if (super.headerBinding.hasPendingBindings()){return true;}return false;
	}

	@Override
	public void invalidateAll()
	{
		// 0x100 sets every mask at once; the title layout is invalidated as well, so both refresh
		// on the next pass.
		synchronized (this){this.dirtyFlags = 256L;}super.headerBinding.invalidateAll();this.requestRebind();
	}

	@Override
	public boolean onFieldChange(final int n, final Object value, final int n2)
	{
		// Slot 1 is the view model: property id 0 sets 0x2, each other known id sets one of 0x4 to
		// 0x80, and unknown ids return false. Slot 0, the title layout, only reports whole-object
		// changes.
		switch (n){default:{return false;}case 1:{final WebPageViewModel viewModel = (WebPageViewModel)value;if (n2 == 0){synchronized (this){this.dirtyFlags |= 0x2L;}}else if (n2 == 269){synchronized (this){this.dirtyFlags |= 0x4L;}}else if (n2 == 276){synchronized (this){this.dirtyFlags |= 0x8L;}}else if (n2 == 280){synchronized (this){this.dirtyFlags |= 0x10L;}}else if (n2 == 204){synchronized (this){this.dirtyFlags |= 0x20L;}}else if (n2 == 143){synchronized (this){this.dirtyFlags |= 0x40L;}}else{if (n2 != 56){return false;}synchronized (this){this.dirtyFlags |= 0x80L;}}return true;}case 0:{final TitleLayoutBinding header = (TitleLayoutBinding)value;if (n2 == 0){synchronized (this){this.dirtyFlags |= 0x1L;}return true;}return false;}}
	}

	@Override
	public boolean setVariable(final int n, final Object o)
	{
		if (292 == n){this.setViewModel((WebPageViewModel)o);}else{return false;}return true;
	}
}
