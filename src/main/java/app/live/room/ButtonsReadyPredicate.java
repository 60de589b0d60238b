package app.live.room;

import android.widget.Button;
import android.widget.ImageButton;

import app.ui.binding.LiveRoomBinding;

/**
 * Passes only after layout: both the exit button and the audience-list button must have a width
 * above zero.
 */
public final class ButtonsReadyPredicate<T> implements q3.a.d0.k {
    public final LiveRoomBinding binding;

    public ButtonsReadyPredicate(LiveRoomBinding liveRoomBinding) {
        this.binding = liveRoomBinding;
    }

    @Override
    public boolean test(Object obj) {
        if ((j2.r) obj == null) {
            j2.y.d.i.j("it");
            throw null;
        }
        ImageButton imageButton = this.binding.exitButton;
        j2.y.d.i.b(imageButton, "exitButton");
        // Before measurement getWidth() is 0, so early events are filtered out.
        if (imageButton.getWidth() > 0) {
            Button button = this.binding.audienceListButton;
            j2.y.d.i.b(button, "audienceListButton");
            if (button.getWidth() > 0) {
                return true;
            }
        }
        return false;
    }
}
