/*
 * Shared predicate that lets only false values through an Rx filter; a null Boolean fails when it
 * is unboxed.
 */
package app.live.audience;

import io.reactivex.functions.Predicate;

public final class InvertBooleanFilter<T> implements Predicate<Boolean> {
	public static final InvertBooleanFilter INSTANCE = new InvertBooleanFilter<>();

	@Override
	public final boolean test(Boolean it) {
		return !it;
	}
}
