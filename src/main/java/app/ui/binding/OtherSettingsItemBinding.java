/*
 * Abstract data-binding holder for one settings row with a toggle switch. It carries an
 * OptionToggleListener, a nullable Boolean enabled value, a label and a title resource id, each
 * set through an abstract setter that a subclass implements.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.ui.preferences.OtherSettingsActivity;

public abstract class OtherSettingsItemBinding extends ViewDataBinding {

    public final SwitchCompat toggleSwitch;

    public OtherSettingsActivity.OptionToggleListener option;
    public Boolean enabledValue;
    public String label;
    public int titleRes;

    /**
     * The switch arrives as startActivity and is kept as toggleSwitch.
     */
    public OtherSettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchCompat startActivity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toggleSwitch = startActivity;
    }

    public abstract void setEnabledValue(Boolean aBoolean);

    public abstract void setLabel(String label);

    public abstract void setOption(OtherSettingsActivity.OptionToggleListener listener);

    public abstract void setTitleRes(int index);

}
