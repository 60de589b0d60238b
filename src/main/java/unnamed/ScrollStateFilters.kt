package unnamed

import androidx.viewpager2.widget.ViewPager2
import io.reactivex.functions.Predicate

/**
 * Featured pager scroll states: a drag starts a swipe (the page it leaves is buffered), and the
 * pager coming to rest closes it.
 */
object ScrollStateFilters {
    @JvmField val BUFFERED_STATE = Predicate<Int> { it == ViewPager2.SCROLL_STATE_DRAGGING }
    @JvmField val BOUNDARY_STATE = Predicate<Int> { it == ViewPager2.SCROLL_STATE_IDLE }
}
