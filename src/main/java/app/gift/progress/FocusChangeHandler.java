/*
 * Focus listener for the gift dialog. Gaining focus shows the fragment's counter text, and losing
 * it hides the counter and closes the soft keyboard for the view.
 */
package app.gift.progress;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obbetra.bora.ui.gift.GiftListDialogFragment;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final GiftListDialogFragment fragment;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            TextView countView = fragment.binding.counterText;
            countView.setVisibility(View.VISIBLE);
        } else {
            TextView countView = fragment.binding.counterText;
            countView.setVisibility(View.GONE);
            // The keyboard is closed only on focus loss, using the view's own context.
            Context context = view.getContext();
            shared.helper.android.data.format.common.util.FormatUtils.hideKeyboard(context, view);
        }
    }

    public FocusChangeHandler(GiftListDialogFragment fragment) {
        this.fragment = fragment;
    }
}
