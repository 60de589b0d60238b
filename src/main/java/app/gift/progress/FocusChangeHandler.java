package app.gift.progress;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obbetra.bora.ui.gift.GiftListDialogFragment;

/**
 * Shows the voice message counter while the field has focus. Hides it again when focus leaves.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final GiftListDialogFragment fragment;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            TextView countView = GiftListDialogFragment.requireBinding(fragment).voiceMessageCount;
            countView.setVisibility(View.VISIBLE);
        } else {
            TextView countView = GiftListDialogFragment.requireBinding(fragment).voiceMessageCount;
            countView.setVisibility(View.GONE);
            Context context = view.getContext();
            j.h.a.d.f.n.t.b.P0(context, view, 0, 2);
        }
    }

    public FocusChangeHandler(GiftListDialogFragment fragment) {
        this.fragment = fragment;
    }
}
