package com.obbetra.bora.ui.main.roomlist

import io.reactivex.functions.Consumer
import timber.log.Timber

/** Logs an error of the following list's stream. */
object FollowingErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "following list")
    }
}

/** Logs an error of the ranking strip's stream. */
object RankingErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "ranking list")
    }
}
