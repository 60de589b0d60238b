/*
 * Full-screen dialog for editing a live room's title, welcome message and keyword before the room
 * is created. onCreateView inflates the binding and attaches the selected-keyword view model.
 * onActivityCreated then fills both inputs from SharedPreferences, wires the click, editor-action
 * and focus listeners, and moves focus to the target given in the arguments. Text changes and
 * keyword selections arrive as Rx streams that stop when the view is destroyed. The companion's
 * static accessors let listener classes outside this class reach the binding, the view model and
 * this fragment's private helpers.
 */
package com.obbetra.bora.ui.main

import android.app.Dialog
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelLazy
import com.jakewharton.rxbinding3.widget.textChanges
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import app.activity.LambdaClickListener
import app.data.StatusBarStyle
import app.feature.streams.KeywordSelectionStore
import app.ui.binding.RoomDetailDialogBinding
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import com.obbetra.bora.ui.live.KeywordSelectDialogFragment
import app.live.event.message.SelectedKeywordViewModel
import app.ui.common.FocusAndShowKeyboard
import app.ui.common.KeywordSelectionConsumer
import app.ui.common.LengthMapper
import app.ui.common.SaveRoomClickHandler
import app.ui.common.TitleCounterConsumer
import app.ui.common.WelcomeCounterConsumer
import shared.helper.android.data.format.common.util.FormatUtils
import unnamed.ErrorLogger
import unnamed.RoomDetailClickHandler
import unnamed.RoomDetailEditorActionListener
import unnamed.RoomTextFocusListener
import javax.inject.Inject

class RoomDetailDialogFragment : BaseInjectDialogFragment() {
  /**
   * Injected before onActivityCreated runs, where it supplies the stored room title and welcome
   * message.
   */
  @Inject
  lateinit var preference: SharedPreferences

  companion object {
    const val TAG = "RoomDetailDialogFragment"

    /**
     * FocusTarget enum 타입으로 넘어온 값을 처리하게 합니다.
     */
    @JvmStatic
    fun getBindingOf(fragment: RoomDetailDialogFragment): RoomDetailDialogBinding = fragment.binding

    /**
     * Static bridge so callers outside this class can hide the keyboard and dismiss, since the
     * instance method is private.
     */
    @JvmStatic
    fun hideKeyboardAndClose(fragment: RoomDetailDialogFragment) = fragment.hideKeyboardAndClose()

    // The selected-keyword view model, for the dialog's listeners.
    @JvmStatic
    fun getViewModelOf(fragment: RoomDetailDialogFragment): SelectedKeywordViewModel = fragment.keywordViewModel

    @JvmStatic
    fun hideKeyboardOf(fragment: RoomDetailDialogFragment) = fragment.hideKeyboard()

    /**
     * Static bridge to the private createCountText, for callers outside this class that build a
     * "count/maximum" label.
     */
    @JvmStatic
    fun createCountText(fragment: RoomDetailDialogFragment, count: Int, maximum: Int, isFocus: Boolean) =
      fragment.createCountText(count, maximum, isFocus)

    /**
     * Stores the focus target in the arguments bundle so it survives fragment re-creation, and
     * onActivityCreated reads it back under the same key.
     */
    fun newInstance(focusTarget: FocusTarget): RoomDetailDialogFragment {
      return RoomDetailDialogFragment().apply {
        arguments = bundleOf("focusTarget" to focusTarget)
      }
    }
  }

  /**
   * 정의한 enum 값으로 처음에 포커스 줄 대상을 설정합니다.
   */
  enum class FocusTarget {
    TITLE, WELCOME_MESSAGE, KEYWORD
  }

  /**
   * Created lazily on first access and scoped to this fragment's own ViewModelStore, using the
   * injected factory, so the instance lives as long as the fragment and not the activity.
   */
  private val keywordViewModel: SelectedKeywordViewModel by ViewModelLazy(SelectedKeywordViewModel::class, { viewModelStore }, { viewModelFactory })
  lateinit var binding: RoomDetailDialogBinding

  // The selected-keyword view model (Java: getViewModel()).
  val viewModel: SelectedKeywordViewModel get() = keywordViewModel

  // The parent that creates the room on OK (getParentInterface is protected; the OK listener is a
  // class of its own).
  fun getRoomCreator(): app.ui.common.RoomCreator = getParentInterface(app.ui.common.RoomCreator::class.java)

  /**
   * Does nothing when the fragment is not attached to an activity. Otherwise it needs the binding
   * to be inflated already.
   */
  fun hideKeyboard() {
    activity?.let {
      FormatUtils.hideKeyboard(it, binding.root)
    }
  }

  /**
   * Window attributes are changed after super.onStart, once the dialog and its window exist. The
   * dialog is stretched to fill both dimensions and given the transparent dark status bar style.
   */
  override fun onStart() {
    super.onStart()
    dialog?.window?.let { window ->
      //화면 전체를 사용하기 위한 코드
      window.attributes = window.attributes.apply {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
      }

      FormatUtils.setStatusBarStyle(window, StatusBarStyle.TRANSPARENT_DARK.color, StatusBarStyle.TRANSPARENT_DARK.lightIcons)
    }
  }

