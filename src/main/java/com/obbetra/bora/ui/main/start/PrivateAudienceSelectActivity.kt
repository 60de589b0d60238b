/*
 * Builds a friend-picking screen. The friends passed in under "selected_followers" seed one
 * adapter, while pages from a FriendListFetcher pass through FriendMergeFunction, which is given
 * that adapter, into a second, header adapter. The input field feeds two streams: every change
 * goes through TextLengthFunction, and a debounced stream goes into SearchQueryConsumer. One
 * DESTROY lifecycle stream ends all subscriptions, and onDestroy cancels the fetcher's pending
 * work before the superclass runs.
 */
package com.obbetra.bora.ui.main.start

import android.annotation.SuppressLint
import android.os.Bundle
import com.jakewharton.rxbinding3.widget.textChanges
import com.obbetra.bora.R
import app.activity.BaseInjectActivity
import app.activity.InjectorProvider
import app.data.PagedScrollPrefetcher
import app.ui.binding.SearchListBinding as ActivityPrivateAudienceSelectBinding
import app.ui.lifecycle.model.LifecycleEvent
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import app.live.audience.*
import com.galtedor.bora.api.client.model.FriendInfo as LiveFriend
import java.util.concurrent.TimeUnit
import unnamed.MultiCaseErrorConsumer
import unnamed.PrivateAudienceClickHandler

class PrivateAudienceSelectActivity : BaseInjectActivity() {

    /**
     * Created on first access; the cast throws ClassCastException if the injector returns any
     * other type.
     */
    val binding: ActivityPrivateAudienceSelectBinding by lazy {
            InjectorProvider(this, R.layout.activity_private_audience_select).invoke() as ActivityPrivateAudienceSelectBinding }

    /**
     * Assigned in onCreate, and onDestroy reads it, so it must be set by then.
     */
    lateinit var friendListFetcher: FriendListFetcher

    @Suppress("UNCHECKED_CAST")
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra or a value that is not a List gives an empty list; element types are not
        // checked, hence the suppressed unchecked-cast warning.
        val selectedListFollowers = intent.getSerializableExtra("selected_followers") as? List<LiveFriend> ?: emptyList()

        binding.inputEdit.textChanges().map(TextLengthFunction.instance)
                .takeUntil(lifecycleFor(LifecycleEvent.DESTROY))
                .subscribe(SearchClearVisibilityConsumer<Any>(this), MultiCaseErrorConsumer.ZERO)

        // One handler class serves all three views, told apart only by its first argument.
        binding.imageView.setOnClickListener(PrivateAudienceClickHandler(0, this))
        binding.titleView.setOnClickListener(PrivateAudienceClickHandler(1, this))
        binding.actionButton.setOnClickListener(PrivateAudienceClickHandler(2, this))

        // This stream is shared by the later subscriptions and is also handed to
        // FriendMergeFunction and ActivityStateConsumer.
        val maxDisposable = lifecycleFor(LifecycleEvent.DESTROY)

        friendListFetcher = FriendListFetcher()

        val prefetcher = PagedScrollPrefetcher(friendListFetcher)

        binding.recyclerView
                .addOnScrollListener(prefetcher.scrollListener)

        // Emits only after 500 ms without further typing, so typing "ab" quickly yields a single
        // query "ab"; handling then moves to the computation scheduler.
        binding.inputEdit.textChanges()
                .debounce(500, TimeUnit.MILLISECONDS)
                .takeUntil(maxDisposable)
                .observeOn(SchedulerProvider.computation())
                .subscribe(SearchQueryConsumer<Any>(this),
                        MultiCaseErrorConsumer.ONE)

        val itemAdapter = FriendSelectAdapter2(FollowerSelectHandler(this)).apply {
            friends.clear()
            friends.addAll(selectedListFollowers)
            notifyDataSetChanged()
        }

        binding.setItemModel(itemAdapter)

        val headerAdapter = FriendSelectAdapter(FollowerActionHandler(this))

        binding.setHeaderModel(headerAdapter)

        // bind to header adapter
        friendListFetcher.observeList()
                .map(FriendMergeFunction<Any, Any>(this, itemAdapter, maxDisposable))
                .observeOn(SchedulerProvider.main())
                .takeUntil(maxDisposable)
                .subscribe(FollowersListConsumer<Any>(headerAdapter),
                        MultiCaseErrorConsumer.TWO)

        // There are two separate subscriptions to observeState, so each consumer receives every
        // state on the main thread.
        friendListFetcher.observeState()
                .observeOn(SchedulerProvider.main())
                .takeUntil(maxDisposable)
                .subscribe(ActivityStateConsumer<Any>(this, itemAdapter, maxDisposable), MultiCaseErrorConsumer.THREE)

        friendListFetcher.observeState()
                .observeOn(SchedulerProvider.main())
                .takeUntil(maxDisposable)
                .subscribe(EmptyMessageConsumer<Any>(this), MultiCaseErrorConsumer.FOUR)

        binding.recyclerView.setHasFixedSize(true)
    }

    override fun onDestroy() {
        // Cancels outstanding fetches before the superclass tears the activity down.
        friendListFetcher.cancelPending()
        super.onDestroy()
    }

    companion object {
        // the screen's helpers (app.live.audience, unnamed) read its binding
        @JvmStatic fun bindingOf(activity: PrivateAudienceSelectActivity): ActivityPrivateAudienceSelectBinding = activity.binding
    }
}
