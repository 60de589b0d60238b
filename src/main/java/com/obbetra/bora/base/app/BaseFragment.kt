/*
 * Base fragment adding parent-interface lookup, ViewModel retrieval that returns null on failure,
 * and a stream of visibility changes. visibleSubject is fed by onHiddenChanged, and observeVisible
 * combines it with the START lifecycle signal from ReactiveFragment, so hide and show changes are
 * reported only while started. findParentInterface searches parent fragments nearest first, then
 * the activity.
 */
package com.obbetra.bora.base.app

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obbetra.bora.reactive.android.fragment.ReactiveFragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2

open class BaseFragment : ReactiveFragment() {

    /**
     * A PublishSubject replays nothing, so observeVisible seeds each subscription with the current
     * isVisible.
     */
    private val visibleSubject = PublishSubject.create<Boolean>()

    protected fun <T> findParentInterface(clazz: Class<T>): T? {
        //Try Fragment
        var fragment = parentFragment
        while (fragment != null) {
            if (clazz.isAssignableFrom(fragment.javaClass))
                return clazz.cast(fragment)
            fragment = fragment.parentFragment
        }

        //Try Activity
        val activity = this.activity
        if (activity != null && clazz.isAssignableFrom(activity.javaClass)) {
            return clazz.cast(activity)
        }

        return null
    }

    protected fun <T> getParentInterface(clazz: Class<T>): T {
        val value = findParentInterface(clazz)
        return value ?: throw IllegalArgumentException("Parent should implement ${clazz.canonicalName}")
    }

    /**
     * Any Throwable from ViewModelProvider gives null; fragment lets callers scope the model to
     * another fragment such as a parent.
     */
    protected fun <T : ViewModel> getViewModel(modelClass: Class<T>, fragment: Fragment = this): T? {
        return try {
            val viewModel = ViewModelProvider(fragment).get(modelClass)
            viewModel
        } catch (t: Throwable) {
            null
        }
    }

    fun observeVisible(): Observable<Boolean> {
        // Each START signal switches streams: true emits isVisible now and then later toggles,
        // false emits false. Example: started while visible gives true, hiding gives false, and
        // then stopping emits false again, which distinctUntilChanged drops.
        val d: Observable<Boolean> = this.observeLifecycleCalled(LifecycleEvent2.START)
                .switchMap<Boolean> { started -> if (started as Boolean) this.visibleSubject.startWith(this.isVisible) else Observable.just(false) }
                .distinctUntilChanged()
        return d
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // isVisible is read after the hidden flag has changed, so it reports the new state.
        visibleSubject.onNext(isVisible)
    }
}
