/*
 * Click listener that closes the settings screen by calling finish on the OtherSettingsActivity it
 * was built with, whatever view was clicked.
 */
package app.settings.preferences;

import android.view.View;

import com.obbetra.bora.ui.preferences.OtherSettingsActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final OtherSettingsActivity activity;

    public CloseClickListener(OtherSettingsActivity otherSettingsActivity) {
        this.activity = otherSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
