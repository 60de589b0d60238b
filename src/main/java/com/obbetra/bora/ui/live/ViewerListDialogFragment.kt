/*
 * Shows the live room's participants in a dialog anchored to the bottom of the screen.
 * onCreateView inflates the binding first, and onActivityCreated depends on it: it reads the room
 * and user ids from the arguments, installs a paging fetcher, and builds the adapter. It also
 * subscribes to three streams on the main thread until the view is destroyed: the participant
 * list, the fetcher's loading state, and the requested user ids from the parent. Tapping a row
 * opens a profile popup, and removing one asks for confirmation before the repository call runs.
 */
package com.obbetra.bora.ui.live

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import app.ui.binding.LiveParticipantBinding2
import app.ui.binding.SelectionBinding
import app.data.PagedScrollPrefetcher
import app.dialog.Dialogs
import app.live.room.BannedUserConsumer
import app.live.room.EmptyRunnable2
import app.live.room.LiveRoomRepository
import app.live.room.ParticipantErrorConsumer
import app.live.room.ParticipantListAdapter
import app.live.room.ParticipantSyncMapper
import app.live.room.RoomParticipantListSource
import app.live.room.ViewListPresenter
import app.live.event.message.LiveRoomSlots
import app.live.event.message.ManagerIdStore
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2 as LifecycleEvent
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import shared.helper.android.data.format.common.util.FormatUtils
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo
import com.galtedor.bora.api.client.model.UserInfo
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment

/**
 * A dialog fragment to present the set of users who are currently in the live room.
 */
class ViewerListDialogFragment : BaseInjectDialogFragment() {

    /**
     * This presenter is scoped to this dialog, while the two stores below come from the parent
     * fragment's store and are shared with it; requireParentFragment throws if this dialog is not
     * a child fragment.
     */
    private val viewModel: ViewListPresenter by ViewModelLazy(ViewListPresenter::class, { viewModelStore }, { viewModelFactory })
    private val managerVm: ManagerIdStore by ViewModelLazy(ManagerIdStore::class, { requireParentFragment().viewModelStore }, { viewModelFactory })
    private val slotViewModel: LiveRoomSlots by ViewModelLazy(LiveRoomSlots::class, { requireParentFragment().viewModelStore }, { viewModelFactory })
    /**
     * Assigned in onCreateView; reading it before inflation throws.
     */
    private lateinit var binding: SelectionBinding
    /**
     * Stays Long.MIN_VALUE when there are no arguments or no "roomId" key.
     */
    private var roomId: Long = Long.MIN_VALUE
    /**
     * Holds the host's id, not a boolean; it is compared with myId when rows are bound.
     */
    private var isHost: String = ""
    private var myId: String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
        // A null arguments bundle falls back to the same Long.MIN_VALUE marker.
        roomId = arguments?.getLong("roomId", Long.MIN_VALUE) ?: Long.MIN_VALUE
        isHost = arguments?.getString("isHost") ?: ""
        myId = arguments?.getString("myId") ?: ""

        viewModel.apply {
            // The fetcher must be assigned here, because the scroll listener and both fetcher
            // subscriptions below read viewListFetcher.
            viewListFetcher = RoomParticipantListSource(roomId)
            binding.apply {
                listView.addOnScrollListener(PagedScrollPrefetcher(viewListFetcher).scrollListener)
            }
        }

        // The adapter's callbacks send taps to showProfilePopup and removals to confirmKick.
        val participantAdapter = ParticipantListAdapter(object : ParticipantListAdapter.ParticipantActionListener {
            override fun onParticipantSelected(info: LiveRoomParticipantInfo) {
                showProfilePopup(info)
            }

            override fun onParticipantRemoved(info: LiveRoomParticipantInfo) {
                confirmKick(info)
            }

            override fun onItemBound(itemBinding: LiveParticipantBinding2) {
                // Rows show host controls only when isHost is non-blank and equals myId, for
                // example "42" and "42"; "42" and "7" gives false.
                itemBinding.setHosted(!isHost.isBlank() && isHost == myId)
                itemBinding.setRoleViewModel(slotViewModel)
                itemBinding.setActionViewModel(managerVm)
                itemBinding.setName(myId)
            }
        })

