/*
 * Updates the room detail dialog from the welcome-message length. It sets the counter text against
 * a limit of 30 and shows the back button only when the count is above zero.
 */
package app.ui.common;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obbetra.bora.ui.main.RoomDetailDialogFragment;

import app.ui.binding.RoomDetailDialogBinding;
import io.reactivex.functions.Consumer;

public final class WelcomeCounterConsumer<T> implements Consumer {

    public final RoomDetailDialogBinding binding;
    public final RoomDetailDialogFragment fragment;

    public WelcomeCounterConsumer(RoomDetailDialogBinding binding, RoomDetailDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        Integer count = (Integer) o;
        TextView tv = this.binding.hintText;
        // The last argument is true only while the fragment binding's RoomDetail value is
        // FocusTarget.WELCOME_MESSAGE. For example, a count of 0 hides backButton and a count of 3
        // shows it.
        tv.setText(RoomDetailDialogFragment.createCountText(this.fragment, count.intValue(), 30,
                RoomDetailDialogFragment.getBindingOf(this.fragment).RoomDetail == RoomDetailDialogFragment.FocusTarget.WELCOME_MESSAGE));
        ImageButton ib = this.binding.backButton;
        ib.setVisibility(count.intValue() > 0 ? View.VISIBLE : View.GONE);
    }

}
