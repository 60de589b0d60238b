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
import androidx.fragment.app.viewModels
import com.jakewharton.rxbinding3.widget.textChanges
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import app.activity.LambdaClickListener
import app.data.StatusBarStyle
import app.feature.streams.KeywordSelectionStore
import com.obbetra.bora.databinding.DialogFragmentRoomDetailBinding
import com.obbetra.bora.rx.android.lifecycle.FragmentLifecycleEvent
import com.obbetra.bora.rx.android.schedulers.AndroidSchedulers
import com.obbetra.bora.ui.live.KeywordSelectDialogFragment
import com.obbetra.bora.ui.live.model.KeywordSelectViewModel
import com.obbetra.bora.util.format
import com.obbetra.bora.util.hideKeyboard
import com.obbetra.bora.util.setStatusBarColorAndIconColor
import javax.inject.Inject

class RoomDetailDialogFragment : BaseInjectDialogFragment() {
  @Inject
  lateinit var preference: SharedPreferences

  companion object {
    const val TAG = "RoomDetailDialogFragment"

    /**
     * FocusTarget enum 타입으로 넘어온 값을 처리하게 합니다.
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

  private val keywordViewModel: KeywordSelectViewModel by viewModels()
  private lateinit var binding: DialogFragmentRoomDetailBinding

  /**
   * Does nothing when the fragment is not attached to an activity.
   */
  fun hideKeyboard() {
    activity?.let {
      it.hideKeyboard(binding.root)
    }
  }

  override fun onStart() {
    super.onStart()
    // The dialog window exists only once the dialog has been created, so the layout is sized here
    // rather than earlier.
    dialog?.window?.let { window ->
      //화면 전체를 사용하기 위한 코드
      window.attributes = window.attributes.apply {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
      }

      window.setStatusBarColorAndIconColor(StatusBarStyle.TRANSPARENT_DARK)
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return Dialog(requireContext(), R.style.TransparentFullScreenDialogStyle)
  }

  override fun onCreateView(inflater: LayoutInflater,
                            container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {

    binding = DataBindingUtil.inflate<DialogFragmentRoomDetailBinding>(inflater, R.layout.dialog_fragment_room_detail, container, false).apply {
      setRoomDetailModel(keywordViewModel)
    }

    return binding.root
  }

  fun show(fragmentManager: FragmentManager) = show(fragmentManager, TAG)
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // A missing argument, or one that is not a FocusTarget, falls back to TITLE.
    val focusTarget = arguments?.getSerializable("focusTarget") as? FocusTarget ?: FocusTarget.TITLE
    binding.roomDetail = focusTarget
    // An empty string is the default when nothing has been saved yet, so the fields start blank.
    val title = preference.getString("start_live_room_title", "")
    val welcomeMessage = preference.getString("start_live_room_welcome_message", "")
    binding.apply {
      editTitle.setText(title)
      editWelcomeMessage.setText(welcomeMessage)
      // The integer picks the action RoomDetailClickHandler runs for each button. titleButton uses
      // 3 further down.
      closeButton.setOnClickListener(RoomDetailClickHandler(0, this@RoomDetailDialogFragment))
      keywordButton.setOnClickListener(RoomDetailClickHandler(1, this@RoomDetailDialogFragment))
      welcomeButton.setOnClickListener(RoomDetailClickHandler(2, this@RoomDetailDialogFragment))
    }

    // roomDetail is a nullable binding variable, so the when needs a null branch to be exhaustive.
    // It was just assigned, so that branch does nothing.
    when (binding.roomDetail) {
      // Posted so the focus and keyboard request run after the current pass on the view's queue,
      // not in the middle of setup.
      FocusTarget.TITLE -> binding.editTitle.post(FocusAndShowKeyboard(binding.editTitle))
      FocusTarget.WELCOME_MESSAGE -> binding.editWelcomeMessage.post(FocusAndShowKeyboard(binding.editWelcomeMessage))
      // KEYWORD focuses no field. It opens the keyword picker as a child dialog instead.
      FocusTarget.KEYWORD -> KeywordSelectDialogFragment().show(childFragmentManager,
                                                                "KeywordSelectDialogFragment")
      null -> Unit
    }

    // 0 is the title field and 1 is the welcome message field. The focus listeners below use the
    // same codes.
    binding.editTitle.setOnEditorActionListener(RoomDetailEditorActionListener(0, this))
    binding.editWelcomeMessage.setOnEditorActionListener(RoomDetailEditorActionListener(1, this))

    // Every stream ends at DESTROY_VIEW, because onCreateView replaces binding each time the view
    // is recreated.
    KeywordSelectionStore.observeSelectedKeyword()
        .observeOn(AndroidSchedulers.main())
        .takeUntil(getLifecycleSignal(FragmentLifecycleEvent.DESTROY_VIEW))
        .subscribe(KeywordSelectionConsumer(this), KeywordSelectionErrorConsumer.INSTANCE)

    binding.okButton.setOnClickListener(
        LambdaClickListener(SaveRoomClickHandler(this@RoomDetailDialogFragment), 500L, 500L))

    binding.titleButton.setOnClickListener(RoomDetailClickHandler(3, this))
    binding.editTitle.textChanges()
        .observeOn(AndroidSchedulers.main())
        .takeUntil(getLifecycleSignal(FragmentLifecycleEvent.DESTROY_VIEW))
        .subscribe(TitleCounterConsumer(binding, this), ErrorLogger.FIRST)
    binding.editWelcomeMessage.textChanges()
        .observeOn(AndroidSchedulers.main())
        .takeUntil(getLifecycleSignal(FragmentLifecycleEvent.DESTROY_VIEW))
        .filter(LengthMapper.INSTANCE)
        .subscribe(WelcomeCounterConsumer(binding, this), ErrorLogger.SECOND)

    binding.editTitle.onFocusChangeListener = RoomTextFocusListener(0, binding, this)
    binding.editWelcomeMessage.onFocusChangeListener = RoomTextFocusListener(1, binding, this)
  }

  /**
   * The keyboard is hidden before dismiss, while binding.root is still attached.
   */
  private fun hideKeyboardAndClose() {
    hideKeyboard()
    dismiss()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Builds the "count/maximum" label and colours only the count part. It is yellow while the field
   * is focused and gray otherwise. For example, 5 and 30 give "5/30", with the span covering the
   * single character "5".
   */
  private fun createCountText(titleTextCount: Int,
                              maximum: Int,
                              isFocus: Boolean): SpannableString {
    val str = "${titleTextCount.format()}/${maximum.format()}"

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
