/*
 * Runs the screen shown before a broadcast starts: it collects room settings, shows a camera
 * preview through a renderer handle supplied by the parent, and sends the room-creation request.
 * Most settings go through SharedPreferences. Click listeners write values to keys, and
 * subscriptions made in onActivityCreated read those keys back and push each value into the view
 * model or the preview. Those subscriptions end at DESTROY_VIEW, and onDestroyView detaches and
 * releases the renderer. Java click helpers reach private members through the companion's static
 * bridges.
 */
package com.obbetra.bora.ui.main.start

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.galtedor.bora.api.client.model.LiveRoomCreateRequest
import com.jakewharton.rxbinding3.view.clicks
import com.obbetra.bora.R
import app.databinding.VideoSizeConfig as VideoConfig
import com.obbetra.bora.base.app.BaseInjectFragment
import com.obbetra.bora.common.login.LoginManager
import app.feature.streams.ProfileCache as ProfileRepository
import app.ui.binding.StartLiveBinding as FragmentStartLiveBinding
import app.ui.slot.SlotLayout
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2 as LifecycleEvent
import app.shared.base.reactive.android.schedulers.SchedulerProvider as AndroidSchedulers
import app.activity.ActivityLauncher
import com.obbetra.bora.support.SystemInsetsProvider
import app.activity.LambdaClickListener as ThrottledClickListener
import app.live.room.LiveRoomRepository2.INSTANCE as LiveRoomRepository
import app.live.room.BeautyEffectPresenter as MirrorViewModel
import com.obbetra.bora.ui.live.RendererHandle
import com.obbetra.bora.ui.live.RendererHandleProvider
import com.obbetra.bora.ui.main.MainFrameFragment
import com.obbetra.bora.ui.main.RoomInfoEditor
import app.live.audience.StartLiveSettings as StartLiveViewModel
import app.live.audience.FriendPreviewAdapter as PrivateAudienceAdapter
import app.live.audience.SelectedFollowersConsumer
import app.live.audience.StartLiveErrorMapper
import app.live.room.LiveRoomRepository2
import app.ui.common.RoomNavigationRequest
import app.ui.common.RoomNavigationViewModel
import androidx.lifecycle.ViewModelProvider
import com.obbetra.bora.ui.live.model.EnterRoomInfo
import unnamed.StartLiveClickListener
import unnamed.StartLiveClickListener2
import android.content.Context
import com.obbetra.bora.ui.widget.SpacingItemDecoration
import app.data.StatusBarStyle
import com.obbetra.bora.util.bindUntil
import app.data.dpToPx
import com.obbetra.bora.util.filterNotEmpty
import com.obbetra.bora.util.preference.observeString
import com.obbetra.bora.util.resolutionFor
import com.obbetra.bora.util.setStatusBarStyle
import com.obbetra.bora.util.showToast
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.Serializable
import timber.log.Timber

/**
 * RoomInfoEditor lets another component push an edited title and welcome message into this screen
 * through applyRoomInfo.
 */
class StartLiveFragment : BaseInjectFragment(), RoomInfoEditor {

    companion object {
        /**
         * The class is top-level, so canonicalName is never null here; the same string serves as
         * the fragment tag and the back-stack name.
         */
        val TAG: String = requireNotNull(StartLiveFragment::class.java.canonicalName)

        /**
         * Does nothing if the main frame fragment is not in this manager; it is hidden rather than
         * replaced, and popping the back stack entry reverses both operations, re-showing it.
         */
        fun show(fm: FragmentManager) {
            val mainFragment = fm.findFragmentByTag(MainFrameFragment.TAG) ?: return
            fm.beginTransaction().apply {
                hide(mainFragment)
                add(R.id.fragment_container, StartLiveFragment(), TAG)
                addToBackStack(TAG)
                commit()
            }
        }

        // For the screen's Java click handlers (StartLiveClickListener, StartLiveClickHandler,
        // SelectedFollowersConsumer).
        @JvmStatic
        fun getViewModelOf(fragment: StartLiveFragment): StartLiveViewModel = fragment.viewModel

        /**
         * Each bridge only forwards to a private member, so Java callers get the same behaviour as
         * the fragment's own listeners.
         */
        @JvmStatic
        fun saveCameraOn(fragment: StartLiveFragment, cameraOn: Boolean) = fragment.setCameraOn(cameraOn)

        @JvmStatic
        fun createRoom(fragment: StartLiveFragment) = fragment.createLiveRoom()

        @JvmStatic
        fun onPrivateRoomClick(fragment: StartLiveFragment) = fragment.openPrivateAudienceSelect()

        /** The screen's binding, for the private audience helpers (PrivateAudienceListUpdater, PrivateAudienceTouchListener). */
        @JvmStatic
        fun getBinding(fragment: StartLiveFragment): FragmentStartLiveBinding = fragment.binding

        /** Applies a picked slot layout to the preview (PrivateAudienceSelectConsumer). */
        @JvmStatic
        fun applyResolution(fragment: StartLiveFragment, slotLayout: SlotLayout) = fragment.applySlotLayout(slotLayout)
    }

