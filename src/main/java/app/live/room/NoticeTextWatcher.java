package app.live.room;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageButton;
import android.widget.TextView;

import app.ui.binding.InputFormBinding;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.NoticeDialogFragment;

import j2.y.d.i;

import q3.a.d0.f;

/**
 * On every text change, updates the character counter, the clear button and the OK button of the
 * notice input.
 */
public final class NoticeTextWatcher<T> implements f {
    public final NoticeDialogFragment fragment;

    public NoticeTextWatcher(NoticeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        CharSequence charSequence = (CharSequence) o;
        InputFormBinding inputFormBinding = this.fragment.binding;
        if (inputFormBinding != null) {
            int currentLength = charSequence.length();
            // This limit only appears in the counter text. This code does not cut longer text.
            int maxLength = 500;
            TextView titleCountIndicator = inputFormBinding.counterView;
            i.b(titleCountIndicator, "titleCountIndicator");
            // The highlight span ends at the digit count of currentLength and uses flag 33,
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            SpannableString ss = new SpannableString(j.h.a.d.f.n.t.b.h0(Integer.valueOf(currentLength), false, 1) + "/" + j.h.a.d.f.n.t.b.h0(Integer.valueOf(maxLength), false, 1));
            // highlight only the current count
            ss.setSpan(new ForegroundColorSpan(k3.a.a.b.a.B(this.fragment.getResources(), R.color.hakuna_yellow01, null)), 0, String.valueOf(currentLength).length(), 33);
            titleCountIndicator.setText(ss);
            ImageButton clear = inputFormBinding.closeButton;
            i.b(clear, "clear");
            // 0 is View.VISIBLE and 8 is View.GONE, so clear shows only for non-empty text.
            clear.setVisibility(currentLength > 0 ? 0 : 8);
            i.b(charSequence, "it");
            // OK follows the length after j2.c0.j_2.V, not the raw length.
            boolean enabled = j2.c0.j_2.V(charSequence).length() > 0;
            TextView okButton = inputFormBinding.hintView;
            i.b(okButton, "okButton");
            okButton.setEnabled(enabled);
            return;
        }
        // A text change that arrives once the binding is null ends in a throw.
        i.k("binding");
        throw null;
    }
}
