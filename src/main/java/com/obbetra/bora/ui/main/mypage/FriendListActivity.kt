/*
 * Screen showing a follower or following list page by page, chosen by the intent. onCreate maps
 * the title-resource extra back to a FriendListType, builds a FriendPageSource for it, and
 * subscribes the adapter and load-state consumers until DESTROY. A scroll prefetcher reads from
 * the same source. Pending loads are cancelled in onDestroy. When a profile popup is dismissed,
 * the list may drop a user who is no longer followed.
 */
package com.obbetra.bora.ui.main.mypage

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import com.galtedor.bora.api.client.model.UserInfo
import com.obbetra.bora.R
import app.activity.BaseInjectActivity
import com.obbetra.bora.base.app.injectView
import app.data.PagedScrollPrefetcher
import app.feature.streams.ProfileCache
import app.ui.binding.RecyclerProgressBinding as ActivityFriendListBinding
import app.ui.lifecycle.model.LifecycleEvent
import app.shared.base.reactive.android.schedulers.SchedulerProvider as AndroidSchedulers
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment
import app.profile.premium.*
import unnamed.IgnoredErrorConsumer

class FriendListActivity : BaseInjectActivity(),
                           ProfilePopupDialogFragment.DismissListener {
  val binding: ActivityFriendListBinding by injectView(layout = R.layout.activity_friend_list)
  private lateinit var friendListFetcher: FriendPageSource
  /**
   * Holds the order of the type chosen in onCreate. onDismissed compares this value with 2.
   */
  var listType: Int = FriendListType.FOLLOWER.order

  companion object {
    private const val KEY_TITLE = "titleRes"
    /**
     * The type travels as its title resource ID. SINGLE_TOP combined with REORDER_TO_FRONT brings
     * an existing instance forward instead of stacking a new one.
     */
    fun newIntent(context: Context,
                  friendListType: FriendListType): Intent {
      return Intent(context, FriendListActivity::class.java).apply {
        putExtra(KEY_TITLE, friendListType.titleRes)
        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val defaultTitleType = FriendListType.FOLLOWER
    binding.innerBinding.backView.setOnClickListener(FriendListCloseListener(this@FriendListActivity))
    // A missing extra falls back to FOLLOWER's title ID, and any ID that matches neither type
    // throws.
    val titleType = when (intent.getIntExtra(KEY_TITLE, defaultTitleType.titleRes)) {
      FriendListType.FOLLOWER.titleRes -> FriendListType.FOLLOWER
      FriendListType.FOLLOWING.titleRes -> FriendListType.FOLLOWING
      else -> throw IllegalArgumentException()
    }

    binding.setSubtitle(getString(titleType.titleRes))

    // The title binding receives the type's empty-list text when a connected network exists, or
    // the network error text otherwise. This is decided only once, here.
    binding.setTitle(getString(if (run {
          val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
          connectivityManager.activeNetworkInfo?.isConnected == true
        }) titleType.emptyRes else R.string.error_network))
    listType = titleType.order

    val lifecycle = lifecycleFor(LifecycleEvent.DESTROY)
    // Assigned here so the lateinit field is set before onDestroy reads it.
    friendListFetcher = FriendPageSource(titleType)
    val handler = FriendClickHandler(this)
    val friendListAdapter = FriendListAdapter(handler)

    binding.setItem(friendListAdapter)

    friendListFetcher.observeList()
        .observeOn(AndroidSchedulers.main())
        .takeUntil(lifecycle)
        .subscribe(FriendListResultConsumer(friendListAdapter), IgnoredErrorConsumer.ZERO)

    // FriendListLoadingConsumer runs once at subscription, before any state arrives, and receives
    // the same DESTROY signal.
    friendListFetcher.observeState()
        .doOnSubscribe(FriendListLoadingConsumer(this, lifecycle))
        .observeOn(AndroidSchedulers.main())
        .takeUntil(lifecycle)
        .subscribe(FriendListUpdateConsumer(this, lifecycle), IgnoredErrorConsumer.ONE)

    PagedScrollPrefetcher(friendListFetcher).also {
      binding.listView.addOnScrollListener(it.scrollListener)
    }

    binding.listView.setHasFixedSize(true)
    // Clears the shared profile cache each time this screen is created.
    ProfileCache.clear()
  }

  override fun onDestroy() {
    // Cancels pending loads before the base class tears the activity down.
    friendListFetcher.cancelPending()
    super.onDestroy()
  }

  override fun onDismissed(userInfo: UserInfo?) {
    // Removes the user from the adapter by hakunaId only when listType is 2, the popup returned a
    // user, and that user is no longer followed. If no adapter is set on the binding, nothing
    // happens.
    if (listType == 2 && userInfo != null && !userInfo.following) {
      binding.Item?.removeById(userInfo.hakunaId)
    }
  }
}
