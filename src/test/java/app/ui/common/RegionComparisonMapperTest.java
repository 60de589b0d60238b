/*
 * Checks the Observable of booleans that RegionComparisonMapper.instance emits for a pair of
 * optional regions, collecting every emitted flag into a list. Matching regions and an absent
 * first region give two true flags. An absent second region gives two false flags, and differing
 * regions give false then true.
 */
package app.ui.common;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.data.optional.Optional;
import io.reactivex.Observable;
import kotlin.Pair;

public class RegionComparisonMapperTest {

    @SuppressWarnings("unchecked")
    private static List<Boolean> flags(Optional<String> first, Optional<String> second) {
        Observable<Boolean> result = (Observable<Boolean>) RegionComparisonMapper.instance.apply(new Pair<>(first, second));
        return result.toList().blockingGet();
    }

    @Test
    public void sameRegionAbsentFirstAndDifferentRegionGiveTheirFlags() {
        assertEquals(Arrays.asList(true, true), flags(Optional.of("KR"), Optional.of("KR")));
        assertEquals(Arrays.asList(false, false), flags(Optional.of("KR"), Optional.<String>empty()));
        assertEquals(Arrays.asList(true, true), flags(Optional.<String>empty(), Optional.of("JP")));
        assertEquals(Arrays.asList(false, true), flags(Optional.of("KR"), Optional.of("JP")));
    }
}