        // Hands the adapter to the layout through the binding's selectedItem variable.
        binding.setSelectedItem(participantAdapter)

        // Updates the viewer list
        with (viewModel.viewListFetcher.observeList()) {
            // Adapter changes run on the main thread, and the subscription ends once the
            // DESTROY_VIEW signal emits; errors are dropped by ErrorConsumer.
            observeOn(SchedulerProvider.main())
                .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
                .subscribe(InitialListConsumer<Any>(participantAdapter), ErrorConsumer.listErrors)
        }

        // Reflects the fetcher's loading state in the binding.
        with (viewModel.viewListFetcher.observeState()) {
            // Each state item is cast to ResultState before it is bound.
            observeOn(SchedulerProvider.main())
                .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
                .subscribe({ binding.setViewModel(it as app.data.ResultState) }, ErrorConsumer.stateErrors)
        }

        // Passes the id list provided by the parent on to the adapter.
        with (getParentInterface(LiveRoomRepository::class.java).observeRequestedUsers()) {
            // Needs a parent that provides LiveRoomRepository; each emitted id list replaces the
            // adapter's participantIds.
            observeOn(SchedulerProvider.main())
                .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
                .subscribe(ListUpdateConsumer(participantAdapter), ErrorConsumer.requestedUsersErrors)
        }

        with (binding) {
            listView.setHasFixedSize(true)
            // Clips the dialog's content to the outline of its root background.
            root.clipToOutline = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the returned root view is attached by the fragment itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_fragment_viewer_list, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so its size is set here: full width, and a height equal to
        // the list height plus the bottom margin, for example 400 + 16 = 416 px.
        dialog?.window?.apply {
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = (resources.getDimensionPixelSize(R.dimen.viewer_list_height)
                        + resources.getDimensionPixelSize(R.dimen.viewer_list_bottom_margin))
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            }
        }
    }

    /**
     * Does nothing when there is no activity or no LiveRoomRepository parent. Only a confirmed
     * dialog result passes the filter to the repository call, whose result or error goes to the
     * banned-user or error consumer.
     */
    private fun confirmKick(info: LiveRoomParticipantInfo) {
        activity?.let {activity ->
            findParentInterface(LiveRoomRepository::class.java)?.also {repo ->
                val msg : String = getString(R.string.dismiss_confirm_dialog_description)
                Dialogs
                    .confirm(activity, msg, null, true, getString(R.string.button_ok), getString(R.string.button_cancel))
                    .filter { it }
                    .flatMapSingleElement(ParticipantSyncMapper<Boolean, String>(info, repo))
                    .observeOn(SchedulerProvider.main())
                    .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW).firstElement())
                    .subscribe(BannedUserConsumer<String>(this), ParticipantErrorConsumer<Throwable>(this, activity, info), EmptyRunnable2.INSTANCE)
            }
        }
    }

    /**
     * Opens the popup through the parent's fragment manager with the tapped participant's id and
     * this dialog's room and user ids.
     */
    private fun showProfilePopup(info: LiveRoomParticipantInfo) {
        ProfilePopupDialogFragment.newInstance(
            FormatUtils.fromParticipant(info),
            roomId,
            info.participantId,
            isHost,
            myId
        ).show(parentFragmentManager, "profilepopupdialog")
    }

    /**
     * Uses the bottom dialog style, which fits the bottom gravity set in onStart.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) =
        Dialog(requireContext(), R.style.DialogStyle_Bottom)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Gives code outside this class access to the dialog's private presenter.
     */
    companion object {
        // the list's helpers (app.live.room) read its presenter
        @JvmStatic fun viewModelOf(fragment: ViewerListDialogFragment): ViewListPresenter = fragment.viewModel
    }

}
