/*
 * Turns each ViewPager2 scroll state into a delay stream: the idle state yields one five-second
 * timer on the main-thread scheduler, and any other state yields an empty stream, so under
 * switchMap each new state drops a pending countdown.
 */
package com.obbetra.bora.ui.main.roomlist

import androidx.viewpager2.widget.ViewPager2
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class AutoScrollDelayMapper private constructor() : Function<Int, ObservableSource<Long>> {
    override fun apply(state: Int): ObservableSource<Long> {
        return if (state == ViewPager2.SCROLL_STATE_IDLE) {
            // restart count down
            Observable.timer(5, TimeUnit.SECONDS, SchedulerProvider.mainThread())
        } else {
            // no auto scroll while the pager is moving
            Observable.empty<Long>()
        }
    }

    companion object {
        val INSTANCE = AutoScrollDelayMapper()
    }
}
