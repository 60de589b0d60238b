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
import androidx.fragment.app.activityViewModels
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
import com.obbetra.bora.common.analysis.firebase.GiftEvents
import com.obbetra.bora.common.analysis.firebase.parameters.Initiator
import com.obbetra.bora.common.analysis.firebase.parameters.Target
import com.obbetra.bora.common.api.ApiException
import app.api.ApiService
import com.obbetra.bora.common.repository.GiftRepository
import com.obbetra.bora.common.repository.UserCrownRepository
import com.obbetra.bora.common.repository.WalletRepository
import com.obbetra.bora.common.store.model.StoreEntry
import com.obbetra.bora.databinding.DialogFragmentGiftListBinding
import com.obbetra.bora.rx.android.lifecycle.LifecycleEvent
import com.obbetra.bora.rx.android.schedulers.AndroidSchedulers
import com.obbetra.bora.ui.common.ViewModelFactory
import com.obbetra.bora.ui.live.model.LiveViewModel
import com.obbetra.bora.ui.live.model.SlotViewModel
import com.obbetra.bora.ui.live.model.SpanItem
import com.obbetra.bora.ui.store.StoreWebViewActivity
import com.obbetra.bora.util.Optional
import com.obbetra.bora.util.bindUntil
import com.obbetra.bora.util.doOnScrollIdle
import com.obbetra.bora.util.dpToPx
import com.obbetra.bora.util.filterSome
import com.obbetra.bora.util.hideKeyboard
import com.obbetra.bora.util.screenWidth
import com.obbetra.bora.util.toFormattedString
import com.obbetra.bora.util.toast
import com.obbetra.bora.util.withSpanItems
import app.dialog.Dialogs
import com.obbetra.bora.view.click.ThrottledClickListener
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class GiftListDialogFragment : BaseInjectDialogFragment() {
  @Inject
  lateinit var viewModelFactory: ViewModelFactory
  private lateinit var binding: DialogFragmentGiftListBinding
  /**
   * Activity-scoped, so the selection, target and quantity are shared with the hosting activity
   * and outlive this dialog.
   */
  private val viewModel: GiftListViewModel by activityViewModels { viewModelFactory }
  private val slotViewModel: SlotViewModel by activityViewModels { viewModelFactory }
  private val liveViewModel: LiveViewModel by activityViewModels { viewModelFactory }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return Dialog(requireContext(), R.style.DialogStyle_Bottom)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val binding = DataBindingUtil.inflate<DialogFragmentGiftListBinding>(
        inflater,
        R.layout.dialog_fragment_gift_list,
        container,
        false
    )
    binding.viewModel = viewModel
    binding.slotViewModel = slotViewModel
    this.binding = binding
    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    (arguments?.getSerializable(EXTRA_SELECTED_ITEM) as GiftProductInfo?)
        ?.let { viewModel.selectedItem = it }

    binding.fromProfile = arguments?.getBoolean(EXTRA_FROM_PROFILE) ?: false

    // The own participant can't be the gift target
    viewModel.target = (arguments?.getSerializable(EXTRA_SELECTED_TARGET) as? LiveRoomParticipantInfo)
        ?.takeIf { it.participantId != slotViewModel.liveRoomState.myParticipantId }

    slotViewModel.observeParticipants()
        .observeOn(AndroidSchedulers.main())
        .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
        .subscribe({ viewModel.participants = it }, { Timber.e(it) })

    // Diamond updates are dropped while the fragment is not attached or is being removed.
    WalletRepository.diamonds.observe()
        .filter { isAdded }
        .filter { !isRemoving }
        .observeOn(AndroidSchedulers.main())
        .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
        .subscribe({ viewModel.diamonds = it }, { Timber.e(it) })
    // Refresh runs after the subscription is in place, so the fetched balance reaches the view
    // model.
    WalletRepository.diamonds.refresh()

    binding.dimBackground.setOnClickListener { dismiss() }

    // Only non-hosts get the diamond balance as a shortcut to the store.
    if (!slotViewModel.isHost) {
      binding.myDiamond.setOnClickListener { openStore() }
    }

    listOf(binding.quantity2 to 2, binding.quantity3 to 3, binding.quantity4 to 4).forEach { (layout, quantity) ->
      layout.setOnClickListener { viewModel.quantity = quantity }
    }

    // Taps within 500 ms of a send are dropped, and taps with no selected item are filtered out.
    binding.send.clicks()
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .map {
          Optional(viewModel.selectedItem)
        }
        .filterSome()
        .observeOn(AndroidSchedulers.main())
        .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
        .subscribe({ sendGift(it) }, { Timber.e(it) })

    binding.crownInfoPanel.setOnClickListener(
        ThrottledClickListener({ viewModel.toggleCrownInfo() }, 500L, 500L)
    )

    with(binding.giftList) {
      val isLayoutRtl = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
      val giftListAdapter = GiftListAdapter(4, viewModel)
      GiftRepository.observe(true)
          .observeOn(AndroidSchedulers.main())
          .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
          .subscribe({ products ->
            giftListAdapter.submitList(products)
            // With reverseLayout, position 0 sits at the right edge; scrolling there after every
            // update keeps the first gifts in view.
            if (isLayoutRtl) scrollToPosition(0)
          }, { Timber.e(it) })

      adapter = giftListAdapter
      setHasFixedSize(true)
      layoutManager = object : LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false) {
        init {
          reverseLayout = isLayoutRtl
        }

        // Four items share the screen width left after the paddings and the dialog's outside margins
        private fun itemWidth(): Int {
          val availableWidth = (screenWidth() - paddingStart - paddingEnd).toFloat()
          val outsideMargin = this@with.context.resources.getDimension(R.dimen.bottom_dialog_outside_margin)
          // Example: width 1080 with no padding and an outside margin of 24 gives (1080 - 48) / 4
          // = 258 per item.
          return ((availableWidth - outsideMargin * 2) / 4).toInt()
        }

        override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
            super.generateDefaultLayoutParams().apply {
              // Item margins come out of the item width, so four items plus their margins still
              // fit the row.
              width = itemWidth() - marginStart - marginEnd
            }

        override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams =
            super.generateLayoutParams(c, attrs).apply {
              width = itemWidth() - marginStart - marginEnd
            }

        override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams =
            super.generateLayoutParams(lp).apply {
              width = itemWidth() - marginStart - marginEnd
            }
      }
      doOnScrollIdle { }
    }

    binding.pageIndicator.setRecyclerView(binding.giftList)
    binding.pageIndicator.setPageColumn(4)

    UserCrownRepository.userCrown.refresh()

    // The empty inclusive span at 0 colors the length that gets inserted in front of it
    val maxLengthText = SpannableStringBuilder("/" + 25.toFormattedString())
    maxLengthText.setSpan(
        ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.white, null)),
        0, 0, Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )

    binding.voiceMessage.textChanges()
        .map { it.length }
        .distinctUntilChanged()
        .observeOn(AndroidSchedulers.main())
        .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
        .subscribe({ length ->
          viewModel.voiceMessageLengthText = SpannableStringBuilder(maxLengthText).insert(0, length.toString())
        }, { Timber.e(it) })

    binding.voiceMessage.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
      viewModel.isVoiceMessageFocused = hasFocus
    }

    binding.textClear.setOnClickListener { binding.voiceMessage.setText("") }
  }

  override fun onStart() {
    super.onStart()
    // The flag is set on every start and cleared on dismiss.
    liveViewModel.isGiftListShown = true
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
    // The keyboard opened for the voice message is hidden before the dialog goes away.
    activity?.hideKeyboard(binding.root)
    liveViewModel.isGiftListShown = false
    super.onDismiss(dialog)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  private fun openStore() {
    activity?.run {
      startActivity(StoreWebViewActivity.newIntent(this, StoreEntry.GIFT))
    }
  }

  private fun onSendGiftFailed(error: ApiException) {
    // A detached fragment shows no feedback.
    val context = context ?: return
    // Banned words take priority; the error code is only checked when none come back.
    val bannedWordsString = error.joinBannedWords(getString(R.string.comma_for_list_separator))
    if (bannedWordsString.isNotEmpty()) {
      context.toast(getString(R.string.contains_banned_words_common, bannedWordsString))
    } else {
      when (error.errorResponse?.code) {
        // Only a positive answer opens the store, and the dialog stops emitting once the view is
        // destroyed.
        50002 -> Dialogs.confirm(
            context,
            getString(R.string.not_enough_diamonds_title),
            getString(R.string.not_enough_diamonds_message),
            positive = getString(R.string.not_enough_diamonds_positive),
            negative = getString(R.string.button_later)
        )
            .filter { it }
            .bindUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
            .observeOn(AndroidSchedulers.main())
            .subscribe({ openStore() }, { Timber.e(it) })
        30008 -> context.toast(R.string.failed_to_send_gift_no_gift_target)
        60002 -> context.toast(R.string.error_send_gift_no_valid_character)
        // The product list is reloaded and the cached products cleared before the failure toast.
        60001 -> {
          GiftRepository.products.refresh()
          viewModel.giftProducts = null
          context.toast(R.string.failed_to_send_gift)
        }
        30006 -> context.toast(R.string.liveroom_failed_reason_not_participant)
        else -> context.toast(R.string.failed_to_send_gift)
      }
    }
  }

  private fun sendGift(item: GiftProductInfo) {
    // With no target, sending does nothing.
    val participant = viewModel.target ?: return
    val initiator = when {
      slotViewModel.isHost -> Initiator.HOST
      slotViewModel.isGuest -> Initiator.GUEST
      else -> Initiator.VIEWER
    }
    val target = Target.from(slotViewModel, participant)
    // A voice message only goes with supporting gifts sent to the host
    val withVoiceMessage = viewModel.supportsVoiceMessage(item) && target == Target.HOST
    // A message of only whitespace is rejected here, while an empty one passes and the gift goes
    // out without a message.
    if (withVoiceMessage && viewModel.voiceMessage.isNotEmpty() && viewModel.voiceMessage.isBlank()) {
      activity?.toast(R.string.error_send_gift_no_valid_character)
      return
    }
    val voiceMessage = viewModel.voiceMessage
    // The message field is null unless the gift takes a voice message, goes to the host and the
    // text is not blank.
    val request = DiamondGiftRequest(
        item.itemId,
        if (withVoiceMessage && !viewModel.voiceMessage.isBlank()) voiceMessage else null
    )
    ApiService.get(LiveRoomApi::class.java)
        .sendGift(slotViewModel.liveRoomState.room.roomId, participant.participantId, request)
        .observeOn(AndroidSchedulers.main())
        .bindUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
        .doOnSubscribe { binding.send.isEnabled = false }
        .doFinally { binding.send.isEnabled = true }
        .doOnSuccess { viewModel.onGiftSent(request) }
        .subscribe({
          GiftEvents.logSendGift(initiator, target, item, participant, request)
          dismiss()
        }, { error ->
          if (error is ApiException) onSendGiftFailed(error)
        })
  }

  companion object {
    private const val EXTRA_SELECTED_ITEM = "selectedItem"
    private const val EXTRA_FROM_PROFILE = "fromProfile"
    private const val EXTRA_SELECTED_TARGET = "selectedTarget"

    /**
     * Item and target may be null; a target equal to the own participant is dropped when the
     * dialog is set up.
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

    @JvmStatic
    fun setExpInfoText(v: SimpleDraweeSpanTextView, userCrownInfo: UserCrownInfo) {
      // The exp still needed toward the next crown, e.g. next 1000, current crown 400, exp 250
      // gives 350; a missing current crown counts as 0.
      val remainExp = userCrownInfo.nextCrown?.requiredExp?.let { nextRequiredExp ->
        nextRequiredExp - (userCrownInfo.crown?.requiredExp ?: 0L) - userCrownInfo.exp
      }
      val nextCrown = userCrownInfo.nextCrown
      // Without a next crown or its required exp, the final-crown text is shown.
      if (nextCrown != null && remainExp != null) {
        val iconSize = dpToPx(14)
        val text = TextUtils.expandTemplate(
            v.context.getString(R.string.gift_crown_exp_left),
            remainExp.toFormattedString(true),
            nextCrown.name.withSpanItems(
                v.context,
                SpanItem.Image(nextCrown.imageUrl, iconSize, iconSize, 0f),
                SpanItem.Space(dpToPx(2))
            )
        )
        v.setDraweeSpanStringBuilder(SpanItem.toDraweeSpanStringBuilder(v.context, text))
      } else {
        v.setText(R.string.gift_crown_exp_final)
      }
    }
  }
}
