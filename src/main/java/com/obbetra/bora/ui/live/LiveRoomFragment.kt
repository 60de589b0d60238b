package com.obbetra.bora.ui.live

import android.content.SharedPreferences
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelLazy
import com.obbetra.bora.App
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectFragment
import app.api.ApiServiceException
import com.obbetra.bora.databinding.LiveRoomBinding
import app.dialog.Dialogs
import com.obbetra.bora.rx.lifecycle.event.LifecycleEvent
import com.obbetra.bora.ui.live.chat.LiveChatListener
import com.obbetra.bora.ui.live.model.EnterRoomInfo
import com.obbetra.bora.ui.live.model.InvitationViewModel
import app.live.event.message.LiveAppState
import com.obbetra.bora.ui.live.model.LiveViewModel
import com.obbetra.bora.ui.live.model.ManagerViewModel
import com.obbetra.bora.ui.live.model.MessageInfo
import com.obbetra.bora.ui.live.model.SlotViewModel
import com.obbetra.bora.ui.main.MainFrameViewModel
import app.ui.common.RoomCreator
import app.playcenter.dice.state.DiceException
import app.playcenter.dice.state.DiceViewModel
import app.live.poll.ui.PollErrorException
import app.live.poll.ui.PollViewModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import j.h.a.d.f.n.t.b
import java.util.HashSet
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class LiveRoomFragment : BaseInjectFragment(), LiveChatListener, LiveRoomRepository, RoomCreator {

    class LiveRoomError : Throwable()

    /**
     * A single-thread executor runs work scheduled here one task at a time, in submission order.
     */
    private val scheduler = Schedulers.from(Executors.newSingleThreadExecutor())


    private lateinit var binding: LiveRoomBinding

    private lateinit var effectPlayer: LiveRoomPresenter

    private var enterRoomInfo: EnterRoomInfo? = null

    private var isEntered = false

    private var enteredAt = 0L

    private val handledIds = HashSet<String>()

    private val eventSubject = PublishSubject.create<MessageInfo>()

    private val hasLoaded = AtomicBoolean(true)

    /**
     * This is resolved on first access, so that access must happen while a parent provides
     * LiveAppState.Source.
     */
    private val appStateStream: Observable<LiveAppState> by lazy {
        getParentInterface(LiveAppState.Source::class.java).observeAppState()
    }

    @Inject
    lateinit var preferences: SharedPreferences


    private val mirror: Mirror by lazy { mirrorViewModel.mirror }

    private val managerViewModel: ManagerViewModel by ViewModelLazy(ManagerViewModel::class, { viewModelStore }, { viewModelFactory })

    /**
     * These use the activity's store, so the instance is shared with other fragments there and
     * outlives this fragment. The fragment-scoped ones below do not.
     */
    private val mainFrameViewModel: MainFrameViewModel by ViewModelLazy(MainFrameViewModel::class, { requireActivity().viewModelStore }, { viewModelFactory })

    private val mirrorViewModel: MirrorViewModel by ViewModelLazy(MirrorViewModel::class, { requireActivity().viewModelStore }, { viewModelFactory })

    private val liveViewModel: LiveViewModel by ViewModelLazy(LiveViewModel::class, { viewModelStore }, { viewModelFactory })

    private val invitationViewModel: InvitationViewModel by ViewModelLazy(InvitationViewModel::class, { viewModelStore }, { viewModelFactory })

    private val inviteGuestViewModel: InviteGuestViewModel by ViewModelLazy(InviteGuestViewModel::class, { viewModelStore }, { viewModelFactory })

    private val slotViewModel: SlotViewModel by ViewModelLazy(SlotViewModel::class, { viewModelStore }, { viewModelFactory })

    private val rouletteViewModel: RouletteViewModel by ViewModelLazy(RouletteViewModel::class, { viewModelStore }, { viewModelFactory })

    private val diceViewModel: DiceViewModel by ViewModelLazy(DiceViewModel::class, { viewModelStore }, { viewModelFactory })

    private val pollViewModel: PollViewModel by ViewModelLazy(PollViewModel::class, { viewModelStore }, { viewModelFactory })


    companion object {

    }

    /**
     * This falls back to the application resources and theme when no activity is attached. Because
     * it is lazy, the first value is kept for the fragment's lifetime.
     */
    private val chatNameColor: Int by lazy {
        activity?.let {
            ResourcesCompat.getColor(it.resources, R.color.hakuna_light_yellow01, it.theme)
        } ?: ResourcesCompat.getColor(
            App.getInstance().resources,
            R.color.hakuna_light_yellow01,
            App.getInstance().theme
        )
    }

    // Maps the error code of a failed request to the matching dialog or toast.
    private fun handleError(throwable: Throwable) {
        // Code stays null for any other throwable type, or when an ApiServiceException carries no
        // errorResponse, and then falls through to the common error message.
        val code = when (throwable) {
            is ApiServiceException -> throwable.errorResponse?.code
            is ErrorCodeException -> throwable.code
            is DiceException -> throwable.code
            is PollErrorException -> throwable.code
            else -> null
        }
        when (code) {
            // This is the only code that shows a confirm dialog rather than a one-line message.
            // Only the positive choice opens the store, and errors from the dialog stream are
            // ignored. The stream is paired with the DESTROY_VIEW lifecycle signal.
            50002 -> {
                // If the fragment is detached, nothing is shown at all.
                val context = context ?: return
                b.S1(
                    Dialogs.confirm(
                        context,
                        getString(R.string.not_enough_diamonds_title),
                        getString(R.string.not_enough_diamonds_message),
                        positiveText = getString(R.string.not_enough_diamonds_positive),
                        negativeText = getString(R.string.button_later)
                    ).observeOn(AndroidSchedulers.main()),
                    getLifecycleSignal(LifecycleEvent.DESTROY_VIEW)
                ).subscribe({ openStore() }, { })
            }
            // All of these codes share one message. To add a code, put it in the matching branch,
            // or it will get the common message.
            30002, 180001, 180003, 190001, 190004, 190003 ->
                context?.let { b.M1(it, R.string.play_item_error_option_changed, 0, 2) }
            210001, 210005 ->
                context?.let { b.M1(it, R.string.poll_error_option_changed, 0, 2) }
            // The same two codes give different messages depending on what isPollClosed() returns
            // at the moment the error is handled.
            210007, 210006 ->
                if (isPollClosed()) {
                    context?.let { b.M1(it, R.string.poll_error_already_closed, 0, 2) }
                } else {
                    context?.let { b.M1(it, R.string.poll_error_option_changed, 0, 2) }
                }
            180002, 190002 ->
                context?.let { b.M1(it, R.string.play_item_error_already_playing, 0, 2) }
            210003 ->
                context?.let { b.M1(it, R.string.poll_error_already_voted, 0, 2) }
            else ->
                context?.let { b.M1(it, R.string.error_message_common, 0, 2) }
        }
    }

}
