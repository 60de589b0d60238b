package com.obbetra.bora.ui.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.api.ApiClient
import app.dialog.Dialogs
import app.live.room.BlockDoneHandler
import app.live.room.BlockErrorHandler
import app.live.room.BlockUserFunction
import app.live.room.FollowEventLogger
import app.live.room.FollowPendingConsumer
import app.live.room.HostAppointLogger
import app.live.room.ManagerAppointErrorHandler
import app.live.room.ProfileErrorConsumer
import app.live.room.ProfileErrorHandler
import app.live.room.ProfileFollowAction
import app.live.room.ProfileSelectionMapper
import app.live.room.ProfileTeamClickListener
import app.live.room.ReportButtonDisabler
import app.live.room.ReportButtonEnabler
import app.live.room.ViewerExpelConsumer
import io.reactivex.Maybe
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import unnamed.DelayedPopupAction
import app.live.room.ProfileCopyIdLongClickListener
import app.live.room.ProfileDismissClickListener
import app.live.room.ProfileFetchErrorConsumer
import app.live.room.ProfileFollowClickListener
import app.live.room.ProfileFollowConsumer
import app.live.room.ProfileInfoHandler
import app.live.room.LiveRoomRepository
import app.live.room.ReportDialogs
import app.live.room.ReportResultConsumer
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2
import app.ui.binding.ProfilePopupBinding
import com.galtedor.bora.api.client.model.FriendshipCreateRequest
import com.galtedor.bora.api.client.model.LiveRoomAbuseReportRequest
import com.galtedor.bora.api.client.model.UserInfo
import com.galtedor.bora.api.client.service.FriendApi
import com.galtedor.bora.api.client.service.LiveRoomApi
import com.galtedor.bora.api.client.service.ReportApi
import com.galtedor.bora.api.client.service.UserApi
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseDialogFragment
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import shared.helper.android.data.format.common.util.FormatUtils

/**
 * The mini profile popup: one user's card (UserApi users/{hakunaId}) with follow, block, report
 * and copy ID (long press on the picture). Inside a live room (roomId set) the host and managers
 * also get the "more" menu: manager appointment and dismissal. Open it with [create] outside a
 * room and [newInstance] inside one; a [DismissListener] parent hears when it closes.
 */
class ProfilePopupDialogFragment : BaseInjectDialogFragment() {

    /** One entry of the "more" menu. */
    class MenuItem(@JvmField val title: String, @JvmField val onClick: () -> Unit)

    /** A viewer list that opened the popup: told to load again after a participant changed or left. */
    interface ViewerListListener {
        fun onViewerListChanged(participantId: String?)
    }

    /** Told, with the user as last shown, when the popup closes. */
    interface DismissListener {
        fun onDismissed(userInfo: UserInfo?)
    }

    lateinit var binding: ProfilePopupBinding

