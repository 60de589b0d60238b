/*
 * Abstract binding for a direct-message setting screen. It has title, subtitle and description
 * texts, a frame holding a switch, and an included title layout, and is bound to a
 * DirectMessageSettingViewModel by a subclass's setToggleModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.chat.webview.DirectMessageSettingViewModel;

public abstract class SwitchSettingBinding2 extends ViewDataBinding {
    public final TextView actionTitleText;
    public final TextView descriptionText;
    public final FrameLayout frameLayout;
    public final TitleLayoutBinding includedLayout;
    public final TextView subtitle;
    public DirectMessageSettingViewModel toggleModel;
    public final SwitchCompat toggleView;

    public abstract void setToggleModel(DirectMessageSettingViewModel DirectMessageSettingViewModel);

    public SwitchSettingBinding2(Object bindingComponent, View root, int localFieldCount, TextView actionTitleText, TextView subtitle, TextView descriptionText, FrameLayout frameLayout, SwitchCompat toggleView, TitleLayoutBinding includedLayout) {
        super(bindingComponent, root, localFieldCount);
        this.actionTitleText = actionTitleText;
        this.subtitle = subtitle;
        this.descriptionText = descriptionText;
        this.frameLayout = frameLayout;
        this.toggleView = toggleView;
        TitleLayoutBinding titleLayoutBinding = includedLayout;
        this.includedLayout = titleLayoutBinding;
        // A non-null include is registered as a contained binding so the title layout rebinds
        // under this one; a null include is left unregistered.
        if (titleLayoutBinding != null) {
            setContainedBinding(titleLayoutBinding);
        }
    }
}
