/*
 * Plays announcements one after another in a full-size overlay fed by a reactive stream. The
 * receiver requests one event, builds a fade transition from its timings and adds an
 * AnnouncementView. Adding that child posts its show task, whose callback removes the view, and
 * the removal schedules the next request after the fade-out. Only one request is outstanding at a
 * time, so announcement views do not pile up.
 */
package com.obbetra.bora.ui.live

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.live.event.message.AnnouncementEvent
import app.live.room.AnnouncementShowTask
import app.live.room.AnnouncementView
import io.reactivex.subscribers.DefaultSubscriber
import org.reactivestreams.Subscriber

class LiveRoomAnnouncementContainer @JvmOverloads constructor(
		context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), ViewGroup.OnHierarchyChangeListener {

	private var onAnnouncementClickListener: ((AnnouncementEvent)->Unit)? = null

	private val announcementReceiver = AnnouncementReceiver()
	val subscriber: Subscriber<AnnouncementEvent> = announcementReceiver

	/**
	 * The target is null; LayoutTransition sets each animated child as the target.
	 */
	private val appearAnimator = ObjectAnimator.ofFloat(null, View.ALPHA, 0f, 1f).apply {
		interpolator = LinearInterpolator()
	}

	/**
	 * With a single value, it fades from the child's current alpha down to zero.
	 */
	private val disappearAnimator = ObjectAnimator.ofFloat(null, View.ALPHA, 0f).apply {
		interpolator = LinearInterpolator()
	}

	/**
	 * Listening to its own hierarchy drives the show, remove and request cycle.
	 */
	init {
		setOnHierarchyChangeListener(this)
	}

	/**
	 * Built anew for each event, so the appear and disappear durations, in milliseconds, follow
	 * that announcement.
	 */
	private fun setLayoutTransition(it: AnnouncementEvent) {
		LayoutTransition()
				.apply {
					setAnimator(LayoutTransition.APPEARING, appearAnimator)
					setAnimator(LayoutTransition.DISAPPEARING, disappearAnimator)

					setDuration(LayoutTransition.APPEARING, it.announcement.appearEffectTime)
					setDuration(LayoutTransition.DISAPPEARING, it.announcement.disappearEffectTime)
				}
				.let {
					setLayoutTransition(it)
				}
	}

	override fun onChildViewAdded(parent: View?, child: View?) {
		if (child is AnnouncementView) {
			child.setOnClickListener {
				onAnnouncementClickListener?.invoke(child.playInfo)
			}

			// Posted so the task runs after the child is attached; its callback removes the child,
			// which fires onChildViewRemoved.
			child.post(AnnouncementShowTask(
					child,
					{ removeView(child) }
			))
		}
	}

	override fun onChildViewRemoved(parent: View?, child: View?) {
		if (child is AnnouncementView) {
			// Ask for the next announcement once the removed one has faded out.
			postDelayed(
					{ announcementReceiver.requestNext() },
					child.playInfo.announcement.disappearEffectTime
			)
		}
	}

	fun setOnAnnouncementClickListener(listener: (AnnouncementEvent)->Unit) {
		onAnnouncementClickListener = listener
	}

	inner class AnnouncementReceiver : DefaultSubscriber<AnnouncementEvent>() {

		// Announcements are requested one at a time.
		override fun onStart() {
			request(1)
		}

		fun requestNext() = request(1)

		override fun onNext(playInfo: AnnouncementEvent) {
			val message = "AnnouncementReceiver onNext : $playInfo"

			// Must come before addView, or the new child appears with the previous transition's
			// timings.
			setLayoutTransition(playInfo)

			val layout = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
			}

			AnnouncementView(context, playInfo, null, 0, 0)
					.apply { layoutParams = layout }
					.also { addView(it) }
		}

		override fun onError(e: Throwable) {
		}

		override fun onComplete() {
		}
	}


}
