/*
 * Holds a toggle row for data binding: title, subtitle and caption texts, a ToggleButton and three
 * frame containers. It declares setters for a visible flag, a LiveRoomViewModel state and an
 * enabled flag, whose public fields start false, null and false.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

import app.live.event.message.LiveRoomViewModel;

public abstract class ToggleRowBinding extends ViewDataBinding {

    public final TextView titleText;
    public final FrameLayout switchContainer;
    public final ToggleButton toggleButton;
    public final FrameLayout toggleContainer;
    public final TextView subtitleText;
    public final TextView captionText;
    public final FrameLayout infoContainer;
    public boolean visible;
    public LiveRoomViewModel state;
    public boolean enabled;

    /**
     * Forwards to ViewDataBinding and keeps the seven views.
     */
    public ToggleRowBinding(Object source, View root, int localFieldCount, TextView titleText, FrameLayout switchContainer, ToggleButton toggleButton, FrameLayout toggleContainer, TextView subtitleText, TextView captionText, FrameLayout infoContainer) {
        super(source, root, localFieldCount);
        this.titleText = titleText;
        this.switchContainer = switchContainer;
        this.toggleButton = toggleButton;
        this.toggleContainer = toggleContainer;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.infoContainer = infoContainer;
    }

    /**
     * The three abstract setters correspond one to one to the three public fields above.
     */
    public abstract void setVisible(boolean visible);

    public abstract void setState(LiveRoomViewModel state);

    public abstract void setEnabled(boolean enabled);
}
