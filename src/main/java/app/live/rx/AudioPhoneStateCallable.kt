package app.live.rx

import android.content.Context
import android.media.AudioManager
import android.telephony.TelephonyManager
import app.data.AudioManagerCallable
import app.rx.lifecycle.ActivityEvent
import app.rx.schedulers.AppSchedulers
import io.reactivex.Observable
import java.util.concurrent.Callable

/**
 * Builds the audio state stream anew on each call, so every caller gets its own audio focus
 * source.
 */
class AudioPhoneStateCallable(private val host: ActivityHost) : Callable<Observable<Any>> {
    override fun call(): Observable<Any> {
        val audioManager = host.activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val telephonyManager =
            host.activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // combineLatest below emits nothing until each of its four sources, this STOP stream
        // included, has emitted at least once.
        val onStopObservable = host.activity.events(ActivityEvent.STOP)

        val audioFocusState = Observable
            .create(AudioManagerCallable(audioManager))
            .c0(AppSchedulers.background())
            .n0(AppSchedulers.background())

        val audioRoute = host.activity.mainFrameViewModel.headsetHolder.routeStream
        val scoRequest = host.activity.roomViewModel.audioState.scoRequestStream

        // distinctUntilChanged keeps repeated call states from making the combined stream re-emit
        // an unchanged value.
        val callState = audioFocusState.d0(CallStateObservableMapper(telephonyManager)).distinctUntilChanged()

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
