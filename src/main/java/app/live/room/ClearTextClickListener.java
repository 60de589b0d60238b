/*
 * Click handler that empties the input field of the given notice dialog. The binding is read when
 * the click happens, so it must be non-null at that time.
 */
package app.live.room;

import android.view.View;

import com.obbetra.bora.ui.live.NoticeDialogFragment;

import app.ui.binding.InputFormBinding;

public final class ClearTextClickListener implements View.OnClickListener {
    public final NoticeDialogFragment fragment;

    @Override
    public final void onClick(View v) {
        InputFormBinding binding = this.fragment.binding;
        binding.inputField.setText((CharSequence)"");
    }

    public ClearTextClickListener(NoticeDialogFragment fragment) {
        this.fragment = fragment;
    }
}
