/*
 * Gives a Fragment an Rx view of its own lifecycle: each overridden callback folds its
 * LifecycleEvent2 into an Int state kept in a BehaviorSubject. Callers can read that state, check
 * whether an event can be inferred right now, get a one-shot signal that fires once it can, or
 * observe whether a given event's flag bits are set. observeAlive builds on this by emitting true
 * first and then handing off to either the LifecycleViewModel captured in onAttach or the ATTACH
 * signal. The LifecycleState overloads convert to events and delegate to the LifecycleEvent2
 * versions.
 */
package com.obbetra.bora.reactive.android.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.shared.base.reactive.android.functions.AliveFilter
import app.shared.base.reactive.android.functions.AliveMapper
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2
import app.shared.base.reactive.android.lifecycle.LifecycleState
import app.shared.base.reactive.android.lifecycle.LifecycleViewModel
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.subjects.BehaviorSubject
import shared.helper.android.data.format.common.util.FormatUtils

open class ReactiveFragment : Fragment() {

    /**
     * Null until onAttach stores the fragment-scoped LifecycleViewModel; AliveSignalSupplier
     * checks it to choose its source.
     */
    private var viewModelLifecycleObserver: LifecycleViewModel? = null
    /**
     * Starts at 0 and is replayed to each new subscriber, so observeLifecycle emits the current
     * state at once and then each later one.
     */
    private val lifecycleSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    private val destroyViewSignal: Observable<*> by lazy(DestroyViewSignalSupplier())

    private fun getLifecycleSignalInternal(lifecycle: LifecycleEvent2): Observable<*> {
        // Emits the first state in which the event can be inferred, replayed at once if it already
        // holds, then completes.
        return lifecycleSubject.filter(LifecycleFilter(lifecycle)).take(1)
    }

    // Merges the new event into the accumulated lifecycle state
    private fun setCurrentLifecycle(lifecycle: LifecycleEvent2) {
        val state: Int = FormatUtils.initializedValue(lifecycleSubject)
        val newState: Int = lifecycle.applyTo(state)
        lifecycleSubject.onNext(newState)
    }

    open fun canBeInferred(lifecycle: LifecycleEvent2): Boolean {
        // Answers from the state at the moment of the call and does not wait, unlike
        // getLifecycleSignal.
        val current: Int = FormatUtils.initializedValue(lifecycleSubject)
        return lifecycle.canBeInferred(current)
    }

    open fun getLifecycleSignal(lifecycle: LifecycleEvent2): Observable<*> {
        return if (lifecycle == LifecycleEvent2.DESTROY_VIEW) {
            // Returns the same lazily built Observable on every call; subscriptions to it stay
            // independent.
            destroyViewSignal
        } else {
            getLifecycleSignalInternal(lifecycle)
        }
    }

    open fun observeAlive(): Observable<Boolean> {
        // The supplier is passed rather than invoked here, so when the view-model-or-ATTACH source
        // is chosen is left to concatWithDeferred; subscription happens on
        // SchedulerProvider.main().
        return FormatUtils.concatWithDeferred(Observable.just(true), AliveSignalSupplier())
            .subscribeOn(SchedulerProvider.main())
    }

    fun observeLifecycle(): Observable<Int> {
        return lifecycleSubject
    }

    open fun observeLifecycleCalled(lifecycle: LifecycleEvent2): Observable<Boolean> {
        // Example with a flag of 4: states 0, 5 and 7 map to false, true and true;
        // distinctUntilChanged drops the repeated true, so subscribers see false, then true.
        return lifecycleSubject
            .map(LifecycleFlagMapper(lifecycle))
            .distinctUntilChanged()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setCurrentLifecycle(LifecycleEvent2.ACTIVITY_CREATE)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelLifecycleObserver =
            ViewModelProvider(this).get(LifecycleViewModel::class.java)
        setCurrentLifecycle(LifecycleEvent2.ATTACH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCurrentLifecycle(LifecycleEvent2.CREATE)
    }

    override fun onDestroy() {
        // Teardown events are pushed before super and setup events after it, so observers react
        // before the base teardown runs and only after the base setup is done.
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

    open fun canBeInferred(lifecycle: LifecycleState): Boolean {
        return canBeInferred(lifecycle.toEvent())
    }

    open fun observeLifecycleCalled(lifecycle: LifecycleState): Observable<Boolean> {
        return observeLifecycleCalled(lifecycle.toEvent())
    }

    open fun getLifecycleSignal(lifecycle: LifecycleState): Observable<*> {
        return getLifecycleSignal(lifecycle.toEvent())
    }

    inner class AliveSignalSupplier : () -> Observable<Boolean> {

        override fun invoke(): Observable<Boolean> {

            // If onAttach has already run, the stored view model is used at once; otherwise the
            // stream waits for the ATTACH signal and maps this fragment through AliveMapper. Each
            // item then goes through AliveFilter via flatMap, with errors not delayed and no limit
            // on concurrent inner streams.
            return (viewModelLifecycleObserver?.let { Observable.just(it) }
                    ?: getLifecycleSignal(LifecycleEvent2.ATTACH).map(AliveMapper(this@ReactiveFragment)))
                .flatMap(AliveFilter.INSTANCE, false, Integer.MAX_VALUE)
        }
    }

    private inner class DestroyViewSignalSupplier : () -> Observable<*> {

        override fun invoke(): Observable<*> {
            return getLifecycleSignalInternal(LifecycleEvent2.DESTROY_VIEW)
        }
    }

    class LifecycleFilter(private val lifecycle: LifecycleEvent2) : Predicate<Any> {

        override fun test(it: Any): Boolean {
            // The cast expects the Int states that lifecycleSubject carries.
            return lifecycle.canBeInferred(it as Int)
        }
    }

    // True once the event's flag is set in the accumulated state
    class LifecycleFlagMapper(private val lifecycle: LifecycleEvent2) : Function<Any, Boolean> {

        override fun apply(it: Any): Boolean {
            // Every bit of the flag must be present: with flag 4, state 6 gives true and state 3
            // gives false.
            return (it as Int and lifecycle.flag) == lifecycle.flag
        }
    }
}
