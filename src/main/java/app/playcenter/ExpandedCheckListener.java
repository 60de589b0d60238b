/*
 * Reacts to the fee view's expand toggle. On check it fills the input with the current fee,
 * focuses it and moves the cursor to the end. On uncheck it hides the keyboard if the input had
 * focus. In both cases it then stores the new expanded state on the view and passes it to the
 * view's optional expanded listener.
 */
package app.playcenter;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.obbetra.bora.ui.playcenter.PlayItemOptionFeeView;

import kotlin.jvm.functions.Function1;

public final class ExpandedCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PlayItemOptionFeeView view;

    public ExpandedCheckListener(PlayItemOptionFeeView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EditText text = view.getBinding().inputField;
        if (isChecked) {
            if (view.getExpanded()) {
                PlayItemConstraintsInfo constraintsInfo = view.getPlayItemConstraintInfo();
                if (constraintsInfo != null) {
                    Long currentFee = view.getFee();
                    // A null fee is checked as 0. With range 100 to 500, an empty fee or a fee of
                    // 600 leaves the text untouched when the section was already expanded.
                    if (constraintsInfo.isWithinRange(currentFee == null ? Long.valueOf(0L) : currentFee)) {
                        Long value = view.getFee();
                        String feeText = (value != null) ? String.valueOf(value.longValue()) : null;
                        text.setText(feeText);
                    }
                }
            } else {
                Long value = view.getFee();
                String str = (value != null) ? String.valueOf(value.longValue()) : null;
                text.setText(str);
            }
            text.requestFocus();
            text.setSelection(text.length());
        } else if (text.hasFocus()) {
            view.hideKeyboard();
        }
        // Runs after the text and focus work, so the listener called next sees the new state
        // through getExpanded.
        view.setExpanded(isChecked);
        Function1 listener = view.expandedListener;
        if (listener != null) {
            listener.invoke(isChecked);
        }
    }
}
