/*
 * Abstract binding for a single notification setting row built around one SwitchCompat. It carries
 * the setting's name, an enabled flag, its position, the NotificationSettingsViewModel and a
 * NotificationSettingActivity.ResultListener held under settingType. Subclasses implement the five
 * setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.notification.NotificationSettingsViewModel;

import com.obbetra.bora.ui.notification.NotificationSettingActivity;

public abstract class NotificationSettingBinding extends ViewDataBinding {
  public String settingName;
  public boolean enabled;
  /**
   * The primitive fields enabled and settingPosition start at false and 0 until their setters run.
   */
  public int settingPosition;
  public NotificationSettingsViewModel settingItem;
  public NotificationSettingActivity.ResultListener settingType;
  public final SwitchCompat switchView;

  public NotificationSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat switchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchView = switchView;
  }

  public abstract void setSettingName(String settingName);

  public abstract void setEnabled(boolean enabled);

  public abstract void setSettingPosition(int settingPosition);

  public abstract void setSettingItem(NotificationSettingsViewModel settingItem);

  public abstract void setSettingType(NotificationSettingActivity.ResultListener settingType);
}
