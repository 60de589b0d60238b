/*
 * Tracks a DialogFragment's lifecycle as one Int state held in a BehaviorSubject, so callers can
 * wait for a lifecycle event as an Rx signal. Each overridden callback passes its LifecycleEvent2
 * to setCurrentLifecycle, which reads the current state, lets the event apply itself to it and
 * pushes the result. getLifecycleSignal filters that stream with LifecycleFilter and completes
 * after the first matching state. The DESTROY_VIEW signal is built once and cached.
 */
package com.obbetra.bora.reactive.android.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2
import app.shared.base.reactive.android.lifecycle.LifecycleViewModel
import io.reactivex.Observable
import io.reactivex.functions.Predicate
import io.reactivex.subjects.BehaviorSubject
import shared.helper.android.data.format.common.util.FormatUtils

open class ReactiveDialogFragment : DialogFragment() {


    /**
     * Starts at 0 before any callback runs. As a BehaviorSubject it replays the latest state to
     * each new subscriber, so a signal whose event can already be inferred fires as soon as it is
     * subscribed to.
     */
    private val lifecycleSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    /**
     * Built on first access through DestroyViewSignalSupplier and then reused; each subscriber
     * still gets its own filtered, one-shot subscription to lifecycleSubject.
     */
    private val destroyViewSignal: Observable<*> by lazy(DestroyViewSignalSupplier())
    open fun getLifecycleSignal(lifecycle: LifecycleEvent2): Observable<*> {
        return if(lifecycle == LifecycleEvent2.DESTROY_VIEW){
            destroyViewSignal
        }else{
            getLifecycleSignalInternal(lifecycle)
        }
    }

    fun getLifecycleSignalInternal(lifecycle: LifecycleEvent2): Observable<*> {
        // take(1) makes the signal emit only the first state for which the event can be inferred,
        // then complete.
        return lifecycleSubject.filter(LifecycleFilter(lifecycle)).take(1)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setCurrentLifecycle(LifecycleEvent2.ACTIVITY_CREATE)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ViewModelProvider(this).get(LifecycleViewModel::class.java)
        setCurrentLifecycle(LifecycleEvent2.ATTACH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCurrentLifecycle(LifecycleEvent2.CREATE)
    }

    override fun onDestroy() {
        // Teardown events are pushed before super and setup events after super. Observers
        // therefore see teardown before the base class runs it, and see setup only once the base
        // class has finished it.
        setCurrentLifecycle(LifecycleEvent2.DESTROY)
        super.onDestroy()
    }

    override fun onDestroyView() {
        setCurrentLifecycle(LifecycleEvent2.DESTROY_VIEW)
        super.onDestroyView()
    }

    override fun onDetach() {
        setCurrentLifecycle(LifecycleEvent2.DETACH)
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        setCurrentLifecycle(LifecycleEvent2.PAUSE)
    }

    override fun onResume() {
        super.onResume()
        setCurrentLifecycle(LifecycleEvent2.RESUME)
    }

    override fun onStart() {
        super.onStart()
        setCurrentLifecycle(LifecycleEvent2.START)
    }

    override fun onStop() {
        super.onStop()
        setCurrentLifecycle(LifecycleEvent2.STOP)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCurrentLifecycle(LifecycleEvent2.CREATE_VIEW)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        setCurrentLifecycle(LifecycleEvent2.VIEW_STATE_RESTORED)
    }


    // Merges the new event into the accumulated lifecycle state
    fun setCurrentLifecycle(lifecycle: LifecycleEvent2) {
        val state: Int = FormatUtils.initializedValue(lifecycleSubject)
        // The value from applyTo replaces the whole state, so LifecycleEvent2 decides what is kept
        // from earlier events.
        val newState: Int = lifecycle.applyTo(state)
        lifecycleSubject.onNext(newState)

    }


    private inner class DestroyViewSignalSupplier : () -> Observable<*> {
        override fun invoke(): Observable<*> {
            return lifecycleSignalOf(this@ReactiveDialogFragment, LifecycleEvent2.DESTROY_VIEW)
        }
    }

    class LifecycleFilter(private val lifecycle: LifecycleEvent2) : Predicate<Any> {
        override fun test(it: Any): Boolean {
            // The cast expects the stream to carry Int states, as lifecycleSubject does.
            return lifecycle.canBeInferred(it as Int)
        }
    }

    companion object {
        /**
         * Calls the public getLifecycleSignalInternal on the given fragment, so the lazy
         * initializer reads that fragment's subject.
         */
        private fun lifecycleSignalOf(fragment: ReactiveDialogFragment, lifecycle: LifecycleEvent2): Observable<*> {
            return fragment.getLifecycleSignalInternal(lifecycle)
        }
    }
}
