/*
 * Updates the notice dialog's form on each text change. It shows a count line such as 12/500 with
 * the current count coloured, shows the clear button only for non-empty text, and enables the OK
 * view only when trimmed text remains. The binding is read on every call; if it is not set yet,
 * the Kotlin uninitialized-property exception is thrown, so text must only arrive after the
 * binding exists.
 */
package app.live.room;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageButton;
import android.widget.TextView;

import app.ui.binding.InputFormBinding;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.NoticeDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class NoticeTextWatcher<T> implements Consumer<CharSequence> {
    public final NoticeDialogFragment fragment;

    public NoticeTextWatcher(NoticeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(CharSequence charSequence) {
        InputFormBinding inputFormBinding = this.fragment.binding;
        if (inputFormBinding != null) {
            int currentLength = charSequence.length();
            // 500 is only displayed as the limit; nothing here cuts the text to that length.
            int maxLength = 500;
            TextView titleCountIndicator = inputFormBinding.counterView;
            SpannableString ss = new SpannableString(shared.helper.android.data.format.common.util.FormatUtils.formatCount(currentLength) + "/" + shared.helper.android.data.format.common.util.FormatUtils.formatCount(maxLength));
            // highlight only the current count
            ss.setSpan(new ForegroundColorSpan(androidx.core.content.res.ResourcesCompat.getColor(this.fragment.getResources(), R.color.hakuna_yellow01, null)), 0, String.valueOf(currentLength).length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleCountIndicator.setText(ss);
            ImageButton clear = inputFormBinding.closeButton;
            // Visibility 0 is VISIBLE and 8 is GONE, so for empty text the clear button also
            // leaves the layout.
            clear.setVisibility(currentLength > 0 ? 0 : 8);
            // OK follows the length after StringsKt.trim, not the raw length.
            boolean enabled = kotlin.text.StringsKt.trim(charSequence).length() > 0;
            TextView okButton = inputFormBinding.hintView;
            okButton.setEnabled(enabled);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
