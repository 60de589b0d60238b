/*
 * Binds a notification-setting screen, with a switch, a subtitle, a container layout and an
 * included title bar, to one observable DirectMessageSettingViewModel. Setting the model, or a
 * change the model reports, sets bits in dirtyFlags and requests a rebind. executeBindings takes
 * and clears those bits under the lock and updates only the views whose mask matches. Bit 0x10
 * marks a full refresh and is the only one that sets the static title and back navigation on the
 * included layout, which is rebound after this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chat.webview.DirectMessageSettingViewModel;
import app.data.BindingAdapters;
import app.ui.fullscreen.GalleryNavIcon;
import com.obbetra.bora.R;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class NotificationSettingsBinding extends SwitchSettingBinding2
{
	public static final ViewDataBinding.IncludedLayouts includes;
	public static final SparseIntArray viewIds;
	// dirty bits of the bindings still to be executed
	public long dirtyFlags = -1L;
	public final ConstraintLayout rootLayout;
	public final LinearLayout containerLayout;

	static
	{
		// The root view at index 0 includes layout_title, which mapBindings places at slot 4 of
		// the 8-slot array; viewIds puts three more views, found by id, at slots 5 to 7.
		includes = new ViewDataBinding.IncludedLayouts(8);
		includes.setIncludes(0, new String[]{"layout_title"}, new int[]{4}, new int[]{R.layout.layout_title});
		(viewIds = new SparseIntArray()).put(R.id.notification, 5);viewIds.put(R.id.block, 6);viewIds.put(R.id.exit, 7);
	}

	public NotificationSettingsBinding(final DataBindingComponent bindingComponent, final View root)
	{
		this(bindingComponent, root, (Object[])ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
	}

	private NotificationSettingsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] objs)
	{
		// Tags are cleared on the views this binding drives, and the binding is stored on the root
		// under the dataBinding id. invalidateAll then replaces the initial all-ones dirtyFlags
		// with 0x10, so the first pass is a full one.
		super(bindingComponent, root, 2, (TextView)objs[6], (TextView)objs[3], (TextView)objs[7], (FrameLayout)objs[5], (SwitchCompat)objs[2], (TitleLayoutBinding)objs[4]);this.subtitle.setTag((Object)null);this.rootLayout = (ConstraintLayout)objs[0];this.rootLayout.setTag((Object)null);this.containerLayout = (LinearLayout)objs[1];this.containerLayout.setTag((Object)null);this.toggleView.setTag((Object)null);root.setTag(androidx.databinding.library.R.id.dataBinding, this);this.invalidateAll();
	}

	@Override
	public void setToggleModel(final DirectMessageSettingViewModel toggleModel)
	{
		// updateRegistration moves the slot-0 listener from the old model to the new one, so later
		// property changes reach onFieldChange.
		this.updateRegistration(0, toggleModel);super.toggleModel = toggleModel;synchronized (this){this.dirtyFlags |= 0x1L;}this.notifyPropertyChanged(292);super.requestRebind();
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
		final DirectMessageSettingViewModel toggleModel = super.toggleModel;
		boolean connected = false;
		boolean containerGone;
		boolean notificationEnabled;
		// Bit meanings: 0x1 is a new model or a whole-model change, 0x4 and 0x8 are the two
		// observed properties, and 0x10 is a full refresh. So 0x15 gates the connection state and
		// 0x19 gates the switch state.
		if ((flags & 0x1DL) != 0L)
		{
			if ((flags & 0x15L) != 0L)
			{
				if (toggleModel != null)
				{
					connected = (Boolean)toggleModel.networkConnected.getValue(toggleModel, DirectMessageSettingViewModel.properties[1]);
				}
				else
				{
					connected = false;
				}
				// A null model gives connected false and containerGone true; the subtitle and the
				// container always receive opposite values.
				containerGone = !connected;
			}
			else
			{
				connected = false;
				containerGone = false;
			}
			if ((flags & 0x19L) != 0L && toggleModel != null)
			{
				notificationEnabled = toggleModel.getEnabledNotification();
			}
			else
			{
				notificationEnabled = false;
			}
		}
		else
		{
			notificationEnabled = false;
			containerGone = false;
		}
		if ((flags & 0x15L) != 0x0L){BindingAdapters.setGoneWhen(super.subtitle, connected);BindingAdapters.setGoneWhen(this.containerLayout, containerGone);}if ((flags & 0x19L) != 0x0L){CompoundButtonBindingAdapter.setChecked(super.toggleView, notificationEnabled);}if ((flags & 0x10L) != 0x0L){super.includedLayout.setTitle(this.getRoot().getResources().getString(R.string.dm_setting_title));super.includedLayout.setNavigationType(GalleryNavIcon.BACK);}
		executeBindingsOn(super.includedLayout);
	}

	@Override
	public boolean hasPendingBindings()
	{
		// The included title layout counts too, since executeBindings also runs its pending
		// bindings.
		synchronized (this){if (this.dirtyFlags != 0x0L){return true;}}if (super.includedLayout.hasPendingBindings()){return true;}return false;
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this){this.dirtyFlags = 16L;}super.includedLayout.invalidateAll();this.requestRebind();
	}

	@Override
	public boolean onFieldChange(final int n, final Object value, final int n2)
	{
		// n is the local field slot and n2 the property id, with 0 meaning the whole object
		// changed. An id this binding does not use returns false, so no rebind is requested.
		switch (n)
		{default:{return false;}case 1:{final TitleLayoutBinding title = (TitleLayoutBinding)value;if (n2 == 0){synchronized (this){this.dirtyFlags |= 2L;}return true;}return false;}case 0:{final DirectMessageSettingViewModel model = (DirectMessageSettingViewModel)value;if (n2 == 0){synchronized (this){this.dirtyFlags |= 1L;}}else if (n2 == 165){synchronized (this){this.dirtyFlags |= 4L;}}else{if (n2 != 51){return false;}synchronized (this){this.dirtyFlags |= 8L;}}return true;}}
	}

	@Override
	public boolean setVariable(final int n, final Object o)
	{
		if (292 == n){this.setToggleModel((DirectMessageSettingViewModel)o);}else{return false;}return true;
	}
}
