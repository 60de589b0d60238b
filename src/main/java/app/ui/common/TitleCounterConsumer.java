/*
 * Updates the room detail dialog as the title text changes. It sets a counter against a limit of
 * 20, shows or hides the close button, and enables or disables cancelText.
 */
package app.ui.common;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obbetra.bora.ui.main.RoomDetailDialogFragment;

import app.ui.binding.RoomDetailDialogBinding;
import io.reactivex.functions.Consumer;
import kotlin.text.StringsKt;

public final class TitleCounterConsumer<T> implements Consumer {

    public final RoomDetailDialogBinding binding;
    public final RoomDetailDialogFragment fragment;

    public TitleCounterConsumer(RoomDetailDialogBinding binding, RoomDetailDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        CharSequence it = (CharSequence) o;
        // Example: "  ab " has length 5, so the counter uses 5 and the button is shown, and since
        // the trimmed text "ab" is not empty, cancelText is enabled. For "   ", the button is
        // shown but cancelText is disabled.
        int length = it.length();
        TextView tv = this.binding.countText;
        // The last argument is true only while the fragment binding's RoomDetail value is
        // FocusTarget.TITLE.
        tv.setText(RoomDetailDialogFragment.createCountText(
                this.fragment,
                length,
                20,
                RoomDetailDialogFragment.getBindingOf(this.fragment).RoomDetail == RoomDetailDialogFragment.FocusTarget.TITLE));
        ImageButton ib = this.binding.closeButton;
        ib.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
        boolean buttonEnabled = StringsKt.trim(it).length() > 0;
        TextView tv2 = RoomDetailDialogFragment.getBindingOf(this.fragment).cancelText;
        tv2.setEnabled(buttonEnabled);
    }

}
