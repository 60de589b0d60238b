/*
 * Click handler that empties the inputView of a LengthCheckableEditText and then gives it focus,
 * so typing continues in the cleared field.
 */
package app.animation2;

import android.view.View;

import com.obbetra.bora.base.widget.LengthCheckableEditText;

public final class ClearTextClickListener implements View.OnClickListener {

    public final LengthCheckableEditText editText;

    public ClearTextClickListener(LengthCheckableEditText editText) {
        this.editText = editText;
    }

    public final void onClick(View it) {
        this.editText.inputView.setText("");
        this.editText.inputView.requestFocus();
    }
}
