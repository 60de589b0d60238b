package shared.helper.android.data.format.common.util

import app.data.optional.Optional
import app.data.optional.OptionalValueUnwrapper
import app.data.optional.PresentFilter
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.subjects.BehaviorSubject

/**
 * The app's shared helpers (the FormatUtils, bindUntil and toast families), in one place.
 * Java calls them as FormatUtils.x(..); Kotlin as FormatUtils.x(..) or after
 * `import shared.helper.android.data.format.common.util.FormatUtils.x`.
 */
object FormatUtils {

    // The subject's current value; it must hold one (e.g. created with createDefault).
    @JvmStatic
    fun <T : Any> initializedValue(subject: BehaviorSubject<T>): T =
        checkNotNull(subject.value) { "BehaviorSubject has no value" }

    // first, then the stream the supplier builds when first completes
    @JvmStatic
    fun <T : Any> concatWithDeferred(first: Observable<T>, supplier: () -> Observable<T>): Observable<T> =
        first.concatWith(Observable.defer { supplier() })

    // --- data ---
    // source until signal completes (or fails); used by the data-binding property delegates
    @JvmStatic
    fun <T : Any> takeUntilComplete(source: Observable<T>, signal: CompletableSource): Observable<T> =
        source.takeUntil(Completable.wrap(signal).toObservable<Any>())

    // the values of the present Optionals; empty ones are skipped
    @JvmStatic
    fun <T : Any> filterSome(source: Observable<Optional<T>>): Observable<T> =
        source.filter(PresentFilter.INSTANCE as Predicate<Optional<T>>)
            .map(OptionalValueUnwrapper.INSTANCE as Function<Optional<T>, T>)
}