    /**
     * Title, welcome message and camera keys go through this instance, while slot layout and guest
     * mode go through viewModel.preference; it must be set before onActivityCreated reads it.
     */
    lateinit var preference: SharedPreferences

    /**
     * Assigned in onCreateView, so getBinding called before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentStartLiveBinding

    /**
     * Null until onActivityCreated, so applySlotLayout skips positioning the layer when it runs
     * earlier.
     */
    private var renderer: RendererHandle? = null

    val viewModel: StartLiveViewModel by injectViewModels()

    /**
     * Activity-scoped, so it is shared with other fragments of the activity; mirror is obtained
     * from it once per fragment instance and reused.
     */
    private val mirrorViewModel: MirrorViewModel by injectActivityViewModels()

    private val mirror by lazy { mirrorViewModel.obtainMirror() }

    /**
     * share() lets the back-press subscription and every abort signal built in createLiveRoom use
     * one upstream click listener instead of each subscribing separately.
     */
    private val cancelButtonClickObservable by lazy { binding.cancelButton.clicks().share() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_start_live, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Kept in a field so applySlotLayout can position its layer and onDestroyView can release
        // it.
        val rendererHandle = getParentInterface(RendererHandleProvider::class.java).getRendererHandle()
        renderer = rendererHandle
        mirror.cameraPreview.setRenderer(rendererHandle.layer())
        // binding.viewModel was set in onCreateView, so checkNotNull does not fail here.
        mirror.cameraPreview.setCameraEnabled(checkNotNull(binding.viewModel).isCameraOn())

        val startViewModel = viewModel
        val destroyViewSignal = getLifecycleSignal(LifecycleEvent.DESTROY_VIEW)

        // Without a saved title, fall back to one derived from the profile
        val savedTitle = preference.getString("start_live_room_title", null)
        // Only when no title is stored, the first non-empty profile display name is written to the
        // title key; the observer below then forwards it to the view model like any other title
        // change.
        if (savedTitle.isNullOrBlank()) {
            ProfileRepository.observeProfile(false)
                .map { response ->
                    response.value?.displayName.orEmpty()
                }
                .filterNotEmpty()
                .firstOrError()
                .observeOn(AndroidSchedulers.main())
                .bindUntil(destroyViewSignal)
                .subscribe({ defaultTitle ->
                    preference.edit { putString("start_live_room_title", defaultTitle) }
                }, { Timber.e(it) })
        }

        // Each title value under this key, with an empty default, reaches setTitle on the main
        // thread until the view is destroyed.
        preference
            .observeString("start_live_room_title", "")
            .observeOn(AndroidSchedulers.main())
            .takeUntil(destroyViewSignal)
            .subscribe({ startViewModel.setTitle(it) }, { Timber.e(it) })

        preference
            .observeString("start_live_room_welcome_message", "")
            .observeOn(AndroidSchedulers.main())
            .takeUntil(destroyViewSignal)
            .subscribe({ startViewModel.setWelcomeMessage(it) }, { Timber.e(it) })

        // A stored name that is not a SlotLayout constant makes valueOf throw, which ends this
        // subscription through the error handler.
        startViewModel.preference
            .observeString("start_live_slot_layout", SlotLayout.ONE_GUEST.name)
            .map { SlotLayout.valueOf(it) }
            .observeOn(AndroidSchedulers.main())
            .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
            .subscribe({ applySlotLayout(it) }, { Timber.e(it) })

        // When the fragment is no longer attached, none of the listeners below are set up.
        val context = context ?: return

        binding.makeRoom.setOnClickListener(ThrottledClickListener({ createLiveRoom() }, 500L, 500L))
        // Toggles from the current view-model state; setCameraOn both stores the flag and switches
        // the preview.
        binding.cameraButton.setOnClickListener { setCameraOn(!viewModel.isCameraOn()) }
        binding.roomKeywordButton.setOnClickListener { viewModel.selectKeyword(context) }
        binding.title.setOnClickListener { viewModel.editTitle() }
        binding.welcomeMessage.setOnClickListener { viewModel.editWelcomeMessage() }
        // Only flips the stored flag (default false); createLiveRoom reads it when building the
        // request.
        binding.guestModeButton.setOnClickListener {
            val guestMode = viewModel.preference.getBoolean("start_live_room_guest_mode", false)
            viewModel.preference.edit { putBoolean("start_live_room_guest_mode", !guestMode) }
        }

        cancelButtonClickObservable
            .observeOn(AndroidSchedulers.main())
            .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
            .subscribe({ activity?.onBackPressed() }, { Timber.e(it) })

        // The buttons only store the layout name; the slot-layout observer above is what applies
        // it to the preview and renderer.
        for ((button, slotLayout) in listOf(
            binding.slotLayoutNoGuestButton to SlotLayout.NO_GUEST,
            binding.slotLayoutOneGuestButton to SlotLayout.ONE_GUEST,
            binding.slotLayoutTwoGuestButton to SlotLayout.TWO_GUEST,
            binding.slotLayoutThreeGuestButton to SlotLayout.THREE_GUEST
        )) {
            button.setOnClickListener {
                viewModel.preference.edit { putString("start_live_slot_layout", slotLayout.name) }
            }
        }

        // The list is horizontal and reversed, so the 6dp gap goes on the left in right-to-left
        // layouts and on the right otherwise.
        val isRtl = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        binding.privateAudienceList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
        binding.privateAudienceList.addItemDecoration(
            if (isRtl) SpacingItemDecoration(left = 6.dpToPx())
            else SpacingItemDecoration(right = 6.dpToPx())
        )
        val privateAudienceAdapter = PrivateAudienceAdapter()
        binding.privateAudienceList.adapter = privateAudienceAdapter
        // hide() keeps the subject from being cast back and fed from here; every emitted list
        // replaces the adapter's contents through submitList.
        viewModel.privateRoomFollowersSubject.hide()
            .observeOn(AndroidSchedulers.main())
            .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
            .subscribe({ privateAudienceAdapter.submitList(it) }, { Timber.e(it) })

        binding.privateAudienceContainer.setOnClickListener(
            ThrottledClickListener({ openPrivateAudienceSelect() }, 500L, 500L)
        )
        // The layout may lack a beauty button, in which case no listener is attached.
        requireView().findViewById<View>(R.id.beauty_button)?.setOnClickListener(StartLiveClickListener(3, this))
        // Touches on the container are forwarded so the list can scroll; returning false lets the
        // container still handle the event as a click.
        binding.privateAudienceContainer.setOnTouchListener { _, event ->
            binding.privateAudienceList.onTouchEvent(event)
            false
        }

        // With no insets available, binding.insets keeps whatever value it already had.
        getParentInterface(SystemInsetsProvider::class.java).getSystemInsets()?.let {
            binding.insets = it
        }
    }

