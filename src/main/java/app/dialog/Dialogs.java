/*
 * Wraps Android dialogs in RxJava sources: confirm emits true or false, showAlert completes when
 * its alert is dismissed, and showProgress keeps a progress dialog up while subscribed.
 * selectItem$default delegates the list dialog to ChoiceDialogSource. Each dialog is built inside
 * its create callback on SchedulerProvider.main(). Each one also registers a disposable that
 * dismisses it, so disposing a subscription closes the dialog on that same scheduler. The $default
 * methods decode bit masks into default arguments before calling the full method.
 */
package app.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;

import com.obbetra.bora.R;

import app.ui.dialog.AlertController2;
import app.dialog.ui.alert.AlertDialog2;
import app.shared.base.reactive.android.schedulers.SchedulerProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposables;

/**
 * Utilities for displaying ui dialogs.
 */
public final class Dialogs {

    /**
     * Passed through to ChoiceDialogSource; selectItem$default uses Alert when mask bit 32 is set.
     */
    public enum DialogStyle {
        Alert,
        BottomSheet
    }

    /**
     * Display confirm dialog with message to user.
     *
     * @param context     the app context.
     * @param title       its title text.
     * @param message     message text to show to user.
     * @param cancelable flag indicating dialog is cancellable.
     * @param positive    text for "Yes" button.
     * @param negative    text for "No" button.
     * @return a [Single] indicating the confirmation.
     */
    public static final Single<Boolean> confirm(Context context,
                                           CharSequence title,
                                           CharSequence message,
                                           boolean cancelable,
                                           final CharSequence positive,
                                           final CharSequence negative) {
        // These checks run at call time, so a null context, title or button text throws before any
        // Single exists; message may be null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");

        Intrinsics.checkNotNullParameter(positive, "positive");
        Intrinsics.checkNotNullParameter(negative, "negative");

        // Used for both subscribeOn and unsubscribeOn, so building the dialog and dismissing it
        // run on the same scheduler.
        Scheduler mainScheduler = SchedulerProvider.main();
        // The callback runs once per subscriber, so each subscription shows its own dialog.
        Single source = Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(SingleEmitter emitter) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(title, "title");

                // A positive click emits true; the negative listener only cancels, and
                // CancelListener turns that into false.
                PositiveClickListener positiveListener = new PositiveClickListener(emitter);
                NegativeClickListener cancel = NegativeClickListener.INSTANCE;

                CancelListener cl1 = new CancelListener(emitter);
                AlertDialog2 alert = new AlertDialog2(context, R.style.HakunaAlertDialog);
                AlertController2 ctrl = alert.controller;
                Intrinsics.checkNotNullParameter(ctrl, "dialog");

                ctrl.setTitle(title);

                ctrl.setMessage(message);

                if (positive != null) {
                    // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
                    ctrl.setButton(-1, positive, positiveListener, null);
                }

                if (negative != null) {
                    ctrl.setButton(-2, negative, cancel, null);
                }

                ctrl.setDismissOnClick(true);

                // An outside touch cancels only a cancelable dialog; otherwise neither the back
                // key nor outside touches close it.
                alert.setCancelable(cancelable);
                if (cancelable) {
                    alert.setCanceledOnTouchOutside(true);
                }

                // The dismiss listener is cleared, so a bare dismissal, such as one caused by
                // disposal, emits nothing.
                alert.setOnCancelListener(cl1);

                alert.setOnDismissListener(null);
                alert.show();

                // After onSuccess the emitter disposes its resource, so this action also dismisses
                // the alert once a result is delivered.
                AlertDismissFunction closeFun = new AlertDismissFunction(alert);
                // setDisposable receives an action that dismisses this alert.
                emitter.setDisposable(Disposables.fromAction(new RunnableAction(closeFun)));
            }
        }).subscribeOn(mainScheduler);
        // unsubscribeOn sends the dismiss action to the main scheduler even when disposal happens
        // on another thread.
        Single single = source.unsubscribeOn(mainScheduler);
        // Throws if the chain were null; the string only labels that error.
        Intrinsics.checkNotNullExpressionValue(single, "Single.create<Boolean> {\u2026ubscribeOn(mainScheduler)");
        return single;
    }

    /**
     * Calls {@link #confirm} with the default arguments selected by {@code mask}.
     */
    public static Single confirm$default(Context context, CharSequence title, CharSequence message, boolean cancelable,
                                    CharSequence positive, CharSequence negative, int mask) {
        // Bit 4 omits message (null) and bit 8 forces cancelable. For example, mask 48 (16+32)
        // keeps both but fills the buttons from the button_ok and button_cancel strings.
        CharSequence messageText = (mask & 4) != 0 ? null : message;
        boolean cancelableFlag = (mask & 8) != 0 ? true : cancelable;

        if ((mask & 16) != 0) {
            positive = context.getString(R.string.button_ok);
            Intrinsics.checkNotNullExpressionValue(positive, "context.getString(R.string.button_ok)");
        }
        CharSequence positiveText = positive;

        if ((mask & 32) != 0) {
            negative = context.getString(R.string.button_cancel);
            Intrinsics.checkNotNullExpressionValue(negative, "context.getString(R.string.button_cancel)");
        }

        return confirm(context, title, messageText, cancelableFlag, positiveText, negative);
    }

    /**
     * Display dialog with select list, applying the default arguments selected by {@code mask}.
     *
     * @param context the app context.
     * @param items list of items to show.
     * @param title   its title text.
     * @param message message text; not used by the selection dialog.
     * @param cancelable flag indicating dialog is cancellable.
     * @param style [DialogStyle] for display.
     * @param textMapper mapper to convert item to text for display.
     */
    public static Maybe selectItem$default(Context context, List items, CharSequence title, CharSequence message,
                                         boolean cancelable, DialogStyle style, Function1 textMapper, int mask) {
        // Mask bits: 4 clears title, 16 forces cancelable, 32 selects Alert and 64 selects
        // CharSequenceMapper. For example, mask 96 shows an Alert list whose items are converted
        // by CharSequenceMapper.
        CharSequence titleText = (mask & 4) != 0 ? null : title;
        int messageMask = mask & 8;
        boolean cancelableFlag = (mask & 16) != 0 ? true : cancelable;

        DialogStyle dialogStyle;
        if ((mask & 32) != 0) {
            dialogStyle = DialogStyle.Alert;
        } else {
            dialogStyle = style;
        }

        Function1 charSequenceMapper;
        if ((mask & 64) != 0) {
            charSequenceMapper = CharSequenceMapper.instance;
        } else {
            charSequenceMapper = textMapper;
        }

        // Validation comes after defaulting, so a null style or mapper passes when its mask bit
        // supplies the default.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "items");

        Intrinsics.checkNotNullParameter(dialogStyle, "style");

        Intrinsics.checkNotNullParameter(charSequenceMapper, "textMapper");

        Scheduler mainScheduler = SchedulerProvider.main();
        ChoiceDialogSource source = new ChoiceDialogSource<>(items, charSequenceMapper, dialogStyle, context,
                titleText, cancelableFlag, null);
        // This method only schedules the work; the Maybe's value comes from ChoiceDialogSource.
        Maybe m = Maybe.create(source).subscribeOn(mainScheduler).unsubscribeOn(mainScheduler);
        Intrinsics.checkNotNullExpressionValue(m, "Maybe.create<DialogSelec\u2026ubscribeOn(mainScheduler)");
        return m;
    }

    /**
     * Show progress dialog and return a shared stream; the dialog is dismissed once
     * the stream is no longer subscribed.
     */
    public static final <T> Observable<T> showProgress(Context context, final CharSequence message, final boolean cancelable) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        // publish().refCount() shares one upstream subscription. The first subscriber shows the
        // dialog and later ones join it. When the last one disposes, the dialog is dismissed. The
        // stream emits no items, only completion after a cancel.
        Observable res = io.reactivex.Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(io.reactivex.CompletableEmitter emitter) {
                ProgressDialog progress = new ProgressDialog(context);
                progress.setMessage(message);
                progress.setIndeterminate(true);
                progress.setCancelable(cancelable);
                // Without this listener a non-cancelable progress dialog cannot be closed by the
                // back key; a cancel calls emitter.onComplete().
                if (cancelable) {
                    progress.setOnCancelListener(new ProgressCancelListener(emitter));
                }

                progress.show();
                // Completion from a cancel also disposes the emitter, so dismiss runs in that case
                // too.
                ProgressDismissFunction closeFun = new ProgressDismissFunction(progress);
                emitter.setDisposable(Disposables.fromAction(new RunnableAction(closeFun)));
            }
        }).subscribeOn(SchedulerProvider.main()).unsubscribeOn(SchedulerProvider.main()).toObservable().publish().refCount();
        Intrinsics.checkNotNullExpressionValue(res, "Completable.create { emi\u2026              .refCount()");
        return res;
    }

    public static Observable showProgressDefault(Context context, CharSequence message, boolean cancelable, int flags) {
        // Bit 2 substitutes the loading string and bit 4 forces cancelable; for example, flags 6
        // shows the loading text in a cancelable dialog.
        if ((flags & 2) != 0) {
            message = context.getString(R.string.loading);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.loading)");
        }
        if ((flags & 4) != 0) {
            cancelable = true;
        }
        return showProgress(context, message, cancelable);
    }

    public static final io.reactivex.Completable showAlert(Context context, final CharSequence title, final CharSequence message,
                                         final boolean cancelable, final int positiveTextId) {

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");

        Scheduler mainScheduler = SchedulerProvider.main();
        io.reactivex.Completable m = io.reactivex.Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(io.reactivex.CompletableEmitter emitter) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(title, "title");

                CharSequence msg = message;
                int txtId = positiveTextId;
                Resources res = context.getResources();
                // The id is resolved here, inside subscribe, so an unknown resource id throws
                // there and reaches the subscriber as onError.
                String ok = res.getString(txtId);
                boolean cancel = cancelable;

                AlertDialog2 alert = new AlertDialog2(context, R.style.HakunaAlertDialog);
                AlertController2 ctrl = alert.controller;
                Intrinsics.checkNotNullParameter(ctrl, "dialog");

                ctrl.setTitle(title);
                ctrl.setMessage(msg);
                if (ok != null) {
                    // Unlike confirm, the button has no listener of its own. Completion comes only
                    // from DismissListener, and a cancel also leads to a dismissal.
                    ctrl.setButton(-1, ok, null, null);
                }

                ctrl.setDismissOnClick(true);
                alert.setCancelable(cancel);
                if (cancel) {
                    alert.setCanceledOnTouchOutside(true);
                }

                // Both listeners are reset before DismissListener is installed, leaving dismissal
                // as the only completion signal.
                alert.setOnCancelListener(null);
                alert.setOnDismissListener(null);
                DismissListener listener = new DismissListener(emitter);
                alert.setOnDismissListener(listener);
                alert.show();

                AlertCompletionDismissFunction closeFun = new AlertCompletionDismissFunction(alert);

                // setDisposable receives an action that dismisses this alert.
                emitter.setDisposable(Disposables.fromAction(new RunnableAction(closeFun)));
            }
        }).subscribeOn(mainScheduler).unsubscribeOn(mainScheduler);

        Intrinsics.checkNotNullExpressionValue(m, "Completable.create { emi\u2026ubscribeOn(mainScheduler)");
        return m;
    }

    /**
     * Calls {@link #showAlert} with the default arguments selected by {@code mask}.
     */
    public static io.reactivex.Completable showAlert$default(Context context, CharSequence title, CharSequence message,
                                           boolean cancelable, int positiveTextId, int mask) {
        // Bit 4 drops the message, bit 8 forces cancelable and bit 16 uses R.string.button_ok; for
        // example, mask 24 gives a cancelable alert with an OK button.
        CharSequence messageText = message;
        if ((mask & 4) != 0) {
            messageText = null;
        }

        boolean cancelableFlag = cancelable;
        if ((mask & 8) != 0) {
            cancelableFlag = true;
        }

        int textId = positiveTextId;
        if ((mask & 16) != 0) {
            textId = R.string.button_ok;
        }

        return showAlert(context, title, messageText, cancelableFlag, textId);
    }
}
