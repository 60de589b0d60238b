/*
 * Checks the app's Optional: ofNullable(null) returns the shared EMPTY instance, a present value
 * equals another holding the same content, and get on an empty one throws NoSuchElementException.
 * It also checks FormatUtils.filterSome, which unwraps present values from a stream and drops the
 * empty ones.
 */
package app.data.optional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.NoSuchElementException;

import io.reactivex.Observable;
import org.junit.Test;
import shared.helper.android.data.format.common.util.FormatUtils;

public class OptionalTest {

    @Test
    public void emptyHoldsNothingAndRefusesGet() {
        Optional<String> none = Optional.ofNullable(null);
        assertSame(Optional.EMPTY, none);
        assertFalse(none.isPresent());
        assertEquals(Optional.of("kr"), Optional.ofNullable("kr"));
        // The return inside the catch passes the test; reaching the throw below means get returned
        // instead of throwing.
        try {
            none.get();
        } catch (NoSuchElementException expected) {
            return;
        }
        throw new AssertionError("get() on an empty Optional must throw");
    }

    @Test
    public void filterSomeSkipsEmptyValues() {
        // e.g. the region stream: no region yet, then "kr", then cleared, then "jp"
        Observable<Optional<String>> regions =
                Observable.just(Optional.<String>empty(), Optional.of("kr"), Optional.<String>empty(), Optional.of("jp"));
        // Only the two present values pass, in their order, and the stream still completes.
        FormatUtils.filterSome(regions).test().assertValues("kr", "jp").assertComplete();
    }
}
