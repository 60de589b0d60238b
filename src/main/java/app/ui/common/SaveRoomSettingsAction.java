/*
 * Completion action after a room has been created. It stores the title and welcome message in
 * preferences, saves the selected keyword to the shared keyword store, then dismisses the dialog.
 */
package app.ui.common;

import android.content.SharedPreferences;

import com.obbetra.bora.ui.main.RoomDetailDialogFragment;

import app.feature.streams.KeywordSelectionStore;
import io.reactivex.functions.Action;

public final class SaveRoomSettingsAction implements Action {

    public final RoomDetailDialogFragment fragment;
    public final String title;
    public final String welcomeMessage;

	public SaveRoomSettingsAction(RoomDetailDialogFragment roomDetailDialogFragment, String title, String welcomeMessage) {
		fragment = roomDetailDialogFragment;
		this.title = title;
		this.welcomeMessage = welcomeMessage;
	}

	@Override
	public final void run() {
		SharedPreferences sharedPreferences = fragment.preference;
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("start_live_room_title", this.title);
		editor.putString("start_live_room_welcome_message", this.welcomeMessage);
		// apply writes the preferences in the background, so run does not wait on disk.
		editor.apply();
		KeywordSelectionStore store = KeywordSelectionStore.INSTANCE;
		KeywordSelectionStore.saveSelectedKeyword(fragment.getViewModel().getSelectedKeyword());
		// Dismiss runs last, after the view model has already been read for the keyword.
		fragment.dismiss();
	}

}
