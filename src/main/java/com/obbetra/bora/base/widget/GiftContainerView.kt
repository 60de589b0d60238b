/*
 * Shows one gift animation at a time for the slot user bound through slotInfo, and pulls gifts
 * from a backpressured stream one by one. A gift for that user replaces any current child with a
 * new GiftView. Any other gift is skipped by requesting the next one. Each added GiftView
 * schedules its own removal, and each removal requests the next gift and signals readySubject, so
 * the child add/remove cycle paces the stream. The layout transition set in init fades children in
 * and out.
 */
package com.obbetra.bora.base.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import app.live.event.message.GiftPlayInfo
import app.animation2.GiftAnimationListener2
import app.animation2.GiftView
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subscribers.DisposableSubscriber
import org.reactivestreams.Subscriber
import shared.helper.android.data.format.common.util.FormatUtils
import timber.log.Timber

internal class GiftContainerView(context: Context, attrs: AttributeSet?) : FrameLayout(
    context,
    attrs,
    0
), ViewGroup.OnHierarchyChangeListener {

    private val giftReceiver = GiftReceiver()
    /**
     * 선물을 받을 호스트(혹은 게스트) 슬롯의 아이디
     */
    private var slotUserId: String? = null

    val animationListener: AnimatorListenerAdapter = GiftAnimationListener2(this)
    /**
     * The target stays null because LayoutTransition runs a copy on each appearing child. Only the
     * fade-in carries animationListener.
     */
    val fadeInAnimator = ObjectAnimator.ofFloat(null, View.ALPHA, 0f, 1f).apply {
        interpolator = LinearInterpolator()
        addListener(animationListener)
    }
    val fadeOutAnimator = ObjectAnimator.ofFloat(null, View.ALPHA, 0f).apply {
        interpolator = LinearInterpolator()
    }

    /**
     * It starts out holding Unit, so a new observer gets a ready signal at once. It emits again on
     * every requestNext.
     */
    val readySubject: BehaviorSubject<Unit> = BehaviorSubject.createDefault(Unit)

    init {
        LayoutTransition().apply {
            setAnimator(LayoutTransition.APPEARING, fadeInAnimator)
            setAnimator(LayoutTransition.DISAPPEARING, fadeOutAnimator)
            setDuration(LayoutTransition.APPEARING, 200)
            setDuration(LayoutTransition.DISAPPEARING, 200)
            setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 200)
        }.let { layoutTransition = it }

        // A ViewGroup keeps a single hierarchy listener, so any later setOnHierarchyChangeListener
        // call would replace this one and stop both the removal timers and the next-gift requests.
        super.setOnHierarchyChangeListener(this)
    }

    /**
     * Nothing flows until this is subscribed to a gift publisher, whose subscription triggers
     * onStart and the first request(1).
     */
    val subscriber: Subscriber<GiftPlayInfo>
        get() = giftReceiver

    override fun onChildViewAdded(parent: View, child: View) {
        // 이 view 가 보여지고 있을때 다른게 추가 되는것은 bug인데
        // 이경우 view 는 추가 이벤트 이전에 제거되어야 한다
        if (child !is GiftView) return

        val removeView = Runnable { removeView(child) }
        // Removal falls back to 6000 ms when either the gift info or its effect duration is null.
        postDelayed(removeView, child.giftPlayInfo?.effectDurationInMillis ?: 6000)
        child.setOnDisplayDurationListener { duration ->
            Timber.d("GiftAnim")
            removeCallbacks(removeView)
            // Once the view reports its display length, the first timer is dropped and removal
            // moves to 200 ms earlier, counted from this callback. This leaves room for the 200 ms
            // fade-out, so a length of 3000 becomes 2800.
            postDelayed(removeView, duration - 200)
        }
    }

    override fun onChildViewRemoved(parent: View, child: View) {
        giftReceiver.requestNext()
    }

    inner class GiftReceiver : DisposableSubscriber<GiftPlayInfo>() {
        /**
         * Errors and completion are ignored. After either one the stream sends nothing more, so no
         * further gifts appear.
         */
        override fun onError(t: Throwable) {}
        override fun onComplete() {}

        override fun onStart() {
            requestNext()
        }

        override fun onNext(gift: GiftPlayInfo) {
            // The == check allows null, so before setSlotUserId runs, only gifts whose receiverId
            // is null match.
            if (gift.receiverId == slotUserId) {
                this@GiftContainerView.run {
                    (0 until childCount).map { childIndex -> getChildAt(childIndex) }.forEach { view ->
                        removeView(view)
                    }

                    val child = GiftView(context).apply {
                        showGift(gift)
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    }
                    addView(child)
                }
            } else {
                requestNext()
            }
        }

        fun requestNext() {
            request(1)
            readySubject.onNext(Unit)
        }
    }

    companion object {
        @JvmStatic
        @BindingAdapter("slotInfo")
        fun setSlotUserId(v: GiftContainerView, slotInfo: LiveRoomPublisherSlotInfo) {
            v.slotUserId = with(FormatUtils) { slotInfo.participantHakunaId() }
        }
    }

    /**
     * Stores the uptime in milliseconds at which an animation starts; the other callbacks only
     * log.
     */
    abstract class GiftAnimationListener() : AnimatorListenerAdapter() {
        var startTime = 0L

        override fun onAnimationStart(animation: Animator) {
            Timber.d("GiftAnim")
            startTime = SystemClock.uptimeMillis()
        }

        override fun onAnimationEnd(animation: Animator) {
            Timber.d("GiftAnim")
        }

        override fun onAnimationCancel(animation: Animator) {
            Timber.d("GiftAnim")
        }

        override fun onAnimationPause(animation: Animator) {
            Timber.d("GiftAnim")
        }

        override fun onAnimationResume(animation: Animator) {
            Timber.d("GiftAnim")
        }
    }

    /**
     * This is an unchecked cast that throws ClassCastException for a non-ObjectAnimator. view
     * yields null when the target is not a GiftView.
     */
    private val Animator.animationTarget
        get() = (this as ObjectAnimator).target
    private val Animator.view
        get() = animationTarget as? GiftView
}
