/*
 * Keeps the room detail dialog's two length counters in step with which text field has focus. Kind
 * 0 listens on the title field and kind 1 on the welcome message field. On each focus change the
 * listener records its own field as the fragment binding's focus target, then rewrites both
 * counters: the title counter with a limit of 20 and the welcome message counter with a limit of
 * 30. `target` holds the dialog binding and `secondTarget` holds the fragment.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obbetra.bora.ui.main.RoomDetailDialogFragment;

import app.ui.binding.RoomDetailDialogBinding;

public final class RoomTextFocusListener implements View.OnFocusChangeListener {
    public final Object target;
    public final int kind;
    /**
     * The `RoomDetailDialogFragment` that owns the binding. It is passed to the fragment's static
     * helpers for the binding and the counter text.
     */
    public final Object secondTarget;

    @Override
    public final void onFocusChange(View v, boolean focused) {
        switch (this.kind) {
            default: {
                throw null;
            }
            case 0: {
                // The focus target is set even when focus is lost, so it names the field whose
                // focus last changed rather than the field that has focus now.
                RoomDetailDialogFragment.getBindingOf((RoomDetailDialogFragment) this.secondTarget).setRoomDetail(RoomDetailDialogFragment.FocusTarget.TITLE);
                TextView textView = ((RoomDetailDialogBinding) this.target).countText;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "titleCountIndicator");
                RoomDetailDialogFragment roomDetailDialogFragment = (RoomDetailDialogFragment) this.secondTarget;
                EditText editText = ((RoomDetailDialogBinding) this.target).keywordInput;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText, "editTitle");
                // The flag is `focused` for the listener's own field and `!focused` for the other
                // one. For example, if the title field (kind 0) gains focus while holding "abc",
                // this call gets (3, 20, true) and the welcome message counter gets its own
                // length, 30 and false.
                textView.setText(RoomDetailDialogFragment.createCountText(roomDetailDialogFragment, editText.getText().length(), 20, focused));
                TextView textView2 = ((RoomDetailDialogBinding) this.target).hintText;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "welcomeMessageCountIndicator");
                RoomDetailDialogFragment roomDetailDialogFragment2 = (RoomDetailDialogFragment) this.secondTarget;
                EditText editText2 = ((RoomDetailDialogBinding) this.target).searchInput;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText2, "editWelcomeMessage");
                textView2.setText(RoomDetailDialogFragment.createCountText(roomDetailDialogFragment2, editText2.getText().length(), 30, !focused));
                return;
            }
            // Kind 1 falls through to the welcome-message steps below, which mirror kind 0 with
            // the two flags swapped.
            case 1: 
        }
        RoomDetailDialogFragment.getBindingOf((RoomDetailDialogFragment) this.secondTarget).setRoomDetail(RoomDetailDialogFragment.FocusTarget.WELCOME_MESSAGE);
        TextView textView = ((RoomDetailDialogBinding) this.target).countText;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "titleCountIndicator");
        RoomDetailDialogFragment roomDetailDialogFragment = (RoomDetailDialogFragment) this.secondTarget;
        EditText editText = ((RoomDetailDialogBinding) this.target).keywordInput;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText, "editTitle");
        // The title counter is built with `!focused` here because this listener sits on the
        // welcome message field.
        textView.setText(RoomDetailDialogFragment.createCountText(roomDetailDialogFragment, editText.getText().length(), 20, !focused));
        TextView textView3 = ((RoomDetailDialogBinding) this.target).hintText;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView3, "welcomeMessageCountIndicator");
        RoomDetailDialogFragment roomDetailDialogFragment3 = (RoomDetailDialogFragment) this.secondTarget;
        EditText editText3 = ((RoomDetailDialogBinding) this.target).searchInput;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText3, "editWelcomeMessage");
        textView3.setText(RoomDetailDialogFragment.createCountText(roomDetailDialogFragment3, editText3.getText().length(), 30, focused));
    }

    public RoomTextFocusListener(int n, Object object, Object object2) {
        this.kind = n;
        this.target = object;
        this.secondTarget = object2;
    }
}
