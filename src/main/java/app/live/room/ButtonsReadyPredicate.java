/*
 * Tests, for each Unit signal, whether the exit and audience-list buttons have both been laid out
 * with a nonzero width; a null signal throws.
 */
package app.live.room;

import android.widget.Button;
import android.widget.ImageButton;

import app.ui.binding.LiveRoomBinding2;

public final class ButtonsReadyPredicate implements io.reactivex.functions.Predicate {
    public final LiveRoomBinding2 binding;

    public ButtonsReadyPredicate(LiveRoomBinding2 liveRoomBinding) {
        this.binding = liveRoomBinding;
    }

    @Override
    public boolean test(Object obj) {
        if ((kotlin.Unit) obj == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(obj, "it");
            throw null;
        }
        ImageButton imageButton = this.binding.exitButton;
        // Both widths must be positive: an exit width of 48 with an audience-list width of 0 still
        // gives false.
        if (imageButton.getWidth() > 0) {
            ImageButton button = this.binding.audienceListButton;

            if (button.getWidth() > 0) {
                return true;
            }
        }
        return false;
    }
}
