/*
 * Shows the confirm dialog from Dialogs on the test application and drives its buttons.
 * Dialogs.confirm returns a stream of the answer. Once it is subscribed and the main looper is
 * idled, the dialog is found as the latest one shown. A click on OK gives true and Cancel gives
 * false, and either closes the dialog. Disposing the subscription closes it with no answer.
 */
package app.dialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;

import com.obbetra.bora.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.observers.TestObserver;

// The App class does not compile yet, so the tests run on a plain Application.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * The observer comes back through a one-slot array because the method already returns the
     * dialog.
     */
    private Dialog showConfirm(TestObserver<Boolean>[] out) {
        Context context = RuntimeEnvironment.getApplication();
        out[0] = Dialogs.confirm(context, "Leave the team?", "You can join again later.", true, "OK", "Cancel").test();
        shadowOf(getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void confirmAnswersTrueForOkAndFalseForCancel() {
        TestObserver<Boolean>[] yes = new TestObserver[1];
        Dialog dialog = showConfirm(yes);
        // Idling after the click runs the queued main-thread work, so both the answer and the
        // dismissal can be seen.
        dialog.findViewById(R.id.alert_button_positive).performClick();
        shadowOf(getMainLooper()).idle();
        yes[0].assertValue(true);
        assertFalse(dialog.isShowing());

        TestObserver<Boolean>[] no = new TestObserver[1];
        dialog = showConfirm(no);
        dialog.findViewById(R.id.alert_button_negative).performClick();
        shadowOf(getMainLooper()).idle();
        no[0].assertValue(false);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void disposingTheAnswerClosesTheDialog() {
        TestObserver<Boolean>[] answer = new TestObserver[1];
        Dialog dialog = showConfirm(answer);
        answer[0].dispose();
        shadowOf(getMainLooper()).idle();
        // Disposing closes the dialog without answering: neither true nor false is emitted.
        assertFalse(dialog.isShowing());
        answer[0].assertNoValues();
    }
}
