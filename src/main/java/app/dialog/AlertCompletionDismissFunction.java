/*
 * Lets showAlert hand the alert's dismissal to RunnableAction, which runs when the Completable's
 * subscription is disposed. That happens after completion or unsubscription. The three getters
 * describe the member AlertDialog2.dismiss with no parameters for Kotlin reflection.
 */
package app.dialog;

import app.dialog.ui.alert.AlertDialog2;
import kotlin.reflect.KDeclarationContainer;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

/**
 * Zero-argument function bound to the alert from showAlert; each invoke dismisses it and returns
 * Unit.INSTANCE.
 */
public final class AlertCompletionDismissFunction extends FunctionReference implements kotlin.jvm.functions.Function0 {
    public AlertCompletionDismissFunction(AlertDialog2 dialog) {
        // Arity 0, and the dialog is the bound receiver; invoke reads it back from the receiver
        // field.
        super(0, dialog);
    }

    @Override
    public Object invoke() {
        ((AlertDialog2) this.receiver).dismiss();
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "dismiss";
    }

    @Override
    public final String getSignature() {
        return "dismiss()V";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AlertDialog2.class);
    }
}
