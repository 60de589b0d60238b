package com.obbetra.bora.ui.live

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import app.activity.FragmentGetter
import com.obbetra.bora.common.ui.ThrottledClickListener
import com.obbetra.bora.databinding.DialogFragmentLiveInviteFollowerBinding
import app.data.PagedScrollPrefetcher
import com.obbetra.bora.rx.android.lifecycle.LifecycleEvent
import com.obbetra.bora.rx.android.schedulers.AndroidSchedulers
import timber.log.Timber

class LiveInviteFollowerDialogFragment : BaseInjectDialogFragment() {

  private lateinit var binding: DialogFragmentLiveInviteFollowerBinding

  private val viewModel: LiveInviteFollowerViewModel by viewModels(FragmentGetter(this)) { requireFactory() }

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

    val roomId = arguments?.getLong("roomId") ?: 0L
    viewModel.lastFetchedAt = roomId
    viewModel.fetcher = FollowerFetcher(roomId)
    val adapter = FollowerInviteAdapter(FollowerInviteCallback(this, roomId))
    binding.item = adapter

    viewModel.fetcher.observeItems()
      .observeOn(AndroidSchedulers.main())
      .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
      .subscribe(ListRefreshConsumer(adapter), { Timber.w(it) })

    viewModel.fetcher.observeLoading()
        .observeOn(AndroidSchedulers.main())
        .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
        .subscribe(InviteFollowerBindingConsumer(this), { Timber.w(it) })

    PagedScrollPrefetcher(viewModel.fetcher)
      .also {
            binding.followerList.addOnScrollListener(it.scrollListener)
      }

    binding.refreshLayout.setOnRefreshListener(
        SwipeRefreshHandler(
            viewModel.fetcher
        )
    )

    binding.titleToolbar.button.setOnClickListener(
        ThrottledClickListener(InviteFollowerClickAction(this), 500L, 500L))
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return Dialog(requireContext(), R.style.FullScreenDialogStyle)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object
}
