package shared.helper.android.data.format.common.util

import io.reactivex.Observable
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
}
