/*
 * Parses the edited fee text into a Long after every change, stores it on the fee view and passes
 * the same value to the view's optional fee listener.
 */
package app.playcenter;

import android.text.Editable;
import android.text.TextWatcher;

import com.obbetra.bora.ui.playcenter.PlayItemOptionFeeView;

import kotlin.jvm.functions.Function1;

public final class FeeTextWatcher implements TextWatcher {
    public final PlayItemOptionFeeView view;

    public FeeTextWatcher(PlayItemOptionFeeView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String string;
        // Null, empty or non-numeric text such as "12a" yields null, as does a number beyond the
        // Long range. "350" yields 350.
        Long l = ((s == null || (string = s.toString()) == null) ? null : kotlin.text.StringsKt.toLongOrNull(string));
        view.setFee(l);
        Function1 listener = view.feeChangeListener;
        if (listener != null) {
            listener.invoke(l);
        }
    }
}
