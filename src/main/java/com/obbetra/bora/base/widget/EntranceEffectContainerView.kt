package com.obbetra.bora.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.animation2.EntranceAnimationListener
import app.animation2.EntranceEffectView
import app.animation2.FadeInAnimationTask
import app.animation2.RemoveEffectTask
import app.animation2.RemoveViewTask
import app.live.event.message.EntranceEffectPlayInfo
import com.facebook.drawee.backends.pipeline.Fresco
import io.reactivex.subjects.PublishSubject
import io.reactivex.subscribers.DisposableSubscriber
import org.reactivestreams.Subscriber

/**
 * Plays the live room's entrance effects one at a time: the effect's animation (removed after one
 * loop, EntranceAnimationListener) and, from the effect's profileImageStartedAt on, the entering
 * user's row (EntranceEffectView), which fades out and is removed after 1200 ms; then the next
 * effect is requested. An effect without animation, or one that fails to load, shows the row at once.
 */
class EntranceEffectContainerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** Shows the row of the effect being played if its animation never reports; dropped once it does. */
    @JvmField
    var pendingRunnable: Runnable? = null

    /** Emits when the shown row is removed, which asks for the next effect. */
    @JvmField
    val effectEndedSubject: PublishSubject<Long> = PublishSubject.create()

    private val receiver = EffectReceiver()

    val subscriber: Subscriber<EntranceEffectPlayInfo>
        get() = receiver

    init {
        effectEndedSubject.subscribe { receiver.requestNext() }
    }

    inner class EffectReceiver : DisposableSubscriber<EntranceEffectPlayInfo>() {
        override fun onStart() = requestNext()
        override fun onError(t: Throwable) {}
        override fun onComplete() {}

        override fun onNext(effect: EntranceEffectPlayInfo) {
            val url = effect.effectImageUrl
            if (url == null) {
                showEntranceEffect(this@EntranceEffectContainerView, effect, 0L)
                return
            }
            val view = AnimatingDraweeView(context)
            view.controller = Fresco.newDraweeControllerBuilder()
                .setUri(url)
                .setAutoPlayAnimations(true)
                .setControllerListener(EntranceAnimationListener(this@EntranceEffectContainerView, effect, view))
                .build()
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            RemoveViewTask(this@EntranceEffectContainerView, view, effect).let {
                pendingRunnable = it
                postDelayed(it, 6000L)
            }
        }

        fun requestNext() = request(1)
    }

    companion object {
        /** Adds the effect's profile row after delayMillis; it fades in and out and is removed 1200 ms later. */
        @JvmStatic
        fun showEntranceEffect(container: EntranceEffectContainerView, effect: EntranceEffectPlayInfo, delayMillis: Long) {
            container.postDelayed({
                val row = EntranceEffectView(container.context)
                row.setEntranceEffect(effect)
                container.addView(row)
                row.post(FadeInAnimationTask(row))
                container.postDelayed(RemoveEffectTask(container, row), 1200L)
            }, delayMillis)
        }
    }
}
