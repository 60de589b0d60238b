/*
 * Builds, for the main activity, one observable that combines the STOP lifecycle events, a call
 * state derived from audio focus and telephony, the audio route and a call-state stream from the
 * view model's audio manager. After each of the four has emitted once, every new emission from any
 * of them makes RoomStateCombiner merge the latest values.
 */
package app.live.rx

import android.content.Context
import android.media.AudioManager
import android.telephony.TelephonyManager
import app.data.AudioManagerCallable
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import app.ui.lifecycle.model.LifecycleEvent
import com.obbetra.bora.ui.MainActivity
import io.reactivex.Observable
import java.util.concurrent.Callable

class AudioPhoneStateCallable(private val host: MainActivity) : Callable<Observable<Any>> {
    override fun call(): Observable<Any> {
        val audioManager = host.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val telephonyManager =
            host.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        val onStopObservable = host.observeEventState(LifecycleEvent.STOP)

        // The audio focus source is subscribed to and disposed on the io scheduler.
        val audioFocusState = Observable
            .create(AudioManagerCallable(audioManager))
            .subscribeOn(SchedulerProvider.io())
            .unsubscribeOn(SchedulerProvider.io())

        val audioRoute = host.mainFrameViewModel.audioManager.audioRouteState
        val scoRequest = host.mainFrameViewModel.audioManager.callStateStream

        // switchMap drops the previous telephony stream each time audio focus emits, and
        // distinctUntilChanged suppresses repeated equal values.
        val callState = audioFocusState.switchMap(CallStateObservableMapper<Any, Any>(telephonyManager) as io.reactivex.functions.Function<Any, Observable<Boolean>>).distinctUntilChanged()

        // Emits a combined state whenever any of the four sources changes.
        return Observable.combineLatest(
            onStopObservable,
            callState,
            audioRoute,
            scoRequest,
            RoomStateCombiner()
        )
    }
}