    /** Where the popup was opened from: 0 a list or link, 1 the viewer list, others a friend list's type. */
    @JvmField var path = 0
    @JvmField var roomId: Long? = null
    @JvmField var participantId: String? = null
    @JvmField var hostParticipantId: String? = null
    @JvmField var myId: String? = null
    @JvmField var profileHakunaId = ""
    /** The id BlockApi takes: the user's Hakuna ID. */
    @JvmField var profileUserId = ""
    @JvmField var showMenu = true
    @JvmField var menuItems: List<MenuItem> = emptyList()
    /** Set once a follow or block changed the user; the dismiss listener then hears of it. */
    @JvmField var userInfoChanged = false
    @JvmField var sendUserInfo = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        val user = args.getSerializable(ARG_USER_INFO) as UserInfo
        profileHakunaId = user.hakunaId
        profileUserId = user.hakunaId
        path = args.getInt(ARG_PATH)
        showMenu = args.getBoolean(ARG_SHOW_MENU, true)
        if (args.containsKey(ARG_ROOM_ID)) roomId = args.getLong(ARG_ROOM_ID)
        participantId = args.getString(ARG_PARTICIPANT_ID)
        hostParticipantId = args.getString(ARG_HOST_PARTICIPANT_ID)
        myId = args.getString(ARG_MY_ID)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<ProfilePopupBinding>(inflater, R.layout.dialog_fragment_profile_popup, container, false)
        binding.setUserInfo(requireArguments().getSerializable(ARG_USER_INFO) as UserInfo)
        binding.setHost(participantId != null && participantId == hostParticipantId)
        binding.setLive(roomId != null)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.followButton.setOnClickListener(ProfileFollowClickListener(this))
        binding.secondImageView.setOnClickListener { app.live.room.ProfileLoginClickListener(this).invoke(it) } // the DM button (live action view)
        binding.profileImageView.setOnLongClickListener(ProfileCopyIdLongClickListener(this))
        binding.linearLayout.setOnClickListener(ProfileTeamClickListener(this))
        binding.thirdTextView.setOnClickListener(app.live.room.ProfileShowActivityClickListener(this)) // the fan board link
        view.findViewById<View>(R.id.report)?.setOnClickListener(ProfileDismissClickListener(this))
        view.findViewById<View>(R.id.more)?.let { more ->
            more.visibility = if (showMenu && menuItems.isNotEmpty()) View.VISIBLE else View.GONE
            more.setOnClickListener { showMenu(this) }
        }
        // Outside a live room the "more" menu offers block (ProfileOptionsUpdater's last case).
        binding.isSelf = profileHakunaId == com.obbetra.bora.common.login.LoginManager.hakunaId
        if (roomId == null && showMenu) app.live.room.ProfileOptionsUpdater<Any>(this, false).accept(Pair(false, false))
        // In a room the host manages the managers; the menu follows the room's manager list (mine, then the shown user's).
        if (roomId != null && showMenu) {
            binding.canManage = myId != null && myId == hostParticipantId
            val managers = androidx.lifecycle.ViewModelProvider(requireParentFragment(), viewModelFactory)
                .get(app.live.event.message.ManagerIdStore::class.java)
            io.reactivex.rxkotlin.Observables.combineLatest(managers.isManager(myId ?: ""), managers.isManager(participantId ?: ""))
                .takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
                .subscribe(app.live.room.ProfileOptionsUpdater<Any>(this, participantId == hostParticipantId))
        }
        // In a room the card follows the user's slot and guest invitation, and the fan button the free slots.
        if (roomId != null) {
            io.reactivex.rxkotlin.Observables.combineLatest(getSlotListViewModel().observeGuests(), getGuestInvitationViewModel().observeInvitationSlotChanges())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
                .subscribe(app.live.room.ProfilePopupUpdater<Any>(this), Consumer { })
        }
        val user = binding.userInfo ?: return
        // The card shows what the opener knew at once, then the server's current info.
        ApiClient.createApi(UserApi::class.java).getUserInfo(user.hakunaId)
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW).firstOrError())
            .subscribe(ProfileInfoHandler<Any>(this), ProfileFetchErrorConsumer<Any>(this, user))
    }

    /** A block that failed for another reason than an earlier block: the common error toast. */
    fun handleBlockError() {
        context?.let { FormatUtils.showToast(it, R.string.error_message_common) }
    }

    /**
     * The picture tapped by a logged-in user (ProfilePopupClickAction): the user's picture full
     * screen, then the touch is logged. Nothing without a bound user or picture URL.
     */
    fun openUserProfile() {
        val user = binding.userInfo ?: return
        val imageUrl = user.profileImageUrl ?: return
        val dialog = com.obbetra.bora.ui.common.FullScreenImageDialogFragment()
        dialog.arguments = Bundle().apply { putString("FSIDF/imageUrl", imageUrl) }
        dialog.show(childFragmentManager, "FSIDF")
        app.core.common.base.analytics.firebase.EventLogger.INSTANCE.logEventWithParams(
            app.core.common.base.analytics.firebase.AnalyticsEvent.PROFILE_PICTURE_TOUCH,
            com.obbetra.bora.common.analysis.firebase.parameters.HakunaId(user.hakunaId),
            com.obbetra.bora.common.analysis.firebase.parameters.UserId(user.userId)
        )
    }

    /** The action button tapped by a logged-in user (ProfileOpenClickListener): follows the shown user. */
    fun onActionButtonClick() = followProfile(this)

    override fun onDestroyView() {
        (parentFragment as? DismissListener ?: activity as? DismissListener)
            ?.onDismissed(if (userInfoChanged || sendUserInfo) binding.userInfo else null)
        super.onDestroyView()
    }

    /** The room's guest invitations by slot (the parent live room's GuestInvitationManager). */
    fun getGuestInvitationViewModel(): app.live.room.GuestInvitationManager =
        androidx.lifecycle.ViewModelProvider(requireParentFragment(), viewModelFactory).get(app.live.room.GuestInvitationManager::class.java)

    /** The room's publisher slots and slot layout (the parent live room's LiveRoomSlots). */
    fun getSlotListViewModel(): app.live.event.message.LiveRoomSlots =
        androidx.lifecycle.ViewModelProvider(requireParentFragment(), viewModelFactory).get(app.live.event.message.LiveRoomSlots::class.java)

    companion object {
        private const val ARG_USER_INFO = "userInfo"
        private const val ARG_PATH = "path"
        private const val ARG_SHOW_MENU = "showMenu"
        private const val ARG_ROOM_ID = "roomId"
        private const val ARG_PARTICIPANT_ID = "participantId"
        private const val ARG_HOST_PARTICIPANT_ID = "hostParticipantId"
        private const val ARG_MY_ID = "myId"

        /** The popup for a user outside a live room; path is where it was opened from. */
        @JvmStatic
        @JvmOverloads
        fun create(userInfo: UserInfo, path: Int = 0, showMenu: Boolean = true): BaseDialogFragment =
            ProfilePopupDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_USER_INFO, userInfo)
                    putInt(ARG_PATH, path)
                    putBoolean(ARG_SHOW_MENU, showMenu)
                }
            }

        /** The popup for a participant of a live room, seen by myId. */
        @JvmStatic
        fun newInstance(userInfo: UserInfo, roomId: Long, participantId: String?, hostParticipantId: String?,
                        myId: String?): BaseDialogFragment =
            ProfilePopupDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_USER_INFO, userInfo)
                    putLong(ARG_ROOM_ID, roomId)
                    putString(ARG_PARTICIPANT_ID, participantId)
                    putString(ARG_HOST_PARTICIPANT_ID, hostParticipantId)
                    putString(ARG_MY_ID, myId)
                }
            }

        @JvmStatic
        fun getBinding(fragment: ProfilePopupDialogFragment): ProfilePopupBinding = fragment.binding

        /** Shows the user in the card, the follow state with it. */
        @JvmStatic
        fun bindUserInfo(fragment: ProfilePopupDialogFragment, userInfo: UserInfo) {
            fragment.binding.setUserInfo(userInfo)
        }

        /** The gender label: "♀" or "♂", nothing for any other value. */
        @JvmStatic
        fun setGender(view: TextView, gender: String?) {
            view.text = when (gender) {
                "F" -> "\u2640"
                "M" -> "\u2642"
                else -> ""
            }
        }

        /** Follows the user, or unfollows one already followed (FriendApi). */
        @JvmStatic
        fun followProfile(fragment: ProfilePopupDialogFragment) {
            val user = fragment.binding.userInfo ?: return
            val api = ApiClient.createApi(FriendApi::class.java)
            (if (user.following) api.unfollowUser(user.hakunaId)
            else api.followUser(FriendshipCreateRequest(user.hakunaId, fragment.roomId))
                .doOnSuccess(FollowEventLogger<Any>(fragment, user.hakunaId) as Consumer<UserInfo>))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(FollowPendingConsumer<Any>(fragment) as Consumer<io.reactivex.disposables.Disposable>)
                .doFinally(DelayedPopupAction(0, fragment))
                .doFinally(DelayedPopupAction(1, fragment))
                .takeUntil(fragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW).firstOrError())
                .subscribe(ProfileFollowConsumer<Any>(fragment), ProfileFetchErrorConsumer<Any>(fragment, user))
        }

        /** Asks, then blocks the user (BlockApi); the card then shows the user unfollowed. */
        @JvmStatic
        fun confirmBlock(fragment: ProfilePopupDialogFragment) {
            val activity = fragment.activity ?: return
            Dialogs.confirm(activity, fragment.getString(R.string.profile_option_block), null, true,
                fragment.getString(android.R.string.ok), fragment.getString(android.R.string.cancel))
                .filter { it }
                .flatMap(BlockUserFunction<Any, Any>(fragment, activity) as Function<Boolean, Maybe<Any>>)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(fragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW).firstElement())
                .subscribe(BlockDoneHandler<Any>(fragment, activity), BlockErrorHandler(fragment, activity))
        }

        /** Asks, then sends the participant out of the room (the room's banUser); a manager's expel is logged. */
        @JvmStatic
        fun confirmDismiss(fragment: ProfilePopupDialogFragment, manager: Boolean) {
            val activity = fragment.activity ?: return
            val room = fragment.parentFragment as? LiveRoomRepository ?: return
            Dialogs.confirm(activity, fragment.getString(R.string.profile_option_dismiss), null, true,
                fragment.getString(android.R.string.ok), fragment.getString(android.R.string.cancel))
                .filter { it }
                .flatMap(ProfileFollowAction<Any, Any>(fragment, activity, room) as Function<Boolean, Maybe<Any>>)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewerExpelConsumer<Any>(fragment, manager), ProfileErrorConsumer<Any>(fragment, activity))
        }

        @JvmStatic
        fun appointManager2(fragment: ProfilePopupDialogFragment) = changeManager(fragment, true)

        @JvmStatic
        fun dismissManager2(fragment: ProfilePopupDialogFragment) = changeManager(fragment, false)

        private fun changeManager(fragment: ProfilePopupDialogFragment, appoint: Boolean) {
            val activity = fragment.activity ?: return
            val roomId = fragment.roomId ?: return
            val participantId = fragment.participantId ?: return
            val api = ApiClient.createApi(LiveRoomApi::class.java)
            (if (appoint) api.appointManager(roomId, participantId).doOnComplete(HostAppointLogger(fragment, roomId))
            else api.dismissManager(roomId, participantId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    refreshViewerList(fragment, null)
                    fragment.dismiss()
                }, if (appoint) ManagerAppointErrorHandler<Throwable>(fragment, activity)
                    else Consumer { FormatUtils.showToast(activity, R.string.error_message_common) })
        }

        /**
         * Asks for a reason and reports the user (ReportApi abuse-reports). Inside a live room the room
         * reports ([LiveRoomRepository.requestInvite]: an agent's warning, or a report with a screenshot of
         * the user's video).
         */
        @JvmStatic
        fun reportAbuse(fragment: ProfilePopupDialogFragment) {
            val context = fragment.context ?: return
            val room = fragment.parentFragment as? LiveRoomRepository
            val user = fragment.binding.userInfo
            if (fragment.roomId != null && room != null && user != null) {
                room.requestInvite(fragment.roomId, fragment.participantId ?: "", user)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ReportResultConsumer<Any>(fragment, context, user), { FormatUtils.showToast(context, R.string.error_message_common) })
                return
            }
            ReportDialogs.createReportDialog(context, fragment.roomId != null)
                .flatMapCompletable { reason ->
                    ApiClient.createApi(ReportApi::class.java).reportAbuser(
                        LiveRoomAbuseReportRequest(reason.reasonCode, fragment.profileHakunaId, fragment.roomId))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ReportButtonDisabler<Any>(fragment))
                .doFinally(ReportButtonEnabler(fragment))
                .subscribe({
                    refreshViewerList(fragment, null)
                    FormatUtils.showToast(context, R.string.abuse_report_done_from_profile)
                    fragment.dismiss()
                }, { FormatUtils.showToast(context, R.string.error_message_common) })
        }

        /** Asks the viewer list that opened the popup (path 1) to load again; a gone participant drops out. */
        @JvmStatic
        fun refreshViewerList(fragment: ProfilePopupDialogFragment, participantId: String?) {
            if (fragment.path != 1) return
            (fragment.parentFragment as? ViewerListListener)?.onViewerListChanged(participantId)
        }

        /**
         * Shows the load error (a network one as such) and closes the popup; a direct message that
         * lacks diamonds offers the diamond store instead (StoreOpener).
         */
        @JvmStatic
        fun showError(fragment: ProfilePopupDialogFragment, error: Throwable, userInfo: UserInfo) {
            val activity = fragment.activity
            val code = (error as? app.api.ApiServiceException)?.errorResponse?.code
            if (activity == null || (code != 50002 && code != 150002)) return ProfileErrorHandler<Any>(fragment).accept(error)
            Dialogs.confirm(activity, fragment.getString(R.string.not_enough_diamonds_title),
                fragment.getString(R.string.not_enough_diamonds_message), false,
                fragment.getString(R.string.not_enough_diamonds_positive), fragment.getString(R.string.button_later))
                .filter { it }
                .subscribe(app.live.room.StoreOpener<Any>(fragment, activity) as Consumer<Boolean>, Consumer { })
        }

        private fun showMenu(fragment: ProfilePopupDialogFragment) {
            val context = fragment.context ?: return
            @Suppress("UNCHECKED_CAST")
            (Dialogs.`selectItem$default`(context, fragment.menuItems, null, null, true, Dialogs.DialogStyle.Alert,
                { item: MenuItem -> item.title }, 12) as Maybe<Any>)
                .map(ProfileSelectionMapper.INSTANCE as Function<Any, () -> Unit>)
                .subscribe({ it() }, {})
        }
    }
}
