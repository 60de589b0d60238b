package com.obbetra.bora.ui.main.start

import android.annotation.SuppressLint
import android.os.Bundle
import com.jakewharton.rxbinding3.widget.textChanges
import com.obbetra.bora.R
import app.activity.BaseInjectActivity
import com.obbetra.bora.app.activity.ContentViewBindingInitializer
import app.data.PagedScrollPrefetcher
import com.obbetra.bora.databinding.ActivityPrivateAudienceSelectBinding
import com.obbetra.bora.util.rx.lifecycle.LifecycleEvent
import com.obbetra.bora.util.rx.scheduler.SchedulerProvider
import java.util.concurrent.TimeUnit
import unnamed.MultiCaseErrorConsumer
import unnamed.PrivateAudienceClickHandler

class PrivateAudienceSelectActivity : BaseInjectActivity() {

    val binding by lazy(ContentViewBindingInitializer<ActivityPrivateAudienceSelectBinding>(
            this, R.layout.activity_private_audience_select))

    private lateinit var friendListFetcher: FriendListFetcher

    @Suppress("UNCHECKED_CAST")
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast does not check element types, so any serializable List passes. A missing extra,
        // or one that is not a List, gives an empty selection.
        val selectedListFollowers = intent.getSerializableExtra("selected_followers") as? List<LiveFriend> ?: emptyList()

        // textChanges emits the current text on subscribe, so the clear control's visibility is
        // set before any typing.
        binding.searchBar.textChanges().map(TextLengthFunction)
                .takeUntil(lifecycle(LifecycleEvent.DESTROY))
                .subscribe(SearchClearVisibilityConsumer(this), MultiCaseErrorConsumer.SEARCH_BAR)

        binding.imageView.setOnClickListener(PrivateAudienceClickHandler(0, this))
        binding.titleView.setOnClickListener(PrivateAudienceClickHandler(1, this))
        binding.closeButton.setOnClickListener(PrivateAudienceClickHandler(2, this))

        // One DESTROY signal is shared by the streams below and handed to FriendMergeFunction and
        // ActivityStateConsumer, so they all stop together.
        val maxDisposable = lifecycle(LifecycleEvent.DESTROY)

        // Must be assigned here: onDestroy reads this lateinit property.
        friendListFetcher = FriendListFetcher()

        val prefetcher = PagedScrollPrefetcher(friendListFetcher)

        binding.friendList
                .addOnScrollListener(prefetcher.scrollListener)

        // A query goes out only after 500 ms without edits. Typing "abc" quickly gives one
        // emission of "abc", not three. The initial text is debounced too.
        binding.searchBar.textChanges()
                .debounce(500, TimeUnit.MILLISECONDS)
                .takeUntil(maxDisposable)
                .observeOn(SchedulerProvider.computation())
                .subscribe(ObservableHost(this),
                        MultiCaseErrorConsumer.SEARCH_QUERY)

        // The adapter starts with the followers passed in by the caller, before any fetch result
        // arrives.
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
                .map(FriendMergeFunction(this, itemAdapter, maxDisposable))
                .observeOn(SchedulerProvider.main())
                .takeUntil(maxDisposable)
                .subscribe(FollowersListConsumer(headerAdapter),
                        MultiCaseErrorConsumer.FRIEND_LIST)

        // The state stream is subscribed twice. Each consumer gets every state on the main thread,
        // independently of the other.
        friendListFetcher.observeState()
                .observeOn(SchedulerProvider.main())
                .takeUntil(maxDisposable)
                .subscribe(ActivityStateConsumer(this, itemAdapter, maxDisposable), MultiCaseErrorConsumer.FETCH_STATE)

        friendListFetcher.observeState()
                .observeOn(SchedulerProvider.main())
                .takeUntil(maxDisposable)
                .subscribe(EmptyMessageConsumer(this), MultiCaseErrorConsumer.EMPTY_STATE)

        // Item changes do not resize the list, so RecyclerView can skip a full relayout on each
        // update.
        binding.friendList.setHasFixedSize(true)
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy; the takeUntil(DESTROY) chains stop delivery but not
        // the fetcher's pending work.
        friendListFetcher.cancelPending()
        super.onDestroy()
    }

    companion object
}
