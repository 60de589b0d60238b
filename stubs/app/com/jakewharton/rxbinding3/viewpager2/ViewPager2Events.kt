// Stand-in for com.jakewharton.rxbinding3:rxbinding-viewpager2:3.1.0 (not served here): the two
// ViewPager2 observables the room list uses, with the library's names and behaviour.
@file:JvmName("RxViewPager2")
package com.jakewharton.rxbinding3.viewpager2

import androidx.viewpager2.widget.ViewPager2
import com.jakewharton.rxbinding3.InitialValueObservable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

/** The selected page: the current item at once, then every newly selected position. */
fun ViewPager2.pageSelections(): InitialValueObservable<Int> = PageSelectedObservable(this)

/** The pager's scroll states (SCROLL_STATE_IDLE, _DRAGGING, _SETTLING) as they change. */
fun ViewPager2.pageScrollStateChanges(): Observable<Int> = PageScrollStateChangedObservable(this)

private class PageSelectedObservable(private val view: ViewPager2) : InitialValueObservable<Int>() {
    override val initialValue: Int get() = view.currentItem

    override fun subscribeListener(observer: Observer<in Int>) {
        val listener = Listener(view, observer, selected = true)
        observer.onSubscribe(listener)
        view.registerOnPageChangeCallback(listener.callback)
    }
}

private class PageScrollStateChangedObservable(private val view: ViewPager2) : Observable<Int>() {
    override fun subscribeActual(observer: Observer<in Int>) {
        val listener = Listener(view, observer, selected = false)
        observer.onSubscribe(listener)
        view.registerOnPageChangeCallback(listener.callback)
    }
}

private class Listener(
    private val view: ViewPager2,
    observer: Observer<in Int>,
    selected: Boolean
) : MainThreadDisposable() {
    val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (selected && !isDisposed) observer.onNext(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            if (!selected && !isDisposed) observer.onNext(state)
        }
    }

    override fun onDispose() {
        view.unregisterOnPageChangeCallback(callback)
    }
}
