/*
 * Abstract data-binding base for a settings layout with a save button, an icon, a radio option
 * group and a switch. The constructor keeps only those four views, and subclasses implement
 * setViewModel to bind a RoomListViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.main.roomlist.RoomListViewModel;

public abstract class SettingsBinding extends ViewDataBinding {

    @NonNull
    public final Button saveButton;

    @NonNull
    public final ImageView iconView;

    /**
     * The constructor leaves this null.
     */
    public RoomListViewModel viewModel;

    @NonNull
    public final RadioGroup optionGroup;

    @NonNull
    public final SwitchCompat toggle;

    /**
     * divider, titleText, subtitleText, descriptionText and the three radio buttons are accepted
     * but not stored in any field.
     */
    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button saveButton, ImageView iconView, View divider, RadioGroup optionGroup
        , TextView titleText, TextView subtitleText, TextView descriptionText, SwitchCompat toggle
        , RadioButton option1, RadioButton option2, RadioButton option3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.iconView = iconView;
        this.optionGroup = optionGroup;
        this.toggle = toggle;
    }

    public abstract void setViewModel(@Nullable RoomListViewModel viewModel);
}
