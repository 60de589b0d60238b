/*
 * Tests PagedListLoader with a two-page loader whose fetchPage records every cursor it is asked
 * for. Before each test the Rx io and main schedulers become trampoline, and after it they are
 * reset. Each load therefore finishes inside the call that starts it, and assertions can follow at
 * once. One test pages to the end and then refreshes. The other makes every fetch fail and checks
 * that a failed refresh leaves an empty list and Failure state.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public class PagedListLoaderTest {

    /** Two pages of names: null -> [a, b] (next "2"), "2" -> [c] (last). */
    static final class Names extends PagedListLoader<String, String> {
        /**
         * Holds String.valueOf of each cursor, so the first page's null cursor is recorded as
         * "null".
         */
        final List<String> requested = new ArrayList<>();
        boolean failing;

        Names() {
            super(null);
        }

        @Override
        public Single<LoadResult<String, String>> fetchPage(String cursor) {
            requested.add(String.valueOf(cursor));
            if (failing) {
                return Single.error(new IOException("offline"));
            }
            // The null cursor gets a page flagged true with next cursor "2"; any other cursor gets
            // the final page, flagged false with no next cursor.
            return cursor == null
                    ? Single.just(new LoadResult<>(true, "2", Arrays.asList("a", "b")))
                    : Single.just(new LoadResult<>(false, null, Arrays.asList("c")));
        }
    }

    @Before
    public void runEverythingInline() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void pagesAppendUntilTheLastOneAndRefreshStartsOver() {
        Names loader = new Names();
        List<List<String>> lists = new ArrayList<>();
        loader.observeList().subscribe(lists::add);
        loader.loadMore();
        loader.loadMore(); // no page after the last one: nothing is fetched

        // Two fetches in all: null for the first page and "2" for the second. The extra loadMore
        // fetched nothing.
        assertEquals(Arrays.asList("null", "2"), loader.requested);
        assertEquals(Arrays.asList("a", "b", "c"), lists.get(lists.size() - 1));

        loader.refresh();
        // refresh drops the appended page and starts again from the null cursor, so the newest
        // list is only [a, b].
        assertEquals(Arrays.asList("a", "b"), lists.get(lists.size() - 1));
        assertTrue(loader.getState() instanceof ResultState.Empty);
    }

    @Test
    public void failedRefreshEmptiesTheListAndStopsPaging() {
        Names loader = new Names();
        loader.failing = true;
        List<List<String>> lists = new ArrayList<>();
        loader.observeList().subscribe(lists::add);
        loader.refresh();
        loader.loadMore();

        // Both fetches use the null cursor, since no page ever arrived to supply a next one, and
        // both fail.
        assertEquals(Arrays.asList("null", "null"), loader.requested);
        assertTrue(lists.get(lists.size() - 1).isEmpty());
        assertTrue(loader.getState() instanceof ResultState.Failure);
    }
}
