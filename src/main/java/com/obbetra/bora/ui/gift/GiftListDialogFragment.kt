/*
 * Builds the bottom-sheet gift dialog of a live room and binds it to reactive streams. The
 * arguments written by newInstance seed the activity-scoped GiftViewModel. onActivityCreated then
 * subscribes to the slot guests, action clicks, product list, crown progress and message length,
 * and every one of those subscriptions ends when the view is destroyed. sendGift posts the chosen
 * gift to the selected participant and toggles the loading state around the call. showSendError
 * turns a failed send into either a banned-words toast, a code-specific toast or a store prompt.
 * onCreateView must run first, because the later callbacks use the lateinit binding.
 */
package com.obbetra.bora.ui.gift

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.span.SimpleDraweeSpanTextView
import com.galtedor.bora.api.client.model.DiamondGiftRequest
import com.galtedor.bora.api.client.model.GiftProductInfo
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo
import com.galtedor.bora.api.client.model.UserCrownInfo
import com.galtedor.bora.api.client.service.LiveRoomApi
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import com.obbetra.bora.common.analysis.firebase.parameters.Initiator
import com.obbetra.bora.common.analysis.firebase.parameters.Target
import app.api.ApiClient
import app.api.ApiServiceException
import app.analytics.live.PurchaseEntrance
import app.activity.LambdaClickListener
import app.data.DisplayKt
import app.feature.streams.GiftProductCache
import app.feature.streams.UserCrownStreams
import app.gift.progress.CharSequenceLengthMapper
import app.gift.progress.CrownExpMapper
import app.gift.progress.CurrentParticipantConsumer
import app.gift.progress.ExpAnimationMapper
import app.gift.progress.FocusChangeHandler
import app.gift.progress.GiftErrorConsumer
import app.gift.progress.GiftListAdapter
import app.gift.progress.GiftListUpdater
import app.gift.progress.GiftSelectedConsumer
import app.gift.progress.GiftSendErrorConsumer
import app.gift.progress.GiftSendSuccessConsumer
import app.gift.progress.GiftViewModel
import app.gift.progress.HideLoadingAction
import app.gift.progress.LevelClickHandler
import app.gift.progress.ProgressUpdater
import app.gift.progress.SelectedGiftMapper
import app.gift.progress.ShowLoadingConsumer
import app.gift.progress.VoiceCountUpdater
import app.live.event.message.LiveRoomSlots
import app.live.event.message.LiveRoomViewModel
import app.review.prompt.ReviewPreferences
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import app.ui.binding.GiftDialogBindingImpl
import com.obbetra.bora.ui.store.StoreWebViewActivity
import app.dialog.Dialogs
import shared.helper.android.data.format.common.util.FormatUtils
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The gift list of a live room: the gifts (pages of four), the target picker of the room's slots,
 * the own diamonds, the crown progress and, for voice gifts to the host, a message. Sending goes
 * through LiveRoomApi.sendGift; the helpers in app.gift.progress carry the steps.
 */
class GiftListDialogFragment : BaseInjectDialogFragment() {
  @Inject
  lateinit var reviewPreferences: ReviewPreferences

  /**
   * Assigned only in onCreateView; onActivityCreated and onDismiss read it, so calling either
   * before the view exists throws UninitializedPropertyAccessException.
   */
  lateinit var binding: GiftDialogBindingImpl

