/*
 * Adapts the option-toggle callback of OtherSettingsActivity by passing each toggled id,
 * unchanged, to the activity's handleVoteToggle. It holds a strong reference to the activity it
 * was built with.
 */
package app.settings.preferences;

import com.obbetra.bora.ui.preferences.OtherSettingsActivity;

public final class ActivityCallbackAdapter implements OtherSettingsActivity.OptionToggleListener {
    public final OtherSettingsActivity activity;

    public ActivityCallbackAdapter(OtherSettingsActivity otherSettingsActivity) {
        this.activity = otherSettingsActivity;
    }

    @Override // com.obbetra.bora.ui.preferences.OtherSettingsActivity.OptionToggleListener
    public void onToggle(int i) {
        this.activity.handleVoteToggle(i);
    }
}
