/*
 * Holds a live room's poll state for data binding, and each observable property notifies its own
 * binding id when it changes. Server responses and room events all pass through the poll setter.
 * The setter rejects updates older than the current poll by updatedAt, and it derives the on,
 * expanded and selection state from the new value. Constraints are fetched once and then cached.
 * The poll play item is read from the shared PlayItemCache stream.
 */
package app.live.poll.ui

import app.api.ApiServiceException
import app.feature.streams.PlayItemCache
import app.data.optional.Optional
import app.rx.delegate.NotifyingValueDelegate
import app.rx.delegate.SerializedCachedDelegate
import app.rx.delegate.SubjectValueDelegate
import app.rx.delegate.ObservableHost
import com.galtedor.bora.api.client.model.LiveRoomPollDeleted
import com.galtedor.bora.api.client.model.LiveRoomPollParticipated
import com.galtedor.bora.api.client.model.PlayItemInfo
import com.galtedor.bora.api.client.model.PollConstraintsInfo
import com.galtedor.bora.api.client.model.PollInfo
import com.galtedor.bora.api.client.model.PollOptionInfo
import com.galtedor.bora.api.client.service.PollApi
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject

class PollViewModel(
		@JvmField val pollApi: PollApi
) : ObservableHost() {

	private val pollSubject = BehaviorSubject.createDefault(Optional.empty<PollInfo>())

	private var _poll: PollInfo? by SubjectValueDelegate(pollSubject)

	var poll: PollInfo?
		get() = _poll
		set(value) {
			val oldPoll = _poll

			// Equal values and updates older than the current poll are dropped. A null value is
			// never judged stale, so clearing the poll goes through unless it is already null.
			if (oldPoll == value ||
					(oldPoll != null && value != null && oldPoll.updatedAt > value.updatedAt)) {
				return
			}

			_poll = value

			pollOn = value != null

			if (value == null) {
				pollExpanded = false
			}

			if (oldPoll?.pollId != value?.pollId) {
				// different poll
				checkedOptionId = null
				voteOptionId = null
			}

			notifyChanged(187)
			notifyChanged(293)
		}


	// poll checked item
	var checkedOptionId: Int? by NotifyingValueDelegate(28, null)

	// voted option id
	var voteOptionId: Int? by NotifyingValueDelegate(295, null)

	var pollExpanded by NotifyingValueDelegate(188, false)

	var pollOn by NotifyingValueDelegate(190, false)

	var constraintsInfo: PollConstraintsInfo? by NotifyingValueDelegate(31, null)

	var feeEnabled by NotifyingValueDelegate(65, false)

	val isClosed get() = poll?.state == "CLOSED"


	/**
	 * replay(1).refCount() lets all subscribers share one upstream subscription and hands each new
	 * one the latest result.
	 */
	private val playItemSource = PlayItemCache.instance
			.getPlayItems(true)
			.map(PollItemFinder)
			.replay(1)
			.refCount()

	val playItemInfo: PlayItemInfo? by SerializedCachedDelegate(playItemSource, 184, null as PlayItemInfo?).getPropertyDelegate(this, PollViewModel::playItemInfo)


	/**
	 * Yields the first play item whose id is "POLL", or empty if there is none.
	 */
	private object PollItemFinder : Function<List<PlayItemInfo>, Optional<PlayItemInfo>> {
		override fun apply(items: List<PlayItemInfo>): Optional<PlayItemInfo> {
			return Optional.ofNullable(items.find { it.id == "POLL" })
		}
	}


	/**
	 * Returns the cached constraints without a request; otherwise the request stores its result on
	 * success. Calls made before the first request succeeds each reach the API.
	 */
	fun loadConstraints(liveId: Long): Single<PollConstraintsInfo> {
		return constraintsInfo?.let { Single.just(it) } ?: run {
			pollApi.getPollConstraints(liveId)
					.doOnSuccess { constraintsInfo = it }
		}
	}

	/**
	 * Skips the request when a poll is already known, unless forceRequest is set. An
	 * ApiServiceException with code 210001 clears the poll, and the error still reaches the
	 * subscriber. On success, the checked and voted ids both take the participated option.
	 */
	fun participatePoll(liveId: Long, forceRequest: Boolean): Completable {
		return if (poll != null && forceRequest.not()) Completable.complete()
			else pollApi.getPollParticipant(liveId)
					.doOnError {
						if (it !is ApiServiceException) return@doOnError
						if (it.errorResponse?.code == 210001) {
							poll = null
						}
					}
					.doOnSuccess {
						poll = it.poll
						voteOptionId = it.participatedOptionId
						checkedOptionId = it.participatedOptionId
					}
					.ignoreElement()
	}


	/** An option of the poll was tapped: it becomes the checked one (voting is a separate step). */
	fun selectItem(optionId: Int) {
		checkedOptionId = optionId
	}

	/**
	 * Clears the poll only if the deletion was sent after its last update. The setter then turns
	 * pollOn and pollExpanded off.
	 */
	fun onPollDeleted(event: LiveRoomPollDeleted) {
		poll?.let {
			if (it.updatedAt < event.sentAt) {
				voteOptionId = null
				poll = null
			}
		}
	}

	fun onPollParticipated(event: LiveRoomPollParticipated) {
		// 부정확한 선후관계를 가진 비동기 이벤트 메세지를 구분
		poll?.let { oldValue ->
			if (oldValue.updatedAt < event.sentAt) {
				// Options with unknown ids are ignored. Example: counts [2,3] and an event giving
				// the second option 4 yield [2,4] with a total of 6. updatedAt becomes sentAt, so
				// later events sent earlier than this one are rejected.
				val index = oldValue.optionList
						.indexOfFirst { it.optionId == event.optionId }

				if (index != -1) {
					val newList = oldValue.optionList.toMutableList()

					newList[index] = newList[index].copy(
							participatedCount = event.optionParticipatedCount
					)

					poll = oldValue.copy(
							optionList = newList,
							totalParticipantCount = newList.sumBy(
									PollOptionInfo::participatedCount
							),
							updatedAt = event.sentAt
					)
				}
			}
		}
	}
}
