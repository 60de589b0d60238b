/*
 * Full-screen dialog listing followers who can be invited into a live room. It reads the room id
 * from its arguments and stores it, together with a new FollowerFetcher, in a view model. An
 * adapter is built around a callback that knows the room. It observes the fetcher's items and
 * loading state on the main thread until the view is destroyed. These feed the adapter and the
 * binding. Scrolling prefetches further pages, a swipe refresh reloads through the same fetcher,
 * and the back view runs a throttled close action.
 */
package com.obbetra.bora.ui.live

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import app.activity.FragmentGetter
import app.activity.LambdaClickListener as ThrottledClickListener
import app.ui.binding.RefreshListBinding2 as DialogFragmentLiveInviteFollowerBinding
import app.data.PagedScrollPrefetcher
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2 as LifecycleEvent
import app.shared.base.reactive.android.schedulers.SchedulerProvider as AndroidSchedulers
import app.live.room.FollowerInviteAdapter
import app.live.room.FollowerInviteCallback
import app.live.room.InviteFollowerBindingConsumer
import app.live.room.InviteFollowerClickAction
import app.live.room.ListRefreshConsumer
import app.live.room.LiveInviteFollowerViewModel
import timber.log.Timber

class LiveInviteFollowerDialogFragment : BaseInjectDialogFragment() {

  lateinit var binding: DialogFragmentLiveInviteFollowerBinding

  /**
   * Unlike the sibling dialogs, this one is created with the default provider factory, on the
   * store of the owner that FragmentGetter returns.
   */
  private val viewModel: LiveInviteFollowerViewModel by ViewModelLazy(LiveInviteFollowerViewModel::class, { FragmentGetter(this).invoke().viewModelStore }, { defaultViewModelProviderFactory })

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(
      inflater, R.layout.dialog_fragment_live_invite_follower, container, false
    )
    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // A missing arguments bundle gives 0, and Bundle.getLong also returns 0 when the key is
    // absent, so an unset id ends up as room 0.
    val roomId = arguments?.getLong("roomId") ?: 0L
    viewModel.roomId = roomId
    // The fetcher is replaced every time the view is set up, so it always matches the current room
    // id.
    viewModel.fetcher = FollowerFetcher(roomId)
    val adapter = FollowerInviteAdapter(FollowerInviteCallback(this, roomId))
    // The adapter is bound before the subscriptions below, so the first list emission already has
    // a target.
    binding.setItem(adapter)

    viewModel.fetcher.observeItems()
      .observeOn(AndroidSchedulers.main())
      .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
      .subscribe(ListRefreshConsumer<Any>(adapter), { Timber.w(it) })

    // Loading changes go to a consumer that holds this fragment, which lets it update the binding,
    // such as the refresh indicator.
    viewModel.fetcher.observeLoading()
        .observeOn(AndroidSchedulers.main())
        .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
        .subscribe(InviteFollowerBindingConsumer<Any>(this), { Timber.w(it) })

    // The prefetcher only needs its scroll listener attached, and it watches the list to ask the
    // fetcher for more pages.
    PagedScrollPrefetcher(viewModel.fetcher)
      .also {
            binding.followerList.addOnScrollListener(it.scrollListener)
      }

    // Pull-to-refresh works on the same fetcher, so refreshed items arrive through the items
    // stream above.
    binding.refreshLayout.setOnRefreshListener(
        SwipeRefreshHandler(
            viewModel.fetcher
        )
    )

    binding.titleToolbar.backView.setOnClickListener(
        ThrottledClickListener(InviteFollowerClickAction(this), 500L, 500L))
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return Dialog(requireContext(), R.style.FullScreenDialogStyle)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    @JvmStatic fun viewModelOf(fragment: LiveInviteFollowerDialogFragment): LiveInviteFollowerViewModel = fragment.viewModel
  }
}
