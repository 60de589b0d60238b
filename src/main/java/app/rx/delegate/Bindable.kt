package app.rx.delegate

/**
 * A data-binding property of an [ObservableHost]: holds [initial] and notifies field [index] when
 * an unequal value is set.
 */
fun <T> bindable(index: Int, initial: T): EqualityNotifyingDelegate<T> = EqualityNotifyingDelegate(index, initial)