    /**
     * Nothing changes until the returned Completable is subscribed; the setters then run on the
     * subscribing thread.
     */
    override fun applyRoomInfo(title: String, welcomeMessage: String, notice: String?): Completable =
        Completable.fromAction {
            viewModel.setTitle(title)
            viewModel.setWelcomeMessage(welcomeMessage)
        }

    override fun onStart() {
        super.onStart()
        // Set on every start, so the style comes back after another screen changes it.
        activity?.setStatusBarStyle(StatusBarStyle.TRANSPARENT_DARK)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The preview drops its reference to the layer before the handle is released.
        mirror.cameraPreview.setRenderer(null)
        renderer?.release()
    }

    private fun setCameraOn(cameraOn: Boolean) {
        preference.edit { putBoolean("start_live_room_camera_on", cameraOn) }
        mirror.cameraPreview.setCameraEnabled(cameraOn)
    }

    private fun openPrivateAudienceSelect() {
        // Without a cached profile nothing happens. An ACTION_CREATE_PRIVATE_ROOM restriction,
        // matched case-sensitively, blocks the picker and shows its message. Otherwise the picker
        // opens with the current audience and passes its result to onPrivateAudienceResult.
        val profile = ProfileRepository.cachedProfile() ?: return
        val restriction = profile.authorization.restrictedActions.firstOrNull {
            it.type.equals("ACTION_CREATE_PRIVATE_ROOM", ignoreCase = false)
        }
        if (restriction == null) {
            val activity = activity ?: return
            val followers = viewModel.privateAudience()
            val intent = Intent(activity, PrivateAudienceSelectActivity::class.java)
            intent.putExtra("selected_followers", followers as Serializable)
            (ActivityLauncher.startForResult(ActivityLauncher.create(activity), intent, null, null, 0) as Single<Any>)
                .subscribe({ result -> viewModel.onPrivateAudienceResult(result) }, { Timber.e(it) })
            return
        }
        context?.showToast(restriction.message)
    }

    private fun applySlotLayout(slotLayout: SlotLayout) {
        // The binding re-reads the stored layout (its field 242), as StartLiveClickListener2 has it.
        viewModel.notifyChanged(242)
        // If stream info is missing or has no resolution for this layout's apiValue, the default
        // profile size is used instead.
        val videoStreamInfo = LoginManager.videoStreamInfo
        val resolution = videoStreamInfo?.resolutionFor(1, slotLayout.apiValue)
        val size = if (resolution != null) {
            Size(resolution.width, resolution.height)
        } else {
            VideoConfig.defaultProfile.get().size
        }
        mirror.resolution.update(Size(size.width, size.height))

        // Without a slot rect the resolution is still updated, but the layer keeps its previous
        // bounds.
        val slotRect = slotLayout.slotRect(1, false) ?: return
        renderer?.let {
            it.layer().setBounds(slotRect.left, slotRect.top, slotRect.right, slotRect.bottom)
        }
    }

