/*
 * WebRtcManager's pendingCompletions flatMap uses this to turn each Completable into an Observable
 * that completes instead of failing. One failed completion therefore cannot end the shared stream.
 */
package app.live.room;

public final class CompletionToObservable<T, R> implements io.reactivex.functions.Function {
    public static final CompletionToObservable INSTANCE = new CompletionToObservable();

    @Override
    public Object apply(Object obj) {
        io.reactivex.Completable completable = (io.reactivex.Completable) obj;
        if (completable != null) {
            return completable.onErrorComplete().toObservable();
        }
        // A null input ends here in a Kotlin null-parameter exception.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
