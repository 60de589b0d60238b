/*
 * Binds a guide page, with a web view, confirm and skip buttons, a divider and a progress bar, to
 * two models. A GuideModel supplies the URL and button texts through plain fields, and an
 * observable PopupWebPageState supplies load progress and loading state. Only the state object is
 * registered for change callbacks, so a GuideModel field change is applied only when setGuideModel
 * or invalidateAll marks it dirty. Setters and callbacks set dirtyFlags bits; executeBindings
 * clears them and updates the views each bit covers.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chat.webview.PopupWebPageState;
import app.data.BindingAdapters;
import app.login.GuideModel;
import com.obbetra.bora.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProgressActionBinding extends GuideBinding
{
	public static final SparseIntArray viewIds;
	// dirty bits of the bindings still to be executed
	public long dirtyFlags = -1L;
	public final ConstraintLayout rootLayout;
	public final ProgressBar progressBar;
	public final View divider;

	static
	{
		(viewIds = new SparseIntArray()).put(R.id.divider, 6);viewIds.put(R.id.button_container, 7);
	}

	public ProgressActionBinding(final DataBindingComponent bindingComponent, final View root)
	{
		this(bindingComponent, root, (Object[])ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
	}

	private ProgressActionBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array)
	{
		super(bindingComponent, view, 1, (LinearLayout)array[7], (View)array[6], (Button)array[5], (Button)array[3], (WebView)array[1]);
		// Tags are cleared and this binding is stored on the root under the dataBinding id before
		// invalidateAll sets the full-refresh bit 0x10 for the first pass.
		super.confirmButton.setTag((Object)null);this.rootLayout = (ConstraintLayout)array[0];this.rootLayout.setTag((Object)null);this.progressBar = (ProgressBar)array[2];this.progressBar.setTag((Object)null);this.divider = (View)array[4];this.divider.setTag((Object)null);super.skipButton.setTag((Object)null);super.webView.setTag((Object)null);view.setTag(androidx.databinding.library.R.id.dataBinding, this);this.invalidateAll();
	}

	@Override
	public void setGuideModel(final GuideModel guideModel)
	{
		// There is no updateRegistration here, so the guide model is not observed.
		super.guideModel = guideModel;synchronized (this){this.dirtyFlags |= 0x2L;}this.notifyPropertyChanged(195);super.requestRebind();
	}

	@Override
	public void setSettingsModel(final PopupWebPageState settingsModel)
	{
		this.updateRegistration(0, settingsModel);super.settingsModel = settingsModel;synchronized (this){this.dirtyFlags |= 0x1L;}this.notifyPropertyChanged(292);super.requestRebind();
	}

	@Override
	public void executeBindings()
	{
		final long flags;
		synchronized (this)
		{
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final GuideModel guideModel = super.guideModel;
		final PopupWebPageState settingsModel = super.settingsModel;
		String okText = null;
		boolean progressGone = false;
		// 0x12 covers the guide-model bit 0x2 and the full-refresh bit 0x10; both button texts are
		// looked up as string resources from the model's resource ids.
		final long guideFlags = flags & 0x12L;
		String cancelText;
		boolean cancelGone;
		String url;
		if (guideFlags != 0L)
		{
			String guideUrl = null;
			int cancelTextRes;
			boolean cancelHidden;
			int okTextRes;
			if (guideModel != null)
			{
				guideUrl = guideModel.url;
				cancelTextRes = guideModel.cancelTextRes;
				cancelHidden = guideModel.cancelHidden;
				okTextRes = guideModel.okTextRes;
			}
			else
			{
				okTextRes = 0;
				cancelTextRes = 0;
				cancelHidden = false;
			}
			cancelText = this.getRoot().getContext().getString(cancelTextRes);
			// The one cancelHidden value is given to both the divider and the skip button, so they
			// always receive the same value.
			cancelGone = cancelHidden;
			okText = this.getRoot().getContext().getString(okTextRes);
			url = guideUrl;
		}
		else
		{
			url = null;
			cancelText = null;
			cancelGone = false;
		}
		int progress;
		// Bits 0x4 and 0x8 come from the two observed state properties. 0x15 gates progress and
		// 0x19 gates the loading flag, and each is also set by a new state object (0x1) or a full
		// refresh.
		if ((flags & 0x1DL) != 0L)
		{
			progress = (flags & 0x15L) != 0L && settingsModel != null ? ((Number)settingsModel.progress.getValue(settingsModel, PopupWebPageState.properties[1])).intValue() : 0;
			if ((flags & 0x19L) != 0L)
			{
				boolean loading = false;
				if (settingsModel != null)
				{
					loading = (Boolean)settingsModel.loading.getValue(settingsModel, PopupWebPageState.properties[0]);
				}
				// progressGone is the negation of loading; a null state gives loading false, so
				// progressGone is true.
				progressGone = !loading;
			}
		}
		else
		{
			progress = 0;
		}
		if (guideFlags != 0L)
		{
			TextViewBindingAdapter.setText(super.confirmButton, okText);BindingAdapters.setGoneWhen(this.divider, cancelGone);TextViewBindingAdapter.setText(super.skipButton, cancelText);BindingAdapters.setGoneWhen(super.skipButton, cancelGone);BindingAdapters.loadUrl(super.webView, url);
		}
		if ((flags & 0x15L) != 0x0L){this.progressBar.setProgress(progress);}if ((flags & 0x19L) != 0x0L){BindingAdapters.setGone(this.progressBar, progressGone);}
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this){if (this.dirtyFlags != 0x0L){return true;}return false;}
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this){this.dirtyFlags = 16L;}this.requestRebind();
	}

	@Override
	public boolean onFieldChange(final int n, final Object value, final int n2)
	{
		// Only slot 0, the state object, is registered; property id 0 means the whole object
		// changed.
		if (n != 0){return false;}final PopupWebPageState state = (PopupWebPageState)value;if (n2 == 0){synchronized (this){this.dirtyFlags |= 0x1L;}}else if (n2 == 204){synchronized (this){this.dirtyFlags |= 0x4L;}}else{if (n2 != 143){return false;}synchronized (this){this.dirtyFlags |= 0x8L;}}return true;
	}

	@Override
	public boolean setVariable(final int n, final Object o)
	{
		// Unknown variable ids return false, so the caller can tell the variable does not belong
		// to this layout.
		if (195 == n){this.setGuideModel((GuideModel)o);}else{if (292 != n){return false;}this.setSettingsModel((PopupWebPageState)o);}return true;
	}
}