  /**
   * Returns a plain Dialog with the transparent full-screen theme in place of the default dialog
   * that DialogFragment builds.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return Dialog(requireContext(), R.style.TransparentFullScreenDialogStyle)
  }

  override fun onCreateView(inflater: LayoutInflater,
                            container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {

    // The view model is set on the binding here, before onActivityCreated reads or writes any
    // binding fields.
    binding = DataBindingUtil.inflate<RoomDetailDialogBinding>(inflater, R.layout.dialog_fragment_room_detail, container, false).apply {
      setRoomDetailModel(keywordViewModel)
    }

    return binding.root
  }

  fun show(fragmentManager: FragmentManager) = show(fragmentManager, TAG)
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Falls back to TITLE when there are no arguments or when the stored value is not a
    // FocusTarget.
    val focusTarget = arguments?.getSerializable("focusTarget") as? FocusTarget ?: FocusTarget.TITLE
    binding.setRoomDetail(focusTarget)
    // Missing preferences give an empty string, so both inputs then start empty. The title goes
    // into keywordInput and the welcome message into searchInput.
    val title = preference.getString("start_live_room_title", "")
    val welcomeMessage = preference.getString("start_live_room_welcome_message", "")
    binding.apply {
      keywordInput.setText(title)
      searchInput.setText(welcomeMessage)
      confirmText.setOnClickListener(RoomDetailClickHandler(0, this@RoomDetailDialogFragment))
      closeButton.setOnClickListener(RoomDetailClickHandler(1, this@RoomDetailDialogFragment))
      backButton.setOnClickListener(RoomDetailClickHandler(2, this@RoomDetailDialogFragment))
    }

    // The target is read back from the binding, whose property is nullable, so the when needs a
    // null case. Focus requests are posted to the view's queue instead of running at once. KEYWORD
    // opens the keyword picker as a child dialog instead of focusing a field.
    when (binding.RoomDetail) {
      FocusTarget.TITLE -> binding.keywordInput.post(FocusAndShowKeyboard(binding.keywordInput))
      FocusTarget.WELCOME_MESSAGE -> binding.searchInput.post(FocusAndShowKeyboard(binding.searchInput))
      FocusTarget.KEYWORD -> KeywordSelectDialogFragment().show(childFragmentManager,
                                                                "KeywordSelectDialogFragment")
      null -> Unit
    }

    binding.keywordInput.setOnEditorActionListener(RoomDetailEditorActionListener(0, this))
    binding.searchInput.setOnEditorActionListener(RoomDetailEditorActionListener(1, this))

    // Keyword selections from the shared store are delivered on the main thread and end at
    // DESTROY_VIEW, so the consumer gets no events after the view is gone.
    KeywordSelectionStore.observeSelectedKeyword()
        .observeOn(SchedulerProvider.main())
        .takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
        .subscribe(KeywordSelectionConsumer<Any>(this), KeywordSelectionErrorConsumer.INSTANCE)

    binding.cancelText.setOnClickListener(
        LambdaClickListener(SaveRoomClickHandler(this@RoomDetailDialogFragment), 500L, 500L))

    binding.titleText.setOnClickListener(RoomDetailClickHandler(3, this))
    // Title changes reach TitleCounterConsumer as raw text. The welcome-message stream below is
    // mapped through LengthMapper first.
    binding.keywordInput.textChanges()
        .observeOn(SchedulerProvider.main())
        .takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
        .subscribe(TitleCounterConsumer<Any>(binding, this), ErrorLogger.FIRST)
    binding.searchInput.textChanges()
        .observeOn(SchedulerProvider.main())
        .takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
        .map(LengthMapper.INSTANCE)
        .subscribe(WelcomeCounterConsumer<Any>(binding, this), ErrorLogger.SECOND)

    // Each input gets its own focus listener, which is given the binding and this fragment.
    binding.keywordInput.onFocusChangeListener = RoomTextFocusListener(0, binding, this)
    binding.searchInput.onFocusChangeListener = RoomTextFocusListener(1, binding, this)
  }

  private fun hideKeyboardAndClose() {
    hideKeyboard()
    dismiss()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Builds the label from FormatUtils.formatCount of both numbers and colours its leading part:
   * yellow when focused, gray otherwise. The span length comes from the decimal digits of the
   * unformatted count, so count 12 with maximum 40 colours the first 2 characters. Reading
   * resources requires the fragment to be attached.
   */
  private fun createCountText(titleTextCount: Int,
                              maximum: Int,
                              isFocus: Boolean): SpannableString {
    val str = "${FormatUtils.formatCount(titleTextCount)}/${FormatUtils.formatCount(maximum)}"

    val spannableString = SpannableString(str)
    val titleTextColor = if (isFocus) {
      R.color.hakuna_yellow01
    } else {
      R.color.gray_04
    }
    val colorSpan = ForegroundColorSpan(ResourcesCompat.getColor(resources, titleTextColor, null))
    spannableString.setSpan(colorSpan, 0,
                            titleTextCount.toString().length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
  }
}
