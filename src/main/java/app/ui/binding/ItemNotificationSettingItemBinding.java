package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.notification.NotificationSettingsViewModel;

import com.obbetra.bora.ui.notification.NotificationSettingActivity;

/**
 * One notification setting row (item_notification_setting_item): a switch labelled with the
 * setting's name, checked while the view model's enabled options hold the row's position, enabled
 * per the enabled flag. A tap reports the row's position to the setting type listener.
 * Dirty bits: 0x1 settingItem (observed), 0x2 settingName, 0x4 enabled, 0x8 settingPosition,
 * 0x10 settingType, 0x20 full rebind.
 */
public class ItemNotificationSettingItemBinding extends NotificationSettingBinding {

  public final FrameLayout rootLayout;
  public long dirtyFlags = -1L;

  public ItemNotificationSettingItemBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root (0) and the switch (1), both found by tag.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private ItemNotificationSettingItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field: the settings view model.
    super(bindingComponent, root, 1, (SwitchCompat) bindings[1]);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.switchView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setSettingItem(NotificationSettingsViewModel settingItem) {
    updateRegistration(0, settingItem);
    this.settingItem = settingItem;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(292);
    super.requestRebind();
  }

  @Override
  public void setSettingName(String settingName) {
    this.settingName = settingName;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(162);
    super.requestRebind();
  }

  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public void setSettingPosition(int settingPosition) {
    this.settingPosition = settingPosition;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(173);
    super.requestRebind();
  }

  @Override
  public void setSettingType(NotificationSettingActivity.ResultListener settingType) {
    this.settingType = settingType;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 292:
        setSettingItem((NotificationSettingsViewModel) variable);
        return true;
      case 162:
        setSettingName((String) variable);
        return true;
      case 27:
        setEnabled(ViewDataBinding.safeUnbox((Boolean) variable));
        return true;
      case 173:
        setSettingPosition(ViewDataBinding.safeUnbox((Integer) variable));
        return true;
      case 17:
        setSettingType((NotificationSettingActivity.ResultListener) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any change on the view model (its enabled options) re-reads the checked state.
    if (localFieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    NotificationSettingsViewModel item = this.settingItem;
    int position = this.settingPosition;
    if ((flags & 0x29L) != 0L) {
      boolean checked = item != null && item.getEnabledOptions().contains(position);
      CompoundButtonBindingAdapter.setChecked(this.switchView, checked);
    }
    if ((flags & 0x22L) != 0L) {
      TextViewBindingAdapter.setText(this.switchView, this.settingName);
    }
    if ((flags & 0x24L) != 0L) {
      this.switchView.setEnabled(this.enabled);
    }
    if ((flags & 0x20L) != 0L) {
      // The listener reads the position and listener at tap time.
      this.switchView.setOnClickListener(v -> {
        NotificationSettingActivity.ResultListener listener = this.settingType;
        if (listener != null) {
          listener.onResult(this.settingPosition);
        }
      });
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }
}
