/*
 * Used by showProgress: RunnableAction invokes this when the progress Completable is disposed,
 * which happens after a cancel or after the last subscriber leaves. The three getters describe
 * ProgressDialog.dismiss with no parameters for Kotlin reflection.
 */
package app.dialog;

import android.app.ProgressDialog;

import kotlin.reflect.KDeclarationContainer;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

/**
 * Zero-argument function bound to one ProgressDialog; each invoke dismisses it and returns Unit.INSTANCE.
 */
public final class ProgressDismissFunction extends FunctionReference implements kotlin.jvm.functions.Function0 {
    public ProgressDismissFunction(ProgressDialog dialog) {
        // Arity 0 with the progress dialog as bound receiver, which invoke casts back to
        // ProgressDialog.
        super(0, dialog);
    }

    @Override
    public Object invoke() {
        ((ProgressDialog) this.receiver).dismiss();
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
        return Reflection.getOrCreateKotlinClass(ProgressDialog.class);
    }
}
