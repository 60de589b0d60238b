/*
 * Screen listing blocked users page by page. A BlockedUsersPageLoader feeds two streams that run
 * until DESTROY. List updates go to the adapter through BlockedListUpdater, and load state goes to
 * BlockedListLoadSubscriber. A PagedScrollPrefetcher hooked to the list's scroll listener shares
 * the same loader. Row actions reach the activity through BlockedListActionHandler.
 */
package com.obbetra.bora.ui.main.mypage

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import com.galtedor.bora.api.client.model.SimpleUserInfo
import com.galtedor.bora.api.client.model.UserInfo
import com.obbetra.bora.R
import app.activity.BaseInjectActivity
import com.obbetra.bora.base.app.injectView
import app.data.PagedScrollPrefetcher
import app.ui.binding.ContentBinding as ActivityBlockedListBinding
import app.ui.lifecycle.model.LifecycleEvent
import app.shared.base.reactive.android.schedulers.SchedulerProvider as AndroidSchedulers
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment
import app.profile.premium.*
import shared.helper.android.data.format.common.util.FormatUtils
import unnamed.ErrorLogConsumer

class BlockedListActivity : BaseInjectActivity() {
  val binding: ActivityBlockedListBinding by injectView(layout = R.layout.activity_blocked_list)
  /**
   * Created with the activity, so both subscriptions in onCreate and the prefetcher share this one
   * loader.
   */
  private val fetcher = BlockedUsersPageLoader()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val adapter = BlockedUserAdapter(BlockedListActionHandler(this))
    binding.setItem(adapter)
    fetcher.observeList()
        .observeOn(AndroidSchedulers.main())
        .takeUntil(lifecycleFor(LifecycleEvent.DESTROY))
        .subscribe(BlockedListUpdater(adapter), ErrorLogConsumer.zeroArg)
    fetcher.observeState()
        .observeOn(AndroidSchedulers.main())
        .takeUntil(lifecycleFor(LifecycleEvent.DESTROY))
        .subscribe(BlockedListLoadSubscriber(this), ErrorLogConsumer.oneArg)
    binding.titleLayout.backView.setOnClickListener(BackClickListener(this))
    PagedScrollPrefetcher(fetcher).also {
      binding.listView.addOnScrollListener(it.scrollListener)
    }
    binding.setTitle(resources.getString(R.string.string_blocked_list))

    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Checked once in onCreate. A null or disconnected active network selects the network error
    // text, and otherwise the empty-list placeholder is used.
    binding.setDescription(if (connectivityManager.activeNetworkInfo?.isConnected == true) {
      getString(R.string.blocked_list_empty_placeholder)
    } else {
      getString(R.string.error_network)
    })
  }

  /**
   * Converts the compact user info with FormatUtils, then shows the popup under a fixed tag in the
   * activity's fragment manager.
   */
  fun showProfilePopup(userInfo: SimpleUserInfo) {
    val fragment = ProfilePopupDialogFragment.create(FormatUtils.fromSimpleUserInfo(userInfo))
    fragment.show(supportFragmentManager, "profilepopupdialog")
  }

  companion object
}
