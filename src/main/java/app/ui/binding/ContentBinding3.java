/*
 * Holds references to a settings content screen for data binding: its text views, progress bar,
 * layouts and three nested bindings for included layouts. It declares setViewModel for the
 * SettingsViewModel the screen displays. The constructor registers each nested binding with this
 * one, so they are rebound together.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.settings.preferences.SettingsViewModel;

public abstract class ContentBinding3 extends ViewDataBinding {

    public final LinearLayout container;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView actionText;
    public final TextView captionText;
    public final OtherSettingsItemBinding leftPanel;
    public final TextView durationText;
    public final ProgressBar progressBar;
    public final TitleLayoutBinding footerPanel;
    public final LinearLayout headerPanel;
    public final TextView countText;
    public final OtherSettingsItemBinding rightPanel;
    /**
     * Bound variable for setViewModel; it starts null.
     */
    public SettingsViewModel viewModel;

    public ContentBinding3(Object source, View root, int localFieldCount, LinearLayout container, TextView titleText, TextView subtitleText, TextView actionText, TextView captionText, OtherSettingsItemBinding leftPanel, TextView durationText, ProgressBar progressBar, TitleLayoutBinding footerPanel, LinearLayout headerPanel, TextView countText, OtherSettingsItemBinding rightPanel) {
        super(source, root, localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.captionText = captionText;
        this.leftPanel = leftPanel;
        // setContainedBinding registers the included layout's binding with this one, so its
        // pending bindings run when this binding executes. The same call follows each of the three
        // nested binding fields.
        setContainedBinding(this.leftPanel);
        this.durationText = durationText;
        this.progressBar = progressBar;
        this.footerPanel = footerPanel;
        setContainedBinding(this.footerPanel);
        this.headerPanel = headerPanel;
        this.countText = countText;
        this.rightPanel = rightPanel;
        setContainedBinding(this.rightPanel);
    }

    public abstract void setViewModel(SettingsViewModel viewModel);
}
