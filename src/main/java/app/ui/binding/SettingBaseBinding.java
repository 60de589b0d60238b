/*
 * Abstract binding for the notification settings screen. It holds a text view and an included
 * title layout binding, and declares a NotificationSettingsViewModel and a
 * NotificationSettingActivity.ResultListener, each with an abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.ui.notification.NotificationSettingActivity;

import app.notification.NotificationSettingsViewModel;

public abstract class SettingBaseBinding extends ViewDataBinding {

    public SettingBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView textView, TitleLayoutBinding titleLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
          this.titleLayout = titleLayout;
        // Links the included title binding to this one when it is present.
        if (titleLayout != null) {
            setContainedBinding(titleLayout);
        }
    }
    public NotificationSettingsViewModel viewModel;
    public NotificationSettingActivity.ResultListener settings;
    public final TextView textView;
      public final TitleLayoutBinding titleLayout;
  

    public abstract void setSettings(NotificationSettingActivity.ResultListener settings);
    public abstract void setViewModel(NotificationSettingsViewModel viewModel);

}