  /**
   * Activity-scoped, so the selection, target and message are shared with the hosting activity
   * and outlive this dialog.
   */
  val giftViewModel: GiftViewModel by lazy { ViewModelProvider(requireActivity(), viewModelFactory).get(GiftViewModel::class.java) }
  /**
   * Scoped to the parent fragment, so requireParentFragment throws IllegalStateException if this
   * dialog is shown from an activity instead of as a child fragment.
   */
  val slotViewModel: LiveRoomSlots by lazy { ViewModelProvider(requireParentFragment(), viewModelFactory).get(LiveRoomSlots::class.java) }
  val liveViewModel: LiveRoomViewModel by lazy { ViewModelProvider(requireActivity(), viewModelFactory).get(LiveRoomViewModel::class.java) }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // The bottom style sets the look; the window's size and gravity are applied later in onStart.
    return Dialog(requireContext(), R.style.DialogStyle_Bottom)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // attachToRoot is false because the DialogFragment adds the returned root view itself.
    val binding = DataBindingUtil.inflate<GiftDialogBindingImpl>(
        inflater,
        R.layout.dialog_fragment_gift_list,
        container,
        false
    )
    // Both models are handed to the layout so its data-binding expressions read the gift state and
    // slot header directly.
    binding.setContentState(giftViewModel)
    binding.setHeaderModel(slotViewModel)
    this.binding = binding
    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Every subscription below uses takeUntil with this signal, so it stops with the view and is
    // created anew on the next onActivityCreated.
    val signal = getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)

    (arguments?.getSerializable(EXTRA_SELECTED_ITEM) as GiftProductInfo?)
        ?.let { giftViewModel.setSelectedItem(it) }
    (arguments?.getSerializable(EXTRA_SELECTED_TARGET) as? LiveRoomParticipantInfo)
        ?.let { giftViewModel.setSelectedTarget(it) }
    // A target given by the caller (the profile popup) stays fixed; the picker is hidden.
    binding.setLoading(arguments?.getBoolean(EXTRA_FROM_PROFILE) ?: false)

    // The own participant can't be the gift target; the first occupied slot is taken otherwise.
    slotViewModel.observeGuests()
        .observeOn(SchedulerProvider.main())
        .takeUntil(signal)
        .subscribe(CurrentParticipantConsumer<Any>(this), ErrorLog)

    // throttleFirst lets only the first click in each 500 ms window through, so a double tap
    // yields one selection. The mapper turns the click into an Optional of the selected gift,
    // which passes through FormatUtils.filterSome before reaching GiftSelectedConsumer.
    FormatUtils.filterSome(binding.actionButton.clicks()
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .map(SelectedGiftMapper(this)) as io.reactivex.Observable<app.data.optional.Optional<GiftProductInfo>>)
        .observeOn(SchedulerProvider.main())
        .takeUntil(signal)
        .subscribe(GiftSelectedConsumer(this), ErrorLog)

    binding.headerText.setOnClickListener(LambdaClickListener(LevelClickHandler(this), 500L, 500L))
    // Tapping the bottom bar opens the diamond store, the same path the not-enough-diamonds prompt
    // takes.
    binding.bottomBar.setOnClickListener { openStore() }

    with(binding.recyclerView) {
      // The direction is read once and used both for reverseLayout and by GiftListUpdater, so the
      // scrolling order and the updater agree.
      val isLayoutRtl = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
      // The 4 here has to match the divisor in itemWidth and setPageColumn(4); changing only one
      // of them breaks the page layout.
      val giftListAdapter = GiftListAdapter(4, giftViewModel)
      // Product updates are pushed into the adapter by GiftListUpdater, which is also given this
      // RecyclerView and the RTL flag.
      GiftProductCache.productsStream.observeLoader()
          .observeOn(SchedulerProvider.main())
          .takeUntil(signal)
          .subscribe(GiftListUpdater(giftListAdapter, this, isLayoutRtl, this@GiftListDialogFragment), ErrorLog)

      adapter = giftListAdapter
      // Allowed because the list's own size does not depend on how many gifts the adapter holds.
      setHasFixedSize(true)
      layoutManager = object : LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false) {
        init {
          // In right-to-left layouts the first gift is laid out at the right edge.
          reverseLayout = isLayoutRtl
        }

        // Four items share the screen width left after the paddings and the dialog's outside margins
        private fun itemWidth(): Int {
          // Example: with a screen 1080 px wide, zero padding and a 24 px outside margin, each
          // item gets (1080 - 48) / 4 = 258 px.
          val availableWidth = (DisplayKt.getScreenWidth() - paddingStart - paddingEnd).toFloat()
          val outsideMargin = this@with.context.resources.getDimension(R.dimen.bottom_dialog_outside_margin)
          return ((availableWidth - outsideMargin * 2) / 4).toInt()
        }

        override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
            super.generateDefaultLayoutParams().apply {
              // Item margins are subtracted so that each margin-inclusive item still fits its
              // quarter; with 8 px on each side, the 258 px above becomes a 242 px width.
              width = itemWidth() - marginStart - marginEnd
            }

        // Inflated and converted params are overridden the same way, so every child gets the width
        // whichever way its params were created.
        override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams =
            super.generateLayoutParams(c, attrs).apply {
              width = itemWidth() - marginStart - marginEnd
            }

        override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams =
            super.generateLayoutParams(lp).apply {
              width = itemWidth() - marginStart - marginEnd
            }
      }
    }

    // The indicator follows the recycler's scrolling and groups its items four per page.
    binding.pageIndicator.setRecyclerView(binding.recyclerView)
    binding.pageIndicator.setPageColumn(4)

    // The crown progress animates from the last shown exp to the new one.
    UserCrownStreams.userCrownStream.observeLoader()
        .concatMap(CrownExpMapper<Any, Any>(this))
        .concatMap(ExpAnimationMapper<Any, Any>(this))
        .observeOn(SchedulerProvider.main())
        .takeUntil(signal)
        .subscribe(ProgressUpdater<Any>(this), ErrorLog)

    // The empty inclusive span at 0 colors the length that gets inserted in front of it
    val maxLengthText = SpannableStringBuilder("/" + FormatUtils.formatNumber(25L, true))
    // The zero-length span covers only what gets inserted at index 0; the "/" and formatted 25
    // after it keep the view's own color.
    maxLengthText.setSpan(
        ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.white, null)),
        0, 0, Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )

    // RxBinding's textChanges emits the current text on subscribe, so the counter is filled at
    // once. distinctUntilChanged skips edits that keep the length, such as replacing one character
    // with another.
    binding.inputText.textChanges()
        .map(CharSequenceLengthMapper.INSTANCE)
        .distinctUntilChanged()
        .observeOn(SchedulerProvider.main())
        .takeUntil(signal)
        .subscribe(VoiceCountUpdater(this, maxLengthText), ErrorLog)

    binding.inputText.onFocusChangeListener = FocusChangeHandler(this)
  }

  override fun onStart() {
    super.onStart()
    // The flag is set on every start and cleared on dismiss.
    // The window fills the screen and the content sits at the bottom centre.
    dialog?.window?.let { window ->
      window.attributes = window.attributes.apply {
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.MATCH_PARENT
        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
      }
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    // The keyboard is hidden before super.onDismiss, and only while a context is still attached.
    context?.let { FormatUtils.hideKeyboard(it, binding.root) }
    super.onDismiss(dialog)
  }

  /**
   * Does nothing once the fragment is detached; PurchaseEntrance.GIFT marks the store visit as
   * coming from the gift dialog.
   */
  fun openStore() {
    activity?.run {
      startActivity(StoreWebViewActivity.createDiamondStoreIntent(this, PurchaseEntrance.GIFT))
    }
  }

  /**
   * Returns silently without a context. A non-empty banned-words list takes priority over the
   * error code. A null errorResponse, or any code not listed, falls through to the generic failure
   * toast.
   */
  fun showSendError(error: ApiServiceException) {
    val context = context ?: return
    val bannedWordsString = error.formatBannedWords(getString(R.string.comma_for_list_separator))
    if (bannedWordsString.isNotEmpty()) {
      FormatUtils.showToast(context, getString(R.string.contains_banned_words_common, bannedWordsString))
    } else {
      when (error.errorResponse?.code) {
        // filter keeps only the confirming choice, so "later" emits false and is dropped; the
        // prompt is bound to the view's destruction.
        50002 -> FormatUtils.bindUntil(Dialogs.confirm(
            context,
            getString(R.string.not_enough_diamonds_title),
            getString(R.string.not_enough_diamonds_message),
            false,
            getString(R.string.not_enough_diamonds_positive),
            getString(R.string.button_later)
        )
            .filter { it }, getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
            .observeOn(SchedulerProvider.main())
            .subscribe({ openStore() }, { Timber.e(it) })
        30008 -> FormatUtils.showToast(context, R.string.failed_to_send_gift_no_gift_target)
        60002 -> FormatUtils.showToast(context, R.string.error_send_gift_no_valid_character)
        60001 -> {
          // The cached products are cleared before the generic failure toast is shown.
          GiftProductCache.INSTANCE.clearCache()
          FormatUtils.showToast(context, R.string.failed_to_send_gift)
        }
        30006 -> FormatUtils.showToast(context, R.string.liveroom_failed_reason_not_participant)
        else -> FormatUtils.showToast(context, R.string.failed_to_send_gift)
      }
    }
  }

  fun sendGift(item: GiftProductInfo) {
    // Without a selected target no request is made and no feedback is shown.
    val participant = giftViewModel.getSelectedTarget() ?: return
    // Initiator and target are computed before the call and passed to the success consumer along
    // with the item and participant.
    val initiator = Initiator.from(slotViewModel, slotViewModel.isSelfHost())
    val target = Target.from(slotViewModel, participant)
    // A voice message only goes with voice gifts sent to the host
    val withVoiceMessage = giftViewModel.isVoiceGift(item) && target == Target.HOST
    val voiceMessage = giftViewModel.getMessage()
    // Only a whitespace-only message is rejected: "   " shows a toast and sends nothing, while an
    // empty message goes on and is sent as null.
    if (withVoiceMessage && voiceMessage.isNotEmpty() && voiceMessage.isBlank()) {
      activity?.let { FormatUtils.showToast(it, R.string.error_send_gift_no_valid_character) }
      return
    }
    // The message is attached only for a voice gift to the host with non-blank text; in every
    // other case the field is null.
    val request = DiamondGiftRequest(
        item.itemId,
        if (withVoiceMessage && !voiceMessage.isBlank()) voiceMessage else null
    )
    // The request goes to the current room and the participant's id and is observed on the main
    // thread. Loading is shown on subscribe and hidden in doFinally, whether the call succeeds,
    // fails or is disposed. GiftErrorConsumer runs on success before GiftSendSuccessConsumer.
    FormatUtils.bindWithEvent(ApiClient.createApi(LiveRoomApi::class.java)
        .sendGift(slotViewModel.enterInfo.roomInfo.roomId, participant.participantId, request)
        .observeOn(SchedulerProvider.main()), getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
        .doOnSubscribe(ShowLoadingConsumer<Any>(this))
        .doFinally(HideLoadingAction(this))
        .doOnSuccess(GiftErrorConsumer<Any>(this, request))
        .subscribe(GiftSendSuccessConsumer(this, initiator, target, item, participant, request), GiftSendErrorConsumer(this))
  }

  /**
   * Shared by the streams in onActivityCreated; it only logs, so a failing stream ends without a
   * crash.
   */
  private object ErrorLog : io.reactivex.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
      Timber.e(t)
    }
  }

  companion object {
    /**
     * newInstance writes these keys and onActivityCreated reads them back.
     */
    private const val EXTRA_SELECTED_ITEM = "selectedItem"
    private const val EXTRA_FROM_PROFILE = "fromProfile"
    private const val EXTRA_SELECTED_TARGET = "selectedTarget"

    /**
     * A null item or target is stored as null and skipped on reading, so the view model keeps
     * whatever selection it already had.
     */
    fun newInstance(
      selectedItem: GiftProductInfo?,
      selectedTarget: LiveRoomParticipantInfo?,
      fromProfile: Boolean
    ): GiftListDialogFragment {
      return GiftListDialogFragment().apply {
        arguments = Bundle().apply {
          putSerializable(EXTRA_SELECTED_ITEM, selectedItem)
          putSerializable(EXTRA_SELECTED_TARGET, selectedTarget)
          putBoolean(EXTRA_FROM_PROFILE, fromProfile)
        }
      }
    }

    /**
     * JvmStatic exposes this as a static method to Java callers.
     */
    @JvmStatic
    fun setExpInfoText(v: SimpleDraweeSpanTextView, userCrownInfo: UserCrownInfo) {
      // Remaining exp is next required minus current crown required (0 without a crown) minus exp;
      // for example, 5000 - 2000 - 1200 = 1800. It is null when there is no next crown.
      val remainExp = userCrownInfo.nextCrown?.requiredExp?.let { nextRequiredExp ->
        nextRequiredExp - (userCrownInfo.crown?.requiredExp ?: 0L) - userCrownInfo.exp
      }
      val nextCrown = userCrownInfo.nextCrown
      // With no next crown, the final-crown text is shown instead of a count.
      if (nextCrown != null && remainExp != null) {
        // expandTemplate puts the formatted count into ^1 and the next crown's name into ^2.
        val text = TextUtils.expandTemplate(
            v.context.getString(R.string.gift_crown_exp_left),
            FormatUtils.formatNumber(remainExp, true),
            nextCrown.name
        )
        v.text = text
      } else {
        v.setText(R.string.gift_crown_exp_final)
      }
    }
  }
}
