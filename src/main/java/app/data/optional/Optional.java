/*
 * Immutable holder whose single nullable value field decides everything: null means empty, and
 * get, isPresent, equals and hashCode all read that one field. Instances come from the Factory in
 * Companion or from the static of, ofNullable and empty wrappers. ofNullable and empty hand out
 * the shared EMPTY for absence, while of wraps whatever it is given.
 */
package app.data.optional;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Optional<T> {
    public static final Optional.Factory Companion = new Optional.Factory((kotlin.jvm.internal.DefaultConstructorMarker)null);
    /**
     * Built through the mask constructor, which ignores its argument, so its value is null.
     */
    public static final Optional<?> EMPTY = new Optional<>(null, 1);
    public final T value;

    /**
     * Throws NoSuchElementException on an empty instance, so callers check isPresent first.
     */
    public final T get() {
        T result = this.value;
        if(result == null) {
            throw new NoSuchElementException("No value present");
        } else {
            return result;
        }
    }

    public final boolean isPresent() {
        return this.value != null;
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof Optional)) {
            return false;
        } else {
            Optional<?> otherOptional = (Optional<?>)other;
            // Compares held values, so two empty instances are equal even when one came from
            // of(null) rather than EMPTY.
            return Intrinsics.areEqual(this.value, otherOptional.value);
        }
    }

    public int hashCode() {
        Object current = this.value;
        // Empty instances hash to 0, which keeps hashing consistent with equals for every empty
        // holder.
        return current != null?current.hashCode():0;
    }

    public String toString() {
        return super.toString();
    }

    // Always creates an empty instance.
    public Optional(Object value, int defaultsMask) {
        this.value = null;
    }

    @SuppressWarnings("unchecked")
    public Optional(Object value, DefaultConstructorMarker constructorMarker) {
        this.value = (T) value;
    }

    // Kotlin callers write Optional.of(..), Optional.ofNullable(..) and Optional.empty().
    public static <T> Optional<T> of(T value) {
        return Companion.of(value);
    }

    public static <T> Optional<T> ofNullable(T value) {
        return Companion.ofNullable(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }

    public static final class Factory {
        public final <T> Optional<T> of(T value) {
            // No null check here: of(null) yields a new empty instance that is not the shared
            // EMPTY but still equals it.
            return new Optional<T>(value, (kotlin.jvm.internal.DefaultConstructorMarker)null);
        }

        public final <T> Optional<T> ofNullable(T value) {
            return value != null?new Optional<T>(value, (kotlin.jvm.internal.DefaultConstructorMarker)null):(Optional)Optional.EMPTY;
        }

        public Factory(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
        }
    }
}