    private fun createLiveRoom() {
        // Re-entry guard; the flag is set only after the activity check, so an early return cannot
        // leave it stuck, and doFinally clears it.
        if (viewModel.isCreatingRoom) return
        val activity = activity ?: return
        viewModel.isCreatingRoom = true

        // Trim the title and collapse leading or repeated whitespace
        val title = binding.title.text.trim().toString().replace(Regex("^\\s+|\\s{2,}"), " ")
        val cameraOn = viewModel.isCameraOn()
        val guestMode = viewModel.preference.getBoolean("start_live_room_guest_mode", false)
        val keywordId = viewModel.keyword?.keywordId
        val welcomeMessage = viewModel.getWelcomeMessage()
        val notice = viewModel.preference.getString("live_room_notice", null)
        // isPrivate is true exactly when at least one follower was picked; the ids come from the
        // same list.
        val isPrivate = viewModel.privateAudience().isNotEmpty()
        val privateAudienceIds = viewModel.privateAudience().map { it.hakunaId }
        // Uses the same ONE_GUEST default as the slot-layout observer, so the request matches what
        // the preview shows.
        val slotLayout = SlotLayout.valueOf(
            viewModel.preference.getString("start_live_slot_layout", SlotLayout.ONE_GUEST.name)!!
        ).apiValue
        // For a title typed as "  Hi   there ", trim gives "Hi   there" and the regex collapses
        // the run to "Hi there".
        val request = LiveRoomCreateRequest(
            title, cameraOn, guestMode, slotLayout, null,
            keywordId, welcomeMessage, notice, isPrivate, privateAudienceIds
        )
        Timber.d("request = $request")

        // Drop the request once the screen goes away or the user cancels
        val abortSignal = Observable.ambArray<Any>(
            observeVisible().filter { !it },
            getLifecycleSignal(LifecycleEvent.STOP),
            getLifecycleSignal(LifecycleEvent.DESTROY_VIEW),
            cancelButtonClickObservable
        )
        // On success the trimmed title is stored for the next visit. doFinally runs on success,
        // error or disposal, so an aborted request also clears isCreatingRoom.
        LiveRoomRepository.observeCreateRoom(request)
            .doOnSuccess { preference.edit { putString("start_live_room_title", request.title) } }
            .doFinally { viewModel.isCreatingRoom = false }
            .observeOn(AndroidSchedulers.main())
            .bindUntil(abortSignal)
            .subscribe({ liveRoom ->
                mirrorViewModel.onLiveRoomCreated(liveRoom, request)
            }, { error ->
                activity.showToast(error.message)
            })
    }

    // The room detail dialog (in the child fragment manager), focused on the title, the welcome
    // message or, with the keyboard hidden first, the keyword.
    private fun StartLiveViewModel.editTitle() = StartLiveClickListener(1, this@StartLiveFragment).onClick(binding.title)

    private fun StartLiveViewModel.editWelcomeMessage() =
        StartLiveClickListener(2, this@StartLiveFragment).onClick(binding.welcomeMessage)

    private fun StartLiveViewModel.selectKeyword(context: Context) =
        StartLiveClickListener2(1, this@StartLiveFragment, context).onClick(binding.roomKeywordButton)

    /** The followers picked in PrivateAudienceSelectActivity become the private room's audience. */
    private fun StartLiveViewModel.onPrivateAudienceResult(result: Any) =
        SelectedFollowersConsumer<Any>(this@StartLiveFragment).accept(result)

    /**
     * Creates the room; a banned word in the saved notice clears it and retries once without it
     * (StartLiveErrorMapper).
     */
    private fun LiveRoomRepository2.observeCreateRoom(request: LiveRoomCreateRequest): Single<EnterRoomInfo> =
        createRoom(request).onErrorResumeNext(StartLiveErrorMapper(this@StartLiveFragment, request))

    /** The created room is entered through the activity's room navigation. */
    private fun MirrorViewModel.onLiveRoomCreated(room: EnterRoomInfo, request: LiveRoomCreateRequest) {
        // The view model is looked up in the activity's store, so every fragment of the activity
        // gets the same RoomNavigationViewModel instance.
        ViewModelProvider(requireActivity(), viewModelFactory).get(RoomNavigationViewModel::class.java)
            .navigate(RoomNavigationRequest.CreateRequest(room))
    }
}
