/*
 * Wraps a lifecycle owner's start and stop callbacks in an Observable: each subscription registers
 * its own observer, and disposing the subscription removes that observer.
 */
package com.obbetra.bora.reactive.android.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.disposables.Disposables

// Emits true when the owner comes to the foreground and false when it leaves it.
fun LifecycleOwner.observeForeground(): Observable<Boolean> = Observable.create<Boolean> { emitter ->
    val observer = object : DefaultLifecycleObserver {

        override fun onStart(owner: LifecycleOwner) {
            emitter.onNext(true)
        }

        override fun onStop(owner: LifecycleOwner) {
            emitter.onNext(false)
        }
    }

    val lifecycle = this.lifecycle

    // Adding to an already started lifecycle replays onStart, so a new subscriber gets true at
    // once.
    lifecycle.addObserver(observer)

    val disposable = Disposables.fromAction { lifecycle.removeObserver(observer) }
    emitter.setDisposable(disposable)
}
