/*
 * TextWatcher that keeps a LengthCheckableEditText's counter showing the current length over
 * maxLength, refreshed on every onTextChanged. The before and after callbacks do nothing.
 */
package app.animation2;

import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.obbetra.bora.base.widget.LengthCheckableEditText;

public final class LengthCounterWatcher implements TextWatcher {

    public final LengthCheckableEditText editText;

    public LengthCounterWatcher(LengthCheckableEditText editText) {
        this.editText = editText;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
            TextView countView = this.editText.countView;
            int length = s.length();
            // Example: 7 characters with maxLength 20 gives 7/20, and the span covers index 0 to
            // 1, so only the 7 takes textColor. At 12 characters the span covers both digits of
            // 12.
            SpannableString spString = new SpannableString(length + "/" + this.editText.maxLength);
            spString.setSpan(new ForegroundColorSpan(this.editText.textColor),
                    0, String.valueOf(length).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            countView.setText(spString);
        }
    }
}
