package com.obbetra.bora.common.ext

import androidx.recyclerview.widget.RecyclerView
import app.data.optional.Optional
import app.ui.snap.GridSnapHelper
import io.reactivex.Observable

/** Present values only: an empty Optional is skipped. */
fun <T : Any> Observable<Optional<T>>.asObservable(): Observable<T> =
        filter { it.isPresent }.map { it.get() }

/** Snaps this list by pages of the grid the block sets (rows and columns). */
fun RecyclerView.configure(block: (GridSnapHelper.GridSnapConfig) -> Unit) {
    GridSnapHelper(GridSnapHelper.GridSnapConfig(this).also(block), null)
}
